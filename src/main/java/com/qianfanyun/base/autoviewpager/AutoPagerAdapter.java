/*
 * Supplies the carousel's pages and maps repeated page positions to list items by taking every
 * position modulo the list size. init attaches the adapter to an AutoViewPager and starts its
 * timer. setCurrentPosition jumps to an item inside the middle copy of the list. Subclasses only
 * fill the four image views that instantiateItem builds for each page.
 */
package com.qianfanyun.base.autoviewpager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of a looping picture carousel: each page is a picture with an ad badge (bottom left), a
 * close button (top right) and a GIF mark (top left), which the subclass fills per item. With more
 * than one item the pages repeat, so the carousel can move on past the last one.
 */
public abstract class AutoPagerAdapter<T> extends PagerAdapter {

    /**
     * Copies of the list laid end to end when it has more than one item.
     */
    static final int LOOP_PAGES = 1000;

    protected Context mContext;
    protected List<T> mList;
    /**
     * Set only by init; until then setCurrentPosition does nothing.
     */
    private AutoViewPager viewPager;

    public AutoPagerAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
    }

    public abstract void loadImage(ImageView imageView, int position, T item);

    public abstract void showAd(ImageView adView, T item);

    public abstract void showCloseAd(ImageView closeView, T item);

    public abstract void showIconGif(ImageView imageView, T item);

    /**
     * Puts the adapter on the pager, at the first item, and starts the carousel.
     */
    public void init(AutoViewPager viewPager, AutoPagerAdapter adapter) {
        this.viewPager = viewPager;
        viewPager.setAdapter(adapter);
        setCurrentPosition(0);
        viewPager.start();
    }

    /**
     * Shows the item at this index.
     */
    public void setCurrentPosition(int position) {
        if (viewPager == null || getRealCount() == 0) {
            return;
        }
        // Example: 3 items give 3000 pages and startPage 1500, so position 4 maps to item 1 and
        // page 1501, leaving about 1500 pages of room each way.
        int real = position % getRealCount();
        viewPager.setCurrentItem(getCount() > getRealCount() ? startPage() + real : real, false);
    }

    public int getRealCount() {
        return mList == null ? 0 : mList.size();
    }

    int startPage() {
        // Start of the middle copy. It is always a multiple of the item count, so the page index
        // modulo the count equals the item index.
        return getRealCount() * (LOOP_PAGES / 2);
    }

    @Override
    public int getCount() {
        // A single item is not repeated, so the pager cannot swipe away from it; an empty or null
        // list gives 0 pages.
        return getRealCount() > 1 ? getRealCount() * LOOP_PAGES : getRealCount();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Only called when getCount() is above 0, so the list is non-empty here.
        int real = position % getRealCount();
        T item = mList.get(real);
        FrameLayout page = new FrameLayout(container.getContext());
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The marks are 24 dp wide; the ad and GIF marks are half that height and the close button
        // is square.
        int mark = (int) (24 * container.getResources().getDisplayMetrics().density);
        ImageView ad = new ImageView(container.getContext());
        page.addView(ad, new FrameLayout.LayoutParams(mark, mark / 2, Gravity.BOTTOM | Gravity.START));
        ImageView close = new ImageView(container.getContext());
        page.addView(close, new FrameLayout.LayoutParams(mark, mark, Gravity.TOP | Gravity.END));
        ImageView gif = new ImageView(container.getContext());
        page.addView(gif, new FrameLayout.LayoutParams(mark, mark / 2, Gravity.TOP | Gravity.START));
        loadImage(image, real, item);
        showAd(ad, item);
        showCloseAd(close, item);
        showIconGif(gif, item);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
