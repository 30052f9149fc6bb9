// Stand-in for the swipe-menu RecyclerView, old 1.0 API (com.yanzhenjie:recyclerview-swipe 1.0.x, not served):
// a RecyclerView that gives its rows the menus of its creator (a SwipeMenuAdapter's rows, or any adapter's) and
// reports the menu item tapped.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.List;

public class SwipeMenuRecyclerView extends RecyclerView {

    /** The menu on the row's left. */
    public static final int LEFT_DIRECTION = 1;
    /** The menu on the row's right. */
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator swipeMenuCreator;
    private OnSwipeMenuItemClickListener swipeMenuItemClickListener;
    /** The row whose menu is open, if any: touching another row closes it. */
    private SwipeMenuLayout openRow;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        this.swipeMenuCreator = swipeMenuCreator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener swipeMenuItemClickListener) {
        this.swipeMenuItemClickListener = swipeMenuItemClickListener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null || adapter instanceof SwipeMenuAdapter ? adapter : new MenuRowAdapter(adapter));
    }

    /** The row for a content view: inside a menu row when the creator gives it a menu. */
    View menuRow(View contentView, int viewType) {
        if (swipeMenuCreator == null) {
            return contentView;
        }
        SwipeMenu leftMenu = new SwipeMenu();
        SwipeMenu rightMenu = new SwipeMenu();
        swipeMenuCreator.onCreateMenu(leftMenu, rightMenu, viewType);
        if (leftMenu.items.isEmpty() && rightMenu.items.isEmpty()) {
            return contentView;
        }
        return new SwipeMenuLayout(this, contentView, leftMenu, rightMenu);
    }

    void onMenuOpened(SwipeMenuLayout row) {
        if (openRow != null && openRow != row) {
            openRow.smoothCloseMenu();
        }
        openRow = row;
    }

    void onMenuItemClick(SwipeMenuLayout row, int menuPosition, int direction) {
        int adapterPosition = getChildAdapterPosition(row);
        if (swipeMenuItemClickListener != null && adapterPosition != NO_POSITION) {
            swipeMenuItemClickListener.onItemClick(row, adapterPosition, menuPosition, direction);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && openRow != null) {
            View touched = findChildViewUnder(e.getX(), e.getY());
            if (touched != openRow) {
                openRow.smoothCloseMenu();
                openRow = null;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * Any other adapter, its rows put into menu rows: each holder stays the adapter's own (so its positions and
     * bindings are as the adapter made them), its item view being the menu row around the view the adapter made.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class MenuRowAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;

        MenuRowAdapter(Adapter adapter) {
            this.adapter = adapter;
            setHasStableIds(adapter.hasStableIds());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = adapter.onCreateViewHolder(parent, viewType);
            View row = menuRow(holder.itemView, viewType);
            if (row != holder.itemView) {
                try {
                    Field itemView = ViewHolder.class.getDeclaredField("itemView");
                    itemView.setAccessible(true);
                    itemView.set(holder, row);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            adapter.onBindViewHolder(holder, position);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            adapter.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            adapter.onViewRecycled(holder);
        }

        @Override
        public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
            return adapter.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            adapter.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            adapter.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

        // the adapter's changes reach the RecyclerView as they are
        @Override
        public void registerAdapterDataObserver(@NonNull AdapterDataObserver observer) {
            adapter.registerAdapterDataObserver(observer);
        }

        @Override
        public void unregisterAdapterDataObserver(@NonNull AdapterDataObserver observer) {
            adapter.unregisterAdapterDataObserver(observer);
        }
    }
}
