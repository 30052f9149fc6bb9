/*
 * Models the reply for a paged list of users: a result code, a message text and one data block
 * holding int flags, a paging marker and the list itself. String getters return "" for null.
 * getUser_avatar also passes the stored path through ImageUtils.relpaceJING on every call, so what
 * it returns can differ from what was set.
 */
package com.calbeza.forum.entity.pai;

import com.calbeza.forum.util.ImageUtils;

import java.util.List;

public class PaiFriendMeetEntity {

    /**
     * ret : 0
     * text : ok
     */

    private int ret;
    private String text;
    /**
     * Null until set; unlike the strings, getData does no defaulting.
     */
    private PaiFriendMeetData data;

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

    public PaiFriendMeetData getData() {
        return data;
    }

    public void setData(PaiFriendMeetData data) {
        this.data = data;
    }

    public static class PaiFriendMeetData {
        /**
         * meet_allow : 1    能否发起约见
         * have_more : 1     还有更多
         * last_time : 1494245830  最后一条的时间戳
         */
        private int meet_allow;
        /**
         * is_full has no range check here; like the other int flags it reads 0 until set.
         */
        private int is_full;
        private int have_more;
        /**
         * Held as a 32-bit int: the sample 1494245830 fits under the 2147483647 limit, but any
         * larger second count cannot be stored in this field.
         */
        private int last_time;
        private int show_meet_vip_direct;
        /**
         * Returned as stored, with no copy or empty default, so getList can yield null and changes
         * made through the returned list change this object.
         */
        private List<PaiFriendMeetList> list;

        public int getShow_meet_vip_direct() {
            return show_meet_vip_direct;
        }

        public void setShow_meet_vip_direct(int show_meet_vip_direct) {
            this.show_meet_vip_direct = show_meet_vip_direct;
        }

        public int getMeet_allow() {
            return meet_allow;
        }

        public void setMeet_allow(int meet_allow) {
            this.meet_allow = meet_allow;
        }

        public int getIs_full() {
            return is_full;
        }

        public void setIs_full(int is_full) {
            this.is_full = is_full;
        }

        public int getHave_more() {
            return have_more;
        }

        public void setHave_more(int have_more) {
            this.have_more = have_more;
        }

        public int getLast_time() {
            return last_time;
        }

        public void setLast_time(int last_time) {
            this.last_time = last_time;
        }

        public List<PaiFriendMeetList> getList() {
            return list;
        }

        public void setList(List<PaiFriendMeetList> list) {
            this.list = list;
        }

        /**
         * One user entry in the list; its strings read as "" when null, while user_id and
         * user_avatar_type read 0 until set.
         */
        public static class PaiFriendMeetList {
            private String user_avatar;
            private int user_id;
            private String user_name;
            private String age;
            private String height;
            private String distance;
            private int user_avatar_type;
            private String constellation;
            /**
             * Kept as text, so the count comes back exactly as given rather than as a number.
             */
            private String like_times_total;

            public int getUser_avatar_type() {
                return user_avatar_type;
            }

            public void setUser_avatar_type(int user_avatar_type) {
                this.user_avatar_type = user_avatar_type;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUser_name() {
                return user_name == null ? "" : user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            /**
             * A null path gives "" without calling ImageUtils; any other value goes through
             * ImageUtils.relpaceJING on each call, while setUser_avatar stores the raw value.
             */
            public String getUser_avatar() {
                return user_avatar == null ? "" : ImageUtils.relpaceJING(user_avatar);
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public String getAge() {
                return age == null ? "" : age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getLike_times_total() {
                return like_times_total == null ? "" : like_times_total;
            }

            public void setLike_times_total(String like_times_total) {
                this.like_times_total = like_times_total;
            }

            public String getHeight() {
                return height == null ? "" : height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getDistance() {
                return distance == null ? "" : distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getConstellation() {
                return constellation == null ? "" : constellation;
            }

            public void setConstellation(String constellation) {
                this.constellation = constellation;
            }
        }
    }
}
