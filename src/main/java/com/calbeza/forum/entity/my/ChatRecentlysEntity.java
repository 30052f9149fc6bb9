/*
 * Serializable wrapper around a list of ChatRecentlyEntity objects, filled either by the list
 * constructor or by setList.
 */
package com.calbeza.forum.entity.my;

import com.calbeza.forum.entity.chat.ChatRecentlyEntity;

import java.io.Serializable;
import java.util.List;

public class ChatRecentlysEntity implements Serializable {
    private List<ChatRecentlyEntity> list;

    /**
     * Stores the given list reference as is, so later changes to that list show through getList.
     */
    public ChatRecentlysEntity(List<ChatRecentlyEntity> list) {
        this.list = list;
    }

    /**
     * Leaves list null until setList is called.
     */
    public ChatRecentlysEntity() {
    }

    public List<ChatRecentlyEntity> getList() {
        return list;
    }

    public void setList(List<ChatRecentlyEntity> list) {
        this.list = list;
    }
}
