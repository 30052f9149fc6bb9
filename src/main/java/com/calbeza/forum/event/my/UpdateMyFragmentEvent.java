/*
 * Field-less marker type; receivers need only its class to react.
 */
package com.calbeza.forum.event.my;

public class UpdateMyFragmentEvent {
}
