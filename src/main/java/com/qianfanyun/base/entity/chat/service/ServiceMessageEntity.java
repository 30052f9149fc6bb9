/*
 * One pushed message as a serializable bean: its type and push time, plus the article items. Each
 * item is a ServiceItemEntity that later receives copies of this type and pushAt.
 */
package com.qianfanyun.base.entity.chat.service;

import java.io.Serializable;
import java.util.List;

/**
 * One message a service account pushed, with its articles.
 */
public class ServiceMessageEntity implements Serializable {

    private int type;
    private String pushAt;
    private List<ServiceItemEntity> items;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPushAt() {
        return pushAt;
    }

    public void setPushAt(String pushAt) {
        this.pushAt = pushAt;
    }

    public List<ServiceItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ServiceItemEntity> items) {
        this.items = items;
    }
}
