/*
 * Fired from onSingleTapConfirmed, so only once a double tap has been ruled out.
 */
package com.calbeza.forum.photoview.PhotoImageView;

/**
 * A single tap on a PhotoImageView.
 */
public interface OnTapListener {
    void onTap();
}
