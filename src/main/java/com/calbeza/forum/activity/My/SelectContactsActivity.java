/*
 * Lets the user pick one contact, either from a fast-scroll indexed list or through a search box,
 * and hands the choice back to the caller. init builds the views, attaches the listeners, then
 * loads contacts from the server into the list adapter. Opening search copies the adapter's
 * current entries into contactsList. Each text change then filters that copy by nickname into
 * findContactsList, which the search adapter shows. A pick goes to the static dataListener if one
 * is set and is otherwise posted as a SelectContactsEvent on the app bus; in both cases the screen
 * closes.
 */
package com.calbeza.forum.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.adapter.ContactsSearchAdapter;
import com.calbeza.forum.activity.My.adapter.SelectContactsAdapter;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.chat.ContactsDetailEntity;
import com.calbeza.forum.entity.my.AllContactsEntity;
import com.calbeza.forum.entity.my.SelectContactsEntity;
import com.calbeza.forum.event.ShowKeyboardEvent;
import com.calbeza.forum.event.my.SelectContactsEvent;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.wedgit.IndexableListView;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 描述 选择通讯录
 */
public class SelectContactsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ilv_content)
    IndexableListView ilvContent;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Latest search text; the footer also passes it on to the network contact search.
     */
    String inputName;
    private List<AllContactsEntity> contactsList = new ArrayList<>();//搜索默认的list
    private List<ContactsDetailEntity> findContactsList = new ArrayList<>();//被搜索的list
    private SelectContactsAdapter mAdapter;
    private ContactsSearchAdapter mSearchAdapter;
    /**
     * Static so a caller can hand over a callback without putting it in the intent; it stays set
     * until the screen is closed.
     */
    public static GetDataListener<ContactsDetailEntity> dataListener;

    /**
     * Stores the callback before starting the activity so the new instance can find it; the
     * slide-in animation is applied to the top activity and skipped when there is none.
     */
    public static void navToActivityFromForum(Context context, GetDataListener<ContactsDetailEntity> dataListener) {
        Intent intent = new Intent(context, SelectContactsActivity.class);
        SelectContactsActivity.dataListener = dataListener;
        context.startActivity(intent);
        if (ApplicationUtils.getTopActivity() != null) {
            ApplicationUtils.getTopActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_contacts);
        setSlideBack();
        ButterKnife.bind(this);
        initView();
        initListener();
        getContacts();
    }

    private void getContacts() {
        // The loading view stays up until a response arrives; retry from the failed view calls
        // this method again and repeats the whole request.
        mLoadingView.showLoading(true);
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).getContacts().enqueue(new QfCallback<BaseEntity<List<SelectContactsEntity.ContactsEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<SelectContactsEntity.ContactsEntity>> entity) {
                try {
                    if (entity != null) {
                        // A null or empty data list leaves the adapter as it is but still
                        // dismisses the loading view.
                        if (entity.getData() != null && entity.getData().size() > 0) {
                            mAdapter.addAllData(entity.getData());
                        }
                        mLoadingView.dismissLoadingView();
                    } else {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                            mLoadingView.showFailed(entity.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getContacts();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // An exception while filling the adapter shows the failed state with a retry,
                    // just as a null response does.
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                        mLoadingView.showFailed(entity.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getContacts();
                            }
                        });
                    }
                }

            }

            @Override
            public void onFail(Call<BaseEntity<List<SelectContactsEntity.ContactsEntity>>> call, Throwable t, int code) {
                // Network or server failure shows the failure code with a retry that runs
                // getContacts again.
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getContacts();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<List<SelectContactsEntity.ContactsEntity>> volleyResult, int ret) {

            }
        });
    }

    @OnClick({R.id.btn_back, R.id.ll_search, R.id.cancel})
    public void onClick(View view) {
        // btn_back closes the screen; cancel and the search area both hide the search panel and
        // the keyboard, and cancel also dismisses the loading view.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.cancel:
                mLoadingView.dismissLoadingView();
                llSearch.setVisibility(View.GONE);
                hideKeyboard();
                break;
            case R.id.ll_search:
                hideKeyboard();
                llSearch.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setContentInsetsAbsolute(0, 0);

        ilvContent.setFastScrollEnabled(true);
        mAdapter = new SelectContactsAdapter(mContext);
        ilvContent.setAdapter(mAdapter);

        mSearchAdapter = new ContactsSearchAdapter();
        // The footer sits below the search results and opens the network contact search with the
        // typed text plus this intent's "tag" and "cursor_index" extras; the index is -1 when
        // absent.
        View footerView = LayoutInflater.from(this).inflate(R.layout.item_contacts_footer, null, false);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectNetContactsActivity.navToActivity(mContext, inputName, getIntent().getStringExtra("tag"), getIntent().getIntExtra("cursor_index", -1));
            }
        });
        mSearchAdapter.addFooterView(footerView);
        recyclerView.setAdapter(mSearchAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new SelectContactsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ContactsDetailEntity contactsDetailEntity) {
                returnData(contactsDetailEntity);

            }
        });
        // The snapshot is taken when search opens, and later searches filter this copy, so
        // contacts added to the adapter afterwards are searched only after search is opened again.
        mAdapter.setOnSearchClickListener(new SelectContactsAdapter.OnSearchClickLisntener() {
            @Override
            public void OnClick() {
                try {
                    contactsList.clear();
                    if (mAdapter.getContactsList() != null && mAdapter.getContactsList().size() >= 0) {
                        contactsList.addAll(mAdapter.getContactsList());
                    }
                    llSearch.setVisibility(View.VISIBLE);
                    // toggleSoftInput shows the keyboard if it is hidden and hides it if it is
                    // shown.
                    showandhideKeyboard();
                    etSearchContent.requestFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    inputName = s.toString();
                    // Clearing the text empties the results in place and hides the list; any other
                    // text refills findContactsList and hands it to the search adapter.
                    if (StringUtils.isEmpty(inputName)) {
                        mSearchAdapter.getData().clear();
                        mSearchAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        getFindCountryList(inputName);
                        mSearchAdapter.setNewData(findContactsList);
                        recyclerView.setVisibility(View.VISIBLE);
                        mLoadingView.dismissLoadingView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mSearchAdapter.setOnItemClickListener(new ContactsSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ContactsDetailEntity contactsDetailEntity) {
                returnData(contactsDetailEntity);
            }
        });
    }


    /**
     * 搜索
     */
    private void getFindCountryList(String inputStr) {
        // Keeps only entries whose letter is empty and whose nickname contains the input as a
        // case-sensitive substring; for example, input "an" matches "Dan" but not "DAN".
        findContactsList.clear();
        for (AllContactsEntity item : contactsList) {
            if (StringUtils.isEmpty(item.getLetter()) && item.getContactsDetailEntity().getNickname().contains(inputStr)) {
                findContactsList.add(item.getContactsDetailEntity());
            }
        }
    }

    /**
     * Both paths finish the screen; the static listener is cleared right after use so it cannot
     * fire for a later pick.
     */
    private void returnData(ContactsDetailEntity contactsDetailEntity) {
        if (dataListener != null) {
            dataListener.getData(contactsDetailEntity);
            dataListener = null;
            finish();
        } else {
            SelectContactsEvent event = new SelectContactsEvent();
            // The event carries the launching intent's tag and cursor index (-1 when absent)
            // together with the chosen contact.
            event.setTag(getIntent().getStringExtra("tag"));
            event.setCursorIndex(getIntent().getIntExtra("cursor_index", -1));
            event.setEntity(contactsDetailEntity);
            MyApplication.getBus().post(event);
            finish();
        }
    }

    @Override
    protected void setAppTheme() {

    }

    /**
     * 隐藏输入法
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips hiding when the window's soft input mode is set to hidden, and also when nothing
        // has focus, because a window token is needed.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示、隐藏输入法
     */
    private void showandhideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        // Back, the back button and a pick all end here: this posts ShowKeyboardEvent, drops the
        // static listener so it does not outlive this screen, and then sets the slide-out
        // animation.
        MyApplication.getBus().post(new ShowKeyboardEvent());
        dataListener = null;
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_top);
    }
}
