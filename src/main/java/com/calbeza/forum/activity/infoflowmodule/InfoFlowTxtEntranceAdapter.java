/*
 * Provides one cell for a text-entrance module and hands all binding to
 * InfoFlowTxtEntranceViewHolder. This class only sets the layout slot, the view type and the
 * layout resource.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.activity.infoflowmodule.viewholder.InfoFlowTxtEntranceViewHolder;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowTxtEntranceEntity;
import com.calbeza.forum.util.StaticUtil;

/**
 * A module of three text entrances (module 205), bound by InfoFlowTxtEntranceViewHolder.
 */
public class InfoFlowTxtEntranceAdapter extends QfModuleAdapter<InfoFlowTxtEntranceEntity, BaseView> {

    private final Context mContext;
    private final InfoFlowTxtEntranceEntity mEntity;

    public InfoFlowTxtEntranceAdapter(Context context, InfoFlowTxtEntranceEntity entity) {
        this.mContext = context;
        this.mEntity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return StaticUtil.InfoFlowModuleType.INFO_FLOW_TXT_ENTRANCE;
    }

    @Override
    public int getItemCount() {
        // One row per entity; the entrances inside it are laid out by the view holder, not as
        // separate rows.
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_txt_entrance, parent, false));
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        // A new InfoFlowTxtEntranceViewHolder is built over the row view on every bind rather than
        // kept on the holder. It receives the context, the entity and this adapter.
        new InfoFlowTxtEntranceViewHolder(holder.getConvertView()).bindDataTxtEntrance(mContext, mEntity, this);
    }

    @Override
    public InfoFlowTxtEntranceEntity getBindData() {
        // Returns the entity passed at construction; this class never replaces it.
        return mEntity;
    }
}
