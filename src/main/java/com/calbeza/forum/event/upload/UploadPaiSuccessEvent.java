/*
 * Collects the results of a successful upload: a numeric id, a share URL and image, video and
 * cover URLs, a retry index, a direct flag kept as a String, and a
 * Pai_PublishSuccessEntity.DataEntity. The constructor sets only id, the two share fields and
 * direct, and the rest stay null or 0 until their setters run. toString joins the scalar fields
 * for logging and leaves dataEntity out.
 */
package com.calbeza.forum.event.upload;

import com.calbeza.forum.entity.pai.Pai_PublishSuccessEntity;

/**
 * 类：上传派帖成功
 */
public class UploadPaiSuccessEvent {
    private int id;
    private String share_url;
    private String share_img;
    private String video_url; //视频的链接
    private String cover_url;  //图片的链接
    /**
     * 重新上传需要的索引
     */
    private int paiPublishAgainIndex;
    //发帖后直接跳转	0：不跳转 1：直接跳转

    private String direct;
    /**
     * Excluded from toString, so logged output never shows it.
     */
    private Pai_PublishSuccessEntity.DataEntity dataEntity;

    public Pai_PublishSuccessEntity.DataEntity getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(Pai_PublishSuccessEntity.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }

    /**
     * Video URL, cover URL, retry index and dataEntity are not taken here and must be set
     * afterwards.
     */
    public UploadPaiSuccessEvent(int id, String share_url, String share_img, String direct) {
        this.id = id;
        this.share_url = share_url;
        this.share_img = share_img;
        this.direct = direct;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public int getId() {
        return id;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public int getPaiPublishAgainIndex() {
        return paiPublishAgainIndex;
    }

    public void setPaiPublishAgainIndex(int paiPublishAgainIndex) {
        this.paiPublishAgainIndex = paiPublishAgainIndex;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    @Override
    public String toString() {
        // Wraps the string fields in single quotes except direct, although direct is also a
        // String. Null fields print as null.
        return "UploadPaiSuccessEvent{" +
                "id=" + id +
                ", share_url='" + share_url + '\'' +
                ", share_img='" + share_img + '\'' +
                ", video_url='" + video_url + '\'' +
                ", cover_url='" + cover_url + '\'' +
                ", paiPublishAgainIndex=" + paiPublishAgainIndex +
                ", direct=" + direct +
                '}';
    }
}
