/*
 * Shows a paged member list for one circle activity. The static launcher stores the id in the
 * intent, and init binds the views, wires the pull-to-refresh list and its module adapter, reads
 * the id back and makes the first request. getData asks the tribe API for the page the list
 * currently holds and hands the response to the list, which renders it through the delegate
 * adapter; failures reach the list as an error code. Every refresh or load-more goes back through
 * getData, so the list's page counter and activityId are the only state the requests depend on.
 */
package com.calbeza.forum.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.TribeService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;
import com.qfui.titlebar.TitleBar;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.List;

import retrofit2.Call;

public class CircleMemberActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Read from the "activityId" extra in init. It is -1 when the activity was started without
     * that extra, and the -1 is still sent to the server as "-1".
     */
    int activityId;

    /**
     * Uses the same "activityId" key that init reads; any other key would leave activityId at -1.
     */
    public static void naveToActivity(Context context, int id) {
        Intent intent = new Intent(context, CircleMemberActivity.class);
        intent.putExtra("activityId", id);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_circle_member);
        ButterKnife.bind(this);
        setSlideBack();
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            //去掉默认动画
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // The page argument is not used, because getData reads the current page straight from
        // recyclerView.
        recyclerView.setLoadingView(mLoadingView).setOnRefreshListener(new QfPullRefreshRecycleView.RefrishAndLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int page) {
                getData();
            }
        }).setAdapter(new BaseQfDelegateAdapter(this, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {
            // Adds no modules beyond those that come in the response.
            @Override
            protected void addExtraSingleData(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity singleItemEntity) {
            }
        });
        mLoadingView.showLoading(true);
        // Must run before getData below, since the request is built from activityId.
        activityId = this.getIntent().getIntExtra("activityId", -1);
        getData();
    }

    private void getData() {
        // The id goes out as a decimal string, so 12 becomes "12", together with the list's
        // current page number.
        RetrofitUtils.getInstance().creatBaseApi(TribeService.class).userList(activityId + "", recyclerView.getmPage()).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> dataEntityBaseEntity) {
                // Hides the full-screen loader shown in init, then gives the whole response to the
                // list to render.
                mLoadingView.dismissLoadingView();
                recyclerView.updataData(dataEntityBaseEntity);
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> dataEntityBaseEntity, int other) {
                // Non-success return codes and transport failures both end in the list's failure
                // view, keyed by their code.
                recyclerView.showFail(other);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorNo) {
                recyclerView.showFail(errorNo);
            }
        });
    }

    @Override
    protected void setAppTheme() {

    }
}
