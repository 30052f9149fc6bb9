/*
 * A marker class that holds no data.
 */
package com.calbeza.forum.event;

/**
 * 显示键盘
 */
public class ShowKeyboardEvent {
    public ShowKeyboardEvent() {
    }
}
