package com.calbeza.forum.entity.pai;

public class PaiChatEntity {
    public static class PaiChatData {
        private String message;
        private String uid;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
