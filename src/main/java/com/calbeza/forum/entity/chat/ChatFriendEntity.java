/*
 * The outer class only namespaces ChatFriendData, a holder that pairs an entry id with a user's
 * id, icon and name, plus a content string and a created_at string. Accessors pass values through
 * unchanged.
 */
package com.calbeza.forum.entity.chat;

public class ChatFriendEntity {
    public static class ChatFriendData {
        private int id;
        private String user_icon;
        private String user_name;
        private String content;
        /**
         * created_at is kept as a string; no parsing or formatting happens here, so any date
         * handling falls to the caller.
         */
        private String created_at;
        /**
         * id and user_id are separate ints that nothing in the class ties together; both read 0
         * until set.
         */
        private int user_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
