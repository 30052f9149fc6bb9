/*
 * Declares no fields or methods; a receiver can react only to its type.
 */
package com.calbeza.forum.event.channel;

public class TopicChildRefreshEvent {
}
