/*
 * Builds the same two module kinds as the forum plate list: a type-116 stick-top list and a
 * type-110 single item. It keeps no state, always passes tab index 0 to the stick-top adapter, and
 * ignores every other type. Each adapter gets the module's own line value as its divider type.
 */
package com.calbeza.forum.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowSingleAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowStickTopAdapter;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowListEntity;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowStickTopEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public class ForumPlateTopDelegateAdapter extends BaseQfDelegateAdapter {

    public ForumPlateTopDelegateAdapter(Context mContext, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(mContext, recycledViewPool, layoutManager);
    }

    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {
        // Types other than 116 and 110 fall through to default and add nothing.
        switch (moduleItemEntity.getType()) {
            case 116:
                InfoFlowStickTopEntity infoFlowStickTopEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowStickTopEntity.class);
                // A payload that fails to parse returns early, so that module adds no adapter.
                if (infoFlowStickTopEntity == null) return;
                int showNum = infoFlowStickTopEntity.getShow();
                // A show count of 0 or negative skips the module; for example, 3 builds an adapter
                // told to show three entries.
                if (showNum > 0) {
                    // The limit goes on the pool shared with the other adapters and is set before
                    // the adapter that draws on it is added.
                    getRecycledViewPool().setMaxRecycledViews(1017, 10);
                    // The tab argument is fixed at 0 because this list has no tab switching.
                    adapters.add(new InfoFlowStickTopAdapter(mContext, infoFlowStickTopEntity, getRecycledViewPool(), showNum, 0).setDividerType(moduleItemEntity.getLine()));
                }
                break;
            case 110:
                InfoFlowListEntity infoFlowListEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowListEntity.class);
                if (infoFlowListEntity == null) return;
                adapters.add(new InfoFlowSingleAdapter(mContext, infoFlowListEntity).setDividerType(moduleItemEntity.getLine()));
                break;
            default:
                break;
        }
    }
}
