/*
 * Builds and edits the comment list of a video page on top of a delegate adapter. While a feed
 * loads, each incoming module becomes one VideoCommentAdapter. Modules of another type and
 * comments already shown are skipped. A new reply is put at the top, and a removal drops the
 * matching adapter and reports its reply count. After loading, each change hands the adapter list
 * back to setQfAdapters and then calls notifyDataSetChanged, so the screen follows getAdapters().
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
 * The comment list of a video: one VideoCommentAdapter for each comment (module type 123) that the
 * server sends, a comment posted now put first, a deleted one taken out.
 */
public class VideoCommentListAdapter extends BaseQfDelegateAdapter {
    private static final int TYPE_COMMENT = 123;
    private final int mSideId;
    private final FragmentManager mFragmentManager;

    public VideoCommentListAdapter(Context context, int sideId, FragmentManager fragmentManager, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
        mSideId = sideId;
        mFragmentManager = fragmentManager;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity baseBean) {
        if (baseBean.getType() != TYPE_COMMENT) {
            return;
        }
        PaiReplyEntity entity = getInfoFlowEntity(baseBean.getData(), PaiReplyEntity.class);
        if (entity == null) {
            return;
        }
        // Guards against duplicates: a comment whose id is already bound to an adapter is not
        // added again. For example, a reply just put first by addReplyResultData is skipped if a
        // later page brings the same id.
        for (VideoCommentAdapter adapter : findAdaptersByType(VideoCommentAdapter.class)) {
            if (adapter.getBindData().getId() == entity.getId()) {
                return;
            }
        }
        // Appends at the end, so comments keep the server's order; there is no notify here, unlike
        // the two public methods.
        getAdapters().add(new VideoCommentAdapter(getContext(), mFragmentManager, entity, mSideId).setDividerType(baseBean.getLine()));
    }

    @SuppressWarnings("unchecked")
    public void addReplyResultData(PaiReplyResultEntity result) {
        if (result == null || result.getData() == null) {
            return;
        }
        // Index 0 puts the new comment above every loaded one. The list goes back through
        // setQfAdapters before notifyDataSetChanged, so the redraw uses the updated list.
        getAdapters().add(0, new VideoCommentAdapter(getContext(), mFragmentManager, result.getData(), mSideId).setDividerType(result.getLine()));
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    /**
     * Takes out the comment with the id and returns how many replies it had (they go with it).
     */
    @SuppressWarnings("unchecked")
    public int removeReplyData(int id) {
        // Only the first adapter with that id is removed, and the method returns right after, so
        // the loop never goes on over the list it just changed.
        for (VideoCommentAdapter adapter : findAdaptersByType(VideoCommentAdapter.class)) {
            PaiReplyEntity entity = adapter.getBindData();
            if (entity.getId() == id) {
                getAdapters().remove(adapter);
                setQfAdapters(getAdapters());
                notifyDataSetChanged();
                // With no adapters left, the footer switches to the no-reply state.
                if (getAdapters().isEmpty()) {
                    setFooterState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_PAI_NO_REPLY);
                }
                try {
                    // reply_num is a string: null or non-numeric text such as "abc" gives 0, and
                    // "5" gives 5. The caller gets how many replies leave along with the comment.
                    return entity.getReply_num() == null ? 0 : Integer.parseInt(entity.getReply_num());
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        }
        // An id that is not in the list removes nothing and returns 0.
        return 0;
    }
}
