/*
 * Stored row pairing a page URL with a saved vertical scroll offset, so the page can be brought
 * back to the same place.
 */
package com.miterix.dbhelper.model;

/**
 * How far the user had scrolled on a web page.
 */
public class DiscoverViewStateEntity {
    private Long id;
    private String url;
    /**
     * 0 by default, which leaves a restored page at its top.
     */
    private int scrollY;
    private int type;

    public DiscoverViewStateEntity() {
    }

    /**
     * Argument order is id, url, scrollY, type; scrollY and type are both int, so swapping them
     * still compiles.
     */
    public DiscoverViewStateEntity(Long id, String url, int scrollY, int type) {
        this.id = id;
        this.url = url;
        this.scrollY = scrollY;
        this.type = type;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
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
