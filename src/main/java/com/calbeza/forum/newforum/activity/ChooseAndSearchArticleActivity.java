/*
 * Lets the user find a forum thread and return it as a link. With me at 0 it shows a search bar
 * and waits for a keyword; with me at 1 it shows a title bar and loads results at once. Results
 * arrive page by page from ForumService.searchThread, paged both by the list's page number and by
 * a server cursor kept in mCursor. Tapping a result packs its title and direct link into an
 * AddLinkEntity, hands it to the static listener stored by navToActivity, and closes the screen.
 */
package com.calbeza.forum.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowListEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.newforum.entity.AddLinkEntity;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;
import com.calbeza.forum.wedgit.SearchForumBar;
import com.qfui.titlebar.TitleBar;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.List;

import retrofit2.Call;

public class ChooseAndSearchArticleActivity extends BaseActivity {

    /**
     * Static, so it outlives any single instance; navToActivity overwrites it on each launch and
     * the item click reads it.
     */
    public static GetDataListener<AddLinkEntity> listener;
    @BindView(R.id.search_forum_Bar)
    SearchForumBar searchForumBar;//搜索栏
    @BindView(R.id.recyclerView_search)
    QfPullRefreshRecycleView recyclerViewSearch;//下拉刷新
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    /**
     * 当前的关键字
     */
    public String keyWord = "";
    /**
     * me==0 显示搜索栏，me==1 显示标题栏并直接加载
     */
    public int me = 0;
    private BaseQfDelegateAdapter adapter;
    /**
     * Sent with each request: reset to "0" for a first page or a new keyword, then replaced by the
     * cursor the server returns, so the next page continues from there.
     */
    String mCursor = "0";// 游标

    /**
     * Stores the callback before starting the activity, because the Intent carries only the me
     * flag.
     */
    public static void navToActivity(Context context, int me, GetDataListener<AddLinkEntity> dataGetDataListener) {
        Intent intent = new Intent(context, ChooseAndSearchArticleActivity.class);
        intent.putExtra("me", me);//0搜索，1直接加载
        listener = dataGetDataListener;
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_and_search_article);
        ButterKnife.bind(this);
        setSlideBack();
        // A missing extra defaults to 0, the search-bar mode.
        me = getIntent().getIntExtra("me", 0);
        if (me == 0) {
            searchForumBar.setVisibility(View.VISIBLE);
            title_bar.setVisibility(View.GONE);
            llRoot.setBackgroundColor(mContext.getResources().getColor(R.color.color_eeeeee));
        } else {
            searchForumBar.setVisibility(View.GONE);
            title_bar.setVisibility(View.VISIBLE);
            llRoot.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        recyclerViewSearch.setLoadingView(mLoadingView);
        // The anonymous subclass adds no extra modules of its own; rendering and click dispatch
        // come from BaseQfDelegateAdapter.
        adapter = new BaseQfDelegateAdapter(this, recyclerViewSearch.getRecycleView().getRecycledViewPool(), recyclerViewSearch.getmLayoutManager()) {
            @Override
            protected void addExtraSingleData(List<QfModuleAdapter> moduleList, ModuleItemEntity item) {
            }
        };
        recyclerViewSearch.setAdapter(adapter).setOnRefreshListener(new QfPullRefreshRecycleView.RefrishAndLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int page) {
                // Page 1 is a refresh, so the cursor restarts; any later page keeps the cursor
                // from the previous response.
                if (page == 1) {
                    mCursor = "0";
                }
                getData();
            }
        });
        adapter.setOnItemClickListener(new BaseQfDelegateAdapter.OnItemClickListener<InfoFlowListEntity>() {
            @Override
            public void itemClick(InfoFlowListEntity clickData, String type, int moduleId, int posId) {
                AddLinkEntity addLinkEntity = new AddLinkEntity();
                addLinkEntity.introduce = clickData.getTitle();
                addLinkEntity.url = clickData.getDirect();
                // The listener is set by navToActivity; launching this screen another way
                // leaves it null and the result is not delivered.
                if (listener != null) {
                    listener.getData(addLinkEntity);
                }
                // Closes the picker right after a pick, whether or not a listener received it.
                onBackPressed();
            }
        }, true);
        initListener();
        // Direct-load mode searches with the initial empty keyword, so results appear without any
        // typed input.
        if (me == 1) {
            mLoadingView.showLoading(true);
            getData();
        }
    }


    @Override
    protected void setAppTheme() {

    }

    private void getData() {
        try {
            // Sends keyWord, me, the list's current page and mCursor; an exception while building
            // or queuing the call is only printed.
            RetrofitUtils.getInstance().creatBaseApi(ForumService.class).searchThread(keyWord, me, recyclerViewSearch.getmPage(), mCursor).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                @Override
                public void onAfter() {

                }

                @Override
                public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
                    mLoadingView.dismissLoadingView();
                    // Storing the response cursor before updating the list keeps the next
                    // load-more request aligned with this page.
                    mCursor = baseEntity.getData().getCursors();
                    recyclerViewSearch.updataData(baseEntity);
                }


                @Override
                public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int tabId) {
                    // Both non-success replies and network failures pass the tab id to showFail
                    // and leave the cursor unchanged, so a retry repeats the same request.
                    recyclerViewSearch.showFail(tabId);
                }

                @Override
                public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int tabId) {
                    recyclerViewSearch.showFail(tabId);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化点击事件
     */
    private void initListener() {
        searchForumBar.setActivity(this);
        searchForumBar.setOnSearchBackListener(new SearchForumBar.OnSearchBackListener() {
            @Override
            public void onBack() {

            }
        });
        searchForumBar.setOnSearchListener(new SearchForumBar.OnSearchListener() {
            @Override
            public void onSearch(String key) {
                // The keyboard is hidden even when the input is rejected.
                hideKeyboard(recyclerViewSearch);
                // Whitespace-only input such as "   " trims to empty, so a toast appears and the
                // current keyword and results stay; valid input is stored untrimmed, e.g. " cat "
                // is sent with its spaces.
                if (key.trim().isEmpty()) {
                    Toast.makeText(mContext, "请输入搜索内容……", Toast.LENGTH_SHORT).show();
                } else {
                    keyWord = key;
                    // Resetting both page and cursor makes a new keyword start from its first page
                    // instead of continuing the old result set.
                    recyclerViewSearch.resetPage();
                    mCursor = "0";
                    mLoadingView.showLoading(true);
                    getData();
                }
            }

            @Override
            public void onTextChange(String keyWord) {

            }

            @Override
            public void onClean() {

            }
        });
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard(View recyclerViewSearch) {
        // The parameter shadows the field of the same name; any view attached to this window
        // supplies the token needed to close the keyboard.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(recyclerViewSearch.getWindowToken(), 0);
    }

    /**
     * object 类型转 InfoFlowEntity
     */
    public static <T> T getInfoFlowEntity(Object object, Class clazz) {
        try {
            // Round-trips through JSON text: the object must be a fastjson JSONObject, which is
            // serialized and parsed again into clazz; a value of another type raises
            // ClassCastException and yields null.
            return (T) JSON.parseObject(((JSONObject) object).toJSONString(), clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }
}
