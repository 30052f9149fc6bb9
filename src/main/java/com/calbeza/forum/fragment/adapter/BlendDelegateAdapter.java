/*
 * Turns three extra module types into adapters: personal dynamic posts, RenZheng blocks, and
 * module type 140, which is shown through NoDataAdapter. A module whose data yields a null entity
 * is skipped. The uid from setUid is handed to each DongTaiItemAdapter when it is constructed.
 * updateLikeStatus later finds one of those adapters by post id and edits its bound data in place.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.entity.my.DongtaiItemEntity;
import com.calbeza.forum.entity.my.NoDataEntity;
import com.calbeza.forum.entity.my.RenZhengItemEntity;
import com.calbeza.forum.util.StaticUtil;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BlendDelegateAdapter extends BaseQfDelegateAdapter {
    /**
     * Read only when a DongTaiItemAdapter is created, so setUid must run before the modules are
     * built; adapters built earlier keep the old value, 0 by default.
     */
    private int mUid;

    public BlendDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool,
                                VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity itemEntity) {
        // Types other than these three add nothing here.
        switch (itemEntity.getType()) {
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_PERSONAL_DYNAMIC:
                DongtaiItemEntity dongtaiItemEntity = getInfoFlowEntity(itemEntity.getData(), DongtaiItemEntity.class);
                // A null entity skips the module instead of adding an adapter with no data.
                if (dongtaiItemEntity != null) {
                    // setDividerType carries the module's line value into the new adapter.
                    adapters.add(new DongTaiItemAdapter(mContext, dongtaiItemEntity, mUid)
                            .setDividerType(itemEntity.getLine()));
                }
                break;
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_USER_RENZHENG:
                RenZhengItemEntity renZhengItemEntity = getInfoFlowEntity(itemEntity.getData(), RenZhengItemEntity.class);
                if (renZhengItemEntity != null) {
                    adapters.add(new CompanyRenZhengAdapter(mContext, renZhengItemEntity)
                            .setDividerType(itemEntity.getLine()));
                }
                break;
            case 140:
                NoDataEntity noDataEntity = getInfoFlowEntity(itemEntity.getData(), NoDataEntity.class);
                if (noDataEntity != null) {
                    adapters.add(new NoDataAdapter(mContext, noDataEntity));
                }

        }
    }

    public void setUid(int uid) {
        this.mUid = uid;
    }

    /**
     * Applies a like or unlike to the first dynamic-post adapter whose post has this tid and
     * redraws only that adapter; if no adapter matches, nothing changes.
     */
    public void updateLikeStatus(int tid, boolean isLike) {
        List<? extends DelegateAdapter.Adapter> adapters = getAdapters();
        List<DongTaiItemAdapter> dongTaiItemAdapters = new ArrayList<>();
        for (DelegateAdapter.Adapter model : adapters) {
            if (model instanceof DongTaiItemAdapter) {
                dongTaiItemAdapters.add((DongTaiItemAdapter) model);
            }
        }
        if (dongTaiItemAdapters.size() > 0) {
            for (DongTaiItemAdapter dongTaiItemAdapter : dongTaiItemAdapters) {
                DongtaiItemEntity data = dongTaiItemAdapter.getBindData();
                if (data.getInfo().getTid() == tid) {
                    data.getInfo().setIs_like(isLike ? 1 : 0);
                    int likeNum;
                    // An empty count is treated as 0; a non-numeric one makes Integer.valueOf
                    // throw NumberFormatException.
                    if (StringUtils.isEmpty(data.getInfo().getLike_num())) {
                        likeNum = 0;
                    } else {
                        likeNum = Integer.valueOf(data.getInfo().getLike_num());
                    }
                    if (isLike) {
                        likeNum++;
                        data.getInfo().setLike_num(String.valueOf(likeNum));
                    } else {
                        // Unliking never goes below zero: "0" becomes -1 and is clamped back to
                        // "0". Liking turns "5" into "6".
                        likeNum--;
                        if (likeNum < 0) {
                            likeNum = 0;
                            data.getInfo().setLike_num(String.valueOf(likeNum));
                        } else {
                            data.getInfo().setLike_num(String.valueOf(likeNum));
                        }
                    }
                    dongTaiItemAdapter.notifyDataSetChanged();
                    // Stops after the first match, so other adapters with the same tid are left
                    // unchanged.
                    break;
                }
            }
        }
    }


}
