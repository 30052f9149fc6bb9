/*
 * Binds one hot-search row from a TopSearchItemModel. executeBindings reads the model's
 * search-item and divider-show LiveData, registers both so that a change of either value re-runs
 * the pass, and writes the rank, title, subscript and divider visibility. setModel and setVariable
 * swap the model and schedule that same pass.
 */
package com.jalnenor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.calbeza.forum.R;
import com.calbeza.forum.powerfusearch.entity.TopSearchItemEntity;
import com.jalnenor.supersearch.TopSearchItemModel;
import com.jalnenor.supersearch.TopSearchItemModelKtKt;

/**
 * Binding of item_hot_search, shaped as the data-binding compiler makes it: one hot-search row (rank,
 * title, subscript label, divider) from the item model.
 */
public class ItemHotSearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCursor;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubscript;

    @NonNull
    public final View divider;

    @Nullable
    private TopSearchItemModel mModel;

    private boolean mDirty;

    public ItemHotSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed-field slots: slot 0 holds the search item and slot 1 the divider flag, as
        // executeBindings registers them.
        super(bindingComponent, root, 2);
        tvCursor = root.findViewById(R.id.tv_cursor);
        tvTitle = root.findViewById(R.id.tv_title);
        tvSubscript = root.findViewById(R.id.tv_subscript);
        divider = root.findViewById(R.id.divider);
        setRootTag(root);
        invalidateAll();
    }

    public void setModel(@Nullable TopSearchItemModel model) {
        mModel = model;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public TopSearchItemModel getModel() {
        return mModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.model == variableId) {
            setModel((TopSearchItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in either registered LiveData marks the row dirty. Returning true makes the
        // library schedule a rebind, which rereads both values.
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        // Both LiveData are fetched again on every pass, so a new model moves the observers onto
        // its own LiveData. A null here drops the slot's old observer.
        MutableLiveData<TopSearchItemEntity> searchItemLiveData = mModel != null ? mModel.getSearchItem() : null;
        MutableLiveData<Boolean> dividerShowLiveData = mModel != null ? mModel.getDividerShow() : null;
        // These observers only react once the binding has a lifecycle owner.
        updateLiveDataRegistration(0, searchItemLiveData);
        updateLiveDataRegistration(1, dividerShowLiveData);
        TopSearchItemEntity searchItem = searchItemLiveData != null ? searchItemLiveData.getValue() : null;
        // Example: with no model, or a null divider value, safeUnbox gives false and the divider
        // is GONE. A value of true shows it.
        boolean dividerShow = safeUnbox(dividerShowLiveData != null ? dividerShowLiveData.getValue() : null);
        // With no item, rank and title are set to null and show empty.
        tvCursor.setText(searchItem != null ? String.valueOf(searchItem.getCursor()) : null);
        tvTitle.setText(searchItem != null ? searchItem.getTitle() : null);
        // renderTv is called even when searchItem is null.
        TopSearchItemModelKtKt.renderTv(tvSubscript, searchItem);
        divider.setVisibility(dividerShow ? View.VISIBLE : View.GONE);
    }

    @NonNull
    public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_hot_search, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHotSearchBinding bind(@NonNull View view) {
        return (ItemHotSearchBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.item_hot_search);
    }
}
