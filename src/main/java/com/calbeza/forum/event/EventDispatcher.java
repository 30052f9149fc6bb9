/*
 * Static helpers, each of which builds one event from its arguments and posts it on the bus
 * returned by MyApplication.getBus(), so callers never create these events or touch the bus
 * directly. Four helpers build pai-package events; dispatchPaiDeleteEvent builds PaiDeleteEvent
 * from this package.
 */
package com.calbeza.forum.event;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.entity.pai.newpai.PaiReplyEntity;
import com.calbeza.forum.event.pai.PaiDeleteReplyEvent;
import com.calbeza.forum.event.pai.PaiNewLikeEvent;
import com.calbeza.forum.event.pai.PaiNewReplyEvent;

public class EventDispatcher {
    //专门用来管理向事件总线中传递事件。
    public static void dispatchLikeEvent(int sideId, boolean shouldLike) {
        // Unlike the other helpers, this one fills its event through setters instead of a
        // constructor.
        PaiNewLikeEvent event = new PaiNewLikeEvent();
        event.setSideId(sideId);
        event.setLike(shouldLike);
        MyApplication.getBus().post(event);
    }

    public static void dispatchReplyEvent(int sideId, PaiReplyEntity reply) {
        PaiNewReplyEvent event = new PaiNewReplyEvent(sideId, reply);
        MyApplication.getBus().post(event);
    }

    public static void dispatchPaiDeleteEvent(int position) {
        PaiDeleteEvent event = new PaiDeleteEvent(position);
        MyApplication.getBus().post(event);
    }

    public static void dispatchPaiDeleteReplyEvent(int id, int replyId, DelegateAdapter.Adapter adapter) {
        // The adapter travels inside the event, so the subscriber gets the same adapter object
        // that the caller holds.
        PaiDeleteReplyEvent event = new PaiDeleteReplyEvent(id, replyId, adapter);
        MyApplication.getBus().post(event);
    }

    public static void dispatchVideoDeleteReplyEvent(int id, int replyId, int createId, int sectionId, DelegateAdapter.Adapter adapter) {
        // Uses the five-argument PaiDeleteReplyEvent constructor, adding createId and sectionId;
        // both delete-reply helpers post the same event class.
        PaiDeleteReplyEvent event = new PaiDeleteReplyEvent(id, replyId, createId, sectionId, adapter);
        MyApplication.getBus().post(event);
    }
}
