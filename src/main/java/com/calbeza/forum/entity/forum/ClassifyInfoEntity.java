/*
 * Describes one classified field: its name, type and identifier strings, a required flag, a kind
 * id, a maximum length, a select string and an optional image with its size. The image is a nested
 * ImageData object that stays null until set, so callers reading getImage().getUrl() must check it
 * first.
 */
package com.calbeza.forum.entity.forum;

public class ClassifyInfoEntity {
    /**
     * required is an int that reads 0 when never set.
     */
    private int required;
    private String select;
    private String type;
    private String name;
    /**
     * maxlength is a String, not a number, so callers must parse it before comparing lengths.
     */
    private String maxlength;
    private ImageData image;
    private int kindid;
    private String identifier;

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMaxlength() {
        return maxlength;
    }

    public void setMaxlength(String maxlength) {
        this.maxlength = maxlength;
    }

    public ImageData getImage() {
        return image;
    }

    public void setImage(ImageData image) {
        this.image = image;
    }

    public int getKindid() {
        return kindid;
    }

    public void setKindid(int kindid) {
        this.kindid = kindid;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Image location and pixel size; width and height are plain ints that read 0 when absent, with
     * no check that they are positive.
     */
    public static class ImageData {
        private String url;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
