/*
 * Stored row for a post draft; the editor's page data is kept whole as a JSON string, so this
 * class never reads it.
 */
package com.miterix.dbhelper.model;

/**
 * A draft of a post: publishEnter is the kind of editor it came from, publishJson that editor's page data,
 * state where its publishing stands, and time when it was last edited, in milliseconds.
 */
public class NewDraftEntity {
    /**
     * Row key, named draftId instead of id; a Long so a new draft can carry null before it is
     * stored.
     */
    private Long draftId;
    private int publishEnter;
    private String publishJson;
    private int state;
    /**
     * A long because milliseconds overflow an int: the int maximum, 2,147,483,647 ms, is under 25
     * days.
     */
    private long time;

    public NewDraftEntity() {
    }

    /**
     * Argument order is draftId, publishEnter, publishJson, state, time; publishEnter and state
     * are both int, so swapping them compiles.
     */
    public NewDraftEntity(Long draftId, int publishEnter, String publishJson, int state, long time) {
        this.draftId = draftId;
        this.publishEnter = publishEnter;
        this.publishJson = publishJson;
        this.state = state;
        this.time = time;
    }

    public Long getDraftId() {
        return this.draftId;
    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }

    public int getPublishEnter() {
        return this.publishEnter;
    }

    public void setPublishEnter(int publishEnter) {
        this.publishEnter = publishEnter;
    }

    public String getPublishJson() {
        return this.publishJson;
    }

    public void setPublishJson(String publishJson) {
        this.publishJson = publishJson;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
