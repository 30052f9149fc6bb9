/*
 * Builds the user-centre screen from module data fetched from the settings service and rendered by
 * a delegate adapter on a virtual layout. Each successful fetch is shown and then written to a
 * per-user disk cache. When the server answers with a non-success code or the request fails, the
 * cached copy for the current user is shown instead, or a failed view with retry if there is none.
 * Reloads come from pull-to-refresh, scroll-to-top, a small handler fed by login and logout, and
 * bus events that reload, patch modules or update the signature. The fragment registers on the
 * application bus in init and unregisters in onDestroy.
 */
package com.calbeza.forum.fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.api.UserApi;
import com.calbeza.forum.apiservice.SettingService;
import com.calbeza.forum.base.BaseHomeFragment;
import com.calbeza.forum.base.module.ModuleDivider;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.cmd.UpdateUserInfoEvent;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.LoginOutEvent;
import com.calbeza.forum.event.SignatureEvent;
import com.calbeza.forum.event.UpdateModuleEvent;
import com.calbeza.forum.event.my.RedPacketPointEvent;
import com.calbeza.forum.event.my.UpdateMyFragmentEvent;
import com.calbeza.forum.event.reward.RequestGoldLevelEvent;
import com.calbeza.forum.fragment.adapter.MyDelegateAdapter;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.cache.acache.ACache;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import retrofit2.Call;

/**
 * 我的
 */
public class MyFragment extends BaseHomeFragment {
    private UserApi<ModuleDataEntity> api;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private MyDelegateAdapter delegateAdapter;
    /**
     * Carries reload requests after login and logout; message code 1 is the only one it handles.
     */
    private Myhandler mHandler;
    private VirtualLayoutManager virtualLayoutManager;
    private MainTabBar mainTabBar;
    /**
     * Made once when the fragment is constructed and used for every user-centre request.
     */
    private SettingService mSettingService = RetrofitUtils.getInstance().creatBaseApi(SettingService.class);

    /**
     * Disk cache holding the last successful user-centre data, stored per user under getCacheKey.
     */
    private ACache mACache;
    /**
     * When true, the tab bar's back view is wired to close the host activity.
     */
    private boolean mIsSideBar = false;
    private String pageTitle = "";

    public static MyFragment newInstance(boolean isSideBar, String pagettitle) {
        Bundle args = new Bundle();
        args.putBoolean("isSideBar", isSideBar);
        args.putString("pagettitle", pagettitle);
        return newInstance(args);
    }

    public static MyFragment newInstance(Bundle args) {
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // The guard keeps a second init from registering this fragment on the bus twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        if (getArguments() != null) {
            mIsSideBar = getArguments().getBoolean("isSideBar", false);
            pageTitle = getArguments().getString("pagettitle", "");
        }
        swipeRefreshLayout = (SwipeRefreshLayout) getViewRoot().findViewById(R.id.swiperefreshlayout);
        recyclerView = (RecyclerView) getViewRoot().findViewById(R.id.recyclerView);
        // With no item animator, data changes are not animated.
        recyclerView.setItemAnimator(null);
        mainTabBar = (MainTabBar) getViewRoot().findViewById(R.id.mainTabBar);
        mACache = ACache.get(mContext);

        // The handler takes the looper of the thread running init, so its reload messages are
        // handled on that thread.
        mHandler = new Myhandler(this);
        initViews();
        // First load shows the full-screen loading view; onFirstUserVisible adds no request of its
        // own.
        getData();
    }

    /**
     * Fallback for a request that did not succeed; errorcode comes from that attempt and is shown
     * only when the cache has nothing usable.
     */
    private void setACacheData(int errorcode) {
        // The cache is read on a new thread so disk access stays off the main thread, and the
        // result is delivered back on the main thread.
        Observable.create(new ObservableOnSubscribe<ModuleDataEntity.DataEntity>() {
            @Override
            public void subscribe(ObservableEmitter<ModuleDataEntity.DataEntity> emitter) throws Exception {
                String key = getCacheKey();
                Object object = mACache.getAsObject(key);
                // A missing entry and an object of another type both end in onError and so in the
                // failed view.
                if (object != null) {
                    if (object instanceof ModuleDataEntity.DataEntity) {
                        emitter.onNext((ModuleDataEntity.DataEntity) object);
                    } else {
                        emitter.onError(new Throwable());
                    }
                } else {
                    emitter.onError(new Throwable());
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ModuleDataEntity.DataEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ModuleDataEntity.DataEntity entity) {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        // Cached data is shown just like fresh data; the swipe spinner is stopped
                        // separately in getData's onAfter.
                        delegateAdapter.addData(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Nothing usable in the cache: the failed view shows the request's code,
                        // and a tap starts a full reload.
                        mLoadingView.showFailed(errorcode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private String getCacheKey() {
        // Each user gets a separate entry, for example uid 42 gives the key userCenter42, so
        // switching accounts reads a different entry.
        return "userCenter" + UserDataUtils.getInstance().getUid();
    }

    private void saveACacheData(final ModuleDataEntity.DataEntity dataEntity) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The key is computed when subscribe runs on the calling thread; observeOn moves
                // only the write below onto a new thread.
                emitter.onNext(getCacheKey());
            }
        }).observeOn(Schedulers.newThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String cacheKey) throws Exception {
                        // Replaces the previous entry for this user with the newest data.
                        mACache.put(cacheKey, dataEntity);
                    }
                });
    }

    private void initViews() {
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);

        virtualLayoutManager = new VirtualLayoutManager(mContext);
        delegateAdapter = new MyDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), virtualLayoutManager);
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // The divider is given the same sub-adapter list that the delegate adapter renders.
        recyclerView.addItemDecoration(new ModuleDivider(mContext, delegateAdapter.getAdapters()));
        recyclerView.setLayoutManager(virtualLayoutManager);
        recyclerView.setAdapter(delegateAdapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh already shows its own spinner, so the full-screen loading view
                // is skipped.
                getData(false);
            }
        });

    }

    @Override
    public void scrollToTop() {
        try {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
                // If a refresh is already running, this only moves the list and starts no second
                // request.
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    // After 300 ms a quiet reload runs; the spinner turned on above is turned off
                    // in getData's onAfter.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getData(false);
                        }
                    }, 300);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fastScrollToTop() {
        if (recyclerView != null) {
            if (virtualLayoutManager != null) {
                // Jumps straight to the first item with zero offset through the layout manager,
                // then starts the same delayed quiet reload as scrollToTop.
                virtualLayoutManager.scrollToPositionWithOffset(0, 0);
            }
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 300);
            }
        }
    }

    @Override
    public void cleanCache() {

    }

    @Override
    public void initSkin(Module module) {
        if (mainTabBar != null) {
            if (mIsSideBar) {
                // Only in side-bar mode does the back view get a handler, and that handler
                // finishes the host activity.
                mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
            }
            mainTabBar.initData(module);
            // Applies the title given to newInstance, which is empty when none was passed.
            setUniversalTitle(mainTabBar.getTvTitle(), pageTitle);
        }
    }


    @Override
    public int getLayoutID() {
        return R.layout.fragment_my;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (delegateAdapter != null) {
            // Runs on every resume, so the draft count is recalculated each time the screen comes
            // back.
            delegateAdapter.updateDraftNumber(virtualLayoutManager);
        }
    }

    @Override
    public void onFirstUserVisible() {

    }

    public void getData() {
        getData(true);
    }

    /**
     * Refresh gestures, scroll-to-top and red-packet events pass false, so the full-screen loading
     * view appears only on full reloads.
     */
    public void getData(boolean showLoading) {
        if (api == null) {
            api = new UserApi<>();
        }
        if (showLoading && mLoadingView != null) {
            mLoadingView.showLoading(true);
        }
        mSettingService.getUserCenter().enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                // The adapter gets the fresh data first, then the same object is cached for the
                // fallback path.
                delegateAdapter.addData(response.getData());
                saveACacheData(response.getData());

                // ext may be absent; the application's reward text is replaced only when it is
                // present.
                if (response.getData() != null && response.getData().getExt()!=null) {
                    MyApplication.setRewardTxt(response.getData().getExt().getReward_txt());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int code) {
                // Non-success answers and failures both fall back to the cache and pass the code
                // along for the failed view.
                setACacheData(code);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                setACacheData(code);

            }

            @Override
            public void onAfter() {
                // Stops any swipe spinner started by a refresh gesture or by scroll-to-top once
                // the request finishes.
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void onEvent(final UpdateModuleEvent event) {
        if (event != null && event.getEntity() != null) {
            if (getActivity() != null) {
                // The adapter update is posted to the UI thread because it changes views.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        delegateAdapter.updateData(event.getEntity());
                    }
                });
            }
        }
    }

    public void onEvent(RequestGoldLevelEvent event) {
        getData();
    }

    /**
     * 设置签名
     */
    public void  onEvent(SignatureEvent event){
        // The signature comes from the locally stored user data, not from the server; an empty one
        // is shown as a placeholder string.
        String sign = UserDataUtils.getInstance().getUserDataEntity().getSign();
        String signature;
        if (StringUtils.isEmpty(sign)) {
            signature = getString(R.string.user_sign_empty);
        } else {
            signature = sign;
        }
        delegateAdapter.updateUserSign(signature);
    }


    public void onEventMainThread(LoginEvent event) {
        // Drops any reload still pending, so back-to-back logins give one immediate fetch instead
        // of a queue.
        if (mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }
        mHandler.sendEmptyMessage(1);
        if (mainTabBar != null) {
            mainTabBar.setAvatar();
        }
    }

    public void onEventMainThread(LoginOutEvent event) {
        // Logout reloads after 100 ms and, unlike login, leaves pending messages in place, so two
        // quick logouts can queue two reloads.
        mHandler.sendEmptyMessageDelayed(1, 100);
        if (mainTabBar != null) {
            mainTabBar.setAvatar();
        }
    }


    public void onEvent(UpdateMyFragmentEvent event) {
        if (getActivity() != null) {
            // Posted to the UI thread because getData can show the loading view.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            });
        }
    }

    /**
     * 更新用户信息
     */
    public void onEvent(UpdateUserInfoEvent event) {
        if (mainTabBar != null) {
            mainTabBar.setAvatar();
        }
        getData();
    }

    /**
     * 红包通知
     */
    public void onEvent(RedPacketPointEvent event) {
        // A red-packet notice refreshes quietly, without the loading view.
        getData(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init, so the destroyed fragment stops receiving bus events.
        MyApplication.getBus().unregister(this);
    }


    private class Myhandler extends Handler {
        /**
         * Held weakly so a queued message does not keep the fragment reachable through this
         * reference.
         */
        private WeakReference<MyFragment> weakReference;

        Myhandler(MyFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference != null) {
                switch (msg.what) {
                    // Reloads with the loading view, because getData() passes true.
                    case 1:
                        getData();
                        break;
                }
            }
        }
    }
}
