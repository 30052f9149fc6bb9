package com.calbeza.forum.event;

/**
 * 关闭抢红包事件
 */
public class CloseRedPacketEvent {
}
