/*
 * Declares only the retry callback; the class itself holds no state or code.
 */
package com.calbeza.forum.fragment.adapter;

/**
 * Holds the footer's retry callback shared by the lists of a user's home page (the album list
 * takes it).
 */
public class DynamicAdapter {

    /**
     * Told when the user taps retry in the footer of a list whose page failed to load.
     */
    public interface OnFooterClickListener {
        void OnTryAgain();
    }
}
