/*
 * Wraps one PaiReplyEntity as data with a line int; PaiReplyCallBackEntity holds this as its
 * reply.
 */
package com.calbeza.forum.entity.pai.newpai;

public class PaiReplyResultEntity {
    private PaiReplyEntity data;
    private int line;

    public PaiReplyEntity getData() {
        return data;
    }

    public void setData(PaiReplyEntity data) {
        this.data = data;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }
}
