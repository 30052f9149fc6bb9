/*
 * A code and text pair for one log upload. The no-argument constructor leaves code at 0 and text
 * at null.
 */
package com.calbeza.forum.entity;

/**
 * 上传日志
 */
public class UploadLogEntity {

    public int code;
    public String text;

    public UploadLogEntity() {
    }

    public UploadLogEntity(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
