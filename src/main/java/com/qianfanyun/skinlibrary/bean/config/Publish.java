/*
 * Configures a tab's centre publish button, reached through Module.getPublish. With type 1 the
 * button offers the Entrance items of publish_list; otherwise direct is the single link. An absent
 * type reads as 0, which takes the direct path.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;
import java.util.List;

/**
 * The centre publish button: type 1 opens a chooser of publish_list, any other type opens direct.
 */
public class Publish implements Serializable {

    private int type;
    private String icon;
    private String direct;
    private List<Entrance> publish_list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public List<Entrance> getPublish_list() {
        return publish_list;
    }

    public void setPublish_list(List<Entrance> publish_list) {
        this.publish_list = publish_list;
    }
}
