package com.calbeza.forum.event.post;

import com.calbeza.forum.base.BaseJsEvent;

/**
 * 类描述：底部回复事件
 */

public class QFWapH5CommentEvent extends BaseJsEvent {

    /**
     * Carries no data; the event type alone signals a reply from the bottom bar.
     */
    public QFWapH5CommentEvent() {
    }

}
