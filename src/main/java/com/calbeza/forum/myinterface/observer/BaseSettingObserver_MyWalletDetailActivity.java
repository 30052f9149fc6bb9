package com.calbeza.forum.myinterface.observer;

import com.calbeza.forum.myinterface.BaseSettingObserver;

/**
 * The base-settings observer that MyWalletDetail screens implement themselves.
 */
public interface BaseSettingObserver_MyWalletDetailActivity extends BaseSettingObserver {
}
