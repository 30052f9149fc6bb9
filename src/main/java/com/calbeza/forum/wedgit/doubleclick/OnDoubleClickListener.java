/*
 * Receives one call per pair of taps a DoubleTapDetector matches.
 */
package com.calbeza.forum.wedgit.doubleclick;

/**
 * Called when a view is tapped twice in quick succession.
 */
public interface OnDoubleClickListener {
    void onDoubleClick();
}
