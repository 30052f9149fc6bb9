/*
 * Generic holder of a list of T items together with title and description fields; all fields are
 * public, and only desc_direct also has a getter.
 */
package com.calbeza.forum.entity.infoflowmodule.base;

import java.util.List;

public class ModuleItemBaseData<T> {
    public List<T> items;
    public int show_title;
    public String title;
    public int desc_status;
    public String desc_content;
    public String desc_direct;

    public String getDesc_direct() {
        return desc_direct;
    }
}
