package com.calbeza.forum.activity.My.myFriends;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.adapter.MyFansAdapter;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.MyFriendsEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;

/**
 * The users I follow, a page of 10 at a time (the friends list of type 0), with pull-to-refresh
 * and the next page when the end is reached; the rows are those of the fans list.
 */
public class MyFollowsFragment extends BaseFragment {

    /**
     * The type sent to myfriends; 0 selects the followed users.
     */
    private static final int TYPE_FOLLOWS = 0;
    /**
     * A page shorter than this is taken as the last: 7 users end the list, while exactly 10 lead
     * to one more request that comes back empty and ends it.
     */
    private static final int PAGE_SIZE = 10;

    private SwipeRefreshLayout swipeRefreshLayout;
    private MyFansAdapter adapter;
    private int page = 1;
    /**
     * Set by getData and cleared in onAfter, so the scroll listener never starts a second request
     * while one is still out.
     */
    private boolean loading = false;
    private boolean noMore = false;
    /**
     * Keeps the page number from moving on after a failure: if page 3 fails, the next scroll to
     * the end asks for page 3 again.
     */
    private boolean lastFailed = false;

    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The handler runs on the main looper, so the retry starts on the UI thread; returning
            // false also lets the Handler's own handleMessage see the message.
            if (msg.what == MyFansFragment.TRYAGAIN) {
                getData();
            }
            return false;
        }
    });

    @Override
    public int getLayoutID() {
        // The same layout as the fans list, which is why the fans adapter and its footer states
        // are used here.
        return R.layout.fragment_my_fans;
    }

    @Override
    protected void init() {
        swipeRefreshLayout = getViewRoot().findViewById(R.id.swiperefreshlayout);
        RecyclerView recyclerView = getViewRoot().findViewById(R.id.recyclerView);
        adapter = new MyFansAdapter(mContext, handler);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // noMore is reset as well; without that, a list that had reached its end would
                // never page again after a refresh.
                page = 1;
                noMore = false;
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && !noMore
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    if (!lastFailed) {
                        page++;
                    }
                    getData();
                }
            }
        });
        mLoadingView.showLoading(false);
        getData();
    }

    private void getData() {
        loading = true;
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).myfriends(TYPE_FOLLOWS, page)
                .enqueue(new QfCallback<BaseEntity<MyFriendsEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<MyFriendsEntity> entity) {
                        mLoadingView.dismissLoadingView();
                        lastFailed = false;
                        MyFriendsEntity data = entity.getData();
                        int count = data == null || data.getFeed() == null ? 0 : data.getFeed().size();
                        // Page 1 replaces the old rows, so a refresh keeps none of them; an empty
                        // first page shows the empty view instead.
                        if (page == 1) {
                            adapter.clearData();
                            if (count == 0) {
                                mLoadingView.showEmpty(R.mipmap.icon_empty, "还没有关注任何人哦~");
                            }
                        }
                        if (count > 0) {
                            adapter.addAllData(data.getFeed());
                        }
                        // Worked from the size of this page alone, so the footer shows the end at
                        // once when fewer than ten come back.
                        noMore = count < PAGE_SIZE;
                        adapter.setFooterState(noMore ? MyFansAdapter.NOMORE : MyFansAdapter.Loading_Progress);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<MyFriendsEntity> entity, int ret) {
                        showFailure(ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<MyFriendsEntity>> call, Throwable t, int code) {
                        showFailure(code);
                    }

                    @Override
                    public void onAfter() {
                        loading = false;
                        // Runs for every outcome, so the pull-to-refresh spinner always stops.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void showFailure(int code) {
        lastFailed = true;
        adapter.setFooterState(MyFansAdapter.REQUEST_FAILED);
        // Only a failed first page covers the screen with the failed view, and tapping it reloads
        // that page; later failures show only in the footer.
        if (page == 1) {
            mLoadingView.showFailed(false, code);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData();
                }
            });
        }
    }
}
