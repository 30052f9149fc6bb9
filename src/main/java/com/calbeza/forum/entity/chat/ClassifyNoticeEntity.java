/*
 * Empty class with no fields or methods, so it supplies only a type name.
 */
package com.calbeza.forum.entity.chat;

public class ClassifyNoticeEntity {
}
