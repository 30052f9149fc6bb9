/*
 * Carries one group chat's name, description, cover, membership int and three separate
 * identifiers, as a mutable bean with a getter and setter for each field.
 */
package com.calbeza.forum.entity.my;

public class GroupChatEntity {
    private String name;
    private String desc;
    private String cover;
    /**
     * is_in is a plain int with no range check, and it reads 0 until setIs_in is called.
     */
    private int is_in;
    /**
     * eid, im_group_id and gid are stored independently, and nothing here keeps them consistent
     * with each other.
     */
    private String eid;
    private String im_group_id;
    private int gid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getIs_in() {
        return is_in;
    }

    public void setIs_in(int is_in) {
        this.is_in = is_in;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getIm_group_id() {
        return im_group_id;
    }

    public void setIm_group_id(String im_group_id) {
        this.im_group_id = im_group_id;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }
}
