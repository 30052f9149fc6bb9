/*
 * Shows a paged list of comment notices fetched from the chat service, with pull-to-refresh,
 * loading more when the list is scrolled to its end, and a confirmed clear-all. getData is the
 * single fetch path. It sends last_id, and its callback either replaces the adapter's rows (when
 * last_id is 0) or appends them, then stores the last row's id as the next cursor. The scroll
 * listener, the swipe refresh, the failed-view retry and handler messages all call it. The flags
 * isNotLoading and isShowLoadingView, shared with the callbacks, decide whether a scroll starts a
 * fetch and where errors are shown.
 */
package com.calbeza.forum.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.NewMessageCommentAdapter;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.easemob.EaseUI;
import com.calbeza.forum.entity.chat.ChatCommentMessageEntity;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MessageCommentNoticeActivity extends BaseActivity {
    /**
     * These two codes are set on the adapter as footer states and are also the Message.what values
     * that handler answers by calling getData.
     */
    public final static int FOOTVIEW_GET_DATA_AGAIN = 1103;
    public final static int FOOTVIEW_GET_MORE = 1104;
    /**
     * Type of list to clear; delMessageList parses it to the int 1 for the request.
     */
    private static final String TYPE_COMMENT = "1";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    LinearLayout rl_finish;
    @BindView(R.id.rl_clean)
    RelativeLayout rl_clean;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    private NewMessageCommentAdapter adapter;
    private List<ChatCommentMessageEntity.ChatCommentMessageData> datas;
    /**
     * True until the first successful fetch. While it is true, fetches show the full-screen
     * loading view and errors go to the failed view; after that, errors only change the adapter
     * footer.
     */
    private boolean isShowLoadingView = true;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Paging cursor: 0 asks for the first page, otherwise it holds the id of the last row received
     * so the next request continues after it.
     */
    private int last_id = 0;
    /**
     * Cleared when getData starts and set again in onAfter; only the scroll listener checks it, so
     * only scroll-triggered loads are kept from overlapping a running request.
     */
    private boolean isNotLoading = true;
    /**
     * True when this activity is the root of its task; onBackPressed then calls finishAndGoToMain
     * instead of finish.
     */
    private boolean isGoToMain=false;
    private Custom2btnDialog dialog;

    @Override
    protected void setAppTheme() {
        //不设置使用默认的
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because the binding looks the views up
        // in the window's decor view.
        setContentView(R.layout.activity_message_comment);
        if (isTaskRoot()) {
            isGoToMain = true;
        } else {
            isGoToMain = false;
        }
        ButterKnife.bind(this);
        setSlideBack();
        datas = new ArrayList<>();
        initView();
        // Marks every message in the chat conversation with id "comment" as read, creating the
        // conversation if it does not exist (third argument true), then resets the EaseUI
        // notifier.
        EMClient.getInstance().chatManager().getConversation("comment", EMConversation.EMConversationType.Chat, true).markAllMessagesAsRead();
        EaseUI.getInstance().getNotifier().reset();
        getData();
    }

    private void initView() {
        toolbar.setContentInsetsAbsolute(0,0);
        // Hidden until a fetch returns rows; INVISIBLE rather than GONE keeps its space in the
        // toolbar layout.
        rl_clean.setVisibility(View.INVISIBLE);
        dialog = new Custom2btnDialog(this, R.style.DialogTheme);
        // The adapter shares the datas list and is handed handler; any message handler receives
        // with either footer code calls getData.
        adapter = new NewMessageCommentAdapter(this, datas, handler);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // The layout manager is kept in a field because the scroll listener asks it for the last
        // completely visible position.
        recyclerView.setLayoutManager(linearLayoutManager);
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        initListener();
    }

    public void initListener() {
        rl_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.showInfo("确定清空？", "确定", "取消");
            }
        });
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is only requested when the adapter holds rows; with none, a list-empty
                // toast is shown instead. The dialog closes either way.
                if (adapter.getDatas().size() > 0) {
                    delMessageList();
                } else {
                    Toast.makeText(MessageCommentNoticeActivity.this, "列表为空", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page: with last_id at 0, the success callback
                // clears the adapter before adding rows, so rows are replaced rather than
                // appended.
                reSetLastId();
                getData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // Loads the next page once scrolling stops with the last item fully visible.
                    // For example, with 21 items and last completely visible position 20, 20 + 1
                    // equals getItemCount().
                    if ((linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1) == adapter.getItemCount() && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (isNotLoading) {
                            adapter.setFootViewState(FOOTVIEW_GET_DATA_AGAIN);
                            getData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }





    private void getData() {
        // Cleared first so that the scroll listener cannot start a second request before onAfter
        // sets it again.
        isNotLoading = false;
        if (isShowLoadingView) {
            mLoadingView.showLoading();
        }
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).getMessageCommentList(last_id).enqueue(new QfCallback<BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>>>() {
            @Override
            public void onSuc(BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>> entity) {
                try {
                    if (isShowLoadingView) {
                        mLoadingView.dismissLoadingView();
                        isShowLoadingView = false;
                    }

                    // An empty page means there is nothing more to load: the footer shows no-data,
                    // and if it was the first page the whole screen shows the empty view.
                    if (entity.getData().size()!=0){
                        rl_clean.setVisibility(View.VISIBLE);
                        if (last_id == 0) { //刷新的新数据
                            mLoadingView.dismissLoadingView();
                            adapter.clean();
                            adapter.addData(entity.getData());
                            // The cursor becomes the id of this page's last row; for example, rows
                            // with ids 90, 87 and 85 leave last_id at 85 for the next call.
                            last_id = entity.getData().get(entity.getData().size() - 1).getId();
                        } else {
                            adapter.addData(entity.getData());
                            last_id = entity.getData().get(entity.getData().size() - 1).getId();
                        }
                        adapter.setFootViewState(FOOTVIEW_GET_MORE);
                    }else {
                        adapter.setFootViewState(NewMessageCommentAdapter.FOOTVIEW_STATE_NO_DATA);
                        if (last_id == 0){
                            mLoadingView.showEmpty("");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>> entity, int errorCode) {
                try {
                    if (isShowLoadingView) {
                        // Before any success, an error replaces the screen with the failed view,
                        // and clicking it retries getData; later errors only change the footer
                        // state.
                        mLoadingView.showFailed(entity.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    } else {
                        adapter.setFootViewState(1106);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Call<BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>>> call, Throwable t, int errorCode) {
                try {
                    if (isShowLoadingView) {
                        mLoadingView.showFailed(errorCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    } else {
                        adapter.setFootViewState(1106);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {
                    // Re-enables scroll-triggered loading and stops the spinner that a swipe
                    // refresh started.
                    isNotLoading = true;
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 启用刷新的时候使用,归零
     */
    private void reSetLastId() {
        last_id = 0;
    }

    /**
     * Created on the thread running init, so handleMessage runs on the UI thread; message codes
     * other than the two footer codes are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FOOTVIEW_GET_DATA_AGAIN:
                case FOOTVIEW_GET_MORE:
                    getData();
                    break;
            }
        }
    };


    private void delMessageList() {
        // Asks the server to delete the comment list (type 1). Only success changes local state:
        // it shows the empty view, resets last_id to 0 and clears the adapter. Both failure paths
        // just show a toast and leave the list as it was.
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).delMessageList(Integer.parseInt(TYPE_COMMENT)).enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        try {
                            Toast.makeText(MessageCommentNoticeActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            mLoadingView.showEmpty("");
                            last_id = 0;
                            adapter.clean();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int errorCode) {
                        Toast.makeText(MessageCommentNoticeActivity.this, "删除失败,服务器未响应", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorCode) {
                        Toast.makeText(MessageCommentNoticeActivity.this, "删除失败,服务器未响应", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending FOOTVIEW_GET_DATA_AGAIN messages so that handler does not call getData
        // after the activity is destroyed.
        handler.removeMessages(FOOTVIEW_GET_DATA_AGAIN);
        datas = null;
        adapter = null;
        linearLayoutManager = null;
    }

    @Override
    public void onBackPressed() {
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }
}
