/*
 * Holds one reply's content, creation time, isMock flag and id, plus the author's avatar,
 * nickname, gender and user id. These sit nested two levels deep in RepliesEntity; the outer
 * classes have no other members.
 */
package com.calbeza.forum.entity.pai;

public class PaiDetailsEntity {
    public static class DataEntity {
        public static class RepliesEntity {
            private String content;
            /**
             * created_at is a string, so ordering replies by time needs parsing first.
             */
            private String created_at;
            /**
             * isMock is an int flag, not a boolean; unset, it reads 0.
             */
            private int isMock;
            private int id;
            private String avatar;
            private String nickname;
            private int gender;
            private int user_id;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setIsMock(int isMock) {
                this.isMock = isMock;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }
}
