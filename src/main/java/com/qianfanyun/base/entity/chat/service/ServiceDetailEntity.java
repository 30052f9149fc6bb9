/*
 * Models the service-account page reply as plain serializable beans that a JSON parser fills
 * through their setters. The outer class declares no fields and only nests DataEntity. DataEntity
 * holds the account profile, its counters, the follow and notice flags, the bottom menu tree and
 * one page of pushed messages. Each message in turn holds its article items, so the whole page
 * arrives as one object graph in a single reply.
 */
package com.qianfanyun.base.entity.chat.service;

import java.io.Serializable;
import java.util.List;

/**
 * The service-account page reply; its data is a DataEntity.
 */
public class ServiceDetailEntity implements Serializable {

    /**
     * A service account: its profile, follow state, notice setting (ignoreNotice 1 = muted), menu and
     * one page of its messages.
     */
    public static class DataEntity implements Serializable {

        private int uid;
        private String username;
        private String avatar;
        private String desc;
        private int followers;
        private int pushCount;
        /**
         * An int flag, not a boolean, so it is compared as a number; it stays 0 when the reply
         * leaves it out.
         */
        private int isFollow;
        /**
         * Stays 0, meaning notices are on, when the reply omits the member, because an int field
         * defaults to 0.
         */
        private int ignoreNotice;
        /**
         * Top-level entries only; each entry can carry child entries of the same type, forming a
         * tree.
         */
        private List<ServiceMenuEntity> menu;
        /**
         * Nothing here gives a default, so this is null when the reply has no message list and
         * must be checked before iterating.
         */
        private List<ServiceMessageEntity> message;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getFollowers() {
            return followers;
        }

        public void setFollowers(int followers) {
            this.followers = followers;
        }

        public int getPushCount() {
            return pushCount;
        }

        public void setPushCount(int pushCount) {
            this.pushCount = pushCount;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public int getIgnoreNotice() {
            return ignoreNotice;
        }

        public void setIgnoreNotice(int ignoreNotice) {
            this.ignoreNotice = ignoreNotice;
        }

        public List<ServiceMenuEntity> getMenu() {
            return menu;
        }

        public void setMenu(List<ServiceMenuEntity> menu) {
            this.menu = menu;
        }

        public List<ServiceMessageEntity> getMessage() {
            return message;
        }

        public void setMessage(List<ServiceMessageEntity> message) {
            this.message = message;
        }
    }
}
