/*
 * Shows a two-column staggered grid of short videos, either the recommended feed or the followed
 * feed, fetched one page at a time from PaiService. init reads the list type and tag from the
 * arguments and picks the first screen state. onFirstUserVisible builds the views and starts the
 * first fetch. Scrolling, pull-to-refresh, retry clicks, login events and scrollToTop all lead
 * into getData, which shares mPage, mIsLoading, mIsNoMoreData and mRequestSeq with its callbacks.
 * Page 1 replaces the list and drives the full-screen loading view, while later pages append and
 * drive the footer; bus events also push like and delete changes into the adapter.
 */
package com.calbeza.forum.fragment.pai;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.BaseLazyFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.ShortVideoEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.LoginOutEvent;
import com.calbeza.forum.event.PaiDeleteEvent;
import com.calbeza.forum.event.ShortVideoRedPointEvent;
import com.calbeza.forum.event.pai.PaiNewLikeEvent;
import com.calbeza.forum.fragment.adapter.ShortVideoListAdapter;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.StaticUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ShortVideoListFragment extends BaseLazyFragment {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Chooses the list value sent to the server and whether login is required; it is RECOMMEND
     * when the fragment has no arguments.
     */
    private StaticUtil.ShortVideoListFragment.LIST_TYPE listType;
    /**
     * One-based page to request next; it only advances after a non-empty page arrives, and
     * resetData sets it back to 1.
     */
    private int mPage = 1;
    private boolean mIsLoading = false;
    private ShortVideoListAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    private String tag;
    /**
     * Set after an empty page or a failed request and cleared by resetData or a non-empty page;
     * while set, onScrolled does not preload.
     */
    private boolean mIsNoMoreData = false;
    /**
     * Each getData call increments this and its callbacks capture the value, so a callback from an
     * older request returns before touching any state or view.
     */
    private int mRequestSeq = 0;
    /**
     * Preload threshold for onScrolled: with 30 items and a first-column last visible position of
     * 21, 30 - 21 = 9 < 10, so the next page is fetched.
     */
    private static final int PRE_LOAD_NUM = 10;

    /**
     * Stores the type as a Serializable and the tag under the keys init reads; the tag is later
     * sent back in ShortVideoRedPointEvent.
     */
    public static ShortVideoListFragment newInstance(StaticUtil.ShortVideoListFragment.LIST_TYPE type, String tag) {
        ShortVideoListFragment shortVideoListFragment = new ShortVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list_type", type);
        bundle.putString("tag", tag);
        shortVideoListFragment.setArguments(bundle);
        return shortVideoListFragment;
    }

    @Override
    protected void init() {
        // Registration is paired with the unregister in onDestroy; events can arrive before
        // initView runs, which is why the handlers check adapter for null.
        MyApplication.getBus().register(this);
        if (getArguments() != null) {
            listType = (StaticUtil.ShortVideoListFragment.LIST_TYPE) getArguments().getSerializable("list_type");
            tag = getArguments().getString("tag");
        } else {
            listType = StaticUtil.ShortVideoListFragment.LIST_TYPE.RECOMMEND;
        }
        // The followed feed needs a signed-in user: a logged-out user gets a go-login prompt whose
        // click opens login, and loading then waits for LoginEvent.
        if (listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.FOLLOW) {
            if (UserDataUtils.getInstance().isLogin()) {
                mLoadingView.showLoading(false);
            } else {
                mLoadingView.showGoLogin(ConfigHelper.getGoLoginDrawable(mContext), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
                mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.goLogin(mContext);
                    }
                });
            }
        } else {
            mLoadingView.showLoading(false);
        }
    }

    @Override
    public void onFirstUserVisible() {
        // Must run before getData, which uses adapter and the views that initView sets up.
        initView();
        if (listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.FOLLOW) {
            if (UserDataUtils.getInstance().isLogin()) {
                getData();
            }
        } else {
            getData();
        }
    }

    private void initView() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Two vertical columns; findLastVisibleItemPositions below returns one position per
        // column.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        adapter = new ShortVideoListAdapter(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ShortVideoListFragment.ShortVideoDecoration());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only index 0, the first column's last visible position, is compared with the
                // item count.
                int[] lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null);
                // Fires when scrolling settles with the first column showing the adapter's last
                // position and no request running; this path does not check mIsNoMoreData, so it
                // can ask again after an empty or failed page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPositions[0] + 1 == adapter.getItemCount() && !mIsLoading) {
                    getData();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 没有在加载并且还有更多数据的时候
                if (!mIsLoading && !mIsNoMoreData && dy > 0) {
                    int[] lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null);

                    // 如果最后能看见的距离总数大于总个数减去预加载个数，就提前加载数据
                    if (adapter.getItemCount() - lastVisibleItemPositions[0] < PRE_LOAD_NUM) {
                        getData();
                    }
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // resetData must run first so page 1 is requested and its result replaces the
                // current list.
                resetData();
                getData();
            }
        });
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the same mPage, since a failed request never advanced it.
                getData();
                mLoadingView.showLoading(false);
            }
        });
        adapter.addOnFooterClickListener(new ShortVideoListAdapter.OnFooterClickListener() {
            @Override
            public void OnTryAgain() {
                getData();
            }
        });
    }

    public void getData() {
        // Only the recommended feed sends the stored new_post_id, which a followed-feed load
        // writes; other lists send 0.
        int mNewPostId;
        if (listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.RECOMMEND) {
            mNewPostId = SpUtils.getInstance().getInt("new_post_id", 0);
        } else {
            mNewPostId = 0;
        }
        // Set before the request and cleared in onAfter. The scroll listeners read this flag to
        // avoid starting overlapping requests. Only the newest request's callbacks are applied.
        final int requestSeq = ++mRequestSeq;
        mIsLoading = true;
        // The footer spinner is set for every request, including page 1.
        adapter.setFooterState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO);
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getShortVideoList(mPage + "", listType.getValue(), mNewPostId)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        mLoadingView.dismissLoadingView();
                        // Clearing here before getList means page 1 is never filtered against
                        // stale items.
                        if (mPage == 1) {
                            adapter.getDataList().clear();
                        }

                        // Drops items already in the adapter, so overlapping pages do not repeat
                        // videos.
                        List<ShortVideoEntity> list = getList(data);

                        // Only the first recommended page reports the server's new_post value,
                        // tagged with this fragment's tag, for the red point.
                        if (mPage == 1 && listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.RECOMMEND) {
                            if (data.getData() != null && data.getData().getExt() != null) {
                                MyApplication.getBus().post(new ShortVideoRedPointEvent(tag, data.getData().getExt().getNew_post()));
                            }
                        }

                        // Emptiness is judged by the raw feed, not the filtered list, so a page
                        // whose items were all duplicates still counts as data and advances mPage.
                        if (data.getData().getFeed() == null || data.getData().getFeed().size() == 0) {
                            if (mPage == 1) {
                                // An empty first page fills the screen with type-specific empty
                                // text, and a click on it reloads.
                                if (listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.RECOMMEND) {
                                    mLoadingView.showEmpty(false);
                                } else {
                                    mLoadingView.showEmpty("关注列表为空", "你关注的好友发布作品会出现在这里", false);
                                }
                                mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData();
                                        mLoadingView.showLoading(false);
                                    }
                                });
                            } else {
                                // An empty later page only marks the footer as having no more
                                // data.
                                adapter.setFooterState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA);
                            }
                            mIsNoMoreData = true;
                        } else {
                            if (mPage == 1) {
                                adapter.setData(list);
                            } else {
                                adapter.addData(list);
                            }
                            adapter.setFooterState(StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE);
                            // The only place the page advances, so retries after failures request
                            // the same page.
                            mPage++;
                            mIsNoMoreData = false;
                        }

                        if (listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.FOLLOW) {
                            // Saves the followed feed's new_post_id for the next recommended
                            // request.
                            SpUtils.getInstance().putInt("new_post_id", data.getData().getExt().getNew_post_id());
                        }

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        // A response the callback treats as a non-success code shows the
                        // full-screen failure on page 1, or a retry footer on later pages.
                        if (mPage == 1) {
                            mLoadingView.showFailed(false, data.getRet());
                        } else {
                            adapter.setFooterState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int responseCode) {
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        if (mPage == 1) {
                            mLoadingView.showFailed(responseCode);
                        } else {
                            adapter.setFooterState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA);
                        }
                        // Failure also stops scroll preloading until a reset or a successful page.
                        mIsNoMoreData = true;
                    }

                    @Override
                    public void onAfter() {
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        // Only the newest request clears the flag and the refresh spinner; a stale
                        // request's onAfter leaves the newer request's state alone.
                        mIsLoading = false;
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Converts each feed item's data into a ShortVideoEntity and keeps only those the adapter list
     * does not already contain by equals; a null feed gives an empty list.
     */
    private List<ShortVideoEntity> getList(BaseEntity<ModuleDataEntity.DataEntity> data) {
        List<ShortVideoEntity> list = new ArrayList<>();
        if (data.getData().getFeed() == null) {
            return list;
        }
        for (ModuleItemEntity moduleItemEntity : data.getData().getFeed()) {
            ShortVideoEntity newModuleItemEntity = getInfoFlowEntity(moduleItemEntity.getData(), ShortVideoEntity.class);
            if (!adapter.getDataList().contains(newModuleItemEntity)) {
                list.add(newModuleItemEntity);
            }
        }
        return list;
    }

    /**
     * Leaves the adapter untouched; the page 1 response is what clears the old items.
     */
    private void resetData() {
        mPage = 1;
        mIsNoMoreData = false;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_short_video_list;
    }

    @Override
    public void scrollToTop() {
        if (null != recyclerView) {
            recyclerView.scrollToPosition(0);
            // Skipped while a refresh is already showing, so repeated calls do not stack delayed
            // reloads.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                // Reload after a one-second delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetData();
                        getData();
                    }
                }, 1 * 1000);
            }
        }
    }

    /**
     * Writes the JSONObject back to a JSON string and parses it into cls; if data is not a
     * JSONObject the cast throws, which is caught, and null is returned.
     */
    private <T> T getInfoFlowEntity(Object data, Class cls) {
        try {
            return (T) JSON.parseObject(((JSONObject) data).toJSONString(), cls);
        } catch (ClassCastException e) {

        }
        return null;
    }

    /**
     * Reloads page 1 only for the followed feed and only after initView; before that,
     * onFirstUserVisible does the first load itself.
     */
    public void onEventMainThread(LoginEvent event) {
        if (listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.FOLLOW) {
            if (adapter != null) {
                mLoadingView.showLoading(false);
                resetData();
                getData();
            }
        }
    }

    public void onEventMainThread(LoginOutEvent event) {
        if (listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.FOLLOW) {
            if (adapter != null) {
                // Puts back the same go-login prompt that init shows to a logged-out user.
                mLoadingView.showGoLogin(ConfigHelper.getGoLoginDrawable(mContext), getResources().getString(R.string.pai_friend_dynamic_not_loading),
                        false);
                mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.goLogin(mContext);
                    }
                });
            }
        }
    }

    public void onEvent(PaiNewLikeEvent event) {
        if (adapter != null) {
            // Passes the side id and like state to the adapter so a like made elsewhere is
            // reflected in the grid.
            adapter.updateLike(event.getSideId(), event.isLike());
        }
    }

    public void onEvent(PaiDeleteEvent event) {
        if (adapter != null) {
            // Removes the deleted post by id from the adapter's list.
            adapter.deletePai(event.getId());
        }
    }

    /**
     * Gives every cell 4dp on each side and 7dp below, plus 7dp above positions 0 and 1, the two
     * cells of the first row.
     */
    class ShortVideoDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int position = parent.getChildAdapterPosition(view);

            if (position == 0 || position == 1) {
                outRect.top = DeviceUtils.dp2px(mContext, 7);
            }

            outRect.left = DeviceUtils.dp2px(mContext, 4);
            outRect.right = DeviceUtils.dp2px(mContext, 4);
            outRect.bottom = DeviceUtils.dp2px(mContext, 7);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the bus stops delivering events to this
        // fragment.
        MyApplication.getBus().unregister(this);
    }
}
