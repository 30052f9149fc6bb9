/*
 * Holds two ints, show_entrance and fid, and three strings, fname, descrip and logo, behind plain
 * accessors.
 */
package com.calbeza.forum.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Implementing Serializable lets Java serialization write this object. Because no serialVersionUID
 * is declared, the runtime computes one from the class shape, so adding or removing a field stops
 * older serialized copies from being read.
 */
public class HomeColumnForumExt implements Serializable {
    private int show_entrance;
    private String fname;
    private String descrip;
    private String logo;
    private int fid;

    public int getShow_entrance() {
        return show_entrance;
    }

    public void setShow_entrance(int show_entrance) {
        this.show_entrance = show_entrance;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }
}
