/*
 * A callback with a single no-argument method; no data passes through it.
 */
package com.calbeza.forum.newforum.callback;

public interface GetLinkDataListener {
    void getLink();
}
