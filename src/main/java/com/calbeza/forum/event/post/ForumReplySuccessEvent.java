/*
 * Carries the outcome of a reply: an image list, the reply text, a score flag, a post id and a
 * TaskReplyInfo. The four constructors fill growing subsets of these fields, and task_reply_info
 * is set only through its setter. A consumer therefore sees null or 0 for anything that the chosen
 * constructor and later setters left unset.
 */
package com.calbeza.forum.event.post;

import com.calbeza.forum.base.BaseJsEvent;
import com.calbeza.forum.entity.forum.ForumReplyEntity;
import com.calbeza.forum.entity.forum.TaskReplyInfo;

import java.util.List;

/**
 * 类描述：回复帖子成功后的事件
 */

public class ForumReplySuccessEvent extends BaseJsEvent {

    /**
     * Package-private, unlike the other fields, so classes in this package can read it without the
     * getter.
     */
    List<ForumReplyEntity.ReplyImageEntity> replyImageList;
    private int hasAffair; //是否回帖得分	0：否 1：是
    private String pid;
    private String replyContent;

    private TaskReplyInfo task_reply_info;  //评论成功的积分

    public TaskReplyInfo getTask_reply_info() {
        return task_reply_info;
    }

    public void setTask_reply_info(TaskReplyInfo task_reply_info) {
        this.task_reply_info = task_reply_info;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public ForumReplySuccessEvent(List<ForumReplyEntity.ReplyImageEntity> replyImageList) {
        this.replyImageList = replyImageList;
    }

    public ForumReplySuccessEvent(List<ForumReplyEntity.ReplyImageEntity> replyImageList, String replyContent) {
        this.replyImageList = replyImageList;
        this.replyContent = replyContent;
    }

    /**
     * Only constructor that sets hasAffair and pid.
     */
    public ForumReplySuccessEvent(List<ForumReplyEntity.ReplyImageEntity> replyImageList,
                                  String replyContent, int hasAffair, String pid) {
        this.replyImageList = replyImageList;
        this.replyContent = replyContent;
        this.hasAffair = hasAffair;
        this.pid = pid;
    }

    /**
     * Leaves every field at its default: the list and strings null, hasAffair 0.
     */
    public ForumReplySuccessEvent() {}

    public List<ForumReplyEntity.ReplyImageEntity> getReplyImageList() {
        return replyImageList;
    }

    public void setReplyImageList(List<ForumReplyEntity.ReplyImageEntity> replyImageList) {
        this.replyImageList = replyImageList;
    }

    public int getHasAffair() {
        return hasAffair;
    }

    public void setHasAffair(int hasAffair) {
        this.hasAffair = hasAffair;
    }

}
