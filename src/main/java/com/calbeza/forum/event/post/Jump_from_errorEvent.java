/*
 * BaseJsEvent subtype carrying one integer type, fixed by the constructor; it does not assign the
 * inherited tag.
 */
package com.calbeza.forum.event.post;

import com.calbeza.forum.base.BaseJsEvent;

public class Jump_from_errorEvent extends BaseJsEvent {
    private int type;

    public Jump_from_errorEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
