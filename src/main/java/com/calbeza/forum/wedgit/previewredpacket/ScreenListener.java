/*
 * Registers one receiver for the screen-on, screen-off and user-present broadcasts and forwards
 * each one to the listener passed to begin. The receiver and the listener are fields, so a later
 * call to begin replaces the listener for every broadcast that follows.
 */
package com.calbeza.forum.wedgit.previewredpacket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells when the screen turns on or off and when the user unlocks it, from the system's
 * broadcasts (registered by begin, on the application context).
 */
public class ScreenListener {
    private final Context mContext;
    private ScreenStateListener mListener;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null listener passed to begin, or an intent with no action, is ignored; any other
            // action falls through to the default branch.
            if (mListener == null || intent.getAction() == null) {
                return;
            }
            switch (intent.getAction()) {
                case Intent.ACTION_SCREEN_ON:
                    mListener.onScreenOn();
                    break;
                case Intent.ACTION_SCREEN_OFF:
                    mListener.onScreenOff();
                    break;
                case Intent.ACTION_USER_PRESENT:
                    mListener.onUserPresent();
                    break;
                default:
                    break;
            }
        }
    };

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    public ScreenListener(Context context) {
        // The application context lives as long as the app, so keeping it here does not hold on to
        // a page; registration goes through it.
        mContext = context.getApplicationContext();
    }

    public void begin(ScreenStateListener listener) {
        mListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Screen on and off broadcasts reach only receivers registered in code, which is why
        // registerReceiver is used here.
        mContext.registerReceiver(mReceiver, filter);
    }
}
