/*
 * Holds one chat message with the sender's uid, username and avatar, inside a nested PaiChatData;
 * the outer class has no members.
 */
package com.calbeza.forum.entity.pai;

public class PaiChatEntity {
    public static class PaiChatData {
        private String message;
        /**
         * uid is a String here, while other classes in this document hold user ids as int, so
         * convert before comparing across them.
         */
        private String uid;
        private String username;
        private String avatar;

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

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
