/*
 * Holds one boxed Long id, so it can be null when never set.
 */
package com.calbeza.forum.event.my;

public class MyDraftEvent {
    public Long databaseid;

    public Long getDatabaseid() {
        return databaseid;
    }

    public void setDatabaseid(Long databaseid) {
        this.databaseid = databaseid;
    }
}
