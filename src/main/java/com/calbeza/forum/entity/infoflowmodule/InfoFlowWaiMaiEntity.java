/*
 * Holds a titled block of ItemsBean entries, each just an icon and a direct string; every field is
 * public with no accessors, so callers read and write them directly.
 */
package com.calbeza.forum.entity.infoflowmodule;

import java.util.List;

public class InfoFlowWaiMaiEntity {
    public String direct;
    public String desc_content;
    public int desc_status;
    public int show_title;
    public String title;
    public int style;
    public List<ItemsBean> items;

    public static class ItemsBean {
        public String icon;
        public String direct;
    }
}
