/*
 * BaseJsEvent subtype holding pid and authorid as strings; the constructor takes pid first, the
 * reverse of the field order, and neither value can change later.
 */
package com.calbeza.forum.event.post;

import com.calbeza.forum.base.BaseJsEvent;

public class Client_report_userpingEvent extends BaseJsEvent {
    private String authorid;
    private String pid;

    public Client_report_userpingEvent(String pid, String authorid) {
        this.pid = pid;
        this.authorid = authorid;
    }

    public String getAuthorid() {
        return authorid;
    }

    public String getPid() {
        return pid;
    }
}
