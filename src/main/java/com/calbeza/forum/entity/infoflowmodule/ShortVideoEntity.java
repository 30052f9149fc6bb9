/*
 * Holds one short-video feed entry: direct and content strings, attachments, a show_ad flag, an
 * author, a like count and flag, a video_time string and an id. It uses the same attachment and
 * author types as InfoFlowPaiHotEntity, but adds show_ad and has neither a title nor a hasLiked
 * helper.
 */
package com.calbeza.forum.entity.infoflowmodule;

import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.calbeza.forum.entity.common.CommonUserEntity;

import java.util.List;

public class ShortVideoEntity {
    private String direct;
    private String content;
    private List<CommonAttachEntity> attaches;
    /**
     * An int flag with no meaning applied here; it is 0 until set.
     */
    private int show_ad;
    private CommonUserEntity author;
    private int like_num;
    /**
     * A plain int with no helper; InfoFlowPaiHotEntity.hasLiked shows one reading in which only 1
     * counts as liked, but nothing here applies it.
     */
    private int is_liked;
    private String video_time;
    private int id;

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public int getShow_ad() {
        return show_ad;
    }

    public void setShow_ad(int show_ad) {
        this.show_ad = show_ad;
    }

    public CommonUserEntity getAuthor() {
        return author;
    }

    public void setAuthor(CommonUserEntity author) {
        this.author = author;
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

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
