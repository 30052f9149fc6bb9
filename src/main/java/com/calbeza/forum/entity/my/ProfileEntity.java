/*
 * Describes a user's profile data inside the nested DataEntity: a done flag, a percentage as text,
 * a url, a ButtonInfo, a list of AuthPersonListEntity, a list of ProfileInfo rows and two ints.
 * ButtonInfo and ProfileInfo are nested holders of display text, url, type and color. DataEntity
 * only references them and never builds them itself. The outer ProfileEntity has no fields.
 */
package com.calbeza.forum.entity.my;

import java.util.List;

public class ProfileEntity {
    public static class DataEntity {
        /**
         * profile_done is an int and profile_percent is a String. They are set separately, so
         * nothing forces the flag and the percentage text to agree.
         */
        private int profile_done;
        private String profile_percent;
        private String profile_url;
        /**
         * Unlike the snake_case fields beside it, this field is named buttonInfo, which matters to
         * any code that maps fields by name.
         */
        private ButtonInfo buttonInfo;
        /**
         * list holds AuthPersonListEntity items and is null until setList runs.
         */
        private List<AuthPersonListEntity> list;
        private List<ProfileInfo> profile_info;
        private int is_enterprise;
        /**
         * face_auth_status is an int here, separate from the status in FaceAuthResultEntity, and
         * nothing updates one from the other.
         */
        private int face_auth_status;

        public int getProfile_done() {
            return profile_done;
        }

        public void setProfile_done(int profile_done) {
            this.profile_done = profile_done;
        }

        public String getProfile_percent() {
            return profile_percent;
        }

        public void setProfile_percent(String profile_percent) {
            this.profile_percent = profile_percent;
        }

        public String getProfile_url() {
            return profile_url;
        }

        public void setProfile_url(String profile_url) {
            this.profile_url = profile_url;
        }

        public ButtonInfo getButtonInfo() {
            return buttonInfo;
        }

        public void setButtonInfo(ButtonInfo buttonInfo) {
            this.buttonInfo = buttonInfo;
        }

        public List<AuthPersonListEntity> getList() {
            return list;
        }

        public void setList(List<AuthPersonListEntity> list) {
            this.list = list;
        }

        public List<ProfileInfo> getProfile_info() {
            return profile_info;
        }

        public void setProfile_info(List<ProfileInfo> profile_info) {
            this.profile_info = profile_info;
        }

        public int getIs_enterprise() {
            return is_enterprise;
        }

        public void setIs_enterprise(int is_enterprise) {
            this.is_enterprise = is_enterprise;
        }

        public int getFace_auth_status() {
            return face_auth_status;
        }

        public void setFace_auth_status(int face_auth_status) {
            this.face_auth_status = face_auth_status;
        }

        /**
         * ButtonInfo holds an int type plus a url, a text and a color as Strings. The color is
         * stored as text and never parsed here.
         */
        public static class ButtonInfo {
            private int type;
            private String url;
            private String txt;
            private String color;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTxt() {
                return txt;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }

        /**
         * ProfileInfo is one row of name, text and color Strings, each null until set.
         */
        public static class ProfileInfo {
            private String name;
            private String text;
            private String color;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }
    }
}
