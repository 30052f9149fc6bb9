/*
 * No fields; its class alone tells receivers what happened.
 */
package com.calbeza.forum.event;

public class RewardJsEvent {
    public RewardJsEvent() {
    }
}
