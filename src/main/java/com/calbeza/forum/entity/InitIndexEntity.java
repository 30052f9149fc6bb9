/*
 * Start-up settings object: a flat set of int flags and limits, strings for tokens, names, tips
 * and URLs, lists of ids, hosts and ads, and one nested WhiteDomain that wraps a list of Confirm
 * entries. There is no logic: each getter returns its field and each setter overwrites it, so
 * values change only through setters. Ints read 0, and strings, lists and nested objects read
 * null, until something sets them, so callers must treat 0 and null as the unset case.
 */
package com.calbeza.forum.entity;

import java.util.List;

public class InitIndexEntity {
    /**
     * Flags such as this one are ints, not booleans, so code compares them to numbers, and an
     * unset flag reads 0.
     */
    private int use_x5_core;
    /**
     * Null and an empty list are different states here, and nothing converts one into the other.
     */
    private List<Integer> bind_phone_types;
    private int open_national;
    private int is_admin;
    private int in_review;
    /**
     * publish_model is an int, so its mode choices are numeric codes.
     */
    private int publish_model;
    private int admin_uid;
    private int open_phone_reg;
    private int is_enterprise;
    /**
     * Counts and limits like this one are plain ints with no range check, so a negative or zero
     * value is stored as given.
     */
    private int bbs_upload_num;
    private int title_must;
    private int open_pay;
    private int is_open_rename;
    private int video_time_max;
    /**
     * Both compression rates are held as text, so any numeric use must parse them and handle null
     * or unparseable values.
     */
    private String forum_compress_rate;
    private String side_compress_rate;
    private int open_reward;
    private int follow_feed_recommend;
    private int tag_limit;
    private int create_side_need_tag;
    private int package_share_status;
    private int chat_group_create;
    /**
     * start_ad_show_again and start_ad_show_again_time are separate ints, and setting one leaves
     * the other unchanged.
     */
    private int start_ad_show_again;
    private int start_ad_show_again_time;
    /**
     * login_status is an int code, and this class defines no constants for its values.
     */
    private int login_status;
    private int open_site;
    private int open_radar;
    private int search_mode;
    /**
     * Text fields such as gold_name are stored as given; none is trimmed or checked here.
     */
    private String gold_name;
    private String default_national_prefix;
    private String default_national_country;
    private String guide_reply_tip;
    /**
     * Tokens are stored as plain strings, with no encoding or expiry handling in this class.
     */
    private String third_app_token;
    private String wap_token;
    private String today_hot_account;
    private String setting_mode;
    /**
     * default_fid is a String while admin_uid is an int, so comparing ids across the two needs a
     * conversion.
     */
    private String default_fid;
    private String default_fname;
    private String search_url;
    private String admin_username;
    private String admin_icon;
    private String admin_easemob_id;
    private String bbs_post_tip;
    private String default_feedback_direct;
    private String retrieve_password_tip;
    private String red_package_rank_url;
    private String rename_card_url;
    private String close_site_tip;
    /**
     * Stored as a bare int, and this class attaches no unit to it.
     */
    private int max_pic_size;
    /**
     * This list and the three after it are stored as given, not copied, so whoever passed a list
     * can still change what these getters return.
     */
    private List<String> hijack_hosts;
    private List<String> allow_domain;
    /**
     * share_layer_top_ad holds QfAdEntity items, the only list here made of objects rather than
     * strings or ints.
     */
    private List<QfAdEntity> share_layer_top_ad;
    private List<Integer> face_auth_types;
    private int open_one_click_login;
    private int information_is_show_call;
    /**
     * Null until set; getWhite_domain then returns that same WhiteDomain object, so edits to it
     * show here.
     */
    private WhiteDomain white_domain;

    public int getUse_x5_core() {
        // Returns the raw int, where 0 means either sent as 0 or never set, and this class cannot
        // tell the two apart.
        return use_x5_core;
    }

    public void setUse_x5_core(int use_x5_core) {
        this.use_x5_core = use_x5_core;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object's state.
     */
    public List<Integer> getBind_phone_types() {
        return bind_phone_types;
    }

    public void setBind_phone_types(List<Integer> bind_phone_types) {
        this.bind_phone_types = bind_phone_types;
    }

    public int getOpen_national() {
        return open_national;
    }

    public void setOpen_national(int open_national) {
        this.open_national = open_national;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    /**
     * in_review, like the other flags, is returned as stored, with no mapping to a boolean.
     */
    public int getIn_review() {
        return in_review;
    }

    public void setIn_review(int in_review) {
        this.in_review = in_review;
    }

    public int getPublish_model() {
        return publish_model;
    }

    public void setPublish_model(int publish_model) {
        this.publish_model = publish_model;
    }

    public int getAdmin_uid() {
        return admin_uid;
    }

    public void setAdmin_uid(int admin_uid) {
        this.admin_uid = admin_uid;
    }

    public int getOpen_phone_reg() {
        return open_phone_reg;
    }

    public void setOpen_phone_reg(int open_phone_reg) {
        this.open_phone_reg = open_phone_reg;
    }

    public int getIs_enterprise() {
        return is_enterprise;
    }

    public void setIs_enterprise(int is_enterprise) {
        this.is_enterprise = is_enterprise;
    }

    public int getBbs_upload_num() {
        return bbs_upload_num;
    }

    /**
     * Overwrites with no bounds check, and storing 0 reads back the same as never setting it.
     */
    public void setBbs_upload_num(int bbs_upload_num) {
        this.bbs_upload_num = bbs_upload_num;
    }

    public int getTitle_must() {
        return title_must;
    }

    public void setTitle_must(int title_must) {
        this.title_must = title_must;
    }

    public int getOpen_pay() {
        return open_pay;
    }

    public void setOpen_pay(int open_pay) {
        this.open_pay = open_pay;
    }

    public int getIs_open_rename() {
        return is_open_rename;
    }

    public void setIs_open_rename(int is_open_rename) {
        this.is_open_rename = is_open_rename;
    }

    public int getVideo_time_max() {
        return video_time_max;
    }

    public void setVideo_time_max(int video_time_max) {
        this.video_time_max = video_time_max;
    }

    /**
     * May return null, and Float.parseFloat throws on null, so parse only after a null check.
     */
    public String getForum_compress_rate() {
        return forum_compress_rate;
    }

    public void setForum_compress_rate(String forum_compress_rate) {
        this.forum_compress_rate = forum_compress_rate;
    }

    public String getSide_compress_rate() {
        return side_compress_rate;
    }

    public void setSide_compress_rate(String side_compress_rate) {
        this.side_compress_rate = side_compress_rate;
    }

    public int getOpen_reward() {
        return open_reward;
    }

    public void setOpen_reward(int open_reward) {
        this.open_reward = open_reward;
    }

    public int getFollow_feed_recommend() {
        return follow_feed_recommend;
    }

    public void setFollow_feed_recommend(int follow_feed_recommend) {
        this.follow_feed_recommend = follow_feed_recommend;
    }

    public int getTag_limit() {
        return tag_limit;
    }

    public void setTag_limit(int tag_limit) {
        this.tag_limit = tag_limit;
    }

    public int getCreate_side_need_tag() {
        return create_side_need_tag;
    }

    public void setCreate_side_need_tag(int create_side_need_tag) {
        this.create_side_need_tag = create_side_need_tag;
    }

    public int getPackage_share_status() {
        return package_share_status;
    }

    public void setPackage_share_status(int package_share_status) {
        this.package_share_status = package_share_status;
    }

    public int getChat_group_create() {
        return chat_group_create;
    }

    public void setChat_group_create(int chat_group_create) {
        this.chat_group_create = chat_group_create;
    }

    public int getStart_ad_show_again() {
        return start_ad_show_again;
    }

    public void setStart_ad_show_again(int start_ad_show_again) {
        this.start_ad_show_again = start_ad_show_again;
    }

    public int getStart_ad_show_again_time() {
        return start_ad_show_again_time;
    }

    public void setStart_ad_show_again_time(int start_ad_show_again_time) {
        this.start_ad_show_again_time = start_ad_show_again_time;
    }

    public int getLogin_status() {
        return login_status;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }

    public int getOpen_site() {
        return open_site;
    }

    public void setOpen_site(int open_site) {
        this.open_site = open_site;
    }

    public int getOpen_radar() {
        return open_radar;
    }

    public void setOpen_radar(int open_radar) {
        this.open_radar = open_radar;
    }

    public int getSearch_mode() {
        return search_mode;
    }

    /**
     * search_mode is an int code while search_url beside it is text, and the two are set
     * separately.
     */
    public void setSearch_mode(int search_mode) {
        this.search_mode = search_mode;
    }

    public String getGold_name() {
        return gold_name;
    }

    public void setGold_name(String gold_name) {
        this.gold_name = gold_name;
    }

    public String getDefault_national_prefix() {
        return default_national_prefix;
    }

    public void setDefault_national_prefix(String default_national_prefix) {
        this.default_national_prefix = default_national_prefix;
    }

    public String getDefault_national_country() {
        return default_national_country;
    }

    public void setDefault_national_country(String default_national_country) {
        this.default_national_country = default_national_country;
    }

    public String getGuide_reply_tip() {
        return guide_reply_tip;
    }

    public void setGuide_reply_tip(String guide_reply_tip) {
        this.guide_reply_tip = guide_reply_tip;
    }

    public String getThird_app_token() {
        return third_app_token;
    }

    public void setThird_app_token(String third_app_token) {
        this.third_app_token = third_app_token;
    }

    /**
     * Returns the token as stored, or null until it is set.
     */
    public String getWap_token() {
        return wap_token;
    }

    public void setWap_token(String wap_token) {
        this.wap_token = wap_token;
    }

    public String getToday_hot_account() {
        return today_hot_account;
    }

    public void setToday_hot_account(String today_hot_account) {
        this.today_hot_account = today_hot_account;
    }

    public String getSetting_mode() {
        return setting_mode;
    }

    public void setSetting_mode(String setting_mode) {
        this.setting_mode = setting_mode;
    }

    /**
     * Returns the id as text; it can be null even when default_fname is set, because the two
     * setters are independent.
     */
    public String getDefault_fid() {
        return default_fid;
    }

    public void setDefault_fid(String default_fid) {
        this.default_fid = default_fid;
    }

    public String getDefault_fname() {
        return default_fname;
    }

    public void setDefault_fname(String default_fname) {
        this.default_fname = default_fname;
    }

    public String getSearch_url() {
        return search_url;
    }

    public void setSearch_url(String search_url) {
        this.search_url = search_url;
    }

    public String getAdmin_username() {
        return admin_username;
    }

    public void setAdmin_username(String admin_username) {
        this.admin_username = admin_username;
    }

    public String getAdmin_icon() {
        return admin_icon;
    }

    public void setAdmin_icon(String admin_icon) {
        this.admin_icon = admin_icon;
    }

    public String getAdmin_easemob_id() {
        return admin_easemob_id;
    }

    public void setAdmin_easemob_id(String admin_easemob_id) {
        this.admin_easemob_id = admin_easemob_id;
    }

    public String getBbs_post_tip() {
        return bbs_post_tip;
    }

    public void setBbs_post_tip(String bbs_post_tip) {
        this.bbs_post_tip = bbs_post_tip;
    }

    public String getDefault_feedback_direct() {
        return default_feedback_direct;
    }

    public void setDefault_feedback_direct(String default_feedback_direct) {
        this.default_feedback_direct = default_feedback_direct;
    }

    public String getRetrieve_password_tip() {
        return retrieve_password_tip;
    }

    public void setRetrieve_password_tip(String retrieve_password_tip) {
        this.retrieve_password_tip = retrieve_password_tip;
    }

    /**
     * URLs such as red_package_rank_url are plain strings and are not parsed or validated here.
     */
    public String getRed_package_rank_url() {
        return red_package_rank_url;
    }

    public void setRed_package_rank_url(String red_package_rank_url) {
        this.red_package_rank_url = red_package_rank_url;
    }

    public String getRename_card_url() {
        return rename_card_url;
    }

    public void setRename_card_url(String rename_card_url) {
        this.rename_card_url = rename_card_url;
    }

    public String getClose_site_tip() {
        return close_site_tip;
    }

    public void setClose_site_tip(String close_site_tip) {
        this.close_site_tip = close_site_tip;
    }

    public int getMax_pic_size() {
        return max_pic_size;
    }

    public void setMax_pic_size(int max_pic_size) {
        this.max_pic_size = max_pic_size;
    }

    /**
     * Returns the live list or null, so iterate over it only after a null check.
     */
    public List<String> getHijack_hosts() {
        return hijack_hosts;
    }

    /**
     * Replaces the whole list reference, with no merge into the previous list.
     */
    public void setHijack_hosts(List<String> hijack_hosts) {
        this.hijack_hosts = hijack_hosts;
    }

    public List<String> getAllow_domain() {
        return allow_domain;
    }

    /**
     * allow_domain and hijack_hosts are separate lists, and setting one leaves the other as it
     * was.
     */
    public void setAllow_domain(List<String> allow_domain) {
        this.allow_domain = allow_domain;
    }

    /**
     * The QfAdEntity elements are held by reference, so changing one changes what this entity
     * holds.
     */
    public List<QfAdEntity> getShare_layer_top_ad() {
        return share_layer_top_ad;
    }

    public void setShare_layer_top_ad(List<QfAdEntity> share_layer_top_ad) {
        this.share_layer_top_ad = share_layer_top_ad;
    }

    /**
     * A list of Integer, so elements unbox to int, and a null element throws when it is unboxed.
     */
    public List<Integer> getFace_auth_types() {
        return face_auth_types;
    }

    /**
     * Stores the reference itself, and passing null clears the list.
     */
    public void setFace_auth_types(List<Integer> face_auth_types) {
        this.face_auth_types = face_auth_types;
    }

    /**
     * open_one_click_login is read as an int, and the class enforces no set of allowed values.
     */
    public int getOpen_one_click_login() {
        return open_one_click_login;
    }

    public void setOpen_one_click_login(int open_one_click_login) {
        this.open_one_click_login = open_one_click_login;
    }

    public int getInformation_is_show_call() {
        return information_is_show_call;
    }

    public void setInformation_is_show_call(int information_is_show_call) {
        this.information_is_show_call = information_is_show_call;
    }

    /**
     * Null until set, so callers must check it before reaching getConfirm.
     */
    public WhiteDomain getWhite_domain() {
        return white_domain;
    }

    /**
     * Stores the given WhiteDomain by reference, so later changes to it show through the getter.
     */
    public void setWhite_domain(WhiteDomain white_domain) {
        this.white_domain = white_domain;
    }

    /**
     * Static nested holder for one list of Confirm entries; it can exist without an
     * InitIndexEntity.
     */
    public static class WhiteDomain {
        private List<Confirm> confirm;

        /**
         * Returns the list itself, or null when unset.
         */
        public List<Confirm> getConfirm() {
            return confirm;
        }

        /**
         * Replaces the list; null is accepted and read back as null.
         */
        public void setConfirm(List<Confirm> confirm) {
            this.confirm = confirm;
        }

        /**
         * Three strings, domain, name and content, each null until set; this class does no
         * matching of domains.
         */
        public static class Confirm {
            private String domain;
            private String name;
            private String content;

            public String getDomain() {
                return domain;
            }

            public void setDomain(String domain) {
                this.domain = domain;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Null until set, and nothing here links this content to the entry's domain or name.
             */
            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
