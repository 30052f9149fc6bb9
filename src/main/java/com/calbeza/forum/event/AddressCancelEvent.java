/*
 * Holds no data, so its type alone is the whole message.
 */
package com.calbeza.forum.event;

/**
 * 支付地址取消选择
 */
public class AddressCancelEvent {
    public AddressCancelEvent() {
    }
}
