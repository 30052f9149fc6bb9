/*
 * Shows the user's replies as a paged feed. It uses the same flow as the publish list, but calls
 * publishforum with a first argument of 1. init sets up pull-to-refresh, a VirtualLayoutManager
 * with an InfoFlowDelegateAdapter, an end-of-list scroll trigger and retry handlers, then loads
 * page 1. getData's callback replaces the data on page 1 and appends otherwise. It sets the footer
 * from whether top, head or feed held any items, and onAfter clears the spinner and the in-flight
 * flag.
 */
package com.calbeza.forum.activity.My.myforums;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.ModuleDivider;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

/**
 * 我的 - 我的帖子 - 我的回帖 列表页面
 */
public class MyReplyForumListFragment extends BaseFragment {

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private VirtualLayoutManager virtualLayoutManager;
    private InfoFlowDelegateAdapter delegateAdapter;

    /**
     * In-flight guard: set by the scroll trigger and getData, cleared only in onAfter, so at most
     * one page request runs at a time.
     */
    private boolean mIsLoadingMore = false;
    private static final int maxSize = 10;
    /**
     * 1-based page sent to the server; refresh resets it to 1 and the scroll trigger raises it
     * before each load-more.
     */
    private int mPage = 1;
    public static final int TRYAGAIN = 1;

    @Override
    protected void init() {
        ButterKnife.bind(getActivity());
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.
                OnRefreshListener() {

                              @Override
                              public void onRefresh() {
                                  // Resetting to page 1 makes the response clear the list before
                                  // adding rows.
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
        recyclerView.addItemDecoration(new ModuleDivider(mContext, delegateAdapter.getAdapters()));
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Requests the next page only when scrolling is idle, the last item is visible,
                // the adapter allows more and no request is pending. Example: 11 items with last
                // visible position 10 gives 10 + 1 == 11.
                if ((newState == RecyclerView.SCROLL_STATE_IDLE) && ((virtualLayoutManager.findLastVisibleItemPosition() + 1) == (delegateAdapter.getItemCount())) && delegateAdapter.canLoadMore() && !mIsLoadingMore) {
                    mIsLoadingMore = true;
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
                // Retries with the current mPage; since these full-page views only appear on page
                // 1, this usually reloads the first page.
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
        // The full-page loading state stays until a successful response dismisses it.
        mLoadingView.showLoading(false);
        getData();
    }

    public void getData() {
        // Set again here so refresh and retry requests also hold off the scroll trigger until
        // onAfter.
        mIsLoadingMore = true;
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).publishforum(1, mPage)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
                        try {
                            if (baseEntity.getRet() == 0) {
                                // The dismiss only happens while the loading view is still
                                // showing, so successes after the first leave it alone.
                                if(mLoadingView.isShowLoadingView()){
                                    mLoadingView.dismissLoadingView();
                                }
                                // The page is empty only if top, head and feed are all null or
                                // empty; any single non-empty list keeps load-more on.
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
                                    // Unlike the publish list, an empty first page here only sets
                                    // the no-more footer and shows no empty-state view.
                                    delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                                }

                                // Page 1 clears then adds, so a refresh replaces the list; later
                                // pages append, even when they are empty.
                                if (mPage == 1) {
                                    delegateAdapter.cleanDataWithNotify();
                                    delegateAdapter.addData(baseEntity.getData());
                                } else {
                                    delegateAdapter.addData(baseEntity.getData());
                                }
                            } else {
                                delegateAdapter.setFooterState(3);
                                // An error ret on page 1 shows the full-page failure view with
                                // that code; otherwise only the footer changes.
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
                            // The failure footer is always set, and the full-page failure view is
                            // added only for the first page.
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
                            // Releasing the guard here lets the next end-of-list scroll start
                            // another request.
                            mIsLoadingMore = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                });
    }

    @Override
    public int getLayoutID() {
        // Layout inflated for this fragment; it must contain the refresh layout and list that the
        // binding class requires.
        return R.layout.fragment_my_reply_forum_list;
    }
}
