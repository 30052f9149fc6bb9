/*
 * Describes one discover item with a cover, a URL, a name, an id and integer belong and ad codes,
 * each exposed through a getter and setter with no checks.
 */
package com.calbeza.forum.entity.discover;

public class DiscoverDetailEntity {
    private String cover;
    /**
     * belong_id and belong_type are stored independently; nothing here ties one to the other or
     * validates either.
     */
    private int belong_id;
    private int belong_type;
    private String url;
    private int id;
    private String name;
    /**
     * Plain int that reads 0 when never set.
     */
    private int is_ad;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getBelong_id() {
        return belong_id;
    }

    public void setBelong_id(int belong_id) {
        this.belong_id = belong_id;
    }

    public int getBelong_type() {
        return belong_type;
    }

    public void setBelong_type(int belong_type) {
        this.belong_type = belong_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(int is_ad) {
        this.is_ad = is_ad;
    }
}
