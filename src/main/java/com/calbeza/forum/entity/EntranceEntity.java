/*
 * Pairs an Entrance from the skin library with a cancel flag; cancel starts false and entrance
 * stays null until set.
 */
package com.calbeza.forum.entity;

import com.qianfanyun.skinlibrary.bean.config.Entrance;

public class EntranceEntity {
    private boolean cancel;
    private Entrance entrance;

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public Entrance getEntrance() {
        return entrance;
    }

    public void setEntrance(Entrance entrance) {
        this.entrance = entrance;
    }
}
