/*
 * Stored row for one push notice shown in the message list, saved through
 * DbUtil.getUMengInfoEntityHelper. It only carries values: marking a notice read means setting
 * isRead to 1 and saving the row again, for example with saveOrUpdate, which replaces the row with
 * the same key.
 */
package com.miterix.dbhelper.model;

/**
 * A push notice kept for the message list: sender, text, time in milliseconds, whether it was read
 * (1 read), and the chat account it belongs to.
 */
public class UMengInfoEntity {
    /**
     * Row key, a Long so it can be null before the notice is stored; fromId is the sender and is
     * unrelated to it.
     */
    private Long id;
    private String fromId;
    private String from_nick;
    private String from_imag;
    private String text;
    /**
     * A long because milliseconds overflow an int, whose maximum of 2,147,483,647 ms is under 25
     * days.
     */
    private long timestamp;
    /**
     * 0 by default, so a new notice counts as unread until it is set to 1.
     */
    private int isRead;
    private String em_apns_ext;
    private String serviceId;
    private String huanxinId;
    /**
     * A long, unlike the String ids above, so compare it by value.
     */
    private long service_message_id;

    public UMengInfoEntity() {
    }

    /**
     * Eleven arguments, most of them Strings, in the order id, fromId, from_nick, from_imag, text,
     * timestamp, isRead, em_apns_ext, serviceId, huanxinId, service_message_id; misordered Strings
     * compile and store swapped values.
     */
    public UMengInfoEntity(Long id, String fromId, String from_nick, String from_imag, String text, long timestamp, int isRead, String em_apns_ext, String serviceId, String huanxinId, long service_message_id) {
        this.id = id;
        this.fromId = fromId;
        this.from_nick = from_nick;
        this.from_imag = from_imag;
        this.text = text;
        this.timestamp = timestamp;
        this.isRead = isRead;
        this.em_apns_ext = em_apns_ext;
        this.serviceId = serviceId;
        this.huanxinId = huanxinId;
        this.service_message_id = service_message_id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFromId() {
        return this.fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getFrom_nick() {
        return this.from_nick;
    }

    public void setFrom_nick(String from_nick) {
        this.from_nick = from_nick;
    }

    public String getFrom_imag() {
        return this.from_imag;
    }

    public void setFrom_imag(String from_imag) {
        this.from_imag = from_imag;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getIsRead() {
        return this.isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getEm_apns_ext() {
        return this.em_apns_ext;
    }

    public void setEm_apns_ext(String em_apns_ext) {
        this.em_apns_ext = em_apns_ext;
    }

    public String getServiceId() {
        return this.serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getHuanxinId() {
        return this.huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }

    public long getService_message_id() {
        return this.service_message_id;
    }

    public void setService_message_id(long service_message_id) {
        this.service_message_id = service_message_id;
    }
}
