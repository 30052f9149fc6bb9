/*
 * Models one server reply as a result code, a message text and a single nested user record, with
 * fields named in the reply's snake_case style. String getters in both classes turn a null field
 * into "", so display code never gets null from them, while int fields stay 0 until set. The
 * nested record is reached through getData, which returns null when no record was set.
 */
package com.calbeza.forum.entity.pai;

public class PaiFriendChooseEntity {

    /**
     * ret : 0    成功
     * text : ok
     */
    private int ret;
    private String text;
    /**
     * Not defaulted like the strings: callers must check getData for null before reading the
     * record.
     */
    private PaiFriendChooseData data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public PaiFriendChooseData getData() {
        return data;
    }

    public void setData(PaiFriendChooseData data) {
        this.data = data;
    }

    /**
     * Per-user record; height, age and distance are plain strings, so any unit or formatting comes
     * inside the text and is returned as is.
     */
    public static class PaiFriendChooseData {
        /**
         * like_yet : 0    是否喜欢过 0:否 1:是
         */
        private int uid;
        private String user_icon;
        private String like_name;
        private String height;
        private String age;
        private String distance;
        /**
         * These flags are plain ints with no range check here; each reads 0 until its setter is
         * called.
         */
        private int is_join;
        private int is_like_both;
        private int like_yet;

        public int getLike_yet() {
            return like_yet;
        }

        public void setLike_yet(int like_yet) {
            this.like_yet = like_yet;
        }

        public String getLike_name() {
            return like_name == null ? "" : like_name;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setLike_name(String like_name) {
            this.like_name = like_name;
        }

        public int getIs_join() {
            return is_join;
        }

        public void setIs_join(int is_join) {
            this.is_join = is_join;
        }

        public String getAge() {
            return age == null ? "" : age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getDistance() {
            return distance == null ? "" : distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getHeight() {
            return height == null ? "" : height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getUser_icon() {
            return user_icon == null ? "" : user_icon;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }

        public int getIs_like_both() {
            return is_like_both;
        }

        public void setIs_like_both(int is_like_both) {
            this.is_like_both = is_like_both;
        }
    }
}
