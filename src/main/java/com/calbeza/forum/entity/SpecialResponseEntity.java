/*
 * Generic response wrapper: a numeric code, a message and a payload of type T, all in public
 * fields.
 */
package com.calbeza.forum.entity;

public class SpecialResponseEntity<T> {

    public int code;

    public String msg;

    public T data;
}
