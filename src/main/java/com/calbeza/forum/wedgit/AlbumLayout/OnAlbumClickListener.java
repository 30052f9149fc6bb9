/*
 * Callback receiving the index of the tapped grid image.
 */
package com.calbeza.forum.wedgit.AlbumLayout;

public interface OnAlbumClickListener {
    void onClick(int position);
}
