/*
 * The outer class only namespaces DataEntity, which holds an avatar, a username and an int uid
 * through plain getters and setters, with no checks. uid reads 0 until set.
 */
package com.calbeza.forum.entity.chat;

public class EnterServiceListEntity {
    public static class DataEntity {
        private String avatar;
        private String username;
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
