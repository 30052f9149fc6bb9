/*
 * Groups four int values (type, toUid, targetId and fid) with plain accessors. Each one reads as 0
 * when unset, so an unset value cannot be told apart from an explicit 0.
 */
package com.calbeza.forum.entity.gift;

public class GiftSourceEntity {
    private int type;
    private int toUid;
    private int targetId;
    private int fid;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }
}
