// Stand-in for the swipe-menu RecyclerView, old 1.0 API (com.yanzhenjie:recyclerview-swipe 1.0.x, not served):
// a row whose menu can be closed.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {

    /** Slides the row's open menu shut. */
    void smoothCloseMenu();
}
