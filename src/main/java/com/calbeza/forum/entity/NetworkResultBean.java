/*
 * Pairs a title with a param string. The two-argument constructor sets both at once; the
 * no-argument one leaves both null for filling through the setters.
 */
package com.calbeza.forum.entity;

public class NetworkResultBean {
    private String title;
    private String param;

    public NetworkResultBean(String title, String param) {
        this.title = title;
        this.param = param;
    }

    public NetworkResultBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
