/*
 * Holds one channel page's response: three module lists named head, top and feed, plus an ExtBean
 * of page-wide extras with share data and a TabsBean list. hasModuleData checks the three lists
 * together, so callers can tell an empty page from one with content. The nested beans carry data
 * only.
 */
package com.calbeza.forum.entity;

import com.calbeza.forum.entity.forum.ForumPlateShareEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public class ChannelModuleEntity {
    /**
     * Each of the three lists may be null as well as empty, and isEmpty treats both cases alike.
     */
    private List<ModuleItemEntity> head;
    private List<ModuleItemEntity> top;
    private List<ModuleItemEntity> feed;
    private ExtBean ext;

    public List<ModuleItemEntity> getHead() {
        return head;
    }

    public void setHead(List<ModuleItemEntity> head) {
        this.head = head;
    }

    public List<ModuleItemEntity> getTop() {
        return top;
    }

    public void setTop(List<ModuleItemEntity> top) {
        this.top = top;
    }

    public List<ModuleItemEntity> getFeed() {
        return feed;
    }

    public void setFeed(List<ModuleItemEntity> feed) {
        this.feed = feed;
    }

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    /**
     * True when the response carries at least one module to show.
     */
    public boolean hasModuleData() {
        // True if any list has an item, e.g. head null, top empty and feed with one module gives
        // true, while all three null or empty gives false.
        return !isEmpty(head) || !isEmpty(top) || !isEmpty(feed);
    }

    /**
     * Checks for null first, so it never calls a method on a null list.
     */
    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Static nested, so it can be created without a ChannelModuleEntity instance; all of its
     * fields start null.
     */
    public static class ExtBean {
        private String title;
        private ForumPlateShareEntity share;
        /**
         * share and share_model have the same type but are separate fields, and each is set on its
         * own.
         */
        private ForumPlateShareEntity share_model;
        private String share_url;
        private String share_title;
        private String float_btn;
        /**
         * Null when absent; getTabs returns this list itself, so changes made through it show
         * here.
         */
        private List<TabsBean> tabs;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ForumPlateShareEntity getShare() {
            return share;
        }

        public void setShare(ForumPlateShareEntity share) {
            this.share = share;
        }

        public ForumPlateShareEntity getShare_model() {
            return share_model;
        }

        public void setShare_model(ForumPlateShareEntity share_model) {
            this.share_model = share_model;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getFloat_btn() {
            return float_btn;
        }

        public void setFloat_btn(String float_btn) {
            this.float_btn = float_btn;
        }

        public List<TabsBean> getTabs() {
            return tabs;
        }

        public void setTabs(List<TabsBean> tabs) {
            this.tabs = tabs;
        }

        /**
         * All four fields start at 0 or null; red_point is an int, so it is read as a number and
         * not as a boolean.
         */
        public static class TabsBean {
            private int red_point;
            private int col_type;
            private int col_id;
            private String col_name;

            public int getRed_point() {
                return red_point;
            }

            public void setRed_point(int red_point) {
                this.red_point = red_point;
            }

            public int getCol_type() {
                return col_type;
            }

            public void setCol_type(int col_type) {
                this.col_type = col_type;
            }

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
        }
    }
}
