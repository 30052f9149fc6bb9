/*
 * Contract for a view that switches between a selected and an unselected state.
 */
package com.calbeza.forum.wedgit.labelLayout;

public interface ILabelSelected {
    void onSelected();
    void onUnSelected();
}
