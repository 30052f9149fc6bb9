/*
 * Gathers the values of one publish event in public text fields, set one by one through setters;
 * with no getters, readers use the fields themselves. Every field is a String, even the counts,
 * date and length, so callers turn numbers and dates into text before setting them. An unset field
 * stays null rather than 0.
 */
package com.calbeza.forum.entity.umeng.event;

public class UmengPublishEventEntity {
    public String UM_Key_Content_Type;
    public String UM_Key_Content_ID;
    public String UM_Key_Content_Forum;
    public String UM_Key_Content_Details;
    /**
     * The picture count, video flag and video length are strings here, while the detail entity
     * keeps its count as int and its durations as long. Code that fills both must convert the
     * values to match.
     */
    public String UM_Key_Content_Picnum;
    public String UM_Key_Content_Include_Video;
    public String UM_Key_User_Level;
    /**
     * Nothing here parses or checks the date, so its format is left to the caller.
     */
    public String UM_Key_Submit_Date;
    public String UM_Key_Content_Talk;
    public String UM_Key_Content_Video_length;
    public String UM_Key_User_ID;

    public void setUM_Key_Content_Type(String UM_Key_Content_Type) {
        this.UM_Key_Content_Type = UM_Key_Content_Type;
    }

    public void setUM_Key_Content_ID(String UM_Key_Content_ID) {
        this.UM_Key_Content_ID = UM_Key_Content_ID;
    }

    public void setUM_Key_Content_Forum(String UM_Key_Content_Forum) {
        this.UM_Key_Content_Forum = UM_Key_Content_Forum;
    }

    public void setUM_Key_Content_Details(String UM_Key_Content_Details) {
        this.UM_Key_Content_Details = UM_Key_Content_Details;
    }

    public void setUM_Key_Content_Picnum(String UM_Key_Content_Picnum) {
        this.UM_Key_Content_Picnum = UM_Key_Content_Picnum;
    }

    public void setUM_Key_Content_Include_Video(String UM_Key_Content_Include_Video) {
        this.UM_Key_Content_Include_Video = UM_Key_Content_Include_Video;
    }

    public void setUM_Key_User_Level(String UM_Key_User_Level) {
        this.UM_Key_User_Level = UM_Key_User_Level;
    }

    public void setUM_Key_Submit_Date(String UM_Key_Submit_Date) {
        this.UM_Key_Submit_Date = UM_Key_Submit_Date;
    }

    public void setUM_Key_Content_Talk(String UM_Key_Content_Talk) {
        this.UM_Key_Content_Talk = UM_Key_Content_Talk;
    }

    public void setUM_Key_Content_Video_length(String UM_Key_Content_Video_length) {
        this.UM_Key_Content_Video_length = UM_Key_Content_Video_length;
    }

    public void setUM_Key_User_ID(String UM_Key_User_ID) {
        this.UM_Key_User_ID = UM_Key_User_ID;
    }
}
