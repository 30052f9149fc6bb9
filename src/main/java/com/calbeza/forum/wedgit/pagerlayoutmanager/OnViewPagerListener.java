package com.calbeza.forum.wedgit.pagerlayoutmanager;

/**
 * The page events of a ViewPagerLayoutManager.
 */
public interface OnViewPagerListener {
    /**
     * The first page is laid out.
     */
    void onInitComplete();

    /**
     * A page left the screen; isNext tells whether the list moved on to the next page.
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * The list settled on a page; isBottom tells whether it is the last one.
     */
    void onPageSelected(int position, boolean isBottom);
}
