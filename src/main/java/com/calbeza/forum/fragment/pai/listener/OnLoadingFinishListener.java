/*
 * A single no-argument callback; the interface keeps no state of its own.
 */
package com.calbeza.forum.fragment.pai.listener;

/**
 * Told when a page has finished building, so its host can hide its own loading view.
 */
public interface OnLoadingFinishListener {
    void onLoadingFinish();
}
