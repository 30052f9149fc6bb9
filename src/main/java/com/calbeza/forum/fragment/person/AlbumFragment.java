/*
 * Shows a user's posted album as a paged ListView inside a scrollable profile, fetching pages from
 * the gallery API keyed by the last loaded id. Privacy settings from the arguments, or later from
 * follow events, decide whether another user's album is hidden behind a tip before any request, or
 * whether a tip goes in the footer or empty view after the first page. init builds the list,
 * onFirstUserVisible loads page one, and the scroll listener and footer retry load further pages.
 * The fragment joins the app event bus in init and leaves it in onDestroy.
 */
package com.calbeza.forum.fragment.person;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseScrollFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.pai.UserAlbumEntity;
import com.calbeza.forum.event.FollowUserEvent;
import com.calbeza.forum.event.FollowZanActiveUserEvent;
import com.calbeza.forum.fragment.adapter.AlbumAdapter;
import com.calbeza.forum.fragment.adapter.DynamicAdapter;
import com.calbeza.forum.myscrolllayout.CanScrollVerticallyDelegate;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.List;

import retrofit2.Call;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AlbumFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AlbumFragment extends BaseScrollFragment implements CanScrollVerticallyDelegate {

    private Context mContext;
    private AlbumAdapter mAdapter;
    @BindView(R.id.lv_ablum)
    ListView mListView;
    /**
     * Set when a scroll-triggered load starts and cleared by onSuc and onOtherRet, so a second
     * idle stop at the bottom does not start a parallel request.
     */
    private boolean isLoading = false;
    /**
     * user_list_who and user_list_how_long hold the owner's visibility settings, with -1 meaning
     * none given; mLastId is the cursor for the first request and is only ever reset to 0.
     */
    private int mLastId = 0, mUid = 0, user_list_who = -1, user_list_how_long = -1;
    private boolean hasMoreData = true;
    /**
     * A value of 1 is what checkDynamicNoData treats as an existing follow or fan relation; -1
     * means unknown.
     */
    private int isFollow = -1, isFans = -1;

    public AlbumFragment() {

    }

    /**
     * All five values go into the arguments Bundle, which Android keeps when the fragment is
     * recreated; init reads them back under the same keys.
     */
    public static AlbumFragment newInstance(int uid, int user_list_who, int user_list_how_long, int isFollow, int isFans) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("user_list_who", user_list_who);
        args.putInt("user_list_how_long", user_list_how_long);
        args.putInt("user_list_is_follow", isFollow);
        args.putInt("user_list_is_fan", isFans);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setShowOnTop();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void init() {
        // The isRegistered check stops a second registration if init runs again on the same
        // instance.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        mContext = getContext();
        if (getArguments() != null) {
            mUid = getArguments().getInt("uid");
        }

        if (getArguments() != null) {
            user_list_who = getArguments().getInt("user_list_who", -1);
            user_list_how_long = getArguments().getInt("user_list_how_long", -1);
            isFollow = getArguments().getInt("user_list_is_follow", -1);
            isFans = getArguments().getInt("user_list_is_fan", -1);
        }

        // The header is added before setAdapter so the ListView wraps the adapter with this
        // placeholder at position 0.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.view_header_placeholder, mListView, false);
        mListView.addHeaderView(header);
        mAdapter = new AlbumAdapter(mContext, mUid);
        mListView.setAdapter(mAdapter);

        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        mListView.setOnScrollListener(new AlbumFragment.MyOnScrollListener());
        mAdapter.addOnFooterClickListener(new DynamicAdapter.OnFooterClickListener() {
            @Override
            public void OnTryAgain() {
                // Retry asks for the page after the last id the adapter already holds.
                getData(mUid, mAdapter.getLastId());
            }
        });

    }

    @Override
    public void onFirstUserVisible() {
        // Loads the first page; mLastId is 0 here.
        getData(mUid, mLastId);
    }

    /**
     * lastId 0 means the first page, and onFail uses it to choose between the full-screen failure
     * view and the footer.
     */
    private void getData(int uid, final int lastId) {
        try {
            // For another user's album a non-empty tip replaces the list with the privacy view and
            // no request is sent; an exception in the check is only logged and the request goes
            // ahead.
            if (mUid != UserDataUtils.getInstance().getUid()) {
                String showTip = checkDynamicNoData();
                if (!StringUtils.isEmpty(showTip)) {
                    mLoadingView.showPrivacy(showTip);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).gallery(uid, lastId).enqueue(new QfCallback<BaseEntity<List<UserAlbumEntity.DataEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<UserAlbumEntity.DataEntity>> result) {
                mLoadingView.dismissLoadingView();
                try {
                    if (result.getRet() == 0) {
                        String showTip = null;
                        // A count of 1 or less is taken as nothing loaded yet, so this reply fills
                        // the first page; larger counts mean the reply is appended.
                        if (mAdapter.getCount() <= 1) {
                            if (result.getData() != null) {
                                // Empty first page: the owner sees the empty view, a logged-out
                                // visitor sees a tip only when user_list_who is 0, and a logged-in
                                // visitor gets the period tip.
                                if (result.getData().size() == 0) {
                                    if (mUid == UserDataUtils.getInstance().getUid()) {
                                        mLoadingView.showEmptyTop(ConfigHelper.getEmptyDrawable(mContext), "并没有发表过动态哦");
                                    } else {
                                        if (!UserDataUtils.getInstance().isLogin()) {
                                            if (user_list_who == 0) {
                                                String msg = mContext.getResources().getString(R.string.check_no_login_dynamic);
                                                mLoadingView.showPrivacy(msg);
                                            }
                                        } else {
                                            // Values 3, 2 and 1 choose the period text inserted
                                            // into the check_time_daynamic string.
                                            if (user_list_how_long == 3) {
                                                showTip = mContext.getResources().getString(R.string.check_time_daynamic, "十天");
                                            } else if (user_list_how_long == 2) {
                                                showTip = mContext.getResources().getString(R.string.check_time_daynamic, "一个月");
                                            } else if (user_list_how_long == 1) {
                                                showTip = mContext.getResources().getString(R.string.check_time_daynamic, "半年");
                                            }

                                            // For 0 or -1 no period tip was built, so the plain
                                            // empty view is shown.
                                            if (user_list_how_long == 0 || user_list_how_long == -1) {
                                                mLoadingView.showEmptyTop(ConfigHelper.getEmptyDrawable(mContext), "并没有发表过动态哦");
                                            } else {
                                                mLoadingView.showPrivacy(showTip);
                                            }
                                        }
                                    }
                                } else {
                                    // Non-empty first page for another user: the same rules build
                                    // a tip, which goes into the footer after the items instead of
                                    // replacing them. For example, a logged-in visitor with
                                    // user_list_how_long 2 sees the items and the one-month tip in
                                    // the footer.
                                    if (mUid != UserDataUtils.getInstance().getUid()) {
                                        if (!UserDataUtils.getInstance().isLogin()) {
                                            if (user_list_who == 0) {
                                                showTip = mContext.getResources().getString(R.string.check_no_login_dynamic);
                                            }
                                        } else {
                                            if (user_list_how_long == 3) {
                                                showTip = mContext.getResources().getString(R.string.check_time_daynamic, "十天");
                                            } else if (user_list_how_long == 2) {
                                                showTip = mContext.getResources().getString(R.string.check_time_daynamic, "一个月");
                                            } else if (user_list_how_long == 1) {
                                                showTip = mContext.getResources().getString(R.string.check_time_daynamic, "半年");
                                            }
                                        }
                                    }

                                    mAdapter.setInfos(result.getData());
                                    mAdapter.setFooterState(2);
                                    if (!StringUtils.isEmpty(showTip)) {
                                        mAdapter.setFooterStateMsg(showTip);
                                    }
                                }
                            } else {
                                // A null data list on the first page sets footer state 3, the same
                                // state used for non-zero ret and for failed later pages.
                                mAdapter.setFooterState(3);
                            }
                        } else {
                            // Later page: a null or empty list sets footer state 2, while new
                            // items are appended with state 4.
                            if (result.getData() == null || result.getData().size() == 0) {
                                mAdapter.setFooterState(2);
                            } else {
                                mAdapter.addInfos(result.getData());
                                mAdapter.setFooterState(4);
                            }
                        }
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                isLoading = false;
            }

            @Override
            public void onOtherRet(BaseEntity<List<UserAlbumEntity.DataEntity>> result, int ret) {
                // A non-zero ret dismisses loading, sets footer state 3 and shows the server's
                // text in a toast.
                mLoadingView.dismissLoadingView();
                mAdapter.setFooterState(3);
                Toast.makeText(mContext, result.getText(), Toast.LENGTH_SHORT).show();
                isLoading = false;
            }

            @Override
            public void onFail(Call<BaseEntity<List<UserAlbumEntity.DataEntity>>> call, Throwable t, int ret) {
                // A full-screen failure with retry is shown only for a first-page request.
                if (lastId == 0) {
                    mLoadingView.showFailed(ret);
                    // Retrying from the failure view shows loading again and restarts from the
                    // first page with lastId 0.
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingView.showLoading(false);
                            getData(mUid, 0);
                        }
                    });
                } else {
                    mAdapter.setFooterState(3);
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }


    /**
     * Maps a page size to a footer state with 20 as the page boundary: 20 or more sets hasMoreData
     * and state 1, 0 to 19 clears it and sets state 2, and a negative size changes nothing.
     */
    private void setFooterState(int size) {
        try {
            if (size >= 20) {
                hasMoreData = true;
                mAdapter.setFooterState(1);
            } else if (0 <= size && size < 20) {
                LogUtils.e("没有更多。。。");
                hasMoreData = false;
                mAdapter.setFooterState(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_album;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Delegates to the ListView so the enclosing scroll layout can tell whether the album list
        // can still scroll in the given direction.
        return mListView.canScrollVertically(direction);
    }

    public class MyOnScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            int lastposition = mListView.getLastVisiblePosition();
            int count = mAdapter.getCount();
            LogUtils.d("lastposition:" + lastposition + "____count:" + count);
            // A load starts only when scrolling stops with the last visible position at or past
            // count - 1 and no load running; with count 21, a stop at position 20 triggers it. The
            // footer is set to state 1 right after the request is queued.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastposition >= count - 1 && !isLoading) {
                isLoading = true;
                getData(mUid, mAdapter.getLastId());
                mAdapter.setFooterState(1);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }

    }

    /**
     * Updates the privacy fields only; nothing is reloaded, so the values apply from the next
     * getData call.
     */
    public void setUserAlbumData(int user_list_who, int user_list_how_long, int isFollow, int isFans) {
        this.user_list_who = user_list_who;
        this.user_list_how_long = user_list_how_long;
        this.isFollow = isFollow;
        this.isFans = isFans;
    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public View getScrollableView() {
        return mListView;
    }

    @Override
    public void fastScrollToTop() {

    }

    @Override
    public void initSkin(Module currentSkin) {

    }

    /**
     * Returns the tip that hides another user's album before any request, or null to allow
     * loading. Logged out: user_list_who 1, 2, 3 and 4 each give a tip, other values none. Logged
     * in: 4 gives a tip, 2 gives none when isFollow or isFans is 1, 3 gives none only when isFans
     * is 1, and other values give none.
     */
    private String checkDynamicNoData() {
        String showTip = null;
        if (!UserDataUtils.getInstance().isLogin()) {
            if (user_list_who == 1) {
                showTip = mContext.getResources().getString(R.string.check_no_login);
            } else if (user_list_who == 3 || user_list_who == 4) {
                showTip = mContext.getResources().getString(R.string.check_no_permission);
            } else if (user_list_who == 2) {
                showTip = mContext.getResources().getString(R.string.check_no_follow);
            }
        } else {
            //登录
            if (user_list_who == 4) {//自己
                showTip = mContext.getResources().getString(R.string.check_no_permission);
            } else {
                if (user_list_who == 2) {//关注
                    if (isFollow == 1 || isFans == 1) {

                    } else {
                        showTip = mContext.getResources().getString(R.string.check_no_follow);
                    }
                } else if (user_list_who == 3) {//我的好友
                    if (isFans == 1) {

                    } else {
                        showTip = mContext.getResources().getString(R.string.check_no_permission);
                    }
                }
            }
        }
        return showTip;
    }

    public void onEvent(FollowZanActiveUserEvent event) {
        // Only events whose isEnterFromZanActive is true are applied: the privacy fields are
        // replaced, the cursor reset to 0 and the list cleared before the first page is requested
        // again.
        if (event.isEnterFromZanActive()) {
            isFans = event.getIsFans();
            isFollow = event.getIsFollow();
            user_list_how_long = event.getUser_list_how_long();
            user_list_who = event.getUser_list_who();
            mLastId = 0;
            mAdapter.clearData();
            getData(mUid, mLastId);
        }
    }

    public void onEvent(FollowUserEvent event) {
        // Same reset-and-reload as the FollowZanActiveUserEvent handler, driven by
        // FollowUserEvent.
        if (event.isEnterFromZanActive()) {
            isFans = event.getIsFans();
            isFollow = event.getIsFollow();
            user_list_how_long = event.getUser_list_how_long();
            user_list_who = event.getUser_list_who();
            mLastId = 0;
            mAdapter.clearData();
            getData(mUid, mLastId);
        }
    }

    @Override
    public void cleanCache() {

    }

    @Override

    public void onDestroy() {
        super.onDestroy();
        // Leaves the bus joined in init, so events stop reaching this fragment once it is
        // destroyed.
        MyApplication.getBus().unregister(this);
    }
}
