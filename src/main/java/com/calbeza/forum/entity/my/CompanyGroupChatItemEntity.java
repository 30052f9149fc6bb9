/*
 * Wraps a single list of GroupChatEntity items, null until setList stores one.
 */
package com.calbeza.forum.entity.my;

import java.util.List;

public class CompanyGroupChatItemEntity {
    private List<GroupChatEntity> list;

    public List<GroupChatEntity> getList() {
        return list;
    }

    public void setList(List<GroupChatEntity> list) {
        this.list = list;
    }
}
