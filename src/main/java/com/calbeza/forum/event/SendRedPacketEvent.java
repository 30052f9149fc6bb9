/*
 * Immutable message pairing a SendPacketEntity.RedPacketTargetType with an integer id; both are
 * set once by the constructor, and a null type is stored without any check.
 */
package com.calbeza.forum.event;

import com.calbeza.forum.entity.packet.SendPacketEntity;

public class SendRedPacketEvent {
    private SendPacketEntity.RedPacketTargetType type;
    private int id;

    public SendRedPacketEvent(SendPacketEntity.RedPacketTargetType type, int id) {
        this.type = type;
        this.id = id;
    }

    public SendPacketEntity.RedPacketTargetType getType() {
        return type;
    }

    public int getId() {
        return id;
    }
}
