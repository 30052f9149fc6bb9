/*
 * Bean for a template notice. Its rows are Setting pairs kept in the order given, each a label
 * with a value.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;
import java.util.List;

/**
 * A template notice pushed by a service account: title, date, key/value rows, a note and the link
 * it opens.
 */
public class ServicePushTemplateEntity implements Serializable {

    private String title;
    /**
     * Held as text, not parsed into a date type.
     */
    private String date;
    /**
     * Null until set; the list is held as given.
     */
    private List<Setting> setting;
    private String content;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Setting> getSetting() {
        return setting;
    }

    public void setSetting(List<Setting> setting) {
        this.setting = setting;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * One key/value row of a template notice.
     */
    public static class Setting implements Serializable {

        /**
         * setKey is the label and setValue the text beside it. These are field names, so their
         * accessors read getSetKey and setSetKey.
         */
        private String setKey;
        private String setValue;

        public String getSetKey() {
            return setKey;
        }

        public void setSetKey(String setKey) {
            this.setKey = setKey;
        }

        public String getSetValue() {
            return setValue;
        }

        public void setSetValue(String setValue) {
            this.setValue = setValue;
        }
    }
}
