/*
 * Holds a list of comment-message records alongside an int ret and a text string, with two nested
 * static classes for the records and their attachments. ChatCommentMessageData describes one
 * message: its sender as a CommonUserEntity, the content and quoted content, the related post
 * title, a read flag, a creation time string and an optional PostAttacheEntity. PostAttacheEntity
 * carries the size, length, type and URLs of one attachment. None of these types computes
 * anything, so each getter returns exactly what its setter stored. Unset references come back null
 * and unset ints come back 0.
 */
package com.calbeza.forum.entity.chat;

import com.calbeza.forum.entity.common.CommonUserEntity;

import java.util.List;

public class ChatCommentMessageEntity {

    /**
     * Plain int beside text; the class attaches no meaning to any value and it defaults to 0.
     */
    private int ret;
    private String text;
    /**
     * Not initialised, so getData returns null rather than an empty list until setData is called;
     * check it before iterating.
     */
    private List<ChatCommentMessageData> data;

    public void setData(List<ChatCommentMessageData> data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<ChatCommentMessageData> getData() {
        return data;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * One message entry; being static, it can be created without an outer ChatCommentMessageEntity
     * instance.
     */
    public static class ChatCommentMessageData {

        private CommonUserEntity user;
        private String content;
        /**
         * Any int is accepted here and in is_read and id, because the class never checks which
         * values are valid and leaves their meaning to callers.
         */
        private int show_type;
        private int id;
        private String quote_content;
        private String desc;
        private String post_title;
        private String direct;
        private int is_read;
        /**
         * Kept as a string with no parsing or format check, so whatever the setter receives is
         * returned unchanged.
         */
        private String created_at;
        /**
         * Stays null when no attachment is set, and getPost_attach then returns null; callers must
         * check before reading its fields.
         */
        private PostAttacheEntity post_attach;

        public void setContent(String content) {
            this.content = content;
        }

        public CommonUserEntity getUser() {
            return user;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getQuote_content() {
            return quote_content;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setPost_attach(PostAttacheEntity post_attach) {
            this.post_attach = post_attach;
        }

        public int getShow_type() {
            return show_type;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public PostAttacheEntity getPost_attach() {
            return post_attach;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public String getContent() {
            return content;
        }

        public void setPost_title(String post_title) {
            this.post_title = post_title;
        }

        public String getDesc() {
            return desc;
        }

        public void setQuote_content(String quote_content) {
            this.quote_content = quote_content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setShow_type(int show_type) {
            this.show_type = show_type;
        }

        public String getPost_title() {
            return post_title;
        }

        public void setUser(CommonUserEntity user) {
            this.user = user;
        }

        public String getDirect() {
            return direct;
        }

    }

    /**
     * Attachment details referenced by ChatCommentMessageData.post_attach; the class holds plain
     * values only.
     */
    public static class PostAttacheEntity {

        private int aid;
        /**
         * Height, width and length are plain ints that default to 0 when never set; no units or
         * ranges are enforced.
         */
        private int height;
        private int length;
        private String origin_url;
        private int type;
        private String play_url;
        private int width;
        private String thumb_url;

        public void setAid(int aid) {
            this.aid = aid;
        }

        public int getAid() {
            return aid;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public int getLength() {
            return length;
        }

        public void setOrigin_url(String origin_url) {
            this.origin_url = origin_url;
        }

        public int getType() {
            return type;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }

        public int getWidth() {
            return width;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public String getOrigin_url() {
            return origin_url;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPlay_url() {
            return play_url;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public String getThumb_url() {
            return thumb_url;
        }
    }
}
