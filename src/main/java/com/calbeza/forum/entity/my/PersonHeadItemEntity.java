/*
 * Holds data for a person header item as a mutable bean: a CommonUserEntity, plus fans, follows
 * and hot as Strings, an int cover and a remark name.
 */
package com.calbeza.forum.entity.my;

import com.calbeza.forum.entity.common.CommonUserEntity;

public class PersonHeadItemEntity {
    private String fans;
    private CommonUserEntity user;
    /**
     * cover is an int here, not a url String, and it reads 0 until setCover runs.
     */
    private int cover;
    /**
     * remark_name is stored apart from user, so setting it does not change the CommonUserEntity it
     * accompanies.
     */
    private String remark_name;
    private String hot;
    private String follows;

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public CommonUserEntity getUser() {
        return user;
    }

    public void setUser(CommonUserEntity user) {
        this.user = user;
    }

    public int getCover() {
        return cover;
    }

    public void setCover(int cover) {
        this.cover = cover;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getFollows() {
        return follows;
    }

    public void setFollows(String follows) {
        this.follows = follows;
    }
}
