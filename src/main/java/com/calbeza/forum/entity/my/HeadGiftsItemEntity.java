/*
 * Pairs a text with a picture reference as a mutable bean. Both fields stay null until set.
 */
package com.calbeza.forum.entity.my;

public class HeadGiftsItemEntity {
    private String text;
    private String pic;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
