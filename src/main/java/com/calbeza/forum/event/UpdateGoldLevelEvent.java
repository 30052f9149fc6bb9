/*
 * No data; its arrival is the whole signal.
 */
package com.calbeza.forum.event;

/**
 * 修改成长等级经验值事件
 */
public class UpdateGoldLevelEvent {
    public UpdateGoldLevelEvent() {
    }
}
