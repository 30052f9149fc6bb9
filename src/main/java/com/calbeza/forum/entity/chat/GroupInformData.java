/*
 * Holds one group notice entry: type, apply_id and gid ints, a nested GroupEntity, bottom and
 * bottom_color strings, and reason, title and time strings. GroupInformEntity.DataEntity gathers
 * these into a list.
 */
package com.calbeza.forum.entity.chat;

public class GroupInformData {
    /**
     * type is a plain int with no check; every other field is stored whatever its value.
     */
    private int type;
    private int apply_id;
    private int gid;
    /**
     * group is null until setGroup runs, so reading getGroup().getName() on an entry without it
     * throws NullPointerException.
     */
    private GroupEntity group;
    private String bottom;
    /**
     * bottom_color is a string stored as given. No colour parsing happens here, so a malformed
     * value fails only where it is later parsed.
     */
    private String bottom_color;
    private String reason;
    private String title;
    /**
     * time is a string with no parsing or ordering applied.
     */
    private String time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getApply_id() {
        return apply_id;
    }

    public void setApply_id(int apply_id) {
        this.apply_id = apply_id;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public GroupEntity getGroup() {
        return group;
    }

    public void setGroup(GroupEntity group) {
        this.group = group;
    }

    public String getBottom() {
        return bottom;
    }

    public void setBottom(String bottom) {
        this.bottom = bottom;
    }

    public String getBottom_color() {
        return bottom_color;
    }

    public void setBottom_color(String bottom_color) {
        this.bottom_color = bottom_color;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * GroupEntity keeps eid and im_group_id as strings, so comparing them with the int ids in
     * GroupInfoEntity.Group needs a conversion, for example "12" against 12.
     */
    public static class GroupEntity {
        private String eid;
        private String im_group_id;
        private String name;
        private String cover;

        public String getEid() {
            return eid;
        }

        public void setEid(String eid) {
            this.eid = eid;
        }

        public String getIm_group_id() {
            return im_group_id;
        }

        public void setIm_group_id(String im_group_id) {
            this.im_group_id = im_group_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
