/*
 * Implements the tab library's QFTabEntity by storing a title, three drawables and two flags and
 * returning them unchanged from the interface getters. The fields are private and have no setters,
 * so a tab's content is fixed once it is constructed.
 */
package com.calbeza.forum.entity;

import android.graphics.drawable.Drawable;
import com.samluys.tablib.QFTabEntity;

public class TabEntity implements QFTabEntity {
    private String tabTitle;
    private Drawable tabSelectedIcon;
    private Drawable tabUnselectedIcon;
    private Drawable tabPublishIcon;
    private boolean publish;
    private boolean newPage;

    /**
     * Leaves newPage at its default of false; only the six-argument constructor can set it.
     */
    public TabEntity(String tabTitle, Drawable tabSelectedIcon, Drawable tabUnselectedIcon, Drawable tabPublishIcon, boolean publish) {
        this.tabTitle = tabTitle;
        this.tabSelectedIcon = tabSelectedIcon;
        this.tabUnselectedIcon = tabUnselectedIcon;
        this.tabPublishIcon = tabPublishIcon;
        this.publish = publish;
    }

    /**
     * Sets every field, including newPage. Null drawables or a null title are stored as given,
     * with no check, and are handed on as null by the getters.
     */
    public TabEntity(String tabTitle, Drawable tabSelectedIcon, Drawable tabUnselectedIcon, Drawable tabPublishIcon, boolean publish, boolean newPage) {
        this.tabTitle = tabTitle;
        this.tabSelectedIcon = tabSelectedIcon;
        this.tabUnselectedIcon = tabUnselectedIcon;
        this.tabPublishIcon = tabPublishIcon;
        this.publish = publish;
        this.newPage = newPage;
    }

    @Override
    public String getTabTitle() {
        return tabTitle;
    }

    @Override
    public Drawable getTabSelectedIcon() {
        return tabSelectedIcon;
    }

    @Override
    public Drawable getTabUnselectedIcon() {
        return tabUnselectedIcon;
    }

    @Override
    public Drawable getTabPublishIcon() {
        return tabPublishIcon;
    }

    @Override
    public boolean isPublish() {
        return publish;
    }

    @Override
    public boolean isNewPage() {
        return newPage;
    }
}
