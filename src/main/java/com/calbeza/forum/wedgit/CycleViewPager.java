/*
 * Extends ViewPager so that swiping past either end wraps around to the other end. When pagerType
 * is 1, setAdapter wraps the given adapter in InnerPagerAdapter, which adds a copy of the last
 * page in front and a copy of the first page behind, then starts on index 1. The
 * InnerOnPageChangeListener installed by the constructors records the selected index. Once
 * scrolling goes idle on one of those copies, it jumps without animation to the matching real
 * page. With pagerType 0 the adapter and listener pass through unchanged, and pagerType only
 * affects the setAdapter and setOnPageChangeListener calls made after it is set.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CycleViewPager extends ViewPager {
    private InnerPagerAdapter mAdapter;
    private int               mLoopTime  = 3000;
    private int               mItemCount = 0;
    private int               pagerType  = 1;
    private static final int LOOP = 4;

    public CycleViewPager(final Context context) {
        super(context);
        // Field initializers have already run, so pagerType is 1 here and a wrapper with no outer
        // listener is installed, which lets the end-copy jump work even if no listener is ever
        // set.
        setOnPageChangeListener(null);
    }

    public CycleViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOnPageChangeListener(null);
    }

    public void setPagerType(final int pagerType) {
        this.pagerType = pagerType;
    }

    @Override
    public void setAdapter(final PagerAdapter adapter) {
        // The count is read first, so a null adapter fails here; any pagerType other than 0 or 1
        // leaves the pager without an adapter.
        this.mItemCount = adapter.getCount();
        switch (this.pagerType) {
            case 0: {
                super.setAdapter(adapter);
                break;
            }
            case 1: {
                super.setAdapter(this.mAdapter = new InnerPagerAdapter(adapter));
                // Index 1 is the first real page, because index 0 holds the copy of the last page.
                setCurrentItem(1);
                break;
            }
        }
    }

    @Override
    public void setOnPageChangeListener(final OnPageChangeListener listener) {
        switch (this.pagerType) {
            case 0: {
                super.setOnPageChangeListener(listener);
                break;
            }
            case 1: {
                // The wrapper forwards every callback to the given listener, which may be null,
                // and adds the jump between the copies and the real pages.
                super.setOnPageChangeListener(new InnerOnPageChangeListener(listener));
                break;
            }
        }
    }

    private class InnerPagerAdapter extends PagerAdapter {
        private PagerAdapter adapter;

        public InnerPagerAdapter(final PagerAdapter adapter) {
            this.adapter = adapter;
            // Relays changes from the wrapped adapter so that the pager refreshes the wrapper,
            // whose count is derived from it.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getCount() {
            // One extra slot at each end holds a copy.
            return this.adapter.getCount() + 2;
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            return this.adapter.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Example with 3 real pages: wrapper positions 0 to 4 map to real pages 2, 0, 1, 2, 0.
            int newPosition;
            if (position == 0) {
                newPosition = this.adapter.getCount() - 1;
            } else if (position == this.adapter.getCount() + 1) {
                newPosition = 0;
            } else {
                newPosition = position - 1;
            }
            return this.adapter.instantiateItem(container, newPosition);
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            this.adapter.destroyItem(container, position, object);
        }
    }

    private class InnerOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private ViewPager.OnPageChangeListener listener;
        private int                     position;

        public InnerOnPageChangeListener(final OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            if (this.listener != null) {
                this.listener.onPageScrollStateChanged(state);
            }
            // Waiting for idle lets the swipe onto a copy finish before the silent jump; mAdapter
            // stays null when pagerType 0 was used.
            if (state == ViewPager.SCROLL_STATE_IDLE && CycleViewPager.this.mAdapter != null) {
                // 如果是左边那一页，切换到右边那一页，如果是右边那一页，切换到左边那一页
                if (this.position == CycleViewPager.this.mAdapter.getCount() - 1) {
                    CycleViewPager.this.setCurrentItem(1, false);// 设置当前显示第一个条目，不适用滑动动画

                } else if (this.position == 0) {
                    // With 3 real pages the count is 5, so landing on 4 jumps to 1 and landing on
                    // 0 jumps to 3.
                    CycleViewPager.this.setCurrentItem(CycleViewPager.this.mAdapter.getCount() - 2, false);
                }
            }
        }

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            if (this.listener != null) {
                this.listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(final int position) {
            // The outer listener receives wrapper indices, which are one higher than the real page
            // and include the two copies.
            this.position = position;
            if (this.listener != null) {
                this.listener.onPageSelected(position);
            }
        }
    }
}
