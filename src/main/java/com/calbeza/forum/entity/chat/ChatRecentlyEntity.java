/*
 * Serializable record of one chat target with an id, name, avatar, index letter, a selection flag
 * and an int chat type. Its string getters turn null into an empty string, so list code can show
 * or compare them without null checks.
 */
package com.calbeza.forum.entity.chat;

import java.io.Serializable;

public class ChatRecentlyEntity implements Serializable {
    private String uid;
    private String userName;
    private String userAvatar;
    private String letter;//首字母
    /**
     * Int flag starting at 0; the class never sets any other value itself, so the meaning of
     * nonzero values rests with callers.
     */
    private int isChoose = 0;//是否选中
    private int chatType;//用户使用属性,群还是个人

    /**
     * Leaves chatType at 0 and letter null; getLetter still returns a non-null string afterwards.
     */
    public ChatRecentlyEntity(String uid, String userName, String userAvatar) {
        this.uid = uid;
        this.userName = userName;
        this.userAvatar = userAvatar;
    }

    public ChatRecentlyEntity(String uid, String userName, String userAvatar, int chatType) {
        this.uid = uid;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.chatType = chatType;
    }

    public String getUid() {
        // Null becomes an empty string, and the avatar, name and letter getters follow the same
        // rule.
        return uid!=null?uid:"";
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserAvatar() {
        return userAvatar!=null?userAvatar:"";
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserName() {
        return userName!=null?userName:"";
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getLetter() {
        return letter!=null?letter:"";
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }
}
