/*
 * Holds one avatar string, null until setAvatar stores a value.
 */
package com.calbeza.forum.entity.login.v5_0;

public class NewUserInfoEntity {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
