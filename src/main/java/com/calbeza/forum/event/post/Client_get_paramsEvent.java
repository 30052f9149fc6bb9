/*
 * Bundles thread-level values in one BaseJsEvent subclass: three int ids, a title, two int flags,
 * three sharing strings, a reply count kept as a String, a page count and a deletable flag. The
 * two constructors fill the same fields and differ only in whether totalPage is supplied. Every
 * field has a plain getter and setter, so consumers read whichever values they need and may
 * overwrite them.
 */
package com.calbeza.forum.event.post;

import com.calbeza.forum.base.BaseJsEvent;

/**
 * 类描述: 获得帖子参数的事件
 */

public class Client_get_paramsEvent extends BaseJsEvent {
    private int fid;
    private int tid;
    private int authorid;
    private String threadTitle;
    /**
     * Stored unchecked, since the constructors accept any int for isping and isfavor.
     */
    private int isping;
    private int isfavor;
    private String sharelink;
    private String shareimg;
    private String sharecontent;
    /**
     * Kept as a String, unlike the numeric fields around it, so callers must parse it for
     * arithmetic.
     */
    private String replynum;

    /**
     * Stays 0 when the eleven-argument constructor is used. Only the twelve-argument constructor
     * or setTotalPage assigns it.
     */
    private int totalPage;

    private int can_del;//帖子是否可删除	0：不可删除 1：可删除

    /**
     * Leaves totalPage at its default 0. Callers that need a page count must use the other
     * constructor or call setTotalPage afterwards.
     */
    public Client_get_paramsEvent(int fid, int tid, int authorid, String threadTitle,
                                  int isping, int isfavor, String sharelink, String shareimg,
                                  String sharecontent, String replynum,int can_del) {
        this.fid = fid;
        this.tid = tid;
        this.authorid = authorid;
        this.threadTitle = threadTitle;
        this.isping = isping;
        this.isfavor = isfavor;
        this.sharelink = sharelink;
        this.shareimg = shareimg;
        this.sharecontent = sharecontent;
        this.replynum = replynum;
        this.can_del = can_del;
    }

    /**
     * Same as the shorter constructor plus totalPage, placed just before can_del. Both are ints,
     * so passing them in the wrong order compiles without error.
     */
    public Client_get_paramsEvent(int fid, int tid, int authorid,
                                  String threadTitle, int isping, int isfavor, String sharelink,
                                  String shareimg, String sharecontent, String replynum,int totalPage,int can_del) {
        this.fid = fid;
        this.tid = tid;
        this.authorid = authorid;
        this.threadTitle = threadTitle;
        this.isping = isping;
        this.isfavor = isfavor;
        this.sharelink = sharelink;
        this.shareimg = shareimg;
        this.sharecontent = sharecontent;
        this.replynum = replynum;
        this.totalPage = totalPage;
        this.can_del = can_del;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public String getReplynum() {
        return replynum;
    }

    public void setReplynum(String replynum) {
        this.replynum = replynum;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getAuthorid() {
        return authorid;
    }

    public void setAuthorid(int authorid) {
        this.authorid = authorid;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    public int getIsping() {
        return isping;
    }

    public void setIsping(int isping) {
        this.isping = isping;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public String getSharelink() {
        return sharelink;
    }

    public void setSharelink(String sharelink) {
        this.sharelink = sharelink;
    }

    public String getShareimg() {
        return shareimg;
    }

    public void setShareimg(String shareimg) {
        this.shareimg = shareimg;
    }

    public String getSharecontent() {
        return sharecontent;
    }

    public void setSharecontent(String sharecontent) {
        this.sharecontent = sharecontent;
    }

    public int getCan_del() {
        return can_del;
    }

    public void setCan_del(int can_del) {
        this.can_del = can_del;
    }
}
