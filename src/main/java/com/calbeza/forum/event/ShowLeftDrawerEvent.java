/*
 * Carries nothing; receivers react to the type.
 */
package com.calbeza.forum.event;

public class ShowLeftDrawerEvent {
    public ShowLeftDrawerEvent() {
    }
}
