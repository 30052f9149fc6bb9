/*
 * Pairs a time string with a url string. Both are kept as raw text, and neither is parsed or
 * checked.
 */
package com.calbeza.forum.entity.home;

public class Dispatch {
    private String time;
    private String url;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
