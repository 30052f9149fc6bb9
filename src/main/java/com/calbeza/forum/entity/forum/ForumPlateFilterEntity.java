/*
 * Serializable filter group made of a sortid, a sortname and a list of SortData entries.
 */
package com.calbeza.forum.entity.forum;

import java.io.Serializable;
import java.util.List;

public class ForumPlateFilterEntity implements Serializable {
    private int sortid;
    private String sortname;
    /**
     * SortData and its nested DataEntity are Serializable, so the list's elements can be
     * serialized with this object.
     */
    private List<SortData> data;

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public String getSortname() {
        return sortname;
    }

    public void setSortname(String sortname) {
        this.sortname = sortname;
    }

    public List<SortData> getData() {
        return data;
    }

    public void setData(List<SortData> data) {
        this.data = data;
    }
}
