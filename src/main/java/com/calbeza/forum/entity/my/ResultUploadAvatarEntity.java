/*
 * Holds the result of an avatar upload: the avatar string and an int verification flag, inside a
 * nested class; the outer class has no members.
 */
package com.calbeza.forum.entity.my;

public class ResultUploadAvatarEntity {
    public static class AvatarEntity {
        private String avatar;
        private int is_avatar_verify;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getIs_avatar_verify() {
            return is_avatar_verify;
        }

        public void setIs_avatar_verify(int is_avatar_verify) {
            this.is_avatar_verify = is_avatar_verify;
        }
    }
}
