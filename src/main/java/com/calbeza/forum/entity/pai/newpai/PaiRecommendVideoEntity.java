package com.calbeza.forum.entity.pai.newpai;

public class PaiRecommendVideoEntity {
    private int id;
    private String imgUrl;

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
