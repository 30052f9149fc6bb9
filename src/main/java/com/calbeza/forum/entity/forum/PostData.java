/*
 * Pairs a String data payload with a Params object; both are null until set, and Params is stored
 * by reference.
 */
package com.calbeza.forum.entity.forum;

public class PostData {
    private String data;
    private Params params;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }
}
