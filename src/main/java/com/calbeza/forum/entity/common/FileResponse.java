/*
 * Result of a file or image lookup, held in public fields with no accessors. All String fields
 * start as empty strings, so they are null only if a caller assigns null. toString prints every
 * field, with the strings in quotes.
 */
package com.calbeza.forum.entity.common;

import java.io.Serializable;

public class FileResponse implements Serializable {
    /**
     * 图片信息获取或者其他
     */
    private static final long serialVersionUID = 6088263445266083767L;

    /**
     * Width and height of the file when it is an image; both are 0 unless set.
     */
    public int          w;
    public int          h;
    public String       host    = "";
    public String       hash    = "";
    public String       name    = "";
    public String       poster  = "";
    public String       size    = "";
    public String       thumbnail = "";

    @Override
    public String toString() {
        return "FileResponse{" +
                "w=" + w +
                ", h=" + h +
                ", host='" + host + '\'' +
                ", hash='" + hash + '\'' +
                ", name='" + name + '\'' +
                ", poster='" + poster + '\'' +
                ", size='" + size + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                '}';
    }
}
