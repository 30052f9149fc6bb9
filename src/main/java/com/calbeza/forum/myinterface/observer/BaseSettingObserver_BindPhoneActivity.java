package com.calbeza.forum.myinterface.observer;

import com.calbeza.forum.myinterface.BaseSettingObserver;

/**
 * The base-settings observer that BindPhone screens implement themselves.
 */
public interface BaseSettingObserver_BindPhoneActivity extends BaseSettingObserver {
}
