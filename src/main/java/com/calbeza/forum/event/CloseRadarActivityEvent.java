/*
 * No fields; the instance is only a signal by type.
 */
package com.calbeza.forum.event;

/**
 * 关闭雷达页事件
 */
public class CloseRadarActivityEvent {
    public CloseRadarActivityEvent() {
    }
}
