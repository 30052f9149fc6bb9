/*
 * Two public int fields with no accessors, both 0 until assigned directly.
 */
package com.calbeza.forum.entity.forum;

public class CheckAnonymous {
    public int anonymous;
    public int select_anonymous_btn;
}
