/*
 * Wraps one ThemeTypeEntity, which is null until setType is called.
 */
package com.calbeza.forum.event.forum;

import com.calbeza.forum.entity.forum.ThemeTypeEntity;

public class ThemeEvent {
    public ThemeTypeEntity getType() {
        return type;
    }

    public void setType(ThemeTypeEntity type) {
        this.type = type;
    }

    private ThemeTypeEntity type;
}
