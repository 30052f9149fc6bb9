/*
 * Declares the one callback FloatingViewManager makes when adding a view to the window fails.
 */
package com.qianfanyun.floatviewlib;

/**
 * Hears when the floating view is gone for good (it could not be shown, for example without the
 * overlay permission), so the owner can stop.
 */
public interface FloatingViewListener {

    void onFinishFloatingView();
}
