/*
 * Holds one list entry's title, desc, direct and time values, its attachment list of
 * InfoFlowEntity.AttacheEntity with a separate attach_num, and the ints advert_id and ad_type. All
 * of these go through plain accessors with no derived logic.
 */
package com.calbeza.forum.entity.infoflowmodule;

import com.calbeza.forum.entity.home.InfoFlowEntity;

import java.util.List;

public class InfoFlowListEntity {
    private String title;
    private String direct;
    private int id;
    private String time_text;
    /**
     * attach_num is stored separately from attaches, and nothing keeps it equal to the list size.
     * An entry can report 3 while holding an empty or null list.
     */
    private int attach_num;
    private String publishState;
    private List<InfoFlowEntity.AttacheEntity> attaches;
    private String desc;
    /**
     * advert_id and ad_type read as 0 when they are unset.
     */
    private int advert_id;
    private int ad_type;
    /**
     * time is an int while time_text is a string. The two are set independently, and nothing
     * derives one from the other.
     */
    private int time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTime_text() {
        return time_text;
    }

    public void setTime_text(String time_text) {
        this.time_text = time_text;
    }

    public int getAttach_num() {
        return attach_num;
    }

    public void setAttach_num(int attach_num) {
        this.attach_num = attach_num;
    }

    public void setPublishState(String publishState) {
        this.publishState = publishState;
    }

    public List<InfoFlowEntity.AttacheEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<InfoFlowEntity.AttacheEntity> attaches) {
        this.attaches = attaches;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getAdvert_id() {
        return advert_id;
    }

    public void setAdvert_id(int advert_id) {
        this.advert_id = advert_id;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
