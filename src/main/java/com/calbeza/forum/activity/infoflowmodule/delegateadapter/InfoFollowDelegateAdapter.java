/*
 * Builds type-120 follow modules and manages a single recommended-follow module.
 * addFollowRecommendModule updates that module in place if one exists and otherwise appends a new
 * one after the current adapters. Either way it passes the list back through setQfAdapters and
 * refreshes everything. getFollowRecommendModule returns the first module of that class, or null.
 */
package com.calbeza.forum.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.jalnenor.follow.entity.PersonEntity;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowFollowAdapter;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.follow.InfoFollowEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.followinfoflow.InfoFlowFollowRecommendAdapter;

import java.util.ArrayList;
import java.util.List;

public class InfoFollowDelegateAdapter extends BaseQfDelegateAdapter {

    private FragmentManager mFragmentManager;

    public InfoFollowDelegateAdapter(Context mContext, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager, FragmentManager fragmentManager) {
        super(mContext, recycledViewPool, layoutManager);
        this.mFragmentManager = fragmentManager;
    }

    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {
        // Null modules are skipped here; other types besides 120 add nothing.
        if (null == moduleItemEntity) {
            return;
        }
        if (moduleItemEntity.getType() == 120) {
            final InfoFollowEntity infoFlowEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFollowEntity.class);
            if (infoFlowEntity == null) return;
            // The divider type is fixed at 1 instead of the module's line value; the adapter also
            // gets this delegate and the shared view pool.
            adapters.add(new InfoFlowFollowAdapter(mContext, infoFlowEntity, mFragmentManager, getRecycledViewPool(), this).setDividerType(1));
        }
    }

    //塞入推荐关注数据
    public void addFollowRecommendModule(final ArrayList<PersonEntity> personEntities) {
        List<QfModuleAdapter> adapters = getAdapters();
        // If a recommendation module already exists, its people are replaced, so repeated calls
        // never add a second module.
        if (null != getFollowRecommendModule()) {
            //已存在，则直接设置推荐好友
            getFollowRecommendModule().setRecommendPeople(personEntities);
        } else {
            // A new module goes after whatever adapters exist at this moment.
            adapters.add(new InfoFlowFollowRecommendAdapter(getContext(), personEntities));
        }
        // Runs in both branches, so an in-place update also rebuilds the adapter list and redraws
        // all rows.
        setQfAdapters(adapters);
        notifyDataSetChanged();
    }

    //获取推荐关注
    public InfoFlowFollowRecommendAdapter getFollowRecommendModule() {
        // The list is searched twice, once for the check and once for the result; only the first
        // match is returned.
        if (!findAdaptersByType(InfoFlowFollowRecommendAdapter.class).isEmpty()) {
            return findAdaptersByType(InfoFlowFollowRecommendAdapter.class).get(0);
        } else {
            return null;
        }

    }
}
