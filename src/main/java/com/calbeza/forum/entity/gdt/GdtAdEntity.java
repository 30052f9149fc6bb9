/*
 * Carries two string ids, three int settings and an Android ViewGroup. Each value is read and
 * written only through plain getters and setters, with no validation and no defaults beyond Java's
 * zero and null.
 */
package com.calbeza.forum.entity.gdt;

import android.view.ViewGroup;

public class GdtAdEntity {
    private String android_ad_id;
    private String android_media_id;
    private int full_screen;
    /**
     * timeout is a bare int with no unit attached here, and it reads as 0 when never set.
     */
    private int timeout;
    private int ad_type;
    /**
     * The only field that refers to a live Android view. While this object is reachable, it keeps
     * that view reachable too.
     */
    private ViewGroup viewGroup;

    public String getAndroid_ad_id() {
        return android_ad_id;
    }

    public void setAndroid_ad_id(String android_ad_id) {
        this.android_ad_id = android_ad_id;
    }

    public String getAndroid_media_id() {
        return android_media_id;
    }

    public void setAndroid_media_id(String android_media_id) {
        this.android_media_id = android_media_id;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }
}
