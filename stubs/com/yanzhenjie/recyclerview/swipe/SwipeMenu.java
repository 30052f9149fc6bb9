// Stand-in for the swipe-menu RecyclerView, old 1.0 API (com.yanzhenjie:recyclerview-swipe 1.0.x, not served):
// the buttons on one side of a row.
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
