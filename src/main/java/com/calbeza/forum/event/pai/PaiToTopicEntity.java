/*
 * Holds one boolean flag, false by default, read through isTurnToTopic and written by
 * setTurnToTopic.
 */
package com.calbeza.forum.event.pai;

/**
 * 跳转去话题页面
 */

public class PaiToTopicEntity {
    private boolean turnToTopic;

    public boolean isTurnToTopic() {
        return turnToTopic;
    }

    public void setTurnToTopic(boolean turnToTopic) {
        this.turnToTopic = turnToTopic;
    }
}
