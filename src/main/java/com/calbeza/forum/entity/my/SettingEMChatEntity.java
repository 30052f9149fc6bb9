/*
 * Holds a ret code plus a list of chat notification settings, each naming an item, its numeric
 * item id and whether notices for it are ignored.
 */
package com.calbeza.forum.entity.my;

import java.util.List;

public class SettingEMChatEntity {
    private int ret;
    private List<SettingEMChatData> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<SettingEMChatData> getData() {
        return data;
    }

    public void setData(List<SettingEMChatData> data) {
        this.data = data;
    }

    public static class SettingEMChatData {
        private String item_name;
        /**
         * A boolean, so its getter is isIgnore_notice rather than get-prefixed; unset, it reads
         * false.
         */
        private boolean ignore_notice;
        private int item;

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public boolean isIgnore_notice() {
            return ignore_notice;
        }

        public void setIgnore_notice(boolean ignore_notice) {
            this.ignore_notice = ignore_notice;
        }

        public int getItem() {
            return item;
        }

        public void setItem(int item) {
            this.item = item;
        }
    }
}
