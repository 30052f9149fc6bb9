/*
 * Shows a paged grid of one group's members, with a search overlay and live updates. init reads
 * the group id and counts from the intent and registers on the application bus. getData loads a
 * page with getGroupMembers; pull-to-refresh resets it to page 1, and scrolling to the end asks
 * for the next page. Typed search text is debounced through Myhandler before searchMember fills a
 * separate result list. onEvent handlers for member add and delete events change both the adapter
 * data and the member count that the adapter displays.
 */
package com.calbeza.forum.activity.Chat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.ChatContactsSearchAdapter;
import com.calbeza.forum.activity.Chat.adapter.GroupMembersAdapter;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.chat.ContactsDetailEntity;
import com.calbeza.forum.entity.chat.GroupMembersEntity;
import com.calbeza.forum.event.chat.GroupMemberAddEvent;
import com.calbeza.forum.event.chat.GroupMemberDeleteEvent;
import com.calbeza.forum.util.StaticUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;

/**
 * @Description 全部群成员
 */
public class GroupMembersActivity extends BaseActivity {

    private Toolbar toolbar;
    /**
     * Holds search results in a vertical list, shown only while results exist.
     */
    private RecyclerView recyclerView;
    /**
     * Holds the member grid itself, despite its name.
     */
    private RecyclerView listView;
    private SwipeRefreshLayout swiperefreshlayout;
    private GroupMembersAdapter adapter;
    private GridLayoutManager layoutManage;
    private LinearLayout ll_search_contacts;
    private EditText edit_contacts_name;
    /**
     * groupId, is_admin, groupNum and groupMaxNum come from the intent and are handed to
     * GroupMembersAdapter. groupNum is then kept in step with the add and delete events.
     */
    private int groupId;  // 群ID
    private int is_admin;  // 是否是管理员
    private int groupNum; // 群成员数量
    private int groupMaxNum; // 群成员最大数量
    private InputMethodManager manager;
    private ChatContactsSearchAdapter contactsSearchAdapter;
    /**
     * The message code that Myhandler treats as "run the search now".
     */
    private static final int RC_SEARCH = 1;
    /**
     * Debounce delay in milliseconds between the last text change and the search request.
     */
    private final int INTERVAL = 500;
    /**
     * The 1-based page sent to getGroupMembers. It is reset to 1 on refresh and incremented before
     * each load-more request.
     */
    private int page = 1;
    private TextView cancel;
    private RelativeLayout rlSearch;
    private Myhandler handler = new Myhandler(this);
    /**
     * False while a getData request is in flight, so scrolling cannot start a second page load.
     */
    private boolean isNotLoading = true;


    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_members);
        setSlideBack();
        // Views are looked up here before initView uses them.
        initParam();
        // Registration makes the onEvent methods receive add and delete events; onDestroy
        // unregisters.
        MyApplication.getBus().register(this);
        // 取出传递的参数
        if (getIntent() != null) {
            groupId = getIntent().getIntExtra("groupId", 0);
            is_admin = getIntent().getIntExtra("is_admin", 0);
            groupNum = getIntent().getIntExtra("groupNum", 0);
            groupMaxNum = getIntent().getIntExtra("groupMaxNum", 0);

        }
        // A missing group id closes the screen before any view setup or request.
        if (groupId == 0) {
            finish();
            return;
        }
        if (mLoadingView != null)
            mLoadingView.showLoading(true);
        initView();
        getData();
    }

    private void initParam() {

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        listView = (RecyclerView) findViewById(R.id.listview);
        ll_search_contacts = (LinearLayout) findViewById(R.id.ll_search_contacts);
        swiperefreshlayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        edit_contacts_name = (EditText) findViewById(R.id.edit_contacts_name);
        rlSearch = (RelativeLayout) findViewById(R.id.rl_search);
        cancel = (TextView) findViewById(R.id.cancel);
    }

    private void initView() {
        setBaseBackToolbar(toolbar, "全部群成员");
        swiperefreshlayout.setColorSchemeResources(R.color.holo_blue_bright,  //列表加载进度条
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }
        });

        // The member grid has five columns.
        layoutManage = new GridLayoutManager(this, 5);
        layoutManage.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 添加项和底部加载项占满一整行
                if (adapter.getItemViewType(position) == 1203 || adapter.getItemViewType(position) == 3) {
                    return 5;
                } else {
                    return 1;
                }
            }

        });
        listView.setLayoutManager(layoutManage);
        // The adapter receives the handler, so it can post messages that Myhandler turns into
        // getData calls.
        adapter = new GroupMembersAdapter(this, groupId, handler, is_admin, groupNum, groupMaxNum);//绑定适配器
        listView.setAdapter(adapter);
        adapter.setOnSearchClickListener(new GroupMembersAdapter.OnSearchClickLisntener() {
            @Override
            public void OnClick() {
                ll_search_contacts.setVisibility(View.VISIBLE);
                edit_contacts_name.requestFocus();
                showAndHideKeyboard();
            }
        });
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);

                // Loads the next page only when the last item is fully visible, scrolling has
                // stopped and no request is running. For example, with 26 items and the last fully
                // visible position 25, 25 + 1 equals 26 and the load starts.
                if (layoutManage.findLastCompletelyVisibleItemPosition() + 1 == adapter.getItemCount() && newState == RecyclerView.SCROLL_STATE_IDLE && isNotLoading) {
                    adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO);
                    // page is incremented before getData because getData reads the field when it
                    // builds the request.
                    page++;
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        contactsSearchAdapter = new ChatContactsSearchAdapter(this, 1);
        recyclerView.setAdapter(contactsSearchAdapter);
        ll_search_contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("ll_search_contacts", "onClick");
                hideKeyboard();//隐藏虚拟键盘
                ll_search_contacts.setVisibility(View.GONE);
            }
        });
        edit_contacts_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text empties and hides the search results at once, without a
                // request.
                if (StringUtils.isEmpty(s.toString())) {
                    contactsSearchAdapter.clearData();
                    recyclerView.setVisibility(View.GONE);
                } else {
                    // Each change cancels the pending search and schedules a new one. For example,
                    // if "a" and then "ab" are typed within 500 ms, only one search runs, 500 ms
                    // after "ab", and it uses the text read at that moment.
                    if (handler.hasMessages(RC_SEARCH)) {
                        handler.removeMessages(RC_SEARCH);
                    }
                    handler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the overlay also clears any "没有搜索结果" state that searchMember put on the
                // loading view.
                mLoadingView.dismissLoadingView();//移除搜索样式
                ll_search_contacts.setVisibility(View.GONE);//关闭搜索界面
                hideKeyboard();
            }
        });
    }

    /**
     * 隐藏虚拟键盘
     */
    private void hideKeyboard() {
        if (manager == null) {
            manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // The keyboard is hidden only when the window's soft input mode is not already set to
        // hidden and some view has focus, since the focused view's window token is needed.
        if (manager != null && getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示键盘
     */
    private void showAndHideKeyboard() {
        if (manager == null) {
            manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (manager != null) {
            // toggleSoftInput flips the keyboard's current state, so it opens the keyboard when
            // the keyboard is closed.
            manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 获取数据
     */
    public void getData() {
        // The guard is set back to true in onAfter.
        isNotLoading = false;
        ChatService api = RetrofitUtils.getInstance().creatBaseApi(ChatService.class);
        api.getGroupMembers(groupId, page)
                .enqueue(new QfCallback<BaseEntity<GroupMembersEntity.GroupMembersData>>() {
                    @Override
                    public void onAfter() {
                        isNotLoading = true;
                    }

                    @Override
                    public void onSuc(BaseEntity<GroupMembersEntity.GroupMembersData> entity) {
                        try {
                            if (swiperefreshlayout != null) {
                                if (swiperefreshlayout.isRefreshing()) {
                                    // Every result path stops the refresh spinner first.
                                    swiperefreshlayout.setRefreshing(false);
                                }
                            }
                            if (entity.getRet() == 0 && entity.getData() != null) {
                                if (mLoadingView != null) {
                                    mLoadingView.dismissLoadingView();
                                }
                                // Page 1, from the first load or a refresh, replaces the list
                                // instead of appending to it.
                                if (page == 1) {
                                    adapter.clear();
                                }
                                adapter.addData(entity.getData().getUsers(), entity.getData().getIs_end());
                                // is_end 0 means more pages exist, so the footer offers "get
                                // more". Any other value shows the "no data" footer.
                                if (entity.getData().getIs_end() == 0) {
                                    adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE);
                                } else {
                                    adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GroupMembersEntity.GroupMembersData> entity, int ret) {

                        try {
                            if (swiperefreshlayout != null) {
                                if (swiperefreshlayout.isRefreshing()) {
                                    swiperefreshlayout.setRefreshing(false);
                                }
                            }
                            // The failure goes to the loading view with a retry that reloads the
                            // current page. Only when there is no loading view does the footer
                            // switch to its retry state.
                            if (mLoadingView != null) {
                                mLoadingView.showFailed(ret);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData();
                                    }
                                });
                            } else {
                                adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<GroupMembersEntity.GroupMembersData>> call, Throwable t, int errcode) {
                        try {
                            if (swiperefreshlayout != null) {
                                if (swiperefreshlayout.isRefreshing()) {
                                    swiperefreshlayout.setRefreshing(false);
                                }
                            }
                            if (mLoadingView != null) {
                                mLoadingView.showFailed(errcode);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData();
                                    }
                                });
                            } else {
                                adapter.setFootViewState(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 搜索群成员
     */
    public void searchMember(String searchKey) {
        ChatService api = RetrofitUtils.getInstance().creatBaseApi(ChatService.class);
        api.searchGroupMembers(groupId, searchKey)
                .enqueue(new QfCallback<BaseEntity<GroupMembersEntity.GroupMembersData>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onSuc(BaseEntity<GroupMembersEntity.GroupMembersData> entity) {
                        try {
                            // A null data object throws here and is caught, so nothing changes on
                            // screen in that case.
                            if (entity.getData().getUsers() != null && entity.getData().getUsers().size() > 0) {
                                contactsSearchAdapter.addAllData(entity.getData().getUsers());
                                recyclerView.setVisibility(View.VISIBLE);
                                mLoadingView.dismissLoadingView();
                            } else {
                                // Uses the search bar's height as the margin for the empty-state
                                // view.
                                mLoadingView.showEmptyMargin("没有搜索结果", rlSearch.getHeight());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GroupMembersEntity.GroupMembersData> entity, int ret) {
                        // Error results are shown the same way as an empty search.
                        mLoadingView.showEmptyMargin("没有搜索结果", rlSearch.getHeight());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<GroupMembersEntity.GroupMembersData>> call, Throwable t, int errcode) {
                        mLoadingView.showEmptyMargin("没有搜索结果", rlSearch.getHeight());
                    }

                });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * 返回
     */
    public void back(View view) {
        hideKeyboard();
        onBackPressed();
    }


    @Override
    protected void setAppTheme() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * 群成员增加更新群成员列表
     *
     * @param event
     */
    public void onEvent(GroupMemberAddEvent event) {
        // Ignores events for other groups and events with no users.
        if (event != null && groupId == event.getGid() && event.getUserList() != null && event.getUserList().size() > 0) {
            // New members are appended with is_end 1. The count grows by the number of users in
            // the event.
            groupNum = groupNum + event.getUserList().size();
            adapter.setGroupNum(groupNum);
            adapter.addData(event.getUserList(), 1);
        }
    }

    /**
     * 群成员删除更新群成员列表
     *
     * @param event
     */
    public void onEvent(GroupMemberDeleteEvent event) {
        if (event != null && groupId == event.getGid() && event.getUserList() != null && event.getUserList().size() > 0) {
            // Each deleted user removes the first entry with the same uid from the list returned
            // by adapter.getData(). The inner loop breaks right after the removal, so iteration
            // does not continue over the changed list.
            List<ContactsDetailEntity> allUsers = adapter.getData();
            for (ContactsDetailEntity deleteUser : event.getUserList()) {
                for (ContactsDetailEntity oldUser : allUsers) {
                    if (oldUser.getUid() == deleteUser.getUid()) {
                        allUsers.remove(oldUser);
                        break;
                    }
                }
            }
            // The count drops by the event's list size, whether or not each user was found in the
            // loaded pages.
            groupNum = groupNum - event.getUserList().size();
            adapter.setGroupNum(groupNum);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Dispatches delayed messages on the main thread. It only checks that the reference object
     * exists before acting on the outer activity.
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
                    // This message code triggers a reload of the current page.
                    case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO:
                        getData();
                        break;
                    case RC_SEARCH://查找群成员
                        // Reads the text when the message is delivered, so it searches the latest
                        // input and skips the search if the field was cleared.
                        if (!TextUtils.isEmpty(edit_contacts_name.getText().toString())) {
                            searchMember(edit_contacts_name.getText().toString());
                        }
                        break;
                }
            }
        }
    }
}
