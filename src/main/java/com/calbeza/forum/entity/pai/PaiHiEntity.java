/*
 * Models a reply carrying a result code, a message text and a list of short text entries, each an
 * int id paired with a string.
 */
package com.calbeza.forum.entity.pai;

import java.util.List;

public class PaiHiEntity {

    /**
     * ret : 0
     * text : ok
     * data : [{"id":35,"text":"干嘛呢"},{"id":35,"text":"没啥"},{"id":231,"text":"出门不"},{"id":231,"text":"有事找我"},{"id":22,"text":"在线聊不"}]
     */
    private int ret;
    private String text;
    /**
     * Null until set. In the sample above ids 35 and 231 each appear on two entries, so an id
     * alone does not pick out one entry.
     */
    private List<PaiHiData> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<PaiHiData> getData() {
        return data;
    }

    public void setData(List<PaiHiData> data) {
        this.data = data;
    }

    public static class PaiHiData {
        /**
         * id : 35
         * text : 干嘛呢
         */
        int id;
        /**
         * Package-private fields, so classes in this package can read them directly and skip the
         * null-to-"" default in getText.
         */
        String text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text == null ? "" : text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
