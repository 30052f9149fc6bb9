/*
 * Holds one flag, scrollUp, read through isScrollUp and written through setIsScrollUp.
 */
package com.calbeza.forum.entity.pai;

public class PaiFloatEntity {
    private boolean scrollUp;

    public boolean isScrollUp() {
        return scrollUp;
    }

    public void setIsScrollUp(boolean scrollUp) {
        this.scrollUp = scrollUp;
    }
}
