/*
 * Shows the user's blacklist page by page in a RecyclerView. It loads page 1 on start and after a
 * pull-to-refresh, and loads the next page when scrolling stops with the last item fully visible.
 * GetData requests the current page. Its success callback replaces or appends rows, advances page
 * and sets the adapter's footer state. Its final callback re-enables scroll loading and stops the
 * refresh spinner. IsShowLoadingView chooses whether errors appear in the full-screen loading view
 * or in the list footer.
 */
package com.calbeza.forum.activity.My;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.adapter.BlackListAdapter;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.my.BlackListEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.List;

import retrofit2.Call;

public class BlackListActivity extends BaseActivity {
    /**
     * The handler is passed to the adapter, and a message with this what value makes the handler
     * set footer state 5 and call getData again.
     */
    public static final int FootView_GET_DATA_AGAIN = 1204;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    LinearLayoutManager layoutManager;
    BlackListAdapter adapter;
    /**
     * True until the first successful response, so the full-screen loading view is used only for
     * the first load. It is set back to true when page 1 comes back empty.
     */
    private boolean isShowLoadingView = true;
    /**
     * Next page to request. It rises after every non-empty result and also after an empty later
     * page. For example, after pages 1 and 2 load, page is 3. If page 3 is empty, the footer shows
     * 7 and page becomes 4.
     */
    private int page = 1;
    /**
     * False while a request is in flight so the scroll listener cannot start a second one; onAfter
     * sets it back. The refresh and handler paths do not check it.
     */
    private boolean isNotLoading = true;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The retry path uses the same footer state as a scroll-triggered load before
            // fetching.
            if (msg.what == FootView_GET_DATA_AGAIN) {
                adapter.setFootState(5);
                getData();
            }
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_black_list);
        ButterKnife.bind(this);
        setSlideBack();
        adapter = new BlackListAdapter(this, handler);
        initView();
        getData();
    }

    private void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        initListener();
    }

    private void initListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With 20 adapter items, the last fully visible position must be 19, since 19 + 1
                // == 20. The scroll must also be idle and no request running.
                if (layoutManager.findLastCompletelyVisibleItemPosition() + 1 == adapter.getItemCount() &&
                        newState == RecyclerView.SCROLL_STATE_IDLE && isNotLoading) {
                    // When the empty view is shown, reaching the bottom of the list does not send
                    // further requests.
                    if (mLoadingView.isShowEmpty()) {
                        return;
                    }
                    adapter.setFootState(5);
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.setFootState(5);
                // Resetting page to 1 makes onSuc clear the adapter before adding, so refreshed
                // rows replace the old list instead of being appended.
                page = 1;
                getData();
            }
        });
    }

    private void getData() {
        // Cleared before the request so scroll events during loading are ignored until onAfter.
        isNotLoading = false;
        if (isShowLoadingView) {
            mLoadingView.showLoading();
        }
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).blackList(page).enqueue(new QfCallback<BaseEntity<List<BlackListEntity.BadMan>>>() {
            @Override
            public void onSuc(final BaseEntity<List<BlackListEntity.BadMan>> entity) {
                // Only ret 0 is handled here; nothing in this method reacts to other values.
                if (entity.getRet() == 0) {
                    if (isShowLoadingView) {
                        mLoadingView.dismissLoadingView();
                        isShowLoadingView = false;
                    }
                    // Both branches add rows and advance page; only page 1 clears the adapter
                    // first.
                    if (entity.getData().size() > 0) {//如果成功获取数据
                        if (page == 1) {
                            adapter.clear();
                            adapter.addInfo(entity.getData());
                            page++;
                        } else {
                            adapter.addInfo(entity.getData());
                            page++;
                        }
                        //加载更多完成
                        adapter.setFootState(6);
                    } else if (page == 1) {
                        // An empty first page shows the empty view with a retry option. It sets
                        // isShowLoadingView again, so the next load shows the full-screen loader.
                        mLoadingView.showEmpty(R.mipmap.icon_empty, "\u8fd8\u6ca1\u6709\u88ab\u60a8\u62c9\u9ed1\u7684\u7528\u6237", true);
                        isShowLoadingView = true;
                    } else {//如果没有更多数据了
                        adapter.setFootState(7);
                        // Page still advances, so a later scroll asks for the page after the empty
                        // one.
                        page++;
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<BlackListEntity.BadMan>> entity, int errorCode) {
                // Before any data has loaded, errors take over the screen with a retry click that
                // calls getData. After that, they only change the footer to state 8.
                if (isShowLoadingView) {
                    mLoadingView.showFailed(entity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mLoadingView.showLoading();
                            getData();
                        }
                    });
                } else {
                    adapter.setFootState(8);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<BlackListEntity.BadMan>>> call, Throwable t, int errorCode) {
                // The failure handling is wrapped so that an exception while updating the views is
                // only printed.
                try {
                    if (isShowLoadingView) {
                        mLoadingView.showFailed(errorCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mLoadingView.showLoading();
                                getData();
                            }
                        });
                    } else {
                        adapter.setFootState(8);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                // Runs after the request finishes, so scroll loading is re-enabled and the spinner
                // stops. The null check guards against the layout field being unset.
                isNotLoading = true;
                if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
                    swiperefreshlayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void setAppTheme() {
    }

}
