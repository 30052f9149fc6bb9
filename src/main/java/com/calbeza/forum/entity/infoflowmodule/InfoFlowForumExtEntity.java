/*
 * Holds the ints isfavor, fid and is_sort, the strings name and logo, a sort list of
 * ForumPlateFilterEntity, and a ThemeTypeEntity under type, all through plain accessors.
 */
package com.calbeza.forum.entity.infoflowmodule;

import com.calbeza.forum.entity.forum.ForumPlateFilterEntity;
import com.calbeza.forum.entity.forum.ThemeTypeEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers only this class's own fields. Writing an instance also requires
 * ForumPlateFilterEntity, ThemeTypeEntity and the list implementation to be serializable, or Java
 * serialization throws NotSerializableException.
 */
public class InfoFlowForumExtEntity implements Serializable {
    private int isfavor;
    private int fid;
    private String name;
    private String logo;
    private List<ForumPlateFilterEntity> sort;
    /**
     * The field named type holds a ThemeTypeEntity object, not an int like the type fields in the
     * other entities.
     */
    private ThemeTypeEntity type;
    private int is_sort;

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<ForumPlateFilterEntity> getSort() {
        return sort;
    }

    public void setSort(List<ForumPlateFilterEntity> sort) {
        this.sort = sort;
    }

    public ThemeTypeEntity getType() {
        return type;
    }

    public void setType(ThemeTypeEntity type) {
        this.type = type;
    }

    public int getIs_sort() {
        return is_sort;
    }

    public void setIs_sort(int is_sort) {
        this.is_sort = is_sort;
    }
}
