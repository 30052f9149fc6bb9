/*
 * Holds one draft whose publishing failed, as public fields with no accessors.
 */
package com.calbeza.forum.entity.my;

public class PublishFailDraftEntity {
    public String fname;
    public String title;
    public String content;
    public int updated;
    public int publish_id;
}
