/*
 * Plain holder of a content string, a direct string and an int side_id, read and written only
 * through its accessors.
 */
package com.calbeza.forum.entity;

public class AlbumContentEntity {
    private String content;
    private String direct;
    private int side_id;

    /**
     * The parameter order (content, side_id, direct) differs from the field order, so check
     * argument positions when calling.
     */
    public AlbumContentEntity(String content, int side_id, String direct) {
        this.content = content;
        this.side_id = side_id;
        this.direct = direct;
    }

    /**
     * Leaves both strings null and side_id 0 until the setters fill them.
     */
    public AlbumContentEntity() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getSide_id() {
        return side_id;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }
}
