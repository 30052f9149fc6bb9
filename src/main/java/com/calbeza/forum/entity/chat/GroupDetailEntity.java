/*
 * The outer class namespaces GroupDetailData, a holder for one group's details. It stores gid,
 * can_search, cover, name, notice, desc, num and max_num, a users list of ContactsDetailEntity,
 * ints is_admin, is_edit and ignore, and notice_at and qr_url strings. Accessors pass values
 * through unchanged.
 */
package com.calbeza.forum.entity.chat;

import java.util.List;

public class GroupDetailEntity {
    public static class GroupDetailData {
        private int gid;
        private int can_search;
        private String cover;
        private String name;
        private String notice;
        private String desc;
        /**
         * num and max_num are independent ints. No setter checks that num stays at or below
         * max_num, so a reader must not assume it.
         */
        private int num;
        private int max_num;
        /**
         * users holds ContactsDetailEntity objects by reference. The list is null until setUsers
         * runs, and its size need not equal num.
         */
        private List<ContactsDetailEntity> users;
        /**
         * is_admin, is_edit and ignore are ints rather than booleans, so any value is stored. A
         * test of == 1 and a test of != 0 disagree on a stored 2.
         */
        private int is_admin;
        private int is_edit;
        private int ignore;
        /**
         * notice_at is a string kept separate from notice; no parsing is done.
         */
        private String notice_at;
        /**
         * qr_url is stored as given; nothing checks its form.
         */
        private String qr_url;

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public int getCan_search() {
            return can_search;
        }

        public void setCan_search(int can_search) {
            this.can_search = can_search;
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

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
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

        public int getMax_num() {
            return max_num;
        }

        public void setMax_num(int max_num) {
            this.max_num = max_num;
        }

        public List<ContactsDetailEntity> getUsers() {
            return users;
        }

        public void setUsers(List<ContactsDetailEntity> users) {
            this.users = users;
        }

        public int getIs_admin() {
            return is_admin;
        }

        public void setIs_admin(int is_admin) {
            this.is_admin = is_admin;
        }

        public int getIs_edit() {
            return is_edit;
        }

        public void setIs_edit(int is_edit) {
            this.is_edit = is_edit;
        }

        public int getIgnore() {
            return ignore;
        }

        public void setIgnore(int ignore) {
            this.ignore = ignore;
        }

        public String getNotice_at() {
            return notice_at;
        }

        public void setNotice_at(String notice_at) {
            this.notice_at = notice_at;
        }

        public String getQr_url() {
            return qr_url;
        }

        public void setQr_url(String qr_url) {
            this.qr_url = qr_url;
        }
    }
}
