/*
 * The outer class only namespaces DataEntity, which wraps a list of GroupInformData entries stored
 * by reference and null until set.
 */
package com.calbeza.forum.entity.chat;

import java.util.List;

public class GroupInformEntity {
    public static class DataEntity {
        private List<GroupInformData> list;

        public List<GroupInformData> getList() {
            return list;
        }

        public void setList(List<GroupInformData> list) {
            this.list = list;
        }
    }
}
