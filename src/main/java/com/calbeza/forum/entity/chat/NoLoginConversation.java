/*
 * Groups stored UMengInfoEntity messages under one uid and answers three questions about them: the
 * last entry, the unread count, and marking all entries read. The list is used in its stored
 * order, and its final element is taken as the last message. The list may be null; all three
 * methods then do nothing, returning null or 0 where a value is expected.
 */
package com.calbeza.forum.entity.chat;

import com.calbeza.forum.service.DBService;
import com.miterix.dbhelper.model.UMengInfoEntity;

import java.util.List;

public class NoLoginConversation {
    private String uid;
    private List<UMengInfoEntity> uMengInfoEntities;

    public NoLoginConversation(){

    }

    public NoLoginConversation(String uid){
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<UMengInfoEntity> getuMengInfoEntities() {
        return uMengInfoEntities;
    }

    public void setuMengInfoEntities(List<UMengInfoEntity> uMengInfoEntities) {
        this.uMengInfoEntities = uMengInfoEntities;
    }

    public UMengInfoEntity getLastMessage() {
        if (uMengInfoEntities!=null&&uMengInfoEntities.size()>0){
            // Picks the final element by list position, not by any timestamp; a null or empty list
            // gives null.
            return uMengInfoEntities.get(uMengInfoEntities.size()-1);
        }else {
            return null;
        }
    }

    public int getUnReadCount() {
        int count = 0;
        if (uMengInfoEntities != null && uMengInfoEntities.size() > 0) {
            for (UMengInfoEntity uMengInfoEntity : uMengInfoEntities) {
                // Only isRead equal to 0 counts as unread, so any other value is treated as read.
                if (uMengInfoEntity.getIsRead() == 0) {
                    count++;
                }
            }
        }
        return count;
    }

    //同步
    public void clearUnRead() {
        if (uMengInfoEntities != null && uMengInfoEntities.size() > 0) {
            for (UMengInfoEntity uMengInfoEntity : uMengInfoEntities) {
                // Sets the in-memory flag first and then passes the entry's timestamp and true to
                // DBService.modifyUMessage, once for every entry, including ones already read.
                uMengInfoEntity.setIsRead(1);
                DBService.modifyUMessage(uMengInfoEntity.getTimestamp(), true);
            }
        }
    }
}
