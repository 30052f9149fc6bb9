/*
 * Declares the single no-argument callback the tab bar calls when share is tapped.
 */
package com.calbeza.forum.wedgit.MainTabBar;

/**
 * Called when the share entrance ("showsharedialog") of the bar's right side is tapped.
 */
public interface OnShareClickListener {
    void onShareClick();
}
