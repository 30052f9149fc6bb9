/*
 * Turns two module types into feed adapters: type 116 becomes a stick-top list and type 110
 * becomes a single info-flow item. The tab index stored by setCurrentTab is handed to each
 * stick-top adapter when it is created, so it has to be set before the module data is added.
 * cleanData empties the local id list before the base class clears its own state.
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

import java.util.ArrayList;
import java.util.List;

public class ForumPlateDelegateAdapter extends BaseQfDelegateAdapter {

    private List<Integer> tids = new ArrayList<>();
    /**
     * Read only when a type-116 module is built; changing it afterwards does not reach adapters
     * that already exist.
     */
    private int mCurrentTab;

    public ForumPlateDelegateAdapter(Context mContext, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(mContext, recycledViewPool, layoutManager);
    }

    @Override
    public void cleanData() {
        tids.clear();
        super.cleanData();
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
    }

    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {
        // Module types other than 116 and 110 add nothing in this hook.
        switch (moduleItemEntity.getType()) {
            case 116:
                InfoFlowStickTopEntity infoFlowStickTopEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowStickTopEntity.class);
                // A payload that fails to parse into the entity adds no adapter.
                if (infoFlowStickTopEntity == null) return;
                int showNum = infoFlowStickTopEntity.getShow();
                // A show count of 0 or less drops the stick-top module entirely.
                if (showNum > 0) {
                    // Sets the limit on the shared pool, so it applies to every adapter that
                    // shares it; the limit is set before the adapter that uses this pool is added.
                    getRecycledViewPool().setMaxRecycledViews(1017, 10);
                    // setDividerType returns the adapter, so the module's line value is applied in
                    // the same expression that adds it.
                    adapters.add(new InfoFlowStickTopAdapter(mContext, infoFlowStickTopEntity, getRecycledViewPool(), showNum, mCurrentTab).setDividerType(moduleItemEntity.getLine()));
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
