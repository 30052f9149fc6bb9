/*
 * Same shape as the member-add holder: a group id plus a contact list. gid is 0 and userList is
 * null until set. The list is stored by reference, not copied.
 */
package com.calbeza.forum.event.chat;

import com.calbeza.forum.entity.chat.ContactsDetailEntity;

import java.util.List;

public class GroupMemberDeleteEvent {
    private int gid;
    private List<ContactsDetailEntity> userList;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public List<ContactsDetailEntity> getUserList() {
        return userList;
    }

    public void setUserList(List<ContactsDetailEntity> userList) {
        this.userList = userList;
    }
}
