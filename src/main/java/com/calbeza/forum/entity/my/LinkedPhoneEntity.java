/*
 * Holds linked-phone state as a mutable bean: two auth-related ints, a message, the phone text,
 * and an action code paired with a display string.
 */
package com.calbeza.forum.entity.my;

public class LinkedPhoneEntity {
    /**
     * is_auth and auth_status are separate fields, so setting one never changes the other.
     */
    private int is_auth;
    private int auth_status;
    private String message;
    /**
     * phones is one String rather than a list, so any splitting into several numbers happens
     * outside this class.
     */
    private String phones;
    private int action;
    private String action_str;

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public int getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(int auth_status) {
        this.auth_status = auth_status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPhones() {
        return phones;
    }

    public void setPhones(String phones) {
        this.phones = phones;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getAction_str() {
        return action_str;
    }

    public void setAction_str(String action_str) {
        this.action_str = action_str;
    }
}
