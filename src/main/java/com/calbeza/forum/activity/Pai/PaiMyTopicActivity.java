/*
 * Shows the signed-in user's topics as one list: topics they created, then topics they follow,
 * with sticky section headers. getData chains two requests: the created list first, then, on
 * success, the followed list for the requested page. It merges both into the adapter, sets the
 * footer state and turns scroll paging on or off. The page, isloadingmore, isFirst and Headsize
 * fields are shared by the scroll listener, swipe refresh, retry clicks and the handler. Unfollow
 * events from the app bus remove rows; registration is undone in onDestroy.
 */
package com.calbeza.forum.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.Pai.adapter.Pai_MyTopicAdapter;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.entity.pai.InfoFlowTopicEntity;
import com.calbeza.forum.event.pai.PaiTopicUnFollowEvent;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PaiMyTopicActivity extends BaseActivity {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Pai_MyTopicAdapter adapter;
    /**
     * Page number for the followed-topics request; swipe refresh resets it to 1, bottom scrolling
     * increments it, and every retry path re-requests this current value.
     */
    private int page = 1;
    private boolean isFirst = true;//头部类型是否加载完毕
    /**
     * Item count of the created section, recorded once on the first successful load and used as
     * the scroll target when a non-created header is tapped.
     */
    private int Headsize = 0;
    /**
     * Backing list handed to the adapter; page 1 clears it together with adapter.clear() so both
     * start empty.
     */
    private List<InfoFlowTopicEntity> infos = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private boolean isloadingmore = true;//是否正在加载更多，默认true

    /**
     * Left empty so the base class's theme step does nothing for this screen.
     */
    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_paimytopic);
        ButterKnife.bind(this);
        // Registered before the login check, so onDestroy's unregister matches it whether or not
        // the screen finishes at once.
        MyApplication.getBus().register(this);
        setSlideBack();
        // A signed-out user is sent to the login screen and this activity closes without setting
        // up views or requesting data.
        if (!UserDataUtils.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        } else {
            initViews();
            initListener();
            mLoadingView.showLoading(true);
            getData(page);
        }
    }

    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViews() {
        // The section word comes from the remote copywriting config, so the title reads "我的" plus
        // whatever name that config supplies.
        String name = ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getTopic_name();
        tv_name.setText("我的" + name);
        toolbar.setContentInsetsAbsolute(0, 0);
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, which makes getData clear the list before adding
                // the new results.
                page = 1;
                getData(page);
            }
        });
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);//固定宽高，确定易计算优化性能
        recyclerView.setNestedScrollingEnabled(false);

        //滑动到底部时加载下一页
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Kept up to date on every scroll so the idle check below compares against the
                // latest visible position.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads more only when the last visible position is the final adapter item,
                    // e.g. 21 items and position 20 visible.
                    if ((lastVisibleItem + 1) == adapter.getItemCount()) {
                        // isloadingmore starts true and becomes false only after a load returns 20
                        // or more topics, so no paging happens before that.
                        if (!isloadingmore) {
                            isloadingmore = true;
                            page++;
                            getData(page);
                            LogUtils.e("onScrollStateChanged==》", "到底啦");
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        adapter = new Pai_MyTopicAdapter(PaiMyTopicActivity.this, infos, handler);
        recyclerView.setAdapter(adapter);
        setUniversalTitle(tv_name);
    }

    /**
     * Requests one page and, on success, merges created and followed topics into the adapter;
     * nowpage 1 replaces the list, later pages append.
     */
    private void getData(final int nowpage) {
        // The created-topics request always asks for page 1, whatever nowpage is.
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getMyTopic(1)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> myCreateResponse) {
                        // Runs only after the created list succeeds, so both responses are
                        // available together when the list is rebuilt.
                        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getMyFollowTopic(nowpage)
                                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                            @Override
                            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                                try {
                                    mLoadingView.dismissLoadingView();
                                    // A non-zero ret in a delivered response is treated as
                                    // failure: footer state 3, plus a full-screen retry view on
                                    // the first page.
                                    if (entity.getRet() != 0) {
                                        adapter.setFooterState(3);
                                        // This check reads the page field rather than nowpage; the
                                        // retry click reloads that same field.
                                        if (page == 1) {
                                            mLoadingView.showFailed(true, entity.getRet());
                                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    mLoadingView.showLoading(true);
                                                    getData(page);
                                                }
                                            });
                                        }

                                    } else {
                                        // A missing data object or feed counts as 0 items here
                                        // rather than aborting.
                                        int myCreateSize = 0;
                                        try {
                                            myCreateSize = myCreateResponse.getData().getFeed().size();
                                        } catch (Exception e) {
                                            // 数据为空时数量按0计
                                        }

                                        int myFollowSize = 0;
                                        try {
                                            myFollowSize = entity.getData().getFeed().size();
                                        } catch (Exception e) {
                                            // 数据为空时数量按0计
                                        }
                                        // Example: 3 created plus 17 followed gives totalnum 20,
                                        // which enables further paging below.
                                        int totalnum = myCreateSize + myFollowSize;
                                        // On page 1 the old rows are dropped before new ones are
                                        // added; an empty result also shows the empty view, whose
                                        // click reloads the current page.
                                        if (nowpage == 1) {
                                            adapter.clear();
                                            infos.clear();
                                            if (totalnum == 0) {
                                                //显示空页面
                                                mLoadingView.showEmpty(mContext.getString(R.string.pai_mytopic_empty), true);
                                                mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mLoadingView.showLoading(true);
                                                        getData(page);
                                                    }
                                                });
                                            }
                                        }

                                        List<InfoFlowTopicEntity> myCreateList = new ArrayList<InfoFlowTopicEntity>();
                                        // These loops read the feeds directly, so a null feed
                                        // throws here and ends in the outer catch's failure
                                        // handling.
                                        for (ModuleItemEntity moduleItemEntity : myCreateResponse.getData().getFeed()) {
                                            InfoFlowTopicEntity infoFlowTopicEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowTopicEntity.class);
                                            // Type 1 marks created topics and type 2 followed
                                            // topics for the adapter's rows.
                                            infoFlowTopicEntity.setType(1);
                                            myCreateList.add(infoFlowTopicEntity);
                                        }

                                        List<InfoFlowTopicEntity> myFollowList = new ArrayList<InfoFlowTopicEntity>();
                                        for (ModuleItemEntity moduleItemEntity : entity.getData().getFeed()) {
                                            InfoFlowTopicEntity infoFlowTopicEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowTopicEntity.class);
                                            infoFlowTopicEntity.setType(2);
                                            myFollowList.add(infoFlowTopicEntity);
                                        }

                                        // New items are appended after the current count, so the
                                        // created list from page 1 and each page's followed list go to the end.
                                        adapter.addItem(nowpage == 1 ? myCreateList : new ArrayList<InfoFlowTopicEntity>(), myFollowList, adapter.getItemCount());

                                        // Footer state 2 is set when either list returned fewer
                                        // than 5 items; the total check right after sets the
                                        // footer again in both branches.
                                        if (myCreateSize < 5 || myFollowSize < 5) {
                                            adapter.setFooterState(2);
                                        }

                                        // Paging stays on only while a response totals at least 20
                                        // topics; e.g. 3 created plus 10 followed gives 13, so
                                        // paging stops and footer state 2 is shown.
                                        if (totalnum >= 20) {
                                            isloadingmore = false;
                                            adapter.setFooterState(1);
                                        } else {
                                            isloadingmore = true;
                                            adapter.setFooterState(2);

                                        }

                                        // The sticky header decoration and its touch listener are
                                        // attached once, on the first successful load, so later
                                        // pages and refreshes do not stack duplicates.
                                        if (isFirst) {
                                            isFirst = false;
                                            Headsize = myCreateSize;
                                            StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
                                            recyclerView.addItemDecoration(headersDecor);

                                            StickyRecyclerHeadersTouchListener touch = new StickyRecyclerHeadersTouchListener(recyclerView, headersDecor);
                                            touch.setOnHeaderClickListener(
                                                    new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                                                        @Override
                                                        public void onHeaderClick(View header, int position, long headerId) {
                                                            // Header id 1 scrolls to the top; any other id
                                                            // scrolls to Headsize, the first row after the
                                                            // created section.
                                                            if (headerId == 1) {//我创建的
                                                                recyclerView.smoothScrollToPosition(0);
                                                            } else {//我关注的
                                                                recyclerView.smoothScrollToPosition(Headsize);
                                                            }
                                                        }
                                                    });
                                            recyclerView.addOnItemTouchListener(touch);
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any exception while building the list, including a null
                                    // entity from parsing, falls back to footer state 3 and, on
                                    // the first page, the retry view.
                                    e.printStackTrace();
                                    adapter.setFooterState(3);
                                    if (nowpage == 1) {
                                        // The code passed to the failure view is the response's
                                        // ret value, not an exception detail.
                                        mLoadingView.showFailed(true, entity.getRet());
                                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mLoadingView.showLoading(true);
                                                getData(page);
                                            }
                                        });
                                    }
                                }

                            }

                            @Override
                            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int bizCode) {
                                adapter.setFooterState(3);
                                if (page == 1) {
                                    mLoadingView.showFailed(true, entity.getRet());
                                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mLoadingView.showLoading(true);
                                            getData(page);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> baseEntityCall, Throwable t, int bizCode) {
                                // Network or transport failure: the first page gets the
                                // full-screen retry view, while later pages only change the
                                // footer.
                                if (nowpage == 1) {
                                    mLoadingView.showFailed(true, bizCode);
                                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mLoadingView.showLoading(true);
                                            getData(page);
                                        }
                                    });
                                } else {
                                    adapter.setFooterState(3);
                                }
                            }

                            // Runs after the followed request finishes either way, so the refresh
                            // spinner stops on success and failure alike.
                            @Override
                            public void onAfter() {
                                // 刷新结束
                                swiperefreshlayout.setRefreshing(false);
                            }
                        });
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int bizCode) {
                        adapter.setFooterState(3);
                        if (page == 1) {
                            mLoadingView.showFailed(true, entity.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mLoadingView.showLoading(true);
                                    getData(page);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> baseEntityCall, Throwable t, int bizCode) {
                        if (nowpage == 1) {
                            mLoadingView.showFailed(true, bizCode);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mLoadingView.showLoading(true);
                                    getData(page);
                                }
                            });
                        } else {
                            adapter.setFooterState(3);
                        }
                    }

                    // Left empty, so the refresh indicator is stopped only by the inner request's
                    // onAfter.
                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * Converts a feed item's raw data by serializing it back to JSON text and parsing it as clazz;
     * returns null when o is not a JSONObject.
     */
    private <T> T getInfoFlowEntity(Object o, Class clazz) {
        try {
            return (T) JSON.parseObject(((JSONObject) o).toJSONString(), clazz);
        } catch (ClassCastException e) {
            return null;
        }

    }

    /**
     * @param event 取消关注当前话题事件
     */
    public void onEvent(PaiTopicUnFollowEvent event) {
        // The event carries the adapter position to remove, so it must match the adapter's current
        // indexing.
        int position = event.getPosition();
        adapter.removeItem(position);
    }

    @Override
    public void onBackPressed() {//单击物理键，结束返回
        // Closes the screen directly instead of using the default back handling.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus that init registered with, so no unfollow events are delivered
        // after destruction.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Message code the adapter can send through handler to reload the current page.
     */
    public static final int TRYAGAIN = 1;
    /**
     * Handles messages from the adapter on the thread that created it; TRYAGAIN calls getData with
     * the current page field and other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TRYAGAIN:
                    getData(page);
                    break;
            }
        }
    };
}
