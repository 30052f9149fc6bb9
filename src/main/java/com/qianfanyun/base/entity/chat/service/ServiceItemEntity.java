/*
 * A flat serializable bean, filled by setters, for one article card. A list can draw each card
 * from this object alone, because the parent message's fields are copied into it.
 */
package com.qianfanyun.base.entity.chat.service;

import java.io.Serializable;

/**
 * One article of a service-account message. type and pushAt are copied from the message; dividerType
 * (0 thick, 1 thin) is set by the list.
 */
public class ServiceItemEntity implements Serializable {

    private int type;
    private String title;
    private String cover;
    private String direct;
    /**
     * The width and height below come with the cover and stay 0 when the reply omits them, as int
     * fields default to 0.
     */
    private int width;
    private int height;
    /**
     * Copied from the parent ServiceMessageEntity, so every article of one message carries the
     * same time.
     */
    private String pushAt;
    /**
     * Starts at 0, the thick divider, until the list sets it for this card's position.
     */
    private int dividerType;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getPushAt() {
        return pushAt;
    }

    public void setPushAt(String pushAt) {
        this.pushAt = pushAt;
    }

    public int getDividerType() {
        return dividerType;
    }

    public void setDividerType(int dividerType) {
        this.dividerType = dividerType;
    }
}
