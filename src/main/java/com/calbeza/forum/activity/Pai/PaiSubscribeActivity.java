/*
 * Shows a tabbed subscription screen whose tabs come from a server call. init binds the views,
 * decides where Back should lead, sets up the title and close button, and then requests the hot
 * user list. A reply with tabs builds the pager adapter and links it to the TabLayout, a reply
 * without tabs shows the empty state, and any failure shows a retry that repeats the request. Back
 * goes to the main screen only when the screen was opened by a VIEW intent as the root of its
 * task.
 */
package com.calbeza.forum.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Pai.adapter.PaiSubscribePageAdapter;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class PaiSubscribeActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.subscribe_tabLayout)
    TabLayout subscribe_tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_finish)
    ImageView iv_finish;

    /**
     * Kept so onDestroy can release the bindings.
     */
    private Unbinder mUnbinder;

    private int itemIndex = 0;

    private boolean isGoToMain = false;//关闭页面的时候判断是否返回首页

    boolean hasInitFragment = false;


    private PaiSubscribePageAdapter mAdapter;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_subscribe);
        mUnbinder = ButterKnife.bind(this);
        tool_bar.setContentInsetsAbsolute(0, 0);
        setSlideBack();

        // Example: opened from a link into a new task, the screen is the task root, so Back calls
        // finishAndGoToMain. Opened on top of other screens, Back only finishes.
        if (null != getIntent() && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            if (isTaskRoot()) {
                isGoToMain = true;
            } else {
                isGoToMain = false;
            }
        }
        initView();

        initData();
    }


    private void initData() {
        mLoadingView.showLoading(true);
        // The request is sent with both arguments 0.
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getHotUserList(0, 0).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                // viewpager is null once onDestroy has unbound the views, so a reply that arrives
                // after the screen is gone is dropped.
                if (null == viewpager) {
                    return;
                }
                mLoadingView.dismissLoadingView();
                // With three tabs, for example, the offscreen limit becomes 3, so every tab page
                // is kept alive instead of being rebuilt on swipe.
                if (null != data.getData().getExt() && data.getData().getExt().getTabs().size() > 0) {
                    int tabSize = data.getData().getExt().getTabs().size();
                    viewpager.setOffscreenPageLimit(tabSize);
                    mAdapter = new PaiSubscribePageAdapter(getSupportFragmentManager(), data.getData().getExt().getTabs());
                    viewpager.setAdapter(mAdapter);
                    subscribe_tabLayout.setupWithViewPager(viewpager);
                }else{
                    mLoadingView.showEmpty("");
                }
            }

            // A server error code and a network failure end the same way: the failed view shows
            // the code and offers a retry that shows loading and calls initData again.
            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                mLoadingView.dismissLoadingView();
                mLoadingView.showFailed(ret);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingView.showLoading();
                        initData();
                    }
                });
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> itemEntity, Throwable throwable, int ret) {
                mLoadingView.dismissLoadingView();
                mLoadingView.showFailed(ret);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingView.showLoading();
                        initData();
                    }
                });
            }
        });
    }

    private void initView() {
        setUniversalTitle(tvTitle);

        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Unbinding nulls the view fields, which the viewpager check in onSuc relies on.
     */
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }


    @Override
    public void onBackPressed() {
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }
}
