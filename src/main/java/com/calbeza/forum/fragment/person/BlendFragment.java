/*
 * Shows one of three per-user feeds in a RecyclerView laid out by a VirtualLayoutManager, and
 * pages it as the user scrolls to the end. newInstance stores the user id and feed type as
 * arguments. onFirstUserVisible reads them, builds the list through init, starts the first request
 * through getData and attaches the scroll listener. getData picks the request from mType and sends
 * it to the single shared qfCallback, which either replaces or appends the adapter's data and
 * saves the paging cursors for the next request. isLoadingMore stops overlapping loads, and like
 * events arriving on the bus update items already shown.
 */
package com.calbeza.forum.fragment.person;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.PersonHomeService;
import com.calbeza.forum.base.BaseScrollFragment;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.ModuleDivider;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.event.pai.PaiNewLikeEvent;
import com.calbeza.forum.event.pai.PaiPostLikeEvent;
import com.calbeza.forum.fragment.adapter.BlendDelegateAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import retrofit2.Call;

public class BlendFragment extends BaseScrollFragment {
    /**
     * Argument keys, written by newInstance and read back in onFirstUserVisible.
     */
    private static final String UID = "uid";
    private static final String TYPE = "type";

    /**
     * Values of mType, which select both the request built in getData and how the callback merges
     * its result.
     */
    private static final int TYPE_DONGTAI = 1; //人物首页动态
    private static final int TYPE_CLASSIFY = 5; //分类页面
    private static final int TYPE_RENZHENG = 4; // 认证页面
    private VirtualLayoutManager mLayoutManager;
    private BlendDelegateAdapter mAdapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Set before each request and cleared in the callback's onAfter, so a scroll that stops again
     * during a load cannot start a second request.
     */
    private boolean isLoadingMore = false;
    /**
     * The three dynamics paging cursors, copied from the response's ext. While all three are still
     * 0, 0 and "", the next response is treated as the first page and replaces the list instead of
     * being appended.
     */
    private int mLastSideId;
    private int mLastPostId;
    private String mLastYear;
    private int mUid;
    /**
     * Paging cursor for the classify feed. "0" marks the first page, and each success replaces it
     * with the server's getCursors value.
     */
    private String mCursor = "0";
    private int mType;


    @Override
    public int getLayoutID() {
        return R.layout.fragment_blend;
    }

    /**
     * The values travel in the arguments Bundle rather than in fields, and are only read when the
     * fragment first becomes visible.
     */
    public static BlendFragment newInstance(int uid, int type) {
        BlendFragment blendFragment = new BlendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(UID, uid);
        bundle.putInt(TYPE, type);
        blendFragment.setArguments(bundle);
        return blendFragment;
    }

    @Override
    protected void init() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        mLayoutManager = new VirtualLayoutManager(mContext);
        mAdapter = new BlendDelegateAdapter(mContext, mRecyclerView.getRecycledViewPool(), mLayoutManager);
        if (mRecyclerView.getItemAnimator() != null) {
            // With the change duration at 0, in-place updates such as the like-status changes from
            // onEvent redraw without a change animation.
            mRecyclerView.getItemAnimator().setChangeDuration(0);
        }
        // The divider reads the adapter's sub-adapter list, so it has to be added after mAdapter
        // is built.
        mRecyclerView.addItemDecoration(new ModuleDivider(mContext, mAdapter.getAdapters()));
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Resetting the cursors makes the next response count as a first page in the callback.
        mLastYear = "";
        mLastPostId = 0;
        mLastSideId = 0;
    }

    @Override
    public void onFirstUserVisible() {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        // Without arguments, mUid and mType stay 0. Type 0 takes the default dynamics request in
        // getData.
        if (getArguments() != null) {
            mUid = getArguments().getInt(UID, 0);
            mType = getArguments().getInt(TYPE, 0);

        }
        // The order matters: init creates mAdapter and mLayoutManager, which the callback, setUid
        // and the scroll listener all use.
        init();
        getData();
        mAdapter.setUid(mUid);
        setListener();

    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }


    @Override
    public void cleanCache() {

    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public void fastScrollToTop() {

    }

    @Override
    public void initSkin(Module skin) {

    }

    private void setListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Runs only once scrolling has stopped. It fires when the last item is
                    // visible; for example, with 20 items the last visible position 19 plus 1
                    // equals the count.
                    if ((mLayoutManager.findLastVisibleItemPosition() + 1) == mAdapter.getItemCount()) {
                        if (mAdapter.canLoadMore()) {
                            if (!isLoadingMore) {
                                // Raised here, before the type check, so further idle events do
                                // nothing until the flag is cleared.
                                isLoadingMore = true;
                                mAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                                // The classify and auth feeds request again whenever the adapter's
                                // canLoadMore allows it; only dynamics checks its cursors first.
                                if (mType == TYPE_DONGTAI) {
                                    // For dynamics, both ids at 0 and an empty year after a load
                                    // means the server sent no continuation point, so the footer
                                    // shows its end state and no request is made.
                                    if (mLastPostId != 0 || mLastSideId != 0 || !StringUtils.isEmpty(mLastYear)) {
                                        getData();
                                    } else {
                                        mAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                                    }
                                } else {
                                    getData();
                                }
                            }
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    private void getData() {
        isLoadingMore = true;
        Call<BaseEntity<ModuleDataEntity.DataEntity>> call;
        switch (mType) {
            case TYPE_DONGTAI:
                // Sends the current cursors, so after a failure or a retry the same page is asked
                // for again.
                call = RetrofitUtils.getInstance().creatBaseApi(PersonHomeService.class).getPersonalDynamics(mUid, mLastYear, mLastSideId, mLastPostId);
                break;
            case TYPE_CLASSIFY:
                call = RetrofitUtils.getInstance().creatBaseApi(PersonHomeService.class).getUserInfoList(mCursor, mUid);
                break;
            case TYPE_RENZHENG:
                call = RetrofitUtils.getInstance().creatBaseApi(PersonHomeService.class).getAuthContent(mUid);
                break;
            default:
                //默认动态
                call = RetrofitUtils.getInstance().creatBaseApi(PersonHomeService.class).getPersonalDynamics(mUid, mLastYear, mLastSideId, mLastPostId);
                break;
        }

        // Every feed type shares this one callback, which branches on mType again to merge the
        // result.
        call.enqueue(qfCallback);
    }

    QfCallback<BaseEntity<ModuleDataEntity.DataEntity>> qfCallback = new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
        @Override
        public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
            // A null data field shows the empty view, on a later page as well as on the first.
            if (data.getData() != null) {

                // Resets the footer first; the branches below may then override it with the hidden
                // or no-more state.
                mAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOAD_MORE);

                if (mType == TYPE_DONGTAI) {
                    // The cursors are only updated further down, so this check still sees the
                    // values the request was sent with.
                    if (StringUtils.isEmpty(mLastYear) && mLastSideId == 0 && mLastPostId == 0) {
                        mAdapter.setData(data.getData());
                    } else {
                        mAdapter.setFootState(data);
                        mAdapter.addData(data.getData());
                    }

                } else if (mType == TYPE_CLASSIFY) {
                    if (mCursor.equals("0")) {
                        mAdapter.setData(data.getData());
                    } else {
                        mAdapter.setFootState(data);
                        mAdapter.addData(data.getData());
                    }
                } else if (mType == TYPE_RENZHENG) {
                    // Auth content is always appended and the footer is hidden, so this feed never
                    // shows a paging footer.
                    mAdapter.addData(data.getData());
                    mAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_HIDDEN);
                }


                // Ext carries the next dynamics cursor. With 0, 0, "" and empty text the footer is
                // hidden. Non-empty text becomes the footer's no-more message, whatever the
                // cursors are. When ext is null, the cursors keep their old values.
                if (data.getData().getExt() != null && mType == TYPE_DONGTAI) {
                    mLastPostId = data.getData().getExt().getLast_post_id();
                    mLastSideId = data.getData().getExt().getLast_side_id();
                    mLastYear = data.getData().getExt().getLast_year();
                    String text = data.getData().getExt().getText();
                    if (mLastPostId == 0 && mLastSideId == 0 && StringUtils.isEmpty(mLastYear) && StringUtils.isEmpty(text)) {
                        mAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_HIDDEN);
                    } else {
                        if (!StringUtils.isEmpty(text)) {
                            mAdapter.setFootEmptyText(text);
                            mAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                        }
                    }
                }
                if (mType == TYPE_CLASSIFY) {
                    // Saved only after the merge above, so the "0" test there refers to the
                    // request that just finished.
                    mCursor = data.getData().getCursors();
                }
                mLoadingView.dismissLoadingView();
            } else {
                mLoadingView.showEmpty();
            }
        }

        @Override
        public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int error) {

            try {
                mLoadingView.showFailed(error);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getData();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
            try {
                mLoadingView.showFailed(ret);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getData();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAfter() {
            isLoadingMore = false;
        }
    };

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    /**
     * Reached through the bus registered in init, and keyed on the event's side id.
     */
    public void onEvent(PaiNewLikeEvent event) {
        mAdapter.updateLikeStatus(event.getSideId(), event.isLike());
    }

    public void onEvent(PaiPostLikeEvent paiPostLikeEvent) {
        // Uses the event's fid as the key for the same like-status update.
        mAdapter.updateLikeStatus(paiPostLikeEvent.getFid(), paiPostLikeEvent.isLike());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so the bus drops its reference to this fragment.
        MyApplication.getBus().unregister(this);
    }
}
