/*
 * Lists activities filtered by tribe, category and a "me" value taken from the query string of the
 * launching URI. init binds the views, sets up the pull-to-refresh list with an empty-state
 * message and the module adapter, normalises the query values and the title, then shows the loader
 * and fetches the first page. getData sends the three filters and the list's current page to the
 * tribe API, then passes either the response or the failure code to the list. Refreshes and
 * load-more reuse getData with the same filter fields.
 */
package com.calbeza.forum.activity.circle;

import android.net.Uri;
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
import com.miterix.utilslibrary.StringUtils;

import java.util.List;

import retrofit2.Call;

public class PartyActivity extends BaseActivity {
    /**
     * After init the three filter fields are never null, because a missing query parameter becomes
     * "".
     */
    String tribe_id;
    String cate_id;
    String title;
    String me;
    @BindView(R.id.top_view)
    TitleBar topView;
    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_party);
        ButterKnife.bind(this);
        setSlideBack();
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            //去掉默认动画
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // The page argument is not used, because getData reads the page from recyclerView.
        recyclerView.setLoadingView(mLoadingView).setEmptyInfo("暂无内容", true).setOnRefreshListener((QfPullRefreshRecycleView.RefrishAndLoadMoreListener) page -> {
            getData();
        }).setAdapter(new BaseQfDelegateAdapter(this, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {
            // Adds no modules beyond those that come in the response.
            @Override
            protected void addExtraSingleData(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity singleItemEntity) {
            }
        });
        recyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        // This is the URI the activity was opened with. When it is null, the else branch sets all
        // filters to "" and uses the default title.
        Uri data = this.getIntent().getData();
        if (data != null) {
            cate_id = data.getQueryParameter("cate_id");
            tribe_id = data.getQueryParameter("tribe_id");
            me = data.getQueryParameter("me");
            title = data.getQueryParameter("title");
            // These null checks keep null out of the request. For example, a URI with only
            // tribe_id=5 yields tribe_id "5", cate_id "" and me "".
            if (cate_id == null) {
                cate_id = "";
            }
            if (tribe_id == null) {
                tribe_id = "";
            }
            if (me == null) {
                me = "";
            }
            // An empty or absent title falls back to the fixed default title, so "title=" behaves
            // the same as no title.
            if (StringUtils.isEmpty(title)) {
                topView.setCenterTitle("精彩活动");
            } else {
                topView.setCenterTitle(title);
            }
        } else {
            cate_id = "";
            tribe_id = "";
            me = "";
            topView.setCenterTitle("精彩活动");
        }
        mLoadingView.showLoading(true);
        getData();
    }

    private void getData() {

        // The page is converted to a string here, so page 2 is sent as "2".
        RetrofitUtils.getInstance().creatBaseApi(TribeService.class).list(tribe_id, cate_id, me, recyclerView.getmPage() + "").enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> dataEntityBaseEntity) {
                mLoadingView.dismissLoadingView();
                recyclerView.updataData(dataEntityBaseEntity);
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> dataEntityBaseEntity, int other) {
                // Non-success return codes and network failures both go to the list's failure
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
