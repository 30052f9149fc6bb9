/*
 * Holds sessKey and captcha strings plus the int open side by side; each is set independently and
 * nothing here enforces a link between them.
 */
package com.calbeza.forum.entity.login.v5_0;

public class ImgVerifyCodeEntity {
    private String sessKey;
    /**
     * An int rather than a boolean; a fresh instance reads 0.
     */
    private int open;
    private String captcha;

    public String getSessKey() {
        return sessKey;
    }

    public void setSessKey(String sessKey) {
        this.sessKey = sessKey;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
