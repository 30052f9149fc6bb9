/*
 * Lists replies as one VideoAllReplyAdapter sub-adapter per reply inside a BaseQfDelegateAdapter.
 * Replies of the reply module type that arrive through addExtraSingleData are appended unless a
 * sub-adapter with the same id already exists. A reply just posted is inserted at the top through
 * addReplyResultData. removeReplyData drops one by id and switches the footer to the no-reply
 * state once the adapter list is empty. mSideId is passed unchanged to every sub-adapter.
 */
package com.calbeza.forum.wedgit.video;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.entity.pai.newpai.PaiReplyEntity;
import com.calbeza.forum.entity.pai.newpai.PaiReplyResultEntity;
import com.calbeza.forum.util.StaticUtil;

import java.util.List;

/**
 * The adapter for all reply
 */
public class VideoAllReplyListAdapter extends BaseQfDelegateAdapter {
    private int mSideId;
    private FragmentManager mFragmentManager;

    public VideoAllReplyListAdapter(Context context, int sideId, FragmentManager fragmentManager, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
        mSideId = sideId;
        mFragmentManager = fragmentManager;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity baseBean) {
        // Other module types are ignored by this override.
        if (baseBean.getType()==StaticUtil.InfoFlowModuleType.INFO_FLOW_PAI_REPLY) {
            final PaiReplyEntity paiReplyEntity = getInfoFlowEntity(baseBean.getData(), PaiReplyEntity.class);

            List<VideoAllReplyAdapter> nowList = findAdaptersByType(VideoAllReplyAdapter.class);
            boolean isExist = false;
            for (VideoAllReplyAdapter b : nowList) {
                // Duplicates are found by reply id with a linear scan over the current reply
                // adapters.
                if (paiReplyEntity != null && b.getBindData().getId() == paiReplyEntity.getId()) {
                    isExist = true;
                    break;
                }
            }
            if (paiReplyEntity != null && !isExist) {
                getRecycledViewPool().setMaxRecycledViews(1019, 10);
                getAdapters().add(new VideoAllReplyAdapter(getContext(), paiReplyEntity, mSideId).setDividerType(baseBean.getLine()));
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void addReplyResultData(PaiReplyResultEntity paiReplyResultEntity) {
        // If the result holds no reply, nothing is inserted but the list is still re-registered
        // and refreshed.
        PaiReplyEntity paiReplyEntity = paiReplyResultEntity.getData();
        if (paiReplyEntity != null) {
            getRecycledViewPool().setMaxRecycledViews(1019, 10);
            // Index 0 puts the new reply above all existing ones.
            getAdapters().add(0, new VideoAllReplyAdapter(getContext(), paiReplyEntity, mSideId).setDividerType(paiReplyResultEntity.getLine()));
        }
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public void removeReplyData(int id) {
        VideoAllReplyAdapter toRemove = null;
        // Only the first sub-adapter with a matching id is removed.
        for (VideoAllReplyAdapter adapter: findAdaptersByType(VideoAllReplyAdapter.class)) {
            if (adapter.getBindData().getId() == id) {
                toRemove = adapter;
                break;
            }
        }
        if (toRemove != null) {
            getAdapters().remove(toRemove);
            setQfAdapters(getAdapters());
            notifyDataSetChanged();
            // The footer switches only when the whole adapter list is empty, counting every
            // sub-adapter, not just replies.
            if (getAdapters().size() == 0) {
                setFooterState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_PAI_NO_REPLY);
            }
        }
    }
}
