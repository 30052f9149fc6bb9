/*
 * Shows the attached images in a grid that the user can reorder by dragging. The first call to
 * dealWithData sets up the RecyclerView once: adapter, spacing decoration, layout manager, and an
 * ItemTouchHelper whose callback drives that same adapter. Later calls only hand the new
 * attachment list to the existing adapter. Both paths end by scrolling to the last item.
 */
package com.calbeza.forum.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.newforum.adapter.AddImageAdapter;
import com.calbeza.forum.newforum.adapter.AddImageGridSpaceItemDecoration;
import com.calbeza.forum.newforum.callback.ChooseImageTouchCallback;
import com.calbeza.forum.newforum.entity.ForumItemEntity;

public class ChooseImagesWithDragRecycleView extends LinearLayout {
    public Context mContext;
    private RecyclerView recyclerView;
    private AddImageAdapter addDragImageAdapter;

    public ChooseImagesWithDragRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseImagesWithDragRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        View view = View.inflate(context, R.layout.layout_choose_drag_image, this);
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    public void dealWithData(ForumItemEntity forumItemEntity, int spanCount) {

        // The adapter also serves as the "already set up" flag, so the decoration and touch helper
        // are attached only once. spanCount and forumItemEntity itself are read only on this first
        // call.
        if (recyclerView.getAdapter() == null) {
            addDragImageAdapter = new AddImageAdapter(mContext,forumItemEntity.attaches,forumItemEntity);
            // The grid always has four columns; spanCount goes only to the spacing decoration.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            recyclerView.addItemDecoration(new AddImageGridSpaceItemDecoration(mContext, spanCount));
            recyclerView.setLayoutManager(gridLayoutManager);
            // Drag gestures reach the adapter through this callback, so the touch helper and the
            // displayed list share one adapter instance.
            ChooseImageTouchCallback chooseImageTouchCallback = new ChooseImageTouchCallback(addDragImageAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(chooseImageTouchCallback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(addDragImageAdapter);

        } else {
            addDragImageAdapter.updateData(forumItemEntity.attaches);
        }
        // Scrolls only when there are at least two items: with 3 items it scrolls to position 2,
        // and with 1 item nothing happens.
        if(addDragImageAdapter.getItemCount()-1 > 0){
            recyclerView.smoothScrollToPosition(addDragImageAdapter.getItemCount()-1);
        }


    }

}
