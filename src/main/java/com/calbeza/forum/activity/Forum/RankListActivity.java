/*
 * Shows a paged ranking of reward entries for one target, fetched from
 * RewardApiService.getRewardUserInfo with the type, id and page taken from the launching intent.
 * The first page fills a three-slot podium from its first three entries and hands the rest to
 * RankAdapter, while later pages are appended whole to the adapter. Paging is driven by the outer
 * CustomScrollView's bottom callback, with mPage and isLoadingMore shared between that callback
 * and the request callbacks. Pull-to-refresh and a RewardResultEvent with result 1 both reset
 * mPage to 1 and reload. The reward button opens a reward screen or posts a bus event depending on
 * the type, or sends the user to log in.
 */
package com.calbeza.forum.activity.Forum;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.adapter.RankAdapter;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.Pai.RewardActivity;
import com.calbeza.forum.apiservice.RewardApiService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.forum.RankDetailEntity;
import com.calbeza.forum.entity.forum.RankInfoEntity;
import com.calbeza.forum.entity.reward.RewardDataEntity;
import com.calbeza.forum.event.RewardJsEvent;
import com.calbeza.forum.event.reward.RewardResultEvent;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.wedgit.CustomRecyclerView;
import com.calbeza.forum.wedgit.CustomScrollView;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;

/**
 * 排行榜
 */

public class RankListActivity extends BaseActivity {
    @BindView(R.id.publish_forum_toolbar)
    Toolbar toolbar;
    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srf_refresh;
    @BindView(R.id.rv_rank_content)
    CustomRecyclerView rv_rank_content;
    @BindView(R.id.sv_content)
    CustomScrollView sv_content;
    @BindView(R.id.iv_no1)
    ImageView ivNo1;
    @BindView(R.id.iv_no2)
    ImageView ivNo2;
    @BindView(R.id.iv_no3)
    ImageView ivNo3;
    @BindView(R.id.tv_no2_title)
    TextView tv_no2_title;
    @BindView(R.id.tv_no1_title)
    TextView tv_no1_title;
    @BindView(R.id.tv_no3_title)
    TextView tv_no3_title;
    @BindView(R.id.tv_no2_follow)
    TextView tv_no2_follow;
    @BindView(R.id.tv_no1_follow)
    TextView tv_no1_follow;
    @BindView(R.id.tv_no3_follow)
    TextView tv_no3_follow;
    @BindView(R.id.ll_no_reward)
    LinearLayout ll_no_reward;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_reward)
    TextView tv_reward;
    @BindView(R.id.fl_user_head2)
    FrameLayout fl_user_head2;
    /**
     * Rows below the podium; page 1 reaches it through addAllData and later pages through addData.
     */
    private RankAdapter mAdapter;

    /**
     * Scratch copy of page 1 without its first three entries, refilled on every page-1 response
     * before it is passed to the adapter.
     */
    private List<RankDetailEntity> mList;
    /**
     * Full page-1 response, kept so that onClick can look up the top three users; later pages are
     * never added here.
     */
    private List<RankDetailEntity> mAllList;
    /**
     * One-based page number sent to the API; raised by the bottom-scroll callback and set back to
     * 1 by refresh or a successful reward.
     */
    private int mPage = 1;
    private String faceUrl;
    /**
     * Passed on unchanged to RewardActivity when the type is 2; it is null if the intent had no
     * "data" extra.
     */
    private RewardDataEntity mDataEntity;
    /**
     * Sent as the first API argument, and also chooses what the reward button does: 2 opens
     * RewardActivity, 1 posts RewardJsEvent, and any other value does nothing for a logged-in
     * user.
     */
    private int mType;
    /**
     * Target id from the "tid" extra, defaulting to 0, sent to the API as a string.
     */
    private int mId;
    private boolean isLoadingMore = false;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rank_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mAllList = new ArrayList<>();
        mList = new ArrayList<>();
        mAdapter = new RankAdapter(mContext);
        // Vertical scrolling is turned off so the enclosing CustomScrollView does the scrolling,
        // which is why paging listens to sv_content and not to the RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_rank_content.setLayoutManager(layoutManager);
        rv_rank_content.setHasFixedSize(true);
        rv_rank_content.setAdapter(mAdapter);
        // Stays visible until the first onSuc or onFail dismisses it.
        mLoadingView.showLoading();
        mDataEntity = (RewardDataEntity) getIntent().getSerializableExtra("data");
        mType = getIntent().getIntExtra("type", 0);
        mId = getIntent().getIntExtra("tid", 0);
        faceUrl = getIntent().getStringExtra("type_header");
        // The "type_header" extra wins; the face URL from the reward data is used only when that
        // extra is null or empty and the data is present.
        if (StringUtils.isEmpty(faceUrl)) {
            if (mDataEntity != null) {
                faceUrl = mDataEntity.getFaceUrl();
            }
        }
        // First page request; the refresh and scroll listeners below are attached after it is
        // queued.
        getData();
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes onSuc take its page-1 branch, which rebuilds the
                // podium and mAllList.
                mPage = 1;
                getData();
            }
        });
        sv_content.setOnScrollToBottomLintener(new CustomScrollView.OnScrollToBottomListener() {
            @Override
            public void onScrollBottomListener(boolean isBottom) {
                // isLoadingMore stops repeated bottom callbacks from requesting more pages while
                // one is in flight. It is cleared in onSuc after a non-empty page and in onFail,
                // so after an empty or error response no later page is requested.
                if (isBottom) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        mPage++;
                        getData();
                    }
                }
            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to LoginActivity whatever the type.
                if (UserDataUtils.getInstance().isLogin()) {
                    if (mType == 2) {
                        Intent intent1 = new Intent(mContext, RewardActivity.class);
                        intent1.putExtra("data", mDataEntity);
                        mContext.startActivity(intent1);
                    } else if (mType == 1) {
                        MyApplication.getBus().post(new RewardJsEvent());
                    }
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }

            }
        });


    }

    /**
     * Requests page mPage for mType and mId and updates the screen asynchronously through
     * QfCallback. Callers set mPage before calling, and the callbacks read mPage when the response
     * arrives to choose between rebuilding page 1 and appending.
     */
    private void getData() {
        RetrofitUtils.getInstance().creatBaseApi(RewardApiService.class)
                .getRewardUserInfo(mType, String.valueOf(mId), mPage)
                .enqueue(new QfCallback<BaseEntity<RankInfoEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<RankInfoEntity> response) {
                        // Stops the pull-to-refresh spinner whether or not this request came from
                        // a refresh.
                        if (srf_refresh != null && srf_refresh.isRefreshing()) {
                            srf_refresh.setRefreshing(false);
                        }
                        // An empty or missing list dismisses the loading view, shows the empty
                        // placeholder on page 1 and returns early, so the footer state and
                        // isLoadingMore keep their current values.
                        if (response.getData() == null || response.getData().getList() == null
                                || response.getData().getList().size() <= 0) {
                            mLoadingView.dismissLoadingView();
                            if (mPage == 1) {
                                ll_no_reward.setVisibility(View.VISIBLE);
                                rv_rank_content.setVisibility(View.GONE);
                            }
                            return;
                        }
                        // For a 12-entry page 1, entries 0, 1 and 2 fill the podium and the other
                        // 9 go to the adapter; with 3 or fewer entries the podium is filled but
                        // the list area is replaced by the empty placeholder.
                        if (mPage == 1) {
                            mAllList.clear();
                            mAllList.addAll(response.getData().getList());
                            if (response.getData().getList().size() > 0) {
                                RankDetailEntity entity = response.getData().getList().get(0);
                                if (entity != null) {
                                    setController(ivNo1, entity.getUser().getAvatar());
                                    tv_no1_title.setText(entity.getUser().getUsername());
                                    tv_no1_follow.setText(entity.getAmount());
                                }
                            }
                            if (response.getData().getList().size() > 1) {
                                RankDetailEntity entity = response.getData().getList().get(1);
                                if (entity != null) {
                                    setController(ivNo2, entity.getUser().getAvatar());
                                    tv_no2_title.setText(entity.getUser().getUsername());
                                    tv_no2_follow.setText(entity.getAmount());
                                }
                            }
                            if (response.getData().getList().size() > 2) {
                                RankDetailEntity entity = response.getData().getList().get(2);
                                if (entity != null) {
                                    setController(ivNo3, entity.getUser().getAvatar());
                                    tv_no3_title.setText(entity.getUser().getUsername());
                                    tv_no3_follow.setText(entity.getAmount());
                                }
                            }
                            if (response.getData().getList().size() > 3) {
                                ll_no_reward.setVisibility(View.GONE);
                                rv_rank_content.setVisibility(View.VISIBLE);

                                mList.clear();
                                // subList(3, size) takes indices 3 to size-1, so no podium entry
                                // is repeated in the list.
                                mList.addAll(response.getData().getList().subList(3, response.getData().getList().size()));

                                mAdapter.addAllData(mList);
                            } else {
                                ll_no_reward.setVisibility(View.VISIBLE);
                                rv_rank_content.setVisibility(View.GONE);
                            }
                        } else {
                            // Later pages go to the adapter whole, with no podium split and no
                            // change to mAllList.
                            mAdapter.addData(response.getData().getList());
                        }
                        isLoadingMore = false;
                        // The footer follows this response's size, not the adapter's row count: a
                        // 12-entry page sets state 1, a 7-entry page sets state 2.
                        setFooterState(response.getData().getList().size());
                        mLoadingView.dismissLoadingView();
                        if (UserDataUtils.getInstance().isLogin()) {
                            QfImageHelper.INSTANCE.loadAvatar(ivImage, UserDataUtils.getInstance().getFaceurl());
                        } else {
                            QfImage.INSTANCE.loadImage(ivImage, "res://" + mContext.getPackageName() + "/"
                                    + R.mipmap.icon_test_header);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<RankInfoEntity>> call, Throwable t,
                                       int httpCode) {
                        if (srf_refresh != null && srf_refresh.isRefreshing()) {
                            srf_refresh.setRefreshing(false);
                        }
                        mLoadingView.dismissLoadingView();
                        // Only a failed load-more rolls mPage back. A failed page 3 leaves mPage
                        // at 2, so the next bottom scroll asks for page 3 again; a failed refresh
                        // keeps mPage at 1.
                        if (isLoadingMore) {
                            mPage--;
                            isLoadingMore = false;
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<RankInfoEntity> response, int errCode) {
                        if (srf_refresh != null && srf_refresh.isRefreshing()) {
                            srf_refresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onAfter() {

                    }

                });
    }

    @Override
    protected void setAppTheme() {

    }

    /**
     * Handles taps on the three podium containers, which RankListActivity_ViewBinding wires here.
     * Each case reads the matching index of mAllList and opens PersonHomeActivity with the uid as
     * a string when the uid is non-zero; otherwise it shows the username in a long toast. The size
     * checks skip slots that page 1 did not fill.
     */
    @OnClick({R.id.fl_no1, R.id.ll_no2, R.id.ll_no3})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_no1_title:
            case R.id.tv_no1_follow:
            case R.id.fl_no1:
                if (mAllList.size() > 0) {
                    if (mAllList.get(0).getUser().getUid() != 0) {
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(mAllList.get(0).getUser().getUid()));
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext, mAllList.get(0).getUser().getUsername(), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.ll_no2:
                if (mAllList.size() > 1) {
                    if (mAllList.get(1).getUser().getUid() != 0) {
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(mAllList.get(1).getUser().getUid()));
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext, mAllList.get(1).getUser().getUsername(), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.ll_no3:
                if (mAllList.size() > 2) {
                    if (mAllList.get(2).getUser().getUid() != 0) {
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(mAllList.get(2).getUser().getUid()));
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext, mAllList.get(2).getUser().getUsername(), Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * A result of 1 reloads from page 1 so the podium and list are rebuilt; any other result is
     * ignored.
     */
    public void onEvent(RewardResultEvent event) {
        if (event.getResult() == 1) {
            mPage = 1;
            getData();
        }
    }

    /**
     * Maps a page size to a RankAdapter footer state: 10 or more entries gives state 1, 0 to 9
     * gives state 2, and a negative size leaves the footer unchanged.
     */
    private void setFooterState(int size) {
        if (size >= 10) {
            mAdapter.setFooterState(1);
        } else if (size >= 0 && size < 10) {
            mAdapter.setFooterState(2);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Loads url into ivImage as a circle-cropped image, with icon_default_avatar shown while
     * loading and when loading fails.
     */
    public static void setController(ImageView ivImage, String url) {
        int index;
        Random rand = new Random();   //生成一个随机数
        // nextInt(7) returns 0 to 6, so StaticUtil.ChangeColorsDrawable must have at least seven
        // entries.
        index = rand.nextInt(7);
        Drawable drawable = StaticUtil.ChangeColorsDrawable[index];
        QfImage.INSTANCE.loadImage(ivImage, url,
                ImageOptions.Companion.placeholder(R.mipmap.icon_default_avatar).errorImage(R.mipmap.icon_default_avatar).circleCrop().build());
    }
}
