/*
 * Pairs an image path with an async flag. The one-argument constructor sets only the path, so
 * async starts false, and the empty constructor leaves the path null.
 */
package com.calbeza.forum.entity.video;

public class VideoImageEntity {
    private String imagePath;
    private boolean async;

    public VideoImageEntity(String imagePath) {
        this.imagePath = imagePath;
    }

    public VideoImageEntity() {
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isAsync() {
        return async;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }
}
