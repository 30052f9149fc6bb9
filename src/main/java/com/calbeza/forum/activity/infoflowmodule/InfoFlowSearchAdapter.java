/*
 * Puts a single search-box row into the module flow. The row shows the entity's description as its
 * hint, and a tap starts ForumSearchActivity. Nothing from the entity is passed to the search
 * screen, so the hint is for display only.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.ForumSearchActivity;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowSearchEntity;
import com.calbeza.forum.util.StaticUtil;

/**
 * The search box of a forum flow (module 131): it shows the module's hint and opens the forum
 * search.
 */
public class InfoFlowSearchAdapter extends QfModuleAdapter<InfoFlowSearchEntity, BaseView> {

    private final Context mContext;
    private final InfoFlowSearchEntity mEntity;

    public InfoFlowSearchAdapter(Context context, InfoFlowSearchEntity entity) {
        this.mContext = context;
        this.mEntity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return StaticUtil.InfoFlowModuleType.INFO_FLOW_FORUM_SEARCH;
    }

    @Override
    public int getItemCount() {
        // One row per instance, whatever the entity holds.
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.layout_rolling_search_box, parent, false));
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        // A null or empty description falls back to the fixed default hint, so the box is never
        // blank. The text is set on every bind, so a recycled view never keeps an older hint.
        holder.setText(R.id.tv_rolling_hint, TextUtils.isEmpty(mEntity.getDesc()) ? "搜索" : mEntity.getDesc());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap opens the search screen, whatever the entity holds. The Intent is sent
                // with no extras.
                mContext.startActivity(new Intent(mContext, ForumSearchActivity.class));
            }
        });
    }

    @Override
    public InfoFlowSearchEntity getBindData() {
        return mEntity;
    }
}
