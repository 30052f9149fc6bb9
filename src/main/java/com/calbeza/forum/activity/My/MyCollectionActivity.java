/*
 * Shows the logged-in user's collected items in a paged list with pull-to-refresh, and lets a row
 * be deleted from a swipe menu or a long press. init sends logged-out users to the login screen;
 * otherwise it builds the views and calls getData. getData fetches one page using the cursor
 * fields lastSideId and lastPostId, then replaces or appends the adapter data. Pull-to-refresh
 * zeroes both cursors, and an idle scroll at the list end asks for the next page. A delete asks
 * for confirmation, calls one of two server APIs and removes the row only when the server returns
 * ret 0.
 */
package com.calbeza.forum.activity.My;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowNoImageAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowOneImageAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowThreeImageAdapter;
import com.calbeza.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.calbeza.forum.apiservice.CollectService;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.ModuleDivider;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowListEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import retrofit2.Call;

/**
 * 侧滑删除
 */

public class MyCollectionActivity extends BaseActivity {
    @BindView(R.id.listView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.coll_swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.coll_title)
    TextView collTitle;
    /**
     * Set when a scroll starts a page load and cleared in getData's onAfter, so repeated idle
     * scroll events at the list end start only one request.
     */
    private boolean mIsLoadingMore = false;
    /**
     * Paging cursors sent to getCollectionList. When both are zero the request is for the first
     * page (see isFirstPage), and getLastId overwrites them from each successful response.
     */
    private int lastSideId = 0;
    private int lastPostId = 0;
    private InfoFlowDelegateAdapter delegateAdapter;
    private VirtualLayoutManager virtualLayoutManager;
    /**
     * Created on the first delete and reused by later ones.
     */
    private ProgressDialog progressDialog;
    private static final String TAG = "MyCollectionActivity";

    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Width of the menu button: 70dp converted to pixels for the current screen density.
            int width = DeviceUtils.dp2px(mContext, 70);

            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackgroundDrawable(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)))
                    .setText("删除") // 文字。
                    .setTextColor(Color.WHITE) // 文字颜色。
                    .setTextSize(16) // 文字大小。
                    .setWidth(width) // 宽度。
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 高度。
            rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu(); // 关闭被点击的菜单。
            if (menuPosition == 0) { // 第一个
                // deleted as a long press on the row deletes it: confirmed, then on the server
                Pair<?, DelegateAdapter.Adapter> row = delegateAdapter.findAdapterByPosition(adapterPosition);
                // Maps the flat list position to its sub-adapter and passes on only module
                // adapters. It gives their index among the delegate's adapters, which is the
                // position the long-click handler later hands to deleteCollection and
                // removeQfAdapter.
                if (row != null && row.second instanceof QfModuleAdapter) {
                    delegateAdapter.getOnItemLongClickListener().onItemLongClick((QfModuleAdapter) row.second,
                            delegateAdapter.getAdapters().indexOf(row.second));
                }
            }
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        // Checked before initViews, so for a logged-out user no layout is set or bound and no
        // request is made; the login screen opens and this activity closes.
        if (!UserDataUtils.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        initViews();

        // The failure and empty states both retry by calling getData with whatever cursors are
        // current.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                getData();
            }
        });
        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                getData();
            }
        });
        mLoadingView.showLoading(true);
        getData();
    }

    private void initViews() {
        // The layout must be set before ButterKnife.bind, which looks up the four @BindView fields
        // in it.
        setContentView(R.layout.activity_personal_collection);
        setSlideBack();
        ButterKnife.bind(this);
        collTitle.setText("我的收藏");
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Zeroing both cursors makes isFirstPage true, so the response clears the adapter
                // before adding data instead of appending to it.
                lastPostId = 0;
                lastSideId = 0;
                getData();
            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initListView();
        setUniversalTitle(collTitle);
    }

    private void initListView() {
        // 创建VirtualLayoutManager对象
        virtualLayoutManager = new VirtualLayoutManager(mContext);
        virtualLayoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(virtualLayoutManager);
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // 创建InfoFlowDelegateAdapter对象
        delegateAdapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(),
                virtualLayoutManager);
        recyclerView.addItemDecoration(new ModuleDivider(mContext, delegateAdapter.getAdapters()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(delegateAdapter);
        //RecyclerView创建侧拉菜单的创建器
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        //当RecyclerView的item被点击时，接收制定Menu的点击。
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads the next page only when four things hold. Scrolling has stopped, and the
                // last visible position is the final item (for example position 19 of 20 items).
                // The adapter still allows loading more, and the last child of the refresh layout
                // has its top at or above 0.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (virtualLayoutManager.findLastVisibleItemPosition() + 1 == delegateAdapter.getItemCount())
                        && delegateAdapter.canLoadMore()
                        && swipeRefreshLayout.getChildAt(swipeRefreshLayout.getChildCount() - 1).getTop() <= 0) {
                    if (!mIsLoadingMore) {
                        mIsLoadingMore = true;
                        // The footer shows its loading state before the request; getData later
                        // sets it to load-more, no-more or failed.
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                        getData();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        delegateAdapter.setOnItemLongClickListener(new BaseQfDelegateAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(QfModuleAdapter adapter, final int position) {
                // Long presses on other sub-adapter types do nothing. For these three adapter
                // types, the bound data is cast to InfoFlowListEntity and a confirm dialog is
                // shown.
                if (adapter instanceof InfoFlowNoImageAdapter || adapter instanceof InfoFlowOneImageAdapter ||
                        adapter instanceof InfoFlowThreeImageAdapter) {
                    final InfoFlowListEntity entity = (InfoFlowListEntity) adapter.getBindData();
                    final Custom2btnDialog custom2btnDialog = new Custom2btnDialog(mContext);
                    custom2btnDialog.showInfo("确定删除此收藏？", "确定", "取消");
                    custom2btnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // model selects the delete API. It is 1 when the item's direct string
                            // contains "side", which uses PaiService. Otherwise it is 0, which
                            // uses ForumService.requestCollectThread.
                            int model = 0;
                            if (entity.getDirect().contains("side"))
                                model = 1;
                            deleteCollection(entity.getId(), model, position);
                            custom2btnDialog.dismiss();
                        }
                    });
                    custom2btnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            custom2btnDialog.dismiss();
                        }
                    });
                }
            }
        });
    }


    private void getData() {
        // Sends the current cursors in the order side, then post; with both zero the server
        // returns the first page.
        RetrofitUtils.getInstance().creatBaseApi(CollectService.class).getCollectionList(lastSideId, lastPostId).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> bean) {
                try {
                    mLoadingView.dismissLoadingView();
                    if (bean.getRet() == 0) {
                        if (mLoadingView.isShowLoadingView()) {
                            mLoadingView.dismissLoadingView();
                        }
                        // The footer state depends only on whether any of the top, head or feed
                        // lists is non-empty. A page where all three are null or empty shows
                        // no-more.
                        if (bean.getData().getTop() != null && bean.getData().getTop().size() > 0
                                || (bean.getData().getHead() != null && bean.getData().getHead().size() > 0)
                                || (bean.getData().getFeed() != null && bean.getData().getFeed().size() > 0)) {
                            delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOAD_MORE);
                        } else {
                            delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                        }

                        // The first page replaces the existing items, for example after
                        // pull-to-refresh; later pages are appended.
                        if(isFirstPage()){
                            delegateAdapter.cleanDataWithNotify();
                            delegateAdapter.addData(bean.getData());
                        }else {
                            delegateAdapter.addData(bean.getData());
                        }
                        // Cursors advance only after the data is added, so isFirstPage above still
                        // saw the cursors this request was sent with.
                        getLastId(bean.getData());
                    } else {
                        delegateAdapter.setFooterState(3);
                        // On the first page a non-zero ret switches to the full-screen failed view
                        // showing that ret. On later pages only the footer shows the failure, and
                        // loaded items stay.
                        if (isFirstPage()) {
                            mLoadingView.showFailed(false, bean.getRet());
                        } else {
                            delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> bean, int ret) {
                delegateAdapter.setFooterState(3);
                if (isFirstPage()) {
                    mLoadingView.showFailed(false, bean.getRet());
                } else {
                    delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorType) {
                try {
                    // Network or parse failure: the footer is marked failed, and on the first page
                    // the full-screen failed view shows the error type.
                    delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                    if (isFirstPage()) {
                        mLoadingView.showFailed(errorType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {
                    // Ends the pull-to-refresh spinner and releases mIsLoadingMore so the next
                    // end-of-list scroll can load again. The null check covers views that were
                    // never bound.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    mIsLoadingMore = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes one collection on the server. id is the entity id, model picks the API (0 for a
     * thread, otherwise PaiService), and position is the sub-adapter index removed on success. The
     * progress dialog is shown before the call and dismissed in the onSuc, onOtherRet and onFail
     * branches.
     */
    public void deleteCollection(int id, int model, final int position) {
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        }
        progressDialog.setMessage("正在删除");
        progressDialog.show();
        Call<BaseEntity<Void>> call;
        if (model == 0) {
            call = RetrofitUtils.getInstance().creatBaseApi(ForumService.class).requestCollectThread(id, 0);
        } else {
            call = RetrofitUtils.getInstance().creatBaseApi(PaiService.class).requestPaiCollect(id + "");
        }
        call.enqueue(new QfCallback<BaseEntity<Void>>() {

            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<Void> loginResult) {
                // The row is removed only when ret is 0. A non-zero ret only logs, leaving the row
                // and the cursors unchanged.
                if (loginResult.getRet() == 0) {
                    Toast.makeText(MyCollectionActivity.this.mContext, "删除成功", Toast.LENGTH_SHORT).show();
                    delegateAdapter.removeQfAdapter(position);
                } else {
                    LogUtils.e(TAG, "删除失败");
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> loginResult, int ret) {
                LogUtils.e(TAG, "删除失败");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorType) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void setAppTheme() {
    }

    /**
     * Reads the next-page cursors from ext.last_id. For example, a response with post_favid 120
     * and side_favid 45 makes the next getData send (45, 120) and append the results.
     */
    private void getLastId(ModuleDataEntity.DataEntity moduleBean) {
        lastPostId = moduleBean.getExt().getLast_id().getPost_favid();
        lastSideId = moduleBean.getExt().getLast_id().getSide_favid();
    }

    /**
     * True only when both cursors are zero. If just one cursor is non-zero, for example post 0 and
     * side 45, the page still counts as a later page and its results are appended.
     */
    private boolean isFirstPage(){
        return (lastPostId == 0 && lastSideId == 0);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
