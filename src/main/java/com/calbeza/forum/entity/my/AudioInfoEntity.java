/*
 * Serializable record of one audio item: url and txt strings plus int attach_time, is_delete and
 * status, each stored as given by its setter.
 */
package com.calbeza.forum.entity.my;

import java.io.Serializable;

public class AudioInfoEntity implements Serializable {
    private String url;
    /**
     * An int with no unit or range enforced here; attach_time and status both read 0 on a new
     * instance.
     */
    private int attach_time;
    private String txt;
    private int is_delete;
    private int status;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAttach_time() {
        return attach_time;
    }

    public void setAttach_time(int attach_time) {
        this.attach_time = attach_time;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
