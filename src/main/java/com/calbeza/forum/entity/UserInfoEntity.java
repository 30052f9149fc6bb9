/*
 * Holds a user's account flags, tokens, ban status, video length limit and publishing limits, each
 * reached through a plain getter and setter with no validation. Unset int fields read as 0, the
 * boolean as false, and strings and nested objects as null. The inner FaceAuthLimitEntity carries
 * per-action settings for posting and commenting. NullUserInfoEntity is an empty subclass whose
 * values all stay at these defaults.
 */
package com.calbeza.forum.entity;

/**
 * 用户信息
 */
public class UserInfoEntity {

    private int is_enterprise;
    private int is_admin;
    /**
     * A boolean, unlike the int flags beside it. Its getter is getIs_service rather than the isX
     * form.
     */
    private boolean is_service;
    private int is_join_meet;
    private String third_app_token;//移动端第三方登录token
    private String wapToken;
    private int login_status;
    private String forbid_reason;
    private int is_forbid;
    /**
     * Defaults to 0 when never set, so a reader cannot tell "no limit given" from an explicit 0.
     */
    private int video_time_max;// 视频时长限制

    // 发布限制
    private FaceAuthLimitEntity face_auth_limit;
    private PhoneLimitEntity phone_limit;

    public void setFace_auth_limit(FaceAuthLimitEntity face_auth_limit) {
        this.face_auth_limit = face_auth_limit;
    }

    public FaceAuthLimitEntity getFace_auth_limit() {
        return face_auth_limit;
    }

    public void setThird_app_token(String third_app_token) {
        this.third_app_token = third_app_token;
    }

    public String getThird_app_token() {
        return third_app_token;
    }

    public void setWapToken(String wapToken) {
        this.wapToken = wapToken;
    }

    public String getWapToken() {
        return wapToken;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_forbid(int is_forbid) {
        this.is_forbid = is_forbid;
    }

    public int getIs_forbid() {
        return is_forbid;
    }

    public void setForbid_reason(String forbid_reason) {
        this.forbid_reason = forbid_reason;
    }

    public String getForbid_reason() {
        return forbid_reason;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_service(boolean is_service) {
        this.is_service = is_service;
    }

    public boolean getIs_service() {
        return is_service;
    }

    public void setIs_enterprise(int is_enterprise) {
        this.is_enterprise = is_enterprise;
    }

    public int getIs_enterprise() {
        return is_enterprise;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }

    public int getLogin_status() {
        return login_status;
    }

    public void setVideo_time_max(int video_time_max) {
        this.video_time_max = video_time_max;
    }

    public int getVideo_time_max() {
        return video_time_max;
    }

    public void setPhone_limit(PhoneLimitEntity phone_limit) {
        this.phone_limit = phone_limit;
    }

    public PhoneLimitEntity getPhone_limit() {
        return phone_limit;
    }

    /**
     * An inner (non-static) class, so creating one directly needs an enclosing UserInfoEntity
     * instance.
     */
    public class FaceAuthLimitEntity {
        /**
         *   "face_auth_limit"
         * 		"post" = 1 需实名
         * 		"post_side" = ** 生物验证开关是否开启 1.开启 2.关闭
         * 		"comment" = ** 需实名
         */
        private int comment;
        private int post;
        private int post_side;

        public void setPost_side(int post_side) {
            this.post_side = post_side;
        }

        public int getPost_side() {
            return post_side;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public int getComment() {
            return comment;
        }

        public void setPost(int post) {
            this.post = post;
        }

        public int getPost() {
            return post;
        }
    }

    /**
     * Adds no members and inherits every field at its default (0, false or null). Code can tell it
     * apart from a real user only by its type, for example with instanceof.
     */
    public static class NullUserInfoEntity extends UserInfoEntity {

    }
}
