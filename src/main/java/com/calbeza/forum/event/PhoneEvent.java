/*
 * An empty marker; its class is its content.
 */
package com.calbeza.forum.event;

/**
 * 修改手机号
 */
public class PhoneEvent {

    public PhoneEvent() {
    }
}
