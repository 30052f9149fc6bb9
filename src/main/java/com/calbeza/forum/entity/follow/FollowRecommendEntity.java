/*
 * Holds a list of MyFriendsEntity.FeedBean items, stored and returned as the same reference and
 * null until set.
 */
package com.calbeza.forum.entity.follow;

import com.calbeza.forum.entity.MyFriendsEntity;

import java.util.List;

public class FollowRecommendEntity {
    private List<MyFriendsEntity.FeedBean> list;

    public List<MyFriendsEntity.FeedBean> getList() {
        return list;
    }

    public void setList(List<MyFriendsEntity.FeedBean> list) {
        this.list = list;
    }
}
