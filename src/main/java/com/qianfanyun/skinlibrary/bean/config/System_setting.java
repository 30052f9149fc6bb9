/*
 * Holds the options read from other_setting's system section. pay_order names the payment methods
 * first to last, and backup_login_mode is an int code that reads 0 when absent.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * System options: the payment methods in the order offered, and the login used when one-tap
 * login is not available.
 */
public class System_setting implements Serializable {

    private String[] pay_order;
    private int backup_login_mode;

    public String[] getPay_order() {
        return pay_order;
    }

    public void setPay_order(String[] pay_order) {
        this.pay_order = pay_order;
    }

    public int getBackup_login_mode() {
        return backup_login_mode;
    }

    public void setBackup_login_mode(int backup_login_mode) {
        this.backup_login_mode = backup_login_mode;
    }
}
