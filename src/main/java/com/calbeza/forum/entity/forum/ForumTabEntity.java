/*
 * Serializable pair of a tab id and a tab_info string, both set and read without checks; tabid
 * reads 0 until set.
 */
package com.calbeza.forum.entity.forum;

import java.io.Serializable;

public class ForumTabEntity implements Serializable {
    private String tab_info;
    private int tabid;

    public String getTab_info() {
        return tab_info;
    }

    public void setTab_info(String tab_info) {
        this.tab_info = tab_info;
    }

    public int getTabid() {
        return tabid;
    }

    public void setTabid(int tabid) {
        this.tabid = tabid;
    }
}
