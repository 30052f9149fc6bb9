/*
 * Holds a public is_forbid int flag and forbid_reason text, both read directly with no accessors.
 */
package com.calbeza.forum.entity;

public class ForbidEntity {
    public int is_forbid;
    public String forbid_reason;
}
