/*
 * Holds one tab's settings as read from the layout config and gives screens a deep copy to edit.
 * clone() may share the int and String fields because they cannot change in place. It duplicates
 * each nested bean and the bar_color array, so edits to the copy never reach the Module kept in
 * Layout_setting.
 */
package com.qianfanyun.skinlibrary.bean.config;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * One bottom tab of the layout config. type picks the page (dynamic, forum, publish, message, my,
 * community, channel, define, ...); the rest gives its label and icons, its title bar (left,
 * center, right, bar_color from the three stops of a gradient, status bar icon colour) and the
 * ids or link its page needs.
 */
public class Module implements Serializable, Cloneable {

    private String type;
    private String tab_name;
    private Tab_icon tab_icon;
    private Publish publish;
    private int show_publish;
    private String publish_icon;
    private int define_direct_type;
    private String define_direct_url;
    private String channel_id;
    private String forum_id;
    private int info_list_type;
    private String statusbar_icon_color;
    /**
     * Colour strings for the title bar's gradient stops, in the order the config gives them;
     * clone() copies the array itself, not only its reference.
     */
    private String[] bar_color;
    private Left left;
    private Center center;
    private Right right;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTab_name() {
        return tab_name;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public Tab_icon getTab_icon() {
        return tab_icon;
    }

    public void setTab_icon(Tab_icon tab_icon) {
        this.tab_icon = tab_icon;
    }

    public Publish getPublish() {
        return publish;
    }

    public void setPublish(Publish publish) {
        this.publish = publish;
    }

    /**
     * 1 when the tab shows a publish button over its icon.
     */
    public int isShow_publish() {
        return show_publish;
    }

    public void setShow_publish(int show_publish) {
        this.show_publish = show_publish;
    }

    public String getPublish_icon() {
        return publish_icon;
    }

    public void setPublish_icon(String publish_icon) {
        this.publish_icon = publish_icon;
    }

    /**
     * For a define/shop/video tab: 1 shows define_direct_url inside the tab, 2 opens it as a new
     * page.
     */
    public int getDefine_direct_type() {
        return define_direct_type;
    }

    public void setDefine_direct_type(int define_direct_type) {
        this.define_direct_type = define_direct_type;
    }

    public String getDefine_direct_url() {
        return define_direct_url;
    }

    public void setDefine_direct_url(String define_direct_url) {
        this.define_direct_url = define_direct_url;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getForum_id() {
        return forum_id;
    }

    public void setForum_id(String forum_id) {
        this.forum_id = forum_id;
    }

    public int getInfo_list_type() {
        return info_list_type;
    }

    public void setInfo_list_type(int info_list_type) {
        this.info_list_type = info_list_type;
    }

    public String getStatusbar_icon_color() {
        return statusbar_icon_color;
    }

    public void setStatusbar_icon_color(String statusbar_icon_color) {
        this.statusbar_icon_color = statusbar_icon_color;
    }

    public String[] getBar_color() {
        return bar_color;
    }

    public void setBar_color(String[] bar_color) {
        this.bar_color = bar_color;
    }

    public Left getLeft() {
        return left;
    }

    public void setLeft(Left left) {
        this.left = left;
    }

    public Center getCenter() {
        return center;
    }

    public void setCenter(Center center) {
        this.center = center;
    }

    public Right getRight() {
        return right;
    }

    public void setRight(Right right) {
        this.right = right;
    }

    /**
     * A deep copy, so a screen can change its title bar without changing the shared config.
     */
    @Override
    public Module clone() {
        Module copy;
        try {
            // Object.clone copies field by field: the ints and strings are fine to share, but the
            // nested beans and the array would still be the same objects, so the lines below
            // replace them.
            copy = (Module) super.clone();
        } catch (CloneNotSupportedException e) {
            // Module implements Cloneable, so super.clone() does not throw here; wrapping keeps
            // the checked exception out of clone()'s signature.
            throw new AssertionError(e);
        }
        // Each nested bean goes through a JSON round trip, which also rebuilds the lists and beans
        // inside it, such as Publish's publish_list of Entrance items.
        copy.tab_icon = copyOf(tab_icon, Tab_icon.class);
        copy.publish = copyOf(publish, Publish.class);
        copy.left = copyOf(left, Left.class);
        copy.center = copyOf(center, Center.class);
        copy.right = copyOf(right, Right.class);
        // A shallow array clone is enough because String elements cannot be changed; a null array
        // stays null.
        copy.bar_color = bar_color == null ? null : bar_color.clone();
        return copy;
    }

    private static <T> T copyOf(T bean, Class<T> type) {
        // Writes the bean to JSON text with fastjson and parses it back as a new instance of type,
        // so the result shares no object with the input; null gives null without any JSON work.
        return bean == null ? null : JSON.parseObject(JSON.toJSONString(bean), type);
    }
}
