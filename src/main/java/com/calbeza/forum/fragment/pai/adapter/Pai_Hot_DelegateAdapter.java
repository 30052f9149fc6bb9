/*
 * Shows hot posts through a single InfoFlowPaiHotAdapter3 built over a growing list of post
 * entities. updateFLowData appends one page to that list, resetting it first when state is 1. It
 * then sets the footer and rebuilds the sub-adapter list. updateLikeView and updateLike edit
 * entries in place and refresh the view.
 */
package com.calbeza.forum.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Pai.adapter.InfoFlowPaiHotAdapter3;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowPaiEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

public class Pai_Hot_DelegateAdapter extends BaseQfDelegateAdapter {
    /**
     * The same list object is passed to the sub-adapter, so in-place edits show after a notify.
     */
    List<InfoFlowPaiEntity> infoFlowPaiHotEntities=new ArrayList<>();
    public Pai_Hot_DelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapterList, ModuleItemEntity m) {

    }

    @Override
    public boolean needCommonAdapter() {
        return false;
    }

    public void updateFLowData(List<ModuleItemEntity> infoFlowList, int state) {
        // State 1 means a refresh: the old sub-adapters and posts are discarded before the new
        // page is added.
        if (state == 1) {
            getAdapters().clear();//清空所有模块，刷新数据
            infoFlowPaiHotEntities.clear();

        }
        if (infoFlowList != null) {
            // A non-empty page allows loading more and an empty page shows no more. A null list
            // leaves the footer state unchanged.
            if (infoFlowList.size() > 0) {
                setFooterState(FOOTER_LOAD_MORE);
            } else {
                setFooterState(FOOTER_NO_MORE);
            }


            for (ModuleItemEntity m:infoFlowList){
                // Each module's data is parsed as a post and appended in arrival order.
                InfoFlowPaiEntity paiflowEntity = getInfoFlowEntity(m.getData(),InfoFlowPaiEntity.class);

                infoFlowPaiHotEntities.add(paiflowEntity);
            }


        }
        // Whatever the state, the sub-adapters are replaced by one adapter over the whole list.
        getAdapters().clear();
        getAdapters().add(new InfoFlowPaiHotAdapter3(mContext,infoFlowPaiHotEntities));

        setFootViewBackGround(R.color.color_f2f2f2);
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    public void updateLikeView(int position, int is_like) {
        // position indexes the post list directly.
        infoFlowPaiHotEntities.get(position).setIs_liked(is_like);
        notifyDataSetChanged();
    }

    public void updateLike(int paiId, boolean isLike) {
        // Finds the post by id. Ids not in the list are ignored.
        int index = getPositionById(paiId);
        if (index >= 0) {
            // like_num is converted through its text. For example, 7 with isLike true becomes 8
            // and is_liked becomes 1.
            int likeNum = Integer.parseInt(infoFlowPaiHotEntities.get(index).getLike_num() + "");
            if (isLike) {
                infoFlowPaiHotEntities.get(index).setIs_liked(1);
                likeNum++;
            } else {
                infoFlowPaiHotEntities.get(index).setIs_liked(0);
                likeNum--;
            }
            infoFlowPaiHotEntities.get(index).setLike_num(likeNum);
            notifyDataSetChanged();
        }
    }

    private int getPositionById(int paiId) {
        // A linear scan that returns the first matching index, or -1 if there is none.
        for (int i = 0; i < infoFlowPaiHotEntities.size(); i++) {
            if (paiId == infoFlowPaiHotEntities.get(i).getId()) {
                return i;
            }
        }
        return -1;
    }
}
