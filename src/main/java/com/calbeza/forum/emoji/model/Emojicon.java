/*
 * Image id, type and text are fixed at construction; path and the delete-key flag are set
 * afterwards and start as null and false.
 */
package com.calbeza.forum.emoji.model;

/**
 * One emoji of the emoji keyboard: its image resource, its type (the emoji set), the text written
 * for it in a post ("[s:3]"), the server image name (path), and whether it is the keyboard's
 * delete key instead of an emoji.
 */
public class Emojicon {
    private final int resId;
    private final int type;
    private final String value;
    private String path;
    private boolean deleteIcon;

    public Emojicon(int resId, int type, String value) {
        this.resId = resId;
        this.type = type;
        this.value = value;
    }

    public int getResId() {
        return resId;
    }


    /**
     * The text that InputHelper.input writes into the field.
     */
    public String getValue() {
        return value;
    }

    /**
     * The emoji's text, as written into a post.
     */
    public String getEmojiStr() {
        // Returns the same field as getValue.
        return value;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isDeleteIcon() {
        return deleteIcon;
    }

    public void setDeleteIcon(boolean deleteIcon) {
        this.deleteIcon = deleteIcon;
    }
}
