/*
 * Puts a single ad view, supplied by the entity, into a one-row flow module. On each bind, the
 * row's FrameLayout is emptied and the entity's view group is added to it. getBindData returns the
 * entity so the flow can reach it later.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.gdt.GdtAdEntity;

/**
 * An ad-network ad in a flow: the view the ad SDK made (the entity's view group) is put into
 * the row; the flows destroy it when they go.
 */
public class InfoFlowGdtAdapter extends QfModuleAdapter<GdtAdEntity, BaseView> {

    private final Context mContext;
    /**
     * Every row of this adapter reports this view type.
     */
    private static final int VIEW_TYPE = 9104;
    private final GdtAdEntity mEntity;

    public InfoFlowGdtAdapter(Context context, GdtAdEntity entity) {
        this.mContext = context;
        this.mEntity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_gdt, parent, false));
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        FrameLayout container = holder.getView(R.id.fl_container);
        // A recycled holder may still contain an ad view from an earlier bind.
        container.removeAllViews();
        // A null entity or a null view group leaves the container empty.
        ViewGroup adView = mEntity == null ? null : mEntity.getViewGroup();
        if (adView != null) {
            // An Android view can have only one parent, and addView throws if the view already has
            // one. So the ad view is first detached from wherever it was last added, such as an
            // earlier holder.
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            container.addView(adView);
        }
    }

    @Override
    public GdtAdEntity getBindData() {
        return mEntity;
    }
}
