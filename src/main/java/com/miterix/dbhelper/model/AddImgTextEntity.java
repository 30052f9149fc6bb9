/*
 * Holds the list of uploaded files for one post block and nothing else.
 */
package com.miterix.dbhelper.model;

import java.util.List;

/**
 * One block of a post as it was sent: the files uploaded for it.
 */
public class AddImgTextEntity {
    /**
     * Null until set, so check it before iterating.
     */
    private List<ForumQiNiuKeyEntity> imagePath;

    public List<ForumQiNiuKeyEntity> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<ForumQiNiuKeyEntity> imagePath) {
        this.imagePath = imagePath;
    }
}
