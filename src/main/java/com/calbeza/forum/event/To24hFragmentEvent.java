/*
 * A data-free event; only its class is meaningful.
 */
package com.calbeza.forum.event;

/**
 * 跳入24H
 */
public class To24hFragmentEvent {
    public To24hFragmentEvent() {
    }
}
