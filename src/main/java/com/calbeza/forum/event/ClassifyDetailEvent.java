/*
 * Immutable bundle of a tag and eight int values, all set once by the constructor and only read
 * back through getters. With no setters, no receiver can change what another receiver of the same
 * instance sees.
 */
package com.calbeza.forum.event;

public class ClassifyDetailEvent {
    private String tag;
    private int source_id;
    private int author_id;
    private int is_collect;
    private int can_get_envelope;
    private int category_id;
    private int group_id;
    private int envelope_id;
    private int share_envelope;

    /**
     * Eight int arguments sit side by side, so swapping two of them, such as category_id and
     * group_id, still compiles; keep call sites in exactly this order.
     */
    public ClassifyDetailEvent(String tag, int source_id, int author_id, int is_collect, int can_get_envelope, int category_id, int group_id, int envelope_id, int share_envelope) {
        this.tag = tag;
        this.source_id = source_id;
        this.author_id = author_id;
        this.is_collect = is_collect;
        this.can_get_envelope = can_get_envelope;
        this.category_id = category_id;
        this.group_id = group_id;
        this.envelope_id = envelope_id;
        this.share_envelope = share_envelope;
    }

    public String getTag() {
        return tag;
    }

    public int getSource_id() {
        return source_id;
    }

    public int getAuthor_id() {
        return author_id;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getCan_get_envelope() {
        return can_get_envelope;
    }

    public int getCategory_id() {
        return category_id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public int getEnvelope_id() {
        return envelope_id;
    }

    public int getShare_envelope() {
        return share_envelope;
    }
}
