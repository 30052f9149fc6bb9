/*
 * Lists the user's own published posts page by page, fetching them from UserService.myPaipublish
 * with type 0 and the current page. Pull-to-refresh resets page to 1, scrolling to the last item
 * while idle loads the next page, and TRYAGAIN messages from the adapter reload through the
 * handler. On page 1 a placeholder item with the add-photo image is put in front of the results
 * before they reach the adapter. mIsLoading keeps scroll-triggered requests from overlapping, and
 * page advances only after a response that has items.
 */
package com.calbeza.forum.activity.My.mypai;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.adapter.MyPaiPublishAdapter;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.my.NewMyPublishOrReplyEntity;
import com.calbeza.forum.entity.my.PaiImageEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyPublishPaiFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    //当前页数
    int page = 1;

    /**
     * Only the very first getData shows the full-screen loading view; later requests show the
     * footer's loading state instead.
     */
    private boolean isFirstLoading = true;

    private MyPaiPublishAdapter adapter;

    //重新加载
    public static final int TRYAGAIN = 1;

    private static final int maxSize = 10;

    /**
     * Set at the start of getData and cleared when onSuc or onOtherRet runs; while true, the
     * scroll listener starts no new request.
     */
    private boolean mIsLoading = false;

    /**
     * Given to the adapter so it can ask for a reload; TRYAGAIN re-requests the current page.
     * Returning false lets the Handler's own handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == TRYAGAIN) {
                getData();
            }
            return false;
        }
    });

    @Override
    public int getLayoutID() {
        return R.layout.fragment_my_publish_pai_list;
    }

    @Override
    protected void init() {
        ButterKnife.bind(getActivity());
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page makes the response clear the adapter and add the placeholder
                // again, instead of appending.
                page = 1;
                getData();
            }
        });
        adapter = new MyPaiPublishAdapter(mContext, getActivity(), handler);
        recyclerView.setAdapter(adapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more when scrolling stops with the last adapter position visible. For
                // example, with 11 items the last position is 10, so 10 + 1 == 11 triggers a load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()
                        && !mIsLoading) {
                    adapter.setFooterState(1);
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Recorded on every scroll so the idle check above sees the latest position.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        getData();
    }

    private void getData() {
        mIsLoading = true;
        if (isFirstLoading) {
            mLoadingView.showLoading(false);
            isFirstLoading = false;
        } else {
            adapter.setFooterState(1);
        }
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).myPaipublish(0, page).enqueue(new QfCallback<BaseEntity<NewMyPublishOrReplyEntity>>() {
            @Override
            public void onSuc(BaseEntity<NewMyPublishOrReplyEntity> entity) {
                mLoadingView.dismissLoadingView();
                if (entity.getRet() == 0) {
                    // The count is taken before the placeholder is inserted, so the placeholder
                    // never counts as a result. An empty page 1 gives count 0 and footer state 2,
                    // yet the list still shows the placeholder.
                    int count = entity.getData().getFeed().size();

                    if (page == 1){
                        adapter.clearData();
                        NewMyPublishOrReplyEntity.FeedEntity emptyiMG = new NewMyPublishOrReplyEntity.FeedEntity();
                        NewMyPublishOrReplyEntity.DataEntity data=new NewMyPublishOrReplyEntity.DataEntity();
                        List<PaiImageEntity> images = new ArrayList<>();
                        PaiImageEntity emptyImage=new PaiImageEntity();
                        //首项为占位图片，无内容
                        emptyImage.setUrl("" + R.mipmap.icon_add_photo);
                        emptyImage.setH("111");
                        emptyImage.setW("111");
                        images.add(emptyImage);
                        data.setImages(images);
                        // The current time in whole seconds, as a string.
                        data.setDateline(System.currentTimeMillis() / 1000 + "");
                        data.setContent("");
                        emptyiMG.setData(data);
                        // Inserted at index 0 of the response list itself, so addAllData receives
                        // it as the first item.
                        entity.getData().getFeed().add(0,emptyiMG);
                    }
                    adapter.addAllData(entity.getData().getFeed());
                    setFooterState(count);
                }

                mIsLoading = false;
            }

            @Override
            public void onOtherRet(BaseEntity<NewMyPublishOrReplyEntity> entity, int errorCode) {
                mLoadingView.dismissLoadingView();
                // A response with a non-zero ret sets the footer to failed (3). On page 1 it also
                // shows the full failure view, whose click retries the same page.
                adapter.setFooterState(3);
                if (page == 1) {
                    mLoadingView.showFailed(false, errorCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
                mIsLoading = false;
            }

            @Override
            public void onFail(Call<BaseEntity<NewMyPublishOrReplyEntity>> call, Throwable t, int errorCode) {
                // Only Resources.NotFoundException from the string lookup is caught here; this
                // handler does not touch mIsLoading.
                try {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.loading_failed), Toast.LENGTH_SHORT).show();
                    adapter.setFooterState(3);
                    if (page == 1) {
                        mLoadingView.showFailed(false, errorCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                // Stops the pull-to-refresh spinner after every outcome; the null check covers a
                // layout that no longer exists.
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * @param count 每次页面大小
     */
    private void setFooterState(int count) {
        // A non-empty page advances the page number and sets footer state 4; an empty page sets
        // state 2. For example, 10 items on page 2 make the next request ask for page 3.
        if (count != 0) {
            page++;
            adapter.setFooterState(4);
        } else {
            adapter.setFooterState(2);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the adapter's bus subscription before the fragment's own teardown.
        adapter.unRegBus();
        super.onDestroy();
    }
}
