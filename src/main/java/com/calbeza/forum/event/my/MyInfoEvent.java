/*
 * Mutable message whose integer type travels with whichever payload suits it: a url, an
 * AudioInfoEntity, a PhotoInfoEntity, a content string, a current index or a BasicInfoEntity.
 * Every field starts null or 0 and is filled through its setter. Nothing here ties a type value to
 * the payloads that are filled, so sender and receiver must agree on that pairing.
 */
package com.calbeza.forum.event.my;

import com.calbeza.forum.entity.my.AudioInfoEntity;
import com.calbeza.forum.entity.my.BasicInfoEntity;
import com.calbeza.forum.entity.my.PhotoInfoEntity;

public class MyInfoEvent {
    private int type;
    private String url;
    private AudioInfoEntity audioEntity;
    /**
     * The photo payload sits under the generic name entity, with getEntity and setEntity, while
     * the other payloads have type-specific names.
     */
    private PhotoInfoEntity entity;
    private String content;
    /**
     * Starts at 0, so an unset index looks the same as the first item.
     */
    private int currentIndex;
    private BasicInfoEntity basicEntity;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public AudioInfoEntity getAudioEntity() {
        return audioEntity;
    }

    public void setAudioEntity(AudioInfoEntity audioEntity) {
        this.audioEntity = audioEntity;
    }

    public PhotoInfoEntity getEntity() {
        return entity;
    }

    public void setEntity(PhotoInfoEntity entity) {
        this.entity = entity;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public BasicInfoEntity getBasicEntity() {
        return basicEntity;
    }

    public void setBasicEntity(BasicInfoEntity basicEntity) {
        this.basicEntity = basicEntity;
    }
}
