/*
 * Shows recommended users in a two-column grid that loads page by page, with pull-to-refresh,
 * load-more on reaching the bottom, and a greeting flow. getData requests the current page and
 * appends the results to the list shared with the adapter. It advances the page only on a
 * non-empty success, and a sequence counter discards responses that a newer request has
 * superseded. The adapter sends messages to the handler: a greet request carries a uid, and a
 * footer retry reloads. The greeting options go to a PaiGreetDialog tagged with TAG, and a
 * matching PaiGreetEvent from the application bus sends the greeting through sayHi.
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

public class PaiFriendGoddessFragment extends BaseLazyFragment{

    /**
     * Also passed to PaiGreetDialog and compared in onEvent(PaiGreetEvent), so changing it changes
     * which greeting events this fragment acts on.
     */
    private static final String TAG = "PaiFriendGoddessFragment";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Given to the adapter, which posts greet and reload messages to it.
     */
    private MyHandler handler = new MyHandler(this);
    /**
     * The adapter receives this list instance; getData clears it and adds to it in place, then
     * notifies the adapter.
     */
    private List<PaiFriendRecommendEntity.PaiFriendRecommendData> entities; // 数据集合
    private PaiFriendGoddessAdapter adapter;
    /**
     * One-based page number for the next request; refresh paths reset it to 1, and only a
     * non-empty success increments it.
     */
    private int page = 1;
    /**
     * Set by the refresh paths and consumed by the next non-empty success, which clears the old
     * items before adding the new ones.
     */
    private boolean isPullToRefresh; // 是否是下拉刷新
    /**
     * Guards scroll-triggered load-more; false from the start of getData until the newest
     * request's onAfter.
     */
    private boolean isNotLoading = true;
    private int mRequestSeq = 0;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Updated_at of the last loaded item; refresh paths reset it to 0.
     */
    private int last_updated_at = 0;
    /**
     * Created on the first successful greeting fetch and reused afterwards, so later fetches only
     * replace its data.
     */
    private PaiGreetDialog dialog;

    /**
     * Dispatches adapter messages: what 0 starts a greeting for the uid in arg1, and
     * FootView_GET_DATA_AGAIN reloads the current page.
     */
    private class MyHandler extends Handler{
        private WeakReference<PaiFriendGoddessFragment> weakReference;

        public MyHandler(PaiFriendGoddessFragment activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(weakReference != null){
                switch (msg.what) {
                    case 0: // 打招呼
                        // A greeting needs a logged-in user; otherwise the login screen opens and
                        // no greeting request is made.
                        if (UserDataUtils.getInstance().isLogin()) { //登陆状态
                            getHiData(msg.arg1);
                        } else { //未登录状态
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case StaticUtil.FootView_GET_DATA_AGAIN: // 加载更多
                        getData();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void init() {
        MyApplication.getBus().register(this);
    }

    @Override
    public void onFirstUserVisible() {
        if (null != mLoadingView) {
            mLoadingView.showLoading (false);
        }
        entities = new ArrayList<> ();
        page = 1;
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        adapter = new PaiFriendGoddessAdapter(mContext,entities,handler);
        mGridLayoutManager = new GridLayoutManager (mContext, 2);
        // Items of view type 3 fill both columns and all others fill one, so ordinary items sit
        // two to a row.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                return viewType == 3 ? 2 : 1;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(mGridLayoutManager);
        recyclerView.setAdapter(adapter);
        initListener();
        // Runs after the listeners are attached so that a refresh gesture during the first load is
        // already handled.
        getData();
    }

    private void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the next success replace the list instead of appending
                // to it.
                isPullToRefresh = true;
                page = 1;
                last_updated_at = 0;
                getData();
            }
        });

        // RecyclerView 滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Recorded on every scroll so the idle check below can tell whether the last item
                // is visible.
                lastVisibleItem = mGridLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // For example, with getItemCount 21 and the last visible position 20, 20 + 1 == 21
                // triggers a load. isNotLoading stops a second request while one is in flight.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()
                        && isNotLoading) {
                    adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO);
                    getData();
                }
            }
        });
    }

    private void getData() {
        // Cleared here and restored only in onAfter, so every outcome of the request re-enables
        // paging. Only the newest request's callbacks are applied, so a refresh supersedes a
        // pending load-more.
        final int requestSeq = ++mRequestSeq;
        isNotLoading = false;
        // Always asks for the page in page, with the fixed extra arguments 2 and 0.
        RetrofitUtils.getInstance().creatBaseApi(MeetService.class).getPaiFriendList(page,  2, 0).
                enqueue(new QfCallback<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> entity) {
                        // Drops a response from an older request so that it cannot overwrite newer
                        // data or footer state.
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // Nulling the loading view after the first success sends later failures to
                        // the footer retry state instead of the full-screen failure view.
                        if(mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                            mLoadingView = null;
                        }
                        // An empty result leaves the list and page unchanged and only switches the
                        // footer to its no-data state.
                        if(entity.getData() != null && entity.getData().size() > 0){
                            if (entities == null) {
                                entities = new ArrayList<>();
                            } else {
                                // The old items are cleared only when refreshed data arrives, so a
                                // failed refresh keeps them on screen.
                                if (isPullToRefresh) {
                                    entities.clear();
                                    isPullToRefresh = false;
                                }
                            }
                            // Page 1 covers both the first load and every refresh, and in both
                            // cases the adapter is also told to clear.
                            if (page == 1) {
                                if(adapter != null) {
                                    adapter.clear();
                                }
                            }
                            entities.addAll(entity.getData());
                            if(adapter != null) {
                                adapter.notifyDataSetChanged();
                                adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE);
                            }
                            // Example: after page 1 succeeds, page becomes 2, and the next
                            // load-more requests page 2.
                            last_updated_at = entity.getData().get(entity.getData().size()-1).getUpdated_at();
                            page++;
                        } else {
                            if(adapter != null) {
                                adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA);
                            }
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> entity, int code) {
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if(mLoadingView != null) {
                            mLoadingView.showFailed(entity.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData();
                                }
                            });
                        } else {
                            // Reached only after the first success has nulled mLoadingView, by
                            // which point the adapter exists.
                            adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> call, Throwable t, int code) {
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if(mLoadingView != null) {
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
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        isNotLoading = true;
                        if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Created once on the first greeting attempt and reused for every later one.
     */
    private ProgressDialog progressDialog;
    private Custom2btnDialog btnDialog;
    /**
     * Start time of the latest greeting fetch, compared with a 1000 ms window when the results
     * arrive.
     */
    private long lastGetHiDataTime;

    /**
     * Shows a spinner, fetches the greeting options for uid and shows them in the shared greeting
     * dialog; every callback dismisses the spinner.
     */
    private void getHiData(final int uid){
        if(progressDialog == null){
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在加载中...");
        }
        lastGetHiDataTime = System.currentTimeMillis();
        if (progressDialog != null) {
            progressDialog.show();
        }
        RetrofitUtils.getInstance().creatBaseApi(MeetService.class).getPaiHiList(uid).
                enqueue(new QfCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {

                    @Override
                    public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> entity) {
                        if (null != progressDialog && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        if(entity.getData() != null && entity.getData().size() > 0){
                            // The first time, the dialog is created with TAG so that its events
                            // can be matched in onEvent.
                            if(null == dialog){
                                dialog = new PaiGreetDialog(mContext, TAG);
                                if(System.currentTimeMillis() - lastGetHiDataTime < 1000){
                                    if(null != progressDialog && progressDialog.isShowing()){
                                        progressDialog.dismiss();
                                    }
                                    dialog.showAllData(uid, entity.getData());
                                }else{
                                    if(null != progressDialog && progressDialog.isShowing()){
                                        progressDialog.dismiss();
                                    }
                                    dialog.showAllData(uid, entity.getData());
                                }
                            }else{
                                // 如果大弹窗已经存在就更新数据
                                dialog.showAllData(uid, entity.getData());
                            }
                        } else {
                            // An empty option list shows a failure toast and no dialog.
                            Toast.makeText(mContext, "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> entity, int code) {
                        if (null != progressDialog && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        // These two codes are only logged, and any other code is ignored; the user
                        // sees no message in any of these cases.
                        if(code == 1560){
                            Log.e(TAG,"判断总次数，当天总次数超过限定");
                        }else if(code == 1561){
                            Log.e(TAG,"判断对某个用户总次数，当天总次数超过限定");
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable t, int code) {
                        if (null != progressDialog && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Dismisses again after every outcome, so the spinner closes even on paths
                        // that do not dismiss it.
                        if (null != progressDialog && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Asks the server to send a greeting to uid using the chosen text id, then on success passes
     * the returned chat data to the IM layer chosen by ChatConfig.IM_MODE.
     */
    private void sayHi(int uid, int notifytextId){
        RetrofitUtils.getInstance().creatBaseApi(MeetService.class).
                requestPaiHi(uid, notifytextId).
                enqueue(new QfCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> entity) {
                        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                            EaseCommonUtils.sendText(entity.getData());
                        } else {
                            PaiChatEntity.PaiChatData data = entity.getData();
                            // With no message text, nothing is passed to the IM sender, but the
                            // success toast still appears.
                            if (data != null && data.getMessage() != null && data.getMessage().length() > 0) {
                                // Send results are not acted on; the listener callbacks are empty.
                                QfMessageSender.INSTANCE.sendSayHiMsgByUid(data, new ImCore.ImSendMessageStatusListener() {
                                    @Override
                                    public void sendSuccess(QfMessage qfMessage) {
                                    }

                                    @Override
                                    public void sendFailure(QfMessage qfMessage, int code, String reason) {
                                    }
                                });
                            }
                        }
                        Toast.makeText(mContext, "打招呼成功", Toast.LENGTH_SHORT).show();
                    }

                    // Failure and non-success replies are ignored, so a failed greeting shows
                    // nothing to the user.
                    @Override
                    public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> entity, int code) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int code) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }


    /**
     * Closes this fragment's greeting dialog on any greeting event, then sends the greeting only
     * when the event's tag is this fragment's TAG.
     */
    public void onEvent(PaiGreetEvent event) {
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        if(!event.getTag().equals(TAG)){
            return;
        }
        sayHi(event.getUid(), event.getNotifytext_id());
    }


    /**
     * After login, reloads from page 1 and replaces the list once data arrives.
     */
    public void onEvent(LoginEvent event) {
        page = 1;
        isPullToRefresh = true;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != recyclerView) {
            recyclerView.setAdapter (null);
        }
        MyApplication.getBus ().unregister (this);
    }

    @Override
    public void scrollToTop() {
        if (null != recyclerView) {
            recyclerView.smoothScrollToPosition (0);
            if (!swipeRefreshLayout.isRefreshing ()) {
                swipeRefreshLayout.setRefreshing (true);
                swipeRefreshLayout.postDelayed (new Runnable () {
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
        if (null != recyclerView) {
            recyclerView.scrollToPosition (0);
            if (!swipeRefreshLayout.isRefreshing ()) {
                swipeRefreshLayout.setRefreshing (true);
                swipeRefreshLayout.postDelayed (new Runnable () {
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
    public int getLayoutID() {
        return R.layout.fragment_pai_friend_goddess;
    }
}
