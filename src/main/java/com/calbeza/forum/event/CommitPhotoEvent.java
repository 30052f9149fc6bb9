/*
 * Empty event type; it carries nothing beyond its class.
 */
package com.calbeza.forum.event;

/**
 * 发送信息，刷新图片论坛
 */
public class CommitPhotoEvent {
    public CommitPhotoEvent() {
    }
}
