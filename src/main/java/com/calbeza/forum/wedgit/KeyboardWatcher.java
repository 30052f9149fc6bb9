/*
 * Tracks whether the soft keyboard is shown. It listens to every global layout of the activity's
 * content view and compares the window's visible frame with the root view's height. The listener
 * registered in the constructor keeps mShown current and calls the OnKeyboardToggleListener only
 * when that state changes, so setListener may come at any time. destroy must be called to
 * unregister.
 */
package com.calbeza.forum.wedgit;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Watches an activity's window for the soft keyboard: when the visible part of the window shrinks
 * by more than a quarter of the screen the keyboard is taken as shown (with that height), and when
 * it grows back as closed. destroy stops watching.
 */
public class KeyboardWatcher {
    private final WeakReference<Activity> mActivity;
    private final View mRootView;
    private OnKeyboardToggleListener mListener;
    private boolean mShown;
    /**
     * Runs after each layout pass. mShown is updated even while no listener is set, so a listener
     * set later hears only the next change, not the current state.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            mRootView.getWindowVisibleDisplayFrame(visible);
            int screenHeight = mRootView.getRootView().getHeight();
            // The keyboard height is the part of the root view below the visible frame. For
            // example, a 2000 px root with visible.bottom at 1200 gives 800, which is above 2000 /
            // 4 = 500, so the keyboard counts as shown.
            int keyboardHeight = screenHeight - visible.bottom;
            boolean shown = keyboardHeight > screenHeight / 4;
            if (shown == mShown || mListener == null) {
                mShown = shown;
                return;
            }
            mShown = shown;
            if (shown) {
                mListener.onKeyboardShown(keyboardHeight);
            } else {
                mListener.onKeyboardClosed();
            }
        }
    };

    public interface OnKeyboardToggleListener {
        void onKeyboardShown(int keyboardSize);

        void onKeyboardClosed();
    }

    public KeyboardWatcher(Activity activity) {
        mActivity = new WeakReference<>(activity);
        // The root view is fixed here; destroy unregisters from this same view's observer.
        mRootView = activity.findViewById(android.R.id.content);
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    public void setListener(OnKeyboardToggleListener listener) {
        mListener = listener;
    }

    /**
     * Unregisters the layout listener and drops the toggle listener, so no callbacks arrive after
     * this.
     */
    public void destroy() {
        mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        mListener = null;
        mActivity.clear();
    }
}
