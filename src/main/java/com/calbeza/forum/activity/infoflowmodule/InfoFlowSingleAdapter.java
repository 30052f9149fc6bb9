/*
 * Renders one text-only row that holds the entity's title, and makes the whole row open the
 * entity's direct link. The layout slot, view type and item count are fixed, so the delegate
 * adapter treats each instance as a single cell.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowListEntity;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.util.Utils;

/**
 * A pinned thread as one text row (module 110): its title; a tap opens it.
 */
public class InfoFlowSingleAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {

    private final Context mContext;
    private final InfoFlowListEntity mEntity;

    public InfoFlowSingleAdapter(Context context, InfoFlowListEntity entity) {
        this.mContext = context;
        this.mEntity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return StaticUtil.InfoFlowModuleType.INFO_FLOW_TOP_SINGLE;
    }

    @Override
    public int getItemCount() {
        // Always one row per entity.
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_no_image, parent, false));
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        // A null title is set as an empty string, so a recycled row never keeps the title of the
        // module it showed before.
        holder.setText(R.id.tv_title, mEntity.getTitle() == null ? "" : mEntity.getTitle());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row without a direct link ignores taps. The listener is replaced on each bind,
                // so it always reads this adapter's entity.
                if (!TextUtils.isEmpty(mEntity.getDirect())) {
                    Utils.jumpIntent(mContext, mEntity.getDirect(), false);
                }
            }
        });
    }

    @Override
    public InfoFlowListEntity getBindData() {
        // Gives the delegate adapter the entity this row was built from.
        return mEntity;
    }
}
