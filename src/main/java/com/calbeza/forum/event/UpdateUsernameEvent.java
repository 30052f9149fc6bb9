/*
 * Carries a new user name and a rename card value; the constructor sets both together, and each
 * can be replaced through its own setter.
 */
package com.calbeza.forum.event;

/**
 * 修改用户名
 */
public class UpdateUsernameEvent {
    private String newUserName;
    private String renameCard;


    /**
     * Both parameters are Strings, so swapping them still compiles; keep the name first.
     */
    public UpdateUsernameEvent(String newUserName, String renameCard) {
        this.newUserName = newUserName;
        this.renameCard = renameCard;
    }

    public String getNewUserName() {
        return newUserName;
    }

    public void setNewUserName(String newUserName) {
        this.newUserName = newUserName;
    }

    public String getRenameCard() {
        return renameCard;
    }

    public void setRenameCard(String renameCard) {
        this.renameCard = renameCard;
    }
}
