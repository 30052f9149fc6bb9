/*
 * Field-less marker type; posting an instance is the entire message.
 */
package com.calbeza.forum.event.pai;

public class PaiFriendRefreshEvent {
}
