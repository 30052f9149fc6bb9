/*
 * Plain holder for a list of file strings, an int type and a single video string.
 */
package com.calbeza.forum.entity;

import java.util.List;

public class PaiNetFileEntity {
    public List<String> files;
    public int type;
    public String video;
}
