/*
 * Records a successful forum post: tid and fid as Strings, a title, a retry index and a list of
 * ForumPublishEntity items. The two-argument constructor sets only tid and the index, and the
 * no-argument one sets nothing. Title, fid and the list can therefore be assigned only through
 * setters.
 */
package com.calbeza.forum.event.upload;

import com.calbeza.forum.entity.forum.ForumPublishEntity;

import java.util.List;

/**
 * 类:发帖成功响应
 */
public class UploadPublishForumSuccessEvent {

    private String tid;

    /**
     * 重新上传需要的索引
     */
    private int forumPublishAgainIndex;

    private String forumTitle;

    private String fid;

    /**
     * Stays null unless setUploadImageSuccessList is called, so consumers should expect null
     * rather than an empty list.
     */
    private List<ForumPublishEntity> uploadImageSuccessList;

    public UploadPublishForumSuccessEvent(String tid, int forumPublishAgainIndex) {
        this.tid = tid;
        this.forumPublishAgainIndex = forumPublishAgainIndex;
    }

    /**
     * Leaves tid null and the index 0.
     */
    public UploadPublishForumSuccessEvent() {
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getForumPublishAgainIndex() {
        return forumPublishAgainIndex;
    }

    public void setForumPublishAgainIndex(int forumPublishAgainIndex) {
        this.forumPublishAgainIndex = forumPublishAgainIndex;
    }

    public String getForumTitle() {
        return forumTitle;
    }

    public void setForumTitle(String forumTitle) {
        this.forumTitle = forumTitle;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public List<ForumPublishEntity> getUploadImageSuccessList() {
        return uploadImageSuccessList;
    }

    public void setUploadImageSuccessList(List<ForumPublishEntity> uploadImageSuccessList) {
        this.uploadImageSuccessList = uploadImageSuccessList;
    }
}
