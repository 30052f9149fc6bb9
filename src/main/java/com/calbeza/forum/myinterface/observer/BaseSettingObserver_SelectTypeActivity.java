package com.calbeza.forum.myinterface.observer;

import com.calbeza.forum.myinterface.BaseSettingObserver;

/**
 * The base-settings observer that SelectType screens implement themselves.
 */
public interface BaseSettingObserver_SelectTypeActivity extends BaseSettingObserver {
}
