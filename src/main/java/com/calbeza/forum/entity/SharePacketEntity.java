/*
 * The outer class only namespaces DataEntity, a getter and setter holder for pid, text, username,
 * avatar and uid, the two int read settings, and two amounts. No accessor checks or transforms its
 * value.
 */
package com.calbeza.forum.entity;

public class SharePacketEntity {
    public static class DataEntity {
        private int pid;
        private String text;
        private String username;
        private String avatar;
        private int uid;
        /**
         * need_read and read_time_max are ints that read 0 until set. The class applies no range
         * check to either and no consistency check between them.
         */
        private int need_read;
        private int read_time_max;
        /**
         * amt and read_amt are kept as strings, so any arithmetic on them needs parsing by the
         * caller. Whatever text was set, including null, is returned unchanged.
         */
        private String amt;
        private String read_amt;

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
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

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getNeed_read() {
            return need_read;
        }

        public void setNeed_read(int need_read) {
            this.need_read = need_read;
        }

        public int getRead_time_max() {
            return read_time_max;
        }

        public void setRead_time_max(int read_time_max) {
            this.read_time_max = read_time_max;
        }

        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public String getRead_amt() {
            return read_amt;
        }

        public void setRead_amt(String read_amt) {
            this.read_amt = read_amt;
        }
    }
}
