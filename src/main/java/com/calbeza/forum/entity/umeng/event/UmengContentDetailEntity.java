/*
 * Carries a flat set of content and user values for one detail event. The values are filled
 * through setters and read straight from the public fields, since the class has no getters.
 * Nothing here checks a value, and each field keeps whatever its last setter call stored.
 */
package com.calbeza.forum.entity.umeng.event;

public class UmengContentDetailEntity {
    public String UM_Key_Content_id;
    public String UM_Key_User_Level;
    public String UM_Key_Content_Type;
    public String UM_Key_Content_forum;
    /**
     * Both durations are long, while the publish event entity keeps its video length as text. No
     * unit is fixed here, so every caller must use the same one.
     */
    public long UM_Key_Content_Video_Watch_Length;
    public long UM_Key_Hold_Duration;
    public String UM_Key_Content_talk;
    public String UM_Key_Content_details;
    /**
     * The picture count and the user id are int and read 0 when never set, so a received 0 cannot
     * be told apart from a missing value.
     */
    public int UM_Key_Content_picnum;
    public int UM_Key_User_ID;

    public void setUM_Key_Content_id(String UM_Key_Content_id) {
        this.UM_Key_Content_id = UM_Key_Content_id;
    }

    public void setUM_Key_User_Level(String UM_Key_User_Level) {
        this.UM_Key_User_Level = UM_Key_User_Level;
    }

    public void setUM_Key_Content_Type(String UM_Key_Content_Type) {
        this.UM_Key_Content_Type = UM_Key_Content_Type;
    }

    public void setUM_Key_Content_forum(String UM_Key_Content_forum) {
        this.UM_Key_Content_forum = UM_Key_Content_forum;
    }

    public void setUM_Key_Content_Video_Watch_Length(long UM_Key_Content_Video_Watch_Length) {
        this.UM_Key_Content_Video_Watch_Length = UM_Key_Content_Video_Watch_Length;
    }

    public void setUM_Key_Hold_Duration(long UM_Key_Hold_Duration) {
        this.UM_Key_Hold_Duration = UM_Key_Hold_Duration;
    }

    public void setUM_Key_Content_talk(String UM_Key_Content_talk) {
        this.UM_Key_Content_talk = UM_Key_Content_talk;
    }

    public void setUM_Key_Content_details(String UM_Key_Content_details) {
        this.UM_Key_Content_details = UM_Key_Content_details;
    }

    public void setUM_Key_Content_picnum(int UM_Key_Content_picnum) {
        this.UM_Key_Content_picnum = UM_Key_Content_picnum;
    }

    public void setUM_Key_User_ID(int UM_Key_User_ID) {
        this.UM_Key_User_ID = UM_Key_User_ID;
    }
}
