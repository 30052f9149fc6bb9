/*
 * Runs the screen for writing and publishing a local post made of text, images or a video, an
 * optional location, topics wrapped in # marks and @-mentioned contacts. Start-up reads the launch
 * extras and downloads remote files when every given entry is a URL. It then waits for base
 * settings before building views, loading hot topics and handing every attached file to a shared
 * PaiPublishTask, which uploads them while the user edits. One TextWatcher re-parses the input on
 * each change to keep matched topics, selected topics and the topic view in step. Leaving with
 * content offers to save a draft; publishing saves the page data as a draft, starts the task with
 * that draft id and opens the detail screen.
 */
package com.calbeza.forum.activity.Pai;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.Pai.adapter.PaiPublishAddImageAdapter;
import com.calbeza.forum.activity.Pai.adapter.Pai_Publish_EmojiPagerAdapter;
import com.calbeza.forum.activity.photo.PhotoAndVideoPreviewActivity;
import com.calbeza.forum.activity.photo.refactor.OnResultCallbackListener;
import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.activity.publish.camera.CameraConfig;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.VideoDownload.DownloadCallback;
import com.calbeza.forum.base.VideoDownload.VideoDownloader;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.entity.MapAddressResultData;
import com.calbeza.forum.entity.PaiNetFileEntity;
import com.calbeza.forum.entity.PublishMatchTopicEntity;
import com.calbeza.forum.entity.pai.PaiPublishPageData;
import com.calbeza.forum.entity.pai.PaiPublishTask;
import com.calbeza.forum.entity.pai.TopicEntity;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.event.ShowKeyboardEvent;
import com.calbeza.forum.event.my.SelectContactsEvent;
import com.calbeza.forum.event.pai.TopicSelectEvent;
import com.calbeza.forum.myinterface.observer.BaseSettingObserver_PaiPublishActivity;
import com.calbeza.forum.newforum.adapter.AddImageGridSpaceItemDecoration;
import com.calbeza.forum.newforum.callback.ChooseImageTouchCallback;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.service.DBService;
import com.calbeza.forum.util.AndroidLogSaveManager;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.ConfigUtils;
import com.calbeza.forum.util.DateUtil;
import com.calbeza.forum.util.ImageUtils;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.MyScrollView;
import com.calbeza.forum.wedgit.PasteEditText;
import com.calbeza.forum.wedgit.custom.JsReplyProgressBar;
import com.calbeza.forum.wedgit.dialog.CommonDialog;
import com.calbeza.forum.wedgit.listener.NoDoubleClickListener;
import com.calbeza.forum.wedgit.slideback.SwipePanel;
import com.calbeza.forum.wedgit.topicview.TopicView;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.map.LocationListener;
import com.qianfanyun.base.map.MapProviderManager;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.dbhelper.wedgit.RObject;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.HandlerUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.BitmapUtils;
import com.miterix.utilslibrary.video.VideoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements View.OnClickListener only for the video cover. The base-setting observer callback,
 * onBaseSettingReceived, finishes building the screen once settings arrive, or shows a retry state
 * when they fail.
 */
public class PaiPublishActivity extends BaseActivity implements View.OnClickListener, BaseSettingObserver_PaiPublishActivity{

    /**
     * Views bound by ButterKnife.bind in init, after setContentView; they stay null before that
     * call, so no code may reach them earlier.
     */
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.tv_title)
    TextView tvTitle; //发圈标题
    @BindView(R.id.imv_play)
    ImageView imvPlay; //播放图
    @BindView(R.id.imv_face)
    ImageView imvFace; //表情
    @BindView(R.id.photo_gridview)
    RecyclerView photoGrid; //图片九宫格
    @BindView(R.id.tv_address)
    TextView tvAddress; //定位地址
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_topic)
    TextView tvTopic; //更多话题
    @BindView(R.id.topicView)
    TopicView topicView; //话题列表
    @BindView(R.id.imv_del_address)
    ImageView imvDelAddress; //移除定位
    @BindView(R.id.ll_face)
    LinearLayout llFace; //表情及其标题
    @BindView(R.id.pai_publish_et_input)
    PasteEditText paiPublishEtInput;
    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.emoji_viewpager)
    ViewPager emojiViewPager;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.tv_hot_topic)
    TextView tvHotTopic;
    @BindView(R.id.ll_hide_keyboard)
    LinearLayout llHideKeyBoard;
    @BindView(R.id.ll_topic)
    LinearLayout llTopic;
    @BindView(R.id.sdv_video_cover)
    ImageView sdvCover;
    @BindView(R.id.progressBar)
    JsReplyProgressBar jsReplyProgressBar;
    @BindView(R.id.ll_at)
    LinearLayout llAt;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;


    /**
     * Created in initPhotoGridView over paiPublishPageData.fileEntityList, so it stays null until
     * base settings arrive; the download callbacks check it for null before refreshing the grid.
     */
    public PaiPublishAddImageAdapter mPhotoAdapter;

    /**
     * True only while the picked latitude and longitude are both non-empty; the delete-address
     * button clears it together with the coordinates.
     */
    private boolean mHasAddress = false;
    private boolean mIsFromWeb = false;//是否从网页端发动态
    /**
     * When true, publishPai accepts a post with no file, the keyboard opens 200 ms after setup,
     * and the flag is stored in the draft.
     */
    private boolean mIsLongClickPublish = false;
    /**
     * Read from the launch intent; makes initDataFromDraft restore the stored draft and makes the
     * don't-save choice delete that draft.
     */
    private boolean mIsFromDraft = false;
    /**
     * Saved in the draft as isFromEdit 1 or 0, and read back from that field when a draft is
     * reopened.
     */
    private boolean mIsFromInfoEdit = false;
    /**
     * Consumed once by initPhotoGridView, which opens the picker and then clears it.
     */
    private boolean mNeedStartPhotoSelect = false;//打开时先进入选图
    /**
     * Example: a data URI carrying photo_first=false makes this false; no URI, a missing parameter
     * or any other value leaves it true. The picker opens its record page first only when this is
     * false during the automatic launch.
     */
    private boolean mPhotoFirst = true;//先选图还是先拍摄
    /**
     * Coordinates the user picked on the POI screen, empty when no location is attached; kept
     * apart from the device fix held in mMonitorLatitude and mMonitorLongitude.
     */
    private String mLatitude = ""; //定位纬度
    private String mLongitude = "";//定位经度
    private String mShareText; //编辑需要分享的字符串内容
    private String mShareVideoKey; //分享视频key
    /**
     * Hot topics from the server; stays null if the request fails, and findExistId replaces null
     * with an empty list before searching it.
     */
    private List<TopicEntity.DataEntity> mTopics; //话题列表
    /**
     * Created in onBaseSettingReceived before draft data and hot topics load, because
     * compareTopics and addTopic read and change it.
     */
    private List<TopicEntity.DataEntity> mSelectedTopics; //选择的话题
    /**
     * Last device fix from getActualLocation, saved as lat and lng in the draft; null when
     * permissions are missing or no fix has arrived yet.
     */
    private String mMonitorLatitude;
    private String mMonitorLongitude;
    /**
     * One-shot flag: set by addTopic before it rewrites the input, and cleared by the next text
     * change or hot-topic load, which then skips compareTopics that one time.
     */
    private boolean mIsEditByTopic; //是否是通过话题编辑后文本

    /**
     * Initial text from IntentUtils or, for a draft, its atContent; initViews renders it into the
     * input only when it is non-empty.
     */
    private String content = ""; //接收分享的内容

    private NewDraftEntity newDraftEntity = new NewDraftEntity();
    /**
     * Replaced with the topics parsed on every text change; publishPai checks this list together
     * with mSelectedTopics when the settings require a topic.
     */
    private List<TopicEntity.DataEntity> mMatchTopics = new ArrayList<>(); // 当前键盘输入的文本匹配的话题

    /**
     * Number of topics parsed at the last text change; onActivityResult and findExistId compare it
     * with mTopicLimitedSize.
     */
    private int mCurrentTopicSize = 0;
    /**
     * Stays Integer.MAX_VALUE, meaning no cap, unless the base settings return a tag limit above
     * zero.
     */
    private int mTopicLimitedSize = Integer.MAX_VALUE; //允许添加话题的个数
    /**
     * Built lazily the first time publishing is blocked for a missing topic, then shown again on
     * later attempts.
     */
    private CommonDialog commonDialog;

    private static final int MSG_COMPRESS_SUCCESS = 1011;//压缩成功
    private static final int MSG_SAVE = 1012;//保存视频

    /**
     * Created in onBaseSettingReceived and used to post delayed keyboard and emoji runnables; the
     * view listeners that post to it are attached only after it exists.
     */
    private VideoHandler mVideoHandler;
    /**
     * Shown while remote files download in dealWithNetImageAndVideo and dismissed by their success
     * or failure callbacks.
     */
    ProgressDialog mProgressDialog;
    /**
     * Set only for ACTION_VIEW launches in finishActivity, true when this activity is the root of
     * its task.
     */
    private boolean isGoToMain = false;

    /**
     * Upload task shared with the photo adapter; its id is a fixed prefix plus
     * DateUtil.getNormalDate(), and it receives each file through addFileUploadTask.
     */
    private PaiPublishTask paiPublishTask;

    /**
     * Everything that is uploaded and stored as a draft; initDataFromDraft may replace this
     * object, so anything holding its list must be built after that step.
     */
    PaiPublishPageData paiPublishPageData=new PaiPublishPageData();//页面数据封装

    /**
     * Order matters here: the layout is set before ButterKnife.bind, and the task exists before
     * initIntentData adds files. The bus is registered before the login check, so the unregister
     * in onDestroy stays paired even when the screen closes at once.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_paipublish);
        // A full swipe closes the panel and runs onBackPressed, so swiping away gets the same
        // draft prompt as the back key.
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel panel, int position) {
                panel.close(true);
                onBackPressed();
            }
        });
        // setUploadData binds the initial page data here; addFileUploadTask binds it again later,
        // which matters once a draft has replaced the object.
        paiPublishTask=new PaiPublishTask("当前本地圈任务id"+ DateUtil.getNormalDate());
        paiPublishTask.setUploadData(paiPublishPageData);
        ButterKnife.bind(this);

        MyApplication.getBus().register(this); //事件注册

        // A logged-out user goes to the login screen, and return skips intent parsing and the
        // settings request.
        if (!UserDataUtils.getInstance().isLogin()) {
            Intent it = new Intent(mContext, LoginActivity.class);
            startActivity(it);
            finish();
            return;
        }
        initIntentData();
        initConfig();
    }

    /**
     * Reads every launch extra into fields. Files from BEFORESELECTLIST are appended to the page
     * data before any view exists; they reach the upload task when onBaseSettingReceived calls
     * addFileUploadTask.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            content = IntentUtils.getPaiPublishContent(this);
            mIsFromWeb = getIntent().getBooleanExtra("webview_publish_pai", false);
            mShareVideoKey = getIntent().getStringExtra("share_video_key");
            mIsLongClickPublish = getIntent().getBooleanExtra("long_click_publish_text", false);
            mIsFromDraft = getIntent().getBooleanExtra("edit_draft_pai", false);
            mShareText = getIntent().getStringExtra("share_text");
            mIsFromInfoEdit = getIntent().getBooleanExtra("share_from", false);
            mNeedStartPhotoSelect = getIntent().getBooleanExtra(StaticUtil.PaiPublishActivity.NEED_START_PHOTO_SELECT_ACTIVITY, false);
            mPhotoFirst = getIntent().getData() == null || !"false".equals(getIntent().getData().getQueryParameter("photo_first"));
            // 处理传入的已选图片视频
             if (getIntent().getSerializableExtra("BEFORESELECTLIST") != null) {
                // Unchecked cast of the extra to a FileEntity list; the entries are appended
                // behind any already present, not swapped in.
                List<FileEntity> addedFileEntityList = (List<FileEntity>) getIntent().getSerializableExtra("BEFORESELECTLIST");
                paiPublishPageData.fileEntityList.addAll(addedFileEntityList);
            }
            // Runs after the pre-selected files are added, so downloaded files land behind them in
            // the list.
            dealWithNetImageAndVideo();
        }
    }


    /**
     * Handles NETFILEDATA. When every entry of files starts with http, the files are downloaded
     * and added as local files while a progress dialog shows. Example: one http entry plus one
     * local path makes isAllUrl false, and the method returns before any dialog appears; an empty
     * files list leaves isAllUrl true. Type 0 downloads the image list, type 2 downloads the video
     * URL.
     */
    private void dealWithNetImageAndVideo() {
        if (getIntent().getSerializableExtra("NETFILEDATA") != null) {
            PaiNetFileEntity paiNetFileEntity = (PaiNetFileEntity) getIntent().getSerializableExtra("NETFILEDATA");
            boolean isAllUrl = true;
            for (String fileStr : paiNetFileEntity.files) {
                if (!fileStr.startsWith("http")) {
                    //如果全部都是 url才走下面的逻辑，如果只部分是url 则默认使用之前的file path方式处理
                    isAllUrl = false;
                }
            }
            if (!isAllUrl) {
                return;
            }
            // Cancelable, so the back key can close the dialog.
            mProgressDialog = new ProgressDialog(this);

            mProgressDialog.setMessage("正在加载...");
            mProgressDialog.setCancelable(true);

            mProgressDialog.show();

            // allPicSaveSuccess needs every image saved; if any save fails, only a toast appears
            // and none of the images is added.
            if (paiNetFileEntity.type == 0) {

                //下载多图到本地
                ImageUtils.saveImagesToLocal(paiNetFileEntity.files, new ImageUtils.DownLoadMultiplePicListener() {

                    @Override
                    public void allPicSaveSuccess(List<FileEntity> fileInfoEntities) {
                        // Adds the saved files, registers the whole list with the upload task, and
                        // refreshes the grid if it has already been built.
                        mProgressDialog.dismiss();
                        //添加到上传任务
                        paiPublishPageData.fileEntityList.addAll(fileInfoEntities);
                        addFileUploadTask();
                        if (mPhotoAdapter != null) {
                            mPhotoAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void hasPicSaveFail() {
                        showToast("图片保存到本地出错");
                        mProgressDialog.dismiss();
                    }
                });

            }

            if (paiNetFileEntity.type == 2) {
                //如果是视频 我们拿到视频链接下载回来
                VideoDownloader.getInstance().loadVideo(paiNetFileEntity.video, new DownloadCallback() {


                    @Override
                    protected void onStartDownload(Call c) {

                    }

                    @Override
                    protected void onDownloadProgress(long currentLength, long totalLength, boolean done) {

                    }

                    @Override
                    protected void onDownloadSuccess(String filePath) {
                        // Work is posted through the HandlerUtils instance before the dialog is
                        // dismissed and views are touched.
                        HandlerUtils.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                mProgressDialog.dismiss();
                                // Builds a single type 2 entry for the downloaded file, then fills
                                // in its size, cover and duration.
                                List<FileEntity> fileEntityList = new ArrayList<>();
                                FileEntity fileEntity = new FileEntity();
                                fileEntity.setType(2);
                                fileEntity.setPath(filePath);
                                int width = 0;
                                int height = 0;
                                // If reading the size throws, width and height stay 0.
                                try {
                                    Pair<Integer, Integer> pair = VideoUtils.getVideoSize(fileEntity.getPath());
                                    width = pair.first;
                                    height = pair.second;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                fileEntity.setWidth(width);
                                fileEntity.setHeight(height);
                                // A cover is made only when the entity has none: the frame from
                                // VideoUtils.getCover is written as a JPEG at quality 100 into the
                                // cover cache folder, named by the current time in milliseconds.
                                // If writing fails, the entity keeps no cover.
                                if (StringUtils.isEmpty(fileEntity.getCoverImage())) {
                                    //没有封面时自己保存封面
                                    String saveCoverImageFilepath = AppConfig.VIDEO_COVER_CACHE_FOLDER + System.currentTimeMillis() + ".jpg";
                                    Bitmap bitmap = VideoUtils.getCover(fileEntity.getPath());
                                    try {
                                        //保存到本地图片
                                        BitmapUtils.writeBitmapToFile(bitmap, new File(saveCoverImageFilepath), 100, true);
                                        fileEntity.setCoverImage(saveCoverImageFilepath);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Duration is read from the local file after the cover step.
                                fileEntity.setDuration(VideoUtils.getDuration(fileEntity.getPath()));

                                fileEntityList.add(fileEntity);

                                //添加到上传任务
                                paiPublishPageData.fileEntityList.addAll(fileEntityList);
                                // Registers the list with the task, then initVideoView switches to
                                // the video layout because the first entry may now be a video.
                                addFileUploadTask();
                                initVideoView(); //刷新视频界面
                                if (mPhotoAdapter != null) {
                                    //刷新列表
                                    mPhotoAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }

                    @Override
                    protected void onDownloadFailure(String info) {
                        // The failure toast runs on the top activity's UI thread; when no activity
                        // is on top, neither the toast nor the dismiss runs.
                        if (ApplicationUtils.getTopActivity() != null) {
                            ApplicationUtils.getTopActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mProgressDialog.dismiss();
                                    Toast.makeText(ApplicationUtils.getApp(), "保存失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    }

                    @Override
                    protected void onCancel() {

                    }
                });
            }
        }
    }

    /**
     * Points the task at the current page data object, then passes it every file in the list,
     * including ones passed in earlier calls, and marks each video (type 2) to upload its cover.
     * It is called after each batch of files is added and once at the end of
     * onBaseSettingReceived.
     */
    private void addFileUploadTask() {
        paiPublishTask.setUploadData(paiPublishPageData);
        for (FileEntity fileEntity:paiPublishPageData.fileEntityList){
            if(fileEntity.getType()== 2){
                fileEntity.setNeedUploadVideoCover(true);
            }
            paiPublishTask.addEveryUploadFileTask(fileEntity);
        }
    }

    /**
     * Shows the loading view and asks BaseSettingUtils for settings with this activity as
     * observer; the answer arrives in onBaseSettingReceived. A logged-out user instead gets
     * failure state 1122, whose click opens the login screen. Without a loading view the settings
     * are requested directly.
     */
    private void initConfig() {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            if (!UserDataUtils.getInstance().isLogin()) {
                mLoadingView.showFailed(1122);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent(mContext, LoginActivity.class);
                        startActivity(it);
                    }
                });
                return;
            }
        }

        BaseSettingUtils.getInstance().getDataWithObserver(PaiPublishActivity.this);
    }

    /**
     * On success the setup order matters: the handler and mSelectedTopics exist before anything
     * uses them, and the draft is restored before initViews binds the photo adapter to the page
     * data list. Hot topics load last because their callback re-parses the input. On failure the
     * loading view shows state 9998 and a click retries the request; onResume also retries once
     * the user is logged in.
     */
    @Override
    public void onBaseSettingReceived(boolean isReceived) {
        if (isReceived) {
            getActualLocation(); //获取定位
            mVideoHandler = new VideoHandler();

            mSelectedTopics = new ArrayList<>();
            // Share text written to the input here can be replaced: initDataFromDraft writes the
            // draft text, and initViews writes content whenever content is non-empty.
            initDataFromEdit();
            initDataFromDraft();
            initViews();
            initEmojis();
            initListeners();
            getHotTopics();                                     //获取热门话题

            if (mIsLongClickPublish) {
                //长按发布
                mVideoHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSoftKeyboard();
                    }
                }, 200);
            }
            if (mLoadingView != null) {
                mLoadingView.dismissLoadingView();
            }
        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseSettingUtils.getInstance().getDataWithObserver(PaiPublishActivity.this);
                    }
                });
            }
        }
        //设置每个文件的任务
        addFileUploadTask();
    }


    /**
     * 获取最新的定位
     */
    private void getActualLocation() {
        // A location is requested only when fine and coarse permission are both already granted;
        // no permission is requested. Success stores the coordinates as strings for the draft, and
        // errors are ignored, which keeps the previous values.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            MapProviderManager.getiMapServiceProvider().getLocation(this, new LocationListener() {
                @Override
                public void locationSuccess(LocationResultEntity locationResultEntity) {
                    mMonitorLatitude = locationResultEntity.getLatitude() + "";
                    mMonitorLongitude = locationResultEntity.getLongitude() + "";
                }

                @Override
                public void locationError(String message) {

                }
            });
        }
    }

    //设置表情
    private void initEmojis() {
        // Emoji pages are fragments in the ViewPager, and the circle indicator follows the current
        // page.
        Pai_Publish_EmojiPagerAdapter adapter = new Pai_Publish_EmojiPagerAdapter(getSupportFragmentManager());
        emojiViewPager.setAdapter(adapter);
        circleIndicator.setViewPager(emojiViewPager);
    }

    //初始化视图
    private void initViews() {
        // Clears the toolbar's content insets; the topic labels below take the configured topic
        // name from the skin config as their suffix.
        toolbar.setContentInsetsAbsolute(0, 0);
        String textName = ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getTopic_name();
        tvHotTopic.setText("热门" + textName);
        tvTopic.setText("更多" + textName);

        //删除所在位置
        imvDelAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the unpressed icon and the default label, which insertIntoMyDraft saves
                // as no address, and clears the picked coordinates.
                imvDelAddress.setVisibility(View.GONE);
                Drawable drawable;

                drawable = ContextCompat.getDrawable(PaiPublishActivity.this, R.mipmap.icon_address_unpress);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAddress.setCompoundDrawables(drawable, null, null, null);
                tvAddress.setText("显示位置");
                mHasAddress = false;
                mLatitude = "";
                mLongitude = "";
            }
        });

        initPhotoGridView();
        //初始化视频视图
        initVideoView();
        // content comes from the intent or from the draft; after rendering, the cursor moves to
        // the end.
        if (!StringUtils.isEmpty(content)) {
            paiPublishEtInput.setText(MatcherStringUtils.getQuadaLioContentEtidText(this, paiPublishEtInput, content).getSpannableString());
            paiPublishEtInput.setSelection(paiPublishEtInput.getText().length());
        }
        setUniversalTitle(tvTitle); //设置标题
    }

    /**
     * Builds the 4-column grid. Its adapter shares the page data list and the upload task, so
     * adding to the list and calling notifyDataSetChanged is enough to show new files. Items can
     * be moved through the ItemTouchHelper driven by ChooseImageTouchCallback.
     */
    private void initPhotoGridView() {
        mPhotoAdapter = new PaiPublishAddImageAdapter(this, paiPublishPageData.fileEntityList,paiPublishTask);
        mPhotoAdapter.setAddClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Mode -1, with the record option, is offered only when nothing is attached yet
                // and video upload is enabled for this mode; once any file exists, mode 0 without
                // recording is used.
                int modelInt = -1;
                if(paiPublishPageData.fileEntityList.size() > 0|| !ConfigUtils.isOpenUploadVideo(CameraConfig.CAMERA_USE_MODE.PAI))
                    modelInt = 0;

                boolean isShowRecord=(modelInt==-1);

                // The limit is 9 minus the files attached, so 3 attached leaves 6. The picker's
                // own compression is off, and the record page opens first only for the automatic
                // launch with photo_first=false, because the flag is cleared afterwards.
                PictureSelector.create().setChoosePicModel(modelInt).setShowRecord(isShowRecord).setNeedPictureSelectHelpCompress(false).setPhotoNum(9 - paiPublishPageData.fileEntityList.size()).setGotoRecordPage(mNeedStartPhotoSelect && !mPhotoFirst).forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List<FileEntity> entityPath) {
                        // Results are appended and registered with the task. A video as the first
                        // result hides the grid; otherwise the grid is shown. In both cases
                        // initVideoView decides from the first list entry which layout to show.
                        paiPublishPageData.fileEntityList.addAll(entityPath);
                        addFileUploadTask();
                        if (entityPath.size() > 0) {
                            if (entityPath.get(0).getType() == 2) {
                                entityPath.get(0).setNeedUploadVideoCover(true);
                                photoGrid.setVisibility(View.GONE);
                                initVideoView();
                            } else {
                                photoGrid.setVisibility(View.VISIBLE);
                                initVideoView();
                            }
                            mPhotoAdapter.notifyDataSetChanged();
                        }
                    }
                });

            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        photoGrid.addItemDecoration(new AddImageGridSpaceItemDecoration(mContext, 5));
        photoGrid.setLayoutManager(gridLayoutManager);
        ChooseImageTouchCallback chooseImageTouchCallback = new ChooseImageTouchCallback(mPhotoAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(chooseImageTouchCallback);
        touchHelper.attachToRecyclerView(photoGrid);
        photoGrid.setAdapter(mPhotoAdapter);
        // Opens the picker once on launch by calling the add listener directly, then clears the
        // flag so that this automatic launch does not repeat.
        if (mNeedStartPhotoSelect) {
            mPhotoAdapter.getAddClickListener().onClick(photoGrid);
            mNeedStartPhotoSelect = false;
        }
    }

    /**
     * Shows the video layout only when the first file is a video (type 2). It then loads that
     * file's cover and attaches an upload listener that drives the progress bar and state icon;
     * otherwise the grid is shown. Progress example: 0.42 becomes 42 on a bar whose maximum is set
     * to 100.
     */
    private void initVideoView() {
        if (paiPublishPageData.fileEntityList.size() > 0 && paiPublishPageData.fileEntityList.get(0).getType() == 2) {
            sdvCover.setOnClickListener(this);
            rlVideo.setVisibility(View.VISIBLE);
            photoGrid.setVisibility(View.GONE);
            QfImage.INSTANCE.loadImage(sdvCover, paiPublishPageData.fileEntityList.get(0).getCoverImage(), ImageOptions.Companion.centerCrop().errorImage(R.color.color_grey_no_image).placeholder(R.color.color_grey_no_image).build());

                paiPublishPageData.fileEntityList.get(0).setUploadListener(new FileEntity.UploadListener() {
                    @Override
                    public void onProgressUpdate(double progress) {
                        jsReplyProgressBar.setMProgress(100);
                        jsReplyProgressBar.setProgress(((int)(progress*100)));
                    }

                    @Override
                    public void onUploadStateChange(FileEntity fileEntity) {
                        updateVideoState(paiPublishPageData.fileEntityList.get(0));
                    }
                });
                // Applies the current state at once, because the upload may already be running or
                // finished before the listener is attached.
                updateVideoState(paiPublishPageData.fileEntityList.get(0));
        } else {
            photoGrid.setVisibility(View.VISIBLE);
            rlVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Maps upload states to the overlay: 1 shows the progress bar, 2 shows a play icon for a
     * video, and 3 shows a resend icon. Clicking that icon resets the bar to 0 and restarts this
     * file in the task. State 0 and unknown values only make the icon unclickable.
     */
    private void updateVideoState(final FileEntity fileEntity) {
        switch (fileEntity.getUploadState()) {
            case 0: //默认状态
                imvPlay.setClickable(false);
                break;
            case 1: //上传中
                jsReplyProgressBar.setVisibility(View.VISIBLE);
                imvPlay.setVisibility(View.GONE);
                break;
            case 2: //成功
                imvPlay.setClickable(false);
                if(fileEntity.getType()==2){
                    imvPlay.setImageResource(R.mipmap.ic_js_reply_attach_play);
                    imvPlay.setVisibility(View.VISIBLE);
                }else{
                    imvPlay.setVisibility(View.GONE);
                }
                jsReplyProgressBar.setVisibility(View.GONE);
                break;
            case 3: //失败
                imvPlay.setImageResource(R.mipmap.ic_js_attach_resend);
                imvPlay.setVisibility(View.VISIBLE);
                imvPlay.setClickable(true);

                imvPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //重新上传视频
                        jsReplyProgressBar.setProgress(0);
                        paiPublishTask.restartTask(fileEntity);
                    }
                });
                jsReplyProgressBar.setVisibility(View.GONE);
                break;
            default:
                imvPlay.setClickable(false);
                break;
        }
    }
    private void initDataFromEdit() {
        // Share text is applied only when it is non-null and non-empty.
        if (mShareText != null && !TextUtils.isEmpty(mShareText)) {
            paiPublishEtInput.setText(mShareText);
        }
    }

    /**
     * Replaces paiPublishPageData with the object parsed from the stored JSON, so files added to
     * the previous object from the intent are no longer in the page data. The input is rendered
     * from atContent, and each saved mention is set back as an object.
     */
    private void initDataFromDraft() {
        if (mIsFromDraft) {
            // A missing id extra gives 0; draftId is then reused by later saves and by deletion.
            draftId = getIntent().getLongExtra("edit_draft_database_id", 0);
            newDraftEntity = DBService.getNewDrafyById(draftId);
            if(newDraftEntity!=null){
                paiPublishPageData=JSONObject.parseObject(newDraftEntity.getPublishJson(),PaiPublishPageData.class);

                content = paiPublishPageData.atContent;
                paiPublishEtInput.setText(MatcherStringUtils.getQuadaLioContentEtidText(this, paiPublishEtInput, content).getSpannableString());
                paiPublishEtInput.setSelection(paiPublishEtInput.getText().length());
                //恢复数据
                List<RObject>  rObjectList=paiPublishPageData.getAtUsersList();
                for(RObject object:rObjectList){
                    paiPublishEtInput.setObject(object);
                }
            }

            // isFromEdit 1 restores mIsFromInfoEdit; when no draft was found, this reads the
            // current page data instead.
            if (paiPublishPageData.isFromEdit == 1) {
                mIsFromInfoEdit = true;
            } else {
                mIsFromInfoEdit = false;
            }
            // update file state
            for (FileEntity fileEntity : paiPublishPageData.fileEntityList) {
                // Files that had not finished (any state other than 2) go back to 0, the default
                // state, while finished ones keep their result.
                if (fileEntity.getUploadState() != 2) {
                    fileEntity.setUploadState(0);
                }
            }

        }
    }


    /**
     * Loads hot topics, shows the topic row only when the list is non-empty, and applies the tag
     * limit when it is above zero. The input is then re-rendered with the watcher detached, so the
     * setText call does not run onTextChanged. The parsed topics are matched through compareTopics
     * unless mIsEditByTopic asks for one skip.
     */
    private void getHotTopics() {
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getHotTopic().enqueue(new QfCallback<BaseEntity<List<TopicEntity.DataEntity>>>() {

            @Override
            public void onSuc(BaseEntity<List<TopicEntity.DataEntity>> model) {
                if (mTopics == null) {
                    mTopics = new ArrayList<>();
                }
                int tagLimit = BaseSettingUtils.getInstance().getTag_Limit();

                mTopics = model.getData();

                if (mTopics != null && mTopics.size() != 0) {
                    llTopic.setVisibility(View.VISIBLE);
                } else {
                    llTopic.setVisibility(View.GONE);
                }
                topicView.setTopic(mTopics);

                if (tagLimit > 0) {
                    topicView.setMaxSize(tagLimit);
                    mTopicLimitedSize = tagLimit;
                }
                // Detached so the re-render below does not start the watcher; it is attached again
                // right after.
                paiPublishEtInput.removeTextChangedListener(textWatcher);
                PublishMatchTopicEntity publishMatchTopicEntity = MatcherStringUtils.getQuadaLioContentEtidText(mContext, paiPublishEtInput, paiPublishEtInput.getText() + "");
                paiPublishEtInput.setText(publishMatchTopicEntity.getSpannableString());

                // The cursor moves to the end of the re-rendered text.
                paiPublishEtInput.setSelection(publishMatchTopicEntity.getSpannableString().length());

                paiPublishEtInput.addTextChangedListener(textWatcher);

                List<TopicEntity.DataEntity> topicLists = publishMatchTopicEntity.getTopics();
                if (!mIsEditByTopic) {
                    compareTopics(topicLists);
                } else {
                    mIsEditByTopic = false;
                }

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<List<TopicEntity.DataEntity>> model, int errorCode) {
                // A non-success reply leaves an empty list; a network failure leaves mTopics as it
                // was.
                if (mTopics == null) {
                    mTopics = new ArrayList<>();
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<List<TopicEntity.DataEntity>>> call, Throwable t, int msgRes) {

            }

        });

    }

    //按钮监听事件
    private void initListeners() {
        // Back button: with blank trimmed text and no files it leaves at once. Otherwise Ok saves
        // the draft with status 0, and cancel deletes the draft only when the screen was opened
        // from one; both then finish the screen.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard();
                if (StringUtils.isEmpty(paiPublishEtInput.getText().toString().trim()) && paiPublishPageData.fileEntityList.size() <= 0) {
                    finishActivity();
                    return;
                }
                final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft), mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        handleDialogOk();
                        finishActivity();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleDialogCancel();
                        dialog.dismiss();
                        finishActivity();
                    }
                });
            }
        });
        btnPublish.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                publishPai();

            }
        });
        tvTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard();
                Intent intent = new Intent(PaiPublishActivity.this, Pai_Publish_ChooseTopicActivity.class);
                // Request code 1314 is handled in onActivityResult, which appends the chosen topic
                // to the input.
                startActivityForResult(intent, 1314);

            }
        });

        llFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between the emoji panel and the keyboard. The panel is shown 100 ms
                // after the keyboard is hidden, through mVideoHandler.
                if (emojiViewPager.getVisibility() == View.VISIBLE) {
                    hideEmoji();
                    showSoftKeyboard();
                } else {
                    hideSoftKeyboard();
                    mVideoHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showEmoji();
                        }
                    }, 100);
                }
            }
        });

        paiPublishEtInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LogUtils.d("selection position===>" + paiPublishEtInput.getSelectionStart());
                int selectionPosition = paiPublishEtInput.getSelectionStart();
                for (TopicEntity.DataEntity dataEntity : mMatchTopics) {
                    if (selectionPosition > dataEntity.getStartPosition() && selectionPosition < dataEntity.getEndPosition()) {
                        break;
                    }
                }
                // Tapping the input always closes the emoji panel and brings back the keyboard.
                hideEmoji();
                showSoftKeyboard();
            }
        });

        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The POI screen opens at the current coordinates and returns a place. The default
                // label keeps the delete icon hidden, and any other name shows it.
                PaiPublishChoosePoiActivity.startWithCallBack(mContext, mLatitude, mLongitude, new GetDataListener<MapAddressResultData>() {
                    @Override
                    public void getData(final MapAddressResultData mapAddressResultData) {
                        mLatitude = mapAddressResultData.latitude;
                        mLongitude = mapAddressResultData.lontitude;
                        String poi_name = mapAddressResultData.poi_name;
                        if (poi_name.equals("显示位置")) {
                            imvDelAddress.setVisibility(View.GONE);
                            Drawable drawable;

                            drawable = ContextCompat.getDrawable(PaiPublishActivity.this, R.mipmap.icon_address);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvAddress.setCompoundDrawables(drawable, null, null, null);
                            tvAddress.setText(poi_name + "");
                        } else {
                            imvDelAddress.setVisibility(View.VISIBLE);
                            Drawable drawable = ContextCompat.getDrawable(PaiPublishActivity.this, R.mipmap.icon_address);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvAddress.setCompoundDrawables(drawable, null, null, null);
                            tvAddress.setText(poi_name + "");

                        }

                        // mHasAddress follows the coordinates, not the label: an empty latitude or
                        // longitude means no address.
                        if (StringUtils.isEmpty(mLatitude) || StringUtils.isEmpty(mLongitude)) {
                            mHasAddress = false;
                        } else {
                            mHasAddress = true;
                        }
                    }
                });
            }
        });

        // Attached here; onTextChanged and getHotTopics detach and reattach it around their own
        // edits.
        paiPublishEtInput.addTextChangedListener(textWatcher);

        llHideKeyBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideEmoji();
                hideSoftKeyboard();
            }
        });

        // A bottom edge that grows while the emoji panel is hidden counts as the keyboard closing
        // and hides the hide-keyboard bar; a shrinking one shows the bar. Example: 1100 to 1800
        // hides it, and 1800 to 1100 shows it.
        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //根据布局底部变化判断键盘弹出或收起
                LogUtils.d("oldBottom----->" + oldBottom + "bottom------->" + bottom);
                if (oldBottom < bottom && emojiViewPager.getVisibility() == View.GONE) {
                    llHideKeyBoard.setVisibility(View.GONE);
                } else if (oldBottom > bottom) {
                    llHideKeyBoard.setVisibility(View.VISIBLE);
                }
            }
        });

        llAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is this class name; onEvent(SelectContactsEvent) inserts a mention only
                // when the event tag matches it.
                IntentUtils.selectContact(PaiPublishActivity.this, PaiPublishActivity.this.getClass().getName());
            }
        });
    }

    /**
     * Checks run in order, and the first failure stops with a message: login, topic count within
     * the limit, some text or a file, a file unless this is a long-press text post, and a topic
     * when the settings require one. Then the page data is saved as a draft with status 1, the
     * task starts with that draft id, and the detail screen opens with the id unless launched from
     * a web page. Any exception is only printed, and the screen stays open.
     */
    private void publishPai() {
        try {
            //处理发布帖子
            if (!UserDataUtils.getInstance().isLogin()) {
                Toast.makeText(mContext, "请先登录！", Toast.LENGTH_SHORT).show();
                Intent publishIntent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(publishIntent);
                return;
            }

            if (isTopicLimited()) {
                Toast.makeText(mContext, "最多可添加" + mTopicLimitedSize + "个话题", Toast.LENGTH_SHORT).show();
                //交给用户自己删除。
                return;
            }

            if (StringUtils.isEmpty(paiPublishEtInput.getText().toString().trim()) && paiPublishPageData.fileEntityList.size() == 0) {
                Toast.makeText(mContext, "内容不能为空！", Toast.LENGTH_SHORT).show();
                return;
            }

            //判断是否是长按发布，是的话不需要图片
            if (!mIsLongClickPublish) {
                LogUtils.e("PaiPublishActivity", "Publish_Operate_longClickPublishText: " + mIsLongClickPublish);
                if (paiPublishPageData.fileEntityList.size() == 0) {
                    Toast.makeText(PaiPublishActivity.this, "请选择需要上传的图片", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            AndroidLogSaveManager.getInstance().writePublishLog("点击了本地圈发布按钮" + paiPublishTask.getTaskId());
            // A topic counts if it was picked from the list or matched in the text at the last
            // change.
            if (BaseSettingUtils.getInstance().getCreate_side_need_tag() == 1 && mSelectedTopics.size() <= 0&&mMatchTopics.size()<=0) {

                if (commonDialog == null) {
                    String textTag = ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getTopic_name();
                    commonDialog = new CommonDialog.Builder(mContext)
                            .view(R.layout.dialog_custom_one_button)
                            .setCancelTouchout(true)
                            .setTitle(R.id.title, "注意")
                            .setContent(R.id.content, "请至少选择一个" + textTag + "才可发布")
                            .setConfirm(R.id.ok, "知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    commonDialog.dismiss();
                                }
                            }).build();
                }
                commonDialog.show();
                return;
            }

            hideSoftKeyboard();

            // Saving first gives draftId its value, which the task and the detail screen both
            // receive.
            insertIntoMyDraft(1);

            paiPublishTask.setUploadPaiTaskStart(true,draftId,paiPublishPageData);

            if (!mIsFromWeb) {
                Intent intent = new Intent(this, PaiDetailActivity.class);
                intent.putExtra("upload_entity_id", draftId);
                startActivity(intent);
            }
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hiding and showing the panel also swap the face icon, so the icon follows the panel state.
     */
    private void hideEmoji() {
        emojiViewPager.setVisibility(View.GONE);
        imvFace.setImageResource(R.mipmap.ic_posting_expression);
        circleIndicator.setVisibility(View.GONE);
    }


    private void showEmoji() {
        emojiViewPager.setVisibility(View.VISIBLE);
        imvFace.setImageResource(R.mipmap.ic_text_on);
        circleIndicator.setVisibility(View.VISIBLE);
    }


    private boolean isTopicLimited() {
        // Parses the current text instead of using mCurrentTopicSize. Example: with a limit of 3
        // and four topics in the text, it returns true. The rendered result is discarded.
        PublishMatchTopicEntity publishMatchTopicEntity = MatcherStringUtils.getQuadaLioContentEtidText(mContext, paiPublishEtInput, paiPublishEtInput.getText().toString() + "");
        return publishMatchTopicEntity.getTopics().size() > mTopicLimitedSize;
    }

    /**
     * 弹出对话框后 点击确认需要做的操作
     */
    private void handleDialogOk() {
        // Status 0 saves a plain draft, unlike the 1 used when publishing; onStop reaches this
        // too.
        insertIntoMyDraft(0);
        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 弹出对话框后 点击取消需要做的操作
     */
    private void handleDialogCancel() {
        // Deletion happens only for a draft this screen was opened from.
        if (mIsFromDraft) {
            //如果是从草稿进入的话，直接删除该草稿
            deleteMyDraft(draftId);
        }
    }


    /**
     * Only RESULT_OK is handled. Code 520 reopens the keyboard after 200 ms. Code 1314 appends the
     * returned topic name to the text and re-renders it; because the watcher stays attached, that
     * setText re-parses the topics. A missing result Intent or extra throws and ends in the catch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 520) {
                LogUtils.e("PaiPublishActivity", "requestCode==520");
                mVideoHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSoftKeyboard();
                    }
                }, 200);
            } else if (requestCode == 1314) {
                LogUtils.e("PaiPublishActivity", "requestCode==1314");
                try {
                    Bundle b = data.getExtras(); //话题页回传的数据
                    String topicName = b.getString("pai_name");
                    TopicEntity.DataEntity dataEntity = new TopicEntity.DataEntity();
                    // The # marks are stripped for the duplicate check, but the raw name, marks
                    // included, is what gets appended.
                    dataEntity.setName(topicName.replace("#", ""));
                    // Uses the count from the last text change, not a fresh parse.
                    if (mCurrentTopicSize > mTopicLimitedSize) {
                        Toast.makeText(mContext, "最多可添加" + mTopicLimitedSize + "个话题", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (mSelectedTopics.contains(dataEntity)) {
                        Toast.makeText(mContext, "已添加", Toast.LENGTH_SHORT).show();
                    } else {
                        paiPublishEtInput.setText(MatcherStringUtils.getQuadaLioContentEtidText(this, paiPublishEtInput,
                                paiPublishEtInput.getText().toString() + topicName).getSpannableString());
                        paiPublishEtInput.setSelection(paiPublishEtInput.getText().toString().length());
                        paiPublishEtInput.requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            LogUtils.e("PaiPublishActivity", "resultCode!=RESULT_OK");
        }
    }

    private void showSoftKeyboard() {
        // The input gets focus first, so the forced show targets it.
        paiPublishEtInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(paiPublishEtInput, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Same rules as the back button, with save and don't-save labels.
     */
    @Override
    public void onBackPressed() {
        if (StringUtils.isEmpty(paiPublishEtInput.getText().toString().trim()) && paiPublishPageData.fileEntityList.size() <= 0) {
            finishActivity();
            return;
        }

        final Custom2btnDialog dialog = new Custom2btnDialog(this);
        dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft), "保存", "不保存");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                handleDialogOk();
                finishActivity();
            }
        });

        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDialogCancel();
                dialog.dismiss();
                finishActivity();
            }
        });

    }

    private void finishActivity() {
        // 从scheme进入发布流程且当前为任务栈根时，回退将去到首页
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            // Only ACTION_VIEW launches recompute isGoToMain; other launches keep false and simply
            // finish. Example: a scheme link that opened this screen as task root goes to the main
            // screen on leaving.
            if (isTaskRoot()) {
                isGoToMain = true;
            } else {
                isGoToMain = false;
            }
        }
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    protected void setAppTheme() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mLoadingView != null && mLoadingView.isShowFail() && UserDataUtils.getInstance().isLogin()) {
            //加载失败且用户已登录时，重新获取配置
            mLoadingView.showLoading(false);
            BaseSettingUtils.getInstance().getDataWithObserver(PaiPublishActivity.this);
        }
    }


    @Override
    protected void onPause() {
        // The keyboard is hidden before the base pause runs.
        hideSoftKeyboard();
        super.onPause();
    }

    @Override
    protected void onStop() {
        hideSoftKeyboard();
        super.onStop();
        // When isActive is false after stopping, the current content is saved as a status 0 draft
        // and the save toast is shown.
        if (!isActive) { //后台运行
            handleDialogOk();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in init; the map provider is released as well.
        MyApplication.getBus().unregister(this);
        MapProviderManager.getiMapServiceProvider().onDestroy();
        super.onDestroy();
    }

    /**
     * Starts at -1 and then holds the id of the opened draft or the id returned by the last save;
     * each save passes it back to DBService.
     */
    Long draftId=-1l;


    /**
     * Collects the abbreviated text, the raw display text, address, coordinates, flags, mentions
     * and device fix into paiPublishPageData. It then serialises the data with fastjson and stores
     * it as draft type 3 with the given status. Errors are printed, and draftId keeps its previous
     * value.
     */
    private void insertIntoMyDraft(int status) {
        try {
            paiPublishPageData.content = paiPublishEtInput.getAbbContent();
            paiPublishPageData.atContent = paiPublishEtInput.getText().toString();
            paiPublishPageData.typeString = ConfigHelper.getPaiName(mContext);
            paiPublishPageData.address = tvAddress.getText().toString();
            paiPublishPageData.latitude = mLatitude;
            paiPublishPageData.longitude = mLongitude;
            if (mIsFromInfoEdit) {
                paiPublishPageData.isFromEdit = 1;
            } else {
                paiPublishPageData.isFromEdit = 0;
            }
            // Overrides the address set above: the default label is stored as an empty string, and
            // any other label is stored as shown.
            if (tvAddress.getText().toString().equals("显示位置")) {
                paiPublishPageData.address="";
            } else {
                paiPublishPageData.address=tvAddress.getText().toString();
            }
            paiPublishPageData.isLongClickPublish = mIsLongClickPublish;
            //添加@人
            paiPublishPageData.setAtUsersArray(paiPublishEtInput.getObjects());
            paiPublishPageData.lat = mMonitorLatitude;
            paiPublishPageData.lng = mMonitorLongitude;
            draftId = DBService.insertNewPublicForumToMyDraft(draftId,3, JSONObject.toJSONString(paiPublishPageData),status).getDraftId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteMyDraft(long draftId) {
        DBService.deleteNewDraftByDraftid(draftId);
    }

    /**
     * All work happens in onTextChanged. It detaches itself first, because the setText and
     * setSelection calls below would otherwise call it again, and reattaches at the end. Each
     * change re-parses topics, updates the count and the topic view, and decides whether to
     * re-render the text.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtils.e("onTextChanged", "start=>" + start + "==before==>" + before + "==count==>" + count);
            paiPublishEtInput.removeTextChangedListener(textWatcher);
            PublishMatchTopicEntity publishMatchTopicEntity = MatcherStringUtils.getQuadaLioContentEtidText(mContext, paiPublishEtInput, s.toString() + "");
            List<TopicEntity.DataEntity> topicLists = publishMatchTopicEntity.getTopics();
            mCurrentTopicSize = topicLists.size();
            mMatchTopics = topicLists;
            topicView.setmCurrentTopicSize(mCurrentTopicSize);
            //是否已经有话题变更
            boolean isTopicChange = false;
            // On the first change lastMatchTopics is null, so no change is reported. Example:
            // previous [A, B] against current [A] differ in size, so the text is re-rendered.
            if (lastMatchTopics != null) {
                if (!lastMatchTopics.containsAll(topicLists) || lastMatchTopics.size() != topicLists.size()) {
                    isTopicChange = true;
                }
            }
            // Text ending with ] also triggers a re-render, even when the topics are the same.
            boolean isTopicComplete = s.toString().endsWith("]");
            //话题有变化或者文字修改结束后，重置话题输入功能
            if (isTopicChange || isTopicComplete) {
                paiPublishEtInput.setText(publishMatchTopicEntity.getSpannableString());
            }
            //话题有变化且话题数量大于限制时 给出提示
            if (isTopicChange && topicLists.size() > mTopicLimitedSize) {
                Toast.makeText(mContext, "最多可添加" + mTopicLimitedSize + "个话题", Toast.LENGTH_SHORT).show();
            }
            //记录最新话题
            lastMatchTopics = topicLists;
            // Consumes the one-shot flag set by addTopic.
            if (!mIsEditByTopic) {
                compareTopics(topicLists);
            } else {
                mIsEditByTopic = false;
            }

            // The cursor goes after the inserted text and is clamped, because re-rendering can
            // shorten the text. Example: one character typed at 10 gives 11; if the text is now 9
            // long, the cursor goes to 9.
            int position = start + count;
            LogUtils.d("start+count:" + position);
            LogUtils.d("length:" + paiPublishEtInput.getText().length());
            if (position > paiPublishEtInput.getText().length()) {
                paiPublishEtInput.setSelection(paiPublishEtInput.length());
            } else {
                paiPublishEtInput.setSelection(position);
            }

            // A change of exactly one character that begins with @ opens the contact picker tagged
            // with this class; a paste of several characters does not.
            String temp = s.toString();
            if (!StringUtils.isEmpty(temp)) {
                if (start >= 0 && start < paiPublishEtInput.getText().length()) {
                    char tempChar = temp.charAt(start);
                    if (tempChar == '@' && count == 1) {
                        //@操作
                        IntentUtils.selectContact(mContext, PaiPublishActivity.this.getClass().getName());
                    }
                }
            }

            paiPublishEtInput.addTextChangedListener(textWatcher);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Topics from the previous change, compared with the new ones to detect added or removed
     * topics.
     */
    private List<TopicEntity.DataEntity> lastMatchTopics;


    /**
     * Bus event from the topic view: selecting a chip adds the topic, and deselecting removes it.
     */
    public void onEvent(TopicSelectEvent tabChangeEvent) {
        if (tabChangeEvent.isSlected()) {
            addTopic(tabChangeEvent.getDataEntity());
        } else {
            removeTopic(tabChangeEvent.getDataEntity());
        }
    }

    /**
     * Runs when the contact picker replies. With a matching tag it deletes the @ just before the
     * cursor, which was typed to open the picker, and inserts the mention as an object with rule
     * @, nickname and uid. Example: text hi @ with the cursor at 4 checks index 3, finds @ and
     * deletes it. The emoji panel then closes and the keyboard opens after 300 ms, whatever the
     * tag.
     */
    public void onEvent(SelectContactsEvent event) {
        if (getClass().getName().endsWith(event.getTag())) {
            if (event.getEntity() != null) {
                int cursor = paiPublishEtInput.getSelectionStart() - 1;
                String input = paiPublishEtInput.getText().toString();
                if (cursor >= 0 && cursor < input.length()) {
                    char tempChar = input.charAt(cursor);
                    if (tempChar == '@') {
                        paiPublishEtInput.getText().delete(cursor, cursor + 1);
                    }
                }
                RObject obj = new RObject();
                obj.setObjectRule("@");
                obj.setObjectText(event.getEntity().getNickname());
                obj.setUid(event.getEntity().getUser_id());
                paiPublishEtInput.setObject(obj);
            }
        }
        hideEmoji();
        mVideoHandler.postDelayed(mRunnableShowKeyboard, 300);

    }

    public void onEvent(ShowKeyboardEvent showKeyboardEvent) {
        // Closes the emoji panel and opens the keyboard after 300 ms, the same as after a contact
        // pick.
        hideEmoji();
        mVideoHandler.postDelayed(mRunnableShowKeyboard, 300);
    }

    /**
     * Shared runnable posted with a 300 ms delay by both event handlers.
     */
    private Runnable mRunnableShowKeyboard = new Runnable() {
        @Override
        public void run() {
            showSoftKeyboard();
        }
    };

    /**
     * 添加话题到已选话题
     *
     * @param dataEntity
     */
    private void addTopic(TopicEntity.DataEntity dataEntity) {
        // Nothing happens for a topic that is already selected. Otherwise the topic is recorded
        // and, if the text lacks #name#, appended; mIsEditByTopic makes the next compareTopics
        // call be skipped once.
        String publishContent = paiPublishEtInput.getText().toString();

        if (mSelectedTopics.contains(dataEntity)) {
            //已包含
        } else {
            mSelectedTopics.add(dataEntity);
            //输入框没有
            if (!paiPublishEtInput.getText().toString().contains("#" + dataEntity.getName() + "#")) {
                mIsEditByTopic = true;
                //添加修饰用
                paiPublishEtInput.setText(publishContent + "#" + dataEntity.getName() + "#");
            }
        }
    }

    /**
     * 删除已选话题
     *
     * @param dataEntity
     */
    private void removeTopic(TopicEntity.DataEntity dataEntity) {
        // Removes every #name# occurrence, front first. Example: a#x#b#x# with name x becomes ab.
        // The topic is then deselected and the text re-rendered.
        String publishContent = paiPublishEtInput.getText().toString();
        int start;
        String pStr = "#" + dataEntity.getName() + "#";
        while (publishContent.contains(pStr)) {
            //逐个删除
            start = publishContent.indexOf(pStr);
            LogUtils.d("start position:" + start);
            publishContent = publishContent.substring(0, start) + publishContent.substring(start + pStr.length(), publishContent.length());
        }
        mSelectedTopics.remove(dataEntity);
        paiPublishEtInput.setText(MatcherStringUtils.getQuadaLioContentEtidText(this, paiPublishEtInput, publishContent).getSpannableString());
    }

    /**
     * 比较我们已选的话题是否还存在于输入框中
     *
     * @param topicLists
     */
    private void compareTopics(List<TopicEntity.DataEntity> topicLists) {
        //匹配ID
        for (int i = 0; i < topicLists.size(); i++) {
            // A topic typed in the text but not selected gets its id from the hot list, or 0 when
            // it is not there.
            TopicEntity.DataEntity obj = topicLists.get(i);
            if (!mSelectedTopics.contains(obj)) {
                //没有包含，更新下id
                obj.setId(findExistId(obj));
            }
        }
        // Selected topics that are no longer in the text are collected first and removed after the
        // loop, so the indexes stay valid. Their chips are deselected by their index in mTopics.
        List<TopicEntity.DataEntity> needRemoveList = new ArrayList<>();
        for (int i = 0; i < mSelectedTopics.size(); i++) {

            TopicEntity.DataEntity obj = mSelectedTopics.get(i);
            if (!topicLists.contains(obj)) {
                //不包含
                needRemoveList.add(obj);
                int index = mTopics.indexOf(obj);
                topicView.changeSelectState(index, false);
            }
        }
        mSelectedTopics.removeAll(needRemoveList);
    }

    /**
     * Looks the topic up in the hot list. If it is found and the count is over the limit, it is
     * added through addTopic; otherwise its chip is marked selected. Either way the hot topic's id
     * is returned. A topic not in the list returns 0.
     */
    private int findExistId(TopicEntity.DataEntity obj) {
        if (mTopics == null) {
            mTopics = new ArrayList<>();
        }

        if (mTopics.contains(obj)) {
            int index = mTopics.indexOf(obj);
            if (mCurrentTopicSize > mTopicLimitedSize) {
                //如果超过数目后，话题设为选择话题
                addTopic(obj);
            } else {
                topicView.changeSelectState(index, true);
            }
            return mTopics.get(index).getId();
        }
        return 0;
    }

    /**
     * Non-static inner class, so it holds this activity. Apart from the delayed runnables, it
     * handles MSG_SAVE by showing a toast and finishing the screen.
     */
    class VideoHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SAVE) {
                Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            }

        }
    }

    @Override
    public void onClick(View view) {
        // Only the video cover is handled. The preview gets the list at index 0, and its callback
        // removes the first entry and switches back to the grid, ignoring the reported location.
        if (view.getId() == R.id.sdv_video_cover) {
            if (paiPublishPageData.fileEntityList.size() > 0 && paiPublishPageData.fileEntityList.get(0).getType() == 2) {
                PhotoAndVideoPreviewActivity.navToActivity(mContext, paiPublishPageData.fileEntityList, 0, new GetDataListener<Integer>() {
                    @Override
                    public void getData(Integer location) {
                        paiPublishPageData.fileEntityList.remove(0);
                        photoGrid.setVisibility(View.VISIBLE);
                        rlVideo.setVisibility(View.GONE);
                    }
                });
            }
        }
    }
}
