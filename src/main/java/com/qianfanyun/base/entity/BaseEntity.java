/*
 * Data holder filled by JSON conversion. Nothing here checks ret, so getData() is returned
 * whatever the code says.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * The envelope of every server reply: {"ret": 0, "text": "...", "data": ...}. A ret of 0 is a
 * success; any other value is an error code whose message is in text. The type of data is the
 * generic parameter, which the converter reads from the call's declared return type.
 */
public class BaseEntity<T> implements Serializable {

    private int ret;
    private String text;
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

    @Override
    public String toString() {
        // String concatenation prints a missing text or data as null; data appears through its own
        // toString.
        return "BaseEntity{ret=" + ret + ", text='" + text + "', data=" + data + "}";
    }
}
