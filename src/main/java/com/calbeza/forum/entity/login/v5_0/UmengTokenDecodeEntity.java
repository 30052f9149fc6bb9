/*
 * Plain holder for umeng_record_id, mobile and username strings and the int has_account; every
 * setter stores its value as given without checks.
 */
package com.calbeza.forum.entity.login.v5_0;

public class UmengTokenDecodeEntity {
    private String umeng_record_id;
    private String mobile;
    /**
     * Kept as an int, not a boolean, so callers compare it numerically; a new instance reads 0,
     * which cannot be told apart from an explicit 0.
     */
    private int has_account;
    private String username;

    public String getUmeng_record_id() {
        return umeng_record_id;
    }

    public void setUmeng_record_id(String umeng_record_id) {
        this.umeng_record_id = umeng_record_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getHas_account() {
        return has_account;
    }

    public void setHas_account(int has_account) {
        this.has_account = has_account;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
