/*
 * Keeps all values in public fields: title and description settings, an int end_time and a list of
 * ItemsBean entries.
 */
package com.calbeza.forum.entity.infoflowmodule;

import java.util.List;

public class InfoFlowCountDownEntity {
    public int show_title;
    public String desc_direct;
    public String desc_content;
    public int desc_status;
    public String title;
    public int end_time;
    public List<ItemsBean> items;

    public static class ItemsBean {
        public String title;
        public String icon;
        public int subscript;
        public String subscript_icon;
        public String subscript_content;
        public int id;
        public String direct;
        /**
         * need_login is a boolean here, unlike the int need_login in
         * InfoFlowIconEntranceEntity.ItemsEntity.
         */
        public boolean need_login;
    }
}
