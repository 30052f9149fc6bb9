/*
 * A data-free signal; subscribers can match it only by type.
 */
package com.calbeza.forum.event;

/**
 * 帖子修改保存成功事件
 */
public class EditSaveSuccessEvent {
    public EditSaveSuccessEvent() {
    }
}
