/*
 * Hosts the rich-text post composer. It reads a ForumPublishPageParmer from the launching intent
 * and picks a loading path by its forumPublishEnterFrom code. Each path fetches or rebuilds a
 * PublishForumPageData and the forum's PublishInitConfig, then wires the RichEditor, title field,
 * type row and vote entry to that one shared data object. The init config lives in the
 * ForumPublishDataManager singleton: each load path sets it and onDestroy clears it, so dealWithH5
 * and updataUi must run only after a load has succeeded. Title, body, type and vote edits write
 * back into the page data and, outside edit and reply modes, autosave it as a draft through
 * DBService. Publishing hands the data to the NewForumPublishTask created in init, whose file
 * events come back here through onEvent(FileEntity).
 */
package com.calbeza.forum.newforum.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.ForumPlateActivity;
import com.calbeza.forum.activity.Forum.ForumPublishSelectActivity;
import com.calbeza.forum.activity.My.MyDraftActivity;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.rx.ResponseTransformer;
import com.calbeza.forum.base.retrofit.rx.RxSubscriber;
import com.calbeza.forum.base.retrofit.rx.RxTransformer;
import com.calbeza.forum.entity.common.FileResponse;
import com.calbeza.forum.entity.forum.Data;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.event.forum.ForumChangeEvent;
import com.calbeza.forum.event.webview.QfH5_JumpPostThread_CancelEvent;
import com.calbeza.forum.newforum.adapter.TypesBeanAdapter;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.newforum.entity.ForumItemEntity;
import com.calbeza.forum.newforum.entity.ForumPublishPageParmer;
import com.calbeza.forum.newforum.entity.PublishForumPageData;
import com.calbeza.forum.newforum.entity.PublishInitConfig;
import com.calbeza.forum.newforum.entity.ShowRangeBean;
import com.calbeza.forum.newforum.utils.FakeDataManager;
import com.calbeza.forum.newforum.utils.ForumPublishDataManager;
import com.calbeza.forum.newforum.widget.PostDetailBottomTextNav2;
import com.calbeza.forum.newforum.widget.RichEditor;
import com.calbeza.forum.service.DBService;
import com.calbeza.forum.service.NewForumPublishTask;
import com.calbeza.forum.util.AndroidLogSaveManager;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.FaceAuthLimitUtil;
import com.calbeza.forum.util.HasAffairUtils;
import com.calbeza.forum.wedgit.dialog.CommonDialog;
import com.calbeza.forum.wedgit.listener.NoDoubleClickListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.samluys.filtertab.util.KeyboardUtils;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.dbhelper.model.TypesBean;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.HandlerUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Activity for composing, replying to, editing or resuming a draft of a forum post; all entry
 * points go through the static launchers below.
 */
public class NewForumPublish2Activity extends BaseActivity {
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_warn_message)
    TextView tvWarnMessage;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.top_tip)
    RelativeLayout topTip;
    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_draft)
    TextView tvDraft;
    @BindView(R.id.tv_forum_publish)
    TextView tvForumPublish;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rv_biao_qian)
    RecyclerView recyclerView;
    @BindView(R.id.rich_webView)
    RichEditor mEditor;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.bottom_nav)
    PostDetailBottomTextNav2 bottomNav;
    private ProgressDialog mProgressDialog;
    private PublishForumPageData publishForumPageData;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.zhifu_tip_message)
    TextView zhifuTipMessage;
    @BindView(R.id.tv_text_number)
    TextView tvTextNumber;
    @BindView(R.id.rl_tou_piao)
    ImageView rl_tou_piao;
    @BindView(R.id.web_top_view)
    LinearLayout web_top_view;
    @BindView(R.id.tv_draft_state)
    TextView tv_draft_state;


    /**
     * Launch parameters read in init. forumPublishEnterFrom codes used here are 1 (from an H5
     * page), 2 (from a draft), 3 (reply), 4 (new post in a forum) and 7 (edit). The draft path may
     * rewrite 2 to 3 and set forumId.
     */
    private ForumPublishPageParmer pageParmer;
    /**
     * Stays true until the end of the first updataUi pass, so updateOrInsertMyDraft writes nothing
     * while views are still being filled from loaded data.
     */
    private boolean isFirstLoad = true;
    /**
     * Points at publishForumPageData.items_data. Index 0 is the body item whose content holds the
     * editor HTML; index 1, when present, is the vote item, which is why several checks test
     * size() > 1.
     */
    private List<ForumItemEntity> forumItemEntities;
    /**
     * Pending one-second timer that switches the draft label to saved; each new save disposes it
     * first, so only the latest timer updates the label.
     */
    Disposable disposable;
    /**
     * Row id of this page's draft, or -1 when none exists yet. Every save passes it in and stores
     * the id returned, and it goes back to -1 when an empty draft is deleted;
     * finishForumPublishActivity shows its toast only when it is above 0.
     */
    Long draftId = -1L;
    /**
     * Set at publish time from whether the pay tip is visible; it decides between staying open for
     * payment and jumping to the forum page.
     */
    boolean needPay = false;
    /**
     * Created once per activity in init. It receives the page data in dealWithH5, one upload task
     * per picked image or video, and the start call on publish; its task id is what
     * onEvent(FileEntity) matches against.
     */
    public NewForumPublishTask backgroundPublishTask;
    /**
     * Built on first use in showTipDialog and reused afterwards.
     */
    private CommonDialog mTipsDialog;

    /**
     * Every launcher first calls FaceAuthLimitUtil.showFaceAuthDialog(0) and returns without
     * starting anything when it returns true. This one opens a new post in forum fid with enter
     * code 4.
     */
    public static void navToActivityWithFid(Context context, int fid) {
        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom=4;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }


    /**
     * Same as the plain fid launcher with an extra ext string, which getData copies into
     * publishForumPageData.ext on the code 4 path.
     */
    public static void navToActivityWithFid(Context context, int fid, String ext) {
        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom=4;
        pageParmer.ext = ext;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }




    /**
     * Code 4 with media already picked; once the editor has loaded, dealWithH5 inserts each image
     * or video from list and queues an upload task for it.
     */
    public static void navToActivityWithFidFromAlbum(Context context, int fid, List<FileEntity> list) {
        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom=4;
        pageParmer.list = list;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Code 1 is loaded like code 4, but tag and functionName are kept so that leaving the page
     * posts a QfH5_JumpPostThread_CancelEvent carrying them.
     */
    public static void navToActivityWithFidFromJs(Context context, int fid,String tag,String functionName) {
        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom=1;
        pageParmer.tag=tag;
        pageParmer.functionName=functionName;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }


    /**
     * 回复帖子
     *
     * @param context
     * @param tid
     * @param ext
     */
    public static void navToActivityWithTid(Context context, int tid, String ext) {
        // The thread id is stored as forumId under code 3, which makes getData fetch that thread's
        // publish info and then its forum config; initView hides the draft button and
        // updateOrInsertMyDraft never saves in this mode.
        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumId = tid;
        pageParmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Code 2 carries the whole draft entity; getData parses its publish JSON back into
     * PublishForumPageData and reuses its draft id so later autosaves update the same row.
     */
    public static void navToActivityFromDraft(Context context, NewDraftEntity myDraftEntity) {
        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
            return;
        }

        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = 2;
        pageParmer.myDraftEntity = myDraftEntity;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }



    /**
     * Code 7 opens an existing post for editing; getData loads it by publishId and stamps that id
     * onto the loaded page data.
     */
    public static void navToActivityWithPublishId(Context context, int publishId) {
        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = 7;
        pageParmer.publishId = publishId;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }


    public static void showAlwaysDenyDialog(Context context) {

    }


    /**
     * The order matters. Views are bound before initView touches them, the bus is registered so
     * both onEvent methods receive events, and pageParmer is read before initView and getData,
     * which both branch on it. The task id joins a fixed prefix with new Data().getData(). The
     * loading view stays up until the editor's initial load callback in dealWithH5 dismisses it.
     * FakeDataManager is reset here and filled again only by a non-pay publish in
     * dealWithPublishForum.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_forum_publish2);
        ButterKnife.bind(this);

        MyApplication.getBus().register(this);
        setSlideBack();
        backgroundPublishTask = new NewForumPublishTask("新版发帖任务Id" + new Data().getData());
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        mLoadingView.showLoading(true);
        initView();
        getData();
        FakeDataManager.getInstance().resetData();
    }

    /**
     * Picks one of four branches by enter code. Each successful branch stores the init config in
     * the singleton, points forumItemEntities at the page items and calls dealWithH5, while any
     * failure shows the failed view, whose click listener set in initView calls getData again.
     * Codes 3 and 7 chain two requests with flatMap: the page data first, then the init config for
     * its target_fid. Any other code starts no request, so the loading view remains.
     */
    private void getData() {

        if (3 == pageParmer.forumPublishEnterFrom) {
            //帖子回复
            RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(ForumService.class)
                    .publishInfoRx(0,pageParmer.forumId).
                    compose(ResponseTransformer.handleResult()).
                    flatMap(new Function<PublishForumPageData, Flowable<PublishInitConfig>>() {
                        @Override
                        public Flowable<PublishInitConfig> apply(PublishForumPageData data) throws Exception {
                            // The field is assigned inside the flatMap step, before the second
                            // request starts, so onSuccess can read publishForumPageData and pair
                            // it with the config that comes back.
                            NewForumPublish2Activity.this.publishForumPageData = data;
                            LogUtils.e("currentthread" + Thread.currentThread());
                            return RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(ForumService.class)
                                    .publishInitRx(data.target_fid).compose(ResponseTransformer.handleResult());
                        }
                    })
                    .compose(RxTransformer.transform()).subscribe(new RxSubscriber<PublishInitConfig>() {
                @Override
                protected void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    NewForumPublish2Activity.this.forumItemEntities = publishForumPageData.items_data;
                    // The forum's type list and name come from the init config and override what
                    // the thread info carried.
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    publishForumPageData.forum_name = publishInitConfig.forum_name;
                    LogUtils.e("publishForumPageData" + publishForumPageData.forum_name);
                    dealWithH5();
                }

                @Override
                protected void onFail(Throwable e,int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                protected void onOtherRet(BaseEntity baseEntity,int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                protected void onAfter() {

                }
            });

        } else if (4 == pageParmer.forumPublishEnterFrom||1 == pageParmer.forumPublishEnterFrom) {
            // A new post starts from an empty PublishForumPageData. forumItemEntities is aliased
            // to its items list before the add, so the body item of type 7 with empty attaches
            // lands at index 0 of the page data itself; editor callbacks rely on get(0) existing.
            publishForumPageData = new PublishForumPageData();
            forumItemEntities = publishForumPageData.items_data;
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;
            publishForumPageData.ext=pageParmer.ext;
            ForumItemEntity forumItemEntity = new ForumItemEntity();
            forumItemEntity.setType(7);
            forumItemEntity.attaches = new ArrayList<>();
            forumItemEntities.add(forumItemEntity);

            RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(ForumService.class).publishInitRx(publishForumPageData.target_fid).
                    compose(ResponseTransformer.handleResult())
                    .compose(RxTransformer.transform()).subscribe(new RxSubscriber<PublishInitConfig>() {
                @Override
                protected void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    NewForumPublish2Activity.this.forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.forum_name = publishInitConfig.forum_name;
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    dealWithH5();
                }

                @Override
                protected void onFail(Throwable e,int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                protected void onOtherRet(BaseEntity baseEntity,int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                protected void onAfter() {

                }
            });

        } else if (2 == pageParmer.forumPublishEnterFrom) {
            //草稿箱
            publishForumPageData = JSONObject.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);

            // A draft with a non-zero target_id was saved from a reply. Switching to code 3 here
            // makes updateOrInsertMyDraft stop saving and makes the title click follow the reply
            // rules, but initView has already run with code 2.
            if (publishForumPageData.target_id != 0) {
                //有值，说明是一个回帖草稿；
                pageParmer.forumPublishEnterFrom = 3;
                pageParmer.forumId = publishForumPageData.target_id;
            }
            // Keeping the draft's own id means the next autosave updates this row instead of
            // inserting a new one.
            draftId = pageParmer.myDraftEntity.getDraftId();


            RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(ForumService.class)
                    .publishInitRx(publishForumPageData.target_fid)
                    .compose(RxTransformer.transform()).compose(ResponseTransformer.handleResult()).subscribe(new RxSubscriber<PublishInitConfig>() {
                @Override
                protected void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    NewForumPublish2Activity.this.forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    dealWithH5();
                }

                @Override
                protected void onFail(Throwable e,int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                protected void onOtherRet(BaseEntity baseEntity,int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                protected void onAfter() {

                }
            });
        } else if (7 == pageParmer.forumPublishEnterFrom) {
            //edit
            RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(ForumService.class)
                    .publishInfoRx(pageParmer.publishId).
                    compose(ResponseTransformer.handleResult()).
                    flatMap(new Function<PublishForumPageData, Flowable<PublishInitConfig>>() {
                        @Override
                        public Flowable<PublishInitConfig> apply(PublishForumPageData data) throws Exception {
                            // The edited post's id is copied onto the loaded data so it travels
                            // with the data to the publish task.
                            NewForumPublish2Activity.this.publishForumPageData = data;
                            publishForumPageData.publish_id = pageParmer.publishId;
                            LogUtils.e("currentthread" + Thread.currentThread());
                            return RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(ForumService.class).
                                    publishInitRx(data.target_fid).compose(ResponseTransformer.handleResult());
                        }
                    })
                    .compose(RxTransformer.transform()).subscribe(new RxSubscriber<PublishInitConfig>() {
                @Override
                protected void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    NewForumPublish2Activity.this.forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    publishForumPageData.forum_name = publishInitConfig.forum_name;
                    LogUtils.e("publishForumPageData" + publishForumPageData.forum_name);
                    dealWithH5();
                }

                @Override
                protected void onFail(Throwable e,int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                protected void onOtherRet(BaseEntity baseEntity,int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                protected void onAfter() {

                }
            });

        }
    }

    /**
     * Runs once per successful load. It hands the data to the background task and shows any server
     * error or publish-not-allowed message as a toast without blocking; publishing is checked
     * again in dealWithPublishForum. All editor listeners are set before loadEditUrl so the
     * initial-load callback finds them, and the bottom nav then receives the same data object, so
     * its edits land in the same page data.
     */
    public void dealWithH5() {
        backgroundPublishTask.setUploadData(publishForumPageData);
        if (!StringUtils.isEmpty(publishForumPageData.error)) {
            showToast(publishForumPageData.error);
        }
        if (ForumPublishDataManager.getInstance().publishInitConfig.allow_publish == 0) {
            showToast(ForumPublishDataManager.getInstance().publishInitConfig.allow_publish_err);
        }
        mEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
            @Override
            public void onAfterInitialLoad(boolean isReady) {
                // Only a body item that already has HTML, as in drafts, edits or replies, is
                // pushed into the editor; a new post starts empty.
                if (forumItemEntities.size() > 0 && !StringUtils.isEmpty(forumItemEntities.get(0).content)) {
                    mEditor.setHtml(forumItemEntities.get(0).content);
                }
                mLoadingView.dismissLoadingView();
                mEditor.getText();
                // Only the album launcher sets list. It replaces uploadFiles, then inserts type 0
                // files as images, one at a time in a one-element JSON array with an empty host
                // and the local path as name, and type 2 files as videos, using the cover image
                // for both poster and name. Files of any other type are neither inserted nor
                // queued for upload.
                if (pageParmer.list != null) {
                    publishForumPageData.uploadFiles.clear();
                    publishForumPageData.uploadFiles.addAll(pageParmer.list);
                    AndroidLogSaveManager.getInstance().writePublishLog("发帖页面 选择了图片or视频回调 数量==> "+publishForumPageData.uploadFiles.size());
                    for (FileEntity fileEntity : publishForumPageData.uploadFiles) {
                        if (fileEntity.getType() == 0) {
                            JSONArray array =new JSONArray();
                            FileResponse fileResponse = new FileResponse();
                            fileResponse.w = fileEntity.getWidth();
                            fileResponse.h = fileEntity.getHeight();
                            fileResponse.host = "";
                            fileResponse.name = fileEntity.getPath();
                            array.add(fileResponse);
                            mEditor.insertAllImages(array.toJSONString());
                            backgroundPublishTask.addEveryUploadFileTask(fileEntity);
                        } else if (fileEntity.getType() == 2) {
                            FileResponse fileResponse = new FileResponse();
                            fileResponse.w = fileEntity.getWidth();
                            fileResponse.h = fileEntity.getHeight();
                            fileResponse.host = "";
                            fileResponse.poster = fileEntity.getCoverImage();
                            fileResponse.name = fileEntity.getCoverImage();
                            String videoJson = JSONArray.toJSON(fileResponse).toString();
                            mEditor.insertVideo(videoJson);
                            backgroundPublishTask.addEveryUploadFileTask(fileEntity);
                        }
                    }

                }
                // Title, type row, pay tip and forum name are filled only now, after the editor
                // has finished its first load.
                updataUi();

            }
        });

        // Keeps web_top_view moving with the editor content through a negative top margin; for
        // example scrollY 120 gives topMargin -120, moving the header 120 pixels up. The cast
        // assumes the view sits in a FrameLayout.
        mEditor.setScrollChangeCallBack(new RichEditor.OnScrollChangeCallBack() {
            @Override
            public void onScroll(int scrollY) {
                LinearLayout linearLayout = web_top_view;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
                layoutParams.topMargin = -scrollY;
                linearLayout.setLayoutParams(layoutParams);

            }
        });

        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // The HTML callback only stores body content; saving is driven by the plain-text
                // callback below, which also records the text without markup.
                publishForumPageData.items_data.get(0).content = text;
            }

            @Override
            public void onTextChangeWithoutHtml(String text) {
                publishForumPageData.items_data.get(0).contentWithOutHtml = text;
                updateOrInsertMyDraft();
            }

            @Override
            public void onTextNumber(int number) {
                // The count comes from the editor's own callback rather than from this activity.
                tvTextNumber.setText(number + "个字 |");
            }
        });

        // Loading the edit page from the config's edit_url is what later fires the initial-load
        // listener set above.
        mEditor.loadEditUrl(ForumPublishDataManager.getInstance().publishInitConfig.edit_url);
        bottomNav.setDataAndListener(this, publishForumPageData, ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
        bottomNav.bindWithEditor(mEditor);
        // The vote icon is visible only while the items list holds a vote item beyond the body,
        // i.e. more than one entry; the same rule is applied right below for the loaded data.
        bottomNav.setVoteChangeListener(new PostDetailBottomTextNav2.VoteChangeListener() {
            @Override
            public void change(PublishForumPageData data) {
                if (publishForumPageData.items_data.size() > 1) {
                    rl_tou_piao.setVisibility(View.VISIBLE);
                } else {
                    rl_tou_piao.setVisibility(View.GONE);

                }
            }
        });

        if (publishForumPageData.items_data.size() > 1) {
            rl_tou_piao.setVisibility(View.VISIBLE);
        } else {
            rl_tou_piao.setVisibility(View.GONE);

        }

        // With a vote at index 1, the editor opens on it: a null result removes the vote and any
        // other result replaces it. Without one, a new item of type 3 is created and appended when
        // the editor returns. Either way the icon, bottom nav and draft are refreshed and the
        // keyboard is hidden.
        rl_tou_piao.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (publishForumPageData.items_data.size() > 1) {
                    AddVotingActivity.Instance.navToActivity(mContext, true, true, publishForumPageData.items_data.get(1), new GetDataListener<ForumItemEntity>() {
                        @Override
                        public void getData(ForumItemEntity forumItemEntity) {
                            if (forumItemEntity == null) {
                                publishForumPageData.items_data.remove(1);
                            } else {
                                publishForumPageData.items_data.set(1, forumItemEntity);
                            }
                            if (publishForumPageData.items_data.size() > 1) {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            } else {
                                rl_tou_piao.setVisibility(View.GONE);
                            }
                            bottomNav.updateUi();
                            updateOrInsertMyDraft();
                            KeyboardUtils.hideSoftInput(NewForumPublish2Activity.this);
                        }
                    });
                } else {
                    ForumItemEntity forumItemEntity = new ForumItemEntity();
                    forumItemEntity.setType(3);
                    AddVotingActivity.Instance.navToActivity(mContext, false, false, forumItemEntity, new GetDataListener<ForumItemEntity>() {
                        @Override
                        public void getData(ForumItemEntity forumItemEntity) {
                            publishForumPageData.items_data.add(forumItemEntity);
                            if (publishForumPageData.items_data.size() > 1) {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            } else {
                                rl_tou_piao.setVisibility(View.GONE);
                            }
                            bottomNav.updateUi();
                            updateOrInsertMyDraft();
                            KeyboardUtils.hideSoftInput(NewForumPublish2Activity.this);
                        }
                    });
                }
            }
        });

    }

    /**
     * Runs before any data has loaded, so it relies only on pageParmer and settings. Edit and
     * reply modes hide the word count and label the page as not saving a draft, and reply mode
     * also hides the draft-box button.
     */
    private void initView() {

        if (pageParmer.forumPublishEnterFrom == 7 || pageParmer.forumPublishEnterFrom == 3) {
            tvTextNumber.setVisibility(View.GONE);
            tv_draft_state.setText("本次编辑不保存草稿");
        } else {
            tvTextNumber.setVisibility(View.VISIBLE);
            tv_draft_state.setText("草稿已保存");
        }


        if (pageParmer.forumPublishEnterFrom == 3) {
            tvDraft.setVisibility(View.GONE);
        } else {
            tvDraft.setVisibility(View.VISIBLE);
        }
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });


        // A height above 0 means the keyboard is showing: the expression panel and vote icon are
        // hidden. When it closes, the vote icon returns after a 300 ms delay only if a vote
        // exists. The null checks are needed because this can fire before getData has produced any
        // page data.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0) {
                    bottomNav.hideExpressionView();
                    bottomNav.keyBoardShow();
                    rl_tou_piao.setVisibility(View.GONE);

                } else {
                    bottomNav.keyBoardHidden();
                    if (publishForumPageData != null && publishForumPageData.items_data != null && publishForumPageData.items_data.size() > 1) {
                        HandlerUtils.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            }
                        }, 300);

                    } else {
                        rl_tou_piao.setVisibility(View.GONE);
                    }

                }
            }
        });

        // Cancelable, so back or an outside tap can close it; onBackPressed also dismisses it
        // before anything else.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在加载...");
        mProgressDialog.setCancelable(true);
        setTips();
    }

    public void showProgressDialog() {
        mProgressDialog.show();
    }

    /**
     * Dismissal goes through HandlerUtils.post, so it runs later on that handler instead of inside
     * the caller.
     */
    public void hideProgressDialog() {
        HandlerUtils.getInstance().post(new Runnable() {
            @Override
            public void run() {
                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Shows the board-wide posting tip from settings, or hides the bar when it is empty. Line
     * count is read inside a posted Runnable because TextView reports it only after layout: text
     * longer than one line is cut to one line and the arrow appears, and clicks on the bar or the
     * arrow open the full text.
     */
    private void setTips() {
        final String postTipes = BaseSettingUtils.getInstance().getBbs_post_tip();
        if (StringUtils.isEmpty(postTipes)) {
            llTop.setVisibility(View.GONE);
        } else {
            llTop.setVisibility(View.VISIBLE);
            tvWarnMessage.setVisibility(View.VISIBLE);
            tvWarnMessage.setText(postTipes);

            tvWarnMessage.post(new Runnable() {
                @Override
                public void run() {
                    if (tvWarnMessage.getLineCount() > 1) {
                        tvWarnMessage.setMaxLines(1);
                        iv_arrow.setVisibility(View.VISIBLE);
                    } else {
                        tvWarnMessage.setMaxLines(1);
                        iv_arrow.setVisibility(View.GONE);
                    }
                }
            });

            llTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTipDialog(postTipes);
                }
            });

            iv_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTipDialog(postTipes);
                }
            });
        }
    }

    /**
     * Acts only when the arrow is visible, i.e. when the tip was cut to one line. The dialog is
     * created once and kept in mTipsDialog, and later calls show that same instance, so its
     * content is the message from the first call.
     */
    private void showTipDialog(String msg) {
        if (iv_arrow.getVisibility() == View.VISIBLE) {
            if (mTipsDialog == null) {
                mTipsDialog = new CommonDialog.Builder(mContext).view(R.layout.dialog_post_tips).setCancelTouchout(true)
                        .setContent(R.id.tv_content, msg)
                        .setConfirm(R.id.tv_ok, "知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog.dismiss();
                            }
                        })
                        .build();
            } else {
                mTipsDialog.show();
            }
        }
    }


    /**
     * Fills the views from publishForumPageData and the singleton config; it runs after the editor
     * loads and again after a forum change. updateOrInsertMyDraft is called before isFirstLoad is
     * cleared, so the first pass saves nothing while later passes do.
     */
    public void updataUi() {
        // Editor top padding pairs with the type row below: a non-empty types list gives 150 and a
        // visible line, while a missing or empty list gives 85.
        if (publishForumPageData.themeTypeEntity == null || publishForumPageData.themeTypeEntity.getTypes() == null || publishForumPageData.themeTypeEntity.getTypes().size() <= 0) {
            mEditor.setPadding(0,85,0,0);
        } else {
            mEditor.setPadding(0,150,0,0);
        }
        if (BaseSettingUtils.getInstance().getTitle_Must() == 1) {
            etTitle.setHint("请输入标题");
        } else {
            etTitle.setHint("请输入标题(可不填)");
        }

        // On the first pass the watcher is added after setText, so restoring a saved title does
        // not go through it; later typing stores the title and autosaves.
        etTitle.setText(publishForumPageData.title);
        etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                {
                    bottomNav.showZheZao(true);
                }
            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                publishForumPageData.title = s.toString();
                updateOrInsertMyDraft();
            }
        });
        if (publishForumPageData.themeTypeEntity == null || publishForumPageData.themeTypeEntity.getTypes() == null) {
            line.setVisibility(View.GONE);
        } else {
            // The type whose id equals target_sid is marked selected before the adapter is built;
            // the adapter's callback writes the chosen id back and autosaves.
            for (TypesBean typesBean : publishForumPageData.themeTypeEntity.getTypes()) {
                if (publishForumPageData.target_sid == typesBean.getTypeid()) {
                    typesBean.setSelect(true);
                }
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new GetDataListener<Integer>() {
                @Override
                public void getData(Integer selectId) {
                    publishForumPageData.target_sid = selectId;
                    updateOrInsertMyDraft();
                }
            }));
            if (publishForumPageData.themeTypeEntity.getTypes().size() > 0) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }
        }

        // For show_range "3", the pay tip joins the forum pay name with the need_cash of the
        // config's type "3" range entry, prefixed by the anonymous label. With pay name "P" and
        // need_cash "2" the text is "P," plus the label plus "2"; with no pay name the comma is
        // dropped and only the label plus "2" is built.
        if (publishForumPageData.show_range.equals("3")) {
            String needCash = "";
            for (ShowRangeBean showRangeBean : ForumPublishDataManager.getInstance().publishInitConfig.show_range) {
                if (showRangeBean.type.equals("3")) {

                    if (ForumPublishDataManager.getInstance().publishInitConfig != null && ForumPublishDataManager.getInstance().publishInitConfig.publish_pay != null
                            && !StringUtils.isEmpty(ForumPublishDataManager.getInstance().publishInitConfig.publish_pay.getForumPayName())) {
                        if (!StringUtils.isEmpty(showRangeBean.need_cash)) {
                            needCash = "," + ConfigHelper.getAnonymous(mContext) + showRangeBean.need_cash;
                        }
                    } else {
                        if (!StringUtils.isEmpty(showRangeBean.need_cash)) {
                            needCash = ConfigHelper.getAnonymous(mContext) + showRangeBean.need_cash;
                        }
                    }

                }
            }
            if (ForumPublishDataManager.getInstance().publishInitConfig != null && ForumPublishDataManager.getInstance().publishInitConfig.publish_pay != null
                    && !StringUtils.isEmpty(ForumPublishDataManager.getInstance().publishInitConfig.publish_pay.getForumPayName() + needCash)) {
                zhifuTipMessage.setVisibility(View.VISIBLE);
                zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.publish_pay.getForumPayName() + needCash);
            } else {
                zhifuTipMessage.setVisibility(View.GONE);
            }

        } else {
            if (ForumPublishDataManager.getInstance().publishInitConfig != null && ForumPublishDataManager.getInstance().publishInitConfig.publish_pay != null
                    && !StringUtils.isEmpty(ForumPublishDataManager.getInstance().publishInitConfig.publish_pay.getForumPayName())) {
                zhifuTipMessage.setVisibility(View.VISIBLE);
                zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.publish_pay.getForumPayName());
            } else {
                zhifuTipMessage.setVisibility(View.GONE);
            }
        }
        // Edit mode hides the pay tip and gets no dropdown icon beside the forum title; every
        // other mode shows the small dropdown drawable there.
        if (pageParmer.forumPublishEnterFrom == 7) {
            zhifuTipMessage.setVisibility(View.GONE);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.small_xiala_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            publishForumTitle.setCompoundDrawables(null, null, drawable, null);
        }


        publishForumTitle.setText(publishForumPageData.forum_name);

        hideProgressDialog();
        updateOrInsertMyDraft();
        isFirstLoad = false;
        // The whole top tip area is hidden only when both the pay tip and the board tip bar are
        // hidden.
        if (zhifuTipMessage.getVisibility() == View.GONE && llTop.getVisibility() == View.GONE) {
            topTip.setVisibility(View.GONE);
        } else {
            topTip.setVisibility(View.VISIBLE);
        }

        // Rebinding passes the bottom nav the config now in the singleton, which differs from the
        // first binding after a forum change.
        bottomNav.setDataAndListener(this, publishForumPageData, ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
    }


    /**
     * Does nothing in edit (7) or reply (3) mode or during the first updataUi pass. Otherwise it
     * shows the saving label, restarts the one-second timer, and writes the page data as JSON
     * under draftId, keeping the id returned. Calls at 0.0 s and 0.5 s dispose the first timer, so
     * the label flips to saved at 1.5 s, but both calls write to the database. When both title and
     * body HTML are empty, the row just written is deleted and draftId returns to -1, so an empty
     * page leaves no draft.
     */
    public void updateOrInsertMyDraft() {
        if (pageParmer.forumPublishEnterFrom == 7 || pageParmer.forumPublishEnterFrom == 3 || isFirstLoad) {

        } else {
            tv_draft_state.setText("草稿保存中...");
            if (disposable != null) {
                disposable.dispose();
            }
            disposable = Flowable.just("").delay(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            tv_draft_state.setText("草稿已保存");
                        }
                    });
            NewDraftEntity resultId = DBService.insertNewPublicForumToMyDraft(draftId, 1, JSONObject.toJSONString(publishForumPageData), 0);
            LogUtils.e("插入返回的resultId" + resultId.getDraftId());
            draftId = resultId.getDraftId();

            if (StringUtils.isEmpty(publishForumPageData.title) && StringUtils.isEmpty(publishForumPageData.items_data.get(0).content)) {
                DBService.deleteNewDraft(resultId);
                draftId = -1L;
            }

        }

    }

    /**
     * Clearing the singleton config means a later page cannot see this forum's config, and
     * dealWithPublishForum's null check relies on it being set only by a load. The bus and
     * keyboard listeners unregistered here were registered in init and initView.
     */
    @Override
    protected void onDestroy() {
        KeyboardUtils.hideSoftInput(this);
        KeyboardUtils.unregisterSoftInputChangedListener(this);
        MyApplication.getBus().unregister(this);
        ForumPublishDataManager.getInstance().publishInitConfig = null;
        super.onDestroy();
    }

    /**
     * Title clicks do nothing in edit mode, open forum selection only for admins in reply mode,
     * and open it for everyone otherwise. The selected forum comes back as a ForumChangeEvent
     * handled by onEvent.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_draft, R.id.tv_forum_publish, R.id.ll_center_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_draft:
                startActivity(new Intent(this, MyDraftActivity.class));
                break;
            case R.id.ll_center_title:
                if (pageParmer.forumPublishEnterFrom == 7) {

                } else if (pageParmer.forumPublishEnterFrom == 3) {
                    if (BaseSettingUtils.getInstance().getIs_admin() == 0) {

                    } else {
                        Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                        intent.putExtra("fid", publishForumPageData.target_fid);
                        intent.putExtra("has_classify", 0);
                        startActivity(intent);
                    }

                } else {
                    Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                    intent.putExtra("fid", publishForumPageData.target_fid);
                    intent.putExtra("has_classify", 0);
                    startActivity(intent);
                }

                break;
            case R.id.tv_forum_publish:
                dealWithPublishForum();
                break;
        }
    }

    /**
     * Publishing is checked in order: a fast double click, a config not yet loaded, allow_publish
     * 0 with its message, then the page data's own judgeIsPublishEnable(1). The data is then
     * written to the draft table with a final argument of 1, and that row's id goes to the task. A
     * visible pay tip starts the task in pay mode and keeps the page open; otherwise the task
     * starts and the forum page opens.
     */
    private void dealWithPublishForum() {
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        if (ForumPublishDataManager.getInstance().publishInitConfig == null) {
            return;
        }
        if (ForumPublishDataManager.getInstance().publishInitConfig.allow_publish == 0) {
            showToast(ForumPublishDataManager.getInstance().publishInitConfig.allow_publish_err);
            return;
        }
        AndroidLogSaveManager.getInstance().writePublishLog("用户点击了帖子发布按钮");
        if (publishForumPageData.judgeIsPublishEnable(1)) {
            NewDraftEntity resultId = DBService.insertNewPublicForumToMyDraft(draftId, 1, JSONObject.toJSONString(publishForumPageData), 1);
            if (zhifuTipMessage.getVisibility() == View.VISIBLE) {
                needPay = true;
            } else {
                needPay = false;
            }
            if (needPay) {
                backgroundPublishTask.setNeedPay(true);
                backgroundPublishTask.setForumPublicEnterFrom(pageParmer.forumPublishEnterFrom);
                backgroundPublishTask.setUploadForumTaskStart(true, resultId.getDraftId(), publishForumPageData);
            } else {
                backgroundPublishTask.setForumPublicEnterFrom(pageParmer.forumPublishEnterFrom);
                backgroundPublishTask.setUploadForumTaskStart(true, resultId.getDraftId(), publishForumPageData);
                Intent intent = new Intent(mContext, ForumPlateActivity.class);
                // Any open ForumPlateActivity is closed before the new one starts for this
                // target_fid, and FakeDataManager receives the page data with status and tid set
                // to 0 for that page to read.
                ApplicationUtils.killActivity(ForumPlateActivity.class);
                intent.putExtra("fid", "" + publishForumPageData.target_fid);
                intent.putExtra("FNAME", "" + publishForumPageData.forum_name);
                FakeDataManager.getInstance().fakeData = publishForumPageData;
                FakeDataManager.getInstance().publishEnter = 1;
                FakeDataManager.getInstance().mSendStatus =  0;
                FakeDataManager.getInstance().tid = 0;
                hideSoftKeyboard();
                startActivity(intent);
                finish();
            }
        } else {
            showToast(publishForumPageData.unablePublishTip(0));
        }


    }

    /**
     * Handles a forum chosen from the selection page. It updates fid, name and types, resets
     * show_range to "0", then fetches the new forum's config and reruns updataUi on success. On
     * failure nothing changes beyond the event's values, and a non-numeric fid makes
     * Integer.valueOf throw into the catch before any request starts.
     */
    public void onEvent(ForumChangeEvent event) {
        try {
            publishForumPageData.target_fid = Integer.valueOf(event.getFid());
            publishForumPageData.forum_name = event.getFname();
            publishForumPageData.themeTypeEntity = event.getEntity();
            publishForumPageData.show_range = "0";

            RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(ForumService.class).publishInitRx(publishForumPageData.target_fid).
                    compose(RxTransformer.transform()).compose(ResponseTransformer.handleResult()).subscribe(new RxSubscriber<PublishInitConfig>() {
                @Override
                protected void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    NewForumPublish2Activity.this.forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    publishForumPageData.forum_name = publishInitConfig.forum_name;
                    updataUi();
                }

                @Override
                protected void onFail(Throwable e,int code) {

                }

                @Override
                protected void onOtherRet(BaseEntity baseEntity,int code) {

                }

                @Override
                protected void onAfter() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * While the progress dialog shows, back only closes it; the next back leaves the page.
     */
    @Override
    public void onBackPressed() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        } else {
            finishForumPublishActivity();
        }
    }

    /**
     * When this is the task root and the only tracked activity, MainTabActivity is started in a
     * new task before finishing. An H5 launch (code 1) posts a cancel event with tag and
     * functionName, where tag + "" turns a null tag into "null". The draft toast appears only when
     * a non-empty draft row exists.
     */
    private void finishForumPublishActivity() {
        // 查询你的客户端中，当前应用是否已启动
        if (isTaskRoot() && ApplicationUtils.getActivitySize() == 1) {
            Intent it = new Intent(mContext, MainTabActivity.class);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(it);
        }
        //结束发帖  h5 获取不到返回，事件告知
        if(pageParmer.forumPublishEnterFrom==1)
        {
            MyApplication.getBus().post(new QfH5_JumpPostThread_CancelEvent(pageParmer.tag+"",pageParmer.functionName));
        }

        if (draftId > 0) {
            HasAffairUtils.ToastSuccess("已保存至草稿箱", 0);
        }
        finish();
    }

    @Override
    protected void setAppTheme() {

    }

    /**
     * Events whose task id differs from this page's background task are ignored; a matching event
     * saves the draft again, which still does nothing in edit or reply mode.
     */
    public void onEvent(FileEntity fileEntity) {
        if(fileEntity.getTaskId().equals(backgroundPublishTask.getTaskId())) {
            updateOrInsertMyDraft();
        }

    }


}
