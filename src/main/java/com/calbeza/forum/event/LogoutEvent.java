/*
 * No fields; it is a distinct class from LoginOutEvent.
 */
package com.calbeza.forum.event;

/**
 * 退出
 */
public class LogoutEvent {
    public LogoutEvent() {
    }
}
