/*
 * Holds one read-history record as plain fields with matching getters and setters and no logic of
 * its own.
 */
package com.miterix.dbhelper.model;

/**
 * A post the user read: side_id is the post id, type its kind (1 for a forum thread).
 */
public class ViewHistoryItemEntity {
    /**
     * Boxed, so a record can carry a null id, as it does after the no-argument constructor.
     */
    private Long id;
    private int uid;
    private int side_id;
    private int type;
    /**
     * The post's text and its like and reply counts are copied into the record, so they keep the
     * values they had when it was built.
     */
    private String content;
    private int num_like;
    private int num_replay;
    /**
     * Kept as text in whatever form it was given; nothing here parses or orders it as a date.
     */
    private String time;
    private String user_name;

    public ViewHistoryItemEntity() {
    }

    /**
     * Takes every column in declaration order. side_id and type are both int, so passing them in
     * swapped order still compiles.
     */
    public ViewHistoryItemEntity(Long id, int uid, int side_id, int type, String content, int num_like, int num_replay, String time, String user_name) {
        this.id = id;
        this.uid = uid;
        this.side_id = side_id;
        this.type = type;
        this.content = content;
        this.num_like = num_like;
        this.num_replay = num_replay;
        this.time = time;
        this.user_name = user_name;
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

    public int getSide_id() {
        return this.side_id;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNum_like() {
        return this.num_like;
    }

    public void setNum_like(int num_like) {
        this.num_like = num_like;
    }

    public int getNum_replay() {
        return this.num_replay;
    }

    public void setNum_replay(int num_replay) {
        this.num_replay = num_replay;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUser_name() {
        return this.user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
