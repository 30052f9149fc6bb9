/*
 * BaseJsEvent subtype carrying one integer page, which stays 0 until setPage runs.
 */
package com.calbeza.forum.event.post;

import com.calbeza.forum.base.BaseJsEvent;

public class Client_forum_detail_update_pageEvent extends BaseJsEvent {
    private int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
