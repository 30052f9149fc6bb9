/*
 * Shows the user's chat friend list from ChatService, paged by a cursor, with pull-to-refresh,
 * load-more on scroll and a confirmed "clear all". The getData method serves every load path:
 * first load, refresh, scroll paging, retry taps and handler messages. The shared field last_id is
 * the paging cursor, and isNotLoading keeps the scroll listener from starting overlapping loads.
 * On a first-page load the list contents are replaced; on later pages they are appended. Closing
 * returns to the main screen when this activity is the root of its task.
 */
package com.calbeza.forum.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.ChatFriendAdapter;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.chat.ChatFriendEntity;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ChatFriendActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Backing list handed to the adapter as the same instance, so edits here followed by
     * notifyDataSetChanged are what the RecyclerView displays.
     */
    private List<ChatFriendEntity.ChatFriendData> datas;
    /**
     * Passed to the adapter; a message whose what is FOOTVIEW_STATE_SHOW_PRO makes it call
     * getData.
     */
    private Myhandler handler = new Myhandler(this);
    private RecyclerView recyclerView;
    private ChatFriendAdapter adapter;
    private Toolbar tool_bar;
    private ImageView iv_finish;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Paging cursor sent to getChatFriendList. A value of 0 asks for the first page and makes a
     * non-empty response replace the list. After each page it holds the id of the last item
     * received.
     */
    private int last_id = 0;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set to false while a page load started by the scroll listener is in flight, so the scroll
     * check does not start a second load.
     */
    private boolean isNotLoading = true;
    private TextView tv_clear;
    private Custom2btnDialog dialog;
    /**
     * Captured once in init; decides whether closing calls finishAndGoToMain or plain finish.
     */
    private boolean isGoToMain = false;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_friend);
        if (isTaskRoot()) {
            //当前页面是任务栈的根，返回时进入主界面
            isGoToMain = true;
        } else {
            //否则正常返回
            isGoToMain = false;
        }
        iv_finish = (ImageView) findViewById(R.id.iv_finish);
        tool_bar = (Toolbar) findViewById(R.id.tool_bar);
        tv_clear = (TextView) findViewById(R.id.tv_clear);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        tool_bar.setContentInsetsAbsolute(0, 0);
        setSlideBack();
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Must exist before the adapter is built. The cast holds because it is created as an
        // ArrayList.
        datas = new ArrayList<>();
        adapter = new ChatFriendAdapter(this, (ArrayList<ChatFriendEntity.ChatFriendData>) datas, handler);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Listeners are attached before the first request so refresh and scroll are live as soon
        // as data arrives.
        initListener();
        getData();
        // The full-screen loading view stays up until a response dismisses it or replaces it with
        // a failure view.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }

    }

    private void initListener() {
        iv_finish.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor makes the next successful response clear and replace the
                // list instead of appending to it.
                last_id = 0;
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling has stopped, the last adapter position
                // is visible and no scroll-triggered load is pending. For example, with 21 items
                // the last visible index must be 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && isNotLoading) {
                    adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO);
                    isNotLoading = false;
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Cached on every scroll so the idle-state check above can compare it once
                // scrolling settles.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void getData() {
        // Always requests with the current last_id, so whether this is a first load or a next page
        // depends only on the cursor's value at call time.
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).getChatFriendList(last_id).enqueue(new QfCallback<BaseEntity<List<ChatFriendEntity.ChatFriendData>>>() {
            @Override
            public void onSuc(BaseEntity<List<ChatFriendEntity.ChatFriendData>> baseEntity) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }
                    // A null or empty page marks the footer as having no more data and leaves the
                    // list and cursor unchanged.
                    if (baseEntity.getData() == null || baseEntity.getData().size() <= 0) {
                        adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA);
                        // The full-screen empty view is shown only when the adapter reports a
                        // single item of view type 1203.
                        if (adapter.getItemCount() == 1 && adapter.getItemViewType(0) == 1203) {
                            mLoadingView.showEmpty(R.mipmap.icon_empty, "加照片，填资料，寻找有缘人哦～", true);
                        }
                    } else {
                        // Only a cursor of 0 discards existing rows; every later page is appended.
                        if (last_id == 0) {
                            datas.clear();
                        }
                        tv_clear.setVisibility(View.VISIBLE);
                        datas.addAll(baseEntity.getData());
                        adapter.notifyDataSetChanged();
                        adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE);
                        // Advances the cursor to the last item's id. For example, a page ending
                        // with id 57 makes the next request getChatFriendList(57).
                        last_id = baseEntity.getData().get(baseEntity.getData().size() - 1).getId();
                    }
                } catch (Exception e) {
                    // Any exception while applying the page is printed and swallowed, so rows
                    // already added stay and the cursor may not advance.
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<ChatFriendEntity.ChatFriendData>> baseEntity, int ret) {
                // With a loading view, a failure becomes a full-screen error whose tap retries
                // with the same cursor; otherwise the footer switches to its retry state.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(ret);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                } else {
                    adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<ChatFriendEntity.ChatFriendData>>> call, Throwable t, int code) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                } else {
                    adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA);
                }
            }

            @Override
            public void onAfter() {
                // Runs after every outcome. It reopens scroll-triggered loading and stops the
                // pull-to-refresh spinner if it is showing.
                isNotLoading = true;
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });
    }

    @Override
    protected void setAppTheme() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                if (isGoToMain) {
                    //跳转到主界面，并退出
                    finishAndGoToMain();
                } else {
                    finish();
                }
                break;
            case R.id.tv_clear:
                // The dialog is created once and reused, and its button listeners are reattached
                // on each tap of the clear button.
                if (dialog == null) {
                    dialog = new Custom2btnDialog(this);
                }
                dialog.showInfo("确定清空？", "确定", "取消");
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteMessage();
                        dialog.dismiss();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    private void deleteMessage() {
        //清除消息
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).deleteChatFriendList(0).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> baseEntity) {
                try {
                    Toast.makeText(ChatFriendActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    mLoadingView.showEmpty(R.mipmap.icon_empty, "加照片，填资料，寻找有缘人哦～", true);
                    // Resetting the cursor means a tap on the empty view reloads from the first
                    // page.
                    last_id = 0;
                    tv_clear.setVisibility(View.GONE);
                    mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> baseEntity, int ret) {
                // On failure the error view's retry repeats the whole deleteMessage, which also
                // clears the local list again.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(ret);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteMessage();
                        }
                    });
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteMessage();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {

            }
        });
        // Runs as soon as the request is enqueued, so the rows disappear before the server
        // answers, whatever its outcome.
        datas.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the adapter so the RecyclerView no longer holds it after the activity is gone.
        recyclerView.setAdapter(null);
    }

    /**
     * Non-static inner class, so it calls getData on the enclosing activity directly. The weak
     * reference is only checked for null.
     */
    public class Myhandler extends Handler {

        private WeakReference<ChatFriendActivity> weakReference;

        Myhandler(ChatFriendActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only FOOTVIEW_STATE_SHOW_PRO is handled; other message codes are ignored. Unlike the
            // scroll path, this path does not clear isNotLoading before loading.
            switch (msg.what) {
                case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO:
                    if (weakReference != null) {
                        //上拉加载更多
                        getData();
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the close icon: a task-root activity hands off to the main screen, and otherwise
        // it just finishes.
        if (isGoToMain) {
            //跳转到主界面，并退出
            finishAndGoToMain();
        } else {
            finish();
        }
    }
}
