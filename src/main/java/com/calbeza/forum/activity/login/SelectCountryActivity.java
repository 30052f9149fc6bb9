/*
 * Shows an indexed country list with fast scroll, lets the user search it, and returns the chosen
 * country. init binds views, builds both adapters and the cache in initView, and attaches
 * listeners. It then fills the list from the cached entry or, when that is absent or empty, from a
 * network request that stores its result for later openings. Tapping the search icon copies the
 * main adapter's list into countryList and opens the search overlay. Each edit filters that copy
 * into findCountryList. A choice from either list is posted on the application bus, and the screen
 * then closes.
 */
package com.calbeza.forum.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.calbeza.forum.activity.adapter.CountryAdapter;
import com.calbeza.forum.activity.adapter.CountrySearchAdapter;
import com.calbeza.forum.apiservice.LoginService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.login.AllCountryEntity;
import com.calbeza.forum.entity.login.CountryDetailEntity;
import com.calbeza.forum.entity.login.SelectCountryEntity;
import com.calbeza.forum.wedgit.IndexableListView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.cache.acache.ACache;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 机    能:选择国家
 */
public class SelectCountryActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_back)
    RelativeLayout btn_back;
    @BindView(R.id.ilv_content)
    IndexableListView ilv_content;
    @BindView(R.id.ll_search_country)
    LinearLayout ll_search_country;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.edit_country_name)
    EditText edit_country_name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cancel)
    TextView cancel;
    /**
     * Feeds the indexed list; its getCountryList is the source that each search copies from.
     */
    private CountryAdapter mAdapter;
    /**
     * A copy of the main list's entries, refilled each time the search icon is tapped. Searches
     * only look at this copy, never at the adapter.
     */
    private List<AllCountryEntity> countryList = new ArrayList<>();
    /**
     * Key under which init reads and initData writes the list, both as a SelectCountryEntity.
     */
    private final String CACHE_KEY = "select_country";
    private ACache mACache;
    private CountrySearchAdapter mSearchAdapter;
    //搜索的集合
    private List<CountryDetailEntity> findCountryList = new ArrayList<>();

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_country);
        setSlideBack();
        // Binding must come before initView, which uses the bound toolbar, list and recycler view.
        ButterKnife.bind(this);
        initView();
        setListener();
        // mACache is created in initView, so this read must stay after it. Whenever the cache
        // holds a non-empty list, it is shown directly and no request is made.
        SelectCountryEntity selectCountryEntity = (SelectCountryEntity) mACache.getAsObject(CACHE_KEY);
        if (selectCountryEntity != null && selectCountryEntity.getData() != null && selectCountryEntity.getData().size() > 0) {
            mAdapter.addAllData(selectCountryEntity.getData());
        } else {
            initData();
        }

    }

    private void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // 设置AppBarLayout中的Toolbar的内容处距左边的距离，默认是16dp
        toolbar.setContentInsetsAbsolute(0, 0);
        mAdapter = new CountryAdapter(this);
        // Fast scroll is turned on before the adapter is attached.
        ilv_content.setFastScrollEnabled(true);
        ilv_content.setAdapter(mAdapter);
        mACache = ACache.get(this);


        mSearchAdapter = new CountrySearchAdapter(this);
        recyclerView.setAdapter(mSearchAdapter);
        // Search results are laid out vertically and not reversed, below the search field.
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void setListener() {
        mAdapter.setOnItemClickListener(new CountryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CountryDetailEntity entity) {
                // A null entity is ignored. Otherwise the choice goes to subscribers of the
                // application bus rather than back as an activity result, and the screen closes.
                if (entity != null) {
                    MyApplication.getBus().post(entity);
                    finish();
                }
            }
        });
        //点击头部的放大镜
        mAdapter.setOnSearchClickListener(new CountryAdapter.OnSearchClickLisntener() {
            @Override
            public void OnClick() {
                try {
                    // The copy is rebuilt on every tap, so search always sees the main adapter's
                    // current contents, including data that arrived after an earlier search.
                    countryList.clear();
                    if (mAdapter.getCountryList() != null && mAdapter.getCountryList().size() >= 0) {
                        //所有国家的数据
                        countryList.addAll(mAdapter.getCountryList());
                    }
                    ll_search_country.setVisibility(View.VISIBLE);
                    // The keyboard is toggled before the search field takes focus.
                    showandhideKeyboard();//显示输入法
                    edit_country_name.requestFocus();
                }  catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        edit_country_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String findkeywords = s.toString();
                    // An emptied field clears the search adapter and hides its list instead of
                    // running a filter.
                    if (StringUtils.isEmpty(findkeywords)) {
                        mSearchAdapter.clearData();
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        // Filtering runs synchronously on the main thread for every edit, over the
                        // copy made when search opened.
                        getFindCountryList(findkeywords);
                        if (findCountryList.size() > 0) {
                            mSearchAdapter.addAllData(findCountryList);
                            recyclerView.setVisibility(View.VISIBLE);
                            mLoadingView.dismissLoadingView();
                        } else {
                            // The empty message is placed using the search bar's current height.
                            mLoadingView.showEmptyMargin("没有搜索结果", rl_search.getHeight());
                        }
                    }

                }  catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        mSearchAdapter.setOnItemClickListener(new CountrySearchAdapter.OnItemClickListener() {
            // Behaves the same as a choice from the main list: post the entity on the bus, then
            // close.
            @Override
            public void onItemClick(CountryDetailEntity entity) {
                if (entity != null) {
                    MyApplication.getBus().post(entity);
                    finish();
                }
            }
        });

    }

    /**
     * Shows the loading view, then requests the country list asynchronously. The result is handled
     * only in the callback, and the failure branches shown attach a retry that calls this method
     * again.
     */
    private void initData() {
        mLoadingView.showLoading(true);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).getNationalMobile()
                .enqueue(new QfCallback<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>>() {

                    @Override
                    public void onSuc(BaseEntity<List<SelectCountryEntity.CountryDataEntity>> entity) {
                        try {
                            if(entity!=null){
                                // Only a non-empty list is shown and cached. An empty list just
                                // dismisses the loading view, leaves the screen empty and caches
                                // nothing, so the next opening asks the server again.
                                if (entity.getData() != null && entity.getData().size() > 0) {
                                    mAdapter.addAllData(entity.getData());
                                    // The list is cached as the object that init reads back.
                                    SelectCountryEntity selectCountryEntity = new SelectCountryEntity();
                                    selectCountryEntity.setData(entity.getData());
                                    // The same data list goes to both the adapter and the cache.
                                    mACache.put(CACHE_KEY, selectCountryEntity);
                                }
                                mLoadingView.dismissLoadingView();
                            }else{
                                if (null != mLoadingView) {
                                    mLoadingView.dismissLoadingView();
                                    mLoadingView.showFailed(entity.getRet());
                                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            initData();
                                        }
                                    });
                                }
                            }

                        }  catch (Exception exception) {
                            if (null != mLoadingView) {
                                mLoadingView.dismissLoadingView();
                                mLoadingView.showFailed(entity.getRet());
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        initData();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> call, Throwable ex, int code) {
                        // The code passed to onFail is what the failed state displays; tapping it
                        // repeats the whole request.
                        if (null != mLoadingView) {
                            mLoadingView.dismissLoadingView();
                            mLoadingView.showFailed(code);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    initData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onAfter() {
                    }

                    // Nothing is done for other return codes on this screen.
                    @Override
                    public void onOtherRet(BaseEntity<List<SelectCountryEntity.CountryDataEntity>> ts, int ret) {

                    }
                });
        }

    /**
     * 筛选出所有搜索的国家
     *
     * @param findkeywords
     */
    private void getFindCountryList(String findkeywords) {
        // Entries that carry a letter are skipped, and the rows kept are those whose country name
        // contains the keywords as a case-sensitive substring. For example, a letter entry "C"
        // followed by rows "Chile" and "Canada", searched with "an", gives only Canada, while
        // "can" matches neither.
        findCountryList.clear();
        for (AllCountryEntity entity : countryList) {
            if (StringUtils.isEmpty(entity.getLetter()) && entity.getCountryEntity().getCountry().contains(findkeywords)) {
                findCountryList.add(entity.getCountryEntity());
            }
        }
    }

    @OnClick({R.id.btn_back, R.id.ll_search_country, R.id.cancel})
    public void onClick(View v) {
        // Tapping the overlay itself closes search like cancel does, except that it leaves the
        // loading view as it is.
        switch (v.getId()) {
            //单击取消
            case R.id.cancel:
                mLoadingView.dismissLoadingView();
                ll_search_country.setVisibility(View.GONE);
                hideKeyboard();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_search_country:
                hideKeyboard();
                ll_search_country.setVisibility(View.GONE);
                break;


        }
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Nothing happens when the window's soft input mode is exactly SOFT_INPUT_STATE_HIDDEN or
        // when no view has focus to supply a window token. HIDE_NOT_ALWAYS leaves a keyboard that
        // was forced open.
        if ((getWindow().getAttributes().softInputMode
                != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    //显示输入法
    private void showandhideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so it shows the keyboard only if the
        // keyboard was hidden.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onBackPressed() {
        finish();
    }


}
