/*
 * Holds a list of groups under an int ret and a text. GroupsList wraps the list and GroupsData
 * describes one group. GroupsList.getList never returns null, because it creates and stores an
 * empty list on first read when none is set. Most GroupsData string getters likewise turn null
 * into an empty string, while getIm_group_id returns its field raw.
 */
package com.calbeza.forum.entity.chat;

import java.util.ArrayList;
import java.util.List;

public class GroupsEntity {

    private int ret;
    private String text;
    /**
     * Unlike the inner list, data is not created lazily, so getData can return null.
     */
    private GroupsList data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public GroupsList getData() {
        return data;
    }

    public void setData(GroupsList data) {
        this.data = data;
    }

    public static class GroupsList {
        private List<GroupsData> list;

        public List<GroupsData> getList() {
            // Storing the new list means items added to the returned list stay in this object. A
            // later setList(null) makes the next call create a fresh empty list again.
            if (list==null){
                list=new ArrayList<>();
            }
            return list;
        }

        public void setList(List<GroupsData> list) {
            this.list = list;
        }

        public static class GroupsData {

            private int gid;
            private String eid;
            private String cover;
            private String name;
            private String desc;
            /**
             * Plain int defaulting to 0; nothing here sets or checks it.
             */
            private int is_max;
            private String im_group_id;

            public String getIm_group_id() {
                // No null fallback here, unlike the other string getters, so this may return null.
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

            public String getEid() {
                return eid!=null?eid:"";
            }

            public void setEid(String eid) {
                this.eid = eid;
            }

            public String getCover() {
                return cover!=null?cover:"";
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getName() {
                return name!=null?name:"";
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDesc() {
                return desc!=null?desc:"";
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getIs_max() {
                return is_max;
            }

            public void setIs_max(int is_max) {
                this.is_max = is_max;
            }
        }
    }
}
