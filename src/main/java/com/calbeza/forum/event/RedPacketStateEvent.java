/*
 * Mutable message pairing a RedPacketListEntity.RedPacketEntity with an integer id and state, all
 * filled through setters after construction.
 */
package com.calbeza.forum.event;

import com.calbeza.forum.entity.my.RedPacketListEntity;

public class RedPacketStateEvent {
    /**
     * Stays null until setRedPacketEntity runs, so readers should check it before use.
     */
    private RedPacketListEntity.RedPacketEntity redPacketEntity;
    private int id;
    private int state;

    public RedPacketListEntity.RedPacketEntity getRedPacketEntity() {
        return redPacketEntity;
    }

    public void setRedPacketEntity(RedPacketListEntity.RedPacketEntity redPacketEntity) {
        this.redPacketEntity = redPacketEntity;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
