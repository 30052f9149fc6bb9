/*
 * Shows a paged list of chat groups loaded through ChatService, and a search overlay that queries
 * groups by keyword into a second list. The main list loads page 1 at start and on
 * pull-to-refresh. It asks for the next page when scrolling stops with the last row visible, and
 * isNotLoading holds back a new page request while one is pending. The search list pages the same
 * way with searchPage and isSearchLoadingMore, and typing schedules a delayed search through a
 * Handler. Both lists use GroupsAdapter, whose footer state shows loading, more, no data or retry.
 */
package com.calbeza.forum.activity.Chat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.GroupsAdapter;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.chat.GroupsEntity;
import com.calbeza.forum.util.StaticUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;

/**
 * Holds two independent paging states, one for the main list (page, isNotLoading) and one for the
 * search list (searchPage, isSearchLoadingMore); the network callbacks update them on the main
 * thread through the adapters.
 */
public class GroupsActivity extends BaseActivity {

    @BindView(R.id.rl_search_group)
    RelativeLayout rlSearchGroup;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.imv_clear)
    ImageView imvClear;
    @BindView(R.id.search_recyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Given to the main adapter, and also the Handler on which the text watcher posts and cancels
     * the delayed keyword search.
     */
    private Myhandler handler = new Myhandler(this);
    private GroupsAdapter adapter;
    /**
     * False from the start of getData until its onAfter callback; the main scroll listener only
     * requests another page while it is true.
     */
    private boolean isNotLoading = true;
    private int page = 1; //页码
    private GroupsAdapter searchAdapter;
    private LinearLayoutManager searchLayoutManager;
    /**
     * Page of the current search; reset to 1 for each new query and raised by one on each scroll
     * to the bottom of the search list.
     */
    private int searchPage = 1;
    /**
     * Set when a scroll to the bottom starts a search page request and cleared in getSearchData's
     * onAfter, so the completion of any search request also releases it.
     */
    private boolean isSearchLoadingMore = false;
    private InputMethodManager inputMethodManager;
    /**
     * Given to the search adapter; messages on it whose what is FOOTVIEW_STATE_SHOW_PRO re-run the
     * search for the current field text.
     */
    private Myhandler mSearchHander = new Myhandler(this);
    /**
     * The most recently scheduled delayed search, kept so the next edit can cancel it before it
     * runs.
     */
    private Runnable searchRunnable;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_groups);
        setSlideBack();
        // Binding must follow setContentView so the views exist. initView must run before getData
        // because the request callbacks write to the adapter that initView creates.
        ButterKnife.bind(this);
        initView();
        getData();
    }


    private void initView() {
        setBaseBackToolbar(toolbar,"聊天室列表");
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        adapter = new GroupsAdapter(this, handler);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Loads the next page once scrolling settles with the final adapter position on screen.
        // For example, if getItemCount returns 21 and the last visible position is 20, then 20 + 1
        // == 21, the footer shows loading and page goes from 1 to 2.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1 == adapter.getItemCount()) && isNotLoading) {
                    adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO);//加载中
                    page++;
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Refreshed on every scroll so the idle check uses the position at the moment
                // scrolling stops.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts from the first page, so getData's page-1 branch replaces the adapter
                // contents with setData instead of appending.
                page = 1;
                getData();
            }
        });

        initSearchView();

        setUniversalTitle(tvTitle);
    }

    private void initSearchView() {
        searchAdapter = new GroupsAdapter(this, mSearchHander);
        searchLayoutManager = new LinearLayoutManager(this);
        searchLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        searchRecyclerView.setHasFixedSize(true);
        searchRecyclerView.setAdapter(searchAdapter);
        searchRecyclerView.setLayoutManager(searchLayoutManager);
        tvSearch.setText("取消");
        // Opening the overlay starts from an empty result list with a hidden footer, focuses the
        // field and toggles the keyboard so it appears.
        rlSearchGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.requestFocus();
                searchAdapter.clear();
                searchAdapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_HIDE);
                rlSearch.setVisibility(View.VISIBLE);
                searchRecyclerView.setVisibility(View.VISIBLE);
                showandhideKeyboard();
            }
        });
        searchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int search_lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                search_lastVisibleItem = searchLayoutManager.findLastVisibleItemPosition();//存放在recyclerView当前显示在屏幕中的最后一个的条目
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Same bottom check as the main list, but guarded by isSearchLoadingMore. The flag
                // is set before the request, so further idle events at the bottom do not send the
                // same page again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (search_lastVisibleItem + 1 == searchAdapter.getItemCount()) && !isSearchLoadingMore) { //判断是否滑动到底端
                    isSearchLoadingMore = true;
                    searchPage++;
                    // The term is read again from the field, so the next page is requested for the
                    // current text, not necessarily the text that produced the earlier pages.
                    String cont = "" + etSearch.getText().toString();
                    getSearchData(cont);
                    LogUtils.e("onScrollStateChanged==》", "到底啦");
                }
                // Every scroll state change in the search list also hides the keyboard while the
                // input method is active.
                if (inputMethodManager.isActive()) {
                    hideKeyboard();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        searchRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A touch on no row, such as the empty area below the results, closes the overlay.
                // Returning false leaves the event to the RecyclerView, so scrolling and row
                // clicks still work.
                View downView = searchRecyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (downView == null) {
                    hideSearchView();
                    hideKeyboard();
                }
                return false;
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the button shows the cancel label set above, it closes the overlay.
                // Otherwise it starts a page-1 search for non-blank text, or shows a toast asking
                // for a keyword.
                if (tvSearch.getText().toString().equals("取消")) {
                    hideSearchView();
                } else {
                    if (!StringUtils.isEmpty(etSearch.getText().toString().trim())) {
                        String cont = "" + etSearch.getText().toString();
                        // A search from the button is a new query, so paging starts over.
                        searchPage = 1;
                        searchRecyclerView.setVisibility(View.VISIBLE);
                        getSearchData(cont);
                        showandhideKeyboard();
                    } else {
                        Toast.makeText(mContext, "请输入搜索关键词", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSearchView();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Cancelled before anything else, so that clearing the field also drops a search
                // queued by earlier typing.
                handler.removeCallbacks(searchRunnable);
                if (StringUtils.isEmpty(editable.toString())) {
                    imvClear.setVisibility(View.INVISIBLE);
                    tvSearch.setText("取消");
                } else {
                    imvClear.setVisibility(View.VISIBLE);
                    tvSearch.setText("取消");
                    // The footer shows loading at once, before the delayed request actually
                    // starts.
                    searchAdapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO);
                    // Every edit replaces any pending search with a new one 500 ms later, using
                    // the text captured at that edit, so only the last change in a burst is sent.
                    searchRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Each delayed search is a new query, so it starts at page 1, and
                            // getSearchData clears the earlier results when it succeeds.
                            searchPage = 1;
                            getSearchData(editable.toString() + "");
                        }
                    };
                    handler.postDelayed(searchRunnable, 500);
                }

            }
        });

        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Losing focus hides the keyboard.
                if (!b) {
                    hideKeyboard();
                }
            }
        });

        imvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires afterTextChanged, which cancels any pending delayed
                // search. The list is then emptied under a no-data footer.
                etSearch.setText("");
                searchAdapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA);
                searchAdapter.clear();
            }
        });

    }

    /**
     * Puts the overlay back in its closed state: hidden, text emptied (which also cancels a
     * pending delayed search through the watcher), no results, and a get-more footer.
     */
    private void hideSearchView() {//关闭搜索弹框
        rlSearch.setVisibility(View.GONE);
        etSearch.setText("");
        searchAdapter.clear();
        searchAdapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE);
        searchRecyclerView.setVisibility(View.INVISIBLE);
    }

    public void getData() {
        // Cleared before the request and set again only in onAfter, so the scroll listener starts
        // no new page request in between.
        isNotLoading = false;
        ChatService chatService = RetrofitUtils.getInstance().creatBaseApi(ChatService.class);
        chatService.getAllGroupList(page).enqueue(new QfCallback<BaseEntity<GroupsEntity.GroupsList>>() {
            @Override
            public void onSuc(BaseEntity<GroupsEntity.GroupsList> entity) {
                // Any exception while reading the response, such as a missing data object, is only
                // printed, and the list keeps what it showed before.
                try {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }
                    // Page 1 replaces the list with setData and later pages append with addData.
                    // An empty first page leaves the adapter unchanged and shows the empty message
                    // when a loading view exists.
                    if (page == 1) {
                        if (entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                            adapter.setData(entity.getData().getList());
                        } else if (mLoadingView != null) {
                            mLoadingView.showEmpty("你尚未加入任何群聊\n可以自己创建群聊，或者去聊天室列表找点感兴趣的");
                        }
                    } else {
                        adapter.addData(entity.getData().getList());
                        adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE);
                    }
                    // The footer is set again from this response after either branch. A non-empty
                    // page shows get-more, and an empty or missing list shows no data, which tells
                    // the user paging has ended.
                    if (entity.getData() != null && entity.getData().getList() != null && (entity.getData().getList().size() > 0)) {
                        adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE);
                    } else {
                        //无数据
                        adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<GroupsEntity.GroupsList> entity, int code) {
                try {
                    // Without a loading view, the failed page number is rolled back so the next
                    // bottom scroll asks for the same page again. For example, a failed page 3
                    // sets page to 2, and the next scroll raises it back to 3; page never goes
                    // below 1 here.
                    if (mLoadingView == null) {
                        if (page > 1) {
                            page--;
                        }
                        adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA);
                    } else {
                        // With a loading view, the failure is shown through that view, and tapping
                        // it calls getData again with the unchanged page.
                        mLoadingView.showFailed(entity.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<GroupsEntity.GroupsList>> call, Throwable t, int code) {
                try {
                    if (mLoadingView == null) {
                        if (page > 1) {
                            page--;
                        }
                        // A transport failure shows the retry footer instead of the no-data footer
                        // that onOtherRet uses.
                        adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA);
                    } else {
                        mLoadingView.showFailed(code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                // Stops the pull-to-refresh spinner and opens the main list to paging again once
                // the request has finished.
                swipeRefreshLayout.setRefreshing(false);
                isNotLoading = true;
            }
        });


    }

    /**
     * Inner Handler, so it reaches the activity's fields directly. It handles only messages whose
     * what equals FOOTVIEW_STATE_SHOW_PRO, and each one re-runs the search for the current field
     * text at the current searchPage.
     */
    private class Myhandler extends Handler {
        private WeakReference<Activity> weakReference;

        Myhandler(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference != null) {
                switch (msg.what) {
                    case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO:
                        getSearchData(etSearch.getText().toString());
                        break;
                }
            }
        }
    }

    /**
     * Sends one search request for content at searchPage. searchPage is read again when the
     * response arrives, so a reset to 1 between request and response makes a later page's result
     * clear the list. An empty page shows the no-data footer and keeps the list, and both error
     * callbacks show the retry footer.
     */
    private void getSearchData(String content) {
        ChatService chatService = RetrofitUtils.getInstance().creatBaseApi(ChatService.class);
        chatService.searchGroup(searchPage, content).enqueue(new QfCallback<BaseEntity<GroupsEntity.GroupsList>>() {
            @Override
            public void onSuc(BaseEntity<GroupsEntity.GroupsList> entity) {
                try {
                    // A missing data object or list throws here. The exception is caught below,
                    // and the results stay as they were.
                    List<GroupsEntity.GroupsList.GroupsData> list = entity.getData().getList();
                    if (searchPage == 1) {
                        searchAdapter.clear();//清空后再加载数据
                    }
                    if (list.size() > 0) {
                        searchAdapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE);
                        searchAdapter.addData(list);
                    } else {
                        //无数据
                        searchAdapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<GroupsEntity.GroupsList> entity, int code) {
                searchAdapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA);
            }

            @Override
            public void onFail(Call<BaseEntity<GroupsEntity.GroupsList>> call, Throwable t, int code) {
                searchAdapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA);
            }

            @Override
            public void onAfter() {
                // Clears the scroll-paging guard for every finished search, including ones started
                // by typing or by the search button.
                isSearchLoadingMore = false;
            }
        });
    }

    /**
     * Toggles rather than shows, so a visible keyboard is hidden and a hidden one is shown.
     * HIDE_NOT_ALWAYS spares a keyboard the user opened explicitly.
     */
    private void showandhideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void hideKeyboard() {
        // Uses the search field's window token, which is the token of the whole activity window.
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    }

    @Override
    protected void setAppTheme() {
    }

    public void back(View v) {
        finish();
    }

    /**
     * Back always finishes the activity, even while the search overlay is open, instead of closing
     * the overlay first.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard each time the screen leaves the foreground.
        hideKeyboard();
    }
}
