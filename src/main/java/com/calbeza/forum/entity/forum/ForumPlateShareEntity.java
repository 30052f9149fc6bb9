/*
 * Holds serializable share content: a URL, a title, text fields, several image-related strings and
 * a WxParams reference.
 */
package com.calbeza.forum.entity.forum;

import com.calbeza.forum.entity.WxParams;

import java.io.Serializable;

public class ForumPlateShareEntity implements Serializable {
    private String url;
    private String direct;
    /**
     * pic, img and image are three separate String fields; setting one never fills the others, so
     * a reader must choose which to use.
     */
    private String pic;
    /**
     * content and desc are likewise independent text fields.
     */
    private String content;
    private String title;
    private String img;
    private String desc;
    private String image;
    /**
     * The class implements Serializable, so default serialization of an instance with a non-null
     * wxMiniProgram succeeds only if WxParams is Serializable too.
     */
    private WxParams wxMiniProgram;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public WxParams getWxMiniProgram() {
        return wxMiniProgram;
    }

    public void setWxMiniProgram(WxParams wxMiniProgram) {
        this.wxMiniProgram = wxMiniProgram;
    }
}
