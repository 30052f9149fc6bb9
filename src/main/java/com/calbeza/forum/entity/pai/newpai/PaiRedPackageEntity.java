/*
 * Holds a status int and an id for the redpackage of PaiNewDetailEntity; both default to 0 until
 * set.
 */
package com.calbeza.forum.entity.pai.newpai;

public class PaiRedPackageEntity {
    private int status;
    private int id;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
