/*
 * The adapter builds pages from a copy of the items, inflating and binding each one as the pager
 * needs it. A single self-reposting runnable, gated by the animating flag, drives the timed
 * advance. The indicator is synced by the page-change listener and by both setters, so
 * setIndicator and setPageData may come in either order. Detaching drops the pending post but
 * keeps the flag, so reattaching resumes the cycle.
 */
package com.qfui.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qfui.banner.indicator.NormalIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: one page per item, inflated from a layout and bound by the caller. Between startAnim
 * and stopAnim it moves to the next page every few seconds, wrapping at the end, and it stops for
 * good when the given lifecycle is destroyed.
 */
public class BannerViewPager extends ViewPager {

    /**
     * This is the number of milliseconds between page changes, and also the delay before the first
     * change after startAnim.
     */
    static final long INTERVAL = 3000L;

    /**
     * Binds one item to its inflated page.
     */
    public interface PageBinder<T> {
        void bind(View view, T item, int position);
    }

    /**
     * Only startAnim and stopAnim change this; it outlives detaching so onAttachedToWindow can
     * resume.
     */
    private boolean animating;
    private NormalIndicator indicator;

    /**
     * With 4 pages, page 3 goes to (3+1)%4=0 with a smooth scroll. With fewer than 2 pages nothing
     * moves, but the runnable keeps rescheduling, so pages set later start moving without another
     * startAnim.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (animating && adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            if (animating) {
                postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerViewPager(Context context) {
        super(context);
        init();
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The dot follows every selection, whether it comes from the timer, a swipe or
        // setCurrentItem.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.setCurrent(position);
                }
            }
        });
    }

    public <T> BannerViewPager setPageData(Lifecycle lifecycle, final List<T> items, @LayoutRes final int layoutId, final PageBinder<T> binder) {
        // The adapter reads this copy, so later edits to the caller's list show only after another
        // setPageData.
        final List<T> pages = new ArrayList<>(items);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Every instantiateItem inflates a new page and destroyItem removes it, so the
                // binder runs again each time a page comes back into range. isViewFromObject holds
                // because the page view itself is the key.
                View page = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                binder.bind(page, pages.get(position), position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Each call adds another observer. Destruction stops the timer so no post outlives the
        // screen.
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    stopAnim();
                }
            }
        });
        // This covers an indicator set before the data; setIndicator covers the reverse order.
        if (indicator != null) {
            indicator.setCount(pages.size());
            indicator.setCurrent(getCurrentItem());
        }
        return this;
    }

    public BannerViewPager setIndicator(NormalIndicator indicator) {
        this.indicator = indicator;
        if (getAdapter() != null) {
            indicator.setCount(getAdapter().getCount());
            indicator.setCurrent(getCurrentItem());
        }
        return this;
    }

    public void startAnim() {
        animating = true;
        // Removing first leaves exactly one pending runnable, so repeated calls don't shorten the
        // interval.
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }

    public void stopAnim() {
        animating = false;
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending post leaves animating unchanged for onAttachedToWindow.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animating) {
            startAnim();
        }
    }
}
