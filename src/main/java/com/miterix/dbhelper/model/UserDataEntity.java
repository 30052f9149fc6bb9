/*
 * Stored row for the signed-in user, filled from the login response and read by the rest of the
 * app for identity, profile and credentials. DbUtil gives one helper on the current database and
 * one on the old database, so the same class describes both, and moving a user between them means
 * reading from one helper and saving to the other. The chat password and bearer_token sit here as
 * plain String fields with no handling of their own.
 */
package com.miterix.dbhelper.model;

/**
 * The logged-in user as the login API returns it, kept in the database while logged in. ease_account and
 * easemob are the chat account and its password; bearer_token authorises API calls.
 */
public class UserDataEntity {
    /**
     * Database row key, distinct from user_id, which is the account's own id; a Long so it can be
     * null before the row is stored.
     */
    private Long id;
    /**
     * An int, like the uid fields of SearchHistoryItemEntity and Pai_PublishEntity.
     */
    private int user_id;
    private String username;
    private String avatar;
    private String phone;
    /**
     * Held as an int code; its values are not defined in this class.
     */
    private int gender;
    /**
     * Kept as text, not as a date type, so whatever format arrives is stored unchanged.
     */
    private String birthday;
    private String sign;
    private String country;
    private String intelcode;
    private String rename_card;
    private String email;
    private String ease_account;
    private String easemob;
    /**
     * bbscookiename and bbscookievalue are separate Strings with no link between them in this
     * class, so each must be set on its own.
     */
    private String bbscookiename;
    private String bbscookievalue;
    private String bearer_token;
    /**
     * An int flag, 0 by default.
     */
    private int is_avatar_verify;

    public UserDataEntity() {
    }

    /**
     * Eighteen arguments in field order, from id through is_avatar_verify; fourteen are Strings,
     * so a misplaced one compiles and stores the wrong value, as when ease_account and easemob are
     * swapped.
     */
    public UserDataEntity(Long id, int user_id, String username, String avatar, String phone, int gender, String birthday, String sign, String country, String intelcode, String rename_card, String email, String ease_account, String easemob, String bbscookiename, String bbscookievalue, String bearer_token, int is_avatar_verify) {
        this.id = id;
        this.user_id = user_id;
        this.username = username;
        this.avatar = avatar;
        this.phone = phone;
        this.gender = gender;
        this.birthday = birthday;
        this.sign = sign;
        this.country = country;
        this.intelcode = intelcode;
        this.rename_card = rename_card;
        this.email = email;
        this.ease_account = ease_account;
        this.easemob = easemob;
        this.bbscookiename = bbscookiename;
        this.bbscookievalue = bbscookievalue;
        this.bearer_token = bearer_token;
        this.is_avatar_verify = is_avatar_verify;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUser_id() {
        return this.user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getGender() {
        return this.gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getIntelcode() {
        return this.intelcode;
    }

    public void setIntelcode(String intelcode) {
        this.intelcode = intelcode;
    }

    public String getRename_card() {
        return this.rename_card;
    }

    public void setRename_card(String rename_card) {
        this.rename_card = rename_card;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEase_account() {
        return this.ease_account;
    }

    public void setEase_account(String ease_account) {
        this.ease_account = ease_account;
    }

    public String getEasemob() {
        return this.easemob;
    }

    public void setEasemob(String easemob) {
        this.easemob = easemob;
    }

    public String getBbscookiename() {
        return this.bbscookiename;
    }

    public void setBbscookiename(String bbscookiename) {
        this.bbscookiename = bbscookiename;
    }

    public String getBbscookievalue() {
        return this.bbscookievalue;
    }

    public void setBbscookievalue(String bbscookievalue) {
        this.bbscookievalue = bbscookievalue;
    }

    public String getBearer_token() {
        return this.bearer_token;
    }

    public void setBearer_token(String bearer_token) {
        this.bearer_token = bearer_token;
    }

    public int getIs_avatar_verify() {
        return this.is_avatar_verify;
    }

    public void setIs_avatar_verify(int is_avatar_verify) {
        this.is_avatar_verify = is_avatar_verify;
    }
}
