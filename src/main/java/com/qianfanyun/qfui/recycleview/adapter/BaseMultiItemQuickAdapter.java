/*
 * Keeps a map from item type to layout resource. Each row's view type is its item's getItemType(),
 * and a new holder is inflated from the layout mapped to that type. Types must be registered with
 * addItemType before rows are created. They must also differ from the adapter's header, footer and
 * loading view types, which are handled before this lookup.
 */
package com.qianfanyun.qfui.recycleview.adapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.qianfanyun.qfui.recycleview.entity.MultiItemEntity;

import java.util.List;

/**
 * A BaseQuickAdapter whose rows take the layout registered for their item's type.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    /**
     * Rows of items whose getItemType() is type use this layout.
     */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // 0 marks a type with no layout, since resource IDs are never 0.
        int layoutResId = layouts.get(viewType, 0);
        if (layoutResId == 0) {
            throw new IllegalStateException("no layout for item type " + viewType);
        }
        return createBaseViewHolder(parent, layoutResId);
    }
}
