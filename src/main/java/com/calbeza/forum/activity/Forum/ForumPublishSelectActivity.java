/*
 * Lets the user pick the forum to publish into, from a list of parent forums and a list of the
 * selected parent's child forums. The parent list comes from the process-wide cache in
 * MyApplication, or from request_all_forums when that cache is empty. Both adapters are given
 * mHandler and report parent clicks, favour changes and load-more requests through it. Each change
 * to parentForumList is saved back to MyApplication so the cache matches the screen. Picking a
 * child runs onSelect, which uses the sort value and the has_classify extra to post a
 * ForumChangeEvent and finish, ask for confirmation, or fetch forum info and open a publish or
 * type-selection screen.
 */
package com.calbeza.forum.activity.Forum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.adapter.Publish_ChildForumSelectAdapter;
import com.calbeza.forum.activity.Forum.adapter.Publish_ParentForumSelectAdapter;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.forum.ForumInitEntity;
import com.calbeza.forum.entity.forum.ResultAllForumEntity;
import com.calbeza.forum.entity.forum.SortTypeEntity;
import com.calbeza.forum.entity.forum.SubForumEntity;
import com.calbeza.forum.entity.forum.ThemeTypeEntity;
import com.calbeza.forum.event.forum.ForumChangeEvent;
import com.calbeza.forum.newforum.activity.NewForumPublish2Activity;
import com.calbeza.forum.newforum.activity.NewForumPublishActivity;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.FaceAuthLimitUtil;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.ChangeForumDialog;
import com.calbeza.forum.wedgit.dialog.MyProgressDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ForumPublishSelectActivity extends BaseActivity {

    @BindView(R.id.parent_fourm_recyclerview)
    RecyclerView parent_forum_recyclerview;

    @BindView(R.id.child_forum_recyclerview)
    RecyclerView child_forum_recyclerview;

    @BindView(R.id.title)
    TextView tvTitle;

    Publish_ParentForumSelectAdapter parentForumAdapter;
    Publish_ChildForumSelectAdapter childForumAdapter;

    /**
     * Message.what codes handled by mHandler; arg1 carries a list index and, for a follow, arg2
     * carries the new favour flag.
     */
    public static final int EVENT_CLICK_PARENT_FORUM = 0;
    public static final int EVENT_FOLLOW_CHILD_FORUM = 1;
    public static final int EVENT_LOAD_MORE_FORUM = 2;

    public static final int CODE_RESULT_OK = 1000;

    private String befFid;
    /**
     * Index into parentForumList of the parent whose children are shown; the follow and load-more
     * paths read it to act on that parent.
     */
    private int parent_forum_index = 0;
    /**
     * Next page to request for the shown parent's children; reset to 1 on every parent click and
     * advanced only after a successful reply for the same parent.
     */
    private int page = 1;
    List<ResultAllForumEntity.DataEntity.ForumsEntity> parentForumList;
    /**
     * Value of the has_classify extra, or -1 when the extra is absent; onSelect treats 0, -1 and
     * every other value differently.
     */
    private int hasClassify;
    private ChangeForumDialog dialog;

    /**
     * Returning false lets Handler's own handleMessage run as well, which does nothing in the base
     * class.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case EVENT_CLICK_PARENT_FORUM:
                    //点击父版块
                    parent_forum_index = msg.arg1;
                    // Clears the flag on every parent first, so that only the clicked parent stays
                    // marked.
                    for (int i = 0; i < parentForumList.size(); i++) {
                        parentForumList.get(i).setIsSelected(false);
                    }
                    parentForumList.get(parent_forum_index).setIsSelected(true);
                    parentForumAdapter.clearData();
                    parentForumAdapter.addAllData(parentForumList);
                    // Saves the list with the new selection back into the app-wide cache, so the
                    // next open of this screen starts from it.
                    MyApplication.addAllForumData(parentForumList);
                    childForumAdapter.clearData();
                    // deleteWebForum removes link-type children from the list it is given and
                    // returns that list, so those entries are never shown as publish targets.
                    List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> list = deleteWebForum(parentForumList.get(parent_forum_index).getSubforum());
                    childForumAdapter.addAllData(list);
                    childForumAdapter.setShowextra(parentForumList.get(parent_forum_index).getShowextra());
                    // A new parent starts paging again from the first page.
                    page = 1;
                    break;
                case EVENT_FOLLOW_CHILD_FORUM:
                    int child_forum_index = msg.arg1;
                    //关注子版块
                    ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity subforumEntity = parentForumList.get(parent_forum_index).getSubforum().get(child_forum_index);
                    // Stores arg2 as the child's favour flag and then saves the whole list back to
                    // the cache.
                    subforumEntity.setIsfavor(msg.arg2);
                    MyApplication.addAllForumData(parentForumList);
                    break;
                case EVENT_LOAD_MORE_FORUM:
                    //加载更多
                    request_sub_forums();
                    break;
            }
            return false;
        }
    });


    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publishing_all_forum);
        setSlideBack();
        ButterKnife.bind(this);
        parentForumList = new ArrayList<>();
        befFid = getIntent().getStringExtra("fid");
        hasClassify = getIntent().getIntExtra("has_classify",-1);
        initView();
        LogUtils.e("MyApplication size", "" + MyApplication.getParentForumsList().size());
        // An empty cache means the forums have not been loaded in this process yet, so they are
        // fetched; otherwise the cached list is reused without a request.
        if (MyApplication.getParentForumsList().size() == 0) {
            //请求数据
            getData();
        } else {
            //已缓存则直接使用
            parentForumList.clear();
            parentForumList.addAll(MyApplication.getParentForumsList());
            //默认先点击第一个父版块
            Message msg = new Message();
            msg.what = EVENT_CLICK_PARENT_FORUM;
            msg.arg1 = 0;
            mHandler.sendMessage(msg);
            parentForumAdapter.clearData();
            parentForumAdapter.addAllData(parentForumList);
        }
    }

    @Override
    protected void setAppTheme() {
    }

    private void initView() {
        // The same dialog instance is reused by every onSelect path, and its buttons are given new
        // listeners each time it is shown.
        dialog = new ChangeForumDialog(ForumPublishSelectActivity.this);
        parentForumAdapter = new Publish_ParentForumSelectAdapter(mContext, mHandler);
        parent_forum_recyclerview.setAdapter(parentForumAdapter);
        LinearLayoutManager platelayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        parent_forum_recyclerview.setLayoutManager(platelayoutManager);
        parent_forum_recyclerview.setItemAnimator(new DefaultItemAnimator());
        childForumAdapter = new Publish_ChildForumSelectAdapter(mContext, mHandler);
        child_forum_recyclerview.setAdapter(childForumAdapter);
        LinearLayoutManager contentlayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        child_forum_recyclerview.setLayoutManager(contentlayoutManager);
        child_forum_recyclerview.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the child list does not take part in nested scrolling with
        // its parents.
        child_forum_recyclerview.setNestedScrollingEnabled(false);
        childForumAdapter.setSelectPublishForum(new Publish_ChildForumSelectAdapter.SelectPublishForum() {
            @Override
            public void onSelect(String fid,String fname, int sort, ThemeTypeEntity entity) {
                if (sort == 0){
                    if (hasClassify != 0 && hasClassify != -1){
                        // Listeners are set again on every selection so they capture the fid,
                        // fname, sort and entity of this click and not of an earlier one.
                        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ForumChangeEvent bean = new ForumChangeEvent();
                                bean.setFid(fid);
                                bean.setFname(fname);
                                bean.setSort(sort);
                                bean.setEntity(entity);
                                // No forum info has been fetched on this path, so the event
                                // carries no data entity.
                                bean.setDataEntity(null);
                                MyApplication.getBus().post(bean);
                                finish();
                            }
                        });
                        dialog.show();
                    }else if (hasClassify == 0){
                        ForumChangeEvent bean = new ForumChangeEvent();
                        bean.setFid(fid);
                        bean.setFname(fname);
                        bean.setSort(sort);
                        bean.setEntity(entity);
                        bean.setDataEntity(null);
                        MyApplication.getBus().post(bean);
                        finish();
                    }else {
                        goToSelectTypeActivity(fid,fname,sort,entity);
                    }
                }else if (hasClassify == 0){
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            goToSelectTypeActivity(fid,fname,sort,entity);
                        }
                    });
                    dialog.show();
                }else {
                    goToSelectTypeActivity(fid,fname,sort,entity);
                }
            }
        });
        setUniversalTitle(tvTitle);
    }

    /**
     * With sort 0, publish model 0 closes both new-publish screens and fetches forum info. Model 1
     * opens NewForumPublish2Activity, parsing fid as an int, which throws for a non-numeric fid.
     * Any other model only dismisses the dialog. A nonzero sort always closes both screens and
     * fetches forum info.
     */
    private void goToSelectTypeActivity(String fid,String fname,int sort,ThemeTypeEntity entity){
        if (sort == 0){
            dialog.dismiss();
            if (BaseSettingUtils.getInstance().getPublishModel() == 0){
                ApplicationUtils.killActivity(NewForumPublish2Activity.class);
                ApplicationUtils.killActivity(NewForumPublishActivity.class);
                getForumInfoAndJump(this, fid,fname);
            }
            if (BaseSettingUtils.getInstance().getPublishModel() == 1){
                NewForumPublish2Activity.navToActivityWithFid(this, Integer.parseInt(fid));
                finish();
            }
        }else {
            dialog.dismiss();
            ApplicationUtils.killActivity(NewForumPublish2Activity.class);
            ApplicationUtils.killActivity(NewForumPublishActivity.class);
            getForumInfoAndJump(this, fid,fname);
        }
    }

    /**
     * 初始化板块信息，跳转发布页
     */
    public void getForumInfoAndJump(Context context, String fid,String fname) {
        MyProgressDialog progressDialog = new MyProgressDialog(context);
        progressDialog.setLightMode();
        progressDialog.show();
        ForumService api = RetrofitUtils.getInstance().creatBaseApi(ForumService.class);
        Map<String, String> params = new HashMap<>();
        params.put("fid", fid);
        api.getForumInfo(params).enqueue(new QfCallback<BaseEntity<ForumInitEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ForumInitEntity.DataEntity> data) {
                // Dismisses the change-forum dialog; the progress dialog is closed in onAfter.
                dialog.dismiss();
                ForumInitEntity.DataEntity entity = data.getData();
                if (entity != null && entity.getSort() != null) {  // 有sort才走是否要选分类流程
                    List<SortTypeEntity> sortTypeEntityList = entity.getSort().getTypes();
                    if (sortTypeEntityList != null) {
                        if (sortTypeEntityList.size() == 1) {
                            // When a publish screen is already open, the single type is sent to it
                            // by event with sort 1 and type position 0, and no new screen is
                            // started.
                            if (ApplicationUtils.getActivity(ForumPublishActivity.class) != null){
                                ForumChangeEvent bean = new ForumChangeEvent();
                                bean.setFid(fid);
                                bean.setFname(fname);
                                bean.setSort(1);
                                bean.setEntity(entity.getType());
                                bean.setDataEntity(entity);
                                bean.setType_position(0);
                                MyApplication.getBus().post(bean);
                                dialog.dismiss();
                                finish();
                            }else {
                                // The bind check runs before the face-auth check; either one
                                // stopping here also skips the finish at the end of onSuc.
                                if(!Utils.checkBind(mContext,1)){
                                    return;
                                }
                                if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
                                    return;
                                }
                                Intent intent = new Intent(context, ForumPublishActivity.class);
                                intent.putExtra("fid", fid);
                                intent.putExtra("fname", fname);
                                intent.putExtra("type_position", 0);
                                if (entity != null) {
                                    intent.putExtra("PUBLISH_DATA", entity);
                                }
                                intent.putExtra("isGoToMain", false);
                                context.startActivity(intent);
                            }
                        } else {
                            // Reached with zero or more than one type; is_sort 1 is passed so the
                            // next screen runs the type-selection flow.
                            Intent intent = new Intent(context, SelectTypeActivity.class);
                            intent.putExtra("fid", fid);
                            intent.putExtra("fname", fname);
                            intent.putExtra("is_sort", 1);
                            if (entity != null) {
                                intent.putExtra("PUBLISH_DATA", entity);
                            }
                            context.startActivity(intent);
                        }
                    } else {
                        if(!Utils.checkBind(mContext,1)){
                            return;
                        }
                        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
                            return;
                        }
                        Intent intent = new Intent(context, ForumPublishActivity.class);
                        intent.putExtra("fid", fid);
                        intent.putExtra("fname", fname);
                        // PUBLISH_DATA is attached only when the info carries a type.
                        if (entity != null&&entity.getType()!=null) {
                            intent.putExtra("PUBLISH_DATA", entity);
                        }
                        context.startActivity(intent);
                    }
                } else {
                    if(!Utils.checkBind(mContext,1)){
                        return;
                    }
                    if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
                        return;
                    }
                    Intent intent = new Intent(context, ForumPublishActivity.class);
                    intent.putExtra("fid", fid);
                    intent.putExtra("fname", fname);
                    if (entity != null&&entity.getType()!=null) {
                        intent.putExtra("PUBLISH_DATA", entity);
                    }
                    context.startActivity(intent);
                }
                // Every path that does not return early closes this screen after its event is
                // posted or its next screen is started.
                finish();
            }

            @Override
            public void onFail(Call<BaseEntity<ForumInitEntity.DataEntity>> call, Throwable t, int current) {
            }

            @Override
            public void onOtherRet(BaseEntity<ForumInitEntity.DataEntity> data, int current) {
            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        });
    }

    private void getData() {
        // Shows the loading view and loads the full forum tree. On success, the first parent is
        // marked selected and the list is cached. A click on index 0 is then queued so the handler
        // fills the child list. Both failure paths show a failed state whose click calls getData
        // again.
        mLoadingView.showLoading(false);
        ForumService request_all_forums_practice = RetrofitUtils.getInstance().creatBaseApi(ForumService.class);
        request_all_forums_practice.request_all_forums(0,2).enqueue(new QfCallback<BaseEntity<ResultAllForumEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ResultAllForumEntity.DataEntity> data) {
                parentForumList.clear();
                parentForumList.addAll(data.getData().getForums());
                //默认先点击第一个父版块
                parentForumList.get(0).setIsSelected(true);
                parentForumAdapter.clearData();
                parentForumAdapter.addAllData(parentForumList);
                MyApplication.addAllForumData(parentForumList);
                //默认先点击第一个父版块
                Message msg = new Message();
                msg.what = EVENT_CLICK_PARENT_FORUM;
                msg.arg1 = 0;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onOtherRet(BaseEntity<ResultAllForumEntity.DataEntity> data, int current) {
                // Shows the server's ret code in the failed view, unlike onFail, which shows
                // current.
                mLoadingView.showFailed(data.getRet());
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onFail(Call<BaseEntity< ResultAllForumEntity.DataEntity>> call, Throwable t, int current) {
                mLoadingView.dismissLoadingView();
                mLoadingView.showFailed(current);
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

    private void request_sub_forums() {
        // Disables the load-more button while this request is in flight; onAfter enables it again
        // whether the request succeeded or failed.
        childForumAdapter.setLoadMoreButtonStatus(new Publish_ChildForumSelectAdapter.LoadMoreForum() {
            @Override
            public void setLoadButton(final Button loadmoreForum_button) {
                loadmoreForum_button.setEnabled(false);
            }
        });
        ForumService request_all_forums_practice = RetrofitUtils.getInstance().creatBaseApi(ForumService.class);
        // The parent index at send time is kept so that a reply arriving after the user switched
        // parents can be recognised.
        final int requestIndex = parent_forum_index;
        String fid = parentForumList.get(parent_forum_index).getFid() + "";
        String p = page + "";
        request_all_forums_practice.request_sub_forums(fid, p).enqueue(new QfCallback<BaseEntity<List<SubForumEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<SubForumEntity>> data) {
                // A stale reply is dropped without advancing page. For example, if page 2 of
                // parent 3 is requested and the user then taps parent 0, the reply is ignored and
                // parent 0 keeps page 1.
                if (requestIndex != parent_forum_index) {
                    return;
                }
                page++;
                List<SubForumEntity> list = data.getData();
                if (list != null && list.size() > 0) {
                    // Each SubForumEntity is copied field by field into the tree's child type and
                    // appended to the selected parent. The filtered full list is then shown again,
                    // not just the new page.
                    for (SubForumEntity subForumEntity : list) {
                        ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity subforumentity = new ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity();
                        subforumentity.setFid(subForumEntity.getFid());
                        subforumentity.setLogo(subForumEntity.getLogo());
                        subforumentity.setIsfavor(subForumEntity.getIsfavor());
                        subforumentity.setFavors(subForumEntity.getFavors());
                        subforumentity.setName(subForumEntity.getName());
                        parentForumList.get(parent_forum_index).getSubforum().add(subforumentity);
                    }
                    MyApplication.addAllForumData(parentForumList);
                    childForumAdapter.clearData();
                    List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> newlist = deleteWebForum(parentForumList.get(parent_forum_index).getSubforum());
                    childForumAdapter.addAllData(newlist);
                } else {
                    // An empty or null page clears showextra on both the cached parent and the
                    // adapter.
                    parentForumList.get(parent_forum_index).setShowextra(0);
                    MyApplication.addAllForumData(parentForumList);
                    childForumAdapter.setShowextra(0);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<SubForumEntity>> data, int current) {

            }

            @Override
            public void onFail(Call<BaseEntity<List<SubForumEntity>>> call, Throwable t, int current) {

            }

            @Override
            public void onAfter() {
                childForumAdapter.setLoadMoreButtonStatus(new Publish_ChildForumSelectAdapter.LoadMoreForum() {
                    @Override
                    public void setLoadButton(final Button navChildList_forum_button) {
                        navChildList_forum_button.setEnabled(true);
                    }
                });
            }
        });
    }

    @OnClick({R.id.rl_finish})
    public void onClick(View v) {
        // rl_finish is the only id bound to this handler.
        if (v.getId() == R.id.rl_finish) {
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // Calls finish directly instead of super.onBackPressed.
        finish();
    }


    /**
     * Removes, from the given list itself, every child whose is_skip is 1 and whose url is
     * non-empty, and returns that same list. For example, [A(is_skip 1, url set), B(is_skip 0)]
     * becomes [B]. Any exception, such as a null list, yields a new empty list instead.
     */
    private List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> deleteWebForum(List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> list){
        try {
            List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> list2 = new ArrayList<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity>();
            for (int i = 0; i < list.size(); i ++){
                ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity entity = list.get(i);
                if (entity.getIs_skip() == 1 && !StringUtils.isEmpty(entity.getUrl())){
                    list2.add(entity);
                }
            }
            list.removeAll(list2);
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity>();
        }
    }
}
