/*
 * Selects what a drag on the picture editor does; NONE lets touches pass through unhandled.
 */
package com.calbeza.forum.activity.photo.editpic.core;

/**
 * What a touch on the picture editor does: nothing, draw (doodle), paint mosaic, or crop.
 */
public enum IMGMode {
    NONE,
    DOODLE,
    MOSAIC,
    CLIP
}
