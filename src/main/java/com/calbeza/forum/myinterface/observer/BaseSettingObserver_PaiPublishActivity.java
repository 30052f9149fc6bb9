package com.calbeza.forum.myinterface.observer;

import com.calbeza.forum.myinterface.BaseSettingObserver;

/**
 * The base-settings observer that PaiPublish screens implement themselves.
 */
public interface BaseSettingObserver_PaiPublishActivity extends BaseSettingObserver {
}
