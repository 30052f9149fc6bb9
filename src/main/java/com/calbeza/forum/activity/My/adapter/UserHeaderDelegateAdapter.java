/*
 * Builds the person-header page as a stack of module adapters from a server payload. addData
 * clears the current adapters and stores the payload's ext entity. It then passes every top item,
 * followed by every head item, to the base class's addSingleData, and installs and redraws the
 * adapters that result. addExtraSingleData turns three module types into person-header, group-chat
 * and gift adapters. The refresh methods later edit the header adapter's bound data in place after
 * profile changes, without rebuilding the page.
 */
package com.calbeza.forum.activity.My.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.entity.my.CompanyActivityEntity;
import com.calbeza.forum.entity.my.CompanyGiftItemEntity;
import com.calbeza.forum.entity.my.CompanyGroupChatItemEntity;
import com.calbeza.forum.entity.my.PersonHeadItemEntity;
import com.calbeza.forum.util.BaseSettingUtils;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;

public class UserHeaderDelegateAdapter extends BaseQfDelegateAdapter {

    /**
     * Ext entity from the latest payload, passed to each person-header adapter. addData sets it
     * before any item is processed, so type 134 modules get the current value.
     */
    private CompanyActivityEntity.ExtItemEntity mExtItemEntity;

    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager virtualLayoutManager) {
        super(context, pool, virtualLayoutManager);
    }

    public void addData(CompanyActivityEntity.DataEntity dataEntity) {
        // Clearing first makes addData a full replacement; top items are added before head items,
        // which fixes their order on screen.
        getAdapters().clear();
        mExtItemEntity = dataEntity.getExt();
        if (dataEntity.getTop() != null) {
            for (int i = 0; i < dataEntity.getTop().size(); i++) {
                ModuleItemEntity item = dataEntity.getTop().get(i);
                addSingleData(item);
            }
        }
        if (dataEntity.getHead() != null) {
            for (int i = 0; i < dataEntity.getHead().size(); i++) {
                ModuleItemEntity item = dataEntity.getHead().get(i);
                addSingleData(item);
            }
        }
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> qfAdapters, ModuleItemEntity item) {
        // Types other than 134, 137 and 136 add nothing here. Each case also skips the module when
        // converting its data yields null, so no adapter is added for it.
        int itemType = item.getType();
        switch (itemType) {
            case 134:
                PersonHeadItemEntity headAdapterEntity = getInfoFlowEntity(item.getData(), PersonHeadItemEntity.class);
                if (headAdapterEntity != null) {
                    PersonHeaderModuleAdapter adapter = new PersonHeaderModuleAdapter(mContext, headAdapterEntity, mExtItemEntity);
                    adapter.setDividerType(item.getLine());
                    qfAdapters.add(adapter);
                }
                break;
            case 137:
                CompanyGroupChatItemEntity groupChatItemEntity = getInfoFlowEntity(item.getData(), CompanyGroupChatItemEntity.class);
                if (groupChatItemEntity != null) {
                    // The chat and gift modules share the page's recycled view pool, so each
                    // raises the pool's cap for its own view type to 10 before its adapter is
                    // created.
                    getRecycledViewPool().setMaxRecycledViews(1022, 10);
                    CompanyChatModuleAdapter chatModuleAdapter = new CompanyChatModuleAdapter(mContext, groupChatItemEntity, getRecycledViewPool());
                    chatModuleAdapter.setDividerType(item.getLine());
                    qfAdapters.add(chatModuleAdapter);
                }
                break;
            case 136: {
                // The gift module is added only when in_review is 0; any other value logs the skip
                // and drops it, leaving the page without a gift section.
                if(BaseSettingUtils.getInstance().getIn_review() == 0)
                {
                    CompanyGiftItemEntity giftItemEntity = getInfoFlowEntity(item.getData(), CompanyGiftItemEntity.class);
                    if (giftItemEntity != null) {
                        getRecycledViewPool().setMaxRecycledViews(1021, 10);
                        CompanyGiftModuleAdapter giftModuleAdapter = new CompanyGiftModuleAdapter(mContext, giftItemEntity, getRecycledViewPool());
                        giftModuleAdapter.setDividerType(item.getLine());
                        qfAdapters.add(giftModuleAdapter);
                    }
                }
                else {
                    LogUtils.e("In_review", "审核中，不增加收到的礼物模块");
                }
                break;
            }
        }
    }

    //改变了用户名，需要修改调度适配器内的用户数据
    public void refreshUserName(String nickName) {
        // The refresh methods patch the first adapter only when it is the person header. Nothing
        // is patched if no adapters have been built yet.
        if (!getAdapters().isEmpty() && getAdapters().get(0) instanceof PersonHeaderModuleAdapter) {
            PersonHeaderModuleAdapter adapter = (PersonHeaderModuleAdapter) getAdapters().get(0);
            // Changes the bound data object directly, then redraws only that adapter; the other
            // modules are not rebuilt.
            adapter.getBindData().getUser().setUsername(nickName);
            adapter.notifyDataSetChanged();
        }
    }

    //改变了签名，需要修改调度适配器内的签名数据
    public void refreshSignData() {
        if (!getAdapters().isEmpty() && getAdapters().get(0) instanceof PersonHeaderModuleAdapter) {
            // Unlike the other refresh methods, this one reads the signature from the stored user
            // data instead of taking it as an argument.
            UserDataEntity userDataEntity = UserDataUtils.getInstance().getUserDataEntity();
            PersonHeaderModuleAdapter adapter = (PersonHeaderModuleAdapter) getAdapters().get(0);
            adapter.getBindData().getUser().setSignature(userDataEntity.getSign());
            adapter.notifyDataSetChanged();
        }
    }


    //改变了头像
    public void refreshAvatar(String avatar) {
        if (!getAdapters().isEmpty() && getAdapters().get(0) instanceof PersonHeaderModuleAdapter) {
            PersonHeaderModuleAdapter adapter = (PersonHeaderModuleAdapter) getAdapters().get(0);
            adapter.getBindData().getUser().setAvatar(avatar);
            adapter.notifyDataSetChanged();
        }
    }

    //改变了背景
    public void refreshBgData(int cover_id) {
        if (!getAdapters().isEmpty() && getAdapters().get(0) instanceof PersonHeaderModuleAdapter) {
            PersonHeaderModuleAdapter adapter = (PersonHeaderModuleAdapter) getAdapters().get(0);
            // Cover and remark are set on the bound data itself rather than on its user object.
            adapter.getBindData().setCover(cover_id);
            adapter.notifyDataSetChanged();
        }
    }

    //修改了备注
    public void refreshRemarkData(String remark) {
        if (!getAdapters().isEmpty() && getAdapters().get(0) instanceof PersonHeaderModuleAdapter) {
            PersonHeaderModuleAdapter adapter = (PersonHeaderModuleAdapter) getAdapters().get(0);
            adapter.getBindData().setRemark_name(remark);
            adapter.notifyDataSetChanged();
        }
    }
}
