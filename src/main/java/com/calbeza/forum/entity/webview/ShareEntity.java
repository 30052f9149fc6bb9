/*
 * Bundles the content of one outgoing share: tid, title, text, image and link, plus red-packet
 * values, a web-view URL, share text and a WxParams object. Four constructors fill growing subsets
 * of these fields, and a no-argument one leaves everything at Java defaults so the object can be
 * built up through setters. Every field except userName, userAvatar and isUser has a getter.
 * Because the class is Serializable, a non-null wxParams must itself be Serializable for the whole
 * object to serialize.
 */
package com.calbeza.forum.entity.webview;

import com.calbeza.forum.entity.WxParams;

import java.io.Serializable;

public class ShareEntity implements Serializable {
    private String webviewUrl;
    private int from;
    private String title;
    private String content;
    private String imageUrl;
    private int shareType;
    private String userName;
    private String userAvatar;
    private int isUser;
    private String shareWord;
    private int redPacketStatus;
    private WxParams wxParams;
    private String tid;
    private String link;
    private String direct;
    private int redPacketId;

    /**
     * Base form without red-packet data, so redPacketId and redPacketStatus stay 0, and
     * webviewUrl, shareWord and wxParams stay null.
     */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int shareType, String direct) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        this.shareType = shareType;
        this.direct = direct;
    }

    /**
     * Adds redPacketId and redPacketStatus between from and shareType; these four neighbours are
     * all int, so a call that swaps them still compiles, and arguments must follow this exact
     * order.
     */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int redPacketId, int redPacketStatus, int shareType, String direct) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        this.redPacketId = redPacketId;
        this.redPacketStatus = redPacketStatus;
        this.shareType = shareType;
        this.direct = direct;
    }

    /**
     * Adds webviewUrl, wxParams and shareWord after direct, in that order, with no red-packet
     * values.
     */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int shareType, String direct, String webviewUrl, WxParams wxParams, String shareWord) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        this.shareType = shareType;
        this.direct = direct;
        this.webviewUrl = webviewUrl;
        this.wxParams = wxParams;
        this.shareWord = shareWord;
    }

    /**
     * Fullest form; here shareWord comes before wxParams, the reverse of the previous constructor,
     * so the trailing arguments do not line up between the two signatures.
     */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int redPacketId, int redPacketStatus, int shareType, String direct, String webviewUrl, String shareWord, WxParams wxParams) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        this.redPacketId = redPacketId;
        this.redPacketStatus = redPacketStatus;
        this.shareType = shareType;
        this.direct = direct;
        this.webviewUrl = webviewUrl;
        this.shareWord = shareWord;
        this.wxParams = wxParams;
    }

    /**
     * Empty form for step-by-step building: numbers start at 0 and references at null until their
     * setters run.
     */
    public ShareEntity() {
    }

    public String getWebviewUrl() {
        return webviewUrl;
    }

    public void setWebviewUrl(String webviewUrl) {
        this.webviewUrl = webviewUrl;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setIsUser(int isUser) {
        this.isUser = isUser;
    }

    public String getShareWord() {
        return shareWord;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }

    public int getRedPacketStatus() {
        return redPacketStatus;
    }

    public void setRedPacketStatus(int redPacketStatus) {
        this.redPacketStatus = redPacketStatus;
    }

    public WxParams getWxParams() {
        return wxParams;
    }

    public void setWxParams(WxParams wxParams) {
        this.wxParams = wxParams;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(int redPacketId) {
        this.redPacketId = redPacketId;
    }
}
