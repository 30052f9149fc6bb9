/*
 * A delegate adapter for topic lists that turns topic module entries into sub-adapters: new or
 * search topic rows, ranking rows and a ranking header. It passes along where the screen was
 * opened from. changeFollowStatus updates the follow flag held by one sub-adapter and redraws it.
 * removeItem drops one sub-adapter.
 */
package com.calbeza.forum.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowNewOrSearchTopicAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowTopicHeardAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowTopicRankAdapter;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.entity.pai.InfoFlowTopicEntity;
import com.calbeza.forum.util.StaticUtil;

import java.util.List;

public class PaiTopicDelegateAdapter extends BaseQfDelegateAdapter {
    public static final int FROMSEARCH = 0;
    public static final int FROMNEW = 1;
    public static final int FROMMYTOPIC=2;//从我的话题过来的

    /**
     * Defaults to FROMSEARCH (0) when the three-argument constructor is used. It reaches only the
     * new-or-search topic adapters.
     */
    public int comeFrom=0;
    public PaiTopicDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }
    public PaiTopicDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager, int comeFrom) {
        super(context, viewPool, layoutManager);
        this.comeFrom=comeFrom;
    }

    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapterList, ModuleItemEntity m) {
        // Module types not listed here add no sub-adapter in this method.
        switch (m.getType()) {
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_TOPIC_NEW: //新话题
                // If the module data cannot be read as a topic entity, the result is null and the
                // module is skipped.
                InfoFlowTopicEntity topicEntity = getInfoFlowEntity(m.getData(),InfoFlowTopicEntity.class);
                if (topicEntity != null)
                    adapterList.add(new InfoFlowNewOrSearchTopicAdapter(mContext, topicEntity,comeFrom).setDividerType(m.getLine()));
                break;

            case StaticUtil.InfoFlowModuleType.INFO_FLOW_TOPIC_RANK: //榜单内容
                InfoFlowTopicEntity topicEntity2 = getInfoFlowEntity(m.getData(),InfoFlowTopicEntity.class);
                if (topicEntity2 != null)
                    adapterList.add(new InfoFlowTopicRankAdapter(mContext, topicEntity2).setDividerType(m.getLine()));
                break;

            case StaticUtil.InfoFlowModuleType.INFO_FLOW_TOPIC_RANK_HEARD: //头部
                // The header uses no module data, so it is added whenever its type appears.
                adapterList.add(new InfoFlowTopicHeardAdapter(mContext).setDividerType(m.getLine()));
                break;
        }
    }

    public void changeFollowStatus(int pos, int status) {
        // pos must point at a new-or-search topic sub-adapter in getAdapters(), otherwise the cast
        // throws ClassCastException.
        InfoFlowNewOrSearchTopicAdapter a = (InfoFlowNewOrSearchTopicAdapter) getAdapters().get(pos);
        a.getBindData().setIs_follow(status);
        a.notifyDataSetChanged();
    }

    /**
     * 删除item
     */
    public void removeItem(int position) {
        // position indexes the sub-adapter list, not rows on screen.
        removeQfAdapter(position);
    }
}
