/*
 * Builds a feed adapter that shows a shared run of head modules followed by one of two lists, the
 * "lasted" list or the "friend" list, depending on the current mode. Each list keeps its own
 * module adapters and a ViewState holding its page, cursor, footer state and scroll position and
 * offset. addData fills the head and the list named by its type argument, and rebuilds the
 * combined adapter list only when that type is the current mode. setMode swaps which list follows
 * the head, saves the outgoing list's scroll position, and puts a loading or login placeholder in
 * place of an empty or logged-out list. The like and reply methods edit an already shown item's
 * entity in place and redraw it.
 */
package com.calbeza.forum.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowPaiAdapter;
import com.calbeza.forum.activity.infoflowmodule.PaiLoadingAdapter;
import com.calbeza.forum.activity.infoflowmodule.PaiShowLoginAdapter;
import com.calbeza.forum.activity.infoflowmodule.PaiTabAdapter;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowPaiEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.entity.pai.ViewState;
import com.calbeza.forum.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.miterix.dbhelper.utils.UserDataUtils;

import java.util.ArrayList;
import java.util.List;

public class PaiDelegateAdapter extends BaseQfDelegateAdapter {
    public static final int MODE_LASTED = 1;
    public static final int MODE_FRIEDN = 2;
    private int mMode = MODE_LASTED;
    /**
     * Head modules shared by both modes; they always come first in getAdapters(), and when the tab
     * mode is 1 the last one is the tab bar.
     */
    private List<QfModuleAdapter> mHeadAdapters = new ArrayList<>();
    private List<QfModuleAdapter> mLastedAdapters = new ArrayList<>();
    private List<QfModuleAdapter> mFriendAdapters = new ArrayList<>();

    /**
     * Paging, cursor, footer and scroll state per list, so switching modes keeps each list's
     * progress separate.
     */
    private ViewState mLastedViewState = new ViewState();
    private ViewState mFriendViewState = new ViewState();

    private TabLayout.OnTabSelectedListener mOnTabSelectedListener;

    private Module module;
    private FragmentManager mFragmentManager;

    public int getMode() {
        return mMode;
    }

    public PaiDelegateAdapter(final Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager virtualLayoutManager, FragmentManager fragmentManager) {
        super(context, recycledViewPool, virtualLayoutManager);
        mFragmentManager = fragmentManager;
    }

    /**
     * 设置当前模式，MODE_FRIEND 关注的
     * MODE_LASTED 最新的
     */
    public boolean setMode(int mode, int showPosition, int offset) {
        // The mode is stored before the rebuild because setFooterState, called below for the
        // logged-out case, writes to the ViewState of the current mode.
        mMode = mode;
        if (mMode == MODE_LASTED) {
            // showPosition is the scroll position of the list being left, so it is saved into the
            // friend state. It is kept only when it lies past the head; for example, with 3 head
            // adapters, 7 is saved and 2 is ignored.
            if (showPosition >= mHeadAdapters.size()) {
                mFriendViewState.setPosition(showPosition);
                mFriendViewState.setOffset(offset);
            }
            // An empty list gets a loading placeholder, and the method returns true so the caller
            // knows it has to fetch the first page.
            if (null != mLastedAdapters && mLastedAdapters.size() == 0) {
                getAdapters().clear();
                mLastedAdapters.add(new PaiLoadingAdapter(getContext()));
                getAdapters().addAll(mHeadAdapters);
                getAdapters().addAll(mLastedAdapters);
                setQfAdapters(getAdapters());
                notifyItemRangeRemoved(mHeadAdapters.size(), mFriendAdapters.size());
                return true;
            } else {
                getAdapters().clear();
                getAdapters().addAll(mHeadAdapters);
                getAdapters().addAll(mLastedAdapters);
                setQfAdapters(getAdapters());
                notifyItemRangeChanged(mHeadAdapters.size(), mLastedAdapters.size());
            }
        } else {

            if (showPosition >= mHeadAdapters.size()) {
                mLastedViewState.setPosition(showPosition);
                mLastedViewState.setOffset(offset);
            }

            // The friend list needs a logged-in user; otherwise its contents are replaced by a
            // single login prompt and the footer is hidden.
            if (UserDataUtils.getInstance().isLogin()) {
                if (null != mFriendAdapters && mFriendAdapters.size() == 0) {
                    getAdapters().clear();
                    mFriendAdapters.add(new PaiLoadingAdapter(getContext()));
                    getAdapters().addAll(mHeadAdapters);
                    getAdapters().addAll(mFriendAdapters);
                    setQfAdapters(getAdapters());
                    notifyItemRangeRemoved(mHeadAdapters.size(), mLastedAdapters.size());
                    return true;
                } else {
                    getAdapters().clear();
                    getAdapters().addAll(mHeadAdapters);
                    getAdapters().addAll(mFriendAdapters);
                    setQfAdapters(getAdapters());
                    notifyItemRangeChanged(mHeadAdapters.size(), mFriendAdapters.size());
                }
            } else {
                getAdapters().clear();
                mFriendAdapters.clear();
                mFriendAdapters.add(new PaiShowLoginAdapter(getContext()));
                setFooterState(FOOTER_HIDDEN);
                getAdapters().addAll(mHeadAdapters);
                getAdapters().addAll(mFriendAdapters);
                setQfAdapters(getAdapters());
                notifyItemRangeRemoved(mHeadAdapters.size(), mLastedAdapters.size());
            }
        }
        return false;
    }

    /**
     * Shows the failure state with a retry listener on the current list's placeholder.
     */
    public void showLoadingFailure(int errorCode, View.OnClickListener reloadListener) {
        if (mMode == MODE_LASTED) {
            // Acts only while the first adapter of the list is still the loading placeholder, that
            // is, before any data has arrived for it.
            if (mLastedAdapters.size() > 0 && mLastedAdapters.get(0) instanceof PaiLoadingAdapter) {
                ((PaiLoadingAdapter) mLastedAdapters.get(0)).showFailure(errorCode, reloadListener);

                setFooterState(FOOTER_HIDDEN);
            }
        } else {
            if (mFriendAdapters.size() > 0 && mFriendAdapters.get(0) instanceof PaiLoadingAdapter) {
                ((PaiLoadingAdapter) mFriendAdapters.get(0)).showFailure(errorCode, reloadListener);
                setFooterState(FOOTER_HIDDEN);
            }
        }
    }

    public int getPage() {
        if (mMode == MODE_LASTED) {
            return mLastedViewState.getPage();
        } else {
            return mFriendViewState.getPage();
        }
    }

    public String getCursor() {
        if (mMode == MODE_LASTED) {
            return mLastedViewState.getCursor();
        } else {
            return mFriendViewState.getCursor();
        }
    }

    /**
     * Chooses the ViewState by the type argument, not by the current mode, so a response can store
     * its cursor under the list it was requested for even after the user has switched tabs.
     */
    public void setCursor(String cursor, int type) {
        if (type == MODE_LASTED) {
            mLastedViewState.setCursor(cursor);
        } else {
            mFriendViewState.setCursor(cursor);
        }
    }

    /**
     * Advances the page of the current mode only; the other list's page is untouched.
     */
    public void addPage() {
        if (mMode == MODE_LASTED) {
            mLastedViewState.setPage(mLastedViewState.getPage() + 1);
        } else {
            mFriendViewState.setPage(mFriendViewState.getPage() + 1);
        }
    }


    @Override
    public boolean canLoadMore() {
        if (mMode == MODE_LASTED) {
            return mLastedViewState.getFootState() == FOOTER_LOAD_MORE;
        } else {
            return mFriendViewState.getFootState() == FOOTER_LOAD_MORE;
        }
    }

    /**
     * 重置数据，不清除当前模式。
     */
    public void resetState() {
        // Both lists and the head are emptied and both states go back to page 1 with cursor "0"
        // and scroll 0. Footer states are not reset here.
        cleanAllData();
        mLastedViewState.setPage(1);
        mLastedViewState.setCursor("0");
        mLastedViewState.setPosition(0);
        mLastedViewState.setOffset(0);

        mFriendViewState.setPage(1);
        mFriendViewState.setCursor("0");
        mFriendViewState.setPosition(0);
        mFriendViewState.setOffset(0);
    }

    public void setOnTabSelectedListener(TabLayout.OnTabSelectedListener onTabSelectedListener) {
        this.mOnTabSelectedListener = onTabSelectedListener;
    }

    /**
     * Returns the state of the current mode to restore scrolling.
     */
    public ViewState getScrollPositionAndOffset() {

        if (mMode == MODE_LASTED) {
            // When the other list's saved position is within the head, this list is moved to the
            // last head item with offset 0. For example, with head size 3 and a friend position of
            // 2, 2-3 = -1 <= 0 sets position 2.
            if ( mFriendViewState.getPosition() - mHeadAdapters.size() <= 0) {
                mLastedViewState.setPosition(mHeadAdapters.size() - 1);
                mLastedViewState.setOffset(0);
            }

            return mLastedViewState;
        } else {
            if ( mLastedViewState.getPosition() - mHeadAdapters.size() <= 0) {
                mFriendViewState.setPosition(mHeadAdapters.size() - 1);
                mFriendViewState.setOffset(0);
            }

            return mFriendViewState;
        }
    }

    public int getHeadSize() {
        return mHeadAdapters.size();
    }

    public void setModule(Module module) {
        this.module = module;
    }

    public void addData(ModuleDataEntity.DataEntity data, int type) {
        // True when nothing was shown before; only then does the rebuild below call
        // notifyDataSetChanged.
        boolean isNotBeforeHaveData = getAdapters().size() == 0;

        List<ModuleItemEntity> topEntity = data.getTop();
        List<ModuleItemEntity> headEntities = data.getHead();
        List<ModuleItemEntity> feedEntities = data.getFeed();

        ModuleItemEntity topItem = null;
        if (topEntity != null && topEntity.size() > 0) {
            topItem = topEntity.get(0);
        }

        // A non-empty head replaces the old head completely, and both lists' saved positions are
        // reset to the last head index.
        if (headEntities != null && headEntities.size() > 0) {
            mHeadAdapters.clear();
            for (int i = 0; i < headEntities.size(); i++) {
                addSingleData(mHeadAdapters, headEntities.get(i));
            }
            // Tab mode 1 appends a tab bar that reports selections to mOnTabSelectedListener, so
            // setOnTabSelectedListener must be called before the head data arrives.
            if (getPaiTabMode(module) == 1) {
                mHeadAdapters.add(new PaiTabAdapter(getContext(), mOnTabSelectedListener));
            }
            mLastedViewState.setPosition(mHeadAdapters.size() - 1);
            mFriendViewState.setPosition(mHeadAdapters.size() - 1);
        }

        // Feed items are appended to the existing list, not swapped in, so a caller loading a
        // fresh first page must call cleanData for that type first.
        if (feedEntities != null) {
            if (type == MODE_LASTED) {
                for (int i = 0; i < feedEntities.size(); i++) {
                    ModuleItemEntity item = feedEntities.get(i);
                    addSingleData(mLastedAdapters, item);
                }
            } else {
                if (UserDataUtils.getInstance().isLogin()) {
                    for (int i = 0; i < feedEntities.size(); i++) {
                        ModuleItemEntity item = feedEntities.get(i);
                        addSingleData(mFriendAdapters, item);
                    }
                } else {
                    // Logged out, any friend items are dropped and only the login prompt remains.
                    mFriendAdapters.clear();
                    mFriendAdapters.add(new PaiShowLoginAdapter(getContext()));
                    setFooterState(FOOTER_HIDDEN);
                }
            }
        }

        // Data for the list that is not on screen is stored but not displayed until setMode
        // switches to it.
        if (mMode == type) {
            if (type == MODE_LASTED) {
                getAdapters().clear();
                getAdapters().addAll(mHeadAdapters);
                getAdapters().addAll(mLastedAdapters);
            } else {
                getAdapters().clear();
                getAdapters().addAll(mHeadAdapters);
                getAdapters().addAll(mFriendAdapters);
            }
            setQfAdapters(getAdapters());
            if (isNotBeforeHaveData) {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> list, final ModuleItemEntity moduleItemEntity) {
        if (null == moduleItemEntity) {
            return;
        }

        switch (moduleItemEntity.getType()) {
            case 121: {
                InfoFlowPaiEntity paiEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowPaiEntity.class);

                if (null != paiEntity) {
                    list.add(new InfoFlowPaiAdapter(getContext(), paiEntity, mFragmentManager, this).setDividerType(moduleItemEntity.getLine()));
                }
                break;
            }
            default:
                break;
        }
    }

    public void cleanAllData() {
        getAdapters().clear();
        mHeadAdapters.clear();
        mLastedAdapters.clear();
        mFriendAdapters.clear();
    }

    /**
     * Clears one list's adapters without touching the head, the combined list or the ViewState.
     */
    public void cleanData(int type) {
        if (type == MODE_LASTED) {
            mLastedAdapters.clear();
        } else {
            mFriendAdapters.clear();
        }
    }

    @Override
    public void setFooterState(int state) {
        if (mMode == MODE_LASTED) {
            mLastedViewState.setFootState(state);
        } else {
            mFriendViewState.setFootState(state);
        }
        if (getAdapters().size() > 0) {
            getAdapters().get(getAdapters().size() - 1).notifyDataSetChanged();
        }
    }

    @Override
    public int getFooterState() {
        if (mMode == MODE_LASTED) {
            return mLastedViewState.getFootState();
        } else {
            return mFriendViewState.getFootState();
        }
    }

    public List<QfModuleAdapter> getLastedAdapters() {
        return mLastedAdapters;
    }

    public List<QfModuleAdapter> getFriendAdapters() {
        return mFriendAdapters;
    }

    /**
     * Searches the adapters returned by findAdaptersByType for the first pai adapter whose entity
     * id equals sideId; returns null when none matches.
     */
    public InfoFlowPaiAdapter findPaiAdapterBySideId(int sideId) {
        List<InfoFlowPaiAdapter> qfModuleAdapters = findAdaptersByType(InfoFlowPaiAdapter.class);
        for (InfoFlowPaiAdapter qfModuleAdapter : qfModuleAdapters) {
            if (qfModuleAdapter.getEntity().getId() == sideId) {
                return qfModuleAdapter;
            }
        }
        return null;
    }

    /**
     * Updates the like flag and count in place; for example, like_num 5 becomes 6 when liking and
     * 4 when unliking.
     */
    public void updateLike(int sideId, boolean isLike) {
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(sideId);
        if (null != adapter) {
            adapter.getEntity().setIs_liked(isLike ? 1 : 0);
            int likeNum = adapter.getEntity().getLike_num();
            adapter.getEntity().setLike_num(isLike ? likeNum + 1 : likeNum - 1);
            List<InfoFlowPaiEntity.Like> likeList = adapter.getEntity().getLikes();
            if (isLike) {
                if (null == likeList) {
                    likeList = new ArrayList<>();
                }
                InfoFlowPaiEntity.Like like = new InfoFlowPaiEntity.Like();
                like.setAvatar(UserDataUtils.getInstance().getFaceurl());
                like.setUser_id(UserDataUtils.getInstance().getUid());
                like.setUsername(UserDataUtils.getInstance().getUserName());
                // The current user's like is put at index 0, so it is shown first.
                likeList.add(0, like);
            } else {
                if (null != likeList && likeList.size() > 0) {
                    for (InfoFlowPaiEntity.Like like : likeList) {
                        if (like.getUser_id() == UserDataUtils.getInstance().getUid()) {
                            // The loop stops right after removing, because continuing a for-each
                            // over a list that was just changed would throw
                            // ConcurrentModificationException. Only the first like with the
                            // current uid is removed.
                            likeList.remove(like);
                            break;
                        }
                    }
                }
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the posted reply's content, id, author and reply target into a Reply, puts it first
     * in the replies list and adds one to reply_num.
     */
    public void addReply(int sideId, PaiReplyEntity replyEntity) {
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(sideId);
        if (null != adapter) {
            InfoFlowPaiEntity.Reply reply = new InfoFlowPaiEntity.Reply();
            reply.setContent(replyEntity.getContent());
            reply.setId(replyEntity.getId());
            reply.setNickname(replyEntity.getUser().getUsername());
            if (replyEntity.getTo_user() != null) {
                reply.setReply_nickname(replyEntity.getTo_user().getUsername());
                reply.setReply_user_id(replyEntity.getTo_user().getUid());
            }
            reply.setReply_user_id(replyEntity.getUser().getUid());
            reply.setReward_type(replyEntity.getType());
            adapter.getEntity().getReplies().add(0, reply);
            int replyNum = adapter.getEntity().getReply_num();
            adapter.getEntity().setReply_num(replyNum + 1);
            adapter.notifyDataSetChanged();
        }
    }

    public void deleteReply(int sideId, int replyId) {
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(sideId);
        if (null != adapter) {
            List<InfoFlowPaiEntity.Reply> replyList = adapter.getEntity().getReplies();
            // Removes the first reply with a matching id, then stops for the same iteration reason
            // as in updateLike.
            for (InfoFlowPaiEntity.Reply reply : replyList) {
                if (reply.getId() == replyId) {
                    replyList.remove(reply);
                    break;
                }
            }
            int replyNum = adapter.getEntity().getReply_num();
            adapter.getEntity().setReply_num(replyNum - 1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes the item's adapter from the combined list and from both mode lists, so it stays gone
     * after a mode switch, then redraws everything.
     */
    public void deletePai(int sideId) {
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(sideId);
        getAdapters().remove(adapter);
        getFriendAdapters().remove(adapter);
        getLastedAdapters().remove(adapter);
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    /**
     * Reads the list type from the module; with no module it returns 0, so no tab adapter is
     * added.
     */
    public int getPaiTabMode(Module module) {
        if (null != module) {
            return module.getInfo_list_type();
        }
        return 0;
    }
}
