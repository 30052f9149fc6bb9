/*
 * Adds a single hook to the shared delegate adapter; the constructor passes all three arguments
 * straight to the base class.
 */
package com.calbeza.forum.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * The flow of a tab of the active-users page; its modules are the flows' common ones.
 */
public class PaiActiveDeletgateAdapter extends BaseQfDelegateAdapter {

    public PaiActiveDeletgateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    /**
     * Left empty, so this flow contributes no adapters of its own for any module item.
     */
    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {
    }
}
