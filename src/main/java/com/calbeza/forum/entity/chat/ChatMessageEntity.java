/*
 * Holds a response made of an int ret and a list of ChatMessageData entries. Each entry carries an
 * id, the sender's user_id, name, icon and badge list, a created_at string, and content plus img,
 * img_text and direct strings. Every accessor passes its field through unchanged.
 */
package com.calbeza.forum.entity.chat;

import java.util.List;

public class ChatMessageEntity {
    /**
     * ret is a bare int; this class gives no meaning to its values and never checks it.
     */
    private int ret;
    /**
     * The data list is stored by reference and stays null until setData runs, so callers should
     * check both the list and ret before use.
     */
    private List<ChatMessageData> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<ChatMessageData> getData() {
        return data;
    }

    public void setData(List<ChatMessageData> data) {
        this.data = data;
    }

    public static class ChatMessageData {
        private int id;
        private String user_icon;
        /**
         * user_badges is a list of strings returned as stored; a null list stays null, and an
         * empty list is kept as empty.
         */
        private List<String> user_badges;
        private int user_id;
        private String user_name;
        private String created_at;
        /**
         * img, img_text and direct are independent strings; nothing here requires them to be set
         * together, so any one may be null while the others hold text.
         */
        private String img;
        private String img_text;
        private String direct;
        /**
         * content is stored as given, with no trimming or length check.
         */
        private String content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }

        public List<String> getUser_badges() {
            return user_badges;
        }

        public void setUser_badges(List<String> user_badges) {
            this.user_badges = user_badges;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg_text() {
            return img_text;
        }

        public void setImg_text(String img_text) {
            this.img_text = img_text;
        }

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
    }
}
