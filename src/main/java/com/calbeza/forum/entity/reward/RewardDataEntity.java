/*
 * Bundles what a tip needs: the target user's face, name and uid, the target type, tid, link and
 * source, the preset gold and cash amounts, and flags for which kinds are open. It implements
 * Serializable, so the float arrays and strings travel with a serialized instance. Every accessor
 * only stores or returns a field, with no checks between.
 */
package com.calbeza.forum.entity.reward;

import java.io.Serializable;

public class RewardDataEntity implements Serializable {
    private String faceUrl;
    private int targetType;
    private int toUid;
    private int targetTid;
    private String targetLink;
    private int targetSource;
    /**
     * needUrl is a boolean kept beside targetLink; nothing ties its value to whether targetLink is
     * set.
     */
    private boolean needUrl;
    /**
     * goldStep and cashStep are float arrays stored and returned by reference, so changing an
     * element through a getter changes this entity; both are null until set.
     */
    private float[] goldStep;
    private float[] cashStep;
    private String desc;
    private String userName;
    private String defaultReply;
    /**
     * openGold and openCash are set apart from the step arrays, so nothing keeps a closed kind's
     * array empty or an open kind's array filled.
     */
    private boolean openGold;
    private boolean openCash;

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public int getTargetTid() {
        return targetTid;
    }

    public void setTargetTid(int targetTid) {
        this.targetTid = targetTid;
    }

    public String getTargetLink() {
        return targetLink;
    }

    public void setTargetLink(String targetLink) {
        this.targetLink = targetLink;
    }

    public int getTargetSource() {
        return targetSource;
    }

    public void setTargetSource(int targetSource) {
        this.targetSource = targetSource;
    }

    public boolean isNeedUrl() {
        return needUrl;
    }

    public void setNeedUrl(boolean needUrl) {
        this.needUrl = needUrl;
    }

    public float[] getGoldStep() {
        return goldStep;
    }

    public void setGoldStep(float[] goldStep) {
        this.goldStep = goldStep;
    }

    public float[] getCashStep() {
        return cashStep;
    }

    public void setCashStep(float[] cashStep) {
        this.cashStep = cashStep;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDefaultReply() {
        return defaultReply;
    }

    public void setDefaultReply(String defaultReply) {
        this.defaultReply = defaultReply;
    }

    public boolean isOpenGold() {
        return openGold;
    }

    public void setOpenGold(boolean openGold) {
        this.openGold = openGold;
    }

    public boolean isOpenCash() {
        return openCash;
    }

    public void setOpenCash(boolean openCash) {
        this.openCash = openCash;
    }
}
