/*
 * Carries the values a share action needs, built through one of five constructors that each fill a
 * different subset of fields, leaving the rest at Java defaults of null, 0 or false. link, tid,
 * from, shareWord, fid, headForumInfo and several flags have getters only, so they are fixed by
 * whichever constructor ran. The report fields, tTitle, pid, isCollect, authorId, viewMaster,
 * orderDesc and the video fields can still change later through setters. Because the class is
 * Serializable, a non-null headForumInfo must itself be Serializable for the whole object to
 * serialize.
 */
package com.calbeza.forum.entity.webview;

import com.calbeza.forum.entity.infoflowmodule.InfoFlowForumExtEntity;

import java.io.Serializable;

public class LocalShareEntity implements Serializable {
    private String tTitle;
    /**
     * reportBelongId, reportType and reportUid are never set by any constructor, so they read 0
     * until their setters run.
     */
    private int reportBelongId;
    private int reportType;
    private int reportUid;
    private String link;
    private int from;
    private String tid;
    private String shareWord;
    private int authorId;
    private int redPacketStatus;
    private int pid;
    private int isCollect;
    private InfoFlowForumExtEntity headForumInfo;
    private String remarkName;
    private String otherName;
    private boolean intoBlackList;
    private boolean viewMaster;
    private boolean orderDesc;
    private String allowEditUrl;
    private int videoAllow;
    private String videoUrl;
    private int fid;
    private boolean fromSourceByAllPlat;
    private int childPlatIndex;

    /**
     * Minimal form holding only a link and share text, so tid is null and from, pid, isCollect and
     * fid are all 0.
     */
    public LocalShareEntity(String link, String shareWord) {
        this.link = link;
        this.shareWord = shareWord;
    }

    /**
     * The only constructor that sets intoBlackList, remarkName and otherName, which have no
     * setters, so other instances always read false, null and null for them.
     */
    public LocalShareEntity(String link, int from, String tid, boolean intoBlackList, String remarkName, String otherName, InfoFlowForumExtEntity headForumInfo) {
        this.link = link;
        this.from = from;
        this.tid = tid;
        this.intoBlackList = intoBlackList;
        this.remarkName = remarkName;
        this.otherName = otherName;
        this.headForumInfo = headForumInfo;
    }

    /**
     * Starts with tid and then link, the reverse of the link-first constructors; both are String,
     * so swapping them still compiles and silently stores each value in the wrong field.
     */
    public LocalShareEntity(String tid, String link, int from, int pid, int redPacketStatus, int isCollect, InfoFlowForumExtEntity headForumInfo) {
        this.tid = tid;
        this.link = link;
        this.from = from;
        this.pid = pid;
        this.redPacketStatus = redPacketStatus;
        this.isCollect = isCollect;
        this.headForumInfo = headForumInfo;
    }

    /**
     * The only constructor that sets fromSourceByAllPlat and childPlatIndex, which have no
     * setters; pid and redPacketStatus stay 0 here.
     */
    public LocalShareEntity(String tid, String link, int from, int isCollect, boolean fromSourceByAllPlat, int childPlatIndex, InfoFlowForumExtEntity headForumInfo) {
        this.tid = tid;
        this.link = link;
        this.from = from;
        this.isCollect = isCollect;
        this.fromSourceByAllPlat = fromSourceByAllPlat;
        this.childPlatIndex = childPlatIndex;
        this.headForumInfo = headForumInfo;
    }

    /**
     * Fullest form and the only one that sets fid and allowEditUrl, which have no setters, so an
     * instance built any other way reads fid 0 and a null allowEditUrl.
     */
    public LocalShareEntity(String tid, String link, int from, int fid, int pid, int redPacketStatus, String allowEditUrl, int isCollect, int authorId, boolean viewMaster, boolean orderDesc, InfoFlowForumExtEntity headForumInfo) {
        this.tid = tid;
        this.link = link;
        this.from = from;
        this.fid = fid;
        this.pid = pid;
        this.redPacketStatus = redPacketStatus;
        this.allowEditUrl = allowEditUrl;
        this.isCollect = isCollect;
        this.authorId = authorId;
        this.viewMaster = viewMaster;
        this.orderDesc = orderDesc;
        this.headForumInfo = headForumInfo;
    }

    /**
     * tTitle is filled only by settTitle, so it stays null after any constructor.
     */
    public String gettTitle() {
        return tTitle;
    }

    public void settTitle(String tTitle) {
        this.tTitle = tTitle;
    }

    public int getReportBelongId() {
        return reportBelongId;
    }

    public void setReportBelongId(int reportBelongId) {
        this.reportBelongId = reportBelongId;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getReportUid() {
        return reportUid;
    }

    public void setReportUid(int reportUid) {
        this.reportUid = reportUid;
    }

    public String getLink() {
        return link;
    }

    public int getFrom() {
        return from;
    }

    public String getTid() {
        return tid;
    }

    public String getShareWord() {
        return shareWord;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    /**
     * Set only by the two constructors that take redPacketStatus; there is no setter to change it
     * afterwards.
     */
    public int getRedPacketStatus() {
        return redPacketStatus;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public InfoFlowForumExtEntity getHeadForumInfo() {
        return headForumInfo;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getOtherName() {
        return otherName;
    }

    public boolean isIntoBlackList() {
        return intoBlackList;
    }

    public boolean isViewMaster() {
        return viewMaster;
    }

    public void setViewMaster(boolean viewMaster) {
        this.viewMaster = viewMaster;
    }

    public boolean isOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(boolean orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getAllowEditUrl() {
        return allowEditUrl;
    }

    /**
     * videoAllow and videoUrl are set only through their setters and start at 0 and null.
     */
    public int getVideoAllow() {
        return videoAllow;
    }

    public void setVideoAllow(int videoAllow) {
        this.videoAllow = videoAllow;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getFid() {
        return fid;
    }

    public boolean isFromSourceByAllPlat() {
        return fromSourceByAllPlat;
    }

    public int getChildPlatIndex() {
        return childPlatIndex;
    }
}
