/*
 * Shows a paged list of @-mention chat messages from the server, with pull-to-refresh, automatic
 * loading of the next page at the list bottom, and a clear-all action behind a confirm dialog.
 * last_id is the paging cursor: 0 means "first page, replace the list", and each non-empty page
 * moves it to the id of that page's last item. isShowLoadingView sends results to the full-screen
 * mLoadingView until the first page succeeds, and to the adapter's footer after that. isNotLoading
 * keeps the scroll listener from starting a second request while one is running. Messages with
 * code FootView_GET_DATA_AGAIN sent to handler, which the adapter also receives, fetch the next
 * page.
 */
package com.calbeza.forum.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.MessageAtAdapter;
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

public class MessageAtActivity extends BaseActivity {

    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    /**
     * Static, so every instance shares it; it is set from getLocalClassName() in init.
     */
    private static String TAG; //Log的TAG

    /**
     * Sent as text to getMessageList and parsed with Integer.parseInt for delMessageList, so it
     * must stay a numeric string.
     */
    private static final String TYPE_AT = "2";
    private List<ChatMessageEntity.ChatMessageData> datas;
    private MessageAtAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private Custom2btnDialog dialog;
    /**
     * Set to false after the first successful page. From then on, errors show in the list footer
     * and no longer replace the whole screen.
     */
    private boolean isShowLoadingView = true;
    /**
     * Holds the id of the last item loaded. It is sent with each request and reset to 0 on refresh
     * or after a successful clear.
     */
    private int last_id = 0;
    /**
     * Used both as the handler's message code and as a footer state passed to setFootViewState
     * before a scroll-triggered load.
     */
    public static final int FootView_GET_DATA_AGAIN = 1103;
    /**
     * Cleared at the start of getData and set again in onAfter. Only the scroll listener checks
     * it; refresh, handler and retry calls do not.
     */
    private boolean isNotLoading = true;

    //自动加载加载下一页
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FootView_GET_DATA_AGAIN:
                    getData();
                    break;
            }
        }
    };

    /**
     * Left empty on purpose, so the base class applies no theme to this screen.
     */
    protected void setAppTheme() {
        //不需要主题
    }

    @Override

    protected void init(Bundle savedInstanceState) {


        setContentView(R.layout.activity_message_at);
        // Has to follow setContentView so the views exist; initView uses the bound fields, so it
        // must come after this call.
        ButterKnife.bind(this);
        setSlideBack();
        TAG = getLocalClassName();
        // Created before initView because the adapter is built around this same list.
        datas = new ArrayList<>();
        initView();
        //清除标记为已读
        EMClient.getInstance().chatManager().getConversation("quadalio_at",
                EMConversation.EMConversationType.Chat, true).markAllMessagesAsRead();
        EaseUI.getInstance().getNotifier().reset();
        getData();
    }

    private void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        // Built before initListener, which attaches handlers to this dialog's OK and Cancel
        // buttons.
        dialog = new Custom2btnDialog(MessageAtActivity.this, R.style.DialogTheme);
        adapter = new MessageAtAdapter(this, datas, handler);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        initListener();

    }

    public void initListener() {
        tvClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only asks for confirmation; the delete request starts from the OK button's
                // handler.
                dialog.showInfo("确定清空所有消息？", "确定", "取消");
            }
        });
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // last_id stays 0 until a non-empty page has loaded. An empty list therefore shows
                // a toast and makes no server call.
                if (last_id != 0) {
                    delMessageList();
                } else {
                    Toast.makeText(MessageAtActivity.this, "列表为空", Toast.LENGTH_SHORT).show();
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
        rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With the cursor back at 0, the success branch of getData empties the adapter
                // before adding the fresh first page.
                resetLastId();
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when the last row is fully visible, scrolling has stopped and no request
                // is pending. For example, with 20 rows the last fully visible position must be
                // 19, since 19 + 1 == 20.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1 == adapter.getItemCount()
                        && newState == RecyclerView.SCROLL_STATE_IDLE
                        && isNotLoading) {
                    // Puts the footer in its loading state before the request starts.
                    adapter.setFootViewState(FootView_GET_DATA_AGAIN);
                    getData();
                }
            }
        });
    }


    private void getData() {
        // Blocks scroll-triggered loads until onAfter sets it back to true.
        isNotLoading = false;
        if (isShowLoadingView) {
            mLoadingView.showLoading();
        }
        // The cursor goes to the server as text. After a page whose last item has id 57, the next
        // request sends "57".
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).getMessageList(TYPE_AT, last_id + "")
                .enqueue(new QfCallback<BaseEntity<List<ChatMessageEntity.ChatMessageData>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<ChatMessageEntity.ChatMessageData>> entity) {
                        try {
                            mLoadingView.dismissLoadingView();
                            isShowLoadingView = false;
                            // A non-empty page makes the clear button visible and moves the cursor
                            // forward.
                            if (entity.getData().size() != 0) {
                                tvClean.setVisibility(View.VISIBLE);
                                // Cursor 0 means a first load or a refresh, so the old rows are
                                // dropped before the new page is added.
                                if (last_id == 0) {
                                    adapter.clean();
                                    adapter.addData(entity.getData());
                                    last_id = entity.getData().get(entity.getData().size() - 1).getId();
                                } else {
                                    adapter.addData(entity.getData());
                                    last_id = entity.getData().get(entity.getData().size() - 1).getId();
                                }
                                // More pages may follow, so the footer is set to its get-more
                                // state.
                                adapter.setFootViewState(MessageAtAdapter.FOOTVEIW_STATE_GET_MORE);
                            } else {
                                //如果获取数据的时候data为空，就显示"没有人@你"的字样
                                if (last_id == 0) {
                                    tvClean.setVisibility(View.GONE);
                                    mLoadingView.showEmpty("啊欧，没有好友提到你哦！");
                                } else {
                                    adapter.setFootViewState(MessageAtAdapter.FOOTVIEW_STATE_NO_DATA);
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions thrown while updating the UI are printed and not passed
                            // on to the callback caller.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<ChatMessageEntity.ChatMessageData>> entity, int ret) {
                        try {
                            // Before the first success, the full-screen failure view offers a
                            // retry that calls getData with the same last_id. After that, only the
                            // footer switches to its retry state.
                            if (isShowLoadingView) {
                                mLoadingView.showFailed(entity.getRet());
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData();
                                    }
                                });
                            } else {
                                adapter.setFootViewState(MessageAtAdapter.FOOTVIEW_STATE_RE_GET_DATA);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<ChatMessageEntity.ChatMessageData>>> call, Throwable t, int errType) {
                        try {
                            if (isShowLoadingView) {
                                // Same split as onOtherRet, but the failure view is given the
                                // error type instead of a server return code.
                                mLoadingView.showFailed(errType);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData();
                                    }
                                });
                            } else {
                                adapter.setFootViewState(MessageAtAdapter.FOOTVIEW_STATE_RE_GET_DATA);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Lets scrolling trigger loads again and stops the pull-to-refresh spinner
                        // if one is showing.
                        isNotLoading = true;
                        if (swiperefreshlayout.isRefreshing()) {
                            swiperefreshlayout.setRefreshing(false);
                        }
                    }
                });
    }

    //重置last_id，从第一页重新请求
    private void resetLastId() {
        // The next getData call then replaces the list instead of adding to it.
        last_id = 0;
    }

    private void handleResponse(ChatMessageEntity messageEntity) {


        if (messageEntity.getRet() == 0) {
            if (isShowLoadingView) {
                mLoadingView.dismissLoadingView();
                isShowLoadingView = false;
            }
            if (messageEntity.getData().size() != 0) {
                tvClean.setVisibility(View.VISIBLE);
                if (last_id == 0) {
                    adapter.clean();
                    adapter.addData(messageEntity.getData());
                    last_id = messageEntity.getData().get(messageEntity.getData().size() - 1).getId();
                } else {
                    adapter.addData(messageEntity.getData());
                    last_id = messageEntity.getData().get(messageEntity.getData().size() - 1).getId();
                }
                adapter.setFootViewState(MessageAtAdapter.FOOTVEIW_STATE_GET_MORE);

            } else {
                //如果获取数据的时候data为空，就显示"没有人@你"的字样
                if (last_id == 0) {
                    tvClean.setVisibility(View.GONE);
                    mLoadingView.showEmpty("啊欧，没有好友提到你哦！");
                } else {
                    adapter.setFootViewState(MessageAtAdapter.FOOTVIEW_STATE_NO_DATA);
                }
            }
        } else {//如果返回非0证明此时数据出错了，数据为[]可能因为是没有好友@你，所以也不提示

            if (isShowLoadingView) {
                mLoadingView.showFailed(messageEntity.getRet());
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            } else {
                adapter.setFootViewState(MessageAtAdapter.FOOTVIEW_STATE_RE_GET_DATA);
            }
        }
    }

    //全部删除
    private void delMessageList() {
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class)
                .delMessageList(Integer.parseInt(TYPE_AT))
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        try {
                            // Only a return code of 0 clears the screen: it shows the empty view,
                            // hides the clear button, resets the cursor and empties the adapter.
                            // Other codes reaching onSuc change nothing.
                            if (entity.getRet() == 0) {
                                Toast.makeText(MessageAtActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                mLoadingView.showEmpty("啊欧，没有好友提到你哦！");
                                tvClean.setVisibility(View.GONE);
                                resetLastId();
                                adapter.clean();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int ret) {
                        // A non-zero return code or a network failure leaves the list as it is and
                        // only shows a toast.
                        Toast.makeText(MessageAtActivity.this, "删除失败,服务器未响应", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errType) {
                        Toast.makeText(MessageAtActivity.this, "删除失败,服务器未响应", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {

                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued next-page message so the handler does not call getData after the
        // activity is gone.
        handler.removeMessages(FootView_GET_DATA_AGAIN);
        datas = null;
        linearLayoutManager = null;
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly, without the base class's back handling.
        finish();
    }
}
