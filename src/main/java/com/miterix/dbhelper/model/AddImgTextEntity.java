package com.miterix.dbhelper.model;

/**
 * One block of the old post editor: its text and the image picked for it.
 */
public class AddImgTextEntity {
    private String text;
    private String imagePath;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
