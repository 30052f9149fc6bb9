/*
 * Lists the likes on either a Pai item or a forum thread in a pull-to-refresh list; the
 * "list_type" extra picks which one and the "side_id" extra gives the target id. init binds views,
 * registers on the app event bus and fetches the list's current page. Later refreshes and
 * load-more requests come back through refrishOrLoadMore with a page index. Both request paths
 * share one callback shape that hands the response to the list view or tells it which page failed,
 * and the bus registration made in init is released in onDestroy.
 */
package com.calbeza.forum.activity.Pai;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.event.FollowZanActiveUserEvent;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.List;

import retrofit2.Call;

/**
 * 点赞列表
 */
public class PaiLikeListActivity extends BaseActivity implements QfPullRefreshRecycleView.RefrishAndLoadMoreListener {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.recyclerView_participate_list)
    QfPullRefreshRecycleView recyclerView;
    /**
     * These are the Intent extra keys read in init; LIST_TYPE selects TYPE_FORUM only when it
     * equals 2, and any other value or a missing extra gives TYPE_PAI.
     */
    public static final String LIST_TYPE = "list_type";
    public static final String TARGET_ID = "side_id";
    public static final int TYPE_PAI = 1;
    public static final int TYPE_FORUM = 2;
    public static final int FootView_GET_DATA_AGAIN = 1204;

    private String targetId;

    private int mType;
    /**
     * Stays true until the first successful response, so handleOnBefore shows the loading view
     * only before the first forum request and not before later refreshes or pages.
     */
    private boolean isShowLoadingView = true;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_praise_list);
        ButterKnife.bind(this);
        setSlideBack();
        // Paired with the unregister in onDestroy.
        MyApplication.getBus().register(this);
        if (getIntent().getIntExtra(LIST_TYPE, 1) == 2) {
            mType = TYPE_FORUM;
        } else {
            mType = TYPE_PAI;
        }
        targetId = getIntent().getStringExtra(TARGET_ID);
        initView();
        // The first request uses whatever page index the list view currently reports.
        getData(recyclerView.getmPage());
    }

    private void initView() {
        recyclerView.setOnRefreshListener(this);
        recyclerView.setLoadingView(mLoadingView);
        // A change duration of 0 stops item updates from animating; the null check covers a
        // RecyclerView with no item animator.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // The delegate adapter adds no extra items of its own, so content arrives only through
        // updataData in the callback.
        recyclerView.setAdapter(new BaseQfDelegateAdapter(this, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {
            @Override
            protected void addExtraSingleData(List<QfModuleAdapter> individualAdaper, ModuleItemEntity data) {

            }
        });
        initListener();
    }

    @Override
    public void refrishOrLoadMore(int curindex) {
        getData(curindex);
    }

    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Pai requests send the page and then the target id as a string, while forum requests send the
     * id parsed as an int and then the page. Integer.parseInt throws NumberFormatException if
     * targetId is null or not numeric, such as "12a". Only the forum branch calls handleOnBefore.
     */
    private void getData(int index) {
        if (mType == TYPE_PAI) {
            RetrofitUtils.getInstance().creatBaseApi(PaiService.class).requestPaiLikeParticipateList(index, targetId).enqueue(getCallback());
        } else {
            handleOnBefore();
            RetrofitUtils.getInstance().creatBaseApi(ForumService.class).getLikeList(Integer.parseInt(targetId), index).enqueue(getCallback());
        }
    }

    /**
     * A new callback is built for each request. On success it hides the loading view, clears
     * isShowLoadingView and passes the whole entity to the list view; a non-success return code
     * and a network failure both pass the page index to showFail.
     */
    private QfCallback<BaseEntity<ModuleDataEntity.DataEntity>> getCallback() {
        return new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                isShowLoadingView = false;
                recyclerView.updataData(data);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int index) {
                recyclerView.showFail(index);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable error, int index) {
                recyclerView.showFail(index);
            }

            @Override
            public void onAfter() {

            }
        };
    }

    private void handleOnBefore() {
        if (isShowLoadingView) {
            mLoadingView.showLoading(false);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Receives FollowZanActiveUserEvent through the bus registered in init, and only looks at
     * events whose isEnterFromZanActive is true.
     */
    public void onEvent(FollowZanActiveUserEvent event) {
        if (event.isEnterFromZanActive()) {
            event.getPosition();
            event.getIsFollow();
        }

    }
}
