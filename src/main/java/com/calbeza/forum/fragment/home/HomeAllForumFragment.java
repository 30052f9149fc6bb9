/*
 * Shows every forum as two linked lists, parent forums on one side and the subforums of the
 * selected parent on the other. getData loads the parents, then sends EVENT_CLICK_PARENT_FORUM
 * with index 0 to mHandler, and that handler case fills the child list and restores the paging
 * state. Both adapters are given mHandler, and the click, follow and load-more cases all read and
 * change parentForumList at parent_forum_index. After each change the whole list is copied into
 * MyApplication through addAllForumData. Follow changes go out on the app bus as PlatFollowEvent,
 * and matching events coming back update the child rows.
 */
package com.calbeza.forum.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.adapter.ChildForumAdapter;
import com.calbeza.forum.activity.Forum.adapter.ParentForumAdapter;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.base.BaseHomeFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.cmd.UpdateUserInfoEvent;
import com.calbeza.forum.entity.forum.ResultAllForumEntity;
import com.calbeza.forum.entity.forum.SubForumEntity;
import com.calbeza.forum.event.LoginOutEvent;
import com.calbeza.forum.event.PlatFollowEvent;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.bean.config.Center;
import com.qianfanyun.skinlibrary.bean.config.Left;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class HomeAllForumFragment extends BaseHomeFragment{
    @BindView(R.id.parent_fourm_recyclerview)
    RecyclerView parent_forum_recyclerview;

    @BindView(R.id.child_forum_recyclerview)
    RecyclerView child_forum_recyclerview;

    @BindView(R.id.iv_publish)
    FloatingActionButton iv_publish;

    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;

    /**
     * parentForumList holds the model both adapters show. Each change to it is pushed to an
     * adapter with clearData plus addAllData rather than edited in place.
     */
    ParentForumAdapter parentForumAdapter;
    ChildForumAdapter childForumAdapter;
    List<ResultAllForumEntity.DataEntity.ForumsEntity> parentForumList;

    private int parent_forum_index = 0;//记录外层列表位置
    /**
     * Next page to ask for on load-more; restored from forumPages whenever a parent is selected.
     */
    private int page = 1;
    /**
     * Maps a parent index to that parent's next subforum page. A missing key means page 1.
     * Example: parent 2 loads page 1, so it stores 2; switch to parent 0 and back, and page is 2
     * again.
     */
    private SparseIntArray forumPages = new SparseIntArray();

    /**
     * When "1", the publish button is shown at start and again each time the child list stops
     * scrolling. It is re-read from config in initView.
     */
    private String bbs_publish = "1";
    private String pageTitle = "";

    //点击父版块
    public static final int EVENT_CLICK_PARENT_FORUM = 0;
    //关注子版块
    public static final int EVENT_FOLLOW_CHILD_FORUM = 1;
    //加载更多的子版块
    public static final int EVENT_LOAD_MORE_FORUM = 2;

    /**
     * The title is stored under "pagettitle", the same key init reads back.
     */
    public static HomeAllForumFragment newInstance(String pageTitle) {
        Bundle args = new Bundle();
        HomeAllForumFragment fragment = new HomeAllForumFragment();
        args.putString("pagettitle", pageTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * initView must run before getData, because the success callback writes into the adapters and
     * sends to mHandler. The app-wide parent list is emptied first, so it only ever holds the list
     * this page loads.
     */
    @Override
    protected void init() {
        MyApplication.getBus().register(this);
        parentForumList = new ArrayList<>();
        initView();
        if (MyApplication.getParentForumsList().size() != 0) {
            MyApplication.getParentForumsList().clear();
        }
        getData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            pageTitle = arguments.getString("pagettitle");
        }
    }

    /**
     * With no module, a default bar is built with a fixed centre title and the publish button
     * stays. With a supplied module, the button is taken out of its parent.
     */
    @Override
    public void initSkin(Module module) {
        if (mainTabBar != null) {
            mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getActivity() != null){
                        getActivity().onBackPressed();
                    }
                }
            });
            if (module == null) {
                module = new Module();
                Left left = new Left();
                left.setLeft_option(100);
                module.setLeft(left);
                Center center = new Center();
                center.setTitle("全部版块");
                center.setCenter_option(2);
                module.setCenter(center);
            }else {
                ((ViewGroup)iv_publish.getParent()).removeView(iv_publish);
            }
            mainTabBar.initData(module);
            setUniversalTitle(mainTabBar.getTvTitle(), pageTitle);
        }
    }

    /**
     * The publish button hides on any vertical movement of the child list. It shows again only
     * when scrolling goes idle and bbs_publish is "1".
     */
    private void initView() {
        parentForumAdapter = new ParentForumAdapter(mContext, mHandler);
        parent_forum_recyclerview.setAdapter(parentForumAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        parent_forum_recyclerview.setLayoutManager(linearLayoutManager);
        parent_forum_recyclerview.setItemAnimator(new DefaultItemAnimator());
        childForumAdapter = new ChildForumAdapter(mContext, mHandler);
        child_forum_recyclerview.setAdapter(childForumAdapter);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        child_forum_recyclerview.setLayoutManager(linearLayoutManager2);
        child_forum_recyclerview.setItemAnimator(new DefaultItemAnimator());
        child_forum_recyclerview.setNestedScrollingEnabled(false);
        bbs_publish = ResourceUtils.getStringFromConfig(R.string.bbs_publish);
        if ("1".equals(bbs_publish)) {
            iv_publish.show();
        } else {
            iv_publish.hide();
        }
        child_forum_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy != 0 && iv_publish != null) {
                    iv_publish.hide();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == ListView.OnScrollListener.SCROLL_STATE_IDLE && iv_publish != null && "1".equals(bbs_publish)) {
                    iv_publish.show();
                }
            }
        });
    }

    /**
     * The callback returns false, so Handler's own handleMessage also runs after each case.
     */
    Handler mHandler = new Handler((new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // arg1 is the parent index. Every flag is cleared before one is set, so exactly
                // one parent is marked selected. The child list then takes that parent's subforum
                // list and its showextra value.
                case EVENT_CLICK_PARENT_FORUM:
                    parent_forum_index = msg.arg1;
                    for (ResultAllForumEntity.DataEntity.ForumsEntity dataBean :
                            parentForumList) {
                        dataBean.setIsSelected(false);
                    }
                    parentForumList.get(parent_forum_index).setIsSelected(true);
                    parentForumAdapter.clearData();
                    parentForumAdapter.addAllData(parentForumList);
                    MyApplication.addAllForumData(parentForumList);
                    //更新子版块
                    childForumAdapter.clearData();
                    childForumAdapter.addAllData(parentForumList.get(parent_forum_index).getSubforum());
                    childForumAdapter.setShowextra(parentForumList.get(parent_forum_index).getShowextra());
                    // The new parent's subforums continue from its own next page, or page 1 if none was loaded.
                    page = forumPages.get(parent_forum_index, 1);
                    break;

                // arg1 is the subforum's index within the current parent, and arg2 is the follow
                // state, which is stored and forwarded unchanged.
                case EVENT_FOLLOW_CHILD_FORUM:
                    int index = msg.arg1;
                    int operation = msg.arg2;
                    parentForumList.get(parent_forum_index).getSubforum().get(index).setIsfavor(operation);
                    MyApplication.addAllForumData(parentForumList);
                    ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity subforumEntity =
                            parentForumList.get(parent_forum_index).getSubforum().get(index);
                    String logo = subforumEntity.getLogo();
                    String fName = subforumEntity.getName();
                    String mFid = subforumEntity.getFid();
                    PlatFollowEvent platFollowEvent = new PlatFollowEvent();
                    platFollowEvent.setFid(Integer.valueOf(mFid));
                    platFollowEvent.setFname(fName);
                    platFollowEvent.setFlogo(logo);
                    platFollowEvent.setIsFollow(operation);
                    // With this flag false, this fragment's own onEventMainThread ignores the
                    // event, so the row that was just updated is not written twice.
                    platFollowEvent.setFromSourceByAllPlat(false);
                    MyApplication.getBus().post(platFollowEvent);
                    break;

                case EVENT_LOAD_MORE_FORUM:
                    request_sub_forums();
                    break;

            }
            return false;
        }
    }));

    /**
     * Shows the loading view, then requests the parent forums. On success the list and forumPages
     * are replaced together, so page counts never carry over to a new list. The first parent is
     * selected, which assumes the response holds at least one forum. Either kind of failure shows
     * the failed view with a retry that calls getData again, and onAfter always dismisses the
     * loading view.
     */
    private void getData() {
        mLoadingView.showLoading(true);
        RetrofitUtils.getInstance()
                .creatBaseApi(ForumService.class)
                .request_all_forums(0,1)
                .enqueue(new QfCallback<BaseEntity<ResultAllForumEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ResultAllForumEntity.DataEntity> data) {
                        parentForumList.clear();
                        forumPages.clear();
                        parentForumList.addAll(data.getData().getForums());
                        parentForumList.get(0).setIsSelected(true);
                        parentForumAdapter.clearData();
                        parentForumAdapter.addAllData(parentForumList);
                        //保存数据
                        MyApplication.addAllForumData(parentForumList);
                        //通知完成
                        Message message = new Message();
                        message.what = EVENT_CLICK_PARENT_FORUM;
                        message.arg1 = 0;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ResultAllForumEntity.DataEntity> data, int ret) {
                        mLoadingView.showFailed(data.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ResultAllForumEntity.DataEntity>> call,
                                       Throwable t, int code) {
                        mLoadingView.dismissLoadingView();
                        mLoadingView.showFailed(code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }

                    @Override
                    public void onAfter() {
                        mLoadingView.dismissLoadingView();
                    }
                });
    }

    // 加载当前父版块的下一页子版块
    private void request_sub_forums() {
        // The load-more button is disabled for the whole request, and onAfter re-enables it
        // whatever the outcome. This prevents a second request for the same page.
        childForumAdapter.setLoadMoreButtonStatus(new ChildForumAdapter.LoadMoreForum() {
            @Override
            public void setLoadButton(Button button) {
                button.setEnabled(false);
            }
        });
        RetrofitUtils.getInstance()
                .creatBaseApi(ForumService.class)
                .request_sub_forums(parentForumList.get(parent_forum_index).getFid() + "", String.valueOf(page))
                .enqueue(new QfCallback<BaseEntity<List<SubForumEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<SubForumEntity>> data) {
                        // The page advances even when the reply is empty. Example: page 3 returns
                        // nothing, page becomes 4 and showextra drops to 0.
                        page++;
                        forumPages.put(parent_forum_index, page);
                        List<SubForumEntity> subForumList = data.getData();
                        ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity subforumEntity;

                        // Each result is copied field by field into the parent's own subforum type
                        // and appended. The child adapter is then refilled with the full list, old
                        // rows included.
                        if (subForumList != null && subForumList.size() > 0) {
                            for (SubForumEntity subForum : subForumList) {
                                subforumEntity = new ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity();
                                subforumEntity.setFid(subForum.getFid());
                                subforumEntity.setLogo(subForum.getLogo());
                                subforumEntity.setIsfavor(subForum.getIsfavor());
                                subforumEntity.setFavors(subForum.getFavors());
                                subforumEntity.setName(subForum.getName());
                                parentForumList.get(parent_forum_index).getSubforum().add(subforumEntity);
                            }
                            MyApplication.addAllForumData(parentForumList);
                            childForumAdapter.clearData();
                            childForumAdapter.addAllData(parentForumList.get(parent_forum_index).getSubforum());
                        } else {
                            //没有下一页啦,修改showextra
                            parentForumList.get(parent_forum_index).setShowextra(0);
                            MyApplication.addAllForumData(parentForumList);
                            childForumAdapter.setShowextra(0);
                        }
                    }

                    // Other return codes leave page and the list unchanged; only onAfter's
                    // re-enable runs.
                    @Override
                    public void onOtherRet(BaseEntity<List<SubForumEntity>> data, int ret) {

                    }

                    // page is not advanced, so the next tap asks for the same page again.
                    @Override
                    public void onFail(Call<BaseEntity<List<SubForumEntity>>> call, Throwable t, int code) {
                        String http_request_failed = mContext.getString(R.string.http_request_failed);
                        Toast.makeText(mContext, http_request_failed, Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onAfter() {
                        childForumAdapter.setLoadMoreButtonStatus(new ChildForumAdapter.LoadMoreForum() {
                            @Override
                            public void setLoadButton(Button button) {
                                button.setEnabled(true);
                            }
                        });
                    }
                });
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_all_forum;
    }

    @Override
    public void onFirstUserVisible() {

    }

    @OnClick({R.id.iv_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_publish:
                Utils.publishForum(mContext);
                break;
        }
    }

    /**
     * Scrolling to top and cleaning the cache do nothing on this page.
     */
    @Override
    public void scrollToTop() {

    }

    @Override
    public void fastScrollToTop() {

    }

    @Override
    public void cleanCache() {

    }

    /**
     * Pairs with the register call in init, so bus events stop reaching a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this); // 取消订阅
    }

    /**
     * 同步从全部版块发起的子版块关注状态
     */
    public void onEventMainThread(PlatFollowEvent platFollowEvent) {
        // Only events marked as coming from the all-forums source are applied, to the app-wide
        // list and to the child row at the current parent. Any exception, such as a child index
        // out of range, is printed and the event is dropped.
        try {
            if (platFollowEvent.isFromSourceByAllPlat()) {
                MyApplication.getParentForumsList().get(parent_forum_index).getSubforum().get(platFollowEvent.getChildPlatIndex()).setIsfavor(platFollowEvent.getIsFollow());
                childForumAdapter.updateFollowStatusByPosition(platFollowEvent.getChildPlatIndex(), platFollowEvent.getIsFollow());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The avatar is refreshed on logout, on user-info updates and on every resume.
     */
    public void onEventMainThread(LoginOutEvent loginOutEvent) {
        if (mainTabBar != null) {
            mainTabBar.setAvatar();
        }
    }

    public void onEvent(UpdateUserInfoEvent updateUserInfoEvent) {
        if (mainTabBar != null) {
            mainTabBar.setAvatar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mainTabBar != null) {
            mainTabBar.setAvatar();
        }
    }
}
