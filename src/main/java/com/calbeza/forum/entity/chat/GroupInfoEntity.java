/*
 * Has two nesting levels: DataEntity wraps a single Group, and Group holds the ints is_close, num,
 * is_max, eid and im_group_id plus the strings cover, name and desc. The outer class has no
 * members.
 */
package com.calbeza.forum.entity.chat;

public class GroupInfoEntity {
    public static class DataEntity {
        /**
         * group is null until setGroup runs, so getGroup().getName() on a fresh DataEntity throws
         * NullPointerException.
         */
        private Group group;

        public Group getGroup() {
            return group;
        }

        public void setGroup(Group group) {
            this.group = group;
        }

        public static class Group {
            /**
             * is_close and is_max are ints, not booleans; any value is stored as given and reads 0
             * until set.
             */
            private int is_close;
            private String cover;
            private String name;
            private String desc;
            /**
             * num is checked against nothing, including is_max.
             */
            private int num;
            private int is_max;
            /**
             * eid and im_group_id are ints here, while GroupInformData.GroupEntity and
             * GroupPendData keep the same names as strings. Values moved between them need
             * conversion, for example the int 12 against the string "12".
             */
            private int eid;
            private int im_group_id;

            public int getIs_close() {
                return is_close;
            }

            public void setIs_close(int is_close) {
                this.is_close = is_close;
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

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getIs_max() {
                return is_max;
            }

            public void setIs_max(int is_max) {
                this.is_max = is_max;
            }

            public int getEid() {
                return eid;
            }

            public void setEid(int eid) {
                this.eid = eid;
            }

            public int getIm_group_id() {
                return im_group_id;
            }

            public void setIm_group_id(int im_group_id) {
                this.im_group_id = im_group_id;
            }
        }
    }
}
