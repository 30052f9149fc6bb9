/*
 * Every method has an empty default body, so an implementation overrides only the session events
 * it needs and ignores the rest.
 */
package com.qianfanyun.base.live.listener;

/**
 * Hears live push session events; a listener takes only those it needs.
 */
public interface StreamSessionListener {

    default void onRestartStreamingHandled(int code) {
    }

    default void onRecordAudioFailedHandled(int code) {
    }

    default void onRestartStreaming() {
    }

    default void onPreviewStopped() {
    }
}
