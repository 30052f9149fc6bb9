/*
 * A single public has_filter int, 0 until set and read directly.
 */
package com.calbeza.forum.entity;

public class HasFilterEntity {
    public int has_filter;
}
