/*
 * Supplies what a tab shows: its text and an icon int for each selection state.
 */
package com.calbeza.forum.wedgit.listener;

/**
 * One tab of a CommonTabLayout: its title and its selected and unselected icons.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
