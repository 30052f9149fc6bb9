/*
 * Shows recommended users in a two-column grid, fetched page by page from MeetService, with
 * pull-to-refresh, load-more at the bottom and refresh after scrolling to top. Every load goes
 * through getData, which reads the shared page and isPullToRefresh fields and tags each request
 * with a sequence number so that only the newest request's callbacks change the UI. The handler
 * passed to the adapter routes its messages back here, either to open the greeting list for a uid
 * or to retry the footer load. A PaiGreetEvent from the app bus whose tag matches this class sends
 * the chosen greeting. The bus is registered in init and unregistered in onDestroy.
 */
package com.calbeza.forum.fragment.pai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.apiservice.MeetService;
import com.calbeza.forum.base.BaseLazyFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.easemob.utils.EaseCommonUtils;
import com.calbeza.forum.entity.pai.PaiChatEntity;
import com.calbeza.forum.entity.pai.PaiFriendRecommendEntity;
import com.calbeza.forum.entity.pai.PaiHiEntity;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.pai.PaiGreetEvent;
import com.calbeza.forum.fragment.pai.adapter.PaiFriendGoddessAdapter;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.qfim.QfMessageSender;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.calbeza.forum.wedgit.dialog.PaiGreetDialog;
import com.quadalio.qfim.core.ImCore;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PaiFriendManFragment extends BaseLazyFragment {
    private static final String TAG = "PaiFriendManFragment";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private PaiFriendGoddessAdapter adapter;
    /**
     * Handed to the adapter when the list is first built. Later pages are appended to this same
     * list and refreshes clear it, so that notifyDataSetChanged shows the current rows.
     */
    private List<PaiFriendRecommendEntity.PaiFriendRecommendData> entities;
    /**
     * Set by refresh, login and scroll-to-top. The next non-empty page clears the list before
     * appending and then resets this flag. An empty response leaves the flag set, so the clear
     * waits for the next page that has rows.
     */
    private boolean isPullToRefresh;
    private GridLayoutManager mGridLayoutManager;
    private MyHandler handler = new MyHandler(this);

    private PaiGreetDialog dialog;
    private Custom2btnDialog btnDialog;

    /**
     * Next page to request. It starts at 1, goes up only after a non-empty page arrives, and goes
     * back to 1 on pull-to-refresh, login, or when the page's list is first built.
     */
    private int page = 1;
    /**
     * False while a getData request is in flight. The scroll listener starts a load-more only when
     * this is true, so one idle bottom scroll fires at most one request.
     */
    private boolean isNotLoading = true;
    /**
     * Each getData call takes the next number, and its callbacks compare against this field. For
     * example, if a load-more holds 3 and a refresh then takes 4, every callback of request 3
     * returns early. That includes its onAfter, so only request 4 sets isNotLoading back to true.
     */
    private int mRequestSeq = 0;
    private int last_updated_at = 0;

    private ProgressDialog progressDialog;
    /**
     * Set when the greeting progress dialog is shown. onSuc compares against it to decide whether
     * to delay the dismissal.
     */
    private long lastGetHiDataTime;

    @Override
    protected void init() {
        MyApplication.getBus().register(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_pai_friend_goddess;
    }

    @Override
    public void onFirstUserVisible() {
        // The full-page loading view covers only the first load. The first success dismisses it
        // and nulls the field, and every later failure goes to the footer instead.
        if (mLoadingView != null) mLoadingView.showLoading(false);
        entities = new ArrayList<>();
        page = 1;
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        adapter = new PaiFriendGoddessAdapter(mContext, entities, handler);
        mGridLayoutManager = new GridLayoutManager(mContext, 2);
        // Items of view type 3 take both columns and all other items take one, so that row sits
        // alone across the grid.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 3 spans both columns
                switch (adapter.getItemViewType(position)) {
                    case 3:
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(mGridLayoutManager);
        recyclerView.setAdapter(adapter);
        initListener();
        // First fetch, with page at 1.
        getData();
    }

    private void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isPullToRefresh = true;
                page = 1;
                // A refresh restarts at page 1. isPullToRefresh makes the next non-empty response
                // replace the list instead of appending to it.
                last_updated_at = 0;
                getData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // lastVisibleItem is cached by onScrolled. For example, with getItemCount() 21 the
                // load starts once position 20 is visible and scrolling stops, but only if no
                // request is still running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && isNotLoading) {
                    adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO);
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Cached on every scroll event because onScrollStateChanged receives no position.
                lastVisibleItem = mGridLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    private void getData() {
        // Only the newest request's callbacks are applied, so a refresh supersedes a pending
        // load-more.
        final int requestSeq = ++mRequestSeq;
        isNotLoading = false;
        // Only the page argument changes between calls. Its value is read when the call is built,
        // so a later change to page does not affect a request that is already in flight.
        Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> call = RetrofitUtils.getInstance().creatBaseApi(MeetService.class).getPaiFriendList(page, 1, 0);
        call.enqueue(new QfCallback<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>>() {

            @Override
            public void onSuc(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> entity) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView = null;
                }

                // A null or empty page leaves the list and page unchanged and sets the footer to
                // no-data. A further scroll to the bottom therefore asks for the same page again.
                if (entity.getData() != null && entity.getData().size() > 0) {
                    if (entities == null) {
                        entities = new ArrayList<>();
                    } else if (isPullToRefresh) {
                        entities.clear();
                        isPullToRefresh = false;
                    }
                    entities.addAll(entity.getData());

                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE);
                    }

                    // The cursor is taken from the last row, and page moves forward only after the
                    // rows are appended. For example, a successful page 1 moves page to 2.
                    last_updated_at = entity.getData().get(entity.getData().size() - 1).getUpdated_at();
                    page++;
                } else if (adapter != null) {
                    adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> errCodeEntity, int ret) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Before the first success, errors appear on the full-page view, and tapping retry
                // calls getData with the unchanged page. After that, the footer shows its retry
                // state.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errCodeEntity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                } else adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA);
            }

            @Override
            public void onAfter() {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                // Re-enables load-more only for the newest request, so a superseded call cannot
                // release the guard while a newer one is still running.
                isNotLoading = true;
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> call, Throwable t, int errorCode) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errorCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                } else adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA);
            }
        });
    }

    /**
     * 打招呼列表
     */
    private void getHiData(int uid) {
        // Created on first use and reused for later greeting-list requests.
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在加载中...");
        }
        lastGetHiDataTime = System.currentTimeMillis();
        if (progressDialog != null) progressDialog.show();

        Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call = RetrofitUtils.getInstance().creatBaseApi(MeetService.class).getPaiHiList(uid);
        call.enqueue(new QfCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {

            @Override
            public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> errCodeEntity, int ret) {
                // These two return codes are only logged, and any other code is ignored. In all
                // these cases onAfter still hides the progress dialog.
                switch (ret) {
                    case 1560:
                        Log.e(TAG, "判断总次数，当天总次数超过限定");
                        break;
                    case 1561:
                        Log.e(TAG, "判断对某个用户总次数，当天总次数超过限定");
                        break;
                }
            }

            @Override
            public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> response) {
                if (response.getData() != null && response.getData().size() > 0) {
                    // The dialog is created once with TAG, so the PaiGreetEvent it produces
                    // matches the check in onEvent.
                    if (dialog == null) {
                        dialog = new PaiGreetDialog(mContext, TAG);
                    }
                    //判断如果是当时很快完成progressBar运行的话，则延迟200毫秒，再把progressDialog给取消化
                    if (System.currentTimeMillis() - lastGetHiDataTime < 1000) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                                dialog.showAllData(uid, response.getData());
                            }
                        }, 200);
                    } else {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        dialog.showAllData(uid, response.getData());
                    }
                } else {
                    Toast.makeText(mContext, "获取失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable t, int errorCode) {

            }

            @Override
            public void onAfter() {
                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
            }
        });
    }

    /**
     * 打招呼
     */
    private void sayHi(int uid, int notifyTextId) {
        Call<BaseEntity<PaiChatEntity.PaiChatData>> call = RetrofitUtils.getInstance().creatBaseApi(MeetService.class).requestPaiHi(uid, notifyTextId);
        call.enqueue(new QfCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {

            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> data) {
                // ChatConfig.IM_MODE selects the channel. The Easemob path sends the returned data
                // directly, while the other path sends only when the result carries a non-empty
                // message. The success toast is shown in both cases, whatever the IM send outcome.
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                    EaseCommonUtils.sendText(data.getData());
                } else {
                    PaiChatEntity.PaiChatData result = data.getData();
                    if (result != null && result.getMessage() != null && result.getMessage().length() > 0) {
                        QfMessageSender.INSTANCE.sendSayHiMsgByUid(result, new ImCore.ImSendMessageStatusListener() {
                            @Override
                            public void sendSuccess(QfMessage qfMessage) {
                            }

                            @Override
                            public void sendFailure(QfMessage qfMessage, int code, String msg) {
                            }
                        });
                    }
                }
                Toast.makeText(mContext, "打招呼成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> errCodeEntity, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int errorCode) {

            }

            @Override
            public void onAfter() {

            }
        });
    }


    /**
     * Message codes from the adapter: what 0 carries the target uid in arg1, and
     * StaticUtil.FootView_GET_DATA_AGAIN requests a retry of the current page.
     */
    private class MyHandler extends Handler {
        private WeakReference<PaiFriendManFragment> weakReference;

        public MyHandler(PaiFriendManFragment fragment) {
            weakReference = new WeakReference<PaiFriendManFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference != null) {
                switch (msg.what) {
                    case 0:
                        // Logged-out users are sent to the login screen instead of loading
                        // greetings. A LoginEvent afterwards reloads this list.
                        if (UserDataUtils.getInstance().isLogin()) {
                            getHiData(msg.arg1);
                        } else {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case StaticUtil.FootView_GET_DATA_AGAIN:
                        getData();
                        break;

                }
            }
        }
    }

    /**
     * Any greet event closes this fragment's greeting dialog. Only events whose tag equals TAG
     * send a greeting, so other screens using PaiGreetDialog do not trigger sayHi here.
     */
    public void onEvent(PaiGreetEvent event) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (event.getTag().equals(TAG)) {
            sayHi(event.getUid(), event.getNotifytext_id());
        }
    }

    public void onEvent(LoginEvent event) {
        // Login restarts paging at page 1, and the next non-empty response replaces the list.
        page = 1;
        isPullToRefresh = true;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recyclerView != null) {
            // Detaching the adapter releases its references to the list and the handler.
            // Unregistering from the bus undoes the registration made in init.
            recyclerView.setAdapter(null);
        }
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
            // The refresh spinner is shown and the reload of page 1 runs 1000 ms later.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isPullToRefresh = true;
                        page = 1;
                        last_updated_at = 0;
                        getData();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void fastScrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            // Same as scrollToTop except that it jumps to the top without animating. The reload
            // still waits 1000 ms behind the refresh spinner.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isPullToRefresh = true;
                        page = 1;
                        last_updated_at = 0;
                        getData();
                    }
                }, 1000);
            }
        }
    }
}
