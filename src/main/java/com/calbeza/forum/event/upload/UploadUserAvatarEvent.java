/*
 * Mutable message about an avatar upload: a fromType string, a finishUpload flag, the stored
 * avatarQiniuKey, and the image height and width. All are filled through setters.
 */
package com.calbeza.forum.event.upload;

public class UploadUserAvatarEvent {
    private String fromType;
    private boolean finishUpload;
    private String avatarQiniuKey;
    /**
     * height and width have setters but no getters here, and both stay 0 until set.
     */
    private int height;
    private int width;

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public boolean isFinishUpload() {
        return finishUpload;
    }

    public void setFinishUpload(boolean finishUpload) {
        this.finishUpload = finishUpload;
    }

    public String getAvatarQiniuKey() {
        return avatarQiniuKey;
    }

    public void setAvatarQiniuKey(String avatarQiniuKey) {
        this.avatarQiniuKey = avatarQiniuKey;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
