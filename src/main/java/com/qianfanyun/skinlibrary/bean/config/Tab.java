/*
 * Styles the bottom bar that Layout_setting pairs with its modules. style picks what each tab item
 * shows, and the three colour strings paint the background and the selected and unselected items.
 * The colours stay as text, so whoever draws the bar parses them; an absent style reads as 0,
 * which is none of 1, 2 or 3.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * The bottom tab bar: style 1 text and icon, 2 icon only, 3 text only; colours as #RRGGBB.
 */
public class Tab implements Serializable {

    private int style;
    private String color_bottom_bg;
    private String color_bottom_item_selected;
    private String color_bottom_item_unselected;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getColor_bottom_bg() {
        return color_bottom_bg;
    }

    public void setColor_bottom_bg(String color_bottom_bg) {
        this.color_bottom_bg = color_bottom_bg;
    }

    public String getColor_bottom_item_selected() {
        return color_bottom_item_selected;
    }

    public void setColor_bottom_item_selected(String color_bottom_item_selected) {
        this.color_bottom_item_selected = color_bottom_item_selected;
    }

    public String getColor_bottom_item_unselected() {
        return color_bottom_item_unselected;
    }

    public void setColor_bottom_item_unselected(String color_bottom_item_unselected) {
        this.color_bottom_item_unselected = color_bottom_item_unselected;
    }
}
