/*
 * Public fields with no accessors: several int codes, progress and condition counts, a name, a
 * link and an Envelope_skin reference.
 */
package com.calbeza.forum.entity.forum;

import com.calbeza.forum.entity.my.Envelope_skin;

public class TaskReplyInfo {
    public int ping_open;
    public int is_open;
    public int now_finish;
    public String name;
    public int progress;
    public int conditions;
    public int is_finish;
    public String link;
    public Envelope_skin envelope;
}
