/*
 * Public fields for one list entry. score and unit are kept as separate Strings, so any formatting
 * is left to the caller.
 */
package com.calbeza.forum.entity;

public class ZhiBuEntity {

    public int index;
    public String name;
    public String cover;
    public String score;
    public String badge;
    public String unit;
    public String direct;
}
