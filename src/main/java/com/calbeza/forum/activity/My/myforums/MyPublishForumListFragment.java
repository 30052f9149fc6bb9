/*
 * Shows the signed-in user's own threads as a paged feed. The list reloads from page 1 on
 * pull-to-refresh and on an upload-success bus event. init wires the refresh colours, a
 * VirtualLayoutManager with an InfoFlowDelegateAdapter, an end-of-list scroll trigger and the
 * loading view's retry handlers, then fetches the first page. getData calls publishforum with a
 * first argument of 0 and the current mPage. Its callback replaces the data on page 1, appends on
 * later pages and sets the footer state. onAfter clears the refresh spinner and the in-flight
 * flag. The bus registration made in init is undone in onDestroy.
 */
package com.calbeza.forum.activity.My.myforums;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.ModuleDivider;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.event.upload.UploadPublishForumSuccessEvent;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

/**
 * 我的 - 我的帖子 - 我的发帖 列表页面
 */
public class MyPublishForumListFragment extends BaseFragment {

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private VirtualLayoutManager virtualLayoutManager;
    private InfoFlowDelegateAdapter delegateAdapter;

    /**
     * Blocks overlapping requests: the scroll trigger and getData set it, and only onAfter clears
     * it, so no further page is requested until the last response has been handled.
     */
    private boolean mIsLoadingMore = false;
    /**
     * 1-based page number sent with each request. It is reset to 1 by refresh and the upload event
     * and raised by the scroll trigger; page 1 also decides replace versus append.
     */
    private int mPage = 1;

    @Override
    protected void init() {
        // Needed so onEvent receives upload-success events; it must stay paired with the
        // unregister in onDestroy.
        MyApplication.getBus().register(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.
                OnRefreshListener() {

                              @Override
                              public void onRefresh() {
                                  // Resetting first makes the response clear and replace the list
                                  // rather than append to it.
                                  mPage=1;
                                  getData();
                              }
                          }
        );
        virtualLayoutManager = new VirtualLayoutManager(mContext);
        virtualLayoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(virtualLayoutManager);
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // 设置适配器
        delegateAdapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), virtualLayoutManager);
        // The divider is built from the adapter's sub-adapter list, so the delegate adapter has to
        // exist before this decoration is added.
        recyclerView.addItemDecoration(new ModuleDivider(mContext, delegateAdapter.getAdapters()));
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // More is fetched only when scrolling has stopped, the last position is visible,
                // the adapter allows more and nothing is in flight. Example: with 21 items and
                // last visible position 20, 20 + 1 == 21 fires the request.
                if ((newState == RecyclerView.SCROLL_STATE_IDLE) && ((virtualLayoutManager.findLastVisibleItemPosition() + 1) == (delegateAdapter.getItemCount())) && delegateAdapter.canLoadMore() && !mIsLoadingMore) {
                    mIsLoadingMore = true;
                    // Advanced before the call, so getData requests the next page.
                    mPage++;
                    delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                    getData();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        //错误监听
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the current mPage. The full-page failure and empty views are only
                // shown for page 1, so in practice this refetches the first page.
                mLoadingView.showLoading(false);
                getData();
            }
        });
        //空页面监听
        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                getData();
            }
        });
        // The full-page loading state covers the list until a successful response dismisses it.
        mLoadingView.showLoading(false);
        getData();
    }

    public void getData(){
        // Also set here, so a refresh or retry blocks the scroll trigger until onAfter runs.
        mIsLoadingMore = true;
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).publishforum(0, mPage)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {


                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
                        // Any exception in handling, such as from a null data body, is caught and
                        // only printed, leaving the list as it was from that point on.
                        try {
                            // A ret of 0 means success; any other ret is handled below as a
                            // failure of the current page.
                            if(baseEntity.getRet()==0){
                                mLoadingView.dismissLoadingView();
                                // The page counts as empty only if top, head and feed are each
                                // null or empty. Example: no top or head items but three feed
                                // items gives a non-empty page and the load-more footer.
                                boolean isEmptyList = true;

                                if (baseEntity.getData().getTop() != null && baseEntity.getData().getTop().size() > 0) {
                                    isEmptyList = false;
                                }

                                if (baseEntity.getData().getHead() != null && baseEntity.getData().getHead().size() > 0) {
                                    isEmptyList = false;
                                }

                                if (baseEntity.getData().getFeed() != null && baseEntity.getData().getFeed().size() > 0) {
                                    isEmptyList = false;
                                }
                                if (!isEmptyList) {
                                    //列表不为空
                                    delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOAD_MORE);
                                } else {
                                    // An empty result stops further paging. Only on page 1 does it
                                    // also show the full-page empty view with its publish
                                    // shortcut.
                                    delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                                    //暂无数据
                                    if(mPage==1){
                                        mLoadingView.showEmpty("空空如也~还没发过贴哦~",false);
                                        mLoadingView.showGotoPublish();
                                    }

                                }

                                // Page 1 clears the old rows before adding, so refresh and the
                                // upload event replace the list. Later pages append, and the
                                // response is added even when it is empty.
                                if (mPage == 1) {
                                    delegateAdapter.cleanDataWithNotify();
                                    delegateAdapter.addData(baseEntity.getData());
                                } else {
                                    delegateAdapter.addData(baseEntity.getData());
                                }
                            }else {
                                delegateAdapter.setFooterState(3);
                                // An error ret on page 1 shows the full-page failure view with
                                // that code; on later pages only the footer shows the failure.
                                if (mPage == 1) {
                                    mLoadingView.showFailed(false,baseEntity.getRet());
                                } else {
                                    delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int ret) {
                        try {
                            // A call or network failure always sets the failure footer; page 1
                            // also gets the full-page failure view.
                            delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                            if (mPage == 1) {
                                mLoadingView.showFailed(ret);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {

                    }

                    @Override
                    public void onAfter() {
                        try {
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            // Clearing the flag here re-opens the scroll trigger for the next
                            // page.
                            mIsLoadingMore = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                });
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_my_publish_forum_list;
    }

    /**
     * Upload-success bus callback: reloads from the first page so the list reflects the newly
     * published thread.
     */
    public void onEvent(UploadPublishForumSuccessEvent event) {
        mPage=1;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the bus from delivering upload events to this fragment after it is destroyed.
        MyApplication.getBus().unregister(this);
    }

}
