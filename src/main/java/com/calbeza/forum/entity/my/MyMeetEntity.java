/*
 * Describes one entry of a meet list as a mutable bean nested inside MyMeetEntity, whose outer
 * class has no fields of its own. Each entry carries display data (avatar, badges, name, distance,
 * age and height) plus tags and a user_id.
 */
package com.calbeza.forum.entity.my;

import java.util.List;

public class MyMeetEntity {
    public static class MyMeetList {
        private String avatar;
        /**
         * badges is a list of Strings stored by reference, and it is null until setBadges runs.
         */
        private List<String> badges;
        private String user_name;
        private String distance;
        /**
         * age is a String while height is an int, so the two need different handling when compared
         * or formatted.
         */
        private String age;
        private int height;
        /**
         * tags is a single UserTagEntity, not a list.
         */
        private UserTagEntity tags;
        /**
         * user_id defaults to 0 when it is never set.
         */
        private int user_id;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public List<String> getBadges() {
            return badges;
        }

        public void setBadges(List<String> badges) {
            this.badges = badges;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public UserTagEntity getTags() {
            return tags;
        }

        public void setTags(UserTagEntity tags) {
            this.tags = tags;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
