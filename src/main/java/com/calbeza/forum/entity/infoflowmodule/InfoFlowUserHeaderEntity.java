/*
 * Holds the username, avatar and sign strings for one user, each behind a plain getter and setter
 * with no checks; all three are null until set.
 */
package com.calbeza.forum.entity.infoflowmodule;

public class InfoFlowUserHeaderEntity {
    private String username;
    private String avatar;
    private String sign;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
