/*
 * Describes one uploaded file: its URL, a type code, and its height and width.
 */
package com.calbeza.forum.newforum.entity;

public class UploadFileInfo {
    public String url;
    public int type;
    public int height;
    public int width;
}
