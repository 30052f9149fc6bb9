/*
 * Lets the user pick a topic for a post. A default list is loaded page by page from
 * PaiService.postChooseTopicList and shown in one RecyclerView with sticky section headers. Typing
 * in the search box switches that same RecyclerView to a search adapter, which getSearchData fills
 * after a 500 ms delay. Both lists fetch the next page when scrolling stops on the last item,
 * gated by isloadingmore and searchisloadingmore, which are false only while another page may
 * follow. The clear button restores the default views, and navToActivity stores the caller's
 * GetDataListener in a static field before starting the activity.
 */
package com.calbeza.forum.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Pai.adapter.Pai_Publish_ChooseTopic_DefaultAdapter;
import com.calbeza.forum.activity.Pai.adapter.Pai_Publish_ChooseTopic_SearchAdapter;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.entity.pai.InfoFlowTopicEntity;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class Pai_Publish_ChooseTopicActivity extends BaseActivity {

    /**
     * Reference to this activity, passed to both adapters together with the handler.
     */
    private Pai_Publish_ChooseTopicActivity pai_publish_chooseTopicActivity = this;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.et_searchornewtopic)
    EditText et_searchornewtopic;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imv_clear)
    ImageView imv_clear;

    /**
     * Page counters start at 1; a request for page 1 clears the list before the new items are
     * added.
     */
    private int page = 1;
    private int searchpage = 1;
    /**
     * The sticky header touch listener is attached only once, on the first successful default
     * load.
     */
    private boolean isFirst = true;
    /**
     * Count of head items from the first default load, which is where the feed section starts. For
     * example, 3 head items put the first feed item at position 3, so a header click on the feed
     * section scrolls there.
     */
    private int Headsize = 0;
    /**
     * Starts true so the scroll listener requests nothing until a page with data has arrived and
     * set it to false.
     */
    private boolean isloadingmore = true;
    private boolean searchisloadingmore = true;
    private LinearLayoutManager linearLayoutManager;
    private Pai_Publish_ChooseTopic_DefaultAdapter adapter;

    private List<InfoFlowTopicEntity> infos = new ArrayList<>();
    private List<InfoFlowTopicEntity> searchinfos = new ArrayList<>();
    /**
     * Message codes the handler turns into a retry of the default list or of the search list.
     */
    public static final int TRYAGAIN = 1;
    public static final int SEARCHTRYAGAIN = 2;

    /**
     * Static so navToActivity can set it before any instance of the activity exists.
     */
    public static GetDataListener<InfoFlowTopicEntity> dataListener;
    private InputMethodManager manager;
    private StickyRecyclerHeadersDecoration headersDecor;
    /**
     * Threshold for search paging: a page with 10 or more items means another page may exist, and
     * fewer means the end was reached.
     */
    private static final int maxSize = 10;
    private LinearLayoutManager searchLinearLayoutManager;
    private Pai_Publish_ChooseTopic_SearchAdapter searchAdapter;

    /**
     * The order matters: views are bound before initViews uses them, and listeners are set before
     * the first load. The loading view stays up until getData gets a response.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_publish_choosetopic);
        ButterKnife.bind(this);
        setSlideBack();//侧滑返回
        initViews();
        initListeners();
        mLoadingView.showLoading(false);
        getData(page);
    }


    private void initViews() {
        toolbar.setContentInsetsAbsolute(0, 0);
        toolbar.requestFocus();
        // Topic name text from the skin configuration is inserted into the search box hint.
        String topic_name = ConfigProvider.getInstance(Pai_Publish_ChooseTopicActivity.this).getConfig().getOther_setting().getCopywriting().getTopic_name();
        et_searchornewtopic.setHint("输入关键词即可创建新" + topic_name + "哦");
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets to page 1, so the success callback clears the list
                // instead of appending.
                page = 1;
                getData(page);
            }
        });
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();//最后可见的条目索引
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more when scrolling stops with the final adapter item visible. For
                // example, with 20 items the last visible index must be 19, since 19 + 1 == 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount()) {//加载更多
                    if (!isloadingmore) {
                        // The flag is set before the request so that repeated idle events don't
                        // fetch the same page twice. It becomes false again only when a page
                        // returns data.
                        isloadingmore = true;
                        page += 1;
                        getData(page);
                        LogUtils.e("onScrollStateChanged==》", "到底啦");
                    }
                }

                super.onScrollStateChanged(recyclerView, newState);

            }
        });

        // Any touch on the list hides the keyboard; returning false lets the RecyclerView still
        // handle the touch.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
        adapter = new Pai_Publish_ChooseTopic_DefaultAdapter(this, infos, handler, pai_publish_chooseTopicActivity);
        recyclerView.setAdapter(adapter);
        // The sticky headers are driven by the default adapter. initSearchViews removes this
        // decoration while search results are shown.
        headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(headersDecor);

    }

    /**
     * Switches the shared RecyclerView into search mode: a new layout manager, no sticky headers,
     * a search scroll listener and a new search adapter over searchinfos. It runs on every
     * non-empty text change.
     */
    private void initSearchViews() {
        toolbar.setContentInsetsAbsolute(0, 0);
        searchLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        searchLinearLayoutManager.setSmoothScrollbarEnabled(true);
        searchLinearLayoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(searchLinearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.removeItemDecoration(headersDecor);//移除分类悬浮框
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int search_lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (search_lastVisibleItem + 1) == searchAdapter.getItemCount()) {//加载更多
                    if (!searchisloadingmore) {
                        searchisloadingmore = true;
                        searchpage += 1;
                        // The next search page uses the text currently in the box, not the text of
                        // the first search.
                        String s1 = "" + et_searchornewtopic.getText().toString();
                        getSearchData(searchpage, s1);
                        LogUtils.e("onScrollStateChanged==》", "到底啦");
                    }
                }
                // While the input method is active, every scroll state change hides the keyboard.
                if (manager.isActive()) {
                    hideKeyboard();
                }

                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                search_lastVisibleItem = searchLinearLayoutManager.findLastVisibleItemPosition();//最后可见的条目索引

            }
        });
        searchAdapter = new Pai_Publish_ChooseTopic_SearchAdapter(this, searchinfos, handler, pai_publish_chooseTopicActivity);
        recyclerView.setAdapter(searchAdapter);

    }


    private void initListeners() {
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                finish();
            }
        });

        et_searchornewtopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Empty text starts no search here; restoring the default list is left to the
                // clear button.
                if (!TextUtils.isEmpty(s.toString())) {
                    initSearchViews();
                    imv_clear.setVisibility(View.VISIBLE);
                    // Each non-empty change posts its own delayed search. When it runs, it resets
                    // searchpage to 1 so the results replace the list, and it reads the Editable
                    // at that moment, so it uses the text as it is then.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            searchpage = 1;
                            getSearchData(searchpage, s.toString());
                        }
                    }, 500L);
                }
            }
        });


        imv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which skips the search because the
                // text is empty. initViews then reattaches the default layout manager, a new
                // default adapter and the sticky header decoration.
                et_searchornewtopic.setText("");
                searchinfos.clear();
                searchAdapter.setFooterState(2);
                searchAdapter.clear();
                initViews();

            }
        });


    }

    @Override
    protected void setAppTheme() {

    }


    /**
     * Fetches one page of the default list, which has head items and feed items. On page 1 it
     * replaces the list, and on later pages it appends, then updates the footer and the paging
     * flag.
     */
    private void getData(final int nowpage) {
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).postChooseTopicList(nowpage).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();

                int headdatasize = 0;
                // A missing head or feed list throws inside these blocks and is counted as zero
                // items.
                try {
                    headdatasize = data.getData().getHead().size();
                } catch (Exception e) {
                }
                int feeddatasize = 0;
                try {
                    feeddatasize = data.getData().getFeed().size();
                } catch (Exception e) {

                }
                int datasize = headdatasize + feeddatasize;
                if (nowpage == 1) {
                    adapter.clear();
                    infos.clear();
                    // An empty first page shows the empty view, and tapping it reloads the current
                    // page.
                    if (datasize == 0) {
                        mLoadingView.showEmpty("");
                        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLoadingView.showLoading();
                                getData(page);
                            }
                        });
                    }
                }

                // Head entries get type 1 and feed entries type 2, so the adapter can place them
                // in separate sections.
                List<InfoFlowTopicEntity> infosHead = new ArrayList<>();
                if (headdatasize > 0)
                for (ModuleItemEntity entity : data.getData().getHead()) {
                    InfoFlowTopicEntity infoFlowEntity = getInfoFlowEntity(entity.getData(), InfoFlowTopicEntity.class);
                    infoFlowEntity.setType(1);
                    infosHead.add(infoFlowEntity);
                }
                List<InfoFlowTopicEntity> infos = new ArrayList<>();
                if (feeddatasize > 0)
                for (ModuleItemEntity entity : data.getData().getFeed()) {
                    InfoFlowTopicEntity infoFlowEntity = getInfoFlowEntity(entity.getData(), InfoFlowTopicEntity.class);
                    infoFlowEntity.setType(2);
                    infos.add(infoFlowEntity);
                }
                // New items are appended after everything the adapter already holds.
                adapter.addItem(infosHead, infos, adapter.getItemCount());
                if (headdatasize < 5 || feeddatasize < 5) {
                    adapter.setFooterState(2);
                }
                // The footer follows the total count. For example, 0 head and 3 feed items give
                // datasize 3, footer state 1, and paging enabled again. Zero items give footer
                // state 2, and isloadingmore stays true, so scrolling asks for no further page.
                if (datasize > 0) {
                    isloadingmore = false;
                    adapter.setFooterState(1);

                } else {
                    isloadingmore = true;
                    adapter.setFooterState(2);
                }

                if (isFirst) {
                    isFirst = false;
                    Headsize = headdatasize;
                    // Registered once, because a new listener on every load would run the header
                    // click handling again for each one.
                    StickyRecyclerHeadersTouchListener touch = new StickyRecyclerHeadersTouchListener(recyclerView, headersDecor);
                    touch.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                        @Override
                        public void onHeaderClick(View header, int position, long id) {
                            // A header with id 1 scrolls to the top. Any other header id scrolls
                            // to Headsize, the first feed position counted on the first load.
                            if (id == 1) {
                                recyclerView.smoothScrollToPosition(0);
                            } else {
                                recyclerView.smoothScrollToPosition(Headsize);
                            }
                        }
                    });
                    recyclerView.addOnItemTouchListener(touch);
                }
            }

            // The server answered with a non-success code. The footer shows state 3, and on page 1
            // the full-screen failure view offers a reload of the current page.
            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                mLoadingView.dismissLoadingView();
                adapter.setFooterState(3);

                if (page == 1) {

                    mLoadingView.showFailed(data.getRet());

                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingView.showLoading();
                            getData(page);
                        }
                    });

                }
            }

            // Request failure: on the first page the whole screen shows the failure with a retry,
            // and on later pages only the footer changes to state 3.
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable err, int code) {
                if (nowpage == 1) {
                    mLoadingView.showFailed(code);

                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingView.showLoading();
                            getData(page);

                        }
                    });

                } else {
                    adapter.setFooterState(3);
                }
            }

            @Override
            public void onAfter() {
                // Stops the pull-to-refresh spinner once the request is done.
                swiperefreshlayout.setRefreshing(false);

            }
        });

    }

    /**
     * Fetches one page of topics matching the text; empty text returns without any request.
     */
    private void getSearchData(final int nowsearchpage, String s) {
        if (StringUtils.isEmpty(s)) {
            return;
        }

        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getSearchPaiTopic(nowsearchpage, s).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                // Page 1 replaces the previous results; later pages are added after them.
                if (nowsearchpage == 1)
                    searchAdapter.clear();
                List<InfoFlowTopicEntity> infos = new ArrayList<>();
                // No match on the first page yields one placeholder entry with id 0 whose title is
                // the typed text, offered as a new topic to create.
                if (data.getData().getFeed().size() == 0 && nowsearchpage == 1) {
                    //暂时没数据的处理
                    InfoFlowTopicEntity topicEntity = new InfoFlowTopicEntity();
                    topicEntity.setId(0);
                    topicEntity.setIcon("https://static.example/defaulttopicicon/7.png");
                    topicEntity.setDesc("点击创建新话题");
                    topicEntity.setTitle(s);
                    infos.add(topicEntity);
                } else {
                    for (ModuleItemEntity entity : data.getData().getFeed()) {
                        InfoFlowTopicEntity infoFlowEntity = getInfoFlowEntity(entity.getData(), InfoFlowTopicEntity.class);
                        infos.add(infoFlowEntity);
                    }
                }
                // Paging is decided from the built list. For example, 10 results give footer state
                // 1 and allow the next page, while 4 give state 2 and stop paging.
                if (infos.size() >= maxSize) {
                    searchAdapter.setFooterState(1);
                    searchisloadingmore = false;
                } else {
                    searchAdapter.setFooterState(2);
                    searchisloadingmore = true;
                }
                searchAdapter.addItem(infos, searchAdapter.getItemCount());//拿到数据刷新
                // The footer is then set again from the raw feed size. For an empty first page,
                // the list holds the single placeholder, but the feed size 0 gives state 2.
                setFooterState(data.getData().getFeed().size());//设置footer状态
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                searchAdapter.setFooterState(3);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable err, int code) {
                searchAdapter.setFooterState(3);
                // Only a failed first page shows the failure view. Its retry repeats the same page
                // number with the text currently in the box.
                if (nowsearchpage == 1) {
                    mLoadingView.showFailed(false, code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String s1 = "" + et_searchornewtopic.getText().toString();
                            getSearchData(nowsearchpage, s1);
                        }
                    });
                }

            }

            @Override
            public void onAfter() {

            }
        });

    }

    /**
     * Created on the activity's thread, which also runs the delayed search runnables. TRYAGAIN
     * reloads the current default page, and SEARCHTRYAGAIN reloads the current search page using
     * the current text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TRYAGAIN:
                    getData(page);
                    break;
                case SEARCHTRYAGAIN:
                    String s1 = "" + et_searchornewtopic.getText().toString();
                    getSearchData(searchpage, s1);
                    break;
            }
        }
    };

    /**
     * Stores the listener in the static field first, then starts the activity. Each call replaces
     * the listener set by the previous call.
     */
    public static void navToActivity(Context context, GetDataListener<InfoFlowTopicEntity> dataListener) {

        Intent intent = new Intent(context, Pai_Publish_ChooseTopicActivity.class);
        Pai_Publish_ChooseTopicActivity.dataListener = dataListener;
        context.startActivity(intent);
    }




    /*切换键盘显示
     */
    private void showandhideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard: it shows the keyboard if hidden and hides it if shown.
        inputMethodManager.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /*隐藏键盘
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the search box's window token, so the keyboard is hidden for this window whichever
        // view had focus.
        inputMethodManager.hideSoftInputFromWindow(et_searchornewtopic.getWindowToken(), 0);

    }

    /**
     * 设置搜索列表底部状态
     *
     * @param topdatasize 本页返回的条目数
     */
    private void setFooterState(int topdatasize) {
        // Sets the footer from the number of items a search page returned: 10 or more allow more
        // loading, and 0 to 9 mean the end. A negative count leaves the footer unchanged.
        if (topdatasize >= maxSize) {
            searchAdapter.setFooterState(1);
        } else if (topdatasize >= 0 && topdatasize < maxSize) {//没有更多
            searchAdapter.setFooterState(2);
        }
    }

    /**
     * Back closes the activity directly, with no extra step to leave search mode first.
     */
    @Override
    public void onBackPressed() {
        finish();

    }

    /**
     * Converts one module item's data into the requested entity by serialising it with fastjson
     * and parsing it into class c. It returns null when the data is not a fastjson JSONObject.
     */
    public static <T> T getInfoFlowEntity(Object o, Class c) {
        try {
            String json = ((JSONObject) o).toJSONString();
            return (T) JSON.parseObject(json, c);
        } catch (ClassCastException e) {
            return null;
        }
    }
}
