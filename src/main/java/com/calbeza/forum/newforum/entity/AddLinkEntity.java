/*
 * A serializable pair of link text and URL, both starting as empty strings rather than null.
 */
package com.calbeza.forum.newforum.entity;

import java.io.Serializable;

public class AddLinkEntity implements Serializable {
    public String introduce = "";
    public String url = "";
}
