/*
 * Holds a color string and whether it is selected, both set through the constructor.
 */
package com.calbeza.forum.newforum.entity;

public class ChooseColorEntity {
    
    public boolean isSelect;
    public String color;
    
    public ChooseColorEntity(boolean isSelect, String color) {
        this.isSelect = isSelect;
        this.color = color;
    }
}
