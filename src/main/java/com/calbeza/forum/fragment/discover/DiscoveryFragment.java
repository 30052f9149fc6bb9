/*
 * Shows the discovery tab: a list of modules fetched from DiscoverService and rendered by
 * InfoFlowDelegateAdapter inside a VirtualLayoutManager. init registers the fragment on the
 * application bus, shows the loading view, builds the list and refresh handlers, sets the avatar
 * and makes the first request. Each reload path ends in getData, which replaces the adapter
 * contents on success. Those paths are pull to refresh, retry from the failed or empty state,
 * login and logout events, and the two scroll-to-top methods. The bus registration made in init is
 * undone in onDestroy.
 */
package com.calbeza.forum.fragment.discover;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.calbeza.forum.activity.photo.CaptureActivity;
import com.calbeza.forum.apiservice.DiscoverService;
import com.calbeza.forum.base.BaseHomeFragment;
import com.calbeza.forum.base.module.ModuleDivider;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.cmd.UpdateUserInfoEvent;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.LoginOutEvent;
import com.calbeza.forum.wedgit.LoadingView;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.calbeza.forum.wedgit.QFSwipeRefreshLayout;
import com.calbeza.forum.wedgit.doubleclick.OnDoubleClickListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class DiscoveryFragment extends BaseHomeFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    QFSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;

    private VirtualLayoutManager virtualLayoutManager;
    /**
     * Shared by the swipe layout and the login and logout handlers; it is null until initView
     * runs, which those handlers check.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener;
    private InfoFlowDelegateAdapter delegateAdapter;

    public static DiscoveryFragment newInstance(Bundle bundle) {
        DiscoveryFragment fragment = new DiscoveryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        ButterKnife.bind(getActivity());
        MyApplication.getBus().register(this);
        try {
            // A LoadingView is created here only when none exists yet, so initView and getData
            // have one to use.
            if (mLoadingView == null) {
                mLoadingView = new LoadingView(getActivity());
            }
            mLoadingView.showLoading(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initView must run before getData, because the response callback writes into
        // delegateAdapter, which initView creates.
        initView();
        setIcon();
        getData();
    }

    private void initView() {
        virtualLayoutManager = new VirtualLayoutManager(mContext);
        // Child views are recycled when the list is detached.
        virtualLayoutManager.setRecycleChildrenOnDetach(true);

        mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        };
        // The adapter shares the list's recycled view pool and the layout manager.
        delegateAdapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), virtualLayoutManager);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.addItemDecoration(new ModuleDivider(mContext, delegateAdapter.getAdapters()));
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setLayoutManager(virtualLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);


        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(mRefreshListener);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = virtualLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });

        // Double-clicking the tab bar center jumps to the top and reloads.
        mainTabBar.setOnCenterDoubleClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                fastScrollToTop();
            }
        });

        // The failed and empty states retry the same way: show loading again, then request.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(true);
                getData();
            }
        });

        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(true);
                getData();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 125 is handled, and only the first grant result is checked. A grant
        // opens CaptureActivity with type 0; anything else shows a short toast.
        if (requestCode == 125) {// 权限回调
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void setIcon() {
        if (mainTabBar != null) {
            mainTabBar.setAvatar();
        }
    }

    /**
     * Fetches the whole module list in one call with no paging, so each successful call replaces
     * everything shown.
     */
    private void getData() {
        RetrofitUtils.getInstance().creatBaseApi(DiscoverService.class).getDiscoverList()
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        try {
                            // Ret 0 counts as success here; any other ret that reaches onSuc shows
                            // the failed state with that code.
                            if (data.getRet() == 0) {
                                if (mLoadingView.isShowLoadingView()) {
                                    mLoadingView.dismissLoadingView();
                                }
                                // Clearing before adding makes a refresh replace the modules
                                // instead of appending a second copy.
                                delegateAdapter.cleanDataWithNotify();
                                delegateAdapter.addData(data.getData());
                            } else {
                                mLoadingView.showFailed(true, data.getRet());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                        // onOtherRet and onFail both show the failed view with the code they
                        // receive.
                        mLoadingView.showFailed(true, data.getRet());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int ret) {
                        mLoadingView.showFailed(true, ret);
                    }

                    @Override
                    public void onAfter() {
                        // Stops the pull-to-refresh spinner if it is still running; the null check
                        // allows for the field having been cleared by unbind.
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

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the avatar each time the fragment resumes.
        setIcon();
    }

    /**
     * After login, the whole list is reloaded through the same listener the swipe layout uses,
     * with the loading view shown first.
     */
    public void onEventMainThread(LoginEvent event) {
        if (mRefreshListener != null) {
            mLoadingView.showLoading(true);
            mRefreshListener.onRefresh();
        }

    }

    public void onEventMainThread(LoginOutEvent event) {
        // On logout the avatar is updated first, then the list is reloaded as for login.
        setIcon();
        if (mRefreshListener != null) {
            mLoadingView.showLoading(true);
            mRefreshListener.onRefresh();
        }
    }



    /**
     * A user info change only updates the avatar; the list is not reloaded.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        setIcon();
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_discovery;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /*
     * 滚动到顶部并刷新当前tab的接口
     */
    @Override
    public void scrollToTop() {
        // Scrolls smoothly to the top. Unless a refresh is already running, it turns the spinner
        // on and calls getData after 1000 ms. A second call while refreshing only scrolls, so it
        // does not stack extra requests.
        if (recyclerView != null && swipeRefreshLayout != null) {
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                },1000);
            }
        }
    }

    /*
     * 直接跳到首位并刷新当前tab的接口
     * */
    @Override
    public void fastScrollToTop() {
        if (recyclerView!=null){
            // Same as scrollToTop, but jumps to position 0 without animation.
            recyclerView.scrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                },1000);
            }
        }
    }

    @Override
    public void cleanCache() {

    }
    @Override
    public void initSkin(Module module) {
        // module is passed on as given, null included.
        if (mainTabBar != null) {
            mainTabBar.initData(module);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the bus stops delivering events to this
        // fragment.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onFirstUserVisible() {

    }
}
