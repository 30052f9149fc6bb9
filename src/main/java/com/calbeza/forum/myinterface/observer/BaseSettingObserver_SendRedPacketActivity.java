package com.calbeza.forum.myinterface.observer;

import com.calbeza.forum.myinterface.BaseSettingObserver;

/**
 * The base-settings observer that SendRedPacket screens implement themselves.
 */
public interface BaseSettingObserver_SendRedPacketActivity extends BaseSettingObserver {
}
