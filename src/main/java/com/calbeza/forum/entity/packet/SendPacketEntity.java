/*
 * Carries the settings for sending a red packet: the kind of target that receives it and that
 * target's id. It also holds an optional type string, a message, a fromJs flag and a function
 * name. The constructors fill only the target, or the target and type, and the rest is set
 * afterwards.
 */
package com.calbeza.forum.entity.packet;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the id is derived from the class shape; the
 * enum field serializes by constant name.
 */
public class SendPacketEntity implements Serializable {
    private RedPacketTargetType targetType;
    private int targetId;
    private String type;
    private String packetMsg;
    private boolean fromJs;
    private String funcationName;

    public SendPacketEntity(RedPacketTargetType targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public SendPacketEntity() {
    }

    public SendPacketEntity(RedPacketTargetType targetType, int targetId, String type) {
        this.targetType = targetType;
        this.targetId = targetId;
        this.type = type;
    }

    public RedPacketTargetType getTargetType() {
        return targetType;
    }

    public void setTargetType(RedPacketTargetType targetType) {
        this.targetType = targetType;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPacketMsg() {
        return packetMsg;
    }

    public void setPacketMsg(String packetMsg) {
        this.packetMsg = packetMsg;
    }

    public boolean isFromJs() {
        return fromJs;
    }

    public void setFromJs(boolean fromJs) {
        this.fromJs = fromJs;
    }

    public String getFuncationName() {
        return funcationName;
    }

    public void setFuncationName(String funcationName) {
        this.funcationName = funcationName;
    }

    public enum RedPacketTargetType {
        RED_PACKET_TARGET_TYPE_POST(1),
        RED_PACKET_TARGET_TYPE_PAI(2),
        RED_PACKET_TARGET_TYPE_CHAT(3),
        RED_PACKET_TARGET_TYPE_GROUP(4),
        RED_PACKET_TARGET_TYPE_AGAINAGAIN(5);

        /**
         * The target index runs from 1 to 5 and differs from ordinal(), which starts at 0:
         * RED_PACKET_TARGET_TYPE_CHAT has index 3 but ordinal 2.
         */
        private final int index;

        RedPacketTargetType(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }
}
