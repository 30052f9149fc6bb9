/*
 * Carries the reply after the user switches a service account's notices. Only the nested
 * DataEntity has a field, the resulting ignoreNotice flag, so the page can take its new state from
 * the server's value.
 */
package com.qianfanyun.base.entity.chat.service;

import java.io.Serializable;

/**
 * The reply to switching a service account's notices.
 */
public class ServiceNoticeStatusEntity implements Serializable {

    /**
     * The new notice setting: 1 muted, 0 on.
     */
    public static class DataEntity implements Serializable {

        private int ignoreNotice;

        public int getIgnoreNotice() {
            return ignoreNotice;
        }

        public void setIgnoreNotice(int ignoreNotice) {
            this.ignoreNotice = ignoreNotice;
        }
    }
}
