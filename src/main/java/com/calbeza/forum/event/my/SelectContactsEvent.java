/*
 * Mutable holder pairing a selected contact entity with a string tag and a cursor index; all three
 * start unset (null, null, 0) and are filled through setters, which accept any index without range
 * checks.
 */
package com.calbeza.forum.event.my;

import com.calbeza.forum.entity.chat.ContactsDetailEntity;

public class SelectContactsEvent {
    private String tag;
    private ContactsDetailEntity entity;
    private int cursorIndex;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public ContactsDetailEntity getEntity() {
        return entity;
    }

    public void setEntity(ContactsDetailEntity entity) {
        this.entity = entity;
    }

    public int getCursorIndex() {
        return cursorIndex;
    }

    public void setCursorIndex(int cursorIndex) {
        this.cursorIndex = cursorIndex;
    }
}
