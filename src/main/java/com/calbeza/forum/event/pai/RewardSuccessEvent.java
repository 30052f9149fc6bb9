/*
 * Field-less marker type; its class alone conveys the signal.
 */
package com.calbeza.forum.event.pai;

public class RewardSuccessEvent {
}
