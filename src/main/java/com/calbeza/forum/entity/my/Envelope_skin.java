/*
 * Serializable holder of cover, notice, brand, source and scheme strings plus int status,
 * cover_theme, user_envelope_id and packetId; each accessor reads or writes one field with no
 * checks, so any value is stored as given.
 */
package com.calbeza.forum.entity.my;

import java.io.Serializable;

public class Envelope_skin implements Serializable {
    private String cover;
    private String notice;
    private int status;
    /**
     * An int beside the cover string; the two are set separately and nothing derives one from the
     * other.
     */
    private int cover_theme;
    private String brand_desc;
    /**
     * packetName and packetId use camelCase while the other fields use underscores, so their
     * accessors are getPacketName and getPacketId.
     */
    private String packetName;
    private String brand_logo;
    /**
     * user_envelope_id and packetId are two separate int ids, each 0 until set; nothing here
     * requires them to match or be positive.
     */
    private int user_envelope_id;
    private int packetId;
    private String source;
    /**
     * A raw string; nothing here parses or checks it.
     */
    private String scheme;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCover_theme() {
        return cover_theme;
    }

    public void setCover_theme(int cover_theme) {
        this.cover_theme = cover_theme;
    }

    public String getBrand_desc() {
        return brand_desc;
    }

    public void setBrand_desc(String brand_desc) {
        this.brand_desc = brand_desc;
    }

    public String getPacketName() {
        return packetName;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public int getUser_envelope_id() {
        return user_envelope_id;
    }

    public void setUser_envelope_id(int user_envelope_id) {
        this.user_envelope_id = user_envelope_id;
    }

    public int getPacketId() {
        return packetId;
    }

    public void setPacketId(int packetId) {
        this.packetId = packetId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }
}
