/*
 * Generic reply envelope holding an int ret code, a text message and a payload whose type T is
 * chosen at each use site.
 */
package com.calbeza.forum.entity;

public class BaseResponseEntity<T> {
    private int ret;
    private String text;
    /**
     * Null until set, so callers check it before reading the payload.
     */
    private T data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
