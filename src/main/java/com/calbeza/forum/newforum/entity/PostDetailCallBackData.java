/*
 * Declares an empty class with no fields or methods.
 */
package com.calbeza.forum.newforum.entity;

public class PostDetailCallBackData {
}
