/*
 * Subclass of BaseJsEvent with no fields, so only its type carries meaning.
 */
package com.calbeza.forum.event.post;

import com.calbeza.forum.base.BaseJsEvent;

/**
 * 类描述：取消回复的事件
 */

public class Client_cancel_replyEvent extends BaseJsEvent {

    public Client_cancel_replyEvent() {
    }
}
