/*
 * Nests the pieces of one page: the top class holds a DataEntity, which holds an ExtItemEntity
 * plus two ModuleItemEntity lists named head and top. ExtItemEntity in turn carries a UserInfo, a
 * TabsBean list, a ShareBean, a PrivacyEntity and a set of int values. All nested classes are
 * static, so each can be built on its own, and every accessor reads or writes one field directly,
 * with no checks and no copying of lists.
 */
package com.calbeza.forum.entity.my;

import com.calbeza.forum.entity.PrivacyEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public class CompanyActivityEntity {
    /**
     * Null until setData is called, so getData().getExt() on a fresh instance throws
     * NullPointerException.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private ExtItemEntity ext;
        /**
         * head and top are separate lists of the same ModuleItemEntity type; setHead and setTop
         * keep the references passed in, and each stays null until set.
         */
        private List<ModuleItemEntity> head;
        private List<ModuleItemEntity> top;

        public ExtItemEntity getExt() {
            return ext;
        }

        public void setExt(ExtItemEntity ext) {
            this.ext = ext;
        }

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
    }

    /**
     * Static nested, so it is not tied to an enclosing instance; DataEntity names it by simple
     * name because both sit in the same outer class.
     */
    public static class ExtItemEntity {
        private UserInfo user;
        /**
         * in_her_blacklist and in_blacklist are two separate int fields with their own setters;
         * nothing here derives one from the other, and both read 0 on a new instance.
         */
        private int in_her_blacklist;
        private List<TabsBean> tabs;
        /**
         * is_follow and is_be_followed are likewise independent ints; setting one leaves the other
         * unchanged.
         */
        private int is_follow;
        private int is_be_followed;
        private int is_service_account;
        private int is_user;
        /**
         * Kept apart from user.username; no getter falls back from one to the other, so a null
         * remark_name stays null.
         */
        private String remark_name;
        private int is_join_meet;
        /**
         * Uses PrivacyEntity from the parent entity package; null until setHome_page_privacy is
         * called.
         */
        private PrivacyEntity home_page_privacy;
        private ShareBean share;
        private int in_blacklist;
        private int is_logoff;

        public UserInfo getUser() {
            return user;
        }

        public void setUser(UserInfo user) {
            this.user = user;
        }

        public int getIn_her_blacklist() {
            return in_her_blacklist;
        }

        public void setIn_her_blacklist(int in_her_blacklist) {
            this.in_her_blacklist = in_her_blacklist;
        }

        public List<TabsBean> getTabs() {
            return tabs;
        }

        public void setTabs(List<TabsBean> tabs) {
            this.tabs = tabs;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_be_followed() {
            return is_be_followed;
        }

        public void setIs_be_followed(int is_be_followed) {
            this.is_be_followed = is_be_followed;
        }

        public int getIs_service_account() {
            return is_service_account;
        }

        public void setIs_service_account(int is_service_account) {
            this.is_service_account = is_service_account;
        }

        public int getIs_user() {
            return is_user;
        }

        public void setIs_user(int is_user) {
            this.is_user = is_user;
        }

        public String getRemark_name() {
            return remark_name;
        }

        public void setRemark_name(String remark_name) {
            this.remark_name = remark_name;
        }

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public void setIs_join_meet(int is_join_meet) {
            this.is_join_meet = is_join_meet;
        }

        public PrivacyEntity getHome_page_privacy() {
            return home_page_privacy;
        }

        public void setHome_page_privacy(PrivacyEntity home_page_privacy) {
            this.home_page_privacy = home_page_privacy;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public int getIn_blacklist() {
            return in_blacklist;
        }

        public void setIn_blacklist(int in_blacklist) {
            this.in_blacklist = in_blacklist;
        }

        public int getIs_logoff() {
            return is_logoff;
        }

        public void setIs_logoff(int is_logoff) {
            this.is_logoff = is_logoff;
        }

        /**
         * Groups five strings, title, content, url, pic and direct; none is checked, so a null url
         * comes back as null.
         */
        public static class ShareBean {
            private String title;
            private String content;
            private String url;
            private String pic;
            private String direct;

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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }
        }

        /**
         * One entry of the tabs list: a label text, an int type and a url, all set independently.
         */
        public static class TabsBean {
            private String text;
            private int type;
            private String url;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Identifies one user by the int user_id and the string hx_id, with username and avatar
         * beside them; nothing keeps the two ids in step.
         */
        public static class UserInfo {
            private int user_id;
            private String hx_id;
            private String username;
            private String avatar;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getHx_id() {
                return hx_id;
            }

            public void setHx_id(String hx_id) {
                this.hx_id = hx_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
