/*
 * A plain bean for one top-search entry: a cursor number, a title, and a subscript number with its
 * own text and background colour string. Every accessor only stores or returns its field, and the
 * accessor names keep the underscores, so each bean property name equals its field name. Ints
 * start at 0 and strings at null until set.
 */
package com.calbeza.forum.powerfusearch.entity;

public class TopSearchItemEntity {
    private int cursor;
    private String title;
    private int subscript;
    private String subscript_text;
    private String subscript_bg_color;

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSubscript() {
        return subscript;
    }

    public void setSubscript(int subscript) {
        this.subscript = subscript;
    }

    public String getSubscript_text() {
        return subscript_text;
    }

    public void setSubscript_text(String subscript_text) {
        this.subscript_text = subscript_text;
    }

    public String getSubscript_bg_color() {
        return subscript_bg_color;
    }

    public void setSubscript_bg_color(String subscript_bg_color) {
        this.subscript_bg_color = subscript_bg_color;
    }
}
