/*
 * Holds a user's gender, birthday and level inside a nested class, with plain accessors and no
 * checks.
 */
package com.calbeza.forum.entity.my;

public class ResultUserInformationEntity {
    public static class UserInformationEntity {
        /**
         * Gender is an int code with no mapping here; unset, it reads 0.
         */
        private int gender;
        private String birthday;
        /**
         * Level and its display name are separate strings, so one can change without the other.
         */
        private String level;
        private String level_name;

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }
    }
}
