/*
 * Drives the dating-profile editor: it loads the signed-in user's profile from the server, shows
 * it in rows and a photo/video grid, and collects edits into mEditEntity. mList is the grid model
 * and ends with a CONST_ADD tile while fewer than 12 media items are present. mEditEntityBak is a
 * snapshot taken right after loading, which judgeUserEdit compares against to decide whether
 * leaving needs a confirmation. Selection dialogs and child screens report back through the
 * application bus handlers (onEvent overloads). Saving runs as a chain: an optional
 * cover-to-avatar upload, then uploads of new local media polled through mHandler message 1, then
 * the edit request, and finally an optional share prompt.
 */
package com.calbeza.forum.activity.My;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.Pai.PaiFriendActivity;
import com.calbeza.forum.activity.Pai.PaiPublishActivity;
import com.calbeza.forum.activity.adapter.PhotosAdapter;
import com.calbeza.forum.activity.helper.MyItemTouchCallback;
import com.calbeza.forum.activity.helper.OnRecyclerItemClickListener;
import com.calbeza.forum.activity.photo.refactor.OnResultCallbackListener;
import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.activity.publish.camera.CameraConfig;
import com.calbeza.forum.api.UserApi;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.entity.ResultCallback;
import com.calbeza.forum.entity.cmd.UpdateUserInfoEvent;
import com.calbeza.forum.entity.common.FileResponse;
import com.calbeza.forum.entity.my.AudioInfoEntity;
import com.calbeza.forum.entity.my.BasicInfoEntity;
import com.calbeza.forum.entity.my.EditInfoEntity;
import com.calbeza.forum.entity.my.MakeFriendsData;
import com.calbeza.forum.entity.my.PhotoBackData;
import com.calbeza.forum.entity.my.PhotoBackEntity;
import com.calbeza.forum.entity.my.PhotoInfoEntity;
import com.calbeza.forum.entity.my.ResultUploadAvatarEntity;
import com.calbeza.forum.entity.my.TagsData;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.event.BirthdayEvent;
import com.calbeza.forum.event.EditSaveSuccessEvent;
import com.calbeza.forum.event.GenderEvent;
import com.calbeza.forum.event.my.MyInfoEvent;
import com.calbeza.forum.event.pai.PaiFriendRefreshEvent;
import com.calbeza.forum.event.upload.UploadAvatarSuccessEvent;
import com.calbeza.forum.event.upload.UploadUserAvatarEvent;
import com.calbeza.forum.js.system.SystemCookieUtil;
import com.calbeza.forum.service.UpLoadService;
import com.calbeza.forum.util.AccountUtils;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.ConfigUtils;
import com.calbeza.forum.util.FaceAuthLimitUtil;
import com.calbeza.forum.util.FileUtils;
import com.calbeza.forum.util.ImageUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.CustomListDialog;
import com.calbeza.forum.wedgit.CustomTitleDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.calbeza.forum.wedgit.dialog.DialogAddPhoto;
import com.calbeza.forum.wedgit.labelLayout.LabelLayout;
import com.calbeza.forum.util.StaticUtil;
import com.nineoldandroids.animation.ValueAnimator;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.cache.acache.ACache;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.miterix.StoragePath;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.HandlerUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.RegexUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.VibratorUtil;
import com.miterix.utilslibrary.file.MediaFileUtils;
import com.miterix.utilslibrary.image.ImageCompressUtil;
import com.miterix.utilslibrary.image.PLUrlFormat;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.miterix.utilslibrary.time.DateUtils;
import com.miterix.utilslibrary.video.VideoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Request;

import retrofit2.Call;

/**
 * The activity registers itself as MyItemTouchCallback's drag listener in initView, so
 * onFinishDrag runs each time the user drops a grid item after a long-press drag.
 */
public class EditPersonInfoActivity extends BaseActivity implements MyItemTouchCallback.OnDragListener {
    /**
     * Sentinel URL for the trailing "add" tile in mList. Every loop that builds the payload or
     * counts media skips or subtracts the entry whose url equals this value, so it is never sent
     * to the server.
     */
    public static final String CONST_ADD = "ADD";
    public static final int REQUEST_CODE_OPEN_CAMERA = 1401;
    /**
     * The two arrays run in parallel and are indexed with i % 4 when tags are coloured, so the
     * fifth tag (i = 4) reuses the first text colour and background. Both must keep the same
     * length of four.
     */
    private static final int[] textColors = {R.color.color_ffa9a9, R.color.color_15bfff, R.color.color_50d165, R.color.color_ff961b};
    private static final int[] bgColors = {R.drawable.label_selected_fffa9a9, R.drawable.label_selected_15bfff, R.drawable.label_selected_50d165, R.drawable.label_selected_ff961b};
    /**
     * Option arrays loaded from resources in initView. When the server returns a text value, its
     * position i in the matching array becomes the numeric code i + 1 in mEditEntity; text that
     * matches no entry leaves the code unchanged.
     */
    private String[] statures;
    private String[] weights;
    /**
     * Written by the compression thread as "<millis>comp.mp4" and read by handler message 3. It
     * rebuilds the compressed file name from a grid item's local path so the right entry can be
     * found.
     */
    private String tempPostfix;
    private String[] educations;
    private String[] professions;
    private String[] incomes;
    private String[] houses;
    private String[] cars;
    private String[] feelings;

    private CustomListDialog mListDialog;
    private PhotosAdapter mPhotoAdapter;

    /**
     * Mirrors the sync checkbox: 1 while iv_sync_select is visible, 0 otherwise. Every change is
     * also copied into mEditEntity via setSync_avatar, which saveEditInfo reads to decide whether
     * the cover must become the avatar.
     */
    private int syncAvatar; // 同步头像
    /**
     * Payload sent by saveEditDetailInfo. It is filled from the server response and then mutated
     * by the MyInfoEvent handler, the date picker and the sync toggle.
     */
    private EditInfoEntity mEditEntity;//个人信息实体
    /**
     * Snapshot filled by bakInternetData after a successful load. judgeUserEdit and
     * saveEditDetailInfo compare against it, so it must not share photo objects with mEditEntity.
     */
    private EditInfoEntity mEditEntityBak;//备份个人信息实体

    /**
     * Server response. It stays null until getMakeFriendInfo succeeds, and setAudio does nothing
     * while it is null.
     */
    private MakeFriendsData makeFriData;
    private UserDataEntity account;

    private UserApi<ResultUploadAvatarEntity> uploadAvaApi;
    private UserApi<PhotoBackEntity> mCommitApi;
    /**
     * Per-field visibility flags from the response. customVisibleInfo shows a row only when its
     * flag equals 1.
     */
    private MakeFriendsData.UserInfoStatus mUserInfoStatus; // 用来标识是否允许对外公开

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_head)
    ImageView img_head; // 头像
    @BindView(R.id.iv_heart)
    ImageView iv_heart;
    @BindView(R.id.iv_sync_select)
    ImageView iv_sync_select;
    @BindView(R.id.iv_sync_unselect)
    ImageView iv_sync_unselect;
    @BindView(R.id.tv_check_text)
    TextView tv_check_text;
    @BindView(R.id.iv_video_status)
    ImageView iv_video_status;
    @BindView(R.id.iv_dec_status)
    ImageView iv_dec_status;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_renzheng)
    TextView tv_renzheng;
    @BindView(R.id.tv_no_renzheng)
    TextView tv_no_renzheng;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.tv_signature)
    TextView tv_signature; // 签名
    @BindView(R.id.tv_description_content)
    TextView tv_description_content; // 个人的一些说明

    @BindView(R.id.tv_birthday)
    TextView tv_birthday; // 生日
    @BindView(R.id.tv_constellation)
    TextView tv_constellation; // 个人星座信息
    @BindView(R.id.tv_gender)
    TextView tv_gender; // 性别
    @BindView(R.id.tv_stature)
    TextView tv_stature; // 身高
    @BindView(R.id.tv_weight)
    TextView tv_weight; // 体重
    @BindView(R.id.tv_education)
    TextView tv_education; // 学历
    @BindView(R.id.tv_profession)
    TextView tv_profession; // 职业
    @BindView(R.id.tv_income)
    TextView tv_income; // 收入
    @BindView(R.id.tv_addr)
    TextView tv_addr; // 住所
    @BindView(R.id.tv_car)
    TextView tv_car; // 车子
    @BindView(R.id.tv_feeling)
    TextView tv_feeling; // 情感状况
    @BindView(R.id.tv_hope)
    TextView tv_hope; // 希望对方性别信息
    @BindView(R.id.tv_audio)
    TextView tv_audio; // 语音介绍
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_commit1)
    TextView tv_commit1;
    @BindView(R.id.tv_label)
    TextView tv_label;
    @BindView(R.id.lab_tags)
    LabelLayout lab_tags;

    @BindView(R.id.rl_weight)
    RelativeLayout rl_weight;
    @BindView(R.id.rl_education)
    RelativeLayout rl_education;
    @BindView(R.id.rl_profession)
    RelativeLayout rl_profession;
    @BindView(R.id.rl_income)
    RelativeLayout rl_income;
    @BindView(R.id.rl_addr)
    RelativeLayout rl_addr;
    @BindView(R.id.rl_car)
    RelativeLayout rl_car;
    @BindView(R.id.rl_feeling)
    RelativeLayout rl_feeling;

    @BindView(R.id.ll_tags)
    LinearLayout ll_tags;
    @BindView(R.id.tv_value_profile_percent)
    TextView tv_value_profile_percent;
    @BindView(R.id.view_percent)
    View view_percent;
    @BindView(R.id.rl_photo_tips)
    RelativeLayout rl_photo_tips;

    @BindView(R.id.rl_declaration)
    RelativeLayout rl_declaration;

    @BindView(R.id.fl_sync_avatar)
    FrameLayout fl_sync_avatar;

    @BindView(R.id.rl_gender)
    RelativeLayout rl_gender;

    @BindView(R.id.tv_fengmian)
    TextView tv_fengmian;
    @BindView(R.id.rl_stature)
    RelativeLayout rl_stature;
    @BindView(R.id.rl_birthday)
    RelativeLayout rl_birthday;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.rl_hope)
    RelativeLayout rl_hope;
    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;
    @BindView(R.id.ll_set_header)
    LinearLayout ll_set_header;

    /**
     * 消息处理：
     * 1、检查照片是否全部上传完成
     * 2、开始压缩视频
     * 3、视频压缩完成，更新列表中的视频地址
     * 4、添加照片后刷新列表
     */
    private Handler mHandler = new Handler() {
        // dispatchMessage is overridden instead of handleMessage: it calls super first and then
        // switches on msg.what. 1 re-checks upload completion, 2 starts compressing a video, 3
        // applies a finished compression, and 4 refreshes the grid after items are added.
        @Override
        public void dispatchMessage(android.os.Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                // Message 1 comes from isFinishupLoadQiniu itself whenever uploads are not yet
                // done, so this forms a polling loop on the main thread that runs until every
                // photo entry has a key.
                isFinishupLoadQiniu();
            } else if (msg.what == 2) {
                // The snackbar was created with Integer.MAX_VALUE duration, so it stays visible
                // until message 3 or the compression failure path dismisses it.
                snackbar.show();
                // The path to compress travels in the message bundle under "video_path".
                // compressVideo reads it later from mVideoPath.
                mVideoPath = msg.getData().getString("video_path");
                doCompressVideo();
            } else if (msg.what == 3) {
                snackbar.dismiss();
                MyApplication.setComressing(false);
                String compressPath = msg.getData().getString("COMPRESS_VIDEO_PATH");
                String compressName = msg.getData().getString("COMPRESS_VIDEO_NAME");
                // Stays -1 when no grid entry matches the compressed name, for example if the item
                // was deleted during compression. In that case nothing is refreshed.
                int refreshIndex = -1;
                for (int i = 0; i < mList.size(); i++) {
                    PhotoInfoEntity entity = mList.get(i);
                    String url = entity.getUrl();
                    String loaclUrl = entity.getLoaclUrl();
                    // Only locally added items (type 0, set in doAddImageAndVideo) can be waiting
                    // for compression. Server items are marked type 1 on load.
                    if (entity.getType() == 0 && !"ADD".equals(url)) {
                        // Rebuilds the compressed name the same way compressVideo built it. Local
                        // path ".../a.mp4" with tempPostfix "123comp.mp4" gives "a123comp.mp4",
                        // which must equal compressName for the entry to be swapped to the
                        // compressed file.
                        int indexVideo = loaclUrl.lastIndexOf("/");
                        String videoPostfix = loaclUrl.substring(indexVideo + 1);
                        videoPostfix = videoPostfix.replace(".mp4", tempPostfix);
                        if (videoPostfix.equals(compressName)) {
                            refreshIndex = i;
                            entity.setLoaclUrl(compressPath);
                            entity.setWidth(mCompressVideoWidth);
                            entity.setHeight(mCompressVideoHeight);
                            break;
                        }
                    }
                }
                if (refreshIndex != -1) {
                    mPhotoAdapter.notifyItemChanged(refreshIndex);
                }
            } else if (msg.what == 4) {
                // The grid holds at most 12 media plus the add tile. A size above 12 means the
                // 12th media item was just added, so the trailing add tile is removed and the
                // completion hint is hidden.
                if (mList.size() > 12) {
                    mList.remove(mList.size() - 1); //保证最多12张
                    rl_photo_tips.setVisibility(View.GONE);
                } else {
                    rl_photo_tips.setVisibility(View.VISIBLE);
                }

                // The "set as cover" label only makes sense once at least one media item sits
                // before the add tile.
                if (mList.size() > 1) {
                    tv_fengmian.setVisibility(View.VISIBLE);
                } else {
                    tv_fengmian.setVisibility(View.GONE);
                }
                ll_set_header.setVisibility(View.VISIBLE);


                mPhotoAdapter.notifyDataSetChanged();
            }
        }
    };

    private List<PhotoInfoEntity> mList;
    private StringBuilder sb;

    private String mVideoPath;//视频路径
    /**
     * 1 means portrait and 2 means landscape. setCompressSize(int, int) switches it to 2 when the
     * scaled width exceeds 960, and setCompressSize() uses it to pick which side is fixed at 960.
     */
    private int mOrientation = 1; //1-竖屏， 2-横屏
    /**
     * Target compression size. It is also stamped as width and height on newly added grid entries
     * and on entries updated by message 3.
     */
    private int mCompressVideoWidth = 0;
    private int mCompressVideoHeight = 0;
    /**
     * Rebuilt after a successful save and handed to the publish screen when the user agrees to
     * share.
     */
    private List<FileEntity> shareList;//分享视频的列表
    /**
     * The last server item carrying a video_url. It is chosen only when a local video was part of
     * the save.
     */
    private PhotoBackData videoData;//上传成功回调的视频数据
    private Snackbar snackbar;

    /**
     * Non-cancelable progress dialog shown from saveEditInfo until the save chain ends. Each
     * failure callback dismisses it.
     */
    private ProgressDialog dialog;
    private ItemTouchHelper itemTouchHelper;

    private DialogAddPhoto mDialogAddphoto;

    // 进入形式：0 默认，1 需要跳转到交友圈，2 和 3 保存后直接关闭
    private int enterType;
    /**
     * Temporary JPEG of a video's first frame. It is deleted after the avatar request succeeds.
     */
    private String localVideoAvatar; // 被选中作为同步头像的第一帧图片的路径
    /**
     * When true, a PaiFriendRefreshEvent is posted once after a successful save, and the flag is
     * then cleared so it is not posted again.
     */
    private boolean isNeedToRefreshPaiFrend; // 是否需要在刷新交友圈
    private boolean isFinishUpload = false;
    /**
     * Set in saveEditDetailInfo by scanning the grid from the end. When it is non-empty, the share
     * list carries a single video instead of images.
     */
    private String lastVideoPath = null; // 最后一个本地视频的路径

    @Override
    protected void init(Bundle savedInstanceState) {
        // The content view must exist before ButterKnife.bind, because binding looks up the views
        // by id.
        setContentView(R.layout.activity_edit_person_info);
        setSlideBack();
        ButterKnife.bind(this);
        // The check avoids registering twice on the bus. onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        if (mLoadingView != null) {
            mLoadingView.showLoading(true);
        }
        // Created once with an effectively endless duration. Handler messages 2 and 3 show and
        // dismiss it.
        snackbar = Snackbar.make(fl_layout, "视频正在处理...", Integer.MAX_VALUE);
        dialog = BaseProgressDialogFactory.getProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("资料上传中...");
        // The dialog cannot be cancelled by the user, so only save-chain callbacks close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Views, arrays and the adapter are set up before the login check, so the grid and
        // listeners exist even when the failure screen is shown.
        initView();
        setListener();
        if (!UserDataUtils.getInstance().isLogin()) {
            // If not logged in, no data is loaded and tapping the failure view opens the login
            // screen. onResume later calls initData once the failure view is showing and the user
            // is logged in.
            mLoadingView.showFailed(1122);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext, LoginActivity.class);
                    startActivity(mIntent);
                }
            });
            return;
        } else {
            initData();
        }
    }

    private void initView() {

        Resources res = mContext.getResources();
        statures = res.getStringArray(R.array.stature);
        weights = res.getStringArray(R.array.weight);
        educations = res.getStringArray(R.array.education);

        professions = res.getStringArray(R.array.profession);

        incomes = res.getStringArray(R.array.income);
        houses = res.getStringArray(R.array.house);
        cars = res.getStringArray(R.array.car);
        feelings = res.getStringArray(R.array.feeling);

        Intent intent = getIntent();
        if (intent != null) {
            try {
                // A VIEW intent carries its options as URI query parameters: "entertype" is parsed
                // as an int (default 2 when missing) and "refresh" defaults to true. A normal
                // intent uses extras instead, with "type" defaulting to 0 and "refresh" to false.
                // A non-numeric entertype throws inside the try and leaves enterType at 0.
                if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                    // 外部访问
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        String entertype = uri.getQueryParameter("entertype");
                        isNeedToRefreshPaiFrend = uri.getBooleanQueryParameter("refresh", true);
                        if (!TextUtils.isEmpty(entertype)) {
                            enterType = Integer.parseInt(entertype); // 进入头像编辑的形式
                        } else {
                            enterType = 2;
                        }
                    }
                } else {
                    enterType = intent.getIntExtra("type", 0);
                    isNeedToRefreshPaiFrend = intent.getBooleanExtra("refresh", false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        LogUtils.d("enterType-->" + enterType + "  isNeedToRefreshPaiFrend-->" + isNeedToRefreshPaiFrend);
        sb = new StringBuilder();
        mDialogAddphoto = new DialogAddPhoto(this);
        mEditEntity = new EditInfoEntity();
        mEditEntityBak = new EditInfoEntity();

        // The grid starts with only the add tile, so the user sees an add button before the server
        // data arrives.
        mList = new ArrayList<>();
        PhotoInfoEntity entity = new PhotoInfoEntity();
        entity.setUrl(CONST_ADD);
        mList.add(entity);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        // The adapter receives mHandler, which lets it post messages to the switch above.
        mPhotoAdapter = new PhotosAdapter(R.layout.item_photo, screenWidth, mList, mHandler);
        rv_content.setAdapter(mPhotoAdapter);
        // Four columns. Vertical scrolling is disabled on this grid.
        rv_content.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Long-press dragging is handled by ItemTouchHelper through MyItemTouchCallback, which
        // wraps the same adapter that displays mList.
        itemTouchHelper = new ItemTouchHelper(new MyItemTouchCallback(mPhotoAdapter).setOnDragListener(this));
        itemTouchHelper.attachToRecyclerView(rv_content);

        mCommitApi = new UserApi<>();
        uploadAvaApi = new UserApi<>();
        shareList = new ArrayList<>();
        setUniversalTitle(tvTitle);
        calculateItemSize(screenWidth);
    }

    /**
     * 设置封面的按钮宽度为一格照片的宽度，并放在第一格照片的底部
     */
    private void calculateItemSize(int screenWidth) {
        try {
            int mLayoutSize = (screenWidth - DeviceUtils.dp2px(this, 15) * 5) / 4;
            mLayoutSize = mLayoutSize - 1; //减去1dp的线条宽度
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tv_fengmian.getLayoutParams();
            params.width = mLayoutSize;
            double realHeight = mLayoutSize / 0.89;
            params.topMargin = ((int) realHeight) + 1; //加上底部1dp的分割线
            tv_fengmian.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the sync toggle and enables the save button before the network load, then
     * getMakeFriendInfo overwrites these from the response.
     */
    private void initData() {
        initUserData();
        syncAvatar = 0;
        iv_sync_select.setVisibility(View.GONE);
        tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
        mEditEntity.setSync_avatar(syncAvatar);
        ll_save.setClickable(true);
        tv_commit.setTextColor(getResources().getColor(R.color.color_fe2641));
        tv_commit1.setTextColor(getResources().getColor(R.color.color_fe2641));
        iv_heart.setBackgroundResource(R.mipmap.icon_littleheart_on);
        getMakeFriendInfo();
    }

    /**
     * Fills the header from the locally stored account. The birthday set here is the local value
     * and is replaced when the server profile has one.
     */
    private void initUserData() {
        account = UserDataUtils.getInstance().getUserDataEntity();
        if (!StringUtils.isEmpty(account.getAvatar())) {
            QfImageHelper.INSTANCE.loadAvatar(img_head, account.getAvatar() + "");
        }
        tv_name.setText(account.getUsername());
        // The verified label depends only on whether the account has a phone number.
        if (StringUtils.isEmpty(account.getPhone())) {
            tv_no_renzheng.setVisibility(View.VISIBLE);
            tv_renzheng.setVisibility(View.GONE);
        } else {
            tv_no_renzheng.setVisibility(View.GONE);
            tv_renzheng.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(account.getSign())) {
            tv_signature.setText("暂无签名");
        } else {
            tv_signature.setText(account.getSign());
        }
        tv_birthday.setText(account.getBirthday());
        tv_constellation.setText(DateUtils.getConstellation(account.getBirthday())); //计算星座;
    }

    /**
     * Fetches the profile for the current uid and populates views, mList and mEditEntity. At the
     * end it calls bakInternetData, so the snapshot only exists after a fully parsed response. Any
     * exception in onSuc is caught, which skips the rest of the parsing, including the snapshot.
     */
    private void getMakeFriendInfo() {
        UserService userService = RetrofitUtils.getInstance().creatBaseApi(UserService.class);
        userService.userJiaoyouInfo(UserDataUtils.getInstance().getUid()).enqueue(new QfCallback<BaseEntity<MakeFriendsData>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<MakeFriendsData> data) {
                mLoadingView.dismissLoadingView();
                try {
                    // Only ret 0 is parsed. Other codes go to onOtherRet, which shows a retry
                    // view.
                    if (data.getRet() == 0) {
                        // Clearing removes the seeded add tile. It is appended again below only
                        // when fewer than 12 photos came back.
                        mList.clear();
                        makeFriData = data.getData();
                        mUserInfoStatus = makeFriData.getList_visible();
                        int percent = makeFriData.getProfile_percent().getPercent_int();
                        // Below 100% the percentage text and hint row are shown. The bar is
                        // animated in every case.
                        if (percent < 100) {
                            tv_value_profile_percent.setText(percent + "%");
                            rl_photo_tips.setVisibility(View.VISIBLE);
                        } else {
                            rl_photo_tips.setVisibility(View.GONE);
                        }
                        showProfilePercent(percent);
                        List<PhotoInfoEntity> photos = makeFriData.getPhotos();
                        if (photos != null && photos.size() > 0) {
                            tv_fengmian.setVisibility(View.VISIBLE);
                            mList.addAll(photos);
                            ll_set_header.setVisibility(View.VISIBLE);
                            for (int i = 0; i < mList.size(); i++) {
                                PhotoInfoEntity entity = mList.get(i);
                                if (!RegexUtils.Companion.isEmail(entity.getUrl())) {
                                    entity.setUrl(ImageUtils.relpaceJING(entity.getUrl()));
                                }
                                if (RegexUtils.Companion.isEmail(entity.getBig_url())) {
                                    entity.setBig_url(ImageUtils.relpaceJING(entity.getBig_url()));
                                }
                                // Server items are marked type 1 and given 1-based sort values in
                                // their current order. The same objects are added to mEditEntity's
                                // photos, so later edits to grid items also change the payload.
                                entity.setType(1);
                                entity.setSort(i + 1);
                                mEditEntity.getPhotos().add(entity);
                            }


                            // Exactly 12 server photos leave no add tile, so the grid is full.
                            if (photos.size() < 12) {
                                PhotoInfoEntity entity = new PhotoInfoEntity();
                                entity.setUrl(CONST_ADD);
                                mList.add(entity);
                            }
                            mPhotoAdapter.notifyDataSetChanged();
                        } else {
                            tv_fengmian.setVisibility(View.GONE);
                            PhotoInfoEntity entity = new PhotoInfoEntity();
                            entity.setUrl(CONST_ADD);
                            mList.add(entity);

                            ll_set_header.setVisibility(View.GONE);
                            mPhotoAdapter.notifyDataSetChanged();
                        }
                        // Only the values 0 and 1 change the toggle. Any other value still reaches
                        // mEditEntity through the setSync_avatar call below.
                        if (makeFriData.getSync_avatar() == 0) {
                            syncAvatar = 0;
                            iv_sync_select.setVisibility(View.GONE);
                            tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                        } else if (makeFriData.getSync_avatar() == 1) {
                            syncAvatar = 1;
                            iv_sync_select.setVisibility(View.VISIBLE);
                            tv_check_text.setTextColor(getResources().getColor(R.color.color_507daf));
                        }
                        mEditEntity.setSync_avatar(makeFriData.getSync_avatar());
                        MakeFriendsData.UserInfo list = makeFriData.getList();
                        if (makeFriData.getAudio() != null) {
                            //获取音频
                            mEditEntity.setAudio(makeFriData.getAudio());
                            // Status 2 and status 0 each show their own badge icon. Any other
                            // status hides the badge.
                            int mStatus = makeFriData.getAudio().getStatus();
                            if (mStatus == 2) {
                                iv_video_status.setVisibility(View.VISIBLE);
                                iv_video_status.setBackgroundResource(R.mipmap.icon_video_no_pass);
                            } else if (mStatus == 0) {
                                iv_video_status.setVisibility(View.VISIBLE);
                                iv_video_status.setBackgroundResource(R.mipmap.icon_video_reviewe);
                            } else {
                                iv_video_status.setVisibility(View.GONE);
                            }
                        }
                        //获取声明
                        mEditEntity.setDeclaration(makeFriData.getDeclaration());
                        tv_description_content.setText(makeFriData.getDeclaration());
                        if (makeFriData.getDeclaration_status() == 2) {
                            iv_dec_status.setVisibility(View.VISIBLE);
                            iv_dec_status.setBackgroundResource(R.mipmap.icon_video_no_pass);
                        } else if (makeFriData.getDeclaration_status() == 0) {
                            iv_dec_status.setVisibility(View.VISIBLE);
                            iv_dec_status.setBackgroundResource(R.mipmap.icon_video_reviewe);
                        } else {
                            iv_dec_status.setVisibility(View.GONE);
                        }
                        // An empty server gender falls back to the local account gender text.
                        if (StringUtils.isEmpty(list.getGender())) {
                            tv_gender.setText(account.getGender()); //如果没有拿到性别
                        } else {
                            tv_gender.setText(list.getGender());
                        }

                        String male = ConfigProvider.getInstance(EditPersonInfoActivity.this).getConfig().getOther_setting().getCopywriting().getMale();
                        String female = ConfigProvider.getInstance(EditPersonInfoActivity.this).getConfig().getOther_setting().getCopywriting().getFemale();

                        // The gender text is compared with the configured male/female wording to
                        // get code 1 or 2. Text matching neither gives code 0 and clears the view,
                        // and saveEditInfo later refuses to save with gender 0.
                        if (male.equals(tv_gender.getText().toString())) {
                            mEditEntity.setGender(1);
                        } else if (female.equals(tv_gender.getText().toString())) {
                            mEditEntity.setGender(2);
                        } else {
                            mEditEntity.setGender(0);
                            tv_gender.setText("");
                        }
                        if (StringUtils.isEmpty(list.getBirthday())) {
                            tv_birthday.setText("请选择");
                            tv_constellation.setText("");
                        } else {
                            		//生日
                            tv_birthday.setText(list.getBirthday());
                            		//获取星座
                            tv_constellation.setText(DateUtils.getConstellation(list.getBirthday())); //计算星座
                            // The server birthday string becomes a timestamp stored as a double.
                            // judgeUserEdit later compares against the same conversion of the
                            // displayed text.
                            mEditEntity.setBirthday(Double.valueOf(DateUtils.toTimestamp(list.getBirthday())));
                        }
                        if (StringUtils.isEmpty(list.getHeight())) {
                            tv_stature.setText("请选择");
                        } else {
                            tv_stature.setText(list.getHeight());
                            String stature = list.getHeight();

                            if (!StringUtils.isEmpty(stature)) {
                                // Strips the unit and the below/above suffix so only the number
                                // remains: "170CM" becomes 170. Integer.valueOf throws on any
                                // other leftover text, and the surrounding try then abandons the
                                // rest of the parsing.
                                if (stature.contains("以下")) {
                                    stature = stature.replace("CM以下", "");
                                } else if (stature.contains("以上")) {
                                    stature = stature.replace("CM以上", "");
                                } else {
                                    stature = stature.replace("CM", "");
                                }

                                mEditEntity.setHeight(Integer.valueOf(stature));
                            }
                        }
                        if (StringUtils.isEmpty(list.getWeight())) {
                            tv_weight.setText("请选择");
                        } else {
                            		//获取体重
                            tv_weight.setText(list.getWeight());
                            String weight = list.getWeight();

                            if (!StringUtils.isEmpty(weight)) {
                                if (weight.contains("以下")) {
                                    weight = weight.replace("KG以下", "");
                                } else if (weight.contains("以上")) {
                                    weight = weight.replace("KG以上", "");
                                } else {
                                    weight = weight.replace("KG", "");
                                }
                                mEditEntity.setWeight(Integer.valueOf(weight));
                            }
                        }
                        if (StringUtils.isEmpty(list.getEducation())) {
                            tv_education.setText("请选择");
                        } else {
                            		//获取学历
                            tv_education.setText(list.getEducation());
                            String education = list.getEducation();
                            // Linear search: education text equal to educations[i] gives code i +
                            // 1, so the first option becomes 1. Without a match the code keeps its
                            // previous value.
                            for (int i = 0; i < educations.length; i++) {
                                if (education.equals(educations[i])) {
                                    mEditEntity.setEducation(i + 1);
                                }
                            }
                        }
                        if (StringUtils.isEmpty(list.getJob())) {
                            tv_profession.setText("请选择");
                        } else {
                            		//获取职业
                            tv_profession.setText(list.getJob());
                            String profession = list.getJob();
                            for (int i = 0; i < professions.length; i++) {
                                if (profession.equals(professions[i])) {
                                    mEditEntity.setJob(i + 1);
                                }
                            }
                        }
                        if (StringUtils.isEmpty(list.getIncome())) {
                            tv_income.setText("请选择");
                        } else {
                            		//下面是收入相关
                            tv_income.setText(list.getIncome());
                            String income = list.getIncome();
                            for (int i = 0; i < incomes.length; i++) {
                                if (income.equals(incomes[i])) {
                                    mEditEntity.setIncome(i + 1);
                                }
                            }
                        }
                        if (StringUtils.isEmpty(list.getHouse())) {
                            tv_addr.setText("请选择");
                        } else {
                            		//住所
                            tv_addr.setText(list.getHouse());
                            String house = list.getHouse();
                            for (int i = 0; i < houses.length; i++) {
                                if (house.equals(houses[i])) {
                                    mEditEntity.setHouse(i + 1);
                                }
                            }
                        }
                        if (StringUtils.isEmpty(list.getCar())) {
                            tv_car.setText("请选择");
                        } else {
                            		//拥有的车子
                            tv_car.setText(list.getCar());
                            String car = list.getCar();
                            for (int i = 0; i < cars.length; i++) {
                                if (car.equals(cars[i])) {
                                    mEditEntity.setCar(i + 1);
                                }
                            }
                        }
                        if (StringUtils.isEmpty(list.getMarital_status())) {
                            tv_feeling.setText("请选择");
                        } else {
                            		//婚恋状况
                            tv_feeling.setText(list.getMarital_status());
                            String feeling = list.getMarital_status();
                            for (int i = 0; i < feelings.length; i++) {
                                if (feeling.equals(feelings[i])) {
                                    mEditEntity.setMarital_status(i + 1);
                                }
                            }
                        }
                        if (StringUtils.isEmpty(list.getWant_gender())) {
                            tv_hope.setText("请选择");
                        } else {
                            		//想要了解的性别
                            tv_hope.setText(list.getWant_gender());
                            String want_gender = list.getWant_gender();
                            // The expected-gender text is matched against male and female wording
                            // plus a literal "no limit" option, giving codes 1, 2 or 3.
                            String male2 = ConfigProvider.getInstance(EditPersonInfoActivity.this).getConfig().getOther_setting().getCopywriting().getMale();
                            String female2 = ConfigProvider.getInstance(EditPersonInfoActivity.this).getConfig().getOther_setting().getCopywriting().getFemale();
                            String[] hopes = new String[]{male2, female2, "不限"};

                            for (int i = 0; i < hopes.length; i++) {
                                if (want_gender.equals(hopes[i])) {
                                    mEditEntity.setWant_gender(i + 1);
                                }
                            }
                        }
                        if (makeFriData.getTags() != null && makeFriData.getTags().size() > 0) {
                            lab_tags.setVisibility(View.VISIBLE);
                            for (int i = 0; i < makeFriData.getTags().size(); i++) {
                                TagsData item = makeFriData.getTags().get(i);
                                // Colours cycle every four tags, following the index i % 4.
                                item.setTextColor(textColors[i % 4]);
                                item.setBackground(bgColors[i % 4]);
                            }
                            // At most 10 tags are displayed. Reaching 10 hides tv_label, and with
                            // fewer it stays visible.
                            if (makeFriData.getTags().size() >= 10) {
                                lab_tags.setLabels(makeFriData.getTags().subList(0, 10), false);
                                tv_label.setVisibility(View.GONE);
                            } else {
                                tv_label.setVisibility(View.VISIBLE);
                                lab_tags.setLabels(makeFriData.getTags(), false);
                            }
                            // The shared MyApplication.mTags is seeded only while it is empty, so
                            // a list already edited elsewhere is not overwritten. onResume
                            // displays from that shared list.
                            if (MyApplication.mTags.size() == 0) {
                                MyApplication.mTags.addAll(makeFriData.getTags());
                            }
                            mEditEntity.setTags(makeFriData.getTags());
                        } else {
                            lab_tags.setVisibility(View.GONE);
                        }
                        // The snapshot must be taken after every field above is set, otherwise
                        // judgeUserEdit would report the loaded values as edits.
                        bakInternetData();
                        customVisibleInfo();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MakeFriendsData> data, int code) {
                // Shows the failure view with the returned ret. Tapping it re-runs this request.
                mLoadingView.showFailed(data.getRet());
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getMakeFriendInfo();
                    }
                });
            }

            @Override
            public void onFail(Call<BaseEntity<MakeFriendsData>> call, Throwable throwable, int ret) {
                // On a network failure the grid is reset to just the add tile, and the cover hint
                // is hidden.
                mList.clear();
                PhotoInfoEntity entity = new PhotoInfoEntity();
                entity.setUrl(CONST_ADD);
                mList.add(entity);
                ll_set_header.setVisibility(View.GONE);
                mPhotoAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Rows whose flag is not 1 are hidden. When the status object is null, every row keeps its
     * layout visibility.
     */
    private void customVisibleInfo() {
        if (mUserInfoStatus != null) {
            if (mUserInfoStatus.getConstellation() == 1) {
                tv_constellation.setVisibility(View.VISIBLE);
            } else {
                tv_constellation.setVisibility(View.GONE);
            }
            if (mUserInfoStatus.getWeight() == 1) {
                rl_weight.setVisibility(View.VISIBLE);
            } else {
                rl_weight.setVisibility(View.GONE);
            }
            if (mUserInfoStatus.getEducation() == 1) {
                rl_education.setVisibility(View.VISIBLE);
            } else {
                rl_education.setVisibility(View.GONE);
            }
            if (mUserInfoStatus.getJob() == 1) {
                rl_profession.setVisibility(View.VISIBLE);
            } else {
                rl_profession.setVisibility(View.GONE);
            }
            if (mUserInfoStatus.getIncome() == 1) {
                rl_income.setVisibility(View.VISIBLE);
            } else {
                rl_income.setVisibility(View.GONE);
            }
            if (mUserInfoStatus.getHouse() == 1) {
                rl_addr.setVisibility(View.VISIBLE);
            } else {
                rl_addr.setVisibility(View.GONE);
            }
            if (mUserInfoStatus.getCar() == 1) {
                rl_car.setVisibility(View.VISIBLE);
            } else {
                rl_car.setVisibility(View.GONE);
            }
            if (mUserInfoStatus.getMarital_status() == 1) {
                rl_feeling.setVisibility(View.VISIBLE);
            } else {
                rl_feeling.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Animates the bar from 0 to percent of the hint row's width over one second. With a 1000 px
     * row and 65%, the bar grows to 650 px. If the row has not been laid out yet its width is 0
     * and the bar stays empty.
     */
    private void showProfilePercent(final int percent) {
        int temp_width = rl_photo_tips.getWidth();
        float float_temp = (percent * 1.0f) / 100;
        ValueAnimator animator = ValueAnimator.ofFloat(0, temp_width * float_temp);
        animator.setTarget(view_percent);
        animator.setDuration(1000).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float mFloat = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams p = view_percent.getLayoutParams();
                p.width = (int) mFloat;
                view_percent.setLayoutParams(p);
            }
        });
    }


    /**
     * Copies each photo field by field into new objects, so later changes to grid items (sort,
     * url) do not alter the snapshot. Only id, mask status, type, sizes, urls and sort are copied.
     * The tags list is shared by reference.
     */
    private void bakInternetData() {
        List<PhotoInfoEntity> list = new ArrayList<>();
        for (int i = 0; i < mEditEntity.getPhotos().size(); i++) {
            PhotoInfoEntity entity = new PhotoInfoEntity();
            PhotoInfoEntity item = mEditEntity.getPhotos().get(i);
            entity.setId(item.getId());
            entity.setMaskStatus(item.getMaskStatus());
            entity.setType(item.getType());
            entity.setWidth(item.getWidth());

            entity.setBig_url(item.getBig_url());
            entity.setUrl(item.getUrl());
            entity.setHeight(item.getHeight());
            entity.setSort(item.getSort());
            list.add(entity);
        }
        mEditEntityBak.setPhotos(list);
        // When mEditEntity holds an audio entity, only its time, url and text go into the
        // snapshot.
        if (mEditEntity.getAudio() != null) {
            AudioInfoEntity audioInfoEntity =new AudioInfoEntity();
            audioInfoEntity.setAttach_time(mEditEntity.getAudio().getAttach_time());
            audioInfoEntity.setUrl(mEditEntity.getAudio().getUrl());
            audioInfoEntity.setTxt(mEditEntity.getAudio().getTxt());
            mEditEntityBak.setAudio(audioInfoEntity);
        }
        mEditEntityBak.setJob(mEditEntity.getJob());
        mEditEntityBak.setBirthday(mEditEntity.getBirthday());
        mEditEntityBak.setCar(mEditEntity.getCar());
        mEditEntityBak.setDeclaration(mEditEntity.getDeclaration());
        mEditEntityBak.setEducation(mEditEntity.getEducation());
        mEditEntityBak.setHeight(mEditEntity.getHeight());
        mEditEntityBak.setHouse(mEditEntity.getHouse());
        mEditEntityBak.setIncome(mEditEntity.getIncome());
        mEditEntityBak.setMarital_status(mEditEntity.getMarital_status());
        mEditEntityBak.setSync_avatar(mEditEntity.getSync_avatar());
        mEditEntityBak.setPrivacy_status(mEditEntity.getPrivacy_status());
        mEditEntityBak.setWeight(mEditEntity.getWeight());
        mEditEntityBak.setTags(mEditEntity.getTags());

        mEditEntityBak.setGender(mEditEntity.getGender());
        mEditEntityBak.setBasicModify(mEditEntity.isBasicModify());
    }

    /**
     * 设置每个条目的监听
     */
    private void setListener() {
        // Clicks and long presses come from a touch listener on the RecyclerView, not from the
        // adapter.
        rv_content.addOnItemTouchListener(new OnRecyclerItemClickListener(rv_content) {
            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                if (!CONST_ADD.equals(mList.get(mList.size() - 1))) {
                    itemTouchHelper.startDrag(vh);
                    VibratorUtil.Vibrate(EditPersonInfoActivity.this, 70);
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The clicked position is read with getLayoutPosition, which reflects the current
                // order after drags.
                String url = mList.get(vh.getLayoutPosition()).getUrl();
                if (CONST_ADD.equals(url)) {
                    //点击的是添加按钮
                    //判断视频是否正在压缩
                    if (MyApplication.isComressing()) {
                        Toast.makeText(mContext, "视频正在处理中", Toast.LENGTH_LONG).show();
                        return;
                    }
                    isDeleteFile = false; // 还原开关
                    // The count excludes the add tile. With 4 media, size is 5 and the picker
                    // allows 12 - 4 = 8 more.
                    int realPhotoSize = mList.size() - 1;

                    PictureSelector pictureSelector = PictureSelector.create();

                    // The picker model value depends on whether video upload is enabled for friend
                    // mode: -1 when it is, 0 otherwise.
                    if (ConfigUtils.isOpenUploadVideo(CameraConfig.CAMERA_USE_MODE.FRIEND)) {
                        pictureSelector.setChoosePicModel(-1);
                    } else {
                        pictureSelector.setChoosePicModel(0);
                    }
                    pictureSelector.setPhotoNum(12 - realPhotoSize)
                            .setNeedPictureSelectHelpCompress(false)
                            .forResult(new OnResultCallbackListener() {
                                @Override
                                public void onResult(final List<FileEntity> result) {
                                    // Results are handled 500 ms later on the shared handler. A
                                    // result whose first item has type 2 is a video: only that
                                    // item is used, and its size drives the compression target.
                                    // Otherwise every returned path is added.
                                    HandlerUtils.getInstance().postDelayed(new Runnable() {
                                               @Override
                                               public void run() {
                                                   if (result.size() > 0) {
                                                       if (result.get(0).getType() == 2) {
                                                           setCompressSize(result.get(0).getWidth(), result.get(0).getHeight());
                                                           List<String> pathList = new ArrayList<>();
                                                           pathList.add(result.get(0).getPath());
                                                           doAddImageAndVideo(pathList);
                                                       } else {
                                                           List<String> pathList = new ArrayList<>();
                                                           for (FileEntity fileEntity : result) {
                                                               pathList.add(fileEntity.getPath());
                                                           }
                                                           doAddImageAndVideo(pathList);
                                                       }
                                                   }
                                               }
                                           }
                            , 500);
                    
                                }
                            });
                }
            }
        });

    }


    @OnClick(
            {
                    R.id.rl_declaration, R.id.rl_feeling, R.id.rl_car, R.id.rl_addr, R.id.ll_tags, R.id.tv_label, R.id.rl_income,
                    R.id.rl_profession, R.id.rl_education, R.id.rl_hope, R.id.rl_weight,
                    R.id.rl_stature, R.id.ll_save, R.id.rl_birthday, R.id.rl_finish, R.id.tv_audio, R.id.rl_head,
                    R.id.rl_gender, R.id.fl_sync_avatar, R.id.tv_check_text
            }
    )
    public void onClick(View v) {
        // One handler serves every bound row. Navigation, audio, tags and save are blocked while
        // MyApplication reports compressing, and the choice rows open list dialogs keyed by
        // StaticUtil state constants.
        switch (v.getId()) {
            	//声明
            case R.id.rl_declaration:
                if (MyApplication.isComressing()) {
                    Toast.makeText(mContext, "视频正在处理中", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(EditPersonInfoActivity.this, DeclarationActivity.class);
                intent.putExtra("DECLARATION", tv_description_content.getText().toString());
                startActivity(intent);
                break;
            	//性别
            case R.id.rl_gender:
                initGenderDialog(StaticUtil.EditPersonInfoActivity.STATE_GENDER);
                break;
            	//婚恋状况
            case R.id.rl_feeling:
                initListDialog(R.array.feeling, StaticUtil.EditPersonInfoActivity.STATE_FEELING);
                break;
            	//跳转到头像编辑
            case R.id.rl_head:
                if (MyApplication.isComressing()) {
                    Toast.makeText(mContext, "视频正在处理中", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent img_head_intent = new Intent(this, PersonDetailActivity.class);
                img_head_intent.putExtra("detail", 2);
                startActivity(img_head_intent);
                break;
            	//拥有的车子
            case R.id.rl_car:
                initListDialog(R.array.car, StaticUtil.EditPersonInfoActivity.STATE_CAR);
                break;
            	//住房状况
            case R.id.rl_addr:
                initListDialog(R.array.house, StaticUtil.EditPersonInfoActivity.STATE_HOUSE);
                break;
            	//年收入
            case R.id.rl_income:
                initListDialog(R.array.income, StaticUtil.EditPersonInfoActivity.STATE_INICOME);
                break;
            case R.id.rl_stature:
                initListDialog(R.array.stature, StaticUtil.EditPersonInfoActivity.STATE_STATURE);
                break;
            case R.id.rl_weight:
                initListDialog(R.array.weight, StaticUtil.EditPersonInfoActivity.STATE_WEIGHT);
                break;
            case R.id.rl_education:
                initListDialog(R.array.education, StaticUtil.EditPersonInfoActivity.STATE_EDUCATION);
                break;
            case R.id.rl_profession:
                initListDialog(R.array.profession, StaticUtil.EditPersonInfoActivity.STATE_PROFESSION);
                break;
            case R.id.rl_hope:
                initFriendDialog(R.array.hope, StaticUtil.EditPersonInfoActivity.STATE_hope);
                break;
            case R.id.rl_birthday:
                setBirthday();
                break;
            case R.id.tv_audio:
                if (MyApplication.isComressing()) {
                    Toast.makeText(mContext, "视频正在处理中", Toast.LENGTH_LONG).show();
                    return;
                }
                setAudio();
                break;
            	//保存
            case R.id.ll_save:
                if (MyApplication.isComressing()) {
                    Toast.makeText(mContext, "视频正在处理中", Toast.LENGTH_LONG).show();
                    return;
                }
                saveEditInfo();
                break;
            case R.id.rl_finish:
                setBack();
                break;
            case R.id.ll_tags:
            case R.id.tv_label:
                if (MyApplication.isComressing()) {
                    Toast.makeText(mContext, "视频正在处理中", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent mIntent = new Intent(EditPersonInfoActivity.this, CharacterTagsActivity.class);
                startActivity(mIntent);
                break;
            case R.id.fl_sync_avatar:
            case R.id.tv_check_text:
                // The sync toggle flips on the check icon's current visibility and writes the new
                // value into mEditEntity immediately.
                if (iv_sync_select.getVisibility() == View.GONE) {
                    iv_sync_select.setVisibility(View.VISIBLE);
                    syncAvatar = 1;
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_507daf));
                } else {
                    syncAvatar = 0;
                    iv_sync_select.setVisibility(View.GONE);
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                }
                mEditEntity.setSync_avatar(syncAvatar);
                break;
        }
    }

    /**
     * 显示自定义的性别选择对话框
     */
    private void initGenderDialog(int eventType) {
        String male = ConfigProvider.getInstance(EditPersonInfoActivity.this).getConfig().getOther_setting().getCopywriting().getMale();
        String female = ConfigProvider.getInstance(EditPersonInfoActivity.this).getConfig().getOther_setting().getCopywriting().getFemale();

        mListDialog = new CustomListDialog(this, new String[]{male, female});
        mListDialog.showInfo(eventType);
    }

    /**
     * The options come from the given array resource. onEvent(MyInfoEvent) handles the chosen
     * content and index for the given state.
     */
    private void initListDialog(int id, int eventType) {
        mListDialog = new CustomListDialog(this, id);
        mListDialog.showInfo(eventType);
    }

    /**
     * The expected-gender dialog uses the configured male_god/female_god wording plus a literal
     * "no limit" option, in that order.
     */
    private void initFriendDialog(int id, int eventType) {
        String male1 = ConfigProvider.getInstance(EditPersonInfoActivity.this).getConfig().getOther_setting().getCopywriting().getMale_god();
        String female1 = ConfigProvider.getInstance(EditPersonInfoActivity.this).getConfig().getOther_setting().getCopywriting().getFemale_god();

        String[] hopes = new String[]{male1, female1, "不限"};
        mListDialog = new CustomListDialog(this, hopes);
        mListDialog.showInfo(eventType);
    }

    private void setAudio() {
        Intent intent = new Intent(EditPersonInfoActivity.this, RecordAudioActivity.class);
        // The recorder screen opens only after the profile has loaded. The current audio entity is
        // passed as the "audio" extra.
        if (makeFriData != null) {
            intent.putExtra("audio", makeFriData.getAudio());
            startActivity(intent);
        }
    }

    /**
     * 选择并设置生日
     */
    private void setBirthday() {
        if (!UserDataUtils.getInstance().isLogin()) {
            return;
        }
        // The row stays unclickable until the picker is dismissed, which prevents stacking several
        // pickers from quick taps.
        rl_birthday.setClickable(false);
        createDatePickerDialog(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Work happens only while the picker view is shown.
                        if (view.isShown()) {
                            try {
                                // Age is the difference in years only. Month and day are not
                                // considered.
                                int count = DateUtils.getCurrentYear() - year;
                                String s = year + "/";
                                // Builds a slash date with a zero-padded month and day.
                                // monthOfYear is 0-based, so 2 becomes "03", and day 7 becomes
                                // "07".
                                if ((monthOfYear + 1) < 10) {
                                    s += ("0" + (monthOfYear + 1) + "/");
                                } else {
                                    s += ((monthOfYear + 1) + "/");
                                }
                                if (dayOfMonth < 10) {
                                    s += ("0" + dayOfMonth);
                                } else {
                                    s += ("" + dayOfMonth);
                                }
                                // Out-of-range ages (under 18 or over 100) revert to the account
                                // birthday with a toast, converting its dashes to slashes before
                                // taking the timestamp. With no account birthday the pick is
                                // silently ignored.
                                if (count < 18) {
                                    if (StringUtils.isEmpty(account.getBirthday())) {
                                        return;
                                    }
                                    tv_birthday.setText(account.getBirthday());
                                    tv_constellation.setText(DateUtils.getConstellation(account.getBirthday())); //计算星座
                                    String slashBirthday = account.getBirthday().replace("-", "/");
                                    mEditEntity.setBirthday(Double.valueOf(DateUtils.toTimestamp(slashBirthday)));
                                    Toast.makeText(mContext, R.string.age_message_18, Toast.LENGTH_LONG).show();
                                } else if (count > 100) {
                                    if (StringUtils.isEmpty(account.getBirthday())) {
                                        return;
                                    }
                                    tv_birthday.setText(account.getBirthday());
                                    tv_constellation.setText(DateUtils.getConstellation(account.getBirthday())); //计算星座
                                    String slashBirthday = account.getBirthday().replace("-", "/");
                                    mEditEntity.setBirthday(Double.valueOf(DateUtils.toTimestamp(slashBirthday)));
                                    Toast.makeText(mContext, R.string.age_message_100, Toast.LENGTH_LONG).show();
                                } else {
                                    tv_birthday.setText(s);
                                    tv_constellation.setText(DateUtils.getConstellation(s)); //计算星座
                                    mEditEntity.setBirthday(Double.valueOf(DateUtils.toTimestamp(s)));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
        );
    }

    //完成主页拖拽
    @Override
    public void onFinishDrag() {
        // Stores the current order under "items" in ACache. The cast holds because mList is
        // created as an ArrayList in initView.
        ACache.get(this).put("items", (ArrayList<PhotoInfoEntity>) mList);
    }

    /**
     * 创建默认时间选择器
     */
    private void createDatePickerDialog(DatePickerDialog.OnDateSetListener onDateSetListener) {
        String selectTime = tv_birthday.getText().toString();
        try {
            selectTime = translateTimeOnlyData(selectTime);
            if (TextUtils.isEmpty(selectTime)) {
                // With no birthday text at all, today's date in yyyy-MM-dd is used.
                selectTime = data2String(new Date());
            }
            String dateSelYear = selectTime.substring(0, 4);
            // A year of 1970 is replaced by the current year minus 23.
            if (dateSelYear.equals("1970")) {
                dateSelYear = (DateUtils.getCurrentYear() - 23) + "";
            }
            String dateSelMonth = selectTime.substring(5, 7);
            String dateSelDay = selectTime.substring(8, 10);
            showDatePickerDetailDialog(onDateSetListener,
                    Integer.parseInt(dateSelYear), Integer.parseInt(dateSelMonth) - 1, Integer.parseInt(dateSelDay));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 展示时间详情
     *
     * @param onDateSet        日期set回调
     * @param yearFormatValue  年
     * @param monthFormatValue 月
     * @param dayFormatValue   日
     */
    private void showDatePickerDetailDialog(DatePickerDialog.OnDateSetListener onDateSet, int yearFormatValue, int monthFormatValue, int dayFormatValue) {
        DatePickerDialog dateDialog = new DatePickerDialog(mContext, onDateSet,
                yearFormatValue, monthFormatValue, dayFormatValue);
        // Future dates cannot be picked.
        dateDialog.getDatePicker().setMaxDate(new Date().getTime());
        dateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                rl_birthday.setClickable(true);
            }
        });
        dateDialog.show();
    }

    /**
     * Keeps only the date part of an ISO-style timestamp: everything from the first "T" on is
     * dropped. Text without "T" is returned unchanged.
     */
    private static String translateTimeOnlyData(String publishTime) {
        try {
            if (publishTime.contains("T")) {
                return publishTime.substring(0, publishTime.indexOf("T"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return publishTime;
    }

    private static String data2String(Date date) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 添加图片
     *
     * @param images
     */
    private void doAddImageAndVideo(List<String> images) {

        // The sync prompt appears only on the first call ever. The preference is set to 1 as soon
        // as the dialog is shown, so declining does not bring it back.
        if (SpUtils.getInstance().getInt("first_enter_edit", 0) == 0) {
            final CustomTitleDialog dialog = new CustomTitleDialog(mContext);
            dialog.showInfo("提示", "交友封面照片同步至头像，听说会增加异性缘哦~是否同步？", "同步", "取消");
            dialog.setCanceledOnTouchOutside(true);
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Confirming updates syncAvatar, the check icon and the edit entity.
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    iv_sync_select.setVisibility(View.VISIBLE);
                    syncAvatar = 1;
                    mEditEntity.setSync_avatar(syncAvatar);
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_507daf));
                }
            });
            SpUtils.getInstance().putInt("first_enter_edit", 1);
        }
        try {
            for (int i = 0; i < images.size(); i++) {
                PhotoInfoEntity entity = new PhotoInfoEntity();
                entity.setLoaclUrl(images.get(i));
                entity.setType(0);
                entity.setSort(mList.size());
                entity.setWidth(mCompressVideoWidth);
                entity.setHeight(mCompressVideoHeight);
                // Inserting at size - 1 keeps the add tile last. New items take the current
                // compression size as width and height.
                mList.add(mList.size() - 1, entity);
            }
            mHandler.sendEmptyMessage(4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enables the save button only when there is at least one media item and neither birthday nor
     * height shows the placeholder text. Otherwise the button is disabled and greyed.
     */
    private void saveButtonListener() {
        String mBirthday = tv_birthday.getText().toString();
        String mStature = tv_stature.getText().toString();
        if (mList.size() > 1 && !"请选择".equals(mBirthday) && !"请选择".equals(mStature)) {
            ll_save.setClickable(true);
            tv_commit.setTextColor(getResources().getColor(R.color.color_fe2641));
            tv_commit1.setTextColor(getResources().getColor(R.color.color_fe2641));
            iv_heart.setBackgroundResource(R.mipmap.icon_littleheart_on);
        } else {
            ll_save.setClickable(false);
            tv_commit.setTextColor(getResources().getColor(R.color.color_bbbbbb));
            tv_commit1.setTextColor(getResources().getColor(R.color.color_bbbbbb));
            iv_heart.setBackgroundResource(R.mipmap.icon_littleheart_off);
        }
    }

    /**
     * Receives the results of list dialogs and child screens. Each case updates the row text and
     * the matching mEditEntity field, and the photo cases also rebuild mEditEntity's photo list
     * from mList.
     */
    public void onEvent(MyInfoEvent event) {
        switch (event.getType()) {
            case StaticUtil.EditPersonInfoActivity.STATE_GENDER:
                //性别
                tv_gender.setText(event.getContent());
                mEditEntity.setGender(event.getCurrentIndex());
                break;
            case StaticUtil.EditPersonInfoActivity.STATE_STATURE:
                //身高
                tv_stature.setText(event.getContent());
                // Index 1 is the lowest "below" bucket and is stored as 149. Other entries strip
                // the "above" suffix and the unit, so "180CM" plus the above suffix becomes 180.
                if (event.getCurrentIndex() == 1) {
                    mEditEntity.setHeight(149);
                } else {
                    mEditEntity.setHeight(Integer.valueOf(event.getContent().replace("以上", "").replace("CM", "")));
                }
                break;
            case StaticUtil.EditPersonInfoActivity.STATE_WEIGHT:
                //体重
                tv_weight.setText(event.getContent());
                // Weight follows the same scheme: index 1 is stored as 39, and other entries strip
                // the suffix and "KG".
                if (event.getCurrentIndex() == 1) {
                    mEditEntity.setWeight(39);
                } else {
                    mEditEntity.setWeight(Integer.valueOf(event.getContent().replace("以上", "").replace("KG", "")));
                }
                break;
            case StaticUtil.EditPersonInfoActivity.STATE_EDUCATION:
                //学历
                tv_education.setText(event.getContent());
                mEditEntity.setEducation(event.getCurrentIndex());
                break;
            case StaticUtil.EditPersonInfoActivity.STATE_PROFESSION:
                //职业
                tv_profession.setText(event.getContent());
                mEditEntity.setJob(event.getCurrentIndex());
                break;
            case StaticUtil.EditPersonInfoActivity.STATE_INICOME:
                //收入
                tv_income.setText(event.getContent());
                mEditEntity.setIncome(event.getCurrentIndex());
                break;
            case StaticUtil.EditPersonInfoActivity.STATE_HOUSE:
                //住所
                tv_addr.setText(event.getContent());
                mEditEntity.setHouse(event.getCurrentIndex());
                break;
            case StaticUtil.EditPersonInfoActivity.STATE_CAR:
                //车子
                tv_car.setText(event.getContent());
                mEditEntity.setCar(event.getCurrentIndex());
                break;
            case StaticUtil.EditPersonInfoActivity.STATE_FEELING:
                //婚恋状况
                tv_feeling.setText(event.getContent());
                mEditEntity.setMarital_status(event.getCurrentIndex());
                break;
            case StaticUtil.EditPersonInfoActivity.STATE_hope:
                //想要的性别
                tv_hope.setText(event.getContent());
                mEditEntity.setWant_gender(event.getCurrentIndex());

                break;
            case StaticUtil.EditPersonInfoActivity.STATE_DECLARATION:
                //个人说明
                tv_description_content.setText(event.getContent());
                mEditEntity.setDeclaration(event.getContent());
                break;
            case StaticUtil.EditPersonInfoActivity.STATE_DELETE_PHOTO:
                //删除照片
                if (!"0".equals(event.getContent())) {
                    sb.append(event.getContent()).append(",");
                }
                if (!StringUtils.isEmpty(event.getUrl())) {
                    String deletePath = event.getUrl().replace("file://", "");
                    File deleteFile = new File(deletePath);
                    if (deleteFile.exists()) {
                        deleteFile.delete();
                    }
                }


                mEditEntity.setPhoto_del_ids(sb.toString());
                if (mList.size() == 1) {
                    if (CONST_ADD.equals(mList.get(0).getUrl())) {
                        ll_set_header.setVisibility(View.GONE);
                    }
                }
                // The payload is rebuilt from mList in grid order, with 1-based sort values,
                // skipping the add tile.
                mEditEntity.getPhotos().clear();
                for (int i = 0; i < mList.size(); i++) {
                    PhotoInfoEntity entity = mList.get(i);
                    if (!CONST_ADD.equals(entity.getUrl())) {
                        entity.setSort(i + 1);
                        mEditEntity.getPhotos().add(entity);
                    }
                }
                // The hint row hides only when exactly 12 photos remain.
                if (mEditEntity.getPhotos().size() == 12) {
                    rl_photo_tips.setVisibility(View.GONE);
                } else {
                    rl_photo_tips.setVisibility(View.VISIBLE);
                }
                if (mEditEntity.getPhotos().size() == 0) {
                    tv_fengmian.setVisibility(View.GONE);
                } else {
                    tv_fengmian.setVisibility(View.VISIBLE);
                }

                break;
            case StaticUtil.EditPersonInfoActivity.STATE_ADD_PHOTO:
                //图片上传成功后对应的数据设置
                mEditEntity.getPhotos().clear();

                PhotoInfoEntity entity = event.getEntity();
                PhotoInfoEntity item;

                for (int i = 0; i < mList.size(); i++) {
                    item = mList.get(i);
                    if (!StringUtils.isEmpty(item.getLoaclUrl())
                            && item.getLoaclUrl().equals(entity.getLoaclUrl())) {
                        item.setUrl(entity.getUrl());
                        item.setKey(entity.getKey());
                        item.setId(0);
                        // Videos keep the compression size already stored on the item. Only images
                        // take the uploaded width and height.
                        if (!item.getLoaclUrl().endsWith(".mp4")) {
                            item.setWidth(entity.getWidth());
                            item.setHeight(entity.getHeight());
                        }
                    }
                }

                // Rebuilds the payload from the whole grid, excluding the trailing add tile when
                // present.
                if (CONST_ADD.equals(mList.get(mList.size() - 1).getUrl())) {
                    mEditEntity.getPhotos().addAll(mList.subList(0, mList.size() - 1));
                } else {
                    mEditEntity.getPhotos().addAll(mList);
                }
                break;
            // After a drag the payload is rebuilt with sort values matching the new grid
            // positions.
            case StaticUtil.EditPersonInfoActivity.STATE_MOVE_PHOTO:
                mEditEntity.getPhotos().clear();
                //拖拽移动后修改sort的值
                for (int i = 0; i < mList.size(); i++) {
                    item = mList.get(i);
                    if (!CONST_ADD.equals(item.getUrl())) {
                        item.setSort(i + 1);
                        mEditEntity.getPhotos().add(item);
                    }
                }

                break;
            // Literal type 14 hides the cover hint row.
            case 14:
                //隐藏设为封面提示
                ll_set_header.setVisibility(View.GONE);
                break;
            case StaticUtil.EditPersonInfoActivity.STATE_SET_AUDIO:
                mEditEntity.setAudio(event.getAudioEntity());
                break;
            // Updates header views from a basic-info edit. The new birthday is also written into
            // the snapshot, so judgeUserEdit does not count it as an unsaved change.
            case StaticUtil.EditPersonInfoActivity.STATE_BASIC_MODIFY:
                BasicInfoEntity basicInfoEntity = event.getBasicEntity();
                //头像
                if (!StringUtils.isEmpty(basicInfoEntity.getHeader())) {
                    QfImageHelper.INSTANCE.loadAvatar(img_head, basicInfoEntity.getHeader() + "");
                }
                if (StringUtils.isEmpty(basicInfoEntity.getSign())) {
                    tv_signature.setText("暂无签名");
                } else {
                    tv_signature.setText(basicInfoEntity.getSign());
                }
                tv_gender.setText(basicInfoEntity.getSex());
                if (!StringUtils.isEmpty(basicInfoEntity.getBirthday())) {
                    String birthday = basicInfoEntity.getBirthday().replace("-", "/");
                    tv_birthday.setText(birthday);
                    mEditEntityBak.setBirthday(Double.valueOf(DateUtils.toTimestamp(birthday)));
                    tv_constellation.setText(DateUtils.getConstellation(birthday));
                }
                break;
            // Ends a save in progress when a photo upload fails. The toast appears only if the
            // progress dialog was still showing.
            case StaticUtil.EditPersonInfoActivity.STATE_ADD_PHOTO_FAIL: {
                //上传交友照片失败
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        Toast.makeText(this, "上传交友照片失败", Toast.LENGTH_LONG).show();
                    }
                }
            }
            break;
            default:
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Retries the load when the failure view is up and the user has logged in since.
        if (mLoadingView != null && mLoadingView.isShowFail() && UserDataUtils.getInstance().isLogin()) {
            mLoadingView.dismissLoadingView();
            initData();
        }
        // Tags are redrawn from the shared list on each resume, so changes made on the tag screen
        // appear here. At most 10 are shown.
        if (MyApplication.mTags.size() > 0) {
            lab_tags.setVisibility(View.VISIBLE);
            if (MyApplication.mTags.size() >= 10) {
                tv_label.setVisibility(View.GONE);
                lab_tags.setLabels(MyApplication.mTags.subList(0, 10), false);
            } else {
                lab_tags.setLabels(MyApplication.mTags, false);
                tv_label.setVisibility(View.VISIBLE);
            }

        } else {
            lab_tags.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        setBack();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    private void setBack() {
        // Clears the app-wide compressing flag before deciding whether to leave.
        MyApplication.setComressing(false);
        // With unsaved edits a confirmation dialog decides. Its OK button only closes it, and its
        // cancel button discards the edit: it deletes compressed videos and any recorded audio
        // whose path is stored in preferences, then finishes.
        if (judgeUserEdit()) {
            final CustomTitleDialog dialog = new CustomTitleDialog(EditPersonInfoActivity.this);
            dialog.showInfo("提示", "放弃编辑后，本次编辑的内容将会丢失，确定放弃？", "取消", "确定");
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    try {
                        FileUtils.deleteCompressVideo(AppConfig.EDIT_COMPRESS_VIDEO_PATH);
                        String audio = SpUtils.getInstance().getString("audio_record_path", "");
                        if (!StringUtils.isEmpty(audio)) {
                            File file = new File(audio);
                            if (file.exists()) {
                                file.delete();
                                SpUtils.getInstance().putString("audio_record_path", "");
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    //判断用户是否编辑
    private boolean judgeUserEdit() {
        boolean isOneEdit = false;
        boolean isEdit = false;
        List<PhotoInfoEntity> list1 = mEditEntityBak.getPhotos();
        List<PhotoInfoEntity> list2 = mEditEntity.getPhotos();

        int totalSize = mList.size();
        if (CONST_ADD.equals(mList.get(totalSize - 1).getUrl())) {
            totalSize = mList.size() - 1;
        } else {
            totalSize = mList.size();
        }
        // Any mismatch among the three counts means photos were added or removed. New items have
        // id 0, so a changed order shows up as differing ids at the same index.
        if (list1.size() != list2.size() || list1.size() != totalSize) {
            isOneEdit = true;
        } else {
            //点击设为封面的时候的判断
            for (int i = 0; i < list1.size(); i++) {
                PhotoInfoEntity item1 = list1.get(i);
                PhotoInfoEntity item2 = list2.get(i);
                if (item1.getId() != item2.getId()) {
                    isOneEdit = true;
                }
            }
        }

        // Null declarations are normalised to "" on both entities so the equals call cannot throw.
        if (mEditEntity.getDeclaration() == null) {
            mEditEntity.setDeclaration("");
        }
        if (mEditEntityBak.getDeclaration() == null) {
            mEditEntityBak.setDeclaration("");
        }

        if (!mEditEntity.getDeclaration().equals(mEditEntityBak.getDeclaration())) {
            isOneEdit = true;
        }

        // The displayed birthday is converted back to a timestamp. An empty conversion becomes
        // "0", which differs from any stored birthday.
        if (!StringUtils.isEmpty(tv_birthday.getText().toString())) {
            String birthdayStr = DateUtils.toTimestamp(tv_birthday.getText().toString());
            if (StringUtils.isEmpty(birthdayStr)) {
                birthdayStr = "0";
            }
            if (mEditEntityBak.getBirthday() != Double.valueOf(birthdayStr)) {
                isOneEdit = true;
            }
        }

        // When both entities have audio, only the urls are compared. Audio appearing where the
        // snapshot had none also counts as an edit.
        if (mEditEntityBak.getAudio() != null) {
            String localAudioUrl = mEditEntityBak.getAudio().getUrl();
            if (mEditEntity.getAudio() != null) {
                if (!localAudioUrl.equals(mEditEntity.getAudio().getUrl())) {
                    isOneEdit = true;
                }
            }
        } else {
            if (mEditEntity.getAudio() != null) {
                isOneEdit = true;
            }
        }

        if (mEditEntity.getGender() != mEditEntityBak.getGender()) {
            isOneEdit = true;
        }

        if (mEditEntity.getHeight() != mEditEntityBak.getHeight()) {
            isOneEdit = true;
        }

        if (mEditEntity.getWeight() != mEditEntityBak.getWeight()) {
            isOneEdit = true;
        }

        if (mEditEntity.getEducation() != mEditEntityBak.getEducation()) {
            isOneEdit = true;
        }

        if (mEditEntity.getJob() != mEditEntityBak.getJob()) {
            isOneEdit = true;
        }

        if (mEditEntity.getIncome() != mEditEntityBak.getIncome()) {
            isOneEdit = true;
        }

        if (mEditEntity.getHouse() != mEditEntityBak.getHouse()) {
            isOneEdit = true;
        }

        if (mEditEntity.getCar() != mEditEntityBak.getCar()) {
            isOneEdit = true;
        }

        if (mEditEntity.getMarital_status() != mEditEntityBak.getMarital_status()) {
            isOneEdit = true;
        }

        if (mEditEntity.getPrivacy_status() != mEditEntityBak.getPrivacy_status()) {
            isOneEdit = true;
        }

        if (mEditEntity.isBasicModify()) {
            isOneEdit = true;
        }

        if (isOneEdit) {
            isEdit = true;
        } else {
            isEdit = false;
        }
        return isEdit;
    }

    /**
     * 保存个人资料事件
     */
    private void saveEditInfo() {

        // A single entry that is the add tile means no media at all.
        if (mList.size() == 1) {
            if (CONST_ADD.equals(mList.get(0).getUrl())) {
                Toast.makeText(this, "交友照片没有上传哦！", Toast.LENGTH_LONG).show();
                return;
            }
        }
    
        if (mEditEntity.getGender() == 0) {
            Toast.makeText(this, "性别没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        }
    
    
        if (mEditEntity.getBirthday() == 0 || mEditEntity.getBirthday() == 0.0) {
            Toast.makeText(this, "生日没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        }
        int currentYear = DateUtils.getCurrentYear();
        String birthdayStr = tv_birthday.getText().toString();
        if (!StringUtils.isEmpty(birthdayStr)) {
            // The first four characters of the displayed date are parsed as the year. With the
            // current year minus that year below 18 or above 100, the save stops with the matching
            // toast.
            if (birthdayStr.length() >= 4) {
                String year = birthdayStr.substring(0, 4);
                int intYear = Integer.valueOf(year);
                int yearSub = currentYear - intYear;
                if (yearSub < 18) {
                    Toast.makeText(mContext, R.string.age_message_18, Toast.LENGTH_LONG).show();
                    return;
                } else if (yearSub > 100) {
                    Toast.makeText(mContext, R.string.age_message_100, Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
    
        if (mEditEntity.getHeight() == 0) {
            Toast.makeText(this, "身高没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        }
        dialog.show();

        if (mEditEntity.getSync_avatar() == 1) {
            //同步封面为头像
            PhotoInfoEntity item0 = mList.get(0);
            String headImage = item0.getLoaclUrl();
            // An empty big_url on a real item marks a local file that has not been uploaded. GIFs
            // are rejected as avatars, a video's first frame is extracted, and an image is
            // compressed at 0.9 and uploaded by UpLoadService as type 7 tagged "type_edit".
            if (StringUtils.isEmpty(item0.getBig_url()) && !CONST_ADD.equals(item0.getUrl())) {
                //证明封面是一个本地图片，gif格式的就不能设置成头像，弹出通知，同步头像不成功
                if (headImage.endsWith(".gif")) {
                    dialog.dismiss();
                    Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                    return;
                }
                if (headImage.endsWith(".mp4")) { //证明封面是一个视频，视频需要截取第一帧，当做一张图片，当做头像
                    getLocalVideoFirstFrame(headImage);
                } else {
                    if (headImage.contains("file://")) {
                        headImage = headImage.replace("file://", "");
                    }
                    String compressImagePath = ImageCompressUtil.compressImage(
                            headImage,
                            AppConfig.TEMP,
                            ImageCompressUtil.getFormatOptions("0.9"),
                            0);
                    MyApplication.setSync_avatar_path(compressImagePath);
                    Intent intent = new Intent(mContext, UpLoadService.class);
                    intent.putExtra("type", 7);
                    intent.putExtra("from_type", "type_edit");
                    startService(intent);
                }
            } else {
                // A remote cover with an http big_url is first downloaded and then uploaded
                // through the same service call. Remote GIF urls are rejected.
                if (item0.getBig_url().contains("http")) {
                    //网络图片，直接下载对应的url作为头像
                    if (PLUrlFormat.isGifUrl(item0.getBig_url())) {
                        dialog.dismiss();
                        Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                        return;
                    }
                    FileUtils.downloadFile(mContext, true, item0.getBig_url(), 1, AppConfig.IMAGE_SAVE_PATH, new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e, int what) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onSuccess(String response) {
                            MyApplication.setSync_avatar_path(response);
                            Intent intent = new Intent(mContext, UpLoadService.class);
                            intent.putExtra("type", 7);
                            intent.putExtra("from_type", "type_edit");
                            startService(intent);
                        }
                    });
                }
            }
        } else {
            uploadJiaoyouImage();
        }
    }

    //获取本地视频第一帧
    private void getLocalVideoFirstFrame(String videoPath) {
        try {
            String local_path = videoPath;
            if (videoPath.contains("file://")) {
                local_path = videoPath.replace("file://", "");
            }
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            File file = new File(local_path);
            // A missing video file closes the progress dialog and ends the save.
            if (file.exists()) {
                media.setDataSource(file.getAbsolutePath());
                Bitmap bitmap = media.getFrameAtTime();
                if (null != bitmap) {
                    String pathName = StoragePath.SCOPE_IMG + "edit_person_info" + File.separator + System.currentTimeMillis() + "_crop.jpg";
                    try {
                        FileOutputStream out = new FileOutputStream(pathName);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        out.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (new File(pathName).exists()) {
                        LogUtils.e("第一帧图片文件存在");
                        MyApplication.setSync_avatar_path(pathName);
                        localVideoAvatar = pathName;
                        Intent intent = new Intent(mContext, UpLoadService.class);
                        intent.putExtra("type", 7);
                        intent.putExtra("from_type", "type_edit");
                        startService(intent);
                    } else {
                        LogUtils.e("第一帧图片文件不存在");
                    }


                }
            } else {
                LogUtils.e("视频文件不存在");
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
    }


    /**
     * Pending items are those with id 0, no key and a real url. If there are any, UpLoadService
     * gets them as type 5 and polling begins. Otherwise the edit request goes out immediately.
     */
    private void uploadJiaoyouImage() {
        List<String> localPath = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            PhotoInfoEntity entity = mList.get(i);
            if (entity.getId() == 0 && StringUtils.isEmpty(entity.getKey()) && !CONST_ADD.equals(entity.getUrl())) {
                localPath.add(entity.getLoaclUrl());
            }

        }

        if (localPath.size() > 0) {
            Intent intent = new Intent(mContext, UpLoadService.class);
            intent.putExtra("type", 5);
            intent.putExtra("PUBLISHPICORVIDEOLIST", (ArrayList<String>) localPath);
            startService(intent);
            isFinishupLoadQiniu();
        } else {
            saveEditDetailInfo();
        }
    }

    /**
     * Uploads are complete when the payload holds as many photos as the grid (without the add
     * tile) and each one has a non-empty key. Until then it queues message 1, which calls this
     * method again on the next handler turn with no delay.
     */
    private void isFinishupLoadQiniu() {
        int size = mList.size();
        if (size > 0) {
            if (CONST_ADD.equals(mList.get(mList.size() - 1).getUrl())) {
                size = mList.size() - 1;
            } else {
                size = mList.size();
            }
        } else {
            size = 0;
        }
        boolean isAllData = true;
        for (int i = 0; i < mEditEntity.getPhotos().size(); i++) {
            if (StringUtils.isEmpty(mEditEntity.getPhotos().get(i).getKey())) {
                isAllData = false;
                break;
            }
        }

        if (size == mEditEntity.getPhotos().size() && isAllData) {
            saveEditDetailInfo();
        }else {
            mHandler.sendEmptyMessage(1); //继续检测上传状态
        }
    }

    private void saveEditDetailInfo() {
        // Both flags start as "changed" and are cleared only when the snapshot matches. The
        // declaration is compared after normalising empty values to "", and the audio is compared
        // by url when both entities have one.
        boolean isChangeDeclaration = true; //默认就是改变了
        boolean mediaContentChange = true;

        if (StringUtils.isEmpty(mEditEntityBak.getDeclaration())) {
            mEditEntityBak.setDeclaration("");
        }
        if (StringUtils.isEmpty(mEditEntity.getDeclaration())) {
            mEditEntity.setDeclaration("");
        }
        if (mEditEntityBak.getDeclaration().equals(mEditEntity.getDeclaration())) {
            isChangeDeclaration = false;
        }
        if (mEditEntityBak.getAudio() == null) {
            if (mEditEntity.getAudio() == null) {
                mediaContentChange = false;
            } else {
                mediaContentChange = true;
            }
        } else {
            if (mEditEntity.getAudio() == null) {
                mediaContentChange = true;
            } else {
                //原来和现在都有音频，比较地址是否相同
                if (mEditEntityBak.getAudio().getUrl().equals(mEditEntity.getAudio().getUrl())) {
                    mediaContentChange = false;
                } else {
                    mediaContentChange = true;
                }
            }
        }
        mCommitApi.requestEditInfo_v5(isChangeDeclaration, mediaContentChange, mEditEntity, new QfCallback<BaseEntity<PhotoBackEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<PhotoBackEntity.DataEntity> data) {
                // On ret 0 the local gender and the displayed birthday are stored and persisted,
                // and gender, birthday and save events are posted before any navigation.
                if (data.getRet() == 0) {
                    UserDataUtils.getInstance().setGender(mEditEntity.getGender());
                    MyApplication.getBus().post(new GenderEvent());
                    UserDataUtils.getInstance().setBirthday(tv_birthday.getText().toString());
                    DbUtil.getUserDataEntityHelper().saveOrUpdate(UserDataUtils.getInstance().getUserDataEntity());
                    MyApplication.getBus().post(new BirthdayEvent());
                    MyApplication.getBus().post(new EditSaveSuccessEvent());
                
                    //有新增的照片时提示分享
                    boolean flag = false;
                    // A payload photo with id 0 was added during this edit. Its presence triggers
                    // the share prompt.
                    for (int i = 0; i < mEditEntity.getPhotos().size(); i++) {
                        PhotoInfoEntity entity = mEditEntity.getPhotos().get(i);
                        if (entity.getId() == 0) { //id为0证明是新编辑的数据
                            flag = true;
                            break;
                        }
                    }

                    shareList.clear();
                    for (int i = mList.size() - 1; i >= 0; i--) {
                        PhotoInfoEntity entity = mList.get(i);
                        if (!StringUtils.isEmpty(entity.getLoaclUrl())
                                && entity.getLoaclUrl().endsWith(".mp4")) {
                            //证明有本地的视频
                            if (entity.getLoaclUrl().startsWith("file://")) {
                                lastVideoPath = entity.getLoaclUrl().replace("file://", "");
                            } else {
                                lastVideoPath = entity.getLoaclUrl();
                            }


                            break;
                        }
                    }

                    if (!StringUtils.isEmpty(lastVideoPath)) {
                        // The share list carries a single video entry built from the last server
                        // item that has a video_url: the video key, the cover url and the sizes,
                        // marked uploaded (state 2).
                        for (int i = data.getData().getAll_photos().size() - 1; i >= 0; i--) {
                            PhotoBackData item = data.getData().getAll_photos().get(i);
                            if (!StringUtils.isEmpty(item.getVideo_url())) {
                                videoData = item;
                                break;
                            }
                        }


                        FileEntity entity = new FileEntity();
                        entity.setPath(videoData.getVideo_url());
                        entity.setCoverImage(videoData.getBig_url());
                        entity.setType(2);
                        entity.setWidth(videoData.getWidth());
                        entity.setHeight(videoData.getHeight());
                        entity.setUploadState(2);
                        FileResponse response = new FileResponse();
                        response.name = videoData.getKey();
                        response.w = videoData.getWidth();
                        response.h = videoData.getHeight();
                        entity.setFileResponse(response);

                        FileResponse coverResponse = new FileResponse();
                        coverResponse.name = videoData.getUrl();
                        coverResponse.w = videoData.getWidth();
                        coverResponse.h = videoData.getHeight();
                        entity.setCoverImageResponse(coverResponse);
                        shareList.add(entity);
                    } else {
                        // Without a video, up to 9 images are shared, each url carrying its size.
                        // A big_url "a.jpg" of 800x600 becomes "a.jpg?width/800/height/600". A url
                        // that already contains "?" gets "/width/800/height/600" instead.
                        for (PhotoBackData item : data.getData().getAll_photos()) {
                            if (shareList.size() < 9) {
                                String url;
                                if (item.getBig_url().contains("?")) {
                                    url = item.getBig_url() + "/width/" + item.getWidth() + "/height/" + item.getHeight();
                                } else {
                                    url = item.getBig_url() + "?width/" + item.getWidth() + "/height/" + item.getHeight();
                                }
                                FileEntity fileEntity = new FileEntity();
                                fileEntity.setPath(url);
                                fileEntity.setType(0);
                                fileEntity.setWidth(item.getWidth());
                                fileEntity.setHeight(item.getHeight());

                                FileResponse response = new FileResponse();
                                response.name = item.getKey();
                                response.w = item.getWidth();
                                response.h = item.getHeight();
                                fileEntity.setFileResponse(response);

                                fileEntity.setUploadState(2);
                                shareList.add(fileEntity);
                            }
                        }
                    }

                    //需要时刷新交友圈
                    if (isNeedToRefreshPaiFrend) {
                        MyApplication.getBus().post(new PaiFriendRefreshEvent());
                        isNeedToRefreshPaiFrend = false;
                    }

                    LogUtils.d("edit flag:" + flag);
                    // When the prompt is declined, compressed videos are deleted and the screen
                    // navigates by enterType. Accepting first passes the bind check and the
                    // face-auth check (either may stop it), then opens the publish screen with
                    // shareList and the server's share text and finishes.
                    if (flag) {
                        final CustomTitleDialog dialog = new CustomTitleDialog(mContext);
                        dialog.showInfo("提示", "资料更新成功，是否分享动态到" + ConfigHelper.getPaiName(mContext) + "？", "分享", "取消");
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                FileUtils.deleteCompressVideo(AppConfig.EDIT_COMPRESS_VIDEO_PATH);

                                if (enterType == 1) {
                                    // 需要切换到交友圈
                                    Intent intent = new Intent(mContext, PaiFriendActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else if (enterType == 2) {
                                    finish();
                                } else if (enterType == 3) {
                                    finish();
                                }
                            }
                        });
                        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                
                                if (!Utils.checkBind(mContext, 2)) {
                                    return;
                                }
                                
                                if(FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(2)){
                                    return;
                                }
                                
                                // The video case puts the extras on the intent directly, while the
                                // image case wraps the same keys in a Bundle.
                                if (!StringUtils.isEmpty(lastVideoPath)) {
                                    Intent intent = new Intent(mContext, PaiPublishActivity.class);
                                    intent.putExtra("share_text", data.getData().getShare_txt());
                                    intent.putExtra("share_from", true);
                                    intent.putExtra("BEFORESELECTLIST", (Serializable) shareList);
                                    intent.putExtra("need_start_photo_select_activity", false);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, PaiPublishActivity.class);
                                    Bundle b = new Bundle();
                                    b.putSerializable("BEFORESELECTLIST", (Serializable) shareList);
                                    b.putString("share_text", data.getData().getShare_txt());
                                    b.putBoolean("share_from", true);
                                    intent.putExtras(b);
                                    startActivity(intent);
                                }

                                finish();
                            }
                        });
                    } else {
                        // Without new photos, navigation depends only on enterType. 1 opens the
                        // friend circle screen with "enter_pai_friend" set to true.
                        if (enterType == 1) {
                            // 需要切换到交友圈
                            Intent intent = new Intent(mContext, PaiFriendActivity.class);
                            intent.putExtra("enter_pai_friend", true);
                            startActivity(intent);
                            finish();
                        } else if (enterType == 3) {
                            finish();
                        } else if (enterType == 2) {
                            finish();
                        }
                    }
                    BaseSettingUtils.getInstance().clearBaseSetting();
                    SystemCookieUtil.removeCookie();
                    // After a successful save, cached settings and cookies are cleared and the
                    // payload's photo list is emptied.
                    mEditEntity.getPhotos().clear();
                }
                // This is the progress field, not the share dialog declared in the branch above.
                // It is dismissed for any response that reaches onSuc.
                dialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<PhotoBackEntity.DataEntity> data, int code) {
                dialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<PhotoBackEntity.DataEntity>> call, Throwable t, int ret) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * 同步头像上传完成后设置远程头像
     */
    public void onEvent(UploadUserAvatarEvent event) {
        if ("type_edit".equals(event.getFromType())) {
            if (event.isFinishUpload()) {
                uploadAvaApi.requestUserRemoteAvatar_v5("" + UserDataUtils.getInstance().getUid(), event.getAvatarQiniuKey(),
                        new QfCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
                            @Override
                            public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> data) {
                                if (data.getRet() == 0) {
                                    if (data.getData() != null) {
                                        BaseSettingUtils.getInstance().clearBaseSetting();
                                        SystemCookieUtil.removeCookie();
                                        Uri faceUri = Uri.parse(data.getData().getAvatar());
                                        QfImageHelper.INSTANCE.loadAvatar(img_head, faceUri, R.mipmap.ic_default_icon);
                                        UserDataUtils.getInstance().getUserDataEntity().setAvatar(data.getData().getAvatar());
                                        AccountUtils.updateAvatar();
                                        DbUtil.getUserDataEntityHelper().saveOrUpdate(UserDataUtils.getInstance().getUserDataEntity());
                                        LogUtils.e("UploadUserAvatarEvent", "faceUrl===>" + data.getData().getAvatar());
                                        Toast.makeText(EditPersonInfoActivity.this, "上传头像成功", Toast.LENGTH_SHORT).show();
                                        if (!StringUtils.isEmpty(localVideoAvatar)) {
                                            File file = new File(localVideoAvatar);
                                            if (file.exists()) {
                                                file.delete();
                                                LogUtils.e("删除本地视频封面成功");
                                            }
                                        }
                                        MyApplication.getBus().post(new UploadAvatarSuccessEvent());
                                        uploadJiaoyouImage();
                                    } else {
                                        Toast.makeText(EditPersonInfoActivity.this, data.getText(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> data, int code) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable t, int ret) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                Toast.makeText(EditPersonInfoActivity.this, "上传头像失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onAfter() {

                            }
                        });
            } else {
                Toast.makeText(EditPersonInfoActivity.this, "上传头像失败", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    protected void setAppTheme() {

    }

    /**
     * Same conditions as saveButtonListener, except that the button is enabled only when
     * judgeUserEdit also reports a change.
     */
    private void isModify() {
        String mBirthday = tv_birthday.getText().toString();
        String mStature = tv_stature.getText().toString();
        if (mList.size() > 1 && !"请选择".equals(mBirthday) && !"请选择".equals(mStature)) {
            if (judgeUserEdit()) {
                ll_save.setClickable(true);
                tv_commit.setTextColor(getResources().getColor(R.color.color_fe2641));
                tv_commit1.setTextColor(getResources().getColor(R.color.color_fe2641));
                iv_heart.setBackgroundResource(R.mipmap.icon_littleheart_on);
            } else {
                ll_save.setClickable(false);
                tv_commit.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                tv_commit1.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                iv_heart.setBackgroundResource(R.mipmap.icon_littleheart_off);

            }
        } else {
            ll_save.setClickable(false);
            tv_commit.setTextColor(getResources().getColor(R.color.color_bbbbbb));
            tv_commit1.setTextColor(getResources().getColor(R.color.color_bbbbbb));
            iv_heart.setBackgroundResource(R.mipmap.icon_littleheart_off);
        }
    }


    /**
     * 更新用户信息
     */
    public void onEvent(UpdateUserInfoEvent event) {
        initUserData();
    }

    /**
     * 压缩视频到960
     *
     * @param sourceWidth  原视频宽度
     * @param sourceHeight 原视频高度
     */
    private void setCompressSize(int sourceWidth, int sourceHeight) {
        mCompressVideoHeight = 960;
        mCompressVideoWidth = (int) ((sourceWidth / (float) sourceHeight) * 960);

        if (mCompressVideoWidth > 960) {
            mOrientation = 2;
        }
    }

    /**
     * The target size is recalculated from the screen before compressing. Compression starts 200
     * ms later on mHandler.
     */
    private void doCompressVideo() {
        setCompressSize();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                compressVideo();
            }
        }, 200);
    }

    /**
     * 获取压缩后视频长宽
     */
    private void setCompressSize() {
        DisplayMetrics metric = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            getWindowManager().getDefaultDisplay().getRealMetrics(metric);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(metric);
        }
        int nativeScreenWidth = metric.widthPixels;
        int nativeScreenHeight = metric.heightPixels;
        if (mOrientation == 1) {
            mCompressVideoHeight = 960;
            mCompressVideoWidth = (int) ((nativeScreenWidth / (float) nativeScreenHeight) * 960);
        } else { //横向
            mCompressVideoWidth = 960;
            mCompressVideoHeight = (int) ((nativeScreenWidth / (float) nativeScreenHeight) * 960);
        }
    }

    /**
     * Reset to false each time the add tile is tapped. When true, compression deletes the source
     * file after success.
     */
    private boolean isDeleteFile = false; // 压缩后是否需要删除源文件

    /**
     * 开启压缩视频即可，暂时不需要其他公用的参数
     */
    private void compressVideo() {
        new Thread() {
            @Override
            public void run() {
                compressSize();
            }

            private void compressSize() {
                try {
                    String video_path = mVideoPath;
                    if (mVideoPath.startsWith("file://")) {
                        video_path = mVideoPath.replace("file://", "");
                    }
                    final File originFile = new File(video_path);
                    if (originFile.exists()) {
                        // The suffix is stored in the field so handler message 3 can rebuild this
                        // name from a grid item's path.
                        tempPostfix = System.currentTimeMillis() + "comp.mp4";
                        final String compressName = originFile.getName().replace(".mp4", tempPostfix);
                        String compressFilePath = AppConfig.EDIT_COMPRESS_VIDEO_PATH + compressName;
                        File fileCompressFolder = new File(AppConfig.EDIT_COMPRESS_VIDEO_PATH);
                        if (!fileCompressFolder.exists()) {
                            try {
                                fileCompressFolder.mkdirs();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // A no-media marker is placed in the folder.
                        MediaFileUtils.createNoMediaFile(AppConfig.EDIT_COMPRESS_VIDEO_PATH);
                        final File fileCompress = new File(compressFilePath); //压缩后的地址
                        File saveFileFolder = new File(EditPersonInfoActivity.this.getApplicationInfo().dataDir);

                        PLShortVideoTranscoder plShortVideoTranscoder = new PLShortVideoTranscoder(EditPersonInfoActivity.this.getApplicationContext(),
                                originFile.getCanonicalPath(), fileCompress.getCanonicalPath());
                        PLMediaFile mediaFile = new PLMediaFile(originFile.getCanonicalPath());
                        Pair<Integer, Integer> targetSize = VideoUtils.getTargetPublishVideoSize(mediaFile.getVideoWidth(), mediaFile.getVideoHeight(), 960);
                        int bitrate = VideoUtils.getTargetBitrate(mediaFile.getVideoBitrate());
                        plShortVideoTranscoder.transcode(targetSize.first, targetSize.second, bitrate, new PLVideoSaveListener() {
                            @Override
                            public void onSaveVideoSuccess(String path) {
                                if (isDeleteFile) {
                                    originFile.delete();

                                    //文件名包含所在文件夹名时，一并删除该文件夹
                                    String parentName = originFile.getParentFile().getName();
                                    // When the source file name contains its folder's name, the
                                    // whole folder is deleted along with it.
                                    if (originFile.getName().contains(parentName)) {
                                        com.miterix.utilslibrary.file.FileUtils.deleteFile(originFile.getParentFile().getPath());
                                    }
                                }

                                Message message = new Message();
                                message.what = 3;
                                Bundle data = new Bundle();
                                data.putString("COMPRESS_VIDEO_PATH", "file://" + fileCompress.getPath());
                                data.putString("COMPRESS_VIDEO_NAME", compressName);
                                message.setData(data);
                                mHandler.sendMessage(message);
                                LogUtils.e("压缩成功的地址:" + fileCompress.getPath());
                            }

                            @Override
                            public void onProgressUpdate(float percentage) {

                            }

                            @Override
                            public void onSaveVideoFailed(int errorCode) {
                                // The failure callback hops to the UI thread before touching the
                                // snackbar and showing a toast.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        snackbar.dismiss();
                                        MyApplication.setComressing(false);
                                        Toast.makeText(mContext, "视频压缩失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onSaveVideoCanceled() {
                            }
                        });
                    } else {
                        // A missing source file is only logged.
                        LogUtils.d("没有找到原视频文件");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
