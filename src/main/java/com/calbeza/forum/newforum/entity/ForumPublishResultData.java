package com.calbeza.forum.newforum.entity;

/**
 * <p>
 * 描    述：封装论坛发布result里面的data数据entity
 * </p>
 */
public class ForumPublishResultData {
    public int id;
    public int order_id;
    public String share_url;
}
