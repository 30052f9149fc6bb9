/*
 * Mutable holder for a token key and value, two user identifiers and an expiry number, each read
 * and written through its own accessor with no checks. Nothing here creates or refreshes a token;
 * the class only stores what callers put in.
 */
package com.calbeza.forum.entity.xiaoetong;

public class XiaoETokenEntity {
    private String token_key;
    private String token_value;
    private String user_id;
    private String sdk_user_id;

    /**
     * Stays 0 until setExpires runs, and nothing in this class compares it with the current time,
     * so its unit is left to the callers.
     */
    private long expires;

    public String getToken_key() {
        return token_key;
    }

    public void setToken_key(String token_key) {
        this.token_key = token_key;
    }

    public String getToken_value() {
        return token_value;
    }

    public void setToken_value(String token_value) {
        this.token_value = token_value;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSdk_user_id() {
        return sdk_user_id;
    }

    public void setSdk_user_id(String sdk_user_id) {
        this.sdk_user_id = sdk_user_id;
    }

    public long getExpires() {
        return expires;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }
}
