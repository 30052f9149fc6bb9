/*
 * Holds an icon-entrance module row and provides MarginDecoration for its grid.
 */
package com.calbeza.forum.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miterix.utilslibrary.DeviceUtils;

/**
 * The holder of an icon-entrance module.
 */
public class InfoFlowIconEntranceViewHolder extends BaseView {

    public InfoFlowIconEntranceViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Even gaps in a grid of spanCount columns: 10dp above each row but the first, and the
     * columns' side space shared out so that all cells stay equally wide.
     */
    public static class MarginDecoration extends RecyclerView.ItemDecoration {

        private final int spanCount;
        private final int space;

        public MarginDecoration(Context context, int spanCount) {
            this.spanCount = spanCount;
            // 10dp, turned into pixels by DeviceUtils.dp2px.
            this.space = DeviceUtils.dp2px(context, 10);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // A view with no adapter position, such as one being removed, gets no offset; the
            // spanCount check keeps the modulo below from dividing by zero.
            if (position < 0 || spanCount <= 0) {
                return;
            }
            // Each cell gives up the same total width; with spanCount 4 and a space of 40px, the
            // columns get left/right offsets of 0/30, 10/20, 20/10 and 30/0, so every cell loses
            // 30px and neighbours sit 40px apart.
            int column = position % spanCount;
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            // Every row after the first gets space above it, and the first row gets none.
            outRect.top = position >= spanCount ? space : 0;
        }
    }
}
