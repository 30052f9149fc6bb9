/*
 * Lists drafts whose publishing failed, merging entries from the server's failList(1) with local
 * database drafts in state 3 into one list shown by NewDraftListAdapter. The view is set up and
 * the first fetch made on first visibility; after the fragment has been stopped, each onResume
 * resets the list and fetches again. Event bus registration made on first visibility is undone in
 * onDestroy, and FileEntity events only redraw rows.
 */
package com.calbeza.forum.activity.My.fragment;

import android.view.View;

import butterknife.BindView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.MyDraftActivity;
import com.calbeza.forum.activity.My.adapter.NewDraftListAdapter;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.base.BaseLazyFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.draft.NewDraftDelegateEntity;
import com.calbeza.forum.entity.my.PublishFailDraftEntity;
import com.calbeza.forum.entity.my.PublishFailDraftResponse;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.service.DBService;
import com.calbeza.forum.wedgit.LinearSpacesBottomItemDecoration;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PublishFailDraftFragment extends BaseLazyFragment {

    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;
    /**
     * Same list object the adapter was built with; getData clears and refills it in place.
     */
    List<NewDraftDelegateEntity> mList = new ArrayList<>();
    NewDraftListAdapter adapter;
    /**
     * Set in onStop and never cleared, so every resume after the first stop refetches.
     */
    boolean needRefrish = false;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_publish_fail_draft;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onFirstUserVisible() {
        MyApplication.getBus().register(this);
        mLoadingView.showLoading(false);
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setmPageSize(10);
        pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DeviceUtils.dp2px(getActivity(), 14), true));
        // The host activity must be MyDraftActivity, otherwise this cast throws
        // ClassCastException.
        adapter = new NewDraftListAdapter((MyDraftActivity) getActivity(), mList);
        // Only page 1 is ever requested, so loading more pages is turned off.
        pullRecyclerView.setLoadMoreEnable(false);
        pullRecyclerView.setAdapter(adapter);
        // Retry from the failure view simply repeats the fetch.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        mLoadingView.showLoading(false);
        getData();

    }

    private void getData() {
        RetrofitUtils.getInstance().creatBaseApi(ForumService.class).failList(1).enqueue(new QfCallback<BaseEntity<PublishFailDraftResponse>>() {
            @Override
            public void onSuc(BaseEntity<PublishFailDraftResponse> data) {
                // Cleared first so a refetch does not duplicate entries; server entries come
                // first, then local state-3 drafts.
                mList.clear();
                // A null or empty server list is skipped, but data.getData() itself must be
                // non-null.
                if (data.getData().list != null && data.getData().list.size() > 0) {
                    for (PublishFailDraftEntity entity : data.getData().list
                    ) {
                        mList.add(new NewDraftDelegateEntity(entity));
                    }
                }
                for (NewDraftEntity entity : DBService.getNewDrafyListByState(3)
                ) {
                    mList.add(new NewDraftDelegateEntity(entity));
                }

                mLoadingView.dismissLoadingView();
                // The empty view appears only when both the server and the database gave nothing.
                if (mList.size() == 0) {
                    mLoadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
                }
                pullRecyclerView.updataData(mList);
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<PublishFailDraftResponse>> call, Throwable t, int code) {
                // Network failures and non-success return codes both show the failed view, whose
                // click retries getData.
                mLoadingView.showFailed(false, code);
            }

            @Override
            public void onOtherRet(BaseEntity<PublishFailDraftResponse> response, int ret) {
                mLoadingView.showFailed(false, ret);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        needRefrish = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefrish) {
            // Clears the list's paging state before the refetch fills it again.
            pullRecyclerView.resetData();
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(FileEntity entity) {
        // Only redraws existing rows; no data is reloaded.
        pullRecyclerView.notifyDataSetChanged();
    }
}
