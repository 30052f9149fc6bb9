/*
 * Pairs a side id with a SendShareRedPacketEntity.DataEntity, both given to the single constructor
 * and replaceable through setters.
 */
package com.calbeza.forum.event.pai;

import com.calbeza.forum.entity.wallet.SendShareRedPacketEntity;

public class SendShareRedPacketEvent {
    private int sideId;
    /**
     * Only the nested DataEntity is kept, not the enclosing SendShareRedPacketEntity, and nothing
     * here rejects a null value.
     */
    private SendShareRedPacketEntity.DataEntity dataEntity;

    public SendShareRedPacketEvent(int sideId, SendShareRedPacketEntity.DataEntity dataEntity) {
        this.sideId = sideId;
        this.dataEntity = dataEntity;
    }

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }

    public SendShareRedPacketEntity.DataEntity getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(SendShareRedPacketEntity.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }
}
