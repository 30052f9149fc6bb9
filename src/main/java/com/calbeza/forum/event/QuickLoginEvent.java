/*
 * Data-free signal object; it is identified only by its type.
 */
package com.calbeza.forum.event;

/**
 * 快捷登入
 */
public class QuickLoginEvent {
    public QuickLoginEvent() {
    }
}
