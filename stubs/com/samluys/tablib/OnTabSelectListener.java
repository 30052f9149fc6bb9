// Stand-in for the samluys tablib bottom tab bar (not served): told what a tap on a tab did.
package com.samluys.tablib;

public interface OnTabSelectListener {

    /** Another tab was selected by a tap. */
    void onTabSelect(int position);

    /** The selected tab was tapped again. */
    void onTabReselect(int position);

    /** Asked before a tapped tab is selected; true keeps the current one. */
    boolean shouldInterceptJumpFragment(int position);

    /** The selected tab was tapped twice in quick succession. */
    void onDoubleClick(int position);

    /** A publish tab, or a selected tab that shows a publish icon, was tapped. */
    void onTabPublish(int position);

    /** A tab that opens a page of its own was tapped. */
    void onNewPage(int position);
}
