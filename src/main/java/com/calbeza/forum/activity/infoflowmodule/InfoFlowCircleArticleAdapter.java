/*
 * A one-row feed module for a circle article entity. It inflates item_info_flow_one_image under a
 * linear layout helper, reports the fixed view type 606, and returns the entity it was built with
 * from getBindData. onQfBindViewHolder writes nothing to the view, so the row shows the inflated
 * layout as is.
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
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowCircleArticleEntity;

public class InfoFlowCircleArticleAdapter extends QfModuleAdapter<InfoFlowCircleArticleEntity, BaseView> {

    private Context mContext;
    private InfoFlowCircleArticleEntity mEntity;

    public InfoFlowCircleArticleAdapter(Context context, InfoFlowCircleArticleEntity infoFlowCircleArticleEntity) {
        this.mContext = context;
        this.mEntity = infoFlowCircleArticleEntity;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_one_image, parent, false);
        return new BaseView(root);
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int type) {
    }


    @Override
    public int getItemViewType(int position) {
        return 606;
    }

    @Override
    public int getItemCount() {
        // The module always contributes exactly one row to the feed.
        return 1;
    }

    @Override
    public InfoFlowCircleArticleEntity getBindData() {
        return mEntity;
    }
}
