/*
 * Pairs a TopicEntity.DataEntity with a selection flag; both start as null and false, and the flag
 * is read by isSlected and written by setSlected.
 */
package com.calbeza.forum.event.pai;

import com.calbeza.forum.entity.pai.TopicEntity;

public class TopicSelectEvent {
    private TopicEntity.DataEntity dataEntity;
    private boolean isSlected;

    public TopicEntity.DataEntity getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(TopicEntity.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }

    public boolean isSlected() {
        return isSlected;
    }

    public void setSlected(boolean slected) {
        isSlected = slected;
    }
}
