/*
 * Shows a service account's header and its pushed messages as a paged list, and offers a menu to
 * open the owner's home page, toggle notices, unfollow or report. The service id comes from the
 * "sid" query parameter of a VIEW intent, or otherwise from the "service_id" extra. init binds the
 * views, builds the list and loads page 1. getData fetches one page per call: page 1 sets the
 * header and starts the list, and later pages append to it. mPage, mHasMoreData and mIsLoading are
 * shared with the scroll loader that asks for more. transFormMessage turns messages into rows and
 * marks the row that ends each message, and ItemDivider reads that mark to pick a thick or thin
 * separator.
 */
package com.calbeza.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.ServiceDetailAdapter;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.common.ReportManager;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.BottomListDialog;
import com.calbeza.forum.wedgit.PreLoader.InfLoaderExecutor;
import com.calbeza.forum.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.calbeza.forum.wedgit.ServiceDetailBottomDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.service.ServiceDetailEntity;
import com.qianfanyun.base.entity.chat.service.ServiceItemEntity;
import com.qianfanyun.base.entity.chat.service.ServiceMessageEntity;
import com.qianfanyun.base.entity.chat.service.ServiceNoticeStatusEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 服务号消息详情
 */
public class ServiceDetailActivity extends BaseActivity {
    /**
     * These bound views are filled by the generated binding when ButterKnife.bind runs in init,
     * and they are null before that.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.rl_expand)
    RelativeLayout rlExpand;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ServiceDetailBottomDialog serviceDetailBottomDialog;
    /**
     * Stays 0 when a VIEW intent has no data or a non-numeric sid, and is -1 when the extra is
     * absent; the adapter and both service requests use it.
     */
    private int mServiceId;
    /**
     * Set true at the start of each getData request and false in its onAfter, and reported to the
     * scroll loader through isLoading.
     */
    private boolean mIsLoading;
    /**
     * Becomes false whenever a page comes back with no messages, and true again when a page brings
     * some.
     */
    private boolean mHasMoreData;
    /**
     * Next page to request; refreshData resets it to 1, and it moves on only after a page returns
     * messages. Example: page 1 has messages, so mPage becomes 2; page 2 is empty, so mPage stays
     * 2 and mHasMoreData turns false.
     */
    private int mPage = 1;
    private ServiceDetailAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Owner user id from the page-1 response, used by the home-page option, report and unfollow;
     * it is 0 until page 1 has loaded.
     */
    private int mUid;
    /**
     * Given to the adapter; a FOOT_LOADING message from it reloads from page 1 and shows the full
     * loading view.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BaseViewHolder.FOOT_LOADING:
                    refreshData();
                    break;
            }
        }
    };
    /**
     * Built on the first menu open and reused; its option list is replaced each time it opens.
     */
    private BottomListDialog expandDialog;
    private ProgressDialog progressDialog;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        mIsLoading = false;
        mHasMoreData = true;
        setContentView(R.layout.activity_service_detail);
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    mServiceId = Integer.parseInt(uri.getQueryParameter("sid"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else {
            mServiceId = getIntent().getIntExtra("service_id", -1);
        }
        setSlideBack();
        // Looks up the bound views in the layout set just above.
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        refreshData();
    }

    /**
     * Wires pull-to-refresh, the list with its divider and its scroll-driven loading of further
     * pages, and the retry click of the failure view.
     */
    private void initView() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh shows its own spinner, so the full-screen loading view is
                // skipped here.
                refreshData(false);
            }
        });
        mLayoutManager = new LinearLayoutManager(mContext);
        mAdapter = new ServiceDetailAdapter(mContext, mHandler, mServiceId);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new ItemDivider(mContext));
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean isLoading() {
                return mIsLoading;
            }

            @Override
            public boolean hasMoreData() {
                return mHasMoreData;
            }

            @Override
            public void getMoreData() {
                // The footer is the last adapter item; it is switched to loading and redrawn
                // before the next page is requested.
                mAdapter.setFootState(BaseViewHolder.FOOT_LOADING);
                mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                getData(mPage);
            }

            @Override
            public int getPreLoadOffset() {
                return 0;
            }

            @Override
            public boolean openPreLoad() {
                return false;
            }
        }));
        // Tapping the failure view starts over from page 1.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }


    private void refreshData() {
        refreshData(true);
    }

    /**
     * Clears the list at once, before the response arrives, and restarts paging at page 1.
     */
    private void refreshData(boolean isLoading) {
        if (isLoading) {
            mLoadingView.showLoading(true);
        }
        mAdapter.cleanData();
        mPage = 1;
        getData(mPage);
    }

    /**
     * Takes the page to request as a parameter, and the callback compares it to 1 to choose
     * between resetting and appending. Only a non-empty page advances mPage.
     */
    private void getData(final int page) {
        mIsLoading = true;
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).getServiceAccountInfo(mServiceId, page).enqueue(new QfCallback<BaseEntity<ServiceDetailEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ServiceDetailEntity.DataEntity> baseEntity) {
                try {
                    if (page == 1) {
                        // With an empty first page the footer is hidden rather than showing "no
                        // more".
                        if (baseEntity.getData().getMessage() == null || baseEntity.getData().getMessage().size() == 0) {
                            mAdapter.setFootState(BaseViewHolder.FOOT_HIDDEN);
                            mHasMoreData = false;
                        } else {
                            mAdapter.setFootState(BaseViewHolder.FOOT_LOAD_MORE);
                            mPage++;
                            mHasMoreData = true;
                        }
                        mLoadingView.dismissLoadingView();
                        // The menu button is made visible only after a successful first page,
                        // together with setting the header entity that the menu reads.
                        rlExpand.setVisibility(View.VISIBLE);
                        mUid = baseEntity.getData().getUid();
                        mAdapter.setTopData(baseEntity.getData());
                        // transFormMessage returns an empty list for null messages, so an empty
                        // first page adds no rows.
                        mAdapter.addListData(transFormMessage(baseEntity.getData().getMessage()));
                        mAdapter.notifyDataSetChanged();
                    } else {
                        List<ServiceItemEntity> entityList = transFormMessage(baseEntity.getData().getMessage());
                        if (entityList == null || entityList.size() == 0) {
                            mAdapter.setFootState(BaseViewHolder.FOOT_NO_MORE);
                            mHasMoreData = false;
                            mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                        } else {
                            mAdapter.setFootState(BaseViewHolder.FOOT_LOAD_MORE);
                            mPage++;
                            mHasMoreData = true;
                            mAdapter.addListData(entityList);
                            // Treats the footer as the last item. Example: after 3 rows are added,
                            // getItemCount is 10, so the insert is reported at 10 - 1 - 3 = 6,
                            // covering positions 6 to 8 just above the footer at 9.
                            mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - 1 - entityList.size(), entityList.size());
                        }
                    }
                } catch (Exception e) {
                    // Any exception while applying the response is printed and dropped, which
                    // leaves the list as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ServiceDetailEntity.DataEntity> baseEntity, int ret) {
                // Shows the full failure view with the server's ret code, whatever page was
                // requested.
                mLoadingView.showFailed(true, baseEntity.getRet());
            }

            @Override
            public void onFail(Call<BaseEntity<ServiceDetailEntity.DataEntity>> call, Throwable t, int httpCode) {
                mLoadingView.showFailed(true, httpCode);
            }

            @Override
            public void onAfter() {
                // Clears both the swipe spinner and the loading flag, so another page can be
                // requested.
                swipeRefreshLayout.setRefreshing(false);
                mIsLoading = false;
            }
        });
    }

    /**
     * Turns the messages into one flat list of their items, in order. Each item is changed in
     * place and takes its message's type and push time. Example: messages with 3 and 1 items give
     * 4 rows with divider types 1, 1, 0, 0, where 0 marks the last item of a message.
     */
    private List<ServiceItemEntity> transFormMessage(List<ServiceMessageEntity> messageList) {
        List<ServiceItemEntity> entityList = new ArrayList<>();
        if (messageList == null) {
            return entityList;
        }
        for (ServiceMessageEntity messageEntity : messageList) {
            List<ServiceItemEntity> items = messageEntity.getItems();
            ServiceItemEntity itemEntity;
            for (ServiceItemEntity item : items) {
                itemEntity = item;
                if (messageEntity.getItems().indexOf(itemEntity) == messageEntity.getItems().size() - 1) {
                    itemEntity.setDividerType(0);
                } else {
                    itemEntity.setDividerType(1);
                }
                itemEntity.setType(messageEntity.getType());
                itemEntity.setPushAt(messageEntity.getPushAt());
                entityList.add(itemEntity);
            }

        }
        return entityList;
    }


    @Override
    protected void setAppTheme() {

    }

    /**
     * rl_finish closes the screen. rl_expand builds the menu from the current header state when
     * the user is logged in, and otherwise hands off to Utils.jumpIntent.
     */
    @OnClick({R.id.rl_finish, R.id.rl_expand})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.rl_expand:
                if (UserDataUtils.getInstance().isLogin()) {
                    // The options come in this order: home page, one notice toggle, unfollow (only
                    // while following), then report.
                    final List<String> options = new ArrayList<>();
                    options.add(getString(R.string.view_person_home));
                    if (mAdapter.getTopEntity().getIgnoreNotice() == 0) {
                        options.add(getString(R.string.close_service_notice));
                    } else {
                        options.add(getString(R.string.open_service_notice));
                    }
                    if (mAdapter.getTopEntity().getIsFollow() == 1) {
                        options.add(getString(R.string.cancel_follow));
                    }
                    options.add(getString(R.string.report));
                    if (expandDialog == null) {
                        expandDialog = new BottomListDialog(mContext, options);
                    }
                    expandDialog.setDataList(options);
                    expandDialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Options are matched by their text, not by index, because the
                            // unfollow entry may be absent. The two notice options call the same
                            // toggle.
                            if (options.get(position).equals(getString(R.string.view_person_home))) {
                                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                                intent.putExtra("uid", mUid + "");
                                mContext.startActivity(intent);
                            } else if (options.get(position).equals(getString(R.string.close_service_notice))) {
                                changeServiceNoticeStatus();
                            } else if (options.get(position).equals(getString(R.string.open_service_notice))) {
                                changeServiceNoticeStatus();
                            } else if (options.get(position).equals(getString(R.string.report))) {
                                report();
                            } else if (options.get(position).equals(getString(R.string.cancel_follow))) {
                                cancelFollow();
                            }
                            expandDialog.dismiss();
                        }
                    });
                    expandDialog.show();
                } else {
                    Utils.jumpIntent(mContext, "", true);
                }
                break;
        }
    }

    /**
     * Reports the owner's uid when logged in and otherwise opens login; any exception is printed
     * and dropped.
     */
    private void report() {
        try {
            if (UserDataUtils.getInstance().isLogin()) {
                ReportManager.reportChat(mContext, Integer.valueOf(mUid));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Reserves and paints a separator below each list row, skipping adapter position 0 (the
     * header) and the last position (the footer). The row at adapter position p reads item p - 1
     * of the item list. A dividerType of 0 gives a full-width 5dp band; otherwise a 1px line is
     * drawn, starting 20dp from the left.
     */
    class ItemDivider extends RecyclerView.ItemDecoration {
        private int thinColor = Color.parseColor("#E5E5E5");
        private int thickColor = Color.parseColor("#F7F7F7");
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int thinHeight;
        private int thickHeight;
        private int paddingLeft;

        public ItemDivider(Context context) {
            paint.setColor(thickColor);
            // This thin height is in raw pixels, while the thick height and the left padding are
            // converted from dp.
            thinHeight = 1;
            thickHeight = DeviceUtils.dp2px(context, 5);
            paddingLeft = DeviceUtils.dp2px(context, 20);
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            // Paints into the space that getItemOffsets reserved below each visible child,
            // starting at the child's bottom edge.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                if (childAdapterPosition > 0 && childAdapterPosition < mAdapter.getItemCount() - 1) {
                    if (mAdapter.getItemList().get(childAdapterPosition - 1).getDividerType() == 0) {
                        int top = view.getBottom();
                        int bottom = top + thickHeight;
                        int right = parent.getWidth();
                        int left = 0;
                        paint.setColor(thickColor);
                        c.drawRect(left, top, right, bottom, paint);
                    } else {
                        int top = view.getBottom();
                        int bottom = top + thinHeight;
                        int right = parent.getWidth();
                        int left = paddingLeft;
                        paint.setColor(thinColor);
                        c.drawRect(left, top, right, bottom, paint);
                    }
                }

            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
            if (childAdapterPosition > 0 && childAdapterPosition < mAdapter.getItemCount() - 1) {
                if (mAdapter.getItemList().get(childAdapterPosition - 1).getDividerType() == 0) {
                    outRect.bottom = thickHeight;
                } else {
                    outRect.bottom = thinHeight;
                }
            }
        }
    }

    /**
     * Creates the spinner dialog on first use; later calls only replace its title and show it
     * again.
     */
    private void showProgreeDialog(String str) {
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setTitle(str);
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Sends an unfollow request for mUid. Only a ret of 0 changes the cached header: isFollow goes
     * to 0, the follower count drops by one, and position 0 is redrawn. The dialog closes whatever
     * the outcome.
     */
    private void cancelFollow() {
        showProgreeDialog("取消中...");
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).followUser(mUid + "", 0).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> baseEntity) {
                if (baseEntity.getRet() == 0) {
                    ServiceDetailEntity.DataEntity topEntity = mAdapter.getTopEntity();
                    topEntity.setIsFollow(0);
                    int followers = topEntity.getFollowers() - 1;
                    mAdapter.getTopEntity().setFollowers(followers);
                    mAdapter.notifyItemChanged(0);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> baseEntity, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {

            }

            @Override
            public void onAfter() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Sends the same request whether notices are being turned on or off. The header then takes the
     * ignoreNotice value the server returns, rather than flipping it locally, and position 0 is
     * redrawn.
     */
    private void changeServiceNoticeStatus() {
        showProgreeDialog("加载中...");
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).serviceNotice(mServiceId).enqueue(new QfCallback<BaseEntity<ServiceNoticeStatusEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ServiceNoticeStatusEntity.DataEntity> baseEntity) {
                if (baseEntity.getRet() == 0) {
                    mAdapter.getTopEntity().setIgnoreNotice(baseEntity.getData().getIgnoreNotice());
                    mAdapter.notifyItemChanged(0);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ServiceNoticeStatusEntity.DataEntity> baseEntity, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<ServiceNoticeStatusEntity.DataEntity>> call, Throwable t, int httpCode) {

            }

            @Override
            public void onAfter() {
                dismissProgressDialog();
            }
        });
    }
}
