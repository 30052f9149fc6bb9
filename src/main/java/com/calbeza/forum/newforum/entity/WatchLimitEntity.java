/*
 * One viewing-limit option with its name, type code, tip text and selection state.
 */
package com.calbeza.forum.newforum.entity;

import java.io.Serializable;

public class WatchLimitEntity implements Serializable {
    public String name;
    public String type;
    public String tip;
    public boolean isSelect;
}
