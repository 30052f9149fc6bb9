/*
 * Lists the posts the user has replied to, fetched page by page from UserService.myPaipublish with
 * type 1. Pull-to-refresh resets page to 1, idle scrolling to the last item loads more, and
 * TRYAGAIN messages from the adapter reload through the handler. A non-zero ret is handled inside
 * onSuc, and an empty first page shows the empty-state view. isLoading is cleared in onAfter, so a
 * request of any outcome releases the scroll trigger.
 */
package com.calbeza.forum.activity.My.mypai;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.adapter.MyPaiReplyAdapter;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.my.NewMyPublishOrReplyEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

/**
 * @Description: 我回复的Pai
 */
public class MyReplyPaiFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Next page to request, starting at 1; it advances only after a response with at least one
     * item.
     */
    int page = 1;

    /**
     * Only the first getData uses the full-screen loading view; later ones show the footer's
     * loading state.
     */
    private boolean isFirstLoading = true;

    private boolean isLoading = false;

    private MyPaiReplyAdapter adapter;

    public static final int TRYAGAIN = 1;

    /**
     * Passed to the adapter; TRYAGAIN re-requests the current page, and returning false lets the
     * Handler's own handleMessage run too.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == TRYAGAIN) {
                getData();
            }
            return false;
        }
    });

    @Override
    public int getLayoutID() {
        return R.layout.fragment_my_reply_pai_list;
    }

    @Override
    protected void init() {
        ButterKnife.bind(getActivity());
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the next success clear the adapter before adding
                // results.
                page = 1;
                getData();
            }
        });
        adapter = new MyPaiReplyAdapter(mContext, handler);
        recyclerView.setAdapter(adapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The footer blocks loading once it is 2, and isLoading blocks it while a
                // request is still running.
                if (!isLoading && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && adapter.getFooterState() != 2) {
                    adapter.setFooterState(1);
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Kept current on each scroll so the idle check can compare it against the
                // adapter's item count.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        getData();
    }

    private void getData() {
        isLoading = true;
        if (isFirstLoading) {
            mLoadingView.showLoading();
            isFirstLoading = false;
        } else {
            adapter.setFooterState(1);
        }
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).myPaipublish(1, page).enqueue(new QfCallback<BaseEntity<NewMyPublishOrReplyEntity>>() {
            @Override
            public void onSuc(BaseEntity<NewMyPublishOrReplyEntity> entity) {
                // Any exception on the success path is printed and swallowed, so a failure here
                // leaves the list as it was.
                try {
                    mLoadingView.dismissLoadingView();

                    int ret = entity.getRet();
                    if (ret == 0) {
                        int count = entity.getData().getFeed().size();
                        if (page == 1) {
                            adapter.clearData();
                            // With an empty first page the empty-state view is shown; the empty
                            // list is still passed on, and the footer becomes state 2, which stops
                            // scroll loading.
                            if (count == 0) {
                                mLoadingView.showEmpty(R.mipmap.icon_empty, "空空如也，暂时还没有回复哦~");
                            }
                        }
                        adapter.addAllData(entity.getData().getFeed());
                        setFooterState(count);
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        // A non-zero ret marks the footer as failed (3). On page 1 it also shows
                        // the failure view with a click-to-retry that re-runs getData.
                        adapter.setFooterState(3);
                        if (page == 1) {
                            mLoadingView.showFailed(false, ret);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData();
                                }
                            });
                        }
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<NewMyPublishOrReplyEntity> entity, int errorCode) {

            }

            @Override
            public void onAfter() {
                // Runs after every outcome, so both success and failure re-enable scroll-triggered
                // loading.
                isLoading = false;
            }

            @Override
            public void onFail(Call<BaseEntity<NewMyPublishOrReplyEntity>> call, Throwable t, int errorCode) {
                try {
                    Toast.makeText(mContext, getResources().getString(R.string.loading_failed), Toast.LENGTH_SHORT).show();
                    adapter.setFooterState(3);
                    if (page == 1) {
                        mLoadingView.showFailed(false, errorCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }
                    // The null check covers a layout that no longer exists when a late failure
                    // arrives.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception ef) {
                    ef.printStackTrace();
                }
            }
        });
    }

    /**
     * @param count 数字判断
     * @description 设置footer的状态
     */
    private void setFooterState(int count) {
        // count is a list size, so it is never negative. More than zero advances the page and sets
        // footer state 4; zero sets state 2, which the scroll listener treats as the end.
        if (count > 0) {
            page++;
            adapter.setFooterState(4);
        } else if (count == 0) {
            adapter.setFooterState(2);
        }
    }
}
