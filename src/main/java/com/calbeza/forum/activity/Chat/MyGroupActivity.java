/*
 * Shows the user's groups as a paged list fetched from ChatService.getMyGroupList into
 * MyGroupAdapter, starting at page 1 when the activity opens. Pull-to-refresh resets the page to
 * 1. Stopping the scroll on the last row advances the page and fetches again, but only while
 * isNotLoading and isLoadMoreEnabled are both true. The request callback replaces the adapter data
 * on page 1 and appends it on later pages, and a non-empty result turns load-more on while an
 * empty one turns it off. The activity is registered on the application bus from init until
 * onDestroy, so GroupAvatarEvent and GroupDestroyEvent can update or remove rows.
 */
package com.calbeza.forum.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.MyGroupAdapter;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.chat.MyGroupEntity;
import com.calbeza.forum.event.chat.GroupAvatarEvent;
import com.calbeza.forum.event.chat.GroupDestroyEvent;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class MyGroupActivity extends BaseActivity {
    public static final String TAG = "GroupsActivity";
    private Toolbar toolbar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private MyGroupAdapter groupAdapter;
    /**
     * True only while no request is in flight. getData clears it, and onAfter sets it back, so the
     * scroll listener cannot start a second request over a running one.
     */
    private boolean isNotLoading = true;
    /**
     * Stays false until a response returns a non-empty list, and an empty or null list turns it
     * off again, so paging stops at the first empty page.
     */
    private boolean isLoadMoreEnabled = false;
    /**
     * Set by onOtherRet and onFail and cleared by onSuc; the scroll listener reads it to decide
     * whether to advance page or re-request the same one.
     */
    private boolean lastLoadFailed = false;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_group);
        setSlideBack();
        // Registration here is paired with the unregister in onDestroy, so the onEvent methods
        // receive bus posts only during the activity's lifetime.
        MyApplication.getBus().register(this);
        initParam();
        initView();
        // mLoadingView is inherited and may be null; the full-screen loading state is shown only
        // for this first request.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        getData();
    }


    @Override
    protected void setAppTheme() {
    }

    private void initParam() {
        toolbar = findViewById(R.id.tool_bar);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
    }

    private void initView() {
        setBaseBackToolbar(toolbar,"我的聊天室");
        // The adapter gets handler so it can post back; a message whose what is 1103 makes the
        // activity call getData on the current page.
        groupAdapter = new MyGroupAdapter(this, handler);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(groupAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isNotLoading = false;
                // Resetting to 1 makes onSuc replace the adapter data instead of appending to it.
                page = 1;
                getData();
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more needs the final row to be visible when scrolling stops. For example,
                // with 20 items, lastVisibleItem must be 19 so that 19 + 1 == 20, and no other
                // request may be running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == groupAdapter.getItemCount()
                        && isNotLoading && isLoadMoreEnabled) {
                    isNotLoading = false;
                    // The footer is switched to state 1103 before the request; the callbacks later
                    // move it to 1104, 1105 or 1106.
                    groupAdapter.setFootViewState(1103);
                    // Incremented before the request unless the last load failed, in which case
                    // the same page is requested again.
                    if (!lastLoadFailed) {
                        page++;
                    }
                    getData();
                }
            }

            private int dy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The position is refreshed on every scroll delta, so onScrollStateChanged sees
                // where the list stopped.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                this.dy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }


    /**
     * Every message stops the refresh spinner, whatever its what value; only 1103 also triggers a
     * fetch.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            swipeRefreshLayout.setRefreshing(false);
            if (msg.what == 1103) {
                getData();
            }
        }
    };
    /**
     * 1-based page number sent to the server, shared by refresh, scroll loading, the handler and
     * the avatar event.
     */
    private int page = 1;

    public void getData() {
        // Cleared here as well, so every caller, including the handler and the failure-view retry,
        // blocks scroll loading until onAfter runs.
        isNotLoading = false;
        ChatService chatService = RetrofitUtils.getInstance().creatBaseApi(ChatService.class);
        chatService.getMyGroupList(page).enqueue(new QfCallback<BaseEntity<MyGroupEntity.MyGroupList>>() {
            @Override
            public void onSuc(BaseEntity<MyGroupEntity.MyGroupList> baseEntity) {
                // Success clears the failure mark so the next scroll load advances the page.
                lastLoadFailed = false;
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // A ret other than 0 reaching onSuc only stops the spinner; the list, footer
                    // and load-more flag stay as they were.
                    if (baseEntity.getRet() == 0) {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        // An empty first page shows the empty-state message in mLoadingView and
                        // does not clear rows already in the adapter.
                        if (page == 1) {
                            if (baseEntity.getData().getList() != null && baseEntity.getData().getList().size() > 0) {
                                groupAdapter.setData(baseEntity.getData().getList());
                            } else {
                                if (mLoadingView != null) {
                                    mLoadingView.showEmpty("你尚未加入任何群聊\n可以自己创建群聊\n或者去聊天室列表找点感兴趣的");
                                }
                            }
                        } else {
                            groupAdapter.addData(baseEntity.getData().getList());
                        }
                        // The footer state and load-more flag come only from whether this
                        // response's list has items. For example, if page 3 returns 0 items, the
                        // footer is set to 1105 and scrolling no longer requests page 4.
                        if (baseEntity.getData() != null && baseEntity.getData().getList() != null && baseEntity.getData().getList().size() > 0) {
                            groupAdapter.setFootViewState(1104);
                            isLoadMoreEnabled = true;
                        } else {
                            groupAdapter.setFootViewState(1105);
                            isLoadMoreEnabled = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyGroupEntity.MyGroupList> baseEntity, int ret) {
                // Marking failure keeps page unchanged for the next scroll load, so the same page
                // is requested again.
                lastLoadFailed = true;
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // When a loading view exists, the failure is shown full-screen with a retry
                    // that calls getData on the current page; the 1106 footer is used only when
                    // there is no loading view.
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(ret);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData();
                            }
                        });
                    } else {
                        groupAdapter.setFootViewState(1106);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<MyGroupEntity.MyGroupList>> call, Throwable t, int errorType) {
                // Network-level failure follows the same path as a non-zero ret, but passes
                // errorType to showFailed.
                lastLoadFailed = true;
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(errorType);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData();
                            }
                        });
                    } else {
                        groupAdapter.setFootViewState(1106);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                // This is the only place isNotLoading returns to true, so scroll-triggered loading
                // depends on this callback running after each request.
                isNotLoading = true;
            }
        });
    }


    public void back(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    //头像审核
    public void onEvent(GroupAvatarEvent event) {
        // Only a successful event with a non-zero gid is handled. NewGroupActivity always posts
        // gid 0, so its creation events fall through to the else branch here.
        if (event.isSuccess() && event.getGid() != 0) {
            for (MyGroupEntity.MyGroupList.MyGroupData group : groupAdapter.getDatas()) {
                if (group.getGid() == event.getGid()) {
                    // Marks the matching group with status 3 locally for an immediate redraw, then
                    // reloads the list from page 1.
                    group.setStatus(3);
                    break;
                }
            }
            // The local redraw shows the status change at once, and the reload from page 1 then
            // replaces the rows with the server's data.
            groupAdapter.notifyDataSetChanged();
            page = 1;
            getData();
        } else {
            return;
        }
    }

    public void onEvent(GroupDestroyEvent event) {
        // Only the first row with a matching gid is removed. The loop breaks right after remove,
        // so the iterator is not advanced over the modified list.
        for (MyGroupEntity.MyGroupList.MyGroupData group : groupAdapter.getDatas()) {
            if (group.getGid() == event.getGid()) {
                groupAdapter.getDatas().remove(group);
                break;
            }
        }
        // The whole list is redrawn rather than notifying a single removed position.
        groupAdapter.notifyDataSetChanged();
    }
}
