/*
 * Holds only an empty nested ReplyImageEntity class; neither class has state.
 */
package com.calbeza.forum.entity.forum;

public class ForumReplyEntity {
    public static class ReplyImageEntity {
    }
}
