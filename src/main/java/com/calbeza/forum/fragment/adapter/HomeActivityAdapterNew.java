/*
 * Delegating adapter that passes its context, recycled-view pool and VirtualLayoutManager
 * unchanged to BaseQfDelegateAdapter.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public class HomeActivityAdapterNew extends BaseQfDelegateAdapter {


	public HomeActivityAdapterNew(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager virtualLayoutManager) {
		super(context, pool, virtualLayoutManager);
	}

	/**
	 * Adds nothing for any module, so adapterList comes back exactly as it was passed in.
	 */
	@Override
	protected void addExtraSingleData(List<QfModuleAdapter> adapterList, ModuleItemEntity module) {

	}

}
