/*
 * Carries no data; only its type matters.
 */
package com.calbeza.forum.event;

/**
 * 修改性别
 */
public class GenderEvent {
    public GenderEvent() {
    }
}
