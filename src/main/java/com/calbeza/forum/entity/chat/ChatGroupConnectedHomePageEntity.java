/*
 * The outer class namespaces DataEntity, which wraps a list of GroupChatDataList items. Each item
 * holds a gid, an int relate, and cover, name and desc strings behind plain accessors.
 */
package com.calbeza.forum.entity.chat;

import java.util.List;

public class ChatGroupConnectedHomePageEntity {
    public static class DataEntity {
        /**
         * The list is stored and returned by reference and is null until setList runs, so callers
         * must check it before iterating.
         */
        private List<GroupChatDataList> list;

        public List<GroupChatDataList> getList() {
            return list;
        }

        public void setList(List<GroupChatDataList> list) {
            this.list = list;
        }

        public static class GroupChatDataList {
            /**
             * relate is an unchecked int that reads 0 until set, so an item built without it
             * cannot be told apart from one explicitly set to 0.
             */
            private int relate;
            private String cover;
            private String name;
            private String desc;
            /**
             * gid is the only int identifier in the item; the strings around it are stored without
             * trimming or checks.
             */
            private int gid;

            public int getRelate() {
                return relate;
            }

            public void setRelate(int relate) {
                this.relate = relate;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getGid() {
                return gid;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }
        }
    }
}
