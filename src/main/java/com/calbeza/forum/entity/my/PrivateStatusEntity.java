/*
 * Carries a group of int settings and one url String inside the nested Data class, while the outer
 * class holds no fields. Each int reads 0 until its setter is called. None of the setters validate
 * their input, so any code value is stored as given.
 */
package com.calbeza.forum.entity.my;

public class PrivateStatusEntity {
    public static class Data {
        private int admin_need_vip;
        /**
         * user_list_who and user_list_how_long are two separate ints, and nothing here keeps them
         * in step.
         */
        private int user_list_who;
        private int user_list_how_long;
        private int video_download;
        /**
         * join_status_me, privacy_status and admin_need_vip also appear with the same names in
         * MakeFriendsData. The two classes share no code, so each copy is filled on its own.
         */
        private int join_status_me;
        private int privacy_status;
        /**
         * chat_privacy_status is kept apart from privacy_status, so setting one leaves the other
         * untouched.
         */
        private int chat_privacy_status;
        /**
         * is_enterprise also appears in ProfileEntity.DataEntity as an independent field.
         */
        private int is_enterprise;
        private int show_meet_vip_direct;
        /**
         * delete_user_custom, delete_user_url and delete_user_mobile are three independent fields:
         * two ints and a String that stays null until set.
         */
        private int delete_user_custom;
        private String delete_user_url;
        private int delete_user_mobile;

        public int getAdmin_need_vip() {
            return admin_need_vip;
        }

        public void setAdmin_need_vip(int admin_need_vip) {
            this.admin_need_vip = admin_need_vip;
        }

        public int getUser_list_who() {
            return user_list_who;
        }

        public void setUser_list_who(int user_list_who) {
            this.user_list_who = user_list_who;
        }

        public int getUser_list_how_long() {
            return user_list_how_long;
        }

        public void setUser_list_how_long(int user_list_how_long) {
            this.user_list_how_long = user_list_how_long;
        }

        public int getVideo_download() {
            return video_download;
        }

        public void setVideo_download(int video_download) {
            this.video_download = video_download;
        }

        public int getJoin_status_me() {
            return join_status_me;
        }

        public void setJoin_status_me(int join_status_me) {
            this.join_status_me = join_status_me;
        }

        public int getPrivacy_status() {
            return privacy_status;
        }

        public void setPrivacy_status(int privacy_status) {
            this.privacy_status = privacy_status;
        }

        public int getChat_privacy_status() {
            return chat_privacy_status;
        }

        public void setChat_privacy_status(int chat_privacy_status) {
            this.chat_privacy_status = chat_privacy_status;
        }

        public int getIs_enterprise() {
            return is_enterprise;
        }

        public void setIs_enterprise(int is_enterprise) {
            this.is_enterprise = is_enterprise;
        }

        public int getShow_meet_vip_direct() {
            return show_meet_vip_direct;
        }

        public void setShow_meet_vip_direct(int show_meet_vip_direct) {
            this.show_meet_vip_direct = show_meet_vip_direct;
        }

        public int getDelete_user_custom() {
            return delete_user_custom;
        }

        public void setDelete_user_custom(int delete_user_custom) {
            this.delete_user_custom = delete_user_custom;
        }

        public String getDelete_user_url() {
            return delete_user_url;
        }

        public void setDelete_user_url(String delete_user_url) {
            this.delete_user_url = delete_user_url;
        }

        public int getDelete_user_mobile() {
            return delete_user_mobile;
        }

        public void setDelete_user_mobile(int delete_user_mobile) {
            this.delete_user_mobile = delete_user_mobile;
        }
    }
}
