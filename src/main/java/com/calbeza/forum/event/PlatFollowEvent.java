/*
 * Mutable record of an int follow state, an fid with its fname and flogo strings, a source flag
 * and a child index. All of them are filled through setters, because only the implicit no-argument
 * constructor exists.
 */
package com.calbeza.forum.event;

/**
 * 板块关注事件
 */
public class PlatFollowEvent {
    /**
     * Kept as an int rather than a boolean and passed through unchanged, so sender and receiver
     * must share the encoding.
     */
    private int isFollow;
    private String fname;
    private String flogo;
    private int fid;

    /**
     * 是否是综合板块列表
     */
    private boolean fromSourceByAllPlat;

    /**
     * Defaults to 0 when unset, and a receiver cannot tell that apart from an explicit index 0.
     */
    private int childPlatIndex;

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getFlogo() {
        return flogo;
    }

    public void setFlogo(String flogo) {
        this.flogo = flogo;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public boolean isFromSourceByAllPlat() {
        return fromSourceByAllPlat;
    }

    public void setFromSourceByAllPlat(boolean fromSourceByAllPlat) {
        this.fromSourceByAllPlat = fromSourceByAllPlat;
    }

    public int getChildPlatIndex() {
        return childPlatIndex;
    }

    public void setChildPlatIndex(int childPlatIndex) {
        this.childPlatIndex = childPlatIndex;
    }
}
