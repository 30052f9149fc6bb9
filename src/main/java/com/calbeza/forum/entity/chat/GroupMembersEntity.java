/*
 * Holds one batch of group members: an int ret, a text and a GroupMembersData with a user list and
 * an is_end int. It has accessors only, and an unset users list comes back null.
 */
package com.calbeza.forum.entity.chat;

import java.util.List;

public class GroupMembersEntity {

    private int ret;
    private String text;
    private GroupMembersData data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public GroupMembersData getData() {
        return data;
    }

    public void setData(GroupMembersData data) {
        this.data = data;
    }

    public static class GroupMembersData {

        /**
         * Int rather than boolean, defaulting to 0; the class leaves its meaning to callers.
         */
        private int is_end;
        private List<ContactsDetailEntity> users;

        public List<ContactsDetailEntity> getUsers() {
            return users;
        }

        public void setUsers(List<ContactsDetailEntity> users) {
            this.users = users;
        }

        public int getIs_end() {
            return is_end;
        }

        public void setIs_end(int is_end) {
            this.is_end = is_end;
        }

    }
}
