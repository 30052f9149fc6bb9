/*
 * Builds the stack of delegate sub-adapters for a post detail screen from one
 * ModuleDataEntity.DataEntity. From the top section it adds at most one banner or smart-cloud ad
 * adapter. It then hands every feed and foot item to the inherited addSingleData.
 * addExtraSingleData turns items of types 123, 125, 500 and 502 into reply, detail and ad
 * adapters. replyIds, mPid, replyPosition and feedAdapter are shared across calls: the type-125
 * detail item sets mPid, which each reply adapter built afterwards receives. replyIds keeps a
 * reply from being added twice, whether it comes from a page or from addReplyResulyData.
 */
package com.calbeza.forum.activity.Pai.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.activity.adapter.PaiDetailFeedAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowBannerViewAdapter;
import com.calbeza.forum.activity.infoflowmodule.SmartCloudAdapter;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.QfAdEntity;
import com.calbeza.forum.entity.cloudad.SmartCloudAdEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.entity.pai.newpai.PaiNewDetailEntity;
import com.calbeza.forum.entity.pai.newpai.PaiReplyEntity;
import com.calbeza.forum.entity.pai.newpai.PaiReplyResultEntity;
import com.calbeza.forum.util.pos.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class PaiNewDetailAdapter extends BaseQfDelegateAdapter {
    /**
     * String forms of the reply ids already turned into adapters. They are checked before adding,
     * cleared by cleanData and exposed through getReplyIds.
     */
    private List<String> replyIds = new ArrayList<>();
    private FragmentManager fm;
    /**
     * Id of the latest type-125 detail entity, 0 until one arrives. Reply adapters created before
     * it receive whatever value it held at that moment.
     */
    private int mPid;
    /**
     * Size of the adapter list at the first type-123 item; 0 means not yet recorded.
     */
    private int replyPosition;
    /**
     * Detail adapter from the latest type-125 item. getPaiContent and setZanOperationStatus
     * forward to it and do nothing (or return null) while it is unset.
     */
    private PaiDetailFeedAdapter feedAdapter;

    public PaiNewDetailAdapter(Context context, FragmentManager fm, RecyclerView.RecycledViewPool pool, VirtualLayoutManager lm) {
        super(context, pool, lm);
        this.fm = fm;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addData(ModuleDataEntity.DataEntity dataEntity) {
        List<ModuleItemEntity> top = dataEntity.getTop();
        List<ModuleItemEntity> feed = dataEntity.getFeed();
        List<ModuleItemEntity> foot = dataEntity.getFoot();
        // Scans the top items only until the first banner (500/501) or smart-cloud (510) item. For
        // example, with top types [0, 501, 510], one banner adapter is built from all three items
        // and the 510 item is never reached.
        if (top != null && top.size() > 0) {
            for (int i = 0; i < top.size(); i++) {
                if (top.get(i).getType() == 500 || top.get(i).getType() == 501) {
                    // The banner adapter is given the whole top list, not only the matching item.
                    InfoFlowBannerViewAdapter hotCirclePagerAdapter = new InfoFlowBannerViewAdapter(mContext, top, "5_3");
                    getAdapters().add(hotCirclePagerAdapter.setDividerType(top.get(i).getLine()));
                    break;
                } else if (top.get(i).getType() == 510) {
                    SmartCloudAdEntity smartCloudAdEntity = (SmartCloudAdEntity) JsonUtils.getInfoFlowEntity(top.get(i).getData(), SmartCloudAdEntity.class);
                    // The smart-cloud adapter is added only when position_type is non-zero, but
                    // the loop breaks either way.
                    if (smartCloudAdEntity != null && smartCloudAdEntity.getPosition_type() != 0) {
                        SmartCloudAdapter smartCloudAdapter = new SmartCloudAdapter(mContext, smartCloudAdEntity, this);
                        smartCloudAdapter.setGdtType(1);
                        getAdapters().add(smartCloudAdapter.setDividerType(top.get(i).getLine()));
                    }
                    break;
                }
            }
        }
        if (feed != null && feed.size() > 0) {
            for (int i = 0; i < feed.size(); i++) {
                addSingleData(feed.get(i));
            }
        }
        if (foot != null && foot.size() > 0) {
            for (int i = 0; i < foot.size(); i++) {
                addSingleData(foot.get(i));
            }
        }
        // Republishes the accumulated adapter list so the new sub-adapters become visible, then
        // redraws everything.
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    @Override
    public void cleanData() {
        // Forgetting the ids lets the same replies be added again after a reload.
        replyIds.clear();
        super.cleanData();
    }

    /**
     * Appends one reply adapter at the end for a returned reply and records its id, so a later
     * page carrying the same reply is skipped. The list is republished even when the result has no
     * data.
     */
    public void addReplyResulyData(PaiReplyResultEntity list) {
        PaiReplyEntity data = list.getData();
        if (data != null) {
            replyIds.add(String.valueOf(data.getId()));
            // Lets the view pool keep up to 10 recycled views of the reply view type.
            getRecycledViewPool().setMaxRecycledViews(1019, 10);
            getAdapters().add(new PaiReplyAdapter(mContext, fm, data, 1, mPid).setDividerType(list.getLine()));
        }
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    public void remove(DelegateAdapter.Adapter adapter) {
        if (adapter != null) {
            getAdapters().remove(adapter);
        }
        // update() runs even when adapter is null.
        update();
    }

    /**
     * Also drops the reply id, so that reply can be added again by a later page.
     */
    public void remove(DelegateAdapter.Adapter adapter, int id) {
        remove(adapter);
        if (replyIds.contains(String.valueOf(id))) {
            replyIds.remove(String.valueOf(id));
        }
    }

    public List<String> getReplyIds() {
        return replyIds;
    }

    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> list, final ModuleItemEntity item) {
        switch (item.getType()) {
            case 123:
                // Records where replies start, only the first time.
                if (replyPosition == 0) {
                    replyPosition = list.size();
                }
                final PaiReplyEntity entity = getInfoFlowEntity(item.getData(), PaiReplyEntity.class);
                // Skips replies whose id is already present, for example when the same reply
                // arrives both from addReplyResulyData and from a reloaded page.
                if (entity != null && !replyIds.contains(String.valueOf(entity.getId()))) {
                    replyIds.add(String.valueOf(entity.getId()));
                    getRecycledViewPool().setMaxRecycledViews(1019, 10);
                    list.add(new PaiReplyAdapter(mContext, fm, entity, 1, mPid).setDividerType(item.getLine()));
                }
                break;
            case 125:
                PaiNewDetailEntity detailEntity = getInfoFlowEntity(item.getData(), PaiNewDetailEntity.class);
                if (detailEntity != null) {
                    // Replaces mPid and feedAdapter; replies built after this point are tied to
                    // this id.
                    mPid = detailEntity.getId();
                    feedAdapter = new PaiDetailFeedAdapter(mContext, fm, detailEntity);
                    feedAdapter.setDividerType(item.getLine());
                    list.add(feedAdapter);
                }
                break;
            case 500:
                QfAdEntity qfAdEntity = getInfoFlowEntity(item.getData(), QfAdEntity.class);
                if (qfAdEntity != null) {
                    list.add(new PaiCommentTopAdAdapter(mContext, qfAdEntity, this, list).setDividerType(item.getLine()));
                }
                break;
            case 502:
                QfAdEntity adEntity = getInfoFlowEntity(item.getData(), QfAdEntity.class);
                if (adEntity != null) {
                    getAdapters().add(new PaiCommentAdAdapter(mContext, adEntity, this, list).setDividerType(item.getLine()));
                }
                break;
        }
    }

    public String getPaiContent() {
        if (feedAdapter != null) {
            return feedAdapter.getPaiContent();
        }
        return null;
    }

    public void setZanOperationStatus(PaiNewDetailEntity entity) {
        if (feedAdapter != null) {
            feedAdapter.updateData(entity);
            // updateData alone does not redraw; the detail adapter must be notified.
            feedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns 0 while no reply position has been recorded.
     */
    public int getFirstReplyPosition() {
        return replyPosition;
    }
}
