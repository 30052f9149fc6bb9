/*
 * Message exposing a SendPacketEntity.RedPacketTargetType and an id through getters; nothing here
 * assigns them, so they start null and 0.
 */
package com.calbeza.forum.event.pai;

import com.calbeza.forum.entity.packet.SendPacketEntity;

public class RedPacketReceiveEvent {
    private SendPacketEntity.RedPacketTargetType type;
    private int id;

    public SendPacketEntity.RedPacketTargetType getType() {
        return type;
    }

    public int getId() {
        return id;
    }
}
