/*
 * Passes a click on to onNoDoubleClick only if MIN_CLICK_DELAY_TIME ms have passed since the last
 * click that got through.
 */
package com.calbeza.forum.wedgit.listener;

import android.view.View;

/**
 * A click listener that ignores a click coming less than a second after the one before it.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long mLastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // For clicks at t, t+400 and t+1000, the second is dropped and the third passes, because
        // dropped clicks do not restart the wait.
        if (now - mLastClickTime >= MIN_CLICK_DELAY_TIME) {
            mLastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
