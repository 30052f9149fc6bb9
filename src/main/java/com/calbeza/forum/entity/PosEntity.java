/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.calbeza.forum.entity;

public class PosEntity {
}
