/*
 * Declares an empty class with no fields or methods.
 */
package com.calbeza.forum.entity.forum;

public class ForumPublishEntity {
}
