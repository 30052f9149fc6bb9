/*
 * Carries one integer red_point value, which reads 0 until setRed_point is called.
 */
package com.calbeza.forum.entity.follow;

public class TabInfoEntity {
    private int red_point;

    public int getRed_point() {
        return red_point;
    }

    public void setRed_point(int red_point) {
        this.red_point = red_point;
    }
}
