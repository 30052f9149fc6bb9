/*
 * Holds title details for a web page as three strings, jsTitle, title and url, each read and
 * written through its own getter and setter; all of them start null.
 */
package com.calbeza.forum.entity.webview;

public class WebviewTitleEntity {
    private String jsTitle;
    private String title;
    private String url;

    public String getJsTitle() {
        return jsTitle;
    }

    public void setJsTitle(String jsTitle) {
        this.jsTitle = jsTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
