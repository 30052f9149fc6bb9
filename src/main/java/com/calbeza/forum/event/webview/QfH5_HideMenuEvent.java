/*
 * Mutable event extending BaseJsEvent, holding an integer hide-menu value and an integer type,
 * both exposed through getters and setters.
 */
package com.calbeza.forum.event.webview;

import com.calbeza.forum.base.BaseJsEvent;

public class QfH5_HideMenuEvent extends BaseJsEvent {
    private int hideMenu;
    private int type;

    /**
     * Leaves type at its default of 0.
     */
    public QfH5_HideMenuEvent(int hideMenu) {
        this.hideMenu = hideMenu;
    }

    public QfH5_HideMenuEvent(int hideMenu, int type) {
        this.hideMenu = hideMenu;
        this.type = type;
    }

    public int getHideMenu() {
        return hideMenu;
    }

    public void setHideMenu(int hideMenu) {
        this.hideMenu = hideMenu;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
