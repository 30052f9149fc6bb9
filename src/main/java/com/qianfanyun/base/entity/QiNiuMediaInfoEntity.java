/*
 * Bean of text fields for one uploaded file. Every field, size included, is a String, so a reader
 * has to parse a numeric size.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * One uploaded media file as the storage's upload reply gives it: its key and name, the host it
 * is served from, its hash and size, and for a video its poster and thumbnail.
 */
public class QiNiuMediaInfoEntity implements Serializable {

    private String key;
    private String name;
    private String host;
    private String hash;
    /**
     * Kept as text, not a number, in whatever form the reply used.
     */
    private String size;
    /**
     * Read these only for video uploads; nothing here fills them for other kinds.
     */
    private String poster;
    private String thumbnail;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
