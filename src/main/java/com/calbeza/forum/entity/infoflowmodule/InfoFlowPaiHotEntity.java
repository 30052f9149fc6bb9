/*
 * Holds one highlighted feed post: an id, a like count and flag, attachments, an author object,
 * the video time as a string, content, a direct target and a title. Unlike InfoFlowPaiEntity, the
 * author data is grouped in a CommonUserEntity and the attachments use CommonAttachEntity.
 */
package com.calbeza.forum.entity.infoflowmodule;

import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.calbeza.forum.entity.common.CommonUserEntity;

import java.util.List;

public class InfoFlowPaiHotEntity {
    private int id;
    private int like_num;
    private int is_liked;
    private List<CommonAttachEntity> attaches;
    private CommonUserEntity author;
    /**
     * Kept as a String, so this class does no arithmetic or formatting on it.
     */
    private String video_time;
    private String content;
    private String direct;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public CommonUserEntity getAuthor() {
        return author;
    }

    public void setAuthor(CommonUserEntity author) {
        this.author = author;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reads is_liked as a flag where only exactly 1 counts: 0 gives false, 1 gives true, and any
     * other value such as 2 or -1 also gives false.
     */
    public boolean hasLiked() {
        return is_liked == 1;
    }
}
