/*
 * Shows a transparent, non-dimmed bottom sheet with a horizontal list of built-in video filters.
 * Each row has a thumbnail loaded from assets, a display name from CameraConfig, and a marker on
 * the filter whose name matches mCurrentFilter. The constructor copies the filter array and runs
 * init once, which inflates the layout and wires the inner FilterAdapter to the RecyclerView. show
 * scrolls the list so the current filter sits near the start before the sheet appears. Tapping a
 * row updates mCurrentFilter, redraws the old and new rows, and reports the choice through
 * OnFilterSelectedListener, while setCurrentFilter moves the marker from outside.
 */
package com.calbeza.forum.wedgit.camera.filter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.publish.camera.CameraConfig;
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.miterix.utilslibrary.ThemeUtils;
import com.miterix.utilslibrary.file.AssetUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChooseFilterBottomSheetDialog extends BottomSheetDialog {
    /**
     * Name of the selected filter, compared with PLBuiltinFilter.getName to place the marker; the
     * dialog and the adapter's click handler both read and write it.
     */
    private String mCurrentFilter;
    private List<PLBuiltinFilter> mFilters = new ArrayList<>();
    private FilterAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private OnFilterSelectedListener mOnFilterSelectedListener;
    private Context mContext;

    private RecyclerView recyclerView;

    /**
     * Private, so callers must go through the public constructor, which supplies the filters and
     * runs init.
     */
    private ChooseFilterBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    private ChooseFilterBottomSheetDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ChooseFilterBottomSheetDialog(@NonNull Context context, PLBuiltinFilter[] builtinFilters, String currentFilter) {
        // mContext must be assigned before init runs, because init inflates views with it.
        this(context, R.style.transparent_dialog);
        this.mContext = context;
        this.mCurrentFilter = currentFilter;
        mFilters.addAll(Arrays.asList(builtinFilters));
        init();
    }

    private void init() {
        if (getWindow() != null) {
            // Zero dim and a transparent background let the sheet sit over the screen behind it
            // without darkening it.
            getWindow().setDimAmount(0f);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setCanceledOnTouchOutside(true);
        }

        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_choose_filter, null, false);
        setContentView(rootView);

        // Turning off fitsSystemWindows on the bottom-sheet containers stops them from padding the
        // sheet by the system bar insets.
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        decorView.<ViewGroup>findViewById(R.id.container).setFitsSystemWindows(false);
        decorView.<ViewGroup>findViewById(R.id.coordinator).setFitsSystemWindows(false);
        decorView.<ViewGroup>findViewById(R.id.design_bottom_sheet).setFitsSystemWindows(false);

        rootView.<FrameLayout>findViewById(R.id.fl_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        recyclerView = rootView.findViewById(R.id.recyclerView);
        mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new FilterAdapter();
        recyclerView.setAdapter(mAdapter);

        getWindow().setWindowAnimations(R.style.AnimBottom);
    }

    public void setCurrentFilter(String currentFilter) {
        mCurrentFilter = currentFilter;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void show() {
        // Puts the selected filter third from the left: index 5 scrolls to 3 with offset 0, and
        // indices 0 to 2 clamp to 0. An unknown name gives mFilters.size(), so the list scrolls to
        // two items before that.
        int scrollPosition = getFilterPosition(mCurrentFilter) - 2;

        if (scrollPosition < 0) {
            scrollPosition = 0;
        }
        mLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);

        super.show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            Window window = getWindow();
            if (window != null) {
                // Runs on every focus gain, so the system UI is hidden again each time the window
                // comes back into focus.
                ThemeUtils.hideSystemUI(window);
            }
        }
    }

    /**
     * Linear search by name that returns the first match's index, or mFilters.size() when nothing
     * matches, including a null argument, since equals(null) is false.
     */
    public int getFilterPosition(String filter) {
        int position = 0;
        for (PLBuiltinFilter temp: mFilters) {
            if (temp.getName().equals(filter)) {
                break;
            }
            position++;
        }
        return position;
    }

    public void setOnFilterSelcetedListener(OnFilterSelectedListener onFilterSelectedListener) {
        this.mOnFilterSelectedListener = onFilterSelectedListener;
    }

    public interface OnFilterSelectedListener {
        void onSelected(int position, String filterName);
    }

    class FilterAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_filter, parent, false);
            return new BaseViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder,
                                     final int position) {
            final PLBuiltinFilter targetFilter = mFilters.get(position);
            ImageView imv = holder.getView(R.id.imv_filter);
            // The thumbnail is decoded from assets on every bind, and nothing here caches it.
            Bitmap mBitmap = AssetUtils.getImageFromAssetsFile(mContext, targetFilter.getAssetFilePath());
            imv.setImageBitmap(mBitmap);
            TextView textView = holder.getView(R.id.tv_filter);
            textView.setText(CameraConfig.getFilterCN(targetFilter.getName()));
            RelativeLayout rl = holder.getView(R.id.rl_choose);
            // Visibility is set in both branches because a recycled holder may still show the
            // marker from a previous row.
            if (targetFilter.getName().equals(mCurrentFilter)) {
                rl.setVisibility(View.VISIBLE);
            } else {
                rl.setVisibility(View.GONE);
            }
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps do nothing at all, and the marker does not move
                    // either.
                    if (mOnFilterSelectedListener != null) {
                        // The old index is refreshed before the name changes and the new index
                        // after, so both rows rebind with the right marker state.
                        int last = getFilterPosition(mCurrentFilter);
                        notifyItemChanged(last);
                        mCurrentFilter = targetFilter.getName();
                        int current = getFilterPosition(mCurrentFilter);
                        notifyItemChanged(current);
                        // position is the index captured when this row was last bound.
                        mOnFilterSelectedListener.onSelected(position, mFilters.get(position).getName());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mFilters.size();
        }

        @Override
        public void onViewRecycled(@NonNull BaseViewHolder holder) {
            super.onViewRecycled(holder);
        }
    }
}
