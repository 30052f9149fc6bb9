/*
 * Field-less marker type; its class alone is the whole signal.
 */
package com.calbeza.forum.event.my;

public class PayResultRefreshEvent {
}
