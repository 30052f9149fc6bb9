/*
 * Shows the gifts the user has received, page by page, from `UserService.giftReceive(mPage)`,
 * through a `GiftReceivedAndSendAdapter`. The first page also fills a header with the gift count
 * and cash or gold totals; tapping the header opens `GiftIncomeActivity`. `init` sets up the bus,
 * adapter and listeners and requests page 1. Refresh, scrolling to the bottom, footer or failure
 * retries and `CashSuccessEvent` all call `initData` again. `isloadingmore` gates scroll paging:
 * it is set when a load-more starts, kept true after a page of fewer than 10 entries, and cleared
 * after a page of 10 or more.
 */
package com.calbeza.forum.fragment.my;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.gift.GiftIncomeActivity;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.gift.GiftReceiveEntity;
import com.calbeza.forum.entity.gift.GiftRecordEntity;
import com.calbeza.forum.event.gift.CashSuccessEvent;
import com.calbeza.forum.fragment.adapter.GiftReceivedAndSendAdapter;
import com.calbeza.forum.util.BaseSettingUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;

import retrofit2.Call;

public class MyReceivedGiftFragment extends BaseFragment {

    /**
     * Footer states passed to `mAdapter.setFooterState`; in this class only `Type_Load_More` and
     * `Type_No_More` are set.
     */
    public static final int Type_loading_Progress = 1;
    public static final int Type_No_More = 2;
    public static final int Type_Request_Failed = 3;
    public static final int Type_Load_More = 4;

    /**
     * These view fields are filled by `MyReceivedGiftFragment_ViewBinding` and set back to null by
     * its `unbind`.
     */
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srf_refresh;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.tv_alone_num)
    TextView tv_alone_num;
    @BindView(R.id.tv_all_num)
    TextView tv_all_num;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money_text)
    TextView tv_money_text;
    @BindView(R.id.tv_gold)
    TextView tv_gold;
    @BindView(R.id.tv_gold_text)
    TextView tv_gold_text;
    @BindView(R.id.ll_alone_num)
    LinearLayout ll_alone_num;

    private GiftReceivedAndSendAdapter mAdapter;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Page number, starting at 1. Page 1 fills the header and uses `addAllData`; later pages use
     * `addData`.
     */
    private int mPage = 1;
    /**
     * True while a load-more is running or after the last page, so the scroll listener won't
     * request again.
     */
    private boolean isloadingmore=false;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_my_received_gift;
    }

    @Override
    protected void init() {
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // The check avoids registering twice if `init` runs again on the same instance.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mAdapter = new GiftReceivedAndSendAdapter(mContext,0);
        linearLayoutManager=new LinearLayoutManager(mContext);
        rv_content.setLayoutManager(linearLayoutManager);
        rv_content.setAdapter(mAdapter);
        // Stays visible until a successful response dismisses it, or is replaced by the empty or
        // failed view.
        mLoadingView.showLoading(false);
    }

    private void initListener() {
        rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, GiftIncomeActivity.class));
            }
        });
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh does not clear `isloadingmore`; only a page-1 response with 10 or more
                // entries re-enables scroll paging.
                mPage=1;
                initData();
            }
        });
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // There is no scroll-direction check, so settling with the last item visible is
                // enough. For example, 5 items with position 4 visible gives 4 + 1 == 5.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    // The flag is set before the request so repeated idle states cannot bump
                    // `mPage` again; `onSuc` then decides its value.
                    if (!isloadingmore) {
                        isloadingmore = true;
                        mPage++;
                        initData();
                        LogUtils.e("onScrollStateChanged==》","到底啦");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        mAdapter.addOnFooterClickListener(new GiftReceivedAndSendAdapter.OnFooterClickListener() {
            @Override
            public void onTryAgain() {
                //加载数据获取异常，重新获取数据
                initData();
            }
        });
    }

    private void initData() {
        RetrofitUtils.getInstance()
                .creatBaseApi(UserService.class)
                .giftReceive(mPage)
                .enqueue(new QfCallback<BaseEntity<GiftReceiveEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<GiftReceiveEntity.DataEntity> data) {
                        srf_refresh.setRefreshing(false);
                        try {
                            // A response without `ret == 0` and data does nothing beyond stopping
                            // the refresh spinner.
                            if (data.getRet()== 0&&data.getData()!=null){
                                GiftReceiveEntity.DataEntity dataEntity;
                                mLoadingView.dismissLoadingView();
                                dataEntity = data.getData();
                                if (mPage==1){
                                    // With no cash and no gold conversion, only the plain gift
                                    // count is shown. Otherwise the summary layout shows the
                                    // count. If `pay_enable` is 1 it shows both the cash and the
                                    // gold totals; if not, it puts the gold total in the money
                                    // slot and hides the gold views.
                                    if (dataEntity.getCash_convert()==0&&dataEntity.getGold_convert()==0){
                                        rl_layout.setVisibility(View.GONE);
                                        ll_alone_num.setVisibility(View.VISIBLE);
                                        tv_alone_num.setText(dataEntity.getGifts_num());
                                    }else {
                                        rl_layout.setVisibility(View.VISIBLE);
                                        ll_alone_num.setVisibility(View.GONE);
                                        tv_all_num.setText(getResources().getString(R.string.my_received_gift_num,dataEntity.getGifts_num()));
                                        if (dataEntity.getPay_enable()==1){
                                            tv_gold.setVisibility(View.VISIBLE);
                                            tv_gold_text.setVisibility(View.VISIBLE);
                                            tv_money.setText(dataEntity.getCash());//总人民币
                                            tv_money_text.setText(getResources().getString(R.string.rmb_unit));//单位人民币
                                            tv_gold.setText(dataEntity.getGold());//总金币
                                            tv_gold_text.setText(BaseSettingUtils.getInstance().getGold_Name());//单位金币
                                        }else {
                                            tv_money.setText(dataEntity.getGold());
                                            tv_money_text.setText(BaseSettingUtils.getInstance().getGold_Name());
                                            tv_gold.setVisibility(View.GONE);
                                            tv_gold_text.setVisibility(View.GONE);
                                        }
                                    }
                                    List<GiftRecordEntity> addLog = dataEntity.getLog();
                                    // An empty or null first-page log shows the empty-state view
                                    // on a white background.
                                    if (addLog!=null&&addLog.size()>0){
                                        mAdapter.addAllData(addLog);
                                    }else {
                                        mLoadingView.showEmpty(false,mContext.getResources().getString(R.string.received_gift_no_data));
                                        mLoadingView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                                    }
                                }else {
                                    List<GiftRecordEntity> addLog = dataEntity.getLog();
                                    if (addLog!=null){
                                        mAdapter.addData(addLog);
                                    }
                                }
                                // The page size drives paging: 10 or more entries means "load
                                // more" with paging allowed again. 0 to 9 entries means "no more"
                                // with paging kept off. For example, 7 entries ends paging until a
                                // page-1 response brings at least 10.
                                int count = data.getData().getLog().size();
                                setFooterState(count);
                                if (count<10){
                                    //全部加载完毕
                                    isloadingmore=true;
                                }else {
                                    isloadingmore=false;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GiftReceiveEntity.DataEntity> body, int httpCode) {
                        srf_refresh.setRefreshing(false);
                        // Any non-success result shows the empty view, whatever the page.
                        mLoadingView.showEmpty(false,mContext.getResources().getString(R.string.received_gift_no_data));
                        mLoadingView.setBackgroundColor(mContext.getResources().getColor(R.color.white));

                    }

                    @Override
                    public void onFail(Call<BaseEntity<GiftReceiveEntity.DataEntity>> call, Throwable t, int httpStatusCode) {
                        srf_refresh.setRefreshing(false);
                        mLoadingView.showFailed(httpStatusCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike the footer retry, this retry starts again from page 1.
                                mPage=1;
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
     * Maps an entry count to a footer state: 10 or more gives `Type_Load_More`, and 0 to 9 gives
     * `Type_No_More`.
     */
    private void setFooterState(int count) {
        if (count >= 10) {
            //加载更多
            mAdapter.setFooterState(Type_Load_More);
        } else if (count >= 0 && count < 10) {
            //没有数据了
            mAdapter.setFooterState(Type_No_More);
        }
    }

    /**
     * 监听金币兑换成功
     */
    public void onEvent(CashSuccessEvent cashSuccessEvent) {
        // A successful conversion changes the totals, so the list and header are reloaded from
        // page 1.
        mPage = 1;
        initData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in `initView`.
        MyApplication.getBus().unregister(this);
    }

}
