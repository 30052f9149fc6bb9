/*
 * Loads pages of forum-plate module data into a list and reloads them when bus events ask. On
 * first visibility it shows the loading view and calls initData, which requests the list's current
 * page with the fid, typeId and tabId from the arguments. The result goes into the adapter, and a
 * ForumPlateEvent is posted on success or on a non-success return code. Event handlers either
 * scroll to the top or reset paging and reload. Bus registration follows the lifecycle: register
 * in init and onResume, unregister in onPause, onStop and onDestroy.
 */
package com.calbeza.forum.fragment.forum;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.calbeza.forum.activity.infoflowmodule.delegateadapter.ForumPlateDelegateAdapter;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.base.BaseLazyFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.event.forum.ForumPlateEvent;
import com.calbeza.forum.event.forum.ForumPlateRefreshEvent;
import com.calbeza.forum.event.forum.ForumPlateScrollTopEvent;
import com.calbeza.forum.event.forum.ThemeChangeEvent;
import com.calbeza.forum.util.GDTUtils;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class ForumPlateHotFragment extends BaseLazyFragment {
    @BindView(R.id.rv_content)
    QfPullRefreshRecycleView rv_content;
    private ForumPlateDelegateAdapter mDeAdapter;
    private String fid;
    /**
     * Created once per fragment instance at field initialisation, before init runs.
     */
    private ForumService mForumService = RetrofitUtils.getInstance().creatBaseApi(ForumService.class);
    /**
     * Stays -1 when the argument is missing, and is sent in the request as it is.
     */
    private int typeId = -1;//帖子分类id
    private int tabId = -1;

    @Override
    protected void init() {
        // onResume() registers as well, so registration is guarded to avoid registering twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        Bundle arguments = getArguments();
        // init assumes the fragment was created with arguments; without them this line throws.
        fid = arguments.getString("fid");
        typeId = arguments.getInt("typeid", -1);
        tabId = arguments.getInt("tabid", -1);
        initView();
    }

    private void initView() {
        // The adapter shares the list's view pool and layout manager, so its sub-adapters lay out
        // inside the same RecyclerView.
        mDeAdapter = new ForumPlateDelegateAdapter(mContext, rv_content.getRecycleView().getRecycledViewPool(), rv_content.getmLayoutManager());
        // 2 is the tab number this fragment answers to; the scroll-to-top handler checks for the
        // same value.
        mDeAdapter.setCurrentTab(2);
        if (rv_content.getRecycleView().getItemAnimator() != null) {
            // A zero change duration makes item updates redraw in place instead of animating.
            rv_content.getRecycleView().getItemAnimator().setChangeDuration(0L);
        }
        // The pull gesture is disabled, but the refresh listener is still set; whenever the list
        // fires it, initData runs again for the list's current page.
        rv_content.setLoadingView(mLoadingView).setRefreshEnable(false).setAdapter(mDeAdapter).setLoadingView(mLoadingView).setOnRefreshListener(i -> initData());
    }

    private void initData() {
        // The page comes from rv_content, so callers that want to reload from the start reset the
        // list's page counter before calling; 0 and null are passed through unchanged.
        mForumService.getForumPlateIndex(rv_content.getmPage(), typeId, fid, tabId, 0, null).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                // Only success dismisses the loading view; the failure paths hand their code to
                // the list instead.
                mLoadingView.dismissLoadingView();
                rv_content.updataDataIgnoreHeard(entity);
                ForumPlateEvent event = new ForumPlateEvent();
                // ForumPlateEvent is posted here and in onOtherRet, but not in onFail.
                MyApplication.getBus().post(event);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errCode) {
                rv_content.showFail(errCode);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                rv_content.showFail(ret);
                ForumPlateEvent event = new ForumPlateEvent();
                MyApplication.getBus().post(event);
            }
        });
    }

    @Override
    public void scrollToTop() {
        if (rv_content == null) {
            return;
        }
        rv_content.scrollToTop();
    }

    public void onEvent(ForumPlateScrollTopEvent ev) {
        // Only events aimed at tab 2 scroll this list.
        if (ev.getCurrentTab() == 2) {
            scrollToTop();
        }
    }

    public void onEvent(ForumPlateRefreshEvent ev) {
        // Only the fragment whose tabId matches reloads. Ad views are destroyed first so that old
        // native ad views are released before the page resets.
        if (ev.getCurrentTabId() == tabId) {
            destoryNativeExpressADView(mDeAdapter);
            rv_content.resetPage();
            initData();
        }
    }

    public void onEvent(ThemeChangeEvent ev) {
        // Resets paging, takes the new typeId and reloads the first page with it.
        rv_content.resetPage();
        typeId = ev.getTypeId();
        initData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering happens in onPause, onStop and onDestroy, and onResume registers again, so
        // events arrive only while the fragment is resumed (or after init).
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destoryNativeExpressADView(mDeAdapter);
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onFirstUserVisible() {
        // Data is requested the first time the user sees the fragment, not in init.
        mLoadingView.showLoading(false);
        initData();
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_forum_plate_reply;
    }

    /**
     * 销毁广告
     */
    protected void destoryNativeExpressADView(ForumPlateDelegateAdapter forumPlateDelegateAdapter) {
        // Walks the sub-adapters and destroys each native-express ad view it finds through
        // GDTUtils; a null adapter or adapter list means there is nothing to release.
        if (forumPlateDelegateAdapter == null) {
            return;
        }
        if (forumPlateDelegateAdapter.getAdapters() == null) {
            return;
        }
        for (int i = 0; i < forumPlateDelegateAdapter.getAdapters().size(); i++) {
            if (forumPlateDelegateAdapter.getAdapters().get(i) instanceof InfoFlowGdtAdapter) {
                InfoFlowGdtAdapter infoFlowGdtAdapter = (InfoFlowGdtAdapter) forumPlateDelegateAdapter.getAdapters().get(i);
                if (infoFlowGdtAdapter == null) {
                    continue;
                }
                if (infoFlowGdtAdapter.getBindData() == null || infoFlowGdtAdapter.getBindData().getViewGroup() == null) {
                    continue;
                }
                ViewGroup viewgroup = infoFlowGdtAdapter.getBindData().getViewGroup();
                if (viewgroup != null && GDTUtils.isNativeExpressView(viewgroup)) {
                    GDTUtils.destoryNativeExpressView(viewgroup);
                    // Clearing the stored view group means a later call, such as a refresh
                    // followed by onDestroy, skips this ad.
                    infoFlowGdtAdapter.getBindData().setViewGroup(null);
                }
            }
        }
    }

}
