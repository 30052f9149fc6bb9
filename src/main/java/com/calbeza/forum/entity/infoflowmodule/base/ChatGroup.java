/*
 * Holds one chat group's identifiers and display strings: gid, eid and im_group_id as ints, cover,
 * name and desc as strings, and an is_max int. Because it implements Serializable, Java
 * serialization can write it as the chat_group field of ModuleDataEntity.DataEntity, which is
 * itself Serializable.
 */
package com.calbeza.forum.entity.infoflowmodule.base;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure, and adding or
 * removing a field changes it.
 */
public class ChatGroup implements Serializable {
    private int gid;
    private String cover;
    private String name;
    private String desc;
    private int is_max;
    private int eid;
    private int im_group_id;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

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

    public int getIs_max() {
        return is_max;
    }

    public void setIs_max(int is_max) {
        this.is_max = is_max;
    }

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public int getIm_group_id() {
        return im_group_id;
    }

    public void setIm_group_id(int im_group_id) {
        this.im_group_id = im_group_id;
    }
}
