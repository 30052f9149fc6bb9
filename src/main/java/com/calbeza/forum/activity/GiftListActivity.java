/*
 * Shows a paged ranking of gift senders for one target, a horizontal strip of gift items, and a
 * header row with the current user's own standing. init binds the views and reads the target id,
 * source type and author id from the launching Intent, then requests page 1. Pull-to-refresh, the
 * failure retry click and a LoginEvent from the application bus each reset mPage to 1 and request
 * again, while scrolling to the last row requests the next page. The scroll listener and the
 * response callback share the page counter and the isloadingmore flag, and the callback decides
 * whether more pages may be requested.
 */
package com.calbeza.forum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.adapter.GiftAdapter;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.gift.GiftHotListEntity;
import com.calbeza.forum.entity.gift.GiftListEntity;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.fragment.adapter.GiftListAdapter;
import com.calbeza.forum.util.QfImageHelper;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;

import retrofit2.Call;

public class GiftListActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    /*顶部赠送礼品列表*/
    @BindView(R.id.rv_gift)
    RecyclerView rv_gift;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srf_refresh;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_go_support)
    LinearLayout ll_go_support;
    @BindView(R.id.imv_vip)
    ImageView imv_vip;
    @BindView(R.id.tv_nologin_text)
    TextView tv_nologin_text;//未登录时显示的文字

    /**
     * Feeds the horizontal gift strip; it receives the items of every successful response.
     */
    private GiftAdapter mGiftAdapter;
    private int mPage = 1;
    /**
     * Feeds the vertical rank list, whose footer switches between load-more and no-more through
     * setFooterState.
     */
    private GiftListAdapter mAdapter;
    private LinearLayoutManager mLinear;
    /**
     * Guards the scroll listener. It is set true before a next-page request and stays true after a
     * response with fewer than 10 rows, so no further page is requested until a later response
     * returns a full page.
     */
    private boolean isloadingmore = false;//判断是否正在加载更多
    /**
     * mTargetId and mType are filled from the TARGET_ID and FROM_TYPE extras in initView,
     * defaulting to 0, and are sent with every giftList request.
     */
    private int mTargetId;
    private int mType;
    /**
     * The current user's own entry from the latest response; it fills the header row.
     */
    private GiftHotListEntity mUserSend;
    /**
     * Compared with the logged-in user's uid before leaving to send a gift; it is 0 when the extra
     * is absent.
     */
    private int mAuthorId;

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView so the bound fields resolve. initView must
        // precede initData because the response callback uses the adapters and the Intent values.
        setContentView(R.layout.activity_gift_list);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
        initData();
        initListener();
    }

    /**
     * Footer state codes passed to GiftListAdapter.setFooterState; this class uses only
     * Type_No_More and Type_Load_More.
     */
    public static final int Type_loading_Progress = 1;
    public static final int Type_No_More = 2;
    public static final int Type_Request_Failed = 3;
    public static final int Type_Load_More = 4;
    /**
     * Intent extra keys a caller sets when starting this screen; each missing key reads as 0.
     */
    public static final String TARGET_ID = "target_id";
    public static final String FROM_TYPE = "from_type";
    public static final String AUTHOR_ID = "author_id";


    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Delivered through the application bus registered in initView. After a login the list reloads
     * from page 1, so the header row is rebuilt for the logged-in user.
     */
    public void onEvent(LoginEvent event) {
        mPage = 1;
        initData();
    }


    private void initView() {
        // The check keeps the activity from being registered twice; the matching unregister is in
        // onDestroy.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mGiftAdapter = new GiftAdapter(this);
        rv_gift.setLayoutManager(linearLayoutManager);
        rv_gift.setAdapter(mGiftAdapter);
        mAdapter = new GiftListAdapter(this);

        mLinear = new LinearLayoutManager(this);
        rv_content.setLayoutManager(mLinear);
        rv_content.setAdapter(mAdapter);

        // The loading view stays until a successful response dismisses it, or a failure or other
        // ret replaces it.
        mLoadingView.showLoading();
        if (getIntent() != null) {
            mTargetId = getIntent().getIntExtra(TARGET_ID, 0);
            mType = getIntent().getIntExtra(FROM_TYPE, 0);
            mAuthorId = getIntent().getIntExtra(AUTHOR_ID, 0);
        }
    }

    private void initData() {

        // Sends the current mPage, so callers set it first: 1 for a refresh, incremented for
        // load-more.
        RetrofitUtils.getInstance().creatBaseApi(UserService.class)
                .giftList(mType, mTargetId, mPage).enqueue(new QfCallback<BaseEntity<GiftListEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<GiftListEntity.DataEntity> entity) {
                try {
                    srf_refresh.setRefreshing(false);
                    // Only ret 0 with data updates the screen; any other case here only stops the
                    // refresh spinner.
                    if (entity.getRet() == 0 && entity.getData() != null) {
                        mLoadingView.dismissLoadingView();
                        mGiftAdapter.addAllData(entity.getData().getItems());

                        // Page 1 replaces the rank list through addAllData, and later pages append
                        // through addData. An empty first page shows the empty state on a white
                        // background instead.
                        if (mPage == 1) {
                            if (entity.getData() == null || entity.getData().getRank().size() <= 0) {
                                mLoadingView.showEmpty(true);
                                mLoadingView.setBackgroundColor(getResources().getColor(R.color.white));
                            } else {
                                mAdapter.addAllData(entity.getData().getRank());
                            }
                        } else {
                            mAdapter.addData(entity.getData().getRank());
                        }
                        int length = 0;
                        if (entity.getData().getRank() != null) {
                            length = entity.getData().getRank().size();
                        }
                        setFooterState(length);

                        // With 10 rows per page, a page of 7 rows sets the no-more footer and
                        // blocks load-more. A page of exactly 10 leaves loading open, so the next
                        // request may return no rows.
                        if (length < 10) {
                            isloadingmore = true;
                        } else {
                            isloadingmore = false;
                        }

                        mUserSend = entity.getData().getUser_send();
                        //未登陆
                        if (!UserDataUtils.getInstance().isLogin()) {
                            if (mUserSend != null) {
                                tv_num.setVisibility(View.GONE);
                                tv_content.setVisibility(View.GONE);
                                tv_name.setVisibility(View.GONE);
                                imv_vip.setVisibility(View.GONE);
                                tv_nologin_text.setVisibility(View.VISIBLE);
                                tv_nologin_text.setText(mUserSend.getHot());
                                QfImage.INSTANCE.loadImage(img_head, R.mipmap.image_no_login);

                            }
                        } else if (mUserSend != null) {
                            tv_num.setVisibility(View.VISIBLE);
                            tv_content.setVisibility(View.VISIBLE);
                            tv_name.setVisibility(View.VISIBLE);
                            imv_vip.setVisibility(View.VISIBLE);
                            tv_nologin_text.setVisibility(View.GONE);
                            tv_num.setText(mUserSend.getRank());
                            QfImageHelper.INSTANCE.loadAvatar(img_head, mUserSend.getAvatar() + "");
                            tv_content.setText(mUserSend.getHot());
                            tv_name.setText("我");
                            if (mUserSend.getIs_vip() == 1) {
                                imv_vip.setVisibility(View.VISIBLE);
                            } else {
                                imv_vip.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception during the update is printed and swallowed, so the callback
                    // never rethrows.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<GiftListEntity.DataEntity>> call, Throwable t, int ret) {
                srf_refresh.setRefreshing(false);
                mLoadingView.showFailed(ret);
                // A retry click restarts from page 1.
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPage = 1;
                        initData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<GiftListEntity.DataEntity> entity, int ret) {
                srf_refresh.setRefreshing(false);
                mLoadingView.showEmpty(true);
                mLoadingView.setBackgroundColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onAfter() {

            }
        });
    }

    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                initData();
            }
        });
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Requests the next page only when scrolling has settled, the last adapter
                // position is on screen (lastVisibleItem + 1 equals the item count), and no
                // request is pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem + 1 == mAdapter.getItemCount() && !isloadingmore) {
                    isloadingmore = true;
                    mPage++;
                    initData();
                    LogUtils.e("onScrollStateChanged==》", "到底啦");
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the last visible position while scrolling, so onScrollStateChanged can
                // test it once the scroll settles.
                lastVisibleItem = mLinear.findLastVisibleItemPosition();
            }
        });

        ll_go_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending a gift to oneself is refused with a toast. Otherwise a logged-out user
                // is sent to LoginActivity, and a logged-in user closes this screen with RESULT_OK
                // returned to the caller.
                if (mAuthorId != UserDataUtils.getInstance().getUid()) {

                    if (!UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(GiftListActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }

                } else {
                    Toast.makeText(GiftListActivity.this, getResources().getString(R.string.send_self_gift), Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    // 每页10条，不足一页即没有更多
    private void setFooterState(int length) {
        // For example, 10 or more rows give the load-more footer, 0 to 9 give no-more, and a
        // negative length leaves the footer unchanged.
        if (length >= 0 && length < 10) {
            mAdapter.setFooterState(Type_No_More);
        } else if (length >= 10) {
            mAdapter.setFooterState(Type_Load_More);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus no longer delivers LoginEvent to the
        // destroyed activity.
        MyApplication.getBus().unregister(this);
    }
}
