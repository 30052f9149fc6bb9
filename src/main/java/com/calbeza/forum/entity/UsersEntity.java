/*
 * Holds a ret code, a text message and a UserDataEntity payload, with plain accessors and no
 * validation.
 */
package com.calbeza.forum.entity;

import com.miterix.dbhelper.model.UserDataEntity;

public class UsersEntity {

    private int ret;
    private String text;
    private UserDataEntity data;

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(UserDataEntity data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public UserDataEntity getData() {
        return data;
    }

}
