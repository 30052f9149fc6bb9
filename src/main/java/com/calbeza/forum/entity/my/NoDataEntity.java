/*
 * Holds an empty-page hint as a type code and a text, and offers a static lookup for its picture
 * resource.
 */
package com.calbeza.forum.entity.my;

import com.calbeza.forum.R;

public class NoDataEntity {
    private int type;
    private String text;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The picture shown with the hint; every kind of empty page uses the same one.
     */
    public static int getImg(int type) {
        // The type argument is never read, so even 0 or an unknown code gives this resource.
        return R.mipmap.icon_empty;
    }
}
