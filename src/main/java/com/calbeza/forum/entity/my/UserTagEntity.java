/*
 * Holds the tag groups shown with a user and an is_join_meet flag. Each GroupsBean describes one
 * badge made of two text segments, a leading pre_text and a main text. Each segment has its own
 * text color and background color, given as strings, and show is an int flag. Nothing here parses
 * the colors or checks the flag, so callers decide how to read them.
 */
package com.calbeza.forum.entity.my;

import java.util.List;

public class UserTagEntity {
    private List<GroupsBean> groups;
    /**
     * An int flag rather than a boolean; it reads 0 when unset.
     */
    private int is_join_meet;

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public static class GroupsBean {
        /**
         * Nothing in this class filters groups by their show value.
         */
        private int show;
        private String pre_text;
        private String pre_color;
        private String pre_bgcolor;
        private String text;
        private String color;
        private String bgcolor;

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public String getPre_text() {
            return pre_text;
        }

        public void setPre_text(String pre_text) {
            this.pre_text = pre_text;
        }

        public String getPre_color() {
            return pre_color;
        }

        public void setPre_color(String pre_color) {
            this.pre_color = pre_color;
        }

        public String getPre_bgcolor() {
            return pre_bgcolor;
        }

        public void setPre_bgcolor(String pre_bgcolor) {
            this.pre_bgcolor = pre_bgcolor;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        public void setBgcolor(String bgcolor) {
            this.bgcolor = bgcolor;
        }
    }
}
