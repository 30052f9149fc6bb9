/*
 * Gathers the values of one reply, side_id, reply_id, content, is_anonymous and at_uids, each
 * behind a get/set pair with no checks.
 */
package com.calbeza.forum.entity.pai;

public class Pai_Reply_Parmer_Entity {
    private int side_id;
    private int reply_id;
    private String content;
    /**
     * An int rather than a boolean, defaulting to 0 until set.
     */
    private int is_anonymous;
    /**
     * at_uids is one String here, while Pai_Upload_Parmer_Entity keeps at_uid as a List of
     * Integer, so moving ids between the two needs a conversion.
     */
    private String at_uids;

    public int getSide_id() {
        return side_id;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }

    public int getReply_id() {
        return reply_id;
    }

    public void setReply_id(int reply_id) {
        this.reply_id = reply_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(int is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public String getAt_uids() {
        return at_uids;
    }

    public void setAt_uids(String at_uids) {
        this.at_uids = at_uids;
    }
}
