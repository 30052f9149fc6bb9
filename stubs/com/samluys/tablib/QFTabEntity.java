// Stand-in for the samluys tablib bottom tab bar (not served): one tab of a QFBottomTabLayout.
package com.samluys.tablib;

import android.graphics.drawable.Drawable;

public interface QFTabEntity {

    String getTabTitle();

    Drawable getTabSelectedIcon();

    Drawable getTabUnselectedIcon();

    /** The icon the tab shows while it is selected and offers publishing; null when it offers none. */
    Drawable getTabPublishIcon();

    /** A publish button rather than a page: tapping it asks to publish. */
    boolean isPublish();

    /** A tab that opens a page of its own rather than a fragment. */
    boolean isNewPage();
}
