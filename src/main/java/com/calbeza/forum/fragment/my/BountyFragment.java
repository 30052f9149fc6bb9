/*
 * Shows one type of bill history as a paged, pull-to-refresh list fetched from the wallet service.
 * The type comes from the arguments set in newInstance and is sent with every request. The first
 * page is requested when the fragment first becomes visible, and each later refresh or load-more
 * runs the same fetch, which reads the current page number from the list widget itself. Success,
 * non-success answers and network failures each settle the loading view in their own way, and a
 * failed first page offers tap-to-retry.
 */
package com.calbeza.forum.fragment.my;

import android.os.Bundle;
import android.view.View;

import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.WalletService;
import com.calbeza.forum.base.BaseLazyFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.my.MyAssetBalanceEntity;
import com.calbeza.forum.fragment.adapter.BountyAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BountyFragment extends BaseLazyFragment {

    /**
     * Rows handed to the adapter when it is built in init.
     */
    List<MyAssetBalanceEntity.MyAssetBalanceData> dataList = new ArrayList<>();
    PullRefreshRecycleView pullRefreshRecycleView;
    BountyAdapter adapter;
    /**
     * Bill category sent to billList; set from the arguments in init.
     */
    int type = 0;

    public static BountyFragment newInstance(int type) {
        BountyFragment jiangLiJin = new BountyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        jiangLiJin.setArguments(bundle);
        return jiangLiJin;
    }

    @Override
    protected void init() {
        // getArguments() is null unless the fragment was made through newInstance, so this line
        // needs that factory.
        type = getArguments().getInt("type");

        mLoadingView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        pullRefreshRecycleView = (PullRefreshRecycleView) getViewRoot().findViewById(R.id.pull_recyclerView);
        pullRefreshRecycleView.getRecycleView().setBackgroundResource(R.color.transparent);
        pullRefreshRecycleView.setRefreshEnable(true);
        adapter = new BountyAdapter(dataList);
        // The listener's page number and size are ignored, because getData asks the widget for its
        // current page; the page size is fixed at 10.
        pullRefreshRecycleView.setAdapter(adapter, new PullRefreshRecycleView.RefrishAndLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int pagenum, int pagesize) {
                getData();
            }
        }).setmPageSize(10);
    }

    private void getData(){
        // The page number comes from the widget, so this one call serves the first load, refresh
        // and load-more alike.
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class).billList(type, pullRefreshRecycleView.getmPage()).enqueue(new QfCallback<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>>() {
            @Override
            public void onSuc(BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>> response) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                pullRefreshRecycleView.updataData(response.getData());
                // Only an empty first page means there are no records at all, so only then does
                // the empty-state view cover the list.
                if (pullRefreshRecycleView.getmPage() == 1 && response.getData().size() == 0) {
                    mLoadingView.showEmpty(ConfigHelper.getEmptyDrawable(mContext), "还没有任何记录哦～", false);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>> response, int code) {
                // Non-success answers only clear the spinner and leave the rows already shown.
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onFail(Call<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>> call, Throwable t, int code) {
                mLoadingView.dismissLoadingView();
                // Page 1 has nothing to show, so a failed view with retry appears; a later page
                // only tells the list widget that loading failed.
                if (pullRefreshRecycleView.getmPage() == 1) {
                    mLoadingView.showFailed(false, code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                } else {
                    pullRefreshRecycleView.loadFail();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }
    @Override
    public void onFirstUserVisible() {
        // The first request is made here, not in init.
        getData();
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_jiang_li_jing;
    }
}
