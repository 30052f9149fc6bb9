/*
 * Plain public fields for an image's format, color model, orientation, size, width and height,
 * with no behaviour.
 */
package com.calbeza.forum.entity;

public class QiNiuImageInfo {
    public String format;
    public String colorModel;
    public String orientation;
    public int size;
    public int width;
    public int height;
}
