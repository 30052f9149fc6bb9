/*
 * Two callbacks for the mixed background music; onStatusChanged passes no state, so the listener
 * reads the state elsewhere.
 */
package com.qianfanyun.base.live.listener;

/**
 * Hears the background music mixed into a live push: its progress (ms played, ms long) and
 * play/pause changes.
 */
public interface AudioMixListener {

    void onProgress(long progress, long duration);

    void onStatusChanged();
}
