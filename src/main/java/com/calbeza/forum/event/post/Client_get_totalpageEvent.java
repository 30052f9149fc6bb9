/*
 * Immutable pair of two ints set once in the constructor; unlike the sibling event classes, it has
 * no setters.
 */
package com.calbeza.forum.event.post;

import com.calbeza.forum.base.BaseJsEvent;

/**
 * 类描述：获得总共多少页的 总共几个楼层
 */

public class Client_get_totalpageEvent extends BaseJsEvent {
    private int totalpage;
    private int pingnum;

    public Client_get_totalpageEvent(int totalpage, int pingnum) {
        this.totalpage = totalpage;
        this.pingnum = pingnum;
    }


    public int getTotalpage() {
        return totalpage;
    }

    public int getPingnum() {
        return pingnum;
    }
}
