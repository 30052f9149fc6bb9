/*
 * Adds a single fixed heading row with no data behind it. The subject text is a constant and the
 * tag view is hidden, so every bind looks the same.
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
import com.calbeza.forum.util.StaticUtil;

/**
 * The heading over the topic ranking (module 1170).
 */
public class InfoFlowTopicHeardAdapter extends QfModuleAdapter<Object, BaseView> {

    private final Context mContext;

    public InfoFlowTopicHeardAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return StaticUtil.InfoFlowModuleType.INFO_FLOW_TOPIC_RANK_HEARD;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_mode_subject_head, parent, false));
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        // The heading text is constant rather than taken from any entity.
        holder.setText(R.id.tv_subject, "话题榜");
        // Hides the tag part of the shared subject-head layout, with the same setGone false call
        // the other adapters use for views they turn off.
        holder.setGone(R.id.tv_tag, false);
    }

    @Override
    public Object getBindData() {
        // No entity backs this row, so callers of getBindData get null from this adapter and must
        // handle that.
        return null;
    }
}
