/*
 * Holds one topic entry: id, title, description, icon, an int type, a direct string and an
 * is_follow flag, with plain accessors.
 */
package com.calbeza.forum.entity.pai;

public class InfoFlowTopicEntity {
    private String direct;
    private String title;
    /**
     * type is an int with no mapping in this class.
     */
    private int type;
    private String icon;
    private String desc;
    private int id;
    /**
     * is_follow is an int flag rather than a boolean, so unset it reads 0; the setter accepts any
     * int unchecked.
     */
    private int is_follow;

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
