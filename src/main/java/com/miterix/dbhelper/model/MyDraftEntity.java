/*
 * Stored row for a draft kept in the old draft list, saved through DbUtil.getMyDraftEntityHelper.
 */
package com.miterix.dbhelper.model;

/**
 * A draft in the old list: its kind and the forum it is for.
 */
public class MyDraftEntity {
    private Long id;
    private int type;
    /**
     * A String, not an int like the thread ids elsewhere, so compare it with equals rather than
     * ==.
     */
    private String typeId;

    public MyDraftEntity() {
    }

    public MyDraftEntity(Long id, int type, String typeId) {
        this.id = id;
        this.type = type;
        this.typeId = typeId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeId() {
        return this.typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
