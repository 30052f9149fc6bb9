/*
 * Wraps one static nested Info record, which holds an item's int tid, type and is_like, several
 * string fields and a list of CommonAttachEntity attachments. The outer class only stores and
 * returns the Info reference.
 */
package com.calbeza.forum.entity.my;

import com.calbeza.forum.entity.common.CommonAttachEntity;

import java.util.List;

public class DongtaiItemEntity {
    /**
     * Null until setInfo, so getInfo().getTid() on a fresh instance throws NullPointerException.
     */
    private Info info;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public static class Info {
        private int tid;
        /**
         * is_like is an int while like_num is a String, so a count arrives as text and must be
         * parsed before arithmetic; the two are set separately and never kept in step.
         */
        private int is_like;
        private String like_num;
        private int type;
        private String title;
        private String content;
        /**
         * time and year are separate strings, not a date type, so nothing here combines or parses
         * them.
         */
        private String time;
        private String year;
        private String direct;
        /**
         * Kept as the list passed to setAttaches, not copied, and null until set.
         */
        private List<CommonAttachEntity> attaches;

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public String getLike_num() {
            return like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public List<CommonAttachEntity> getAttaches() {
            return attaches;
        }

        public void setAttaches(List<CommonAttachEntity> attaches) {
            this.attaches = attaches;
        }
    }
}
