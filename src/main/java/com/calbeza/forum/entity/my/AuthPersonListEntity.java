/*
 * Holds four display strings, name, direct, text and color, each returned unchanged by its getter
 * and null until set. No format is checked, so color may hold any text.
 */
package com.calbeza.forum.entity.my;

public class AuthPersonListEntity {
    private String name;
    private String direct;
    private String text;
    private String color;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
