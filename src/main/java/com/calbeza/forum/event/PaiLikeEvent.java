/*
 * Carries a position, an int like state and a hot-fragment flag. It is built either from position
 * and like state or empty and then filled through setters.
 */
package com.calbeza.forum.event;

/**
 * 点赞事件
 */
public class PaiLikeEvent {
    private int position;
    private int is_like;
    private boolean fromHotFragment;

    public PaiLikeEvent(int position, int is_like) {
        this.position = position;
        this.is_like = is_like;
    }

    /**
     * Leaves position and is_like at 0 and fromHotFragment false until the setters run; neither
     * constructor sets fromHotFragment.
     */
    public PaiLikeEvent() {
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public boolean isFromHotFragment() {
        return fromHotFragment;
    }

    public void setFromHotFragment(boolean fromHotFragment) {
        this.fromHotFragment = fromHotFragment;
    }
}
