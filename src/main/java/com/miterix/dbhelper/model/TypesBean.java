package com.miterix.dbhelper.model;

/**
 * A thread category of a forum, and whether the user has picked it.
 */
public class TypesBean {
    private int typeid;
    private String typename;
    private boolean isSelect;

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

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
