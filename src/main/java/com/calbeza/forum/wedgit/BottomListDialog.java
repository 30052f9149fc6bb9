/*
 * Presents a list of strings in a material bottom sheet, with an optional title and a cancel row
 * that dismisses it. The constructor picks one of two layouts by the isFix flag. For the non-fixed
 * layout it also sets the content height to a share of the screen height. ItemAdapter renders
 * mDataList and reports taps by index to the OnItemClickListener, and ItemDivider draws a
 * one-pixel line under each row. Tapping an item does not dismiss the sheet.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.List;

public class BottomListDialog extends BottomSheetDialog {
    private Context mContext;
    private RecyclerView recyclerView;
    private OnItemClickListener mOnItemClickListener;
    private List<String> mDataList;
    private String mTitle;
    private ItemAdapter mAdapter;
    /**
     * Read only in initView during construction, so the choice of layout cannot change after the
     * dialog is built.
     */
    private boolean mIsFix = true;

    public BottomListDialog(@NonNull Context context, List<String> dataList) {
        this(context, dataList, "");
    }

    public BottomListDialog(@NonNull Context context, List<String> dataList, String title) {
        this(context, dataList, title, true);
    }


    /**
     * dataList is kept by reference and must be non-null by the time the list is laid out, since
     * getItemCount reads its size. A null or empty title hides the title row.
     */
    public BottomListDialog(@NonNull Context context, List<String> dataList, String title, boolean isFix) {
        super(context);
        mContext = context;
        mDataList = dataList;
        mTitle = title;
        mIsFix = isFix;
        initView();
    }

    private void initView() {
        View view;
        if (mIsFix) {
            view = LayoutInflater.from(mContext).inflate(R.layout.bottom_list_fix_dialog, null, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.bottom_list_dialog, null, false);
        }
        setContentView(view);
        // adjustHeight runs after setContentView because it looks up the content root and the
        // sheet container inside the installed view.
        if (!mIsFix) {
            adjustHeight(view);
        }
        initTitle();
        TextView cancelTextView = findViewById(R.id.tv_cancel);
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new ItemDivider(mContext));
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        mAdapter = new ItemAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    private void adjustHeight(View view) {
        RelativeLayout RL_content = view.findViewById(R.id.rl_content);//这是BottomSheetDialog的根布局
        Window window = getWindow();
        if (window != null) {
            ViewGroup bottomSheet = window.getDecorView().findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            //内容高度限制为屏幕高度的77%
            int maxHeight = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.77f);
            ViewGroup.LayoutParams layoutParams = RL_content.getLayoutParams();
            // The height is in pixels: a 2000-pixel-high display gives (int)(2000 × 0.77) = 1540.
            // The peek height passes that same number through DeviceUtils.dp2px.
            layoutParams.height = maxHeight;
            RL_content.setLayoutParams(layoutParams);
            behavior.setPeekHeight(DeviceUtils.dp2px(mContext, maxHeight));
            // With skipCollapsed set, a sheet dragged down goes straight to hidden instead of
            // stopping at the peek height.
            behavior.setSkipCollapsed(true);
        }
    }

    /**
     * Does nothing unless both the title and its divider exist in the chosen layout. setDataList
     * calls it again, so a new title takes effect on a dialog that is already built.
     */
    private void initTitle() {
        TextView titleTextView = findViewById(R.id.tv_title);
        View dividerView = findViewById(R.id.divider_1);
        if (titleTextView != null && dividerView != null) {
            if (TextUtils.isEmpty(mTitle)) {
                titleTextView.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
            } else {
                titleTextView.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
                titleTextView.setText(mTitle);
            }
        }
    }

    class ItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_bottom_list, parent, false);
            return new BaseViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            TextView textView = (TextView) holder.getView(R.id.tv_item);
            textView.setText(mDataList.get(position));
            // The listener captures the position at bind time. That stays correct because
            // setDataList refreshes through notifyDataSetChanged, which rebinds every row.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }
    }


    /**
     * Draws a 1-pixel strip of #E5E5E5 across the full list width directly below each visible
     * child. getItemOffsets reserves that pixel under every item, so the strip fills the gap
     * instead of covering the next row. The height is in raw pixels, not dp.
     */
    class ItemDivider extends RecyclerView.ItemDecoration {
        private int thinColor = Color.parseColor("#E5E5E5");
        private int height;
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public ItemDivider(Context context) {
            paint.setColor(thinColor);
            height = 1;
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View childView = parent.getChildAt(i);
                int position = recyclerView.getChildAdapterPosition(childView);
                int top = childView.getBottom();
                int bottom = top + height;
                int left = 0;
                int right = parent.getWidth();
                c.drawRect(left, top, right, bottom, paint);
            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
        }


        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = height;
        }
    }

    public void setDataList(List<String> list) {
        // Clears any existing title, because it passes an empty string.
        this.setDataList(list, "");
    }

    /**
     * Replaces the list reference rather than copying it. The title rows are updated first, and
     * then every row is rebound against the new list.
     */
    public void setDataList(List<String> list, String mTitle) {
        mDataList = list;
        this.mTitle = mTitle;
        initTitle();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
