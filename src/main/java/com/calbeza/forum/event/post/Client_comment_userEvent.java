/*
 * Holds four strings that the constructor sets together, each readable or replaceable afterwards.
 * The class adds no logic beyond what BaseJsEvent supplies, so whoever builds it must pass
 * consistent values for the same reply.
 */
package com.calbeza.forum.event.post;

import com.calbeza.forum.base.BaseJsEvent;

/**
 * 类描述：点击"层主"回复事件
 */

public class Client_comment_userEvent extends BaseJsEvent {
    private String pid;
    private String r_authorid;
    private String r_author;
    private String r_replyname;


    /**
     * Argument order is pid, author id, author, reply name. All four are Strings, so swapping two
     * of them still compiles.
     */
    public Client_comment_userEvent(String pid, String r_authorid, String r_author,String r_replyname) {
        this.pid = pid;
        this.r_authorid = r_authorid;
        this.r_author = r_author;
        this.r_replyname = r_replyname;
    }

    public String getR_replyname() {
        return r_replyname;
    }

    public void setR_replyname(String r_replyname) {
        this.r_replyname = r_replyname;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getR_authorid() {
        return r_authorid;
    }

    public void setR_authorid(String r_authorid) {
        this.r_authorid = r_authorid;
    }

    public String getR_author() {
        return r_author;
    }

    public void setR_author(String r_author) {
        this.r_author = r_author;
    }
}
