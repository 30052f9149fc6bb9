/*
 * Plain value holder for one home-page column; it has no row key and no helper in DbUtil, so it is
 * not stored through the helpers.
 */
package com.miterix.dbhelper.model;

import java.util.Arrays;
import java.util.List;

/**
 * A column (tab) of the home page: its id, name, type, extra settings and whether it is pinned (1).
 */
public class ColumnEditEntity {
    /**
     * The column types this version of the app can show.
     */
    public static final List<Integer> allTypes = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15);

    private int col_id;
    private String col_name;
    /**
     * An unset type stays 0, which allTypes does not contain, so a check against allTypes treats
     * it as unknown.
     */
    private int col_type;
    private String col_extra;
    /**
     * An int flag rather than a boolean; it is 0 by default, so a column is unpinned unless set to
     * 1.
     */
    private int is_top;

    public int getCol_id() {
        return col_id;
    }

    public void setCol_id(int col_id) {
        this.col_id = col_id;
    }

    public String getCol_name() {
        return col_name;
    }

    public void setCol_name(String col_name) {
        this.col_name = col_name;
    }

    public int getCol_type() {
        return col_type;
    }

    public void setCol_type(int col_type) {
        this.col_type = col_type;
    }

    public String getCol_extra() {
        return col_extra;
    }

    public void setCol_extra(String col_extra) {
        this.col_extra = col_extra;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }
}
