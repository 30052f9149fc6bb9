/*
 * The outer class namespaces GroupPendData, which holds an int status, a text string, and the
 * group fields eid, im_group_id, name, cover and desc, all strings. The accessors are plain.
 */
package com.calbeza.forum.entity.chat;

public class GroupPendEntity {
    public static class GroupPendData {
        /**
         * status is the only int field; nothing checks its range, and it reads 0 until set.
         */
        private int status;
        private String text;
        /**
         * eid and im_group_id are strings, matching GroupInformData.GroupEntity, so values copy
         * across without conversion. GroupInfoEntity.Group holds the same names as ints.
         */
        private String eid;
        private String im_group_id;
        private String name;
        private String cover;
        private String desc;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getEid() {
            return eid;
        }

        public void setEid(String eid) {
            this.eid = eid;
        }

        public String getIm_group_id() {
            return im_group_id;
        }

        public void setIm_group_id(String im_group_id) {
            this.im_group_id = im_group_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
