package com.calbeza.forum.myinterface.observer;

import com.calbeza.forum.myinterface.BaseSettingObserver;

/**
 * The base-settings observer that Camera screens implement themselves.
 */
public interface BaseSettingObserver_CameraActivity extends BaseSettingObserver {
}
