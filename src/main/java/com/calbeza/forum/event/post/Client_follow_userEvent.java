/*
 * Pairs an int flag with a callback name string. The constructor fixes both, and setters can
 * change them later.
 */
package com.calbeza.forum.event.post;

import com.calbeza.forum.base.BaseJsEvent;

/**
 * 类描述：关注或者取消关注用户的事件
 */

public class Client_follow_userEvent extends BaseJsEvent {


    /**
     * 1.关注 0 取消关注
     */
    private int isFollow;

    /**
     * 改变标题中关注状态的回调函数名字
     */
    private String fuctionCakkBackName;

    /**
     * The int is stored as given, and nothing limits it to the documented 1 or 0.
     */
    public Client_follow_userEvent(int isFollow, String fuctionCakkBackName) {
        this.isFollow = isFollow;
        this.fuctionCakkBackName = fuctionCakkBackName;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getFuctionCakkBackName() {
        return fuctionCakkBackName;
    }

    public void setFuctionCakkBackName(String fuctionCakkBackName) {
        this.fuctionCakkBackName = fuctionCakkBackName;
    }
}
