/*
 * An empty signal object; its class is the entire content.
 */
package com.calbeza.forum.event;

/**
 * 验证码超时事件
 */
public class CodeOvertimeEvent {
    public CodeOvertimeEvent() {
    }
}
