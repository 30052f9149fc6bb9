/*
 * Selects how a mosaic stroke is filled: blocks or blur.
 */
package com.calbeza.forum.activity.photo.editpic.core;

/**
 * The mosaic brush: square blocks (COMMONMSK) or a blur (BLUR).
 */
public enum MskStyleMode {
    COMMONMSK,
    BLUR
}
