/*
 * Holds the attributes of a single ad: ids and type, display text, icon, link target, timing and
 * display flags, and a list of attachments. Most getters return the field as stored. The getters
 * for name, desc, source_icon, direct, start_date and view_num turn null into an empty string.
 * getTag_text falls back to a default label, and getExpire_at unboxes the nullable expiry to 0.
 * Callers can rely on non-null values from those getters, but getButton_tip, getAd_tag_color,
 * getStore_page and getAttach may return null.
 */
package com.calbeza.forum.entity;

import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.miterix.utilslibrary.StringUtils;

import java.util.List;

public class QfAdEntity {

    private int ad_id;
    private int ad_type;
    private String name;
    private String desc;
    private String source_icon;
    private String direct;
    private int show_ad;
    private String tag_text;
    private int start_at;
    private int position;
    private List<CommonAttachEntity> attach;
    /**
     * Boxed, so an unset expiry is stored as null rather than 0. Outside the class the difference
     * disappears, because getExpire_at maps null to 0.
     */
    private Long expire_at;
    private int full_screen;
    private int time;
    private String start_date;
    private String button_tip;
    private int load_type;
    private int time_skip;
    /**
     * 是否直接跳过显示广告
     * 0:否，文章详情
     * 1:直接跳过，详情跳过展示
     * 2:首页轮播
     *
     */
    private int show_pass_type;
    /**
     * Stored as a String, not a number, so any formatting in it is kept as given. getView_num
     * returns "" when it is null.
     */
    private String view_num;
    /**
     * 1 大图 2 小图
     */
    private int adContentType;
    /**
     *  广告上面标签text_color
     */
    private String ad_tag_color;
    private String store_page;

    /**
     *  开屏广告点击区域 1：整个页面可点击 2:底部按钮可点击
     */
    private int start_ad_click_area;

    /**
     *  是否静音 1：静音 2:非静音
     */
    private int is_mute;

    public int getAd_id() {
        return ad_id;
    }

    public void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getName() {
        // Null becomes "", so callers can concatenate or display the name without a null check.
        // setName(null) is still accepted and stored.
        return (name != null ? name : "");
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return (desc != null ? desc : "");
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSource_icon() {
        return (source_icon != null ? source_icon : "");
    }

    public void setSource_icon(String source_icon) {
        this.source_icon = source_icon;
    }

    public String getDirect() {
        return (direct != null ? direct : "");
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getShow_ad() {
        return show_ad;
    }

    public void setShow_ad(int show_ad) {
        this.show_ad = show_ad;
    }

    public String getTag_text() {
        // An empty or missing tag falls back to "广告", so the label shown is never empty. Example:
        // after setTag_text(""), getTag_text() returns "广告".
        if (StringUtils.isEmpty(tag_text)) {
            return "广告";
        }
        return tag_text;
    }

    public void setTag_text(String tag_text) {
        this.tag_text = tag_text;
    }

    public int getStart_at() {
        return start_at;
    }

    public void setStart_at(int start_at) {
        this.start_at = start_at;
    }

    /**
     * Returns a primitive, so the boxed field is unboxed here; a missing value reads as 0.
     */
    public long getExpire_at() {
        return (expire_at != null ? expire_at : 0L);
    }

    public void setExpire_at(Long expire_at) {
        this.expire_at = expire_at;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<CommonAttachEntity> getAttach() {
        // Returns the stored list reference itself, so changes made by the caller show up in this
        // object. It is null until setAttach is called.
        return attach;
    }

    public void setAttach(List<CommonAttachEntity> attach) {
        this.attach = attach;
    }

    public String getStart_date() {
        return (start_date != null ? start_date : "");
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getButton_tip() {
        // Unlike most string getters here, this and the getters for ad_tag_color and store_page
        // return the field unchanged, so they can return null.
        return button_tip;
    }

    public void setButton_tip(String button_tip) {
        this.button_tip = button_tip;
    }

    public int getLoad_type() {
        return load_type;
    }

    public void setLoad_type(int load_type) {
        this.load_type = load_type;
    }

    public int getTime_skip() {
        return time_skip;
    }

    public void setTime_skip(int time_skip) {
        this.time_skip = time_skip;
    }

    public int getShow_pass_type() {
        return show_pass_type;
    }

    public void setShow_pass_type(int show_pass_type) {
        this.show_pass_type = show_pass_type;
    }

    public String getView_num() {
        return (view_num != null ? view_num : "");
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public int getAdContentType() {
        return adContentType;
    }

    public void setAdContentType(int adContentType) {
        this.adContentType = adContentType;
    }

    public String getAd_tag_color() {
        return ad_tag_color;
    }

    public void setAd_tag_color(String ad_tag_color) {
        this.ad_tag_color = ad_tag_color;
    }

    public String getStore_page() {
        return store_page;
    }

    public void setStore_page(String store_page) {
        this.store_page = store_page;
    }

    public int getStart_ad_click_area() {
        return start_ad_click_area;
    }

    public void setStart_ad_click_area(int start_ad_click_area) {
        this.start_ad_click_area = start_ad_click_area;
    }

    public int getIs_mute() {
        return is_mute;
    }

    public void setIs_mute(int is_mute) {
        this.is_mute = is_mute;
    }
}
