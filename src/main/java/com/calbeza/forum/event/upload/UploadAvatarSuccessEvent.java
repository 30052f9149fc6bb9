/*
 * Stateless marker class whose instances convey nothing beyond their type.
 */
package com.calbeza.forum.event.upload;

/**
 * 类描述：上传头像成功的监听事件
 */

public class UploadAvatarSuccessEvent {
    public UploadAvatarSuccessEvent() {
    }
}
