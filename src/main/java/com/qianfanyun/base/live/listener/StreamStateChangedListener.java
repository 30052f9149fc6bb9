/*
 * A single callback that receives each new state code of the live push session.
 */
package com.qianfanyun.base.live.listener;

/**
 * Hears the live push session's state codes (1: ready to push).
 */
public interface StreamStateChangedListener {

    void streamingStateChange(int newState);
}
