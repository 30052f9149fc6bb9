/*
 * Two public int fields, circle_number and circle_second, read and written directly.
 */
package com.calbeza.forum.entity.forum;

public class PreviewSetting {
    public int circle_number;
    public int circle_second;
}
