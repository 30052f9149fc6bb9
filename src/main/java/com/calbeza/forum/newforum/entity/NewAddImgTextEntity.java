/*
 * Serializable state of one image-and-text block: image files, typed text, mention data, a hint
 * and a position. Mentioned user ids are kept both as an int array and as a comma-joined string.
 * setAtUidsArray fills both, while the plain setters change one side only.
 */
package com.calbeza.forum.newforum.entity;

import com.calbeza.forum.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewAddImgTextEntity implements Serializable {
    private List<FileEntity> imagePath;
    private String inputContent = "", atContent, atUids, hintName;
    private int[] atUidsInt;
    /**
     * Starts at -1 until a position is set.
     */
    private int position = -1;
    
    /**
     * Kept fixed so that serialized copies stay readable while the class shape remains compatible.
     */
    private static final long serialVersionUID = 1889161524672752794L;
    
    public NewAddImgTextEntity() {
        imagePath = new ArrayList<>();
    }
    
    public List<FileEntity> getImagePath() {
        return imagePath;
    }
    
    public void setImagePath(List<FileEntity> imagePath) {
        this.imagePath = imagePath;
    }
    
    public String getAtContent() {
        return atContent;
    }
    
    public void setAtContent(String atContent) {
        this.atContent = atContent;
    }
    
    public String getAtUids() {
        return atUids;
    }
    
    public void setAtUids(String atUids) {
        this.atUids = atUids;
    }
    
    public int[] getAtUidsInt() {
        return atUidsInt;
    }
    
    public void setAtUidsInt(int[] atUidsInt) {
        this.atUidsInt = atUidsInt;
    }
    
    
    public void setAtUidsArray(int[] atUidsArray) {
        // Rebuilds the string from scratch: [3, 7, 9] gives "3,7,9" and an empty array gives "". A
        // null array throws NullPointerException when its length is read.
        atUids = "";
        this.atUidsInt = atUidsArray;
        for (int i = 0; i < atUidsArray.length; i++) {
            if (i != atUidsArray.length - 1) {
                atUids += atUidsArray[i] + ",";
            } else {
                atUids += atUidsArray[i];
            }
        }
    }
    
    public String getHintName() {
        return hintName;
    }
    
    public void setHintName(String hintName) {
        this.hintName = hintName;
    }
    
    public int getPosition() {
        return position;
    }
    
    public void setPosition(int position) {
        this.position = position;
    }
    
    public String getInputContent() {
        return inputContent;
    }
    
    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }
}
