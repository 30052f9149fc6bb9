/*
 * Holds a feed item's text fields, tag list, attachment list and several integer codes, all set
 * and read through plain accessors with no checks.
 */
package com.calbeza.forum.entity.follow;

import com.calbeza.forum.entity.AttachesEntity;

import java.util.List;

public class Content {
    private String direct;
    private int advert_id;
    private String time_text;
    /**
     * redpkg, play_button and advert_id are plain ints that read 0 when never set.
     */
    private int redpkg;
    private String title;
    /**
     * Both list setters store the given list reference, so later changes to that list are visible
     * through the getter.
     */
    private List<String> tags;
    /**
     * attach_num is a separate field from attaches and is not derived from the list size, so the
     * two can disagree if only one is set.
     */
    private List<AttachesEntity> attaches;
    private int play_button;
    private int attach_num;

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getAdvert_id() {
        return advert_id;
    }

    public void setAdvert_id(int advert_id) {
        this.advert_id = advert_id;
    }

    public String getTime_text() {
        return time_text;
    }

    public void setTime_text(String time_text) {
        this.time_text = time_text;
    }

    public int getRedpkg() {
        return redpkg;
    }

    public void setRedpkg(int redpkg) {
        this.redpkg = redpkg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<AttachesEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<AttachesEntity> attaches) {
        this.attaches = attaches;
    }

    public int getPlay_button() {
        return play_button;
    }

    public void setPlay_button(int play_button) {
        this.play_button = play_button;
    }

    public int getAttach_num() {
        return attach_num;
    }

    public void setAttach_num(int attach_num) {
        this.attach_num = attach_num;
    }
}
