/*
 * Bean for one article card; a mixed push carries several of these.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

/**
 * One article of a mixed (multi-article) service-account push: title, cover icon and the link it
 * opens.
 */
public class ServicePushMixedEntity implements Serializable {

    private String title;
    private String icon;
    /**
     * Holds the link the article opens when tapped.
     */
    private String direct;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
