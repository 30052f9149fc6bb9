/*
 * Shows a paged list of conversion records for one currency type, gold or money, chosen by the
 * launching intent, under a header with the total and its unit. Every page request goes through
 * initData, which reads the shared mPage and mType fields. Pull-to-refresh and the failure retry
 * reset mPage to 1, while the scroll listener increments it once the last item is visible and
 * isloadingmore is false. The response handler fills the header only for page 1, appends later
 * pages, sets the adapter footer, and sets isloadingmore to stop further paging when a page holds
 * fewer than 10 items.
 */
package com.calbeza.forum.activity.My.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.adapter.CashDetailAdapter;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.gift.GiftCashDetailEntity;
import com.calbeza.forum.util.BaseSettingUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;

import retrofit2.Call;

public class CashDetailActivity extends BaseActivity {

    /**
     * Footer state codes passed to the adapter's setFooterState; this class only ever sets
     * Type_Load_More and Type_No_More.
     */
    public static final int Type_loading_Progress = 1;//加载页面
    public static final int Type_No_More = 2;//没有更多数据
    public static final int Type_Request_Failed = 3;//网络请求失败
    public static final int Type_Load_More = 4;// 准备加载更多

    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srf_refresh;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_unit)
    TextView tv_unit;

    private CashDetailAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Currency type read from the intent's CASH_TYPE extra, defaulting to CASH_TYPE_GOLD when the
     * extra is absent; it is sent with every list request and picks the header unit.
     */
    private int mType;

    /**
     * 1-based number of the page to request next; a response for page 1 also rewrites the total
     * header.
     */
    private int mPage = 1;
    /**
     * Paging guard: true while a next-page request is in flight and also after a short page, so
     * reaching the list end asks for nothing more until a full page arrives again.
     */
    private boolean isloadingmore = false;


    @Override
    protected void setAppTheme() {

    }

    /**
     * 初始化方法
     *
     * @param savedInstanceState
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it; initView must run before initData because it reads mType, which the first request
        // sends.
        setContentView(R.layout.activity_cash_detail);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mAdapter = new CashDetailAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(linearLayoutManager);
        rv_content.setAdapter(mAdapter);
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Without an intent mType keeps its default of 0, the same value as CASH_TYPE_GOLD.
        if (getIntent() != null) {
            mType = getIntent().getIntExtra(GiftIncomeActivity.CASH_TYPE, GiftIncomeActivity.CASH_TYPE_GOLD);
        }

        // The loading view stays up until a successful ret 0 response dismisses it, or a failure
        // replaces it.
        mLoadingView.showLoading();

    }

    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the response take the page-1 path, so the total and
                // unit are refreshed as well.
                mPage = 1;
                initData();
            }
        });

        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // The end is reached when the last visible position plus one equals the adapter's
                // item count, e.g. position 10 with 11 items; checking only once scrolling is idle
                // avoids a request on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mAdapter.getItemCount()
                        && !isloadingmore) {
                    // Set before the request so later idle events can't start a duplicate page;
                    // the response handler clears it only when a full page comes back.
                    isloadingmore = true;
                    mPage++;
                    initData();
                    LogUtils.e("onScrollStateChanged==》", "到底啦");

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Cached on every scroll step so onScrollStateChanged can compare it when
                // scrolling stops.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

    }

    private void initData() {

        RetrofitUtils.getInstance().creatBaseApi(UserService.class).giftConvertList(mType, mPage)
                .enqueue(new QfCallback<BaseEntity<GiftCashDetailEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<GiftCashDetailEntity.DataEntity> entity) {
                        // The spinner is stopped in every callback, whether the request came from
                        // pull-to-refresh, paging or the first load.
                        srf_refresh.setRefreshing(false);
                        try {
                            if (entity.getRet() == 0 && entity.getData() != null) {
                                mLoadingView.dismissLoadingView();
                                GiftCashDetailEntity.DataEntity mData = entity.getData();
                                // Only the first page sets the header: the money type shows the
                                // rmb_unit string, any other type shows the configured gold name.
                                if (mPage == 1) {
                                    tv_total_num.setText(mData.getTotal());

                                    if (mType == GiftIncomeActivity.CASH_TYPE_MONEY) {
                                        tv_unit.setText(getResources().getString(R.string.rmb_unit));
                                    } else {
                                        tv_unit.setText(BaseSettingUtils.getInstance().getGold_Name());
                                    }
                                    List<GiftCashDetailEntity.DataEntity.CashDetailData> mList = mData.getList();
                                    if (mList != null && mList.size() > 0) {
                                        mAdapter.addAllData(mList);
                                    } else {
                                        // An empty or missing first-page list shows the empty
                                        // state with the no-data text instead of the list.
                                        mLoadingView.showEmpty(true, getResources().getString(R.string.cash_detail_no_data));
                                    }

                                } else {
                                    // Later pages are appended; a null list adds nothing.
                                    List<GiftCashDetailEntity.DataEntity.CashDetailData> mList = mData.getList();
                                    if (mList != null) {
                                        mAdapter.addData(mList);
                                    }
                                }
                                // The returned page size drives both footer and guard: 10 or more
                                // items, e.g. 10, gives Type_Load_More and re-enables scroll
                                // paging; 7 gives Type_No_More and leaves isloadingmore true.
                                int mSize = entity.getData().getList().size();
                                setFooterState(mSize);

                                if (mSize < 10) {
                                    isloadingmore = true;
                                } else {
                                    isloadingmore = false;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GiftCashDetailEntity.DataEntity> entity, int ret) {
                        // A non-zero ret shows the same empty state and text as an empty first
                        // page.
                        srf_refresh.setRefreshing(false);
                        mLoadingView.showEmpty(true, getResources().getString(R.string.cash_detail_no_data));
                    }

                    @Override
                    public void onFail(Call<BaseEntity<GiftCashDetailEntity.DataEntity>> call, Throwable t, int errorCode) {
                        srf_refresh.setRefreshing(false);
                        // The failure view replaces the content, and its retry restarts from page
                        // 1.
                        mLoadingView.showFailed(errorCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPage = 1;
                                initData();
                            }
                        });
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * A list size is never negative, so every size maps to one of the two footer states, with 10
     * as the boundary.
     */
    private void setFooterState(int dataSize) {
        if (dataSize >= 10) {
            mAdapter.setFooterState(Type_Load_More);//准备加载更多
        } else if (dataSize >= 0 && dataSize < 10) {
            mAdapter.setFooterState(Type_No_More);//没有更多了
        }
    }

    /**
     * 返回
     */
    @Override
    public void onBackPressed() {
        // Back closes the screen directly.
        finish();
    }

}
