/*
 * Holds details of a forum thread as plain fields with getters and setters. These cover forum,
 * thread and target user ids, reply and page counts, share link data, package id and status, a
 * TaskReplyInfo, a WxParams, an edit link, the author and float-frame settings. Every private
 * field has both a getter and a setter. package_open and the three float-frame fields are public,
 * and the float-frame fields also have accessors that read and write the same field.
 */
package com.calbeza.forum.entity.forum;

import com.calbeza.forum.entity.WxParams;

public class Params {
    /**
     * The only field without accessors, so callers read and write it directly.
     */
    public int package_open;
    /**
     * Int fields never set read as 0 and reference fields as null, so the getters return those
     * defaults.
     */
    private int fid;
    private int tid;
    private int touid;
    private int totalReplies;
    private int is_anonymous;
    private int package_id;
    private int package_status;
    private TaskReplyInfo task_reply_info;//赚取代金劵信息

    private String threadTitle;
    private int isping;
    private int isfavor;
    private int pingnum;
    private int replies;
    private int totalpages;
    private int is_can_del;
    private int is_delete;

    private String sharelink;
    private String shareimg;
    private String sharecontent;
    private String direct;
    private WxParams WxMiniProgram;//微信小程序参数
    private String allow_edit_url;//编辑链接
    private String author;
    /**
     * Public and also wrapped by accessors below, so direct access and the getter and setter see
     * the same value.
     */
    public int show_float_frame;
    public String float_frame_icon;
    public String float_frame_direct;

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(int is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    /**
     * Returns the held TaskReplyInfo object itself, so changes made to it show through this
     * Params.
     */
    public TaskReplyInfo getTask_reply_info() {
        return task_reply_info;
    }

    public void setTask_reply_info(TaskReplyInfo task_reply_info) {
        this.task_reply_info = task_reply_info;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getFid() {
        return this.fid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getTid() {
        return this.tid;
    }

    public void setTouid(int touid) {
        this.touid = touid;
    }

    public int getTouid() {
        return this.touid;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    public String getThreadTitle() {
        return this.threadTitle;
    }

    public void setIsping(int isping) {
        this.isping = isping;
    }

    public int getIsping() {
        return this.isping;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public int getIsfavor() {
        return this.isfavor;
    }

    public void setIs_can_del(int is_can_del) {
        this.is_can_del = is_can_del;
    }

    public int getIs_can_del() {
        return this.is_can_del;
    }

    public void setSharelink(String sharelink) {
        this.sharelink = sharelink;
    }

    public String getSharelink() {
        return this.sharelink;
    }

    public void setShareimg(String shareimg) {
        this.shareimg = shareimg;
    }

    public String getShareimg() {
        return this.shareimg;
    }

    public void setSharecontent(String sharecontent) {
        this.sharecontent = sharecontent;
    }

    public String getSharecontent() {
        return this.sharecontent;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public int getReplies() {
        return this.replies;
    }

    public void setTotalpages(int totalpages) {
        this.totalpages = totalpages;
    }

    public int getTotalpages() {
        return this.totalpages;
    }

    public void setPingnum(int pingnum) {
        this.pingnum = pingnum;
    }

    public int getPingnum() {
        return this.pingnum;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getPackage_id() {
        return package_id;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }

    public int getPackage_status() {
        return package_status;
    }

    public void setPackage_status(int package_status) {
        this.package_status = package_status;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getAllow_edit_url() {
        return allow_edit_url;
    }

    public void setAllow_edit_url(String allow_edit_url) {
        this.allow_edit_url = allow_edit_url;
    }

    /**
     * Returns the stored WxParams reference directly, or null until it is set.
     */
    public WxParams getWxMiniProgram() {
        return WxMiniProgram;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the plain
     * assignment reaches the field without this.
     */
    public void setWxMiniProgram(WxParams wxMiniProgram) {
        WxMiniProgram = wxMiniProgram;
    }

    public int getTotalReplies() {
        return totalReplies;
    }

    public void setTotalReplies(int totalReplies) {
        this.totalReplies = totalReplies;
    }

    public int getShow_float_frame() {
        return show_float_frame;
    }

    public void setShow_float_frame(int show_float_frame) {
        this.show_float_frame = show_float_frame;
    }

    public String getFloat_frame_icon() {
        return float_frame_icon;
    }

    public void setFloat_frame_icon(String float_frame_icon) {
        this.float_frame_icon = float_frame_icon;
    }

    public String getFloat_frame_direct() {
        return float_frame_direct;
    }

    public void setFloat_frame_direct(String float_frame_direct) {
        this.float_frame_direct = float_frame_direct;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
