/*
 * Marker message with no fields; its type alone carries the signal.
 */
package com.calbeza.forum.event.forum;

public class SelectVideoEvent {
}
