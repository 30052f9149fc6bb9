/*
 * The outer class carries no state; each entry is a static nested BadMan holding avatar, nickname,
 * user_id, hx_id and a remove flag.
 */
package com.calbeza.forum.entity.my;

public class BlackListEntity {
    public static class BadMan {
        private String avatar;
        private String nickname;
        /**
         * The only boolean here; it defaults to false and changes only through setRemove, so it
         * can mark an entry without touching its identifiers.
         */
        private boolean remove;
        /**
         * user_id is an int and hx_id a string; they are set separately and nothing keeps them
         * consistent.
         */
        private int user_id;
        private String hx_id;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public boolean isRemove() {
            return remove;
        }

        public void setRemove(boolean remove) {
            this.remove = remove;
        }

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
    }
}
