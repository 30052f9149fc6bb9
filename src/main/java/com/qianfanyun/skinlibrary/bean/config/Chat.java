/*
 * A bean that fastjson fills from the config JSON by its property names. Both settings fall back
 * to their Java defaults when their keys are missing.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * Chat settings: whether the daily-hot conversation is shown, and whether greeting (say hi) is
 * offered on profiles (1).
 */
public class Chat implements Serializable {

    /**
     * Reads false when the key is missing. Its getter is named get, not is.
     */
    private boolean open_today_hot;
    /**
     * Reads 0 when the key is missing, which is not the value 1 that turns greeting on.
     */
    private int say_hi;

    public boolean getOpen_today_hot() {
        return open_today_hot;
    }

    public void setOpen_today_hot(boolean open_today_hot) {
        this.open_today_hot = open_today_hot;
    }

    public int getSay_hi() {
        return say_hi;
    }

    public void setSay_hi(int say_hi) {
        this.say_hi = say_hi;
    }
}
