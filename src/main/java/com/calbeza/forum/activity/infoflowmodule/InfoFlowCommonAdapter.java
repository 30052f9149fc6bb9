/*
 * Renders one module as a single row of the outer list: a header configured from the module
 * entity, sitting above a two-column grid of the entity's items. getItemCount is fixed at 1, so
 * onQfBindViewHolder handles the whole module, and each time it builds a fresh inner
 * BaseQuickAdapter over items. Subclasses supply the grid cell layout through getItemLayoutId and
 * fill each cell through bindDateForView. This base class owns the header setup and the grid
 * wiring.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemBaseData;
import com.calbeza.forum.wedgit.divider.InfoFlowPicMixItemDecoration;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.List;

/**
 * 描述:信息流 - 分为两列，有置顶的模块
 */
public abstract class InfoFlowCommonAdapter<T> extends QfModuleAdapter<ModuleItemBaseData<T>, InfoFlowCommonAdapter.MyViewHolder> {
    /**
     * Same list reference as mEntity.items, captured in the constructor; the inner grid adapter
     * reads it on each bind.
     */
    public List<T> items;
    /**
     * Replaced on every bind with the adapter currently attached to the grid.
     */
    public BaseQuickAdapter adapter;
    public Context mContext;
    public ModuleItemBaseData<T> mEntity;

    public InfoFlowCommonAdapter(Context context, ModuleItemBaseData entity) {
        this.mContext = context;
        this.mEntity = entity;
        items = entity.items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_custom, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onQfBindViewHolder(MyViewHolder holder, int position, int offsetTotal) {
        ClassicModuleTopView top = (ClassicModuleTopView) holder.getView(R.id.top);
        top.setConfig(new ModuleTopConfig.Builder()
                .title(mEntity.title)
                .show_title(mEntity.show_title)
                .desc_status(mEntity.desc_status)
                .desc_content(mEntity.desc_content)
                .desc_direct(mEntity.desc_direct)
                .build());
        // A new adapter is built on each bind, so the grid reflects the current items list and the
        // subclass layout id.
        holder.recyclerView.setAdapter(adapter = new BaseQuickAdapter<T, BaseView>(getItemLayoutId(), items) {
            @Override
            protected void convert(BaseView holder, T item) {
                // indexOf returns the first matching index, so equal items share a position, and
                // an item missing from mData gets -1.
                bindDateForView(holder, item, mData.indexOf(item));
            }
        });
    }

    public abstract int getItemLayoutId();

    protected abstract void bindDateForView(BaseView holder, T item, int modulePosition);

    @Override
    public ModuleItemBaseData<T> getBindData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        // The whole module, header plus grid, occupies exactly one row of the outer list.
        return 1;
    }

    public static class MyViewHolder extends BaseView {

        RecyclerView recyclerView;

        public MyViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            // The layout manager and decoration are set once, when the holder is created, so binds
            // only swap the adapter and do not stack decorations.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
            recyclerView.addItemDecoration(new InfoFlowPicMixItemDecoration());

        }
    }
}
