/*
 * Adds a fixed right gap after each RecyclerView item except the one at adapter position 2.
 */
package com.calbeza.forum.newforum.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miterix.utilslibrary.DeviceUtils;

public class PreviewCoverSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public PreviewCoverSpaceItemDecoration(Context context, int space) {
        // The space is given in dp and converted to pixels once.
        this.space = DeviceUtils.dp2px(context, space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Position 2 is the third item, so in a row of three the last one sits flush with the
        // edge.
        if (parent.getChildAdapterPosition(view) == 2) {
            outRect.right = 0;
        } else {
            outRect.right = space;
        }
    }
}
