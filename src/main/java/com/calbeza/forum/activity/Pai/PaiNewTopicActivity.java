/*
 * Shows the newest topics in a pull-to-refresh list and loads each page from
 * PaiService.getNewTopic. The list calls refrishOrLoadMore with a page number, getData fetches
 * that page, and the result goes back to the list, which also drives the shared loading view.
 * While the activity is alive it is registered on the application bus, so a PaiNewTopicFollowEvent
 * can update follow state in the adapter.
 */
package com.calbeza.forum.activity.Pai;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.event.pai.PaiNewTopicFollowEvent;
import com.calbeza.forum.fragment.pai.adapter.PaiTopicDelegateAdapter;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class PaiNewTopicActivity extends BaseActivity implements QfPullRefreshRecycleView.RefrishAndLoadMoreListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    @BindView(R.id.pai_newtopic_imb_back)
    RelativeLayout pai_newtopic_imb_back;
    @BindView(R.id.pai_newtopic_toolbar)
    Toolbar toolbar;

    private PaiTopicDelegateAdapter adapter;

    public static final int TRYAGAIN = 1;

    @Override
    protected void setAppTheme() {
    }

    @Override
    public void refrishOrLoadMore(int currentPage) {
        getData(currentPage);
    }

    /**
     * Order matters: views must be bound before initViews uses them, and the adapter and loading
     * view must be set on the list before getData returns data into it.
     */
    private void initActivity() {
        setContentView(R.layout.fragment_pai_newtopic);
        ButterKnife.bind(this);
        setSlideBack();
        initViews();
        mLoadingView.showLoading(true);
        MyApplication.getBus().register(this);
        // The first request uses the list's own page counter rather than a fixed page number.
        getData(recyclerView.getmPage());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initActivity();
    }

    private void initViews() {

        // 设置标题
        String topicName = ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getTopic_name();
        // The title is the fixed prefix plus the topic name from the app's copywriting config.
        tvTitle.setText("最新" + topicName);

        toolbar.setContentInsetsAbsolute(0, 0);

        // 点击退出
        pai_newtopic_imb_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 优化列表闪动问题
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }

        adapter = new PaiTopicDelegateAdapter(mContext, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager(), TRYAGAIN);

        recyclerView.setAdapter(adapter);

        recyclerView.setOnRefreshListener(this);

        // Handing the loading view to the list lets the list show failures through it.
        recyclerView.setLoadingView(mLoadingView);
        setUniversalTitle(tvTitle);
    }

    private void getData(int page) {
        Call<BaseEntity<ModuleDataEntity.DataEntity>> recommendTopicCall = RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getNewTopic(page);
        recommendTopicCall.enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                // Hides the initial loading view, then passes the whole response to the list to
                // place into the adapter.
                mLoadingView.dismissLoadingView();
                recyclerView.updataData(entity);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                // Server codes other than success and network failures both go to the list's fail
                // display, with ret or errorType as the code.
                recyclerView.showFail(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorType) {
                recyclerView.showFail(errorType);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Balances the register in initActivity; without it, the destroyed activity would stay
        // reachable from the bus.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Bus handler that sets the follow flag of the item at the event's position; null events are
     * ignored.
     */
    public void onEvent(PaiNewTopicFollowEvent even) {
        if (null != even) {
            adapter.changeFollowStatus(even.getPosition(), even.getFollow());
        }
    }

}
