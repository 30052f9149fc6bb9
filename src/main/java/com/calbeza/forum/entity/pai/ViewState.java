/*
 * Records where a list view stands: position, offset, page, a cursor string and a footState int,
 * each behind a get/set pair.
 */
package com.calbeza.forum.entity.pai;

public class ViewState {
    private int position;
    private int offset;
    /**
     * page starts at 1, unlike the other ints which start at 0, so a fresh state already points at
     * the first page.
     */
    private int page = 1;
    private String cursor;
    private int footState;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public int getFootState() {
        return footState;
    }

    public void setFootState(int footState) {
        this.footState = footState;
    }
}
