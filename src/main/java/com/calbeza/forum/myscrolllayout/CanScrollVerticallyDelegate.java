package com.calbeza.forum.myscrolllayout;

/**
 * Lets a scrolling layout ask another component whether it can still scroll vertically.
 */
public interface CanScrollVerticallyDelegate {
    /**
     * Checks whether the view can be scrolled vertically in the given direction.
     */
    boolean canScrollVertically(int direction);
}
