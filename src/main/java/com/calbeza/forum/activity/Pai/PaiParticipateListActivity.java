/*
 * Shows a paged list of participants for one topic, whose id must arrive in the launching intent's
 * extras under TOPIC_ID. init binds the views, reads the id and starts the first request. getData
 * then fetches one page at a time through PaiService and hands the results to
 * PaiParticipateAdapter. Later calls to getData come from pull-to-refresh (which resets page to
 * 1), from scrolling that stops at the last item, from a retry message the adapter posts to the
 * handler, and from a click on the loading view's failure screen. The shared state is page, the
 * isNotLoading flag, and isShowLoadingView, which sends results to the full-screen loading view
 * until the first successful response and to the adapter footer after that.
 */
package com.calbeza.forum.activity.Pai;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Pai.adapter.PaiParticipateAdapter;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.pai.PaiParticipateActivityEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.List;

import retrofit2.Call;

/**
 * 参与活跃榜 ——参与话题的activity
 */

public class PaiParticipateListActivity extends BaseActivity {

    private String TAG;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.recyclerView_participate_list)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout_participate_list)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.pai_participate_title)
    TextView tx_title;

    private LinearLayoutManager linearLayoutManager;
    private List<List<PaiParticipateActivityEntity>> datas;
    private PaiParticipateAdapter adapter;
    /**
     * Stays true until the first successful response, so a failure before then shows the
     * full-screen failure view and a failure later only changes the list footer.
     */
    private boolean isShowLoadingView = true;//是否显示loadingview
    /**
     * Next page number to request. It moves up by one after every successful response, including
     * an empty one, and goes back to 1 on pull-to-refresh.
     */
    private int page = 1;
    private String topicId;//话题Id


    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_participate_list);
        // Binding must come after setContentView, because the binder looks the views up from the
        // window's decor view.
        ButterKnife.bind(this);
        setSlideBack();
        TAG = getClass().getName();
        try {
            // Only a missing extras bundle throws here and closes the screen. Extras without the
            // key return null, so topicId stays null and the request still goes out.
            topicId = getIntent().getExtras().getString(TOPIC_ID);
        } catch (Exception e) {
            //所传话题信息为空
            Toast.makeText(mContext, "话题不能为空哦……", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // initView must run before getData, because the response callbacks write into the adapter
        // it creates.
        initView();
        getData();
    }

    private void initView() {
        tx_title.setText("参与活跃榜");
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);

        swiperefreshlayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
//        向Adapter传递Handler,便于在Adapter内部设置footView的状态值
        adapter = new PaiParticipateAdapter(this, handler, 20);
        recyclerView.setAdapter(adapter);

        initListener();
    }

    private void initListener() {
        //下拉刷新
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1. The old rows are cleared only once page 1 comes
                // back non-empty.
                adapter.setFootState(5);
                page = 1;
                getData();
            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page once scrolling stops with the final adapter position fully
                // visible. With 20 items, a last visible index of 19 gives 19 + 1 = 20, which
                // equals getItemCount().
                if ((linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1) == adapter.getItemCount() && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //上滑到最底部的时候
                    if (isNotLoading) {
                        adapter.setFootState(5);//正在加载
                        getData();//加载新数据
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }


    /**
     * Cleared when a request starts and set again in onAfter. Only the scroll trigger checks it.
     */
    private boolean isNotLoading = true;//是否可以加载数据

    private void getData() {
        try {
            isNotLoading = false;
            if (isShowLoadingView) {
                mLoadingView.showLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The page number is sent as a string. The callback below makes all list, footer and
        // loading-view updates for this request.
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class)
                .requestPaiParticipateList(topicId, page + "")
                .enqueue(new QfCallback<BaseEntity<List<PaiParticipateActivityEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiParticipateActivityEntity>> data) {
                        try {
                            if (isShowLoadingView) {
                                mLoadingView.dismissLoadingView();//加载完成
                                isShowLoadingView = false;
                            }
                            // On page 1 a non-empty result replaces the adapter's rows, and on any
                            // later page it is appended. Either way the counter advances and the
                            // footer is set to state 6.
                            if (data.getData().size() > 0) {
                                if (page == 1) {
                                    adapter.clear();
                                    adapter.addData(data.getData());
                                    page++;
                                } else {
                                    adapter.addData(data.getData());
                                    page++;
                                }
                                adapter.setFootState(6);
                            } else {
                                //没有数据了
                                adapter.setFootState(7);
                                // An empty list sets footer state 7 and still advances page, so
                                // the next scroll to the end asks for the page after it.
                                page++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiParticipateActivityEntity>> data, int ret) {
                        try {
                            // Before the first success, the whole screen shows the failure with
                            // the returned code, and clicking it reruns getData for the same page.
                            // Once the list has loaded, a failure only sets footer state 8.
                            if (isShowLoadingView) {
                                mLoadingView.showFailed(data.getRet());
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData();
                                    }
                                });
                            } else {
                                adapter.setFootState(8);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiParticipateActivityEntity>>> call, Throwable t, int type) {
                        try {
                            if (isShowLoadingView) {
                                mLoadingView.showFailed(type);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData();
                                    }
                                });
                            } else {
                                adapter.setFootState(8);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {
                        try {
                            // Reopens the scroll gate and stops the refresh spinner. Nothing else
                            // sets isNotLoading back to true, so scroll loads resume only after
                            // this runs.
                            isNotLoading = true;
                            if (swiperefreshlayout.isRefreshing()) {
                                swiperefreshlayout.setRefreshing(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Receives the retry message the adapter posts from its footer. It shows the footer as loading
     * and requests the current page again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == FootView_GET_DATA_AGAIN) {
                adapter.setFootState(5);
                getData();
            }
        }
    };

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued retry message before the adapter is nulled, so a late message cannot
        // reach handleMessage and call into a null adapter.
        handler.removeMessages(FootView_GET_DATA_AGAIN);
        linearLayoutManager = null;
        datas = null;
        adapter = null;
        handler = null;
    }

    public static final String TOPIC_ID = "topicId";

    @Override
    public void onBackPressed() {
        // Closes the screen directly instead of using the default back handling. The title bar's
        // back area routes here too.
        finish();
    }

    /**
     * Message code shared with the adapter for footer retries. The handler reacts to no other
     * code.
     */
    public static final int FootView_GET_DATA_AGAIN = 1204;//脚布局点击重新加载的tag
}
