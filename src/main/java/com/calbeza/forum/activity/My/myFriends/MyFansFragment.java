/*
 * Shows a paged list of the user's fans in a pull-to-refresh RecyclerView. getData requests the
 * page held in the shared page field, and the callback appends the rows (clearing first on page
 * 1), then sets the footer state and the isloadingmore flag. Pull-to-refresh resets page to 1, and
 * scrolling to the last item while idle increments it. The adapter can also post TRYAGAIN to the
 * handler to repeat the current request. A failure on page 1 replaces the list with a failed view
 * whose click retries.
 */
package com.calbeza.forum.activity.My.myFriends;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.jalnenor.FragmentMyFansBinding;
import com.jalnenor.MyFansViewModel;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.adapter.MyFansAdapter;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.databinding.BaseBindingFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.MyFriendsEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;

import retrofit2.Call;

public class MyFansFragment extends BaseBindingFragment<FragmentMyFansBinding, MyFansViewModel> {
    /**
     * Next page to request, starting at 1. The response callback also reads this field, so it sees
     * the value at response time, not at request time.
     */
    private int page = 1;
    /**
     * Page size: a response with fewer than 10 rows is taken as the last page.
     */
    private static final int maxSize = 10;
    public static final int TRYAGAIN = 0x01;
    private MyFansAdapter adapter;
    /**
     * Blocks the scroll trigger while true. It is set before a load-more request and stays true
     * after a short page, so no further page is requested until a later full-page response clears
     * it.
     */
    private boolean isloadingmore = false;
    /**
     * Makes the full-screen loading view appear only for the very first request, not for refreshes
     * or later pages.
     */
    private boolean isFirstLoading = true;
    /**
     * Passed to the adapter; a TRYAGAIN message re-runs getData with the current page. Returning
     * false lets the Handler's own handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == TRYAGAIN) {
                getData();
            }
            return false;
        }
    });

    @Override
    protected void init() {
        initView();
        getData();
    }

    private void initView() {
        ButterKnife.bind(getActivity());
        binding.swiperefreshlayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        binding.swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, so the callback clears the old rows before adding
                // the new ones.
                page = 1;
                getData();
            }
        });
        adapter = new MyFansAdapter(getContext(), handler);
        binding.recyclerView.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires once the list settles with the last item visible. For example, with 10
                // items, last visible position 9 gives 9 + 1 == 10, and the next page is
                // requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount() && !isloadingmore) {
                    isloadingmore = true;
                    page++;
                    getData();

                    LogUtils.e("onScrollStateChanged==》", "到底啦");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Updated on every scroll so that the idle check above has the current last
                // visible position.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void getData() {
        if (isFirstLoading) {
            mLoadingView.showLoading(false);
            isFirstLoading = false;
        }
        // 1 selects the fans list
        RetrofitUtils.getInstance().creatBaseApi(UserService.class)
                .myfriends(1, page).enqueue(new QfCallback<BaseEntity<MyFriendsEntity>>() {
            @Override
            public void onSuc(BaseEntity<MyFriendsEntity> stringBaseEntity) {
                // Logs the tab id only when the data and its ext part are present.
                if (stringBaseEntity.getData() != null && stringBaseEntity.getData().getExt() != null) {
                    LogUtils.i("===", "" + stringBaseEntity.getData().getExt().getTab_id());
                }
                try {
                    mLoadingView.dismissLoadingView();
                    // Success needs ret 0 and a non-null feed; anything else takes the failure
                    // branch below.
                    if (stringBaseEntity.getRet() == 0 && stringBaseEntity.getData() != null &&
                            stringBaseEntity.getData().getFeed() != null) {
                        int count = stringBaseEntity.getData().getFeed().size();

                        if (page == 1) {
                            adapter.clearData();
                            if (count == 0) {
                                mLoadingView.showEmpty(R.mipmap.icon_empty,
                                        "多发点自拍，粉丝就会多多哒~");
                            }
                        }

                        adapter.addAllData(stringBaseEntity.getData().getFeed());
                        setFooterState(count);
                        // Example: a page of 4 rows sets footer state 2 and leaves isloadingmore
                        // true, which ends paging. A page of 10 rows sets footer state 1 and
                        // re-enables paging.
                        if (count < maxSize) {
                            isloadingmore = true;
                        } else {
                            isloadingmore = false;
                        }
                    } else {
                        // Footer state 3 is used on every failure path. The full-screen failed
                        // view is shown only for page 1, so later pages keep the rows already
                        // loaded.
                        adapter.setFooterState(3);
                        if (page == 1) {
                            mLoadingView.showFailed(false, stringBaseEntity.getRet());
                            // Retry calls getData again with the same page value.
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getData();
                                }
                            });
                        }
                    }
                    // Stops the refresh spinner. If an exception is thrown earlier in the try
                    // block, it is only printed and the spinner stays on.
                    binding.swiperefreshlayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyFriendsEntity> stringBaseEntity, int ret) {
                adapter.setFooterState(3);
                if (page == 1) {
                    mLoadingView.showFailed(false, stringBaseEntity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                }
                binding.swiperefreshlayout.setRefreshing(false);
            }

            @Override
            public void onFail(Call<BaseEntity<MyFriendsEntity>> call, Throwable t, int ext) {
                try {
                    adapter.setFooterState(3);
                    if (page == 1) {
                        mLoadingView.showFailed(false, ext);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData();
                            }
                        });
                    }
                    // Stops the spinner only if it is showing, after checking the binding's
                    // refresh layout for null.
                    if (binding.swiperefreshlayout != null && binding.swiperefreshlayout.isRefreshing()) {
                        binding.swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    private void setFooterState(int count) {
        // count comes from a list size and is never negative, so every call sets state 1 or 2.
        if (count >= maxSize) {
            adapter.setFooterState(1);
        } else if (count >= 0 && count < maxSize) {
            adapter.setFooterState(2);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_my_fans;
    }


    @Override
    public int initVariableId() {
        return 6;
    }
}
