/*
 * Empty signal type; it has no fields to read.
 */
package com.calbeza.forum.event;

/**
 * 签名事件
 */
public class SignatureEvent {
    public SignatureEvent() {
    }
}
