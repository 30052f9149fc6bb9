/*
 * Collects filter selections in one mutable holder: the current page, a theme type, a sort flag
 * and sort id, a committed JSON string, a list of sort entries, a type string and a selected sort
 * entity. Each field is set on its own through a setter, and nothing checks the fields against one
 * another. A receiver may therefore see any mix of populated and unset fields.
 */
package com.calbeza.forum.event.forum;

import com.calbeza.forum.entity.forum.ForumListActivityEntity;
import com.calbeza.forum.entity.forum.SortData;
import com.calbeza.forum.entity.forum.ThemeTypeEntity;

import java.util.List;

public class FilterEvent {

    /**
     * 当前选中页
     */
    private int currentPage = -1;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public ThemeTypeEntity getThemeType() {
        return themeType;
    }

    public void setThemeType(ThemeTypeEntity themeType) {
        this.themeType = themeType;
    }

    private ThemeTypeEntity themeType;

    public int getIs_sort() {
        return is_sort;
    }

    public void setIs_sort(int is_sort) {
        this.is_sort = is_sort;
    }

    /**
     * Stored as an int, not a boolean; nothing here limits it to 0 or 1.
     */
    private int is_sort;

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    private int sortid;

    public String getCommiteJson() {
        return commiteJson;
    }

    public void setCommiteJson(String commiteJson) {
        this.commiteJson = commiteJson;
    }

    private String commiteJson;


    public List<ForumListActivityEntity.DataEntity.SortEntity> getSort() {
        return sort;
    }

    public void setSort(List<ForumListActivityEntity.DataEntity.SortEntity> sort) {
        this.sort = sort;
    }

    private List<ForumListActivityEntity.DataEntity.SortEntity> sort;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;

    public SortData.DataEntity getSelectEntity() {
        return selectEntity;
    }

    public void setSelectEntity(SortData.DataEntity selectEntity) {
        this.selectEntity = selectEntity;
    }

    private SortData.DataEntity selectEntity;


}
