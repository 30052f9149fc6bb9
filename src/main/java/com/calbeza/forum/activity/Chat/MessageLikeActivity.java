/*
 * Shows the list of "like" messages and lets the user page through it, refresh it or clear it. On
 * start it marks the local "like" conversation as read and requests the first page from
 * ChatService. Later pages are requested by sending the id of the last item received (last_id) as
 * a cursor. getData is the one loading path: swipe-refresh first resets last_id to 0, while
 * scrolling to the end and handler messages call it directly. All request paths share
 * isNotLoading, which blocks overlapping scroll loads, and isShowLoadingView, which decides
 * whether results and errors go to the full-screen loading view or to the adapter's footer.
 */
package com.calbeza.forum.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.MessageLikeAdapter;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.easemob.EaseUI;
import com.calbeza.forum.entity.chat.ChatMessageEntity;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 消息->点赞列表
 *
 */
public class MessageLikeActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_clean)
    RelativeLayout rl_clean;
    private MessageLikeAdapter adapter;
    private List<ChatMessageEntity.ChatMessageData> datas;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    /**
     * These codes are passed to the adapter as footer states and are also handled as Handler
     * message codes, where either one triggers getData.
     */
    public static final int FOOTVIEW_GET_DATA_AGAIN = 1103;
    public static final int FOOTVIEW_GET_MORE = 1104;
    private Custom2btnDialog dialog;
    /**
     * Starts true so the first request shows the full-screen loading view. It turns false after a
     * successful load, so later loads report through the footer instead. It turns true again when
     * the first page comes back empty.
     */
    private boolean isShowLoadingView = true;
    /**
     * Paging cursor. A value of 0 means "load the first page and replace the list"; any other
     * value means "append after this id". It is also used as the "list is non-empty" test before
     * clearing.
     */
    private int last_id = 0;
    /**
     * Message type sent to the server. It is sent as a string when listing and parsed to the int 0
     * when deleting.
     */
    private static final String TYPE_LIKE = "0";
    /**
     * Set false when a request starts and true again in onAfter. The scroll listener checks it so
     * that reaching the bottom does not start a second request while one is in flight.
     */
    private boolean isNotLoading = true;
    private static String TAG;

    /**
     * True when this activity was the root of its task. In that case leaving it must open the main
     * screen rather than close the app's last screen.
     */
    private boolean isGoToMain = false;

    /**
     * The adapter receives this handler in initView. Any message posted here with either footer
     * code loads the next page using the current last_id.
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

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_like);

        isGoToMain = isTaskRoot();

        ButterKnife.bind(this);
        setSlideBack();

        TAG = getLocalClassName();
        datas = new ArrayList<>();
        initView();
        // The third argument asks the client to create the "like" conversation if it does not
        // exist, so markAllMessagesAsRead has a conversation to act on.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("like", EMConversation.EMConversationType.Chat, true);
        conversation.markAllMessagesAsRead();

        //标记已读
        EaseUI.getInstance().getNotifier().reset();
        // last_id is still 0 here, so this request takes the first-page branch in onSuc.
        getData();
    }

    private void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        // The clear button stays hidden until a non-empty page arrives in onSuc.
        rl_clean.setVisibility(View.INVISIBLE);
        dialog = new Custom2btnDialog(MessageLikeActivity.this, R.style.DialogTheme);
        // The adapter is built on the same datas list and holds the handler for its footer
        // callbacks.
        adapter = new MessageLikeAdapter(this, datas, handler);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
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
                // Deleting is only sent once at least one non-empty page has set last_id.
                // Otherwise the user gets an "empty list" toast, and the dialog is closed in both
                // cases.
                if (last_id != 0) {
                    delMessageList();
                } else {
                    Toast.makeText(MessageLikeActivity.this, "列表为空", Toast.LENGTH_SHORT).show();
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
                // Resetting the cursor first makes the next onSuc clear the adapter and replace
                // the list instead of appending to it.
                resetLastId();
                getData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                try {
                    // lastVisibleItem is the last visible adapter position. For example, with 21
                    // items the load fires when position 20 is visible and scrolling stops,
                    // because 20 + 1 == 21.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                        if (MessageLikeActivity.this.isNotLoading) {
                            adapter.setFootViewState(FOOTVIEW_GET_DATA_AGAIN);
                            getData();

                        }
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                }catch (Exception e){
                    e.printStackTrace();
                    // Any exception while handling the scroll closes the screen.
                    finish();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This is updated on every scroll so that onScrollStateChanged can compare it with
                // the item count once scrolling stops.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 获取某条消息类型的消息列表
     */
    private void getData() {
        // This is cleared before the request is queued, so a scroll-to-end during the request is
        // ignored until onAfter runs.
        isNotLoading = false;
        if (isShowLoadingView) {
            mLoadingView.showLoading();
        }
        // last_id is sent as a decimal string, so "0" asks for the first page.
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).getMessageList(TYPE_LIKE, "" + last_id).enqueue(new QfCallback<BaseEntity<List<ChatMessageEntity.ChatMessageData>>>() {
            @Override
            public void onSuc(BaseEntity<List<ChatMessageEntity.ChatMessageData>> entity) {
                try {
                    if (isShowLoadingView) {
                        mLoadingView.dismissLoadingView();
                        isShowLoadingView = false;
                    }
                    // An empty result only shows the "no content" view on the first page. It also
                    // turns isShowLoadingView back on, so the next load uses the full-screen view
                    // again.
                    if (entity.getData().isEmpty() && last_id == 0) {
                        mLoadingView.showEmpty("暂无内容", true);
                        isShowLoadingView = true;
                    }
                    if (entity.getData().size() != 0) {
                        rl_clean.setVisibility(View.VISIBLE);
                        if (last_id == 0) {
                            adapter.clean();
                            adapter.addData(entity.getData());
                            // The cursor becomes the id of the last item in the batch. For
                            // example, a batch with ids 50 down to 31 sets last_id to 31, and the
                            // next request sends "31".
                            last_id = entity.getData().get(entity.getData().size() - 1).getId();
                        } else {
                            adapter.addData(entity.getData());
                            last_id = entity.getData().get(entity.getData().size() - 1).getId();
                        }
                        adapter.setFootViewState(FOOTVIEW_GET_MORE);
                    } else {
                        // An empty later page means the end of the list has been reached, and the
                        // footer shows that state.
                        adapter.setFootViewState(MessageLikeAdapter.FOOTVIEW_STATE_NO_DATA);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<ChatMessageEntity.ChatMessageData>> entity, int ret) {
                try {
                    if (isShowLoadingView) {
                        // Before any page has been shown, a server error replaces the whole screen
                        // with a failure view whose click retries the same request. After that,
                        // only the footer changes.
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
            public void onFail(Call<BaseEntity<List<ChatMessageEntity.ChatMessageData>>> call, Throwable t, int ret) {
                try {
                    if (isShowLoadingView) {
                        mLoadingView.showFailed(ret);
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
            public void onAfter() {
                try {
                    // This re-enables scroll loading and stops the swipe-refresh spinner after the
                    // request finishes.
                    isNotLoading = true;
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 重置last_id
     */
    private void resetLastId() {
        last_id = 0;
    }

    /**
     * 请求前处理
     */
    private void handleBefore() {
        // This does the same steps as the start of getData: it blocks scroll loads and shows the
        // loading view when it is still in use.
        try {
            isNotLoading = false;
            if (isShowLoadingView) {
                mLoadingView.showLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求响应处理
     */
    private void handleResponse(ChatMessageEntity entity) {
        try {
            // A non-zero ret is treated as failure. Otherwise the data is handled exactly as in
            // getData's onSuc, including the first-page replace and the cursor update.
            if (entity.getRet() != 0) {
                if (isShowLoadingView) {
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
            } else {
                if (isShowLoadingView) {
                    mLoadingView.dismissLoadingView();
                    isShowLoadingView = false;
                }
                if (entity.getData().isEmpty() && last_id == 0) {
                    mLoadingView.showEmpty("暂无内容", true);
                    isShowLoadingView = true;
                }
                if (entity.getData().size() != 0) {
                    rl_clean.setVisibility(View.VISIBLE);
                    if (last_id == 0) {
                        adapter.clean();
                        adapter.addData(entity.getData());
                        last_id = entity.getData().get(entity.getData().size() - 1).getId();
                    } else {
                        adapter.addData(entity.getData());
                        last_id = entity.getData().get(entity.getData().size() - 1).getId();
                    }
                    adapter.setFootViewState(FOOTVIEW_GET_MORE);
                } else {
                    adapter.setFootViewState(MessageLikeAdapter.FOOTVIEW_STATE_NO_DATA);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求失败处理
     */
    private void handleError(int ret) {
        // Failures go to the full-screen view with a retry on click while isShowLoadingView is
        // set, and to the footer otherwise.
        try {
            if (isShowLoadingView) {
                mLoadingView.showFailed(ret);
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

    /**
     * 请求完成处理
     */
    private void handleAfter() {
        try {
            isNotLoading = true;
            if (swiperefreshlayout.isRefreshing()) {
                swiperefreshlayout.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除消息列表
     */
    private void delMessageList() {
        // This deletes the server-side list for the same message type that getData lists.
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).delMessageList(Integer.parseInt(TYPE_LIKE)).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                try {
                    Toast.makeText(MessageLikeActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    // After a successful delete the empty view is shown, the cursor is reset to 0
                    // and the adapter is emptied. A later refresh therefore starts from the first
                    // page, and pressing clear again only shows the "empty list" toast.
                    mLoadingView.showEmpty("");
                    last_id = 0;
                    adapter.clean();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {
                Toast.makeText(MessageLikeActivity.this, "删除失败,服务器未响应", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int ret) {
                Toast.makeText(MessageLikeActivity.this, "删除失败,服务器未响应", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending reload messages are dropped so the handler does not call getData after the
        // activity is destroyed.
        handler.removeMessages(FOOTVIEW_GET_DATA_AGAIN);
        datas = null;
        adapter = null;
        linearLayoutManager = null;
    }

    @Override
    public void onBackPressed() {
        // isGoToMain was captured in init via isTaskRoot. This choice covers both the toolbar back
        // button and the system back key.
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    };

    @Override
    protected void setAppTheme() {

    }
}
