/*
 * Spaces a four-column grid: every item gets a bottom gap, and each item gets a right gap except
 * the last in each row of four.
 */
package com.calbeza.forum.newforum.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miterix.utilslibrary.DeviceUtils;

/**
 * 动态图片选择 网格布局设置分割线
 */
public class AddImageGridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public AddImageGridSpaceItemDecoration(Context instance, int space) {
        // The gap is converted from dp to pixels once, here.
        this.space = DeviceUtils.dp2px(instance, space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Positions 3, 7, 11 and so on end a row, so they get no right gap.
        if((parent.getChildAdapterPosition(view)+1)%4 == 0){
            outRect.right = 0;
        }else{
            outRect.right = space;
        }
        outRect.bottom = space;
    }
}
