/*
 * A plain holder for a URL and a name, both null by default.
 */
package com.calbeza.forum.newforum.entity;

public class MusicModel {
    
    public String url;
    public String name;
}
