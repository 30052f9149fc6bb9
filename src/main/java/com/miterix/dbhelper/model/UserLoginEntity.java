/*
 * Holds one saved account as plain fields, with one pair of methods that turns the password to and
 * from Base64 text, so the stored field does not hold the raw string. setPassword and getPassword
 * move the stored form unchanged, while setUserPassword and getDecodeUserPassword convert it, so a
 * value must be read back through the same pair it was written with.
 */
package com.miterix.dbhelper.model;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * An account that logged in on this device, for switching accounts; the password is kept Base64-encoded.
 */
public class UserLoginEntity {
    /**
     * Boxed, so it can be null, as it is after the no-argument constructor.
     */
    private Long id;
    private int uid;
    private String userName;
    private String avatar;
    private String phone;
    private String password;

    public UserLoginEntity() {
    }

    public UserLoginEntity(Long id, int uid, String userName, String avatar, String phone, String password) {
        this.id = id;
        this.uid = uid;
        this.userName = userName;
        this.avatar = avatar;
        this.phone = phone;
        this.password = password;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUid() {
        return this.uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Stores the password, encoded.
     */
    public void setUserPassword(String userPassword) {
        // Encodes the UTF-8 bytes with NO_WRAP, so no line breaks enter the stored text; for
        // example "ab" is stored as "YWI=". Null stays null.
        this.password = userPassword == null ? null : Base64.encodeToString(userPassword.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * The password as it was given to {@link #setUserPassword(String)}.
     */
    public String getDecodeUserPassword() {
        // Decodes with the same NO_WRAP flag and UTF-8 used when storing, reversing
        // setUserPassword: "YWI=" gives back "ab". A value put in through setPassword that is not
        // Base64 makes Base64.decode throw IllegalArgumentException.
        return password == null ? null : new String(Base64.decode(password, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
