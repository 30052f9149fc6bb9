/*
 * Holds a sub-forum's String fid, name, logo and favors text plus an int isfavor, through plain
 * accessors. Its fields match a subset of ResultAllForumEntity's SubforumEntity with the same
 * types, yet the two classes share no type, so values move between them only by copying each
 * field.
 */
package com.calbeza.forum.entity.forum;

public class SubForumEntity {
    private String fid;
    private String logo;
    private int isfavor;
    private String favors;
    private String name;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public String getFavors() {
        return favors;
    }

    public void setFavors(String favors) {
        this.favors = favors;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
