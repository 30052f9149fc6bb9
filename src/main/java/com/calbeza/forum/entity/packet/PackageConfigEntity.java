/*
 * Holds sharing settings and two display texts as public fields, without accessors.
 */
package com.calbeza.forum.entity.packet;

public class PackageConfigEntity {
    public int share_status;
    public int share_num;
    public int share_max;
    public int share_min;
    public String bottom_text;
    public String description_text;
}
