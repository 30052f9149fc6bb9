package com.calbeza.forum.myinterface.observer;

import com.calbeza.forum.myinterface.BaseSettingObserver;

/**
 * The base-settings observer that LoginSms screens implement themselves.
 */
public interface BaseSettingObserver_LoginSmsActivity extends BaseSettingObserver {
}
