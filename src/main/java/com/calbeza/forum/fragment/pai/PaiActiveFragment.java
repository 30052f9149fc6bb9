/*
 * Lazily loads a list of hot users for one tab through PaiService.getHotUserList and shows it in a
 * QfPullRefreshRecycleView, which owns the page number, pull refresh and load-more. init does
 * nothing. The first time the fragment becomes visible it registers on the bus, builds the views,
 * reads tab_id, shows the loading view and fetches data. Each response goes to the recycle view's
 * updataData or showFail, and onAfter always tells the recycle view that the refresh or load-more
 * has finished.
 */
package com.calbeza.forum.fragment.pai;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.BaseLazyFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.event.FollowUserEvent;
import com.calbeza.forum.fragment.pai.adapter.Pai24hActiveAdapter;
import com.calbeza.forum.fragment.pai.adapter.PaiActiveDeletgateAdapter;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;

import retrofit2.Call;

public class PaiActiveFragment extends BaseLazyFragment {


    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    private Pai24hActiveAdapter adapter;
    PaiActiveDeletgateAdapter delegateAdapter;
    /**
     * Stays 0 until onFirstUserVisible reads the "tab_id" argument.
     */
    private int tab_id = 0;

    /**
     * Stores tab_id under the key "tab_id", which onFirstUserVisible reads back.
     */
    public static PaiActiveFragment newInstance(int tab_id) {
        PaiActiveFragment paiActiveFragment = new PaiActiveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tab_id);
        paiActiveFragment.setArguments(bundle);
        return paiActiveFragment;
    }

    @Override
    protected void init() {

    }


    @Override
    public int getLayoutID() {
        return R.layout.fragment_pai24hactive;
    }

    @Override
    public void onFirstUserVisible() {
        // Paired with the unregister in onDestroy. It lets onEventMainThread receive
        // FollowUserEvent.
        MyApplication.getBus().register(this);
        initViews();
        // Read before getData, so the first request already uses the right tab.
        tab_id = getArguments().getInt("tab_id");
        mLoadingView.showLoading(false);
        getData();
    }

    private void initViews() {
        //解决notifyItem刷新时item的闪烁问题
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // The delegate adapter shares the recycle view's view pool and layout manager.
        recyclerView.setAdapter(delegateAdapter = new PaiActiveDeletgateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()));
        recyclerView.setOnRefreshListener(new QfPullRefreshRecycleView.RefrishAndLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int mPage) {
                // The mPage argument is ignored here, because getData reads the page from
                // recyclerView itself.
                getData();
            }
        });
        recyclerView.setLoadingView(mLoadingView);
    }

    private void getData() {
        // The page comes from recyclerView.getmPage(), so the recycle view decides which page a
        // refresh or load-more fetches.
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getHotUserList(recyclerView.getmPage(), tab_id).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                mLoadingView.dismissLoadingView();
                recyclerView.updataData(entity);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                mLoadingView.dismissLoadingView();
                recyclerView.showFail(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int errorCode) {
                // Unlike onOtherRet, this path does not dismiss mLoadingView itself.
                recyclerView.showFail(errorCode);
            }

            @Override
            public void onAfter() {
                // Ends the refresh or load-more state once the request has been handled.
                recyclerView.completeRefrishOrLoadMore();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Acts only on events marked as coming from the 24-hour active list, and passes the item
     * position and new follow state to the adapter.
     */
    public void onEventMainThread(FollowUserEvent followUserEvent) {
        LogUtils.e("onEventMainThread", "24 active: " + followUserEvent.isEnterFrom24Active());
        if (followUserEvent.isEnterFrom24Active() && adapter != null) {
            adapter.handleFollowUserOperation(followUserEvent.getPosition(), followUserEvent.isFollow());
        }
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            // Lists scrolled past position 20 first jump to 20, so the smooth scroll covers at
            // most 20 items. For example, first visible 150 jumps to 20 and then animates to 0.
            if (recyclerView.getmLayoutManager().findFirstVisibleItemPosition() > 20)
                recyclerView.getRecycleView().scrollToPosition(20);
            recyclerView.getRecycleView().smoothScrollToPosition(0);
            recyclerView.setRefreshing(true);
            // After 1000 ms it resets the page and fetches again, which finishes the refresh
            // started just above.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        adapter.setFootState(5);
                    }
                    recyclerView.resetPage();
                    getData();
                }
            }, 1000);
        }
    }
}
