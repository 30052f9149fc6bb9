/*
 * Delegate adapter with no module types of its own: its addExtraSingleData hook is empty, so no
 * module passed to that hook becomes an adapter here.
 */
package com.calbeza.forum.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public class ForumPlateHeadDelegateAdapter extends BaseQfDelegateAdapter {

    public ForumPlateHeadDelegateAdapter(Context mContext, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(mContext, recycledViewPool, layoutManager);
    }

    /**
     * Empty on purpose: each module handed to this hook leaves the adapter list unchanged.
     */
    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {

    }
}
