package com.calbeza.forum.myinterface.observer;

import com.calbeza.forum.myinterface.BaseSettingObserver;

/**
 * The base-settings observer that PersonDetail screens implement themselves.
 */
public interface BaseSettingObserver_PersonDetailActivity extends BaseSettingObserver {
}
