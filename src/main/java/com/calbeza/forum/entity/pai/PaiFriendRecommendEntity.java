/*
 * Models a reply whose data is a list of recommended users, each a flat record of profile strings
 * and int flags. As in the sibling entities, string getters return "" for null and getAvatar
 * passes the stored value through ImageUtils.relpaceJING on each call. Each record can also carry
 * a list of ad beans of type PaiFriendRecommendAdEntity.DataBean, held in topAds and reached only
 * through its own getter and setter.
 */
package com.calbeza.forum.entity.pai;

import com.calbeza.forum.util.ImageUtils;

import java.util.List;

public class PaiFriendRecommendEntity {


    /**
     * ret : 0
     * text : ok
     */

    private int ret;
    private String text;
    /**
     * The whole list is returned as stored; getData gives null when no list was set.
     */
    private List<PaiFriendRecommendData> data;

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

    public List<PaiFriendRecommendData> getData() {
        return data;
    }

    public void setData(List<PaiFriendRecommendData> data) {
        this.data = data;
    }

    public static class PaiFriendRecommendData {

        private int user_id;
        private String user_name;
        private String avatar;
        private int avatar_type;
        private String height;
        private String like_times_total;
        private String age;
        private String distance;
        // 是否喜欢过
        private int is_liked;
        // 是否有录音(1有，0没有)
        private int have_audio;

        /**
         * hot_tag and updated_at are plain ints with no range check; updated_at, as a 32-bit int,
         * holds at most 2147483647.
         */
        private int hot_tag;
        private int updated_at;
        /**
         * Ads attached to this record; null until setTopAds is called, and returned without
         * copying, so edits to the returned list change this record.
         */
        private List<PaiFriendRecommendAdEntity.DataBean> topAds;

        public void setTopAds(List<PaiFriendRecommendAdEntity.DataBean> topAds) {
            this.topAds = topAds;
        }

        public List<PaiFriendRecommendAdEntity.DataBean> getTopAds() {
            return topAds;
        }

        public int getAvatar_type() {
            return avatar_type;
        }

        public void setAvatar_type(int avatar_type) {
            this.avatar_type = avatar_type;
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
         * Null gives "" with no ImageUtils call; any other value is rewritten by
         * ImageUtils.relpaceJING each time, while setAvatar keeps the raw string.
         */
        public String getAvatar() {
            return avatar == null ? "" : ImageUtils.relpaceJING(avatar);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Kept as text, so the count is returned exactly as given rather than as a number.
         */
        public String getLike_times_total() {
            return like_times_total == null ? "" : like_times_total;
        }

        public void setLike_times_total(String like_times_total) {
            this.like_times_total = like_times_total;
        }

        public String getAge() {
            return age == null ? "" : age;
        }

        public void setAge(String age) {
            this.age = age;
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

        public int getIs_liked() {
            return is_liked;
        }

        public void setIs_liked(int is_liked) {
            this.is_liked = is_liked;
        }

        public int getHave_audio() {
            return have_audio;
        }

        public void setHave_audio(int have_audio) {
            this.have_audio = have_audio;
        }

        public int getHot_tag() {
            return hot_tag;
        }

        public void setHot_tag(int hot_tag) {
            this.hot_tag = hot_tag;
        }

        public int getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(int updated_at) {
            this.updated_at = updated_at;
        }
    }
}
