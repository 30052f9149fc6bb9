/*
 * Shows a two-column grid of recommended friends with an optional full-width ad row, loaded page
 * by page from MeetService, with pull-to-refresh and load-more on scroll. getAdData fills topAds,
 * and getData's page-1 result prepends one row carrying those ads before replacing the adapter's
 * contents, while later pages are appended and advance page. The adapter talks back through
 * MyHandler messages to start the greeting flow or retry a load. PaiGreetEvents on the application
 * bus whose tag matches this fragment's TAG, the tag given to its PaiGreetDialog, trigger sayHi to
 * post the greeting and send it over the active IM channel.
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
import com.calbeza.forum.entity.pai.PaiFriendRecommendAdEntity;
import com.calbeza.forum.entity.pai.PaiFriendRecommendEntity;
import com.calbeza.forum.entity.pai.PaiHiEntity;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.pai.PaiGreetEvent;
import com.calbeza.forum.fragment.adapter.PaiFriendRecommendAdapter;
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
import com.miterix.utilslibrary.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 功能描述：派划区的推荐
 */
public class PaiFriendRecommendFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private GridLayoutManager mGridLayoutManager;
    private PaiFriendRecommendAdapter adapter;
    /**
     * Created with the fragment and handed to the adapter, which posts greeting and retry requests
     * to it (see MyHandler).
     */
    private MyHandler handler = new MyHandler(this);
    //下拉刷新
    private boolean isPullToRefresh;
    /**
     * Next page to request; set back to 1 for every full reload and advanced only when a response
     * adds at least one row.
     */
    private int page = 1;
    //上拉加载
    private boolean isNotLoading = true;
    /**
     * Number of the latest getData call; each callback compares its captured number with this and
     * drops its result if a newer call has started. Example: a load-more gets 4, a refresh then
     * gets 5, so the late page from call 4 is ignored.
     */
    private int mRequestSeq = 0;

    // 当多个网络请求都需要向adapter添加数据数据
    // 或者新增数据，和刷新数据，加锁防止错误
    private Object object = new Object();
    private Custom2btnDialog btnDialog;
    private static final String TAG = PaiFriendRecommendFragment.class.getSimpleName();
    private PaiGreetDialog dialog;
    /**
     * Ads for the header row; created in onFirstUserVisible before any ad request can write to it.
     */
    private List<PaiFriendRecommendAdEntity.DataBean> topAds;
    /**
     * updated_at of the last row of the most recent non-empty page; reset to 0 with every page-1
     * reload.
     */
    private int last_updated_at = 0;


    @Override
    public int getLayoutID() {
        return R.layout.fragment_pai_friend_recommend;
    }

    @Override
    public void onFirstUserVisible() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        adapter = new PaiFriendRecommendAdapter(mContext, handler,swipeRefreshLayout);
        mGridLayoutManager = new GridLayoutManager(mContext, 2);
        // Items of view type 2 or 3 take the full width of both columns; every other item takes
        // one column, so two fit per row.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    case 2:
                        return 2;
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
        // Must run before getAdData, because setData clears and fills this list without a null
        // check.
        initTopAd();
        initListener();
        // Ads and the first page are requested side by side; the header row only includes ads
        // already stored when the page-1 response is handled.
        if (isNotLoading) {
            getAdData();//请求最新数据
            getData();//请求最新数据
        }
        // Full-screen loading view from the base class; it stays until the first page succeeds,
        // after which getData sets it to null.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
    }

    private void initTopAd() {
        topAds = new ArrayList<>();
    }

    /**
     * 功能描述：获取推荐页面广告
     */
    private void getAdData() {

        RetrofitUtils.getInstance().creatBaseApi(MeetService.class).getPaiFriendAdList().enqueue(new QfCallback<BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>> t) {
                setData(t);
            }

            // Failures leave topAds holding whatever it had before.
            @Override
            public void onFail(Call<BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>>> call, Throwable e, int errCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>> entity, int ret) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    private void setData(BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>> t) {
        // Only ret 0 with at least one ad replaces the list; empty or error responses keep the
        // previous ads.
        if (t != null && t.getRet() == 0 && t.getData().size() > 0) {
            topAds.clear();//清除旧数据
            topAds.addAll(t.getData());
        }
    }

    @Override
    protected void init() {
        // Registers on the application event bus so both onEvent methods are called; onDestroy
        // unregisters.
        MyApplication.getBus().register(this);
    }

    /**
     * 功能描述：初始化监听
     */
    private void initListener() {
        // Pull-to-refresh resets paging and reloads ads and page 1; the spinner is stopped in
        // getData's onAfter or onFail.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isPullToRefresh = true;
                page = 1;//下拉刷新重置页数
                last_updated_at = 0;
                getAdData();
                getData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Position of the last visible item, refreshed on every scroll callback and read when
            // scrolling stops.
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling has stopped, the final adapter position
                // is visible and no load is in flight. Example: with 21 items, lastVisibleItem 20
                // gives 20 + 1 == 21 and triggers getData.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem + 1 == adapter.getItemCount() && isNotLoading) {
                    adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO);
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem =
                        mGridLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * 功能描述：获取数据
     */
    private void getData() {
        // This flag is cleared here and set again only in onAfter, so the scroll listener will not
        // start a second load while one is in flight. Only the newest request's callbacks are
        // applied, so a refresh supersedes a pending load-more.
        final int requestSeq = ++mRequestSeq;
        isNotLoading = false;
        RetrofitUtils.getInstance().creatBaseApi(MeetService.class).getPaiFriendList(page, 2, 1).enqueue(new QfCallback<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>>() {
            @Override
            public void onAfter() {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                isNotLoading = true;
                // Also stops the spinner that scrollToTop and fastScrollToTop turn on.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> call, Throwable t, int errCode) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                // mLoadingView is non-null only until the first page succeeds, so a failure before
                // then shows the full-screen error with tap-to-retry, and later failures switch
                // the footer to its retry state.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                } else {
                    adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA);
                }
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuc(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> t) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView = null;
                }
                // A null list is treated like an empty page: the footer shows no more data and
                // page is not advanced.
                if (t.getData() != null) {
                    synchronized (object) {
                        List<PaiFriendRecommendEntity.PaiFriendRecommendData> dataBeanList = t.getData();
                        // A page-1 result replaces all rows; when ads are stored, a synthetic
                        // entry holding them is inserted at index 0 of the received list so it
                        // becomes the first row.
                        if (page == 1) {
                            adapter.clear();
                            if (topAds != null && topAds.size() > 0) {
                                PaiFriendRecommendEntity.PaiFriendRecommendData data = new PaiFriendRecommendEntity.PaiFriendRecommendData();
                                data.setTopAds(topAds);
                                dataBeanList.add(0, data);
                            }
                        }
                        // Example: page 1 with 10 friends and stored ads adds 11 rows and sets
                        // page to 2; on page 1 the ad entry alone also counts as a non-empty
                        // result.
                        if (dataBeanList.size() > 0) {
                            adapter.addData(dataBeanList);
                            adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE);
                            last_updated_at = t.getData().get(t.getData().size() - 1).getUpdated_at();
                            page++;
                        } else {
                            adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA);
                        }
                    }
                } else {
                    adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> t, int result) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                // Non-zero ret takes the same split as onFail, with the ret code shown on the
                // full-screen error.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(t.getRet());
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
        });
    }

    private long lastGetHiDataTime;
    private ProgressDialog progressDialog;

    /**
     * Shows a spinner while fetching the greeting choices for uid, then opens the shared
     * PaiGreetDialog with them; reached from MyHandler message 0 when the user is logged in.
     */
    private void getHiData(int uid) {
        // The progress dialog is built once and reused for later greetings.
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在加载中...");
        }
        lastGetHiDataTime = System.currentTimeMillis();
        if (progressDialog != null) {
            progressDialog.show();
        }
        RetrofitUtils.getInstance().creatBaseApi(MeetService.class).getPaiHiList(uid).enqueue(new QfCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
            @Override
            public void onAfter() {
                // Dismisses the spinner on every outcome; onSuc also dismisses it before opening
                // the greeting dialog.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable t, int errCode) {

            }

            @Override
            public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> t) {
                if (t.getData() != null && t.getData().size() > 0) {
                    // Created once with this fragment's TAG, which onEvent(PaiGreetEvent) compares
                    // to decide whether to send the greeting.
                    if (dialog == null) {
                        dialog = new PaiGreetDialog(mContext, TAG);
                    }
                    if (System.currentTimeMillis() - lastGetHiDataTime < 1000) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        dialog.showAllData(uid, t.getData());
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        dialog.showAllData(uid, t.getData());
                    }
                } else {
                    // A successful response with a null or empty list shows a failure toast
                    // instead of the dialog.
                    Toast.makeText(mContext, "获取失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> t, int result) {
                // Codes 1560 and 1561 are only logged and other codes are ignored; no message
                // reaches the user.
                switch (result) {
                    case 1560:
                        Log.e(TAG, "判断总次数，当天总次数超过限定");
                        break;
                    case 1561:
                        Log.e(TAG, "判断对某个用户总次数，当天总次数超过限定");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 功能描述：打招呼
     */
    private void sayHi(int uid, int notifytextId) {
        // Posts the chosen greeting text id for uid; the returned chat data is then sent over
        // whichever IM mode ChatConfig selects.
        RetrofitUtils.getInstance().creatBaseApi(MeetService.class).requestPaiHi(uid, notifytextId).enqueue(new QfCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> t) {
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                    EaseCommonUtils.sendText(t.getData());
                } else {
                    PaiChatEntity.PaiChatData chat = t.getData();
                    // On this path the message is sent only if the response has a non-empty
                    // message text; send results are not acted on.
                    if (chat != null && chat.getMessage() != null && chat.getMessage().length() > 0) {
                        QfMessageSender.INSTANCE.sendSayHiMsgByUid(chat, new ImCore.ImSendMessageStatusListener() {
                            @Override
                            public void sendSuccess(QfMessage message) {

                            }

                            @Override
                            public void sendFailure(QfMessage message, int errCode, String errMsg) {

                            }
                        });
                    }
                }

                // Shown once the request succeeds, whether or not an IM message was sent.
                Toast.makeText(mContext, "打招呼成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int errCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> t, int result) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Receives requests from the adapter: what 0 starts the greeting flow for the uid in arg1, and
     * FootView_GET_DATA_AGAIN retries the list load.
     */
    public class MyHandler extends Handler {
        private WeakReference<PaiFriendRecommendFragment> weakReference;

        MyHandler(PaiFriendRecommendFragment paiFriendRecommendFragment) {
            weakReference = new WeakReference<>(paiFriendRecommendFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference != null) {
                switch (msg.what) {
                    case 0:
                        // Greeting needs a logged-in user; otherwise LoginActivity is started and
                        // no request is made.
                        if (UserDataUtils.getInstance().isLogin()) {
                            getHiData(msg.arg1);
                        } else {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case StaticUtil.FootView_GET_DATA_AGAIN:
                        // page is not advanced by a failed load, so this requests the same page
                        // again.
                        getData();   //重新获取数据
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Any open greeting dialog is closed for every event, but the greeting is sent only when the
     * event tag equals TAG.
     */
    public void onEvent(PaiGreetEvent event) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        LogUtils.e(TAG, "PaiGreetEvent");
        if (event.getTag().equals(TAG)) {
            sayHi(event.getUid(), event.getNotifytext_id());
        }
    }

    /**
     * After login the list is reloaded from page 1.
     */
    public void onEvent(LoginEvent event) {
        isPullToRefresh = true;
        page = 1;//重置页数
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        // Pairs with the registration in init, so no bus events reach this fragment after it is
        // destroyed.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void scrollToTop() {
        // A refresh already running is left alone. Otherwise the spinner is shown and the reload
        // of page 1 starts after a 1000 ms delay.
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

    @Override
    public void fastScrollToTop() {
        // Same delayed page-1 reload as scrollToTop.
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
