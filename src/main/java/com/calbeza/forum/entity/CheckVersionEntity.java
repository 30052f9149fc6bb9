/*
 * The outer class has no members and only scopes VersionInfoEntity, which holds a url, content
 * text, a version name, an int reminder frequency and a force-upgrade value kept as text.
 */
package com.calbeza.forum.entity;

public class CheckVersionEntity {
    /**
     * Static, so instances exist without an outer CheckVersionEntity.
     */
    public static class VersionInfoEntity {
        private String url;
        private String content;
        private String version_name;
        private int reminder_frequency;
        /**
         * Kept as a String, so any on/off reading of it must parse text, and it is null when
         * unset.
         */
        private String force_upgrade_reminder;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getVersion_name() {
            return version_name;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }

        public int getReminder_frequency() {
            return reminder_frequency;
        }

        public void setReminder_frequency(int reminder_frequency) {
            this.reminder_frequency = reminder_frequency;
        }

        public String getForce_upgrade_reminder() {
            return force_upgrade_reminder;
        }

        public void setForce_upgrade_reminder(String force_upgrade_reminder) {
            this.force_upgrade_reminder = force_upgrade_reminder;
        }
    }
}
