/*
 * Holds directly written flags plus a color string and fontSize, which starts at 3. resetDate
 * clears only the nine booleans, so color and fontSize keep whatever they held: a chosen size of 5
 * survives a reset.
 */
package com.calbeza.forum.newforum.entity;

public class BottomNavConfig {
    
    public boolean isBold;
    public boolean isItlia;
    public boolean isUnderline;
    public boolean isStrikethrough;
    public String color;
    public int fontSize = 3;
    public boolean isLeft;
    public boolean isCenter;
    public boolean isRight;
    public boolean isOrderedlist;
    public boolean isunorderedlist;
    
    public void resetDate() {
        isBold = false;
        isItlia = false;
        isUnderline = false;
        isStrikethrough = false;
        isLeft = false;
        isCenter = false;
        isRight = false;
        isOrderedlist = false;
        isunorderedlist = false;
    }
}
