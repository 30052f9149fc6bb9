/*
 * Keeps a forum feed with one shared block of head modules above three switchable feed lists (hot,
 * published, replied). Each list has its own module adapters and its own ViewState, which holds
 * the page, scroll position, offset and footer state. addData turns a response into adapters
 * through addSingleData and may append a tab bar to the head. It rebuilds the displayed list
 * (getAdapters, then setQfAdapters) only when the response belongs to the current mode. setMode
 * swaps the feed part under the unchanged head and tells the caller whether it must fetch data.
 * Paging, footer and failure calls all act on whichever mode mMode holds at the time of the call.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowForumTabAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowSearchAdapter;
import com.calbeza.forum.activity.infoflowmodule.PaiLoadingAdapter;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.forum.ForumTabEntity;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowSearchEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.entity.pai.ViewState;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.wedgit.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ForumDelegateAdapter extends BaseQfDelegateAdapter {

    public static final int MODE_24HOT = 0;
    public static final int MODE_PUBLISH = 1;
    public static final int MODE_REPLY = 2;
    private static final String TAG = "ForumDelegateAdapter";
    private static final int ITEM_TYPE_FOOT = 9999;
    private Context mContext;

    /**
     * Head modules shown first in every mode; they are replaced only by a response whose head is
     * non-empty, and the list may end with the tab bar adapter.
     */
    private List<QfModuleAdapter> mHeadAdapters;
    private List<QfModuleAdapter> m24HotAdapters;
    private List<QfModuleAdapter> mPublishAdapters;
    private List<QfModuleAdapter> mReplyAdapters;
    /**
     * Raw feed items received per mode. They are appended only when the response matched the mode
     * on screen, and they grow across pages until clearItemsByMode is called.
     */
    private List<ModuleItemEntity> hotItems=new ArrayList<>();
    private List<ModuleItemEntity> publishItems=new ArrayList<>();
    private List<ModuleItemEntity> replyItems=new ArrayList<>();


    /**
     * Per-mode page, scroll position, offset and footer state; which one a call uses is chosen
     * from mMode at call time.
     */
    private ViewState m24HotViewState;
    private ViewState mPublishViewState;
    private ViewState mReplyViewState;
    private int mMode = MODE_24HOT;

    /**
     * First non-null tab list seen in any response; neither resetState nor cleanAllData clears it.
     */
    private List<ForumTabEntity> tabInfo;
    /**
     * Ext block of the latest response, overwritten on each addData even with null, in which case
     * getTabid returns 0.
     */
    private ModuleDataEntity.DataEntity.ExtEntity extEntity;


    public ForumDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
        mContext = context;
        mHeadAdapters = new ArrayList<>();
        m24HotAdapters = new ArrayList<>();
        mPublishAdapters = new ArrayList<>();
        mReplyAdapters = new ArrayList<>();
        m24HotViewState = new ViewState();
        mPublishViewState = new ViewState();
        mReplyViewState = new ViewState();
    }

    public int getMode() {
        return mMode;
    }

    /**
     * 对adapter进行删除更新
     *
     * @param newMode
     * @return 是否让外面的recyclerView再次请求数据刷新
     */
    public boolean setMode(int newMode, int lastPosition, int lastOffset) {
        // Taken before mMode changes, so the removal notice below can use the size of the list
        // that was on screen.
        List<QfModuleAdapter> oldAdapter = getAdapterByMode(mMode);
        mMode = newMode;
        if (mMode == MODE_24HOT) {
            // A position is saved only when it lies past the head, and it goes into the two other
            // modes' states, not into the state of the mode being entered.
            if (lastPosition >= mHeadAdapters.size()) {
                mPublishViewState.setPosition(lastPosition);
                mPublishViewState.setOffset(lastOffset);
                mReplyViewState.setPosition(lastPosition);
                mReplyViewState.setOffset(lastOffset);
            }
            // An empty list means this mode has never loaded. A PaiLoadingAdapter placeholder is
            // put in its list, and true tells the caller to request data.
            if (m24HotAdapters != null && m24HotAdapters.size() == 0) {
                getAdapters().clear();
                m24HotAdapters.add(new PaiLoadingAdapter(mContext));
                getAdapters().addAll(mHeadAdapters);
                getAdapters().addAll(m24HotAdapters);
                setQfAdapters(getAdapters());

                // The count is the number of adapters in the old mode's list, starting right after
                // the head.
                notifyItemRangeRemoved(mHeadAdapters.size(), oldAdapter.size());

                return true;
            } else {
                // Measured before the clear below. If the old display held more adapters than head
                // plus the new list, the surplus tail is reported removed. Example: head 3, new
                // list 5, display 10 gives a removal starting at 8 with a count of 2.
                if (getAdapters().size() > mHeadAdapters.size() + m24HotAdapters.size()) {
                    notifyItemRangeRemoved(mHeadAdapters.size() + m24HotAdapters.size(), getAdapters().size() - mHeadAdapters.size() - m24HotAdapters.size());
                }
                getAdapters().clear();
                getAdapters().addAll(mHeadAdapters);
                getAdapters().addAll(m24HotAdapters);
                setQfAdapters(getAdapters());
                // The new list is reported changed in place; false tells the caller that the
                // cached adapters are shown and no fetch is needed.
                notifyItemRangeChanged(mHeadAdapters.size(), m24HotAdapters.size());

                return false;
            }
        } else if (mMode == MODE_PUBLISH) {
            // Same steps as the hot branch, using the publish list and the hot and reply states.
            if (lastPosition >= mHeadAdapters.size()) {
                m24HotViewState.setPosition(lastPosition);
                m24HotViewState.setOffset(lastOffset);
                mReplyViewState.setPosition(lastPosition);
                mReplyViewState.setOffset(lastOffset);
            }
            if (mPublishAdapters != null && mPublishAdapters.size() == 0) {
                getAdapters().clear();
                mPublishAdapters.add(new PaiLoadingAdapter(mContext));
                getAdapters().addAll(mHeadAdapters);
                getAdapters().addAll(mPublishAdapters);
                setQfAdapters(getAdapters());

                notifyItemRangeRemoved(mHeadAdapters.size(), oldAdapter.size());

                return true;
            } else {
                if (getAdapters().size() > mHeadAdapters.size() + mPublishAdapters.size()) {
                    notifyItemRangeRemoved(mHeadAdapters.size() + mPublishAdapters.size(), getAdapters().size() - mHeadAdapters.size() - mPublishAdapters.size());
                }
                getAdapters().clear();
                getAdapters().addAll(mHeadAdapters);
                getAdapters().addAll(mPublishAdapters);
                setQfAdapters(getAdapters());
                notifyItemRangeChanged(mHeadAdapters.size(), mPublishAdapters.size());

                return false;
            }
        } else {
            // Reply is the fallback for any mode value other than 0 or 1.
            if (lastPosition >= mHeadAdapters.size()) {
                m24HotViewState.setPosition(lastPosition);
                m24HotViewState.setOffset(lastOffset);
                mPublishViewState.setPosition(lastPosition);
                mPublishViewState.setOffset(lastOffset);
            }
            if (mReplyAdapters != null && mReplyAdapters.size() == 0) {
                getAdapters().clear();
                mReplyAdapters.add(new PaiLoadingAdapter(mContext));
                getAdapters().addAll(mHeadAdapters);
                getAdapters().addAll(mReplyAdapters);
                setQfAdapters(getAdapters());

                notifyItemRangeRemoved(mHeadAdapters.size(), oldAdapter.size());

                return true;
            } else {
                if (getAdapters().size() > mHeadAdapters.size() + mReplyAdapters.size()) {
                    notifyItemRangeRemoved(mHeadAdapters.size() + mReplyAdapters.size(), getAdapters().size() - mHeadAdapters.size() - mReplyAdapters.size());
                }
                getAdapters().clear();
                getAdapters().addAll(mHeadAdapters);
                getAdapters().addAll(mReplyAdapters);
                setQfAdapters(getAdapters());
                notifyItemRangeChanged(mHeadAdapters.size(), mReplyAdapters.size());

                return false;
            }
        }
    }

    /**
     * Any value other than MODE_24HOT or MODE_PUBLISH maps to the reply list, as in getViewState,
     * getPage, addPage and cleanData.
     */
    private List<QfModuleAdapter> getAdapterByMode(int mode) {
        if (mode == MODE_24HOT) {
            return m24HotAdapters;
        } else if (mode == MODE_PUBLISH) {
            return mPublishAdapters;
        } else {
            return mReplyAdapters;
        }
    }

    /**
     * Acts only while the first adapter of the current mode's list is a PaiLoadingAdapter;
     * otherwise the call does nothing. When it acts, that mode's footer state is also set to
     * hidden.
     */
    public void showLoadingFailure(int errorCode, View.OnClickListener listener) {
        if (mMode == MODE_24HOT) {
            if (m24HotAdapters.size() > 0
                    && m24HotAdapters.get(0) instanceof PaiLoadingAdapter) {
                ((PaiLoadingAdapter) m24HotAdapters.get(0)).showFailure(errorCode, listener);
                setFooterState(FOOTER_HIDDEN);
            }
        } else if (mMode == MODE_PUBLISH) {
            if (mPublishAdapters.size() > 0
                    && mPublishAdapters.get(0) instanceof PaiLoadingAdapter) {
                ((PaiLoadingAdapter) mPublishAdapters.get(0)).showFailure(errorCode, listener);
                setFooterState(FOOTER_HIDDEN);
            }
        } else {
            if (mReplyAdapters.size() > 0
                    && mReplyAdapters.get(0) instanceof PaiLoadingAdapter) {
                ((PaiLoadingAdapter) mReplyAdapters.get(0)).showFailure(errorCode, listener);
                setFooterState(FOOTER_HIDDEN);
            }
        }
    }

    public int getPage() {
        if (mMode == MODE_24HOT) {
            return m24HotViewState.getPage();
        } else if (mMode == MODE_PUBLISH) {
            return mPublishViewState.getPage();
        } else {
            return mReplyViewState.getPage();
        }
    }

    private ViewState getViewState(int mMode) {
        if (mMode == MODE_24HOT) {
            return m24HotViewState;
        } else if (mMode == MODE_PUBLISH) {
            return mPublishViewState;
        } else {
            return mReplyViewState;
        }
    }

    /**
     * Moves only the current mode's page on by one; getPage reads the same counter.
     */
    public void addPage() {
        if (mMode == MODE_24HOT) {
            m24HotViewState.setPage(m24HotViewState.getPage() + 1);
        } else if (mMode == MODE_PUBLISH) {
            mPublishViewState.setPage(mPublishViewState.getPage() + 1);
        } else {
            mReplyViewState.setPage(mReplyViewState.getPage() + 1);
        }
    }

    /**
     * Clears every adapter list and puts all three modes back to page 1, position 0 and offset 0.
     * Footer states, tabInfo and the recorded item lists keep their values.
     */
    public void resetState() {
        cleanAllData();
        m24HotViewState.setPage(1);
        m24HotViewState.setPosition(0);
        m24HotViewState.setOffset(0);
        mPublishViewState.setPage(1);
        mPublishViewState.setPosition(0);
        mPublishViewState.setOffset(0);
        mReplyViewState.setPage(1);
        mReplyViewState.setPosition(0);
        mReplyViewState.setOffset(0);
    }

    /**
     * Tests the saved position of the given mode, but clamps and returns the state of mMode. A
     * position at or below the head size is moved to the last head index with offset 0. Example:
     * head 3 and saved 3 become 2; saved 7 is returned unchanged. With no head adapters, a saved 0
     * becomes -1.
     */
    public ViewState getScrollPositionAndOffset(int mode) {
        if (mMode == MODE_24HOT) {
            if (getViewState(mode).getPosition() - mHeadAdapters.size() <= 0) {
                m24HotViewState.setPosition(mHeadAdapters.size() - 1);
                m24HotViewState.setOffset(0);
            }
            return m24HotViewState;
        } else if (mMode == MODE_PUBLISH) {
            if (getViewState(mode).getPosition() - mHeadAdapters.size() <= 0) {
                mPublishViewState.setPosition(mHeadAdapters.size() - 1);
                mPublishViewState.setOffset(0);
            }
            return mPublishViewState;
        } else {
            if (getViewState(mode).getPosition() - mHeadAdapters.size() <= 0) {
                mReplyViewState.setPosition(mHeadAdapters.size() - 1);
                mReplyViewState.setOffset(0);
            }
            return mReplyViewState;
        }
    }

    public int getHeadSize(){
        return mHeadAdapters.size();
    }


    /**
     * 加载数据
     *
     * @param data
     * @param mode
     */
    public void addData(ModuleDataEntity.DataEntity data, int mode) {
        List<ModuleItemEntity> headDataItems = data.getHead();
        List<ModuleItemEntity> feedDataItems = data.getFeed();
        extEntity = data.getExt();
        // An empty or missing head keeps the previous head adapters.
        if (headDataItems != null && headDataItems.size() > 0) {
            mHeadAdapters.clear();
            for (int i = 0; i < headDataItems.size(); i++) {
                addSingleData(mHeadAdapters, headDataItems.get(i));
            }
        }
        // Index just past the head; it becomes the tab adapter's own index when one is appended
        // below.
        int headEndPosition = mHeadAdapters.size();
        // Tab info is captured from the first response that carries it and then pushed back into
        // every later extEntity. This keeps getTabid stable across pages. The else branch skips
        // a later response that has no ext.
        if (tabInfo==null) {
            if (extEntity != null && extEntity.getTab_info() != null) {
                tabInfo=extEntity.getTab_info();
                for (int i = 0; i <tabInfo.size() ; i++) {
                    Log.d(TAG, "getTab_info: "+tabInfo.get(i).getTab_info());
                    Log.d(TAG, "getTabid: "+tabInfo.get(i).getTabid());
                }



            }
        }else if (extEntity != null) {
            extEntity.setTab_info(tabInfo);

        }
            // A tab bar is added only for two or more tabs, and only once: the scan stops at the
            // first InfoFlowForumTabAdapter it finds.
            if (tabInfo!=null && tabInfo.size()>1) {
                boolean hasTab = false;
                for (int i = 0; i < mHeadAdapters.size(); i++) {
                     DelegateAdapter.Adapter  m=mHeadAdapters.get(i);
                if (m instanceof InfoFlowForumTabAdapter) {
                    hasTab = true;
                    break;
                }
            }

            // Example: a head of 2 modules with no tab and 3 tabs puts the tab adapter at index 2,
            // and headEndPosition becomes 2, not 3. If the head already holds a tab adapter,
            // headEndPosition stays the head size.
            if (headEndPosition == 0 || !hasTab) {

                mHeadAdapters.add(new InfoFlowForumTabAdapter(mContext, mOnTabSelectedListener, tabInfo));
                headEndPosition=mHeadAdapters.size()-1;
            }

        }


        // All three modes restart scrolling at this index on every addData, overwriting any saved
        // position.
        m24HotViewState.setPosition(headEndPosition);
        mPublishViewState.setPosition(headEndPosition);
        mReplyViewState.setPosition(headEndPosition);

        // Adapters go to the list for the response's mode, which may differ from mMode when a load
        // finishes after a switch.
        if (feedDataItems != null) {
            if (mode == MODE_24HOT) {
                for (int i = 0; i < feedDataItems.size(); i++) {
                    addSingleData(m24HotAdapters, feedDataItems.get(i));
                }
            } else if (mode == MODE_PUBLISH) {
                for (int i = 0; i < feedDataItems.size(); i++) {
                    addSingleData(mPublishAdapters, feedDataItems.get(i));
                }
            } else {
                for (int i = 0; i < feedDataItems.size(); i++) {
                    addSingleData(mReplyAdapters, feedDataItems.get(i));
                }
            }
        }

        // The display and the item lists are updated only for the mode on screen. A response for
        // another mode is kept as adapters, but its items are not added to that mode's item list.
        if (mMode == mode) {
            if (mode == MODE_24HOT) {
                getAdapters().clear();
                getAdapters().addAll(mHeadAdapters);
                getAdapters().addAll(m24HotAdapters);
                if (feedDataItems!=null)
                hotItems.addAll(feedDataItems);
            } else if (mode == MODE_PUBLISH) {
                getAdapters().clear();
                getAdapters().addAll(mHeadAdapters);
                getAdapters().addAll(mPublishAdapters);
                if (feedDataItems!=null)
                publishItems.addAll(feedDataItems);
            } else {
                getAdapters().clear();
                getAdapters().addAll(mHeadAdapters);
                getAdapters().addAll(mReplyAdapters);
                if (feedDataItems!=null)
                replyItems.addAll(feedDataItems);
            }
            setQfAdapters(getAdapters());
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the field itself, so callers see later appends; an unknown mode gives null.
     */
    public List<ModuleItemEntity> getItemsByMode(int mode){
            switch (mode) {
                case MODE_24HOT: {
                    return hotItems;
                }
                case MODE_PUBLISH: {
                    return publishItems;
                }
                case MODE_REPLY: {
                    return replyItems;
                }
                default:return null;
            }

    }

    /**
     * Unknown modes are ignored here, unlike cleanData, which treats them as reply.
     */
    public void clearItemsByMode(int mode){
        switch (mode) {
            case MODE_24HOT: {
                 hotItems.clear();
                 break;
            }
            case MODE_PUBLISH: {
                 publishItems.clear();
                 break;
            }
            case MODE_REPLY: {
                 replyItems.clear();
                 break;
            }
        }
    }


    /**
     * Reads tab ids from extEntity, whose tab list addData replaces with the first captured
     * tabInfo. Returns 0 when there is no ext, no tabs, or the position is past the end.
     */
    public int getTabid(int position){
        int tabid = 0;

         if (extEntity!=null &&
                 extEntity.getTab_info()!=null &&
                 extEntity.getTab_info().size()>0 &&
                 position<extEntity.getTab_info().size()) {

             tabid = extEntity.getTab_info().get(position).getTabid();
         }
         return tabid;
    }


    /**
     * Empties the displayed list and all adapter lists without notifying the RecyclerView. Page
     * and scroll state, item lists, extEntity and tabInfo are left as they are.
     */
    public void cleanAllData() {
        getAdapters().clear();
        mHeadAdapters.clear();
        m24HotAdapters.clear();
        mPublishAdapters.clear();
        mReplyAdapters.clear();
    }

    /**
     * Drops only one mode's adapters and does not rebuild the displayed list. The next setMode
     * into that mode finds the list empty and adds a loading placeholder.
     */
    public void cleanData(int mode) {
        if (mode == MODE_24HOT) {
            m24HotAdapters.clear();
        } else if (mode == MODE_PUBLISH) {
            mPublishAdapters.clear();
        } else {
            mReplyAdapters.clear();
        }
    }

    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        // 131: search bar module
        if (item.getType()== StaticUtil.InfoFlowModuleType.INFO_FLOW_FORUM_SEARCH){
            // If getInfoFlowEntity returns null for the payload, no adapter is added and the item
            // is skipped.
            InfoFlowSearchEntity entity = getInfoFlowEntity(item.getData(), InfoFlowSearchEntity.class);

            if (entity != null) {
                InfoFlowSearchAdapter adapter = new InfoFlowSearchAdapter(mContext, entity);

                adapter.setDividerType(item.getLine());
                adapters.add(adapter);

            }
        }
    }

    @Override
    public boolean canLoadMore() {
        // More pages are requested only while the current mode's footer is in the load-more state.
        return getFooterState() == FOOTER_LOAD_MORE;
    }

    @Override
    public int getFooterState() {
        if (mMode == MODE_24HOT) {
            return m24HotViewState.getFootState();
        } else if (mMode == MODE_PUBLISH) {
            return mPublishViewState.getFootState();
        } else {
            return mReplyViewState.getFootState();
        }
    }

    @Override
    public void setFooterState(int state) {
        if (mMode == MODE_24HOT) {
            m24HotViewState.setFootState(state);
        } else if (mMode == MODE_PUBLISH) {
            mPublishViewState.setFootState(state);
        } else {
            mReplyViewState.setFootState(state);
        }
        // Refreshes only the last adapter in the displayed list; with an empty list, the state is
        // stored but nothing is redrawn.
        if (getAdapters().size() > 0) {
            getAdapters().get(getAdapters().size() - 1).notifyDataSetChanged();
        }
    }

    /**
     * Passed into the tab adapter when addData creates it, so it must be set before that call. A
     * later change does not reach an existing tab adapter.
     */
    private OnTabSelectListener mOnTabSelectedListener;
    public void setOnTabSelectedListener(OnTabSelectListener listener) {
        mOnTabSelectedListener = listener;
    }

}
