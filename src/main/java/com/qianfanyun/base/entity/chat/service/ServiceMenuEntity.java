/*
 * A recursive menu node whose child list holds entries of its own type, so a menu of any depth is
 * one tree of these beans.
 */
package com.qianfanyun.base.entity.chat.service;

import java.io.Serializable;
import java.util.List;

/**
 * A bottom-menu entry of a service account: a link, or a group of child entries.
 */
public class ServiceMenuEntity implements Serializable {

    private String name;
    private String direct;
    /**
     * Holds the entries of a group; a plain link entry relies on direct instead.
     */
    private List<ServiceMenuEntity> child;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public List<ServiceMenuEntity> getChild() {
        return child;
    }

    public void setChild(List<ServiceMenuEntity> child) {
        this.child = child;
    }
}
