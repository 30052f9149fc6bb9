/*
 * Holds one red packet owned by a user, with its status, reward, timestamps kept as text,
 * real-world contact details and its envelope. The outer class has no members of its own and only
 * scopes the nested RedPacketEntity, which holds every field. All values pass through plain
 * getters and setters with no checks, so an int left unset reads 0 and a String or the envelope
 * reads null.
 */
package com.calbeza.forum.entity.my;

import java.io.Serializable;

public class RedPacketListEntity {
    /**
     * Implements Serializable with no declared serialVersionUID, so the JVM derives one from the
     * class shape. Adding or removing a field breaks reading back copies serialized earlier. The
     * envelope field can only be written if its Envelope_skin type is serializable too.
     */
    public static class RedPacketEntity implements Serializable {
        private int user_envelope_id;
        private int status;
        private int item_id;
        private String name;
        private String source;
        /**
         * The three times are plain strings; nothing here parses or orders them, so comparing them
         * needs parsing first.
         */
        private String get_time;
        private String open_time;
        private String reward;
        private String active_time;
        private String real_linkman;
        private String real_tel;
        private String real_address;
        private Envelope_skin envelope;
        private int real_code;

        public int getUser_envelope_id() {
            return user_envelope_id;
        }

        public void setUser_envelope_id(int user_envelope_id) {
            this.user_envelope_id = user_envelope_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getItem_id() {
            return item_id;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getGet_time() {
            return get_time;
        }

        public void setGet_time(String get_time) {
            this.get_time = get_time;
        }

        public String getOpen_time() {
            return open_time;
        }

        public void setOpen_time(String open_time) {
            this.open_time = open_time;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getActive_time() {
            return active_time;
        }

        public void setActive_time(String active_time) {
            this.active_time = active_time;
        }

        public String getReal_linkman() {
            return real_linkman;
        }

        public void setReal_linkman(String real_linkman) {
            this.real_linkman = real_linkman;
        }

        public String getReal_tel() {
            return real_tel;
        }

        public void setReal_tel(String real_tel) {
            this.real_tel = real_tel;
        }

        public String getReal_address() {
            return real_address;
        }

        public void setReal_address(String real_address) {
            this.real_address = real_address;
        }

        public Envelope_skin getEnvelope() {
            return envelope;
        }

        public void setEnvelope(Envelope_skin envelope) {
            this.envelope = envelope;
        }

        public int getReal_code() {
            return real_code;
        }

        public void setReal_code(int real_code) {
            this.real_code = real_code;
        }
    }
}
