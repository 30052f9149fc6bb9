/*
 * Lays out a title bar's right side from two Entrance lists: flat_entrances are shown directly,
 * and list_entrances sit behind take_up_icon. Setters return this for chaining. Either list is
 * null when the config omits it, and Module.clone() copies the whole bean through JSON, lists
 * included.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;
import java.util.List;

/**
 * The right side of a tab's title bar: entrances shown as icons (flat), entrances folded into a
 * drop-down list, and the icon that opens that list.
 */
public class Right implements Serializable {

    private List<Entrance> flat_entrances;
    private List<Entrance> list_entrances;
    private String take_up_icon;

    public List<Entrance> getFlat_entrances() {
        return flat_entrances;
    }

    public Right setFlat_entrances(List<Entrance> flat_entrances) {
        this.flat_entrances = flat_entrances;
        return this;
    }

    public List<Entrance> getList_entrances() {
        return list_entrances;
    }

    public Right setList_entrances(List<Entrance> list_entrances) {
        this.list_entrances = list_entrances;
        return this;
    }

    public String getTake_up_icon() {
        return take_up_icon;
    }

    public Right setTake_up_icon(String take_up_icon) {
        this.take_up_icon = take_up_icon;
        return this;
    }
}
