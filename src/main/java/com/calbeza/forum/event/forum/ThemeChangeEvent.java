/*
 * Holds a change flag string and a type id, which are null and 0 until their setters run; no
 * constructor sets them.
 */
package com.calbeza.forum.event.forum;

public class ThemeChangeEvent {
    public String getChangeFlag() {
        return changeFlag;
    }

    public void setChangeFlag(String changeFlag) {
        this.changeFlag = changeFlag;
    }

    private String changeFlag;


    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    private int typeId;
}
