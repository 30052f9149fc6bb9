/*
 * Carries a floating entrance configuration and a share URL, optionally with a channel
 * authorization, a share title and a share entity. Three constructors fill progressively more of
 * these fields, and setters let any field be replaced afterward. A field not passed to the chosen
 * constructor stays null until its setter runs.
 */
package com.calbeza.forum.event.channel;

import com.calbeza.forum.entity.forum.ForumPlateShareEntity;
import com.calbeza.forum.fragment.channel.ChannelAuthEntity;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;

public class SwitchFloatBtnEvent {
    private FloatEntrance floatEntrance;
    private String shareUrl;
    private ChannelAuthEntity channelAuth;
    private String shareTitle;
    private ForumPlateShareEntity shareEntity;

    /**
     * Leaves channelAuth, shareTitle and shareEntity null, so readers must check them before use.
     */
    public SwitchFloatBtnEvent(FloatEntrance floatEntrance, String shareUrl) {
        this.floatEntrance = floatEntrance;
        this.shareUrl = shareUrl;
    }

    /**
     * Leaves shareTitle and shareEntity null.
     */
    public SwitchFloatBtnEvent(FloatEntrance floatEntrance, String shareUrl, ChannelAuthEntity channelAuth) {
        this.floatEntrance = floatEntrance;
        this.shareUrl = shareUrl;
        this.channelAuth = channelAuth;
    }

    /**
     * shareUrl and shareTitle are both String, so swapping them still compiles silently;
     * channelAuth comes last here, unlike its third place in the three-argument constructor.
     */
    public SwitchFloatBtnEvent(FloatEntrance floatEntrance, String shareUrl, String shareTitle, ForumPlateShareEntity shareEntity, ChannelAuthEntity channelAuth) {
        this.floatEntrance = floatEntrance;
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareEntity = shareEntity;
        this.channelAuth = channelAuth;
    }

    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public void setFloatEntrance(FloatEntrance floatEntrance) {
        this.floatEntrance = floatEntrance;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public ChannelAuthEntity getChannelAuth() {
        return channelAuth;
    }

    public void setChannelAuth(ChannelAuthEntity channelAuth) {
        this.channelAuth = channelAuth;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public ForumPlateShareEntity getShareEntity() {
        return shareEntity;
    }

    public void setShareEntity(ForumPlateShareEntity shareEntity) {
        this.shareEntity = shareEntity;
    }
}
