/*
 * Holds one tag: its id, its name and two colors.
 */
package com.calbeza.forum.entity.my;

public class TagsData {
    /**
     * Both colors are ints rather than strings, so unset they read 0; they are passed on as given,
     * with no conversion.
     */
    private int textColor;
    private int background;
    private String name;
    private int id;

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
