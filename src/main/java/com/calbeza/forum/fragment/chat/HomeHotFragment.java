/*
 * Shows a paged list of daily recommended entries from MessageService.getDailyRecommend, with
 * pull-to-refresh and automatic loading of the next page. init builds the views and adapter, then
 * requests page 1. The refresh listener resets the page field to 1, and the scroll listener
 * increments it when the list comes to rest at its last item. Each response clears the adapter on
 * page 1, appends the returned items, sets the footer state and uses isloadingmore to decide
 * whether another page may be requested. The adapter receives the handler, and a TRYAGAIN message
 * re-requests the current page.
 */
package com.calbeza.forum.fragment.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.MessageService;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.home.HomeHotEntity;
import com.calbeza.forum.fragment.adapter.HomeHotAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 每日必看
 */
public class HomeHotFragment extends BaseFragment {

    /**
     * Message code handled by handler; receiving it reloads whatever page the page field holds at
     * that moment.
     */
    public static final int TRYAGAIN = 1;
    /**
     * Page-size threshold: a page with at least this many items is treated as possibly followed by
     * another page.
     */
    private static final int maxSize = 5;
    SwipeRefreshLayout swiperefreshlayout;
    RecyclerView recyclerView;
    private int page = 1;
    /**
     * True blocks the scroll listener from requesting more. It starts true so nothing pages before
     * the first response, and onSuc clears it only when a full page arrives.
     */
    private boolean isloadingmore = true;
    private List<HomeHotEntity> infos = new ArrayList<HomeHotEntity>();
    private HomeHotAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private Handler handler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case TRYAGAIN:
                    getDatas(page);
                    break;
            }
        }
    };

    public static HomeHotFragment newInstance() {
        Bundle args = new Bundle();

        HomeHotFragment ndt = new HomeHotFragment();
        ndt.setArguments(args);
        return ndt;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_layout_home;
    }

    /**
     * Views and the adapter must exist before getDatas, because its callbacks write into adapter
     * and the refresh layout.
     */
    protected void init() {
        initViews();
        getDatas(page);
    }

    private void initViews() {
        swiperefreshlayout = (SwipeRefreshLayout) getViewRoot().findViewById(R.id.swiperefreshlayout);
        recyclerView = (RecyclerView) getViewRoot().findViewById(R.id.recyclerView);
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes onSuc clear the adapter before adding the fresh items.
                page = 1;
                getDatas(page);
            }
        });
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll event so the idle-state check can tell whether the last
            // adapter position is on screen.
            private int lastVisibleItem;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();//记录最后可视的数据
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                //滚动已停止
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滑动到底部
                    if ((lastVisibleItem + 1) == adapter.getItemCount()) {
                        // Example: with 11 adapter items, lastVisibleItem 10 passes the bottom
                        // check. The flag is set before the request, so later idle events cannot
                        // advance page again until onSuc decides.
                        if (isloadingmore == false) {//还有更多
                            isloadingmore = true;
                            page++;
                            getDatas(page);
                            LogUtils.e("onScrollStateChanged==》", "到底啦");
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        adapter = new HomeHotAdapter(getContext(), infos, handler);
        recyclerView.setAdapter(adapter);
    }

    private void getDatas(int page) {
        // Captures the requested page, because the page field can change through refresh or
        // load-more before this request's callback runs. The parameter shadows the field.
        final int nowPage = page;
        MessageService service = RetrofitUtils.getInstance().creatBaseApi(MessageService.class);
        Call<BaseEntity<List<HomeHotEntity>>> call = service.getDailyRecommend(page);
        call.enqueue(new QfCallback<BaseEntity<List<HomeHotEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<HomeHotEntity>> ret) {
                mLoadingView.dismissLoadingView();
                int size = ret.getData().size();
                // Only a first-page response replaces the list; later pages are appended. An empty
                // first page also shows the empty state.
                if (nowPage == 1) {
                    adapter.clear();
                    if (size == 0) {
                        mLoadingView.showEmpty(false);
                    }
                }
                // Inserts at the current end position, so the new items follow those already shown
                // (there are none right after a clear).
                adapter.addItem(ret.getData(), adapter.getItemCount());
                setFooterState(ret.getData().size());
                // Example with maxSize 5: 5 items give footer 1 and clear the flag, so the next
                // bottom scroll loads page + 1. 3 items give footer 2 and keep paging blocked.
                if (size < maxSize) {
                    isloadingmore = true;
                } else {
                    isloadingmore = false;
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<HomeHotEntity>> ret, int errorCode) {
                mLoadingView.dismissLoadingView();
                // Footer state 3 marks a non-success result. The flag is left as it was, so after
                // a load-more attempt paging stays blocked until a later request succeeds.
                adapter.setFooterState(3);
                mLoadingView.showFailed(errorCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retries the field's current page, which after a load-more attempt is the
                        // already incremented page.
                        getDatas(HomeHotFragment.this.page);
                    }
                });
            }

            @Override
            public void onFail(Call<BaseEntity<List<HomeHotEntity>>> call, Throwable t, int errorCode) {
                // Failures on later pages change nothing on screen; the page field stays
                // incremented and the flag stays true.
                if (nowPage == 1) {
                    mLoadingView.showFailed(errorCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getDatas(HomeHotFragment.this.page);
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                // Stops the refresh spinner that a pull-to-refresh started.
                if (swiperefreshlayout != null) {
                    swiperefreshlayout.setRefreshing(false);
                }
            }
        });

    }

    /**
     * Maps a page's item count to a footer state: 1 for a full page (5 or more) and 2 for a short
     * or empty page. A negative size leaves the footer unchanged.
     */
    private void setFooterState(int size) {
        if (size >= maxSize) {
            adapter.setFooterState(1);
        } else if (size >= 0 && size < maxSize) {
            adapter.setFooterState(2);
        }
    }
}
