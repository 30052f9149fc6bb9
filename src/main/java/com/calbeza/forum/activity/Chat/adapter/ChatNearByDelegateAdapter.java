/*
 * Extends BaseQfDelegateAdapter with support for the nearby people module. When addExtraSingleData
 * receives a module of that type, it parses the module data and adds an
 * InfoFlowNearByPeopleAdapter to the given list of sub-adapters.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowNearByPeopleAdapter;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.chat.InfoFlowNearByPeople;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public class ChatNearByDelegateAdapter extends BaseQfDelegateAdapter {


    public ChatNearByDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }


    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> dataList, ModuleItemEntity baseModule) {
        switch (baseModule.getType()) {
                // nearby people module
                case 141:
                    // The module data is parsed into InfoFlowNearByPeople; a null result adds
                    // nothing, as does any other module type. The module's line value is passed on
                    // as the divider type.
                    InfoFlowNearByPeople infoFlowNearByPeople = getInfoFlowEntity(baseModule.getData(), InfoFlowNearByPeople.class);
                    if (infoFlowNearByPeople != null) {
                        dataList.add(new InfoFlowNearByPeopleAdapter(mContext, infoFlowNearByPeople).setDividerType(baseModule.getLine()));
                    }
                break;
        }
    }

    @Override
    public boolean needCommonAdapter() {
        return false;
    }
}
