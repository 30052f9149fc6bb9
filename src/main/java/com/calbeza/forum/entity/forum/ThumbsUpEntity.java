/*
 * Holds one public, mutable TaskReplyInfo reference and has no behaviour of its own.
 */
package com.calbeza.forum.entity.forum;

public class ThumbsUpEntity {
    public TaskReplyInfo task_info;
}
