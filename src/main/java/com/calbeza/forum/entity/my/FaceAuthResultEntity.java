/*
 * Holds a status code and a reason text as a plain mutable bean. status reads 0 and reason reads
 * null until their setters run.
 */
package com.calbeza.forum.entity.my;

public class FaceAuthResultEntity {
    private int status;
    private String reason;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
