/*
 * Holds one selected image's path behind a get/set pair.
 */
package com.calbeza.forum.entity.photo;

public class SelectImageEntity {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
