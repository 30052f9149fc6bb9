/*
 * Shows a chat contacts screen: an indexed contact list built from a server response cached on the
 * application object, plus an inline name search over a snapshot of that list. init registers on
 * the event bus and builds both adapters, then either requests contacts, fills the list from the
 * cache, or fills it from locally stored conversations. requestChatContacts stores a good response
 * in the application-wide cache and then calls initContactsAdapterData, which merges the cached
 * fixed rows with local conversations and, when logged out, four built-in shortcut rows.
 * Pull-to-refresh, scrollToTop and the remark-name and login events all re-enter that same
 * request-then-fill path.
 */
package com.calbeza.forum.fragment.chat;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.ChatContactsAdapter;
import com.calbeza.forum.activity.Chat.adapter.ChatContactsSearchAdapter;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.chat.AllContactsEntity;
import com.calbeza.forum.entity.chat.ContactsDetailEntity;
import com.calbeza.forum.entity.chat.NoLoginConversation;
import com.calbeza.forum.entity.chat.ResultContactsEntity;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.LoginOutEvent;
import com.calbeza.forum.event.person.BakNameEvent;
import com.calbeza.forum.util.ChatUtils;
import com.calbeza.forum.wedgit.IndexableRecyclerView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.rongmedia.RongMediaProviderManger;
import com.miterix.dbhelper.model.UMengInfoEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * mContext and mLoadingView, used throughout, are inherited from BaseFragment rather than declared
 * here.
 */
public class ChatContactsFragment extends BaseFragment {
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.ll_search_contacts)
    LinearLayout ll_search_contacts;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.edit_contacts_name)
    EditText edit_contacts_name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cancel)
    TextView cancel;
    /**
     * Holds the full contact list with its side index bar; it also builds the sectioned contact
     * data through filledData.
     */
    @BindView(R.id.listview)
    IndexableRecyclerView listView;

    private ChatContactsSearchAdapter contactsSearchAdapter;
    private ChatContactsAdapter adapter;
    private InputMethodManager manager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Snapshot copied from the list adapter each time search opens; search filters only this copy,
     * so contacts loaded while search is open are not searched until it is reopened.
     */
    private List<AllContactsEntity> contactsInfo = new ArrayList<>();
    /**
     * Reused result buffer, cleared at the start of every search.
     */
    private List<ContactsDetailEntity> find_contactsInfos = new ArrayList<>();

    public ChatContactsFragment() {
    }


    public static ChatContactsFragment newInstance(Bundle args) {
        ChatContactsFragment fragment = new ChatContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // Unregistered in onDestroy, so registration and unregistration follow the fragment's
        // lifetime.
        MyApplication.getBus().registerSticky(this);
        initView();
        // Default state; later replaced by the loading view or by whatever initContactsAdapterData
        // decides.
        mLoadingView.showEmpty("暂无联系人", false);
        if (UserDataUtils.getInstance().isLogin()) {
            //登录了
            if (MyApplication.getContactsDataEntity() == null) {
                // Only logged-in users with no cached contacts hit the network here; with a cache
                // the list is rebuilt without a request.
                mLoadingView.showLoading(false);
                requestChatContacts();
            } else {
                initContactsAdapterData();
            }
        } else {
            //没有登录情况下
            initContactsAdapterData();
        }
        // Runs after initView because the search click listener is set on the adapter created
        // there.
        initListener();
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_chat_contacts;
    }

    private void initView() {
        manager = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
        // Shows search results in recyclerView, separate from the indexed listView.
        contactsSearchAdapter = new ChatContactsSearchAdapter(mContext, 0);
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(contactsSearchAdapter);
        adapter = new ChatContactsAdapter(mContext);
        listView.setAdapter(adapter);
        // Passes the refresh layout to the indexed list.
        listView.setSwipeRefreshLayout(swiperefreshlayout);
    }

    private void initListener() {
        swiperefreshlayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestChatContacts();
            }
        });
        adapter.setOnSearchClickListener(new ChatContactsAdapter.OnSearchClickLisntener() {
            @Override
            public void OnClick() {
                // Takes a fresh copy of the adapter's contacts so search sees the list as it is
                // when search opens.
                contactsInfo.clear();
                contactsInfo.addAll(adapter.getContactsInfos());
                ll_search_contacts.setVisibility(View.VISIBLE);
                edit_contacts_name.requestFocus();
                // Toggles rather than forces the keyboard, so if it is already showing this hides
                // it.
                showandhideKeyboard();
            }
        });
        // Tapping the search overlay hides the keyboard and re-runs the search with the current
        // text.
        ll_search_contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                String content = edit_contacts_name.getText().toString();
                search(content);
            }
        });
        edit_contacts_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit re-runs the search, so results follow each keystroke; clearing the text
            // clears and hides the results.
            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                search(content);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Setting empty text fires afterTextChanged, which calls search with an empty
                // string and hides the result list before the overlay itself is hidden.
                edit_contacts_name.setText("");
                mLoadingView.dismissLoadingView();
                ll_search_contacts.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 按名称搜索联系人
     *
     * @param name
     */
    private void search(String name) {
        if (StringUtils.isEmpty(name)) {
            contactsSearchAdapter.clearData();
            recyclerView.setVisibility(View.GONE);
        } else {
            //记录搜索日志
            RongMediaProviderManger.getProvider().searchLog(String.valueOf(UserDataUtils.getInstance().getUid()), name);
            // Runs synchronously and fills find_contactsInfos, which the next lines read.
            getFindContactsList(name);
            if (find_contactsInfos.size() > 0) {
                contactsSearchAdapter.addAllData(find_contactsInfos);
                recyclerView.setVisibility(View.VISIBLE);
                mLoadingView.dismissLoadingView();
            } else {
                // With no matches the result list keeps its visibility and the empty view is shown
                // instead, passed the search bar's height.
                mLoadingView.showEmpty(R.mipmap.icon_empty, "没有搜索结果", rlSearch.getHeight());
            }
        }
    }

    /**
     * 获取联系人列表请求
     */
    private void requestChatContacts() {
        // Asynchronous; callbacks update the loading view, the cache and the refresh spinner.
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).
                requestChatContacts().enqueue(new QfCallback<BaseEntity<ResultContactsEntity.ContactsDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ResultContactsEntity.ContactsDataEntity> bean) {
                try {
                    mLoadingView.dismissLoadingView();
                    // Only ret 0 with data updates the cache and list; any other successful
                    // response just removes the loading view and leaves the current list as it
                    // was.
                    if (bean.getRet() == 0 && bean.getData() != null) {
                        // Shared application-wide cache, which init reuses later to skip the
                        // request.
                        MyApplication.setContactsDataEntity(bean.getData());
                        initContactsAdapterData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ResultContactsEntity.ContactsDataEntity> data, int ret) {
                try {
                    mLoadingView.showFailed(false, ret);
                    // The retry runs the same request again, so repeated failures keep showing
                    // this view.
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestChatContacts();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> call, Throwable e, int errorType) {
                try {
                    mLoadingView.showFailed(false, errorType);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestChatContacts();
                        }
                    });
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {
                    // The null check matters because the view binding's unbind sets this field to
                    // null, and the response can arrive after that.
                    if (swiperefreshlayout != null) {
                        if (swiperefreshlayout.isRefreshing()) {
                            swiperefreshlayout.setRefreshing(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 为联系人列表填充数据
     */
    private void initContactsAdapterData() {

        // fixedEntityList collects the top rows (server fixed rows, local conversations,
        // shortcuts); allContactsEntities holds the indexed contacts.
        List<ResultContactsEntity.ContactsDataEntity.FixedEntity> fixedEntityList = new ArrayList<>();
        List<AllContactsEntity> allContactsEntities = new ArrayList<>();
        // Both conditions are needed: a logged-in user with no cache gets only local conversation
        // rows and refresh stays disabled.
        if (MyApplication.getContactsDataEntity() != null && UserDataUtils.getInstance().isLogin()) {
            swiperefreshlayout.setEnabled(true);
            allContactsEntities = listView.filledData(MyApplication.getContactsDataEntity());

            List<ResultContactsEntity.ContactsDataEntity.FixedEntity> cachedFixed = MyApplication.getContactsDataEntity().getFixed();
            if (cachedFixed != null) {
                // Copied so that rows added below do not modify the cached list held by
                // MyApplication.
                fixedEntityList = new ArrayList<>(cachedFixed);
            }
        } else {
            swiperefreshlayout.setEnabled(false);
        }
        /*本地数据库管理器判断逻辑*/
        List<NoLoginConversation> conversation = ChatUtils.getNoLoginConversation();
        // Merges locally stored conversations, in two different ways depending on login state.
        if (conversation != null && conversation.size() > 0) {
            if (!UserDataUtils.getInstance().isLogin()) {
                swiperefreshlayout.setEnabled(false);
                // Logged out: each conversation with messages becomes a row keyed by its uid,
                // showing the last message sender's avatar and nickname and carrying its service
                // id; no target type is set.
                for (NoLoginConversation noLoginConversation : conversation) {
                    ResultContactsEntity.ContactsDataEntity.FixedEntity fixedEntity = new ResultContactsEntity.ContactsDataEntity.FixedEntity();
                    // Conversations without messages are skipped, so getLastMessage is reached
                    // only when messages exist.
                    if (noLoginConversation.getuMengInfoEntities() == null || noLoginConversation.getuMengInfoEntities().size() <= 0)
                        continue;
                    UMengInfoEntity message = noLoginConversation.getLastMessage();
                    fixedEntity.setTarget_val(noLoginConversation.getUid());
                    fixedEntity.setAvatar(message.getFrom_imag());
                    fixedEntity.setNickname(message.getFrom_nick());
                    fixedEntity.setServiceId(Integer.parseInt(message.getServiceId()));
                    fixedEntityList.add(fixedEntity);
                }
            } else {
                // Snapshot of the server rows, so duplicate checks compare only against rows
                // present before this loop, not against local rows added during it.
                List<ResultContactsEntity.ContactsDataEntity.FixedEntity> tempFixedEntityList = new ArrayList<>(fixedEntityList);
                for (int i = 0; i < conversation.size(); i++) {
                    if (isNeedInsertService(tempFixedEntityList, conversation.get(i))) {
                        UMengInfoEntity message = conversation.get(i).getLastMessage();
                        ResultContactsEntity.ContactsDataEntity.FixedEntity fixedEntity = new ResultContactsEntity.ContactsDataEntity.FixedEntity();
                        // Local conversations that the server list lacks are added with
                        // target_type 5 and keyed by the conversation uid.
                        fixedEntity.setTarget_type(5);
                        fixedEntity.setTarget_val(conversation.get(i).getUid());
                        fixedEntity.setAvatar(message.getFrom_imag());
                        fixedEntity.setNickname(message.getFrom_nick());
                        fixedEntityList.add(fixedEntity);
                    }
                }
            }
        }
        // Logged out: four shortcut rows of target type 6 with empty target values are appended
        // after any local conversation rows, and the side index is hidden.
        if (!UserDataUtils.getInstance().isLogin()) {
            for (int i = 0; i < 4; i++) {
                ResultContactsEntity.ContactsDataEntity.FixedEntity fixedEntity = new ResultContactsEntity.ContactsDataEntity.FixedEntity();
                fixedEntity.setTarget_type(6);
                switch (i) {
                    case 0:
                        fixedEntity.setTarget_val("");
                        fixedEntity.setAvatar_id(R.mipmap.my_fans);
                        fixedEntity.setNickname("我的粉丝");
                        break;
                    case 1:
                        fixedEntity.setTarget_val("");
                        fixedEntity.setAvatar_id(R.mipmap.my_group);
                        fixedEntity.setNickname("我的群");
                        break;
                    case 2:
                        fixedEntity.setTarget_val("");
                        fixedEntity.setAvatar_id(R.mipmap.service_list);
                        fixedEntity.setNickname("服务号列表");
                        break;
                    case 3:
                        fixedEntity.setTarget_val("");
                        fixedEntity.setAvatar_id(R.mipmap.sys_alarm);
                        fixedEntity.setNickname("系统通知");
                        break;
                }
                fixedEntityList.add(fixedEntity);
            }
            listView.getSideBar().setVisibility(View.GONE);
        } else {
            listView.getSideBar().setVisibility(View.VISIBLE);
        }
        // A logged-out user always has at least the four shortcut rows here, so the empty state
        // appears only for a logged-in user with no fixed rows and no new local conversations.
        if (fixedEntityList != null && fixedEntityList.size() > 0) {
            mLoadingView.dismissLoadingView();
            adapter.hideSearchColumn(false);
            recyclerView.setVisibility(View.VISIBLE);
            llContainer.setVisibility(View.VISIBLE);
        } else {
            mLoadingView.showEmpty("暂无联系人", false);
            adapter.hideSearchColumn(true);
            recyclerView.setVisibility(View.GONE);
            llContainer.setVisibility(View.GONE);
        }
        // Called in both branches, so the adapter receives the lists even when they are empty.
        adapter.addAllData(fixedEntityList, allContactsEntities);
    }


    /**
     * Returns true only when the conversation has at least one message and its uid equals no row's
     * target value; for example, a row with target value "12" makes a conversation with uid "12"
     * return false.
     */
    private boolean isNeedInsertService(List<ResultContactsEntity.ContactsDataEntity.FixedEntity> fixedEntityList, NoLoginConversation noLoginConversation) {
        if (noLoginConversation.getuMengInfoEntities() == null || noLoginConversation.getuMengInfoEntities().size() == 0)
            return false;

        for (ResultContactsEntity.ContactsDataEntity.FixedEntity fixedEntity : fixedEntityList) {
            if (noLoginConversation.getUid().equals(fixedEntity.getTarget_val())) {
                return false;
            }
        }
        return true;
    }


    /**
     * 收起 展开键盘
     */
    private void showandhideKeyboard() {
        // Looks up the input service again instead of using the manager field, which initView also
        // sets.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); //切换键盘显示状态
        }
    }

    /*隐藏软键盘*/
    private void hideKeyboard() {
        // Acts only when the window's soft input mode is not the hidden state and some view holds
        // focus, since the focused view supplies the window token.
        if (getActivity() != null && getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                manager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Case-sensitive substring match on nickname or show name; "nn" matches "Anna" but "an" does
     * not, and a contact matching both fields is still added once.
     */
    private void getFindContactsList(String inputString) {

        find_contactsInfos.clear();

        for (AllContactsEntity contactsEntity : contactsInfo) {
            if (contactsEntity.getContactsDetailEntity().getNickname().contains(inputString) || contactsEntity.getContactsDetailEntity().getShow_name().contains(inputString)) {
                find_contactsInfos.add(contactsEntity.getContactsDetailEntity());
            }
        }
    }

    /**
     * Only hides the overlay; the query text and shown results are kept for the next time search
     * opens.
     */
    public void onBackPressed() {

        if (ll_search_contacts.getVisibility() == View.VISIBLE) {
            ll_search_contacts.setVisibility(View.GONE);
        }
    }

    /**
     * Lets the caller check whether search is open before deciding how to handle back.
     */
    public boolean getOpenSearch() {
        return ll_search_contacts.getVisibility() == View.VISIBLE;
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            // Far down the list, jumps to position 20 first so the smooth scroll covers at most 20
            // rows; for example, from row 150 it jumps to 20, then animates to 0.
            if (linearLayoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.smoothScrollToPosition(0);
            if (swiperefreshlayout != null && !swiperefreshlayout.isRefreshing()) {
                swiperefreshlayout.setRefreshing(true);
                // After one second it starts a new request and turns the spinner off at once,
                // without waiting for the response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Guards against the view binding being cleared during the one-second
                        // delay.
                        if (swiperefreshlayout == null) {
                            return;
                        }
                        requestChatContacts();
                        swiperefreshlayout.setRefreshing(false);
                    }
                }, 1000);
            }
        }
    }

    public void onEvent(BakNameEvent event) {
        try {
            // Refetches so that a changed remark name appears in the list.
            requestChatContacts();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onEventMainThread(LoginOutEvent event) {
        LogUtils.e("onEventMainThread", "收到了LoginOutEvent");
        // Clears the adapter first, then rebuilds using the logged-out branches of
        // initContactsAdapterData.
        adapter.clearData();
        if (event == null) return;
        initContactsAdapterData();
    }

    public void onEventMainThread(LoginEvent event) {
        LogUtils.e("onEventMainThread", "收到了LoginOutEvent");
        // Only events that ask for this trigger a refetch; other login events leave the list
        // unchanged.
        if (event.isNeedLoginEase()) {
            //若为登录状态，去请求联系人列表数据
            if (mLoadingView != null) {
                mLoadingView.showLoading(false);
            }
            requestChatContacts();
        }
    }

    @Override
    public void onDestroy() {
        // Stops event delivery before the fragment is torn down.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}
