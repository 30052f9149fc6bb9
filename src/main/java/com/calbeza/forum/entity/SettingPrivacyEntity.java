/*
 * The outer class only wraps the nested Data, which carries a single is_success boolean that reads
 * false until set.
 */
package com.calbeza.forum.entity;

public class SettingPrivacyEntity {
    public static class Data {
        private boolean is_success;

        public boolean isIs_success() {
            return is_success;
        }

        public void setIs_success(boolean is_success) {
            this.is_success = is_success;
        }
    }
}
