/*
 * Auto-advances with one Runnable posted on the view's own handler. start() schedules it, and each
 * run moves one page and reposts itself. Touches or detachment cancel the Runnable. The started
 * flag survives detachment, so attaching again restarts the timer.
 */
package com.qianfanyun.base.autoviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that moves to the next page every few seconds while it is on screen and not being
 * touched. When it leaves the screen it stops and tells the restart listener which item it was
 * on, so a rebound carousel can start there again.
 */
public class AutoViewPager extends ViewPager {

    /**
     * Delay between moves, in milliseconds.
     */
    static final long INTERVAL = 3000L;

    public interface OnScrollStateChangedListener {
        void onStop(int position);
    }

    private OnScrollStateChangedListener onRestartListener;
    private boolean started;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // Does not repost when stopped or with fewer than two pages, which ends the cycle
            // until start() is called again.
            if (started && adapter != null && adapter.getCount() > 1) {
                // The modulo wraps the last page back to page 0.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
                postDelayed(this, INTERVAL);
            }
        }
    };

    public AutoViewPager(Context context) {
        super(context);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRestartListener(OnScrollStateChangedListener listener) {
        this.onRestartListener = listener;
    }

    /**
     * Starts moving on by itself.
     */
    public void start() {
        started = true;
        // Clearing first keeps repeated start() calls from stacking several timers.
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }

    /**
     * Stops moving on by itself.
     */
    public void onStop() {
        started = false;
        removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A finger going down pauses the timer; lifting or cancelling restarts a full
            // interval, but only while started.
            removeCallbacks(next);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && started) {
            removeCallbacks(next);
            postDelayed(next, INTERVAL);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        boolean wasStarted = started;
        removeCallbacks(next);
        super.onDetachedFromWindow();
        started = wasStarted;
        if (onRestartListener != null && getAdapter() instanceof AutoPagerAdapter) {
            int realCount = ((AutoPagerAdapter) getAdapter()).getRealCount();
            if (realCount > 0) {
                // Reports the item index, not the looping page; for example, page 1501 with 3
                // items gives 1.
                onRestartListener.onStop(getCurrentItem() % realCount);
            }
        }
    }
}
