/*
 * Gives every RecyclerView item the same right gap, given in dp and converted to pixels once in
 * the constructor.
 */
package com.calbeza.forum.newforum.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miterix.utilslibrary.DeviceUtils;

public class SetCoverSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SetCoverSpaceItemDecoration(Context context, int space) {
        this.space = DeviceUtils.dp2px(context, space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // No item is exempt, so the last one keeps the gap as well.
        outRect.right = space;
    }
}
