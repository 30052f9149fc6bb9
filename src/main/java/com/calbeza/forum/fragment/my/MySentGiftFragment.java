/*
 * Lists the gifts the user has sent. A horizontal row in rv_gift shows gift items, and a vertical,
 * paged list in rv_content shows send records, both loaded from userService.giftSend(mPage). init
 * builds the adapters, shows the loading view, fetches page 1 and attaches the listeners.
 * initData's callback fills the gift row and the records on page 1, and appends records on later
 * pages. The record count of each page, compared with 10, sets both the footer state and
 * isloadingmore, which gates load-more. Pull-to-refresh and the failure retry restart at page 1;
 * load-more and the footer retry use mPage as it stands.
 */
package com.calbeza.forum.fragment.my;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.adapter.GiftAdapter;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.gift.GiftDataEntity;
import com.calbeza.forum.entity.gift.GiftRecordEntity;
import com.calbeza.forum.entity.gift.GiftSendEntity;
import com.calbeza.forum.fragment.adapter.GiftReceivedAndSendAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;

import retrofit2.Call;

/**
 * 我发出的礼物
 */
public class MySentGiftFragment extends BaseFragment {


    /**
     * Footer state codes handed to GiftReceivedAndSendAdapter.setFooterState.
     */
    public static final int Type_loading_Progress = 1;
    public static final int Type_No_More = 2;
    public static final int Type_Request_Failed = 3;
    public static final int Type_Load_More = 4;

    private GiftAdapter mGiftAdapter;
    private GiftReceivedAndSendAdapter mAdapter;
    private int mPage = 1;
    /**
     * While true, scrolling to the bottom starts no request. It is set when load-more begins and
     * whenever a page brings fewer than 10 records.
     */
    private boolean isloadingmore = false;
    private LinearLayoutManager linear;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.rv_gift)
    RecyclerView rv_gift;
    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srf_refresh;

    @Override
    protected void init() {
        initView();
        mLoadingView.showLoading(false);
        initData();
        initListener();
    }

    private void initView() {
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The gift summary scrolls sideways, while the records list below it scrolls vertically.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);


        mGiftAdapter = new GiftAdapter(mContext);
        rv_gift.setLayoutManager(manager);
        rv_gift.setAdapter(mGiftAdapter);

        mAdapter = new GiftReceivedAndSendAdapter(mContext, 1);
        linear = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rv_content.setLayoutManager(linear);
        rv_content.setAdapter(mAdapter);

    }


    private void initListener() {
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                initData();
            }
        });

        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // mPage is raised before the request. If that request fails, mPage stays raised,
                // and the footer's onTryAgain asks for that same page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount() && !isloadingmore) {    //滚动到最后一项时并且已经没有被加载时才加载更多
                    isloadingmore = true;
                    mPage++;
                    initData();
                    LogUtils.e("onScrollStateChanged==》", "到底啦");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linear.findLastVisibleItemPosition();
            }
        });

        mAdapter.addOnFooterClickListener(new GiftReceivedAndSendAdapter.OnFooterClickListener() {
            @Override
            public void onTryAgain() {
                // Retries with the current mPage, which is the page that failed.
                initData();
            }
        });
    }

    private void initData() {

        UserService userService = RetrofitUtils.getInstance().creatBaseApi(UserService.class);
        Call<BaseEntity<GiftSendEntity.DataEntity>> call = userService.giftSend(mPage);
        call.enqueue(new QfCallback<BaseEntity<GiftSendEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<GiftSendEntity.DataEntity>entity) {
                srf_refresh.setRefreshing(false);
                try {
                    // Acts only when ret is 0 and data is present. Otherwise it only stops the
                    // spinner.
                    if (entity.getRet() == 0 && entity.getData() != null) {
                        GiftSendEntity.DataEntity dataEntity = entity.getData();
                        mLoadingView.dismissLoadingView();
                        if (mPage == 1) {
                            List<GiftDataEntity> list = dataEntity.getItems();
                            // On page 1 the gift row is filled from getItems, independently of
                            // whether any records came back.
                            mGiftAdapter.addAllData(list);
                            List<GiftRecordEntity> records = dataEntity.getLog();
                            if (records != null && records.size() > 0) {
                                mAdapter.addAllData(records);
                            } else {
                                // A first page with no records shows the empty message on a white
                                // background.
                                mLoadingView.showEmpty(false, mContext.getResources().getString(R.string.send_gift_no_data));
                                mLoadingView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                            }
                        } else {
                            List<GiftRecordEntity> list = dataEntity.getLog();
                            if (list != null) {
                                mAdapter.addData(list);
                            }
                        }
                        // If getLog() returned null, this line throws. The catch below then prints
                        // it, and the footer and isloadingmore keep their earlier values.
                        int logSize = entity.getData().getLog().size();
                        setFooterState(logSize);
                        // A full page of 10 or more allows another load-more. Example: 7 records
                        // give Type_No_More and block further loading, while 10 give
                        // Type_Load_More.
                        if (logSize < 10) {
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
            public void onOtherRet(BaseEntity<GiftSendEntity.DataEntity> entity,int ret) {
                srf_refresh.setRefreshing(false);
                mLoadingView.showEmpty(false, mContext.getResources().getString(R.string.send_gift_no_data));
                mLoadingView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }

            @Override
            public void onFail(Call<BaseEntity<GiftSendEntity.DataEntity>> call, Throwable t, int error) {
                srf_refresh.setRefreshing(false);
                mLoadingView.showFailed(error);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry from the full-screen failure view starts over from page 1.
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
     * 根据本页记录数设置底部状态
     *
     * @param logSize 本页记录数
     */
    private void setFooterState(int logSize) {
        if (logSize >= 10) {
            // 可能还有更多
            mAdapter.setFooterState(Type_Load_More);
        } else if (logSize >= 0 && logSize < 10) {
            // 没有更多了
            mAdapter.setFooterState(Type_No_More);
        }
    }


    @Override
    public int getLayoutID() {
        return R.layout.fragment_sent_gift;
    }

}
