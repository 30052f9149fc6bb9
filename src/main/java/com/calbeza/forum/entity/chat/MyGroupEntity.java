/*
 * Holds a list of group records, each with string identifiers, a name, a cover and two integer
 * codes, in plain fields reached only through getters and setters.
 */
package com.calbeza.forum.entity.chat;

import java.util.List;

public class MyGroupEntity {
    /**
     * Wrapper whose only state is the list; getList returns whatever was last set, including null
     * when nothing was set.
     */
    public static class MyGroupList {
        private List<MyGroupData> list;

        public List<MyGroupData> getList() {
            return list;
        }

        public void setList(List<MyGroupData> list) {
            this.list = list;
        }

        /**
         * One group entry; gid and status read 0 when never set, so a 0 cannot be told apart from
         * an absent value.
         */
        public static class MyGroupData {
            private String eid;
            private String name;
            private String cover;
            /**
             * Held as a String beside the int gid, so the two identifiers are not interchangeable
             * without a conversion.
             */
            private String im_group_id;
            private int gid;
            private int status;

            public String getEid() {
                return eid;
            }

            public void setEid(String eid) {
                this.eid = eid;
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

            public String getIm_group_id() {
                return im_group_id;
            }

            public void setIm_group_id(String im_group_id) {
                this.im_group_id = im_group_id;
            }

            public int getGid() {
                return gid;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
