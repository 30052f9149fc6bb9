/*
 * Carries a single integer uid, which reads 0 until setUid is called.
 */
package com.calbeza.forum.entity.chat;

public class RadarEntity {
    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
