/*
 * Shows local drafts in state 0 read from DBService, wrapping each as NewDraftDelegateEntity for
 * NewDraftListAdapter. setData runs on first visibility, on each resume after a stop, and through
 * the public updateData. Each call builds a fresh list and adapter, while the spacing decoration
 * is added only once.
 */
package com.calbeza.forum.activity.My.fragment;

import butterknife.BindView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.MyDraftActivity;
import com.calbeza.forum.activity.My.adapter.NewDraftListAdapter;
import com.calbeza.forum.base.BaseLazyFragment;
import com.calbeza.forum.entity.draft.NewDraftDelegateEntity;
import com.calbeza.forum.service.DBService;
import com.calbeza.forum.wedgit.LinearSpacesBottomItemDecoration;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class WaitForPublishDraftFragment extends BaseLazyFragment {

    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;
    private NewDraftListAdapter adapter;
    private List<NewDraftDelegateEntity> myDraftDelegateEntities;
    private List<NewDraftEntity> list;
    private boolean decorationAdded = false;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_wait_for_publish_draft;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onFirstUserVisible() {
        // Called with 0 once, before the first load.
        DBService.updateNewMyDraftRead(0);
        mLoadingView.showLoading(false);
        setData();
    }


    /**
     * Set in onStop and never reset, so every later resume reloads.
     */
    boolean needRefrish=false;

    @Override
    public void onStop() {
        super.onStop();
        needRefrish=true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefrish){
            setData();
        }
    }

    /**
     * Reloads drafts from the DB and replaces the adapter. The item decoration is added only
     * once, so spacing stays the same on repeated refreshes.
     */
    private void setData() {
        list = DBService.getNewDrafyListByState(0);
        // An empty database result shows the empty view; the adapter is still set, with no rows.
        if (list.size() == 0) {
            mLoadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            mLoadingView.dismissLoadingView();
        }
        myDraftDelegateEntities = new ArrayList<>();
        for (NewDraftEntity entity : list) {
            NewDraftDelegateEntity delegateEntity = new NewDraftDelegateEntity(entity);
            myDraftDelegateEntities.add(delegateEntity);
        }
        // The host activity must be MyDraftActivity or this cast throws.
        adapter = new NewDraftListAdapter(((MyDraftActivity) getActivity()), myDraftDelegateEntities);
        if (!decorationAdded) {
            pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DeviceUtils.dp2px(getActivity(), 14), true));
            decorationAdded = true;
        }
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setAdapter(adapter);
        // A large page size, as all local drafts are shown on one page.
        pullRecyclerView.setmPageSize(999);

    }

    /**
     * Entry point for callers outside the fragment to force a reload from the database.
     */
    public void updateData() {
        setData();
    }

}
