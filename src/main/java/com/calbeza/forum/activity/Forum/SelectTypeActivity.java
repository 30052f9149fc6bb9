/*
 * Lets a logged-in user pick a post type for a forum board, then opens the publishing screen or
 * hands the choice to one that is already open. init reads the board id and name from a VIEW link
 * or from extras, then waits for base settings through the observer callback. On success initData
 * fills in default board values, loads any draft, and either reuses board data passed in or
 * fetches it through ForumService. handleSuccessData lists the types: exactly one type is picked
 * automatically after 300 ms, and when there is no type list the list is skipped for the old or
 * new publisher, chosen by the publish model. fid, fname, mDataEntity, fromMyDraft and dataBaseId
 * are shared state copied into every outgoing intent.
 */
package com.calbeza.forum.activity.Forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.adapter.SelectTypeAdapter;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.forum.ForumInitEntity;
import com.calbeza.forum.entity.forum.SortTypeEntity;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.event.forum.ForumChangeEvent;
import com.calbeza.forum.myinterface.observer.BaseSettingObserver_SelectTypeActivity;
import com.calbeza.forum.newforum.activity.NewForumPublish2Activity;
import com.calbeza.forum.newforum.activity.NewForumPublishActivity;
import com.calbeza.forum.service.DBService;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.FaceAuthLimitUtil;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.model.MyDraftEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 板块列表页 现在编辑失败帖子也从这里进
 */
public class SelectTypeActivity extends BaseActivity implements BaseSettingObserver_SelectTypeActivity {

    @BindView(R.id.publish_forum_toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_select_content)
    RecyclerView rv_select_content;
    @BindView(R.id.ll_finish)
    LinearLayout ll_finish;
    @BindView(R.id.publish_forum_title)
    TextView publish_forum_title;
    @BindView(R.id.tv_forum_commit)
    TextView tv_forum_commit;

    /**
     * Backs the adapter; handleSuccessData appends the board's types to it, and a tapped position
     * indexes into it.
     */
    private List<SortTypeEntity> mList;
    private SelectTypeAdapter mAapter;

    /**
     * File entities received as "beforeselectlist"; forwarded to ForumPublishActivity only when
     * non-null.
     */
    List<FileEntity> list;

    /**
     * Filled from the link query or extras, then from base-setting defaults in initData if still
     * empty; a draft's type id replaces fid.
     */
    private String fid = "";
    private String fname = "";
    private String tag = "";
    private String functionName = "";

    private Custom2btnDialog dialog;
    /**
     * Board data from the "PUBLISH_DATA" extra or from the getForumInfo response; if it is already
     * set, getFormInfo makes no request.
     */
    private ForumInitEntity.DataEntity mDataEntity;
    private boolean isWebviewPublishForum;

    private boolean fromMyDraft = false;
    private MyDraftEntity myDraftEntity = new MyDraftEntity();
    /**
     * Stays null unless a draft is being edited, and is forwarded as is, so the extra can carry
     * null.
     */
    private Long dataBaseId;
    private String befFid;
    private int befSortid;
    /**
     * True only when a VIEW link opened this activity as the root of its task; back then goes to
     * main instead of just finishing, and the flag is passed on to the publisher.
     */
    private boolean isGoToMain = false;

    /**
     * Static handler used to post the delayed single-type auto-selection in handleSuccessData.
     */
    private static Handler mHandler = new Handler();

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_type_select);
        ButterKnife.bind(this);
        setSlideBack();
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        tv_forum_commit.setVisibility(View.GONE);
        // Without a login the login screen opens and this activity closes before reading any input
        // or loading data.
        if (!UserDataUtils.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        try {
            if (getIntent() != null) {
                // Link path: fid, fname and is_sort come from query parameters, and is_sort
                // defaults to 1 when the parameter is missing or empty.
                if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                    //获取Uri对象
                    Uri uri = getIntent().getData();
                    String query;
                    int is_sort = 1;
                    if (uri != null) {
                        fid = uri.getQueryParameter("fid");
                        fname = uri.getQueryParameter("fname");
                        query = uri.getQueryParameter("is_sort");
                        if (!TextUtils.isEmpty(query)) {
                            // A non-numeric is_sort throws here; the outer catch swallows it,
                            // which also skips the isTaskRoot check below, so isGoToMain stays
                            // false.
                            is_sort = Integer.parseInt(query);
                        }
                        // is_sort 0 with both fid and fname present needs no type choice: the
                        // whole link string goes to Utils.jumpIntent and this screen closes.
                        if (is_sort == 0) {
                            if (!TextUtils.isEmpty(fid) && !TextUtils.isEmpty(fname)) {
                                Utils.jumpIntent(mContext, uri.toString(), true);
                                finish();
                                return;
                            }
                        }
                    }
                    if (isTaskRoot()) {
                        isGoToMain = true;
                    } else {
                        isGoToMain = false;
                    }
                } else {
                    // In-app path; tag and functionName can be null, and functionName + "" later
                    // forwards a null as the text "null".
                    if (getIntent().getExtras() != null) {
                        fid = getIntent().getExtras().getString("fid", "");
                        fname = getIntent().getExtras().getString("fname", "");
                        tag = getIntent().getStringExtra("tag");
                        functionName = getIntent().getStringExtra("functionName");
                        // Unchecked casts; an extra of another type throws and is swallowed by the
                        // outer catch, leaving the remaining fields unread.
                        list = (List<FileEntity>) getIntent().getSerializableExtra("beforeselectlist");
                        mDataEntity = (ForumInitEntity.DataEntity) getIntent().getSerializableExtra("PUBLISH_DATA");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            if (!UserDataUtils.getInstance().isLogin()) {
                mLoadingView.showFailed(1122);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    }
                });
                return;
            }
        }
        // Loading continues only in onBaseSettingReceived, after base settings arrive.
        BaseSettingUtils.getInstance().getDataWithObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Retries only when a failure view is showing and the user is now logged in, such as after
        // coming back from the login screen.
        if (mLoadingView != null && mLoadingView.isShowFail() && UserDataUtils.getInstance().isLogin()) {
            mLoadingView.showLoading(false);
            BaseSettingUtils.getInstance().getDataWithObserver(this);
        }
    }

    @Override
    public void onBaseSettingReceived(boolean success) {
        // Failure shows code 9998 with a click handler that registers this observer again, so a
        // retry comes back through this same method.
        if (success) {
            initData();
        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseSettingUtils.getInstance().getDataWithObserver(SelectTypeActivity.this);
                    }
                });
            }
        }
    }

    private void initData() {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        try {
            // Fallback to base-setting defaults; + "" turns the default into text, and an
            // exception leaves the field empty, which later makes Integer.valueOf(fid) fail.
            if (StringUtils.isEmpty(fname)) {
                fname = BaseSettingUtils.getInstance().getDefault_Fname() + "";
            }
        } catch (Exception e) {
            fname = "";
        }
        try {
            if (StringUtils.isEmpty(fid)) {
                fid = BaseSettingUtils.getInstance().getDefault_Fid() + "";
            }
        } catch (Exception e) {
            fid = "";
        }
        dialog = new Custom2btnDialog(this);

        // Picks navToActivityWithFidFromJs over navToActivityWithFid below, and is forwarded to
        // ForumPublishActivity.
        isWebviewPublishForum = getIntent().getBooleanExtra("webview_publish_forum", false);

        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_select_content.setLayoutManager(manager);
        mList = new ArrayList<>();
        mAapter = new SelectTypeAdapter(this, (ArrayList<SortTypeEntity>) mList);
        rv_select_content.setAdapter(mAapter);

        // Must run before getFormInfo so that a draft's type id is the fid sent in the request.
        getEditPublishFailedForum();

        getFormInfo();

        mAapter.setItemClickListener(new SelectTypeAdapter.ItemClickListener() {

            @Override
            public void OnItemClick(View view, int position) {

                // If a ForumPublishActivity already exists, the chosen position is posted on the
                // bus in a ForumChangeEvent and this screen closes, rather than opening a second
                // one. mDataEntity is non-null here because list items only come from it.
                if (ApplicationUtils.getActivity(ForumPublishActivity.class) != null) {
                    ForumChangeEvent forumChangeEvent = new ForumChangeEvent();
                    forumChangeEvent.setFid(fid);
                    forumChangeEvent.setFname(fname);
                    forumChangeEvent.setSort(1);
                    forumChangeEvent.setEntity(mDataEntity.getType());
                    forumChangeEvent.setDataEntity(mDataEntity);
                    forumChangeEvent.setType_position(position);
                    MyApplication.getBus().post(forumChangeEvent);
                    dialog.dismiss();
                    finish();
                } else {
                    // Otherwise both newer publisher screens are closed before
                    // ForumPublishActivity is opened.
                    ApplicationUtils.killActivity(NewForumPublish2Activity.class);
                    ApplicationUtils.killActivity(NewForumPublishActivity.class);

                    // When Utils.checkBind returns false, or showFaceAuthDialog returns true, this
                    // screen stays open and nothing is launched.
                    if(!Utils.checkBind(mContext, 1)) {
                        return;
                    }
                    if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) return;
                    Intent intent = new Intent(SelectTypeActivity.this, ForumPublishActivity.class);
                    intent.putExtra("fid", fid);
                    intent.putExtra("fname", fname);
                    intent.putExtra("type_position", position);
                    if (mDataEntity != null) {
                        intent.putExtra("PUBLISH_DATA", mDataEntity);
                    }
                    intent.putExtra("webview_publish_forum", isWebviewPublishForum);
                    intent.putExtra("tag", tag);
                    intent.putExtra("functionName", functionName + "");
                    intent.putExtra("isGoToMain", isGoToMain);
                    intent.putExtra("edit_draft_forum", fromMyDraft);
                    intent.putExtra("edit_draft_database_id", dataBaseId);
                    if (list != null)
                        intent.putExtra("beforeselectlist", (Serializable) list);
                    startActivity(intent);
                    finish();
                }

            }
        });
        // The toolbar finish area acts like back, so it honours isGoToMain.
        ll_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });


    }

    /**
     * 获取要编辑的失败帖子
     */
    private void getEditPublishFailedForum() {
        // The draft id defaults to 0 when missing, and the stored draft's type id replaces fid.
        fromMyDraft = getIntent().getBooleanExtra("edit_draft_forum", false);
        if (fromMyDraft) {
            dataBaseId = getIntent().getLongExtra("edit_draft_database_id", 0);
            myDraftEntity = DBService.getMyDraftByid(dataBaseId);
            fid = myDraftEntity.getTypeId();
        }
    }


    private void getFormInfo() {
        // Given data is processed immediately; otherwise the board info is requested for the
        // current fid.
        if (mDataEntity != null) {
            handleSuccessData();
            if (mLoadingView.isShowLoadingView()) {
                mLoadingView.dismissLoadingView();
            }
        } else {
            ForumService formService = RetrofitUtils.getInstance().creatBaseApi(ForumService.class);
            Map<String, String> argsMap = new HashMap<>();
            argsMap.put("fid", fid);
            Call<BaseEntity<ForumInitEntity.DataEntity>> call = formService.getForumInfo(argsMap);
            call.enqueue(new QfCallback<BaseEntity<ForumInitEntity.DataEntity>>() {
                @Override
                public void onSuc(BaseEntity<ForumInitEntity.DataEntity> entity) {
                    // The request succeeded, so the response data becomes the shared board data
                    // and is processed.
                    mDataEntity = entity.getData();
                    handleSuccessData();
                }

                @Override
                public void onAfter() {

                }

                @Override
                public void onOtherRet(BaseEntity<ForumInitEntity.DataEntity> entity, int errorCode) {
                    // A non-success ret shows the entity's ret code; the click retries the whole
                    // request, since mDataEntity is still null.
                    if (mLoadingView.isShowLoadingView()) {
                        mLoadingView.dismissLoadingView();
                    }
                    mLoadingView.showFailed(entity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getFormInfo();
                        }
                    });
                }

                @Override
                public void onFail(Call<BaseEntity<ForumInitEntity.DataEntity>> call, Throwable t, int errorCode) {
                    if (mLoadingView.isShowLoadingView()) {
                        mLoadingView.dismissLoadingView();
                    }
                    mLoadingView.showFailed(errorCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getFormInfo();
                        }
                    });
                }
            });
        }
    }

    /**
     * 处理成功数据，跳转发帖页
     */
    private void handleSuccessData() {
        // Three outcomes: types are listed; exactly one type is also chosen automatically; no sort
        // info or a null type list skips the list entirely.
        if (mDataEntity != null && mDataEntity.getSort() != null) {
            final List<SortTypeEntity> list = mDataEntity.getSort().getTypes();
            if (list != null) {
                mList.addAll(list);
                mAapter.notifyDataSetChanged();
                // After 300 ms a list of exactly one type is treated like a tap on position 0,
                // either launching ForumPublishActivity or posting the event to an open one. With
                // two or more types nothing happens and the user picks one.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (list.size() == 1) {
                            if (ApplicationUtils.getActivity(ForumPublishActivity.class) == null) {
                                if(!Utils.checkBind(mContext, 1)) {
                                    return;
                                }
                                if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) return;
                                Intent intent = new Intent(SelectTypeActivity.this, ForumPublishActivity.class);
                                intent.putExtra("fid", fid);
                                intent.putExtra("fname", fname);
                                intent.putExtra("type_position", 0);
                                intent.putExtra("webview_publish_forum", isWebviewPublishForum);
                                intent.putExtra("tag", tag);
                                intent.putExtra("functionName", functionName + "");
                                // Qualified because the local list of types shadows the field
                                // holding the file list.
                                if (SelectTypeActivity.this.list != null)
                                    intent.putExtra("beforeselectlist", (Serializable) SelectTypeActivity.this.list);
                                if (mDataEntity != null) {
                                    intent.putExtra("PUBLISH_DATA", mDataEntity);
                                }
                                intent.putExtra("isGoToMain", isGoToMain);
                                intent.putExtra("edit_draft_forum", fromMyDraft);
                                intent.putExtra("edit_draft_database_id", dataBaseId);
                                startActivity(intent);
                                finish();
                            } else {
                                ForumChangeEvent forumChangeEvent = new ForumChangeEvent();
                                forumChangeEvent.setFid(fid);
                                forumChangeEvent.setFname(fname);
                                forumChangeEvent.setSort(1);
                                forumChangeEvent.setEntity(mDataEntity.getType());
                                forumChangeEvent.setDataEntity(mDataEntity);
                                forumChangeEvent.setType_position(0);
                                MyApplication.getBus().post(forumChangeEvent);
                                dialog.dismiss();
                                finish();
                            }
                        }
                    }
                }, 300);

            } else {
                // No type list, so the selection screen is skipped: publish model 0 opens
                // ForumPublishActivity, and any other value opens NewForumPublish2Activity.
                ApplicationUtils.killActivity(NewForumPublish2Activity.class);
                ApplicationUtils.killActivity(NewForumPublishActivity.class);
                if (BaseSettingUtils.getInstance().getPublishModel() == 0) {
                    if(!Utils.checkBind(mContext, 1)) {
                        return;
                    }
                    if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) return;
                    Intent intent = new Intent(this, ForumPublishActivity.class);
                    intent.putExtra("fid", fid);
                    intent.putExtra("fname", fname);
                    intent.putExtra("tag", tag);
                    intent.putExtra("functionName", functionName + "");
                    intent.putExtra("isGoToMain", isGoToMain);
                    // The board data is forwarded only when its type info is present.
                    if (mDataEntity != null && mDataEntity.getType() != null) {
                        intent.putExtra("PUBLISH_DATA", mDataEntity);
                    }
                    intent.putExtra("webview_publish_forum", isWebviewPublishForum);
                    intent.putExtra("edit_draft_forum", fromMyDraft);
                    intent.putExtra("edit_draft_database_id", dataBaseId);
                    startActivity(intent);

                }
                //新版发帖
                else {
                    try {
                        if (isWebviewPublishForum) {
                            // Integer.valueOf throws NumberFormatException on an empty or
                            // non-numeric fid; it is caught, so no publisher opens, but finish
                            // below still runs.
                            NewForumPublish2Activity.navToActivityWithFidFromJs(mContext, Integer.valueOf(fid), tag, functionName);
                        } else {
                            NewForumPublish2Activity.navToActivityWithFid(mContext, Integer.valueOf(fid));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                }
                // Reached in both publish models unless checkBind or the face-auth check returned
                // early, which leaves this screen open.
                finish();
            }

            // The list is showing, so the loading view is removed.
            if (mLoadingView.isShowLoadingView()) {
                mLoadingView.dismissLoadingView();
            }
        } else {
            // Same handling as a missing type list when there is no board data or no sort info.
            ApplicationUtils.killActivity(NewForumPublish2Activity.class);
            ApplicationUtils.killActivity(NewForumPublishActivity.class);
            if (BaseSettingUtils.getInstance().getPublishModel() == 0) {
                if(!Utils.checkBind(mContext, 1)) {
                    return;
                }
                if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) return;
                Intent intent = new Intent(this, ForumPublishActivity.class);
                intent.putExtra("fid", fid);
                intent.putExtra("fname", fname);
                intent.putExtra("tag", tag);
                intent.putExtra("functionName", functionName + "");
                intent.putExtra("isGoToMain", isGoToMain);
                if (mDataEntity != null && mDataEntity.getType() != null) {
                    intent.putExtra("PUBLISH_DATA", mDataEntity);
                }
                intent.putExtra("webview_publish_forum", isWebviewPublishForum);
                intent.putExtra("edit_draft_forum", fromMyDraft);
                intent.putExtra("edit_draft_database_id", dataBaseId);
                startActivity(intent);

            }
            //新版发帖
            else {
                try {
                    if (isWebviewPublishForum) {
                        NewForumPublish2Activity.navToActivityWithFidFromJs(mContext, Integer.valueOf(fid), tag, functionName);
                    } else {
                        NewForumPublish2Activity.navToActivityWithFid(mContext, Integer.valueOf(fid));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to main only when opened as a task-root link; otherwise this screen just
        // closes.
        if (isGoToMain) {
            finishAndGoToMain();
        } else
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
