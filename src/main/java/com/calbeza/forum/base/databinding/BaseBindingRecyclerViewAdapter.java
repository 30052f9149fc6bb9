/*
 * Each holder inflates getLayoutId through data binding and keeps the binding. Each bind sets the
 * row's item, lets the subclass wire it and flushes the bindings. The list is held by reference
 * and may be null, which shows no rows.
 */
package com.calbeza.forum.base.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A list whose rows are data-binding layouts: each row's item goes into the layout variable whose
 * id the constructor takes, then {@link #bindData(ViewDataBinding, int)} wires the row.
 */
public abstract class BaseBindingRecyclerViewAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<CommonHolder<B>> {

    public Context mContext;
    protected int variableId;
    protected ArrayList<T> datas;
    /** State of the list's end (the codes of BaseViewHolder's footer); these rows draw no footer. */
    protected int footerState;

    public BaseBindingRecyclerViewAdapter(Context mContext, int variableId, ArrayList<T> datas) {
        this.mContext = mContext;
        this.variableId = variableId;
        // The list is kept, not copied, so changes to it show only after a notify call.
        this.datas = datas;
    }

    public abstract int getLayoutId();

    public abstract void bindData(B binding, int position);

    public void setData(ArrayList<T> datas) {
        this.datas = datas;
        // Replacing the list redraws every row, since no diff is made.
        notifyDataSetChanged();
    }

    public void setFooter(int footerState) {
        this.footerState = footerState;
    }

    @NonNull
    @Override
    public CommonHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutId(), parent, false);
        CommonHolder<B> holder = new CommonHolder<>(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder<B> holder, int position) {
        B binding = holder.getBinding();
        binding.setVariable(variableId, datas.get(position));
        bindData(binding, position);
        // Applied now rather than on the next frame, so a recycled row does not show its old item.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
