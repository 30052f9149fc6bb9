/*
 * Holds a user's profile from a third-party login: ids, names, icon, gender and which platform it
 * came from. Each setter returns the same instance, so a caller can fill it in one chained
 * expression and read it back through the getters.
 */
package com.calbeza.forum.util.thirdauth;

public class ThirdAuthInfoEntity {

    private String openId;
    private String username;
    /**
     * Platform code, meant to hold one of the QQ, WEIBO or WECHAT constants below. It stays 0
     * until setPlatType is called.
     */
    private int platType;
    private String userIcon;
    private String unionId;
    private String gender;
    private String nickname;

    /**
     * Marker annotation with no members; nothing shown applies it to a field or parameter.
     */
    public @interface ThirdAuthPlatformType {
    }

    /**
     * Platform codes are QQ = 1, WEIBO = 2 and WECHAT = 3, so the numeric order differs from the
     * order of declaration.
     */
    public static final int QQ = 1;
    public static final int WECHAT = 3;
    public static final int WEIBO = 2;

    public int getPlatType() {
        return platType;
    }

    public ThirdAuthInfoEntity setPlatType(int platType) {
        this.platType = platType;
        return this;
    }

    public String getOpenId() {
        return openId;
    }

    public ThirdAuthInfoEntity setOpenId(String openId) {
        this.openId = openId;
        return this;
    }

    public String getUsername() {
        return username;
    }

    public ThirdAuthInfoEntity setUsername(String username) {
        this.username = username;
        return this;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public ThirdAuthInfoEntity setUserIcon(String userIcon) {
        this.userIcon = userIcon;
        return this;
    }

    public String getUnionId() {
        return unionId;
    }

    public ThirdAuthInfoEntity setUnionId(String unionId) {
        this.unionId = unionId;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public ThirdAuthInfoEntity setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getGender() {
        return gender;
    }

    public ThirdAuthInfoEntity setGender(String gender) {
        this.gender = gender;
        return this;
    }
}
