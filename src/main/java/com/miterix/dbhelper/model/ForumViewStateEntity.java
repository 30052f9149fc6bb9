/*
 * Stored row pairing a thread id with a saved scroll offset; it has the same shape as
 * DiscoverViewStateEntity but identifies the page by thread number instead of by URL.
 */
package com.miterix.dbhelper.model;

/**
 * How far the user had scrolled in a forum thread.
 */
public class ForumViewStateEntity {
    private Long id;
    private int tid;
    private int scrollY;
    private int type;

    public ForumViewStateEntity() {
    }

    /**
     * tid, scrollY and type are all int, so the compiler cannot catch arguments passed in the
     * wrong order.
     */
    public ForumViewStateEntity(Long id, int tid, int scrollY, int type) {
        this.id = id;
        this.tid = tid;
        this.scrollY = scrollY;
        this.type = type;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTid() {
        return this.tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getScrollY() {
        return this.scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
