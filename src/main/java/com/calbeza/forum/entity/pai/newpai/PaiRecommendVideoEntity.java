/*
 * Pairs an int id with an imgUrl; it implements Serializable, so both fields travel with a
 * serialized instance.
 */
package com.calbeza.forum.entity.pai.newpai;

import java.io.Serializable;

public class PaiRecommendVideoEntity implements Serializable {
    private int id;
    private String imgUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
