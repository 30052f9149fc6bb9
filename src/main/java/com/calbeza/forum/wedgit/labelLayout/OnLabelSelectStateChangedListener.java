/*
 * Receives label state changes; LabelTextView passes colors as resource ids, and zeros on
 * unselect.
 */
package com.calbeza.forum.wedgit.labelLayout;

public interface OnLabelSelectStateChangedListener {
    void onSelected(int position, String text, int textcolor, int bgcolor);
    void onUnSelected(int position, String text, int textcolor, int bgcolor);
}
