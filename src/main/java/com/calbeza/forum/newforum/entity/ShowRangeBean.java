package com.calbeza.forum.newforum.entity;

import java.io.Serializable;

/**
 * 可见类型的配置
 */
public class ShowRangeBean implements Serializable {
    /**
     * Codes match the labels in PublishForumPageData.getShow_range_Name; 3 comes after 4 in this
     * list, so go by value, not position.
     */
    public String type; // 类型，0-公开 1-粉丝 2-好友圈 4-仅自己可见 3-匿名
    public String title; // 标题，如"公开"
    public String need_cash; // 需要消费的金额
    public boolean isSelect;
    public String desc;
}
