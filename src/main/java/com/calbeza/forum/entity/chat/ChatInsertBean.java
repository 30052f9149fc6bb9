/*
 * Holds one chat message to be inserted: a sender value and nickname, an int type, the message
 * text, an optional push expiry time and an ExtBean with extra data. ExtBean carries sender and
 * receiver nicknames and avatars, a sender uid, a service flag with its message id and time, a
 * display type, two Object-typed payloads and two limit strings. Nothing here validates or derives
 * values. Fields change only through their accessors, so callers must fill every field they need.
 */
package com.calbeza.forum.entity.chat;

public class ChatInsertBean {

    /**
     * Plain int; the class does not tie it to from_is_uid, since each is set separately and never
     * compared.
     */
    private int from;
    private int type;
    private boolean from_is_uid;
    private String message;
    private String from_nick;
    /**
     * Null until setExt is called; getExt supplies no default instance.
     */
    private ExtBean ext;
    /**
     * Boxed Long, so it can be null when no expiry is set, unlike the int fields, which default to
     * 0. Unboxing a null result into a long throws NullPointerException.
     */
    private Long push_expire_time;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFrom_is_uid() {
        return from_is_uid;
    }

    public void setFrom_is_uid(boolean from_is_uid) {
        this.from_is_uid = from_is_uid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFrom_nick() {
        return from_nick;
    }

    public void setFrom_nick(String from_nick) {
        this.from_nick = from_nick;
    }

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public Long getPush_expire_time() {
        return push_expire_time;
    }

    public void setPush_expire_time(Long push_expire_time) {
        this.push_expire_time = push_expire_time;
    }

    public static class ExtBean {

        /**
         * Boxed like push_expire_time, so this field and service_message_id may be null; check
         * before unboxing.
         */
        private Long service_message_time;
        private Long service_message_id;
        private int showType;
        private String from_nickname;
        private int from_uid;
        private boolean is_service;
        /**
         * Typed as Object, so any value can be stored here and in showData, and a reader must cast
         * it to the type it expects.
         */
        private Object em_apns_ext;
        private String from_avatar;
        private String to_avatar;
        private Object showData;
        private String to_nickname;
        /**
         * Both limit strings are stored as given; no parsing or comparison happens in this class.
         */
        private String limitedStr;
        private String limitedVersion;

        public String getFrom_nickname() {
            return from_nickname;
        }

        public void setFrom_nickname(String from_nickname) {
            this.from_nickname = from_nickname;
        }

        public String getFrom_avatar() {
            return from_avatar;
        }

        public void setFrom_avatar(String from_avatar) {
            this.from_avatar = from_avatar;
        }

        public int getFrom_uid() {
            return from_uid;
        }

        public void setFrom_uid(int from_uid) {
            this.from_uid = from_uid;
        }

        public String getTo_nickname() {
            return to_nickname;
        }

        public void setTo_nickname(String to_nickname) {
            this.to_nickname = to_nickname;
        }

        public String getTo_avatar() {
            return to_avatar;
        }

        public void setTo_avatar(String to_avatar) {
            this.to_avatar = to_avatar;
        }

        public boolean isIs_service() {
            return is_service;
        }

        public void setIs_service(boolean is_service) {
            this.is_service = is_service;
        }

        public Long getService_message_id() {
            return service_message_id;
        }

        public void setService_message_id(Long service_message_id) {
            this.service_message_id = service_message_id;
        }

        public Long getService_message_time() {
            return service_message_time;
        }

        public void setService_message_time(Long service_message_time) {
            this.service_message_time = service_message_time;
        }

        public String getLimitedVersion() {
            return limitedVersion;
        }

        public void setLimitedVersion(String limitedVersion) {
            this.limitedVersion = limitedVersion;
        }

        public String getLimitedStr() {
            return limitedStr;
        }

        public void setLimitedStr(String limitedStr) {
            this.limitedStr = limitedStr;
        }

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public Object getEm_apns_ext() {
            return em_apns_ext;
        }

        public void setEm_apns_ext(Object em_apns_ext) {
            this.em_apns_ext = em_apns_ext;
        }

        public Object getShowData() {
            return showData;
        }

        public void setShowData(Object showData) {
            this.showData = showData;
        }
    }
}
