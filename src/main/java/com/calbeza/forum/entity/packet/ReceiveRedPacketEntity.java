/*
 * Holds the reply to receiving a red packet: a status code, a message, and js_data of type
 * SharePacketEntity.DataEntity, inside a nested DataBean; the outer class has no members.
 */
package com.calbeza.forum.entity.packet;

import com.calbeza.forum.entity.SharePacketEntity;

public class ReceiveRedPacketEntity {
    public static class DataBean {
        private SharePacketEntity.DataEntity js_data;
        /**
         * Unset, status reads 0 and msg reads null.
         */
        private int status;
        private String msg;

        public SharePacketEntity.DataEntity getJs_data() {
            return js_data;
        }

        public void setJs_data(SharePacketEntity.DataEntity js_data) {
            this.js_data = js_data;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
