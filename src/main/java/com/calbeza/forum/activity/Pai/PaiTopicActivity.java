/*
 * Shows a paged, pull-to-refresh list of topics and a separate search overlay that queries topics
 * by keyword. init binds the views, sets up both lists and their listeners, then loads the main
 * list's current page; further pages arrive through the list's refresh/load-more callback, which
 * passes its own page number to getData. The search list is filled by getSearchTopicData, which
 * runs 500 ms after each text change or on the search list's load-more. The overlay opens when the
 * search bar is tapped and closes through hideSearchView. One Handler both delays searches and
 * handles retry messages, and onDestroy empties it before unbinding.
 */
package com.calbeza.forum.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.fragment.pai.adapter.PaiTopicDelegateAdapter;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import retrofit2.Call;

public class PaiTopicActivity extends BaseActivity {


    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_search_topic)
    TextView tvSearchTopic;
    @BindView(R.id.rl_search_topic)
    RelativeLayout rlSearchTopic;
    @BindView(R.id.recyclerView_pai_topic)
    QfPullRefreshRecycleView qfPullRefreshRecycleView;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.imv_clear)
    ImageView imvClear;
    @BindView(R.id.imv_finish)
    ImageView imvFinish;
    @BindView(R.id.search_recyclerView)
    QfPullRefreshRecycleView searchRecyclerView;
    /**
     * Kept as a field so the text watcher and hideSearchView can clear it and set its footer state
     * directly.
     */
    private PaiTopicDelegateAdapter searchAdapter;
    /**
     * Returned by ButterKnife.bind in init and released in onDestroy.
     */
    private Unbinder mUnbinder;

    /**
     * Message codes read by handler: TRYAGAIN reloads the main list from its reset page,
     * SEARCHTRYAGAIN repeats the search with the current text.
     */
    public static final int TRYAGAIN = 1;
    public static final int SEARCHTRYAGAIN = 2;
    /**
     * Set in initViews from the launching intent and read by onBackPressed; it stays false unless
     * a VIEW intent started this activity as the root of its task.
     */
    private boolean isGoToMain = false;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout must be set and bound before anything below, because every later step reads
        // the bound fields.
        setContentView(R.layout.activity_pai_topic);
        mUnbinder = ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        initViews();
        setSlideBack();
        initListener();
        // The loading view shown here is dismissed in getData's onAfter, whichever result the
        // request has.
        mLoadingView.showLoading(false);
        // Starts with whatever page the list holds at creation; onSuc uses the same page value to
        // decide whether to add the leading item.
        getData(qfPullRefreshRecycleView.getmPage());
    }

    private void initViews() {
        if (getIntent() != null) {
            // Only VIEW intents touch the flag; any other action keeps its default of false.
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                if (isTaskRoot()) {
                    isGoToMain = true;
                } else {
                    isGoToMain = false;
                }
            }
        }
        String topic_name = ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getTopic_name();
        tvSearchTopic.setText("输入" + topic_name + "关键字");
        String topicName = ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getTopic_name();
        etSearch.setHint("输入" + topicName + "关键字");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // A non-null Enter key event is reported as handled; any other action, including
                // one with a null event, returns false and gets default handling.
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        // The main list's adapter shares the list's recycled view pool and layout manager.
        qfPullRefreshRecycleView.setAdapter(new PaiTopicDelegateAdapter(mContext, qfPullRefreshRecycleView.getRecycleView().getRecycledViewPool(), qfPullRefreshRecycleView.getmLayoutManager()));
        qfPullRefreshRecycleView.setOnRefreshListener(new QfPullRefreshRecycleView.RefrishAndLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int mPage) {
                getData(mPage);
            }
        }).setLoadingView(mLoadingView);
        // Change animations are set to zero length, so results replaced during typing redraw at
        // once; the null check covers a list with no item animator.
        if (searchRecyclerView.getRecycleView().getItemAnimator() != null) {
            searchRecyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        searchRecyclerView.setRefreshEnable(false);//屏蔽下拉刷新
        searchAdapter = new PaiTopicDelegateAdapter(mContext, searchRecyclerView.getRecycleView().getRecycledViewPool(), searchRecyclerView.getmLayoutManager(), 0);
        searchRecyclerView.setAdapter(searchAdapter);

        // Load-more on the search list sends the box's current text; getSearchTopicData returns at
        // once if that text is empty.
        searchRecyclerView.setOnRefreshListener(mPage -> {
            String keyWord = "" + etSearch.getText().toString();
            getSearchTopicData(mPage, keyWord);
        });

        setUniversalTitle(tvTitle);

    }

    private void initListener() {
        imvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvSearch.setText("取消");
        rlSearchTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlSearch.setVisibility(View.VISIBLE);
                searchRecyclerView.setVisibility(View.VISIBLE);
                etSearch.requestFocus();
                // toggleSoftInput flips the keyboard's state rather than forcing it open, so a tap
                // while the keyboard is already up hides it.
                showandhideKeyboard();
            }
        });

        //点击搜索结果任意位置 收起键盘或者关闭view
        searchRecyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the overlay only while the search adapter reports exactly one item; with
                // any other count, a tap changes nothing here.
                if (searchAdapter.getItemCount() == 1) {
                    rlSearch.setVisibility(View.GONE);
                    hideKeyboard();
                }
            }
        });

        searchRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Same check as the click listener, run on every touch event; returning false lets
                // the list go on handling scrolls and item taps.
                if (searchAdapter.getItemCount() == 1) {
                    rlSearch.setVisibility(View.GONE);
                    hideKeyboard();
                }
                return false;
            }
        });
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSearchView();
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text chooses the branch: with the fixed label set above, the overlay
                // closes; otherwise the trimmed text must be non-empty, and the search starts from
                // the reset page.
                if (tvSearch.getText().toString().equals("取消")) {
                    hideSearchView();

                } else {
                    if (!StringUtils.isEmpty(etSearch.getText().toString().trim())) {
                        String keyword = "" + etSearch.getText().toString();
                        searchRecyclerView.resetPage();
                        searchRecyclerView.setVisibility(View.VISIBLE);
                        getSearchTopicData(searchRecyclerView.getmPage(), keyword);
                        showandhideKeyboard();
                    } else {
                        Toast.makeText(mContext, "请输入搜索关键词", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the clear icon and the footer and empties the results without
                // sending a request.
                if (StringUtils.isEmpty(s.toString())) {
                    imvClear.setVisibility(View.INVISIBLE);
                    tvSearch.setText("取消");
                    searchAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_HIDDEN);
                    searchAdapter.cleanDataWithNotify();
                } else {
                    // Non-empty text resets paging and clears old results first, then shows the
                    // loading footer until the delayed request answers.
                    searchRecyclerView.resetPage();
                    searchAdapter.cleanDataWithNotify();
                    searchAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                    imvClear.setVisibility(View.VISIBLE);
                    tvSearch.setText("取消");
                    // Each change posts its own runnable and none are removed, so three quick
                    // keystrokes send three requests; s is the live Editable read when the
                    // runnable runs, so each request carries the text present 500 ms after its
                    // keystroke, not the text at that keystroke.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String keyWord = "" + s.toString();
                            getSearchTopicData(searchRecyclerView.getmPage(), keyWord);
                        }
                    }, 500);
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
                // Setting empty text runs afterTextChanged's empty branch, which clears the
                // results and hides this icon.
                etSearch.setText("");
            }
        });
    }

    /**
     * Clearing the text here also runs the watcher's empty branch; the footer, visibility, data
     * and page are then reset again, so the next search starts from the first page.
     */
    private void hideSearchView(){
        rlSearch.setVisibility(View.GONE);
        etSearch.setText("");
        searchAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_HIDDEN);
        searchRecyclerView.setVisibility(View.GONE);
        searchAdapter.clear();
        searchRecyclerView.resetPage();
    }

    private void getData(int page) {
        // Looks the list up again by ID when the field is null.
        if (qfPullRefreshRecycleView == null) {
            qfPullRefreshRecycleView = (QfPullRefreshRecycleView) this.findViewById(R.id.recyclerView_pai_topic);
        }
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getPai_TopicRank(page)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        // Only when the list is on page 1 is an empty ModuleItemEntity of type
                        // 1170 inserted at index 0 of the feed, ahead of the server items; other
                        // pages get no such item.
                        if (qfPullRefreshRecycleView != null && qfPullRefreshRecycleView.getmPage() == 1) {
                            ModuleItemEntity moduleItemEntity = new ModuleItemEntity();
                            moduleItemEntity.setType(1170);
                            entity.getData().getFeed().add(0, moduleItemEntity);
                        }
                        if (qfPullRefreshRecycleView != null) {
                            qfPullRefreshRecycleView.updataData(entity);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int code) {
                        if (qfPullRefreshRecycleView != null) {
                            qfPullRefreshRecycleView.showFail(code);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int extraCode) {
                        if (qfPullRefreshRecycleView != null) {
                            qfPullRefreshRecycleView.showFail(extraCode);
                        }
                    }

                    @Override
                    public void onAfter() {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        if (qfPullRefreshRecycleView != null) {
                            qfPullRefreshRecycleView.completeRefrishOrLoadMore();
                        }
                    }
                });

    }

    private void getSearchTopicData(int page, String keyWord) {
        // An empty keyword returns before any request, so onAfter's keyboard and refresh handling
        // is skipped too.
        if (StringUtils.isEmpty(keyWord))
            return;

        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getSearchPaiTopic(page, keyWord).
                enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        if (searchRecyclerView != null) {
                            searchRecyclerView.updataData(entity);
                        }
                    }

                    // Failures and non-success responses leave the search list's contents as they
                    // are; only onAfter reacts.
                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int extraCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int code) {

                    }

                    @Override
                    public void onAfter() {
                        // Hides the keyboard when the box was emptied while the request was in
                        // flight.
                        if (etSearch != null && StringUtils.isEmpty(etSearch.getText().toString().trim())) {
                            hideKeyboard();
                        }
                        if (searchRecyclerView != null) {
                            searchRecyclerView.completeRefrishOrLoadMore();
                        }
                    }
                });

    }


    private void showandhideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Takes the edit box's window token, so etSearch must still be bound when this runs.
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);

    }


    /**
     * Created while the activity is being constructed, so its messages and delayed runnables run
     * on the thread that built the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TRYAGAIN:
                    // The page is reset before getData, so the retry fetches the list's starting
                    // page; if that page is 1, onSuc inserts the leading item again.
                    qfPullRefreshRecycleView.resetPage();
                    getData(qfPullRefreshRecycleView.getmPage());
                    break;
                case SEARCHTRYAGAIN:
                    String keyWord = "" + etSearch.getText().toString();
                    getSearchTopicData(qfPullRefreshRecycleView.getmPage(), keyWord);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Pending delayed searches and retry messages are dropped first, then the keyboard is
        // hidden while etSearch is still bound.
        handler.removeCallbacksAndMessages(null);
        hideKeyboard();
        super.onDestroy();
        // Unbinding comes last and nulls the bound fields; the null checks in the network
        // callbacks cover responses that arrive after this.
        mUnbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // When isGoToMain is set, the base class's finishAndGoToMain runs; otherwise the activity
        // finishes. The close icon also comes through this method.
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }
}
