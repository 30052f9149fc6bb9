/*
 * Stored row for one search keyword, tagged with the user id so each user's history can be listed
 * apart.
 */
package com.miterix.dbhelper.model;

/**
 * A search the user made, per user id.
 */
public class SearchHistoryItemEntity {
    private Long id;
    private int uid;
    private String keyword;

    public SearchHistoryItemEntity() {
    }

    /**
     * The class does not prevent the same uid and keyword pair from appearing in several rows.
     */
    public SearchHistoryItemEntity(Long id, int uid, String keyword) {
        this.id = id;
        this.uid = uid;
        this.keyword = keyword;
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

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
