/*
 * Value holder for one forum category offered when starting a thread, with a flag for whether it
 * is the current pick.
 */
package com.miterix.dbhelper.model;

/**
 * A thread category of a forum, and whether the user has picked it.
 */
public class TypesBean {
    private int typeid;
    private String typename;
    private boolean isSelect;
    /**
     * 0 by default, so a category is optional unless set to 1.
     */
    private int required;
    /**
     * Forum id held as a String, while typeid is an int.
     */
    private String fid;

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    /**
     * isSelect/setSelect and getIsSelect/setIsSelect read and write the same field, so either pair
     * gives the same value.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public int getRequired() {
        return required;
    }

    /**
     * 1 when the forum requires a category for a new thread.
     */
    public void setRequired(int required) {
        this.required = required;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }
}
