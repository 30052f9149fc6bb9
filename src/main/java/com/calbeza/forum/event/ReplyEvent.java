/*
 * Carries a reply entity, a list position and a from code. The four FROM_ constants give from the
 * values 0 to 3, but setFrom takes any int without a check.
 */
package com.calbeza.forum.event;

import com.calbeza.forum.entity.infoflowmodule.InfoFlowPaiEntity;

/**
 * 回复事件
 */
public class ReplyEvent {

    InfoFlowPaiEntity.Reply repliesEntity;
    /**
     * from starts at 0, equal to FROM_NEAR_DYNAMIC, so an event that never had setFrom called
     * reads as that source.
     */
    public static final int FROM_NEAR_DYNAMIC = 0;
    public static final int FROM_NEW_FORUM_SQUARE = 1;
    public static final int FROM_TAG_NEW_FRAGMENT = 2;
    public static final int FROM_RECOMMEND_HOT = 3;
    /**
     * from and position are package-private, so code in this package can write them without going
     * through the setters.
     */
    int from;
    int position;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public InfoFlowPaiEntity.Reply getRepliesEntity() {
        return repliesEntity;
    }

    public void setRepliesEntity(InfoFlowPaiEntity.Reply replies) {
        this.repliesEntity = replies;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
