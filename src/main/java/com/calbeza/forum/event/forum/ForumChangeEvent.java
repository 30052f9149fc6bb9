/*
 * Mutable message carrying forum selection state: fid and fname as strings, a ThemeTypeEntity, a
 * type_position index, a ForumInitEntity.DataEntity and a sort value. All of these are filled
 * through setters after the default constructor runs.
 */
package com.calbeza.forum.event.forum;

import com.calbeza.forum.entity.forum.ForumInitEntity;
import com.calbeza.forum.entity.forum.ThemeTypeEntity;

public class ForumChangeEvent {
    /**
     * fid is held as a String here, whereas PaiPostLikeEvent keeps its fid as an int.
     */
    private String fid;
    private String fname;
    private ThemeTypeEntity entity;
    /**
     * Starts at 0, so an unset index looks the same as the first position.
     */
    private int type_position;
    private ForumInitEntity.DataEntity dataEntity;
    /**
     * sort can be set but has no getter in this class.
     */
    private int sort;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public ThemeTypeEntity getEntity() {
        return entity;
    }

    public void setEntity(ThemeTypeEntity entity) {
        this.entity = entity;
    }

    public int getType_position() {
        return type_position;
    }

    public void setType_position(int type_position) {
        this.type_position = type_position;
    }

    public ForumInitEntity.DataEntity getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(ForumInitEntity.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
