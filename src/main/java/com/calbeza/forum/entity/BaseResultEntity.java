/*
 * Holds only an int ret code, which is 0 until set.
 */
package com.calbeza.forum.entity;

public class BaseResultEntity {
    private int ret;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
