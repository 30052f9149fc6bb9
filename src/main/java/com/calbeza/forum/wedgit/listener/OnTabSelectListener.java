/*
 * Separates a tap on a new tab from a tap on the current one.
 */
package com.calbeza.forum.wedgit.listener;

/**
 * Told by CommonTabLayout which tab was tapped: a new one, or the one already selected.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
