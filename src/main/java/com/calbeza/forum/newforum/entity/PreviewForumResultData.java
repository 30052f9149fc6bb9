/*
 * Plain holder of preview values: two counts, an HTML string and a pay type.
 */
package com.calbeza.forum.newforum.entity;

public class PreviewForumResultData {

    public int golds;
    public int cash;
    public String html;
    public int pay_type;

}
