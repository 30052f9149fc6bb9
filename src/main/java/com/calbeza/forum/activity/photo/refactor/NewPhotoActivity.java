/*
 * Shows a grid of the device's images and/or videos, read from MediaStore and grouped into
 * folders, and lets the user pick up to a configured number of them. All configuration and the
 * current selection live in the PictureSelector singleton, which this activity reads and writes
 * and which also performs the final commit or cancel. Control flows from init (storage permission)
 * to doInit, which reads config in initView, wires clicks in initEvent and starts a background
 * scan in initDatas. The scan thread fills the shared lists and posts DATA_LOADED to mHandler,
 * which then builds the adapter, the folder popup and the commit button on the main thread. The
 * adapter receives mHandler, and this file handles CHANGE_NUM, 0X632 and 0X378 messages on it.
 */
package com.calbeza.forum.activity.photo.refactor;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.photo.ListImageDirPopWindow;
import com.calbeza.forum.activity.photo.NewCropImageActivity;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.entity.js.JsUploadOptions;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.entity.photo.FolderBean;
import com.calbeza.forum.event.CommitPhotoEvent;
import com.calbeza.forum.util.AndroidLogSaveManager;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.PermissionUtil;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.listener.NoDoubleClickListener;
import com.calbeza.forum.wedgit.slideback.SwipePanel;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;


public class NewPhotoActivity extends BaseActivity {

    @BindView(R.id.btn_commit)
    Button btn_commit;

    @BindView(R.id.tv_yulan)
    TextView tv_yulan;

    @BindView(R.id.iv_show_orginal)
    ImageView iv_show_orginal;

    @BindView(R.id.ll_orginal_pic)
    LinearLayout ll_orginal_pic;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Null until DATA_LOADED is handled; replaced with a new instance whenever a folder is picked,
     * each sharing the same selectFiles list.
     */
    protected NewPhotoAdapter adapter;
    private ListImageDirPopWindow popwindow;
    /**
     * The three MIME lists below are the selection arguments chosen in loadAllImageData; which one
     * is used depends on isFromJS, jsUploadOptions and mIsShowGif.
     */
    private static String[] TYPE_IMAGE_STATIC = {"image/jpg", "image/jpeg", "image/png", "image/heic"};
    private static String[] TYPE_IMAGE_GIF = {"image/gif"};
    private static String[] TYPE_IMAGE_ALL = {"image/jpg", "image/jpeg", "image/png", "image/heic", "image/gif"};
    private ProgressDialog mProgressDialog;
    /**
     * Sent by the scan thread in initDatas once its loaders return, including when a loader
     * returned early.
     */
    private static final int DATA_LOADED = 0x110;
    private static final int MSG_FINISH = 666;
    /**
     * Maximum number of selectable items, copied from PictureSelector in initView; -1 there
     * becomes 9.
     */
    private int mPhotoNum;
    /**
     * Handled by mHandler, which reads msg.arg1 as the new selected count and passes it to
     * setCommitText(int).
     */
    public static final int CHANGE_NUM = 5678;
    private boolean mIsShowTakePhoto = true;
    /*是否显示动图*/
    private boolean mIsShowGif = true;
    /**
     * Forwarded to the video preview screen as the VIDEO_MAX_SIZE extra.
     */
    private long maxVideoSize = 0;
    private static final int REQ_CODE_PERMISSION = 0x83;
   /**
    * When true, the title shows the cancel text and the image MIME filter comes from
    * jsUploadOptions instead of mIsShowGif.
    */
   private boolean isFromJS=false;
   private JsUploadOptions jsUploadOptions;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    //跳转到摄像页面
    private static final int TAKEPHOTO = 0x20E;
    //跳转到选择页面标识
    private static final int SELECTPHOTO = 0x20F;
    /**
     * Handled by mHandler only by forwarding to message 0X632.
     */
    private static final int IntentCamera = 0x61F;
    public static final int onActivityResult_Select = 0x18B1;
    /**
     * Same value as the 0X378 case in mHandler, and also compared as a request code in
     * onActivityResult.
     */
    public static final int MSG_VIEW_VIDEO = 0x378;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0X7D) {
            // A grant value of 0 is PackageManager.PERMISSION_GRANTED; only the first result is
            // checked, and on grant message 0X632 opens the camera unless the selection limit is
            // already reached.
            if (grantResults.length > 0 && grantResults[0] == 0)
                mHandler.sendEmptyMessage(0X632);
            else
                Toast.makeText(NewPhotoActivity.this, "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Created without an explicit Looper, so it uses the looper of the thread constructing the
     * activity; the scan methods post their failure runnables here so dismissing the dialog and
     * finishing run off the scan thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_FINISH:
                    mProgressDialog.dismiss();
                    Toast.makeText(mContext, "请检查是否拥有读取SD卡权限", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }
        }
    };


    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;


    /**
     * Nothing loads until storage permission is held: with it, doInit runs at once; without it, a
     * two-button dialog either finishes the activity or asks via XXPermissions. A denial finishes,
     * while a partial grant (allGranted false) neither loads nor finishes.
     */
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);

        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel view, int slideDirection) {
                // Going through onBackPressed rather than finish alone makes a full swipe also
                // fire the PictureSelector cancel listener.
                view.close(true);
                onBackPressed();
            }
        });
        if (PermissionUtil.hasReadWritePermission(this)) {
            doInit();
        } else {
            final Custom2btnDialog dialog = new Custom2btnDialog(this);
            dialog.showInfo("申请存储权限，用于读取手机中的照片和视频", "确定", "取消");
            dialog.getContentTextView().setTextColor(ContextCompat.getColor(this, R.color.black));
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    XXPermissions.with(NewPhotoActivity.this)
                            .permission(Permission.Group.STORAGE)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    if (allGranted) {
                                        doInit();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    finish();
                                }
                            });
                }
            });
        }

    }

    /**
     * The bus check prevents a second registration. initView must precede initDatas because it
     * sets isFromJS, jsUploadOptions and mIsShowGif, which the scan thread reads.
     */
    private void doInit() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        initView();
        initEvent();
        initDatas();
    }


    /**
     * Builds the folder popup from mFolderBeans as filled by the scan. Folders are told apart by
     * the name literals set in loadAllImageData and loadAllVideoData, so those names must match
     * here.
     */
    private void initPopwindow() {
        popwindow = new ListImageDirPopWindow(this, mFolderBeans);
        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                lightOn();
            }
        });
        // 设置选择文件夹的回调
        popwindow.setOnDirSelectedListener(new ListImageDirPopWindow.OnDirSelectedListener() {
            @Override
            public void onSelected(FolderBean folderBean) {
                // The all-images entry shows allFile, which also holds videos when both were
                // scanned, and passes allImageFile separately; any other non-video folder shows
                // its mDirPath list keyed by the folder's directory.
                if (folderBean.getName().equals("所有图片")) {
                    adapter = new NewPhotoAdapter(NewPhotoActivity.this, allFile, "allimgs", selectFiles, mHandler, NewPhotoActivity.this, mPhotoNum, mIsShowTakePhoto);
                    adapter.setAllImage(allImageFile);
                } else if (folderBean.getName().equals("所有视频")) {
                    adapter = new NewPhotoAdapter(NewPhotoActivity.this, allVideoFile, "allimgs", selectFiles, mHandler, NewPhotoActivity.this, mPhotoNum, mIsShowTakePhoto);
                } else {
                    List<FileEntity> mImg = mDirPath.get(folderBean.getDir());
                    adapter = new NewPhotoAdapter(NewPhotoActivity.this, mImg, folderBean.getDir(), selectFiles, mHandler, NewPhotoActivity.this, mPhotoNum, mIsShowTakePhoto);
                }
                mGridView.setAdapter(adapter);
                mDirname.setText(folderBean.getName() + "");
                popwindow.dismiss();
            }
        });
        // When the default photo view is off, the grid switches to the all-videos folder if one
        // was built; this runs after data2View, so it overrides the adapter just created there.
        if (!PictureSelector.getInstance().isShowDefaultPhoto) {
            for (FolderBean folderBean : mFolderBeans) {
                if ("所有视频".equals(folderBean.getName())) {
                    adapter = new NewPhotoAdapter(NewPhotoActivity.this, allVideoFile, "allimgs", selectFiles, mHandler, NewPhotoActivity.this, mPhotoNum, mIsShowTakePhoto);
                    mGridView.setAdapter(adapter);
                    mDirname.setText(folderBean.getName() + "");
                }
            }
        }
    }

    private boolean isSupportImgFormat(String path) {
        String lowerPath = path.toLowerCase();
        return lowerPath.endsWith(".jpg") || lowerPath.endsWith(".jpeg") || lowerPath.endsWith("png") || lowerPath.endsWith(".gif")
                || lowerPath.endsWith(".heic");
    }

    /**
     * Runs on the main thread after the scan. Index 0 of mFolderBeans is the all-images folder
     * when images were scanned, or the all-videos folder in video-only mode; with no images but
     * some videos it is marked as a video folder with the video count, otherwise its cover becomes
     * the newest image.
     */
    private void data2View() {

        // The toast appears only when neither images nor videos were found.
        if (allImageFile.isEmpty() || allpicSize == 0 ) {
            if (allVideoFile.isEmpty()) {
                Toast.makeText(mContext, "未扫描到任何图片", Toast.LENGTH_SHORT).show();
            }
        }
        if (allImageFile.isEmpty()) {
            if (!allVideoFile.isEmpty()) {
                mFolderBeans.get(0).setVideo(true);
                mFolderBeans.get(0).setCount(allVideoFile.size());
            }
        } else {
            mFolderBeans.get(0).setFirstImgPath(allImageFile.get(0).getPath());
            mFolderBeans.get(0).setVideo(false);
        }


        LogUtils.e("data2View", "mImgs.size==>" + mImgs.size());
        LogUtils.e("data2View", "allpicSize==>" + allpicSize);
        // Takes the shared selection list from PictureSelector so choices made earlier or on other
        // screens stay checked in the new adapter.
        selectFiles= PictureSelector.getInstance().selectFiles;
        adapter = new NewPhotoAdapter(NewPhotoActivity.this, allFile, "allimgs", selectFiles, mHandler, NewPhotoActivity.this, mPhotoNum, mIsShowTakePhoto);
        adapter.setAllImage(allImageFile);
        mGridView.setAdapter(adapter);
        if (mFolderBeans.size() > 0) {
            mDirname.setText(mFolderBeans.get(0).getName() + "");
        }

    }

    /**
     * Bound to the main looper so the scan thread and the adapter can post UI work to it from any
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // data2View must run before setCommitText, because it creates the adapter whose
                // selection size that method reads.
                case DATA_LOADED:
                    //扫描完成的handler
                    //为View绑定数据
                    data2View();
                    //初始化展示文件夹的popupWindw
                    initPopwindow();
                    //刷新完成按钮
                    setCommitText();
                    mProgressDialog.dismiss();
                    break;
                case CHANGE_NUM:
                    //更新已选数量
                    int num = msg.arg1;
                    setCommitText(num);
                    break;

                case IntentCamera:
                    //跳转到摄像页面
                    mHandler.sendEmptyMessage(0X632);
                    break;

                case 0X632:
                    // Blocks the camera once the selection is full: with mPhotoNum 9 and 9 items
                    // selected, the tip shows the limit 9 and returns; with 8 selected the camera
                    // opens.
                    if (adapter.getmSelectPath() != null && adapter.getmSelectPath().size() > 0 && adapter.getmSelectPath().size() >= mPhotoNum) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.add_image_tips, "" + mPhotoNum), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        PictureSelector.getInstance().goToCameraActivity(NewPhotoActivity.this);
                    }
                    break;
                // Hands the full video list to the preview via PictureSelector and passes the
                // tapped entry's index in allVideoFile, found by indexOf (-1 if it is absent).
                case 0X378:
                    //跳转到视频预览页面

                    Intent intent = new Intent(NewPhotoActivity.this, NewViewVideoActivity.class);
                    PictureSelector.getInstance().allVideoFile = allVideoFile;
                    FileEntity filemessage = (FileEntity) msg.obj;
                    intent.putExtra("position", allVideoFile.indexOf(filemessage));
                    intent.putExtra("VIDEO_MAX_SIZE", maxVideoSize);
                    startActivity(intent);


            }
        }
    };




    /**
     * With num 3 and mPhotoNum 9 the edit label reads "编辑(3)" and the button "完成(3/9)"; zero or a
     * negative count disables both and resets their labels.
     */
    private void setCommitText(int num) {
        LogUtils.e("setCommitText", "num==>" + num);
        if (num > 0) {
            tv_yulan.setEnabled(true);
            tv_yulan.setText("编辑(" + num + ")");
            btn_commit.setEnabled(true);
            btn_commit.setText("完成(" + num + "/" + mPhotoNum + ")");

        } else {
            btn_commit.setEnabled(false);
            tv_yulan.setEnabled(false);
            tv_yulan.setText("编辑");
            btn_commit.setText("完成");
        }
    }


    /**
     * Any exception while reading the adapter's selection (such as a null adapter or list) leaves
     * size at 0, so both controls are disabled; unlike the int overload, the edit label text is
     * not changed.
     */
    private void setCommitText() {
        int size=0;
        try {
            size=adapter.getmSelectPath().size();
        }catch (Exception e){
        }
        if (size > 0) {
            btn_commit.setEnabled(true);
            tv_yulan.setEnabled(true);
            btn_commit.setText("完成(" + size + "/" + mPhotoNum + ")");
        } else {
            btn_commit.setEnabled(false);
            btn_commit.setText("完成");
            tv_yulan.setEnabled(false);
        }
    }

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(false);
    }

    /**
     * The fields below are filled by the scan thread and read on the main thread only after
     * DATA_LOADED.
     */
    private GridView mGridView;
    /**
     * Never filled in this file; only its size is logged in data2View.
     */
    private List<String> mImgs = new ArrayList();
    /**
     * Set to the image count by loadAllImageData; stays 0 in video-only mode.
     */
    private int allpicSize = 0;
    private RelativeLayout mBottomLy;

    private TextView mDirname;
    /**
     * Index 0 holds the all-images folder when images were scanned, the all-videos folder follows
     * at index 1 (or sits at 0 in video-only mode), and per-directory folders come after.
     */
    private List<FolderBean> mFolderBeans = new ArrayList<com.calbeza.forum.entity.photo.FolderBean>();
    private List<FileEntity> allImageFile = new ArrayList<>();
    private List<FileEntity> allVideoFile = new ArrayList<>();

    /**
     * Merged images then videos; re-sorted newest first by loadAllVideoData when any videos exist.
     */
    private List<FileEntity> allFile = new ArrayList<>();

    private void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        mGridView = (GridView) findViewById(R.id.id_gridView);
        mBottomLy = (RelativeLayout) findViewById(R.id.bottom_ly);
        mDirname = (Button) findViewById(R.id.id_dir_name);
        // Every field read here feeds the scan or the header, so this must run before initDatas.
        mPhotoNum = PictureSelector.getInstance().getPhotoNum();
        mIsShowGif = PictureSelector.getInstance().isShowGif;
        mIsShowTakePhoto = PictureSelector.getInstance().isShowTakePhoto;
        maxVideoSize = PictureSelector.getInstance().maxVideoSize;
        isFromJS=PictureSelector.getInstance().isFromJs;
        jsUploadOptions=PictureSelector.getInstance().jsUploadOptions;

        // -1 means no explicit limit was configured, and 9 is used instead.
        if (mPhotoNum == -1) {
            mPhotoNum = 9;
        }
        // The JS flag takes precedence over the image-and-video title choice.
        if(isFromJS){
            tv_title.setText("取消");
        }else if (PictureSelector.getInstance().isShowAll()) {
            tv_title.setText("图片和视频");
        } else {
            tv_title.setText("图片");
        }
        if (PictureSelector.getInstance().isChooseOriginOpen) {
            ll_orginal_pic.setVisibility(View.VISIBLE);
        } else {
            ll_orginal_pic.setVisibility(View.GONE);
        }

        if (PictureSelector.getInstance().isNotSelectOriginalPic) {
            iv_show_orginal.setImageResource(R.mipmap.picture_unselected);
        } else {
            iv_show_orginal.setImageResource(R.mipmap.pictures_selected);
        }

    }

    /**
     * Which loaders run depends on the PictureSelector mode; when both run, images go first
     * because loadAllVideoData inserts its folder at index 1, after the all-images folder, and
     * then sorts the merged allFile.
     */
    private void initDatas() {
        // Without mounted storage the progress dialog is never shown and no scan starts, so
        // DATA_LOADED is never sent and adapter stays null; the folder list is built empty.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(mContext, "当前存储卡不可用!", Toast.LENGTH_SHORT).show();
            initPopwindow();
            return;
        }
        mProgressDialog = ProgressDialog.show(this, null, "正在加载...");

            // Runs the MediaStore queries off the main thread; DATA_LOADED is sent after the
            // loaders return even if one bailed out early.
            new Thread() {
                @Override
                public void run() {
                    if (PictureSelector.getInstance().isShowVideoOnly()) {
                        loadAllVideoData();
                    } else if (PictureSelector.getInstance().isShowImageOnly()) {
                        loadAllImageData();
                    } else {
                        loadAllImageData();
                        loadAllVideoData();
                    }
                    mHandler.sendEmptyMessage(DATA_LOADED);
                }

            }.start();
    }

    /**
     * Maps each parent directory's absolute path to its images in newest-first order; rebuilt by
     * loadAllImageData.
     */
    HashMap<String, List<FileEntity>> mDirPath = new HashMap();
    /**
     * Replaced in data2View with PictureSelector's list, so adapters and the singleton share one
     * selection.
     */
    List<FileEntity> selectFiles = new ArrayList<>();

    /**
     * 初始化事件
     */
    private void initEvent() {
        // The back area goes through onBackPressed so the cancel listener fires.
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDirname.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup opens below the bottom bar.
                popwindow.setAnimationStyle(R.style.dir_popupwindow_anim);
                popwindow.showAsDropDown(mBottomLy, 0, 0);
                lightOff();
            }

        });
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitAndFinish();
            }


        });

        // Opens the edit screen for the current selection; a fast repeat tap is ignored.
        tv_yulan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("aa", "预览点击事件");
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                NewEditPicListActivity.naveToActivity(mContext);
            }
        });
        // Toggles the shared original-picture flag. When it turns on and the first selected item
        // has type 0 (images are tagged 0 by the scan), each selected file is checked against the
        // configured maximum; for example a setting of 5 gives 5 * 1024 * 1024 = 5242880 bytes,
        // and one larger file shows the toast once.
        ll_orginal_pic.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PictureSelector.getInstance().isNotSelectOriginalPic = !PictureSelector.getInstance().isNotSelectOriginalPic;
                if (PictureSelector.getInstance().isNotSelectOriginalPic) {
                    iv_show_orginal.setImageResource(R.mipmap.picture_unselected);
                } else {
                    iv_show_orginal.setImageResource(R.mipmap.pictures_selected);
                    boolean is_org_max = false;
                    if (PictureSelector.getInstance().selectFiles.size() > 0) {
                        if (PictureSelector.getInstance().selectFiles.get(0).getType() == 0) {
                            for (FileEntity fileEntity : PictureSelector.getInstance().selectFiles) {
                                //单张图片超过设置的最大尺寸时提示原图过大
                                int maxPicSize = (int) (BaseSettingUtils.getInstance().getMaxPicSize() * 1024 * 1024);
                                if (fileEntity.getSize() > maxPicSize) {
                                    is_org_max = true;
                                }
                            }
                        }
                    }
                    if (is_org_max) {
                        Toast.makeText(mContext, "原图过大", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * Reached from the commit button, the bus event and activity results. Cropping is offered only
     * when crop is required and exactly one item is selected; every other case logs and hands the
     * selection to PictureSelector.commitAndCallBack.
     */
    private void commitAndFinish() {
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        if (PictureSelector.getInstance().isNeedCrop && PictureSelector.getInstance().selectFiles.size() == 1) {
            startActivity(new Intent(mContext, NewCropImageActivity.class));
        } else {

            AndroidLogSaveManager.getInstance().writePublishLog("相册选择图片完成,点击了完成按钮");
            PictureSelector.getInstance().commitAndCallBack();
        }
    }

    private void lightOn() {
    }

    private void lightOff() {
    }

    /**
     * Re-reads the shared original-picture flags each time the activity returns to the foreground,
     * so the toggle matches the values PictureSelector holds.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (PictureSelector.getInstance().isChooseOriginOpen) {
            ll_orginal_pic.setVisibility(View.VISIBLE);
        } else {
            ll_orginal_pic.setVisibility(View.GONE);
        }
        if (PictureSelector.getInstance().isNotSelectOriginalPic) {
            iv_show_orginal.setImageResource(R.mipmap.picture_unselected);
        } else {
            iv_show_orginal.setImageResource(R.mipmap.pictures_selected);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("onActivityResult", "收到了onActivityResult\nresultCode==>" + resultCode
                + "\nrequestCode==>" + requestCode);
        if (resultCode == RESULT_OK) {
            // The photo result intent is passed back to the caller unchanged and the picker
            // closes.
            if (requestCode == TAKEPHOTO) {
                //通过拍照返回发来的intent携带图片路径，这里直接将返回数据返回给上一个页面
                setResult(RESULT_OK, data);
                finish();
            } else if (requestCode == SELECTPHOTO) {
                //通过选择照片或则视频返回的东西
                try {
                    // Syncs the adapter and button with the shared selection, then commits unless
                    // the result set should_commit to false (default true); exceptions here, such
                    // as a null adapter, are caught and printed.
                    adapter.setmSelectPath(PictureSelector.getInstance().selectFiles);
                    setCommitText(PictureSelector.getInstance().selectFiles.size());
                    if(data.getBooleanExtra("should_commit",true)) {
                        commitAndFinish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //888:预览界面
            else if (requestCode == MSG_VIEW_VIDEO) {
                // A true "close" extra commits straight away; otherwise only the selection count
                // and adapter state are refreshed.
                LogUtils.e("onActivityResult", "888");
                boolean close = data.getBooleanExtra("close", false);
                if (close) {
                    adapter.setmSelectPath(PictureSelector.getInstance().selectFiles);
                    commitAndFinish();
                } else {
                    setCommitText(PictureSelector.getInstance().selectFiles.size());
                    adapter.setmSelectPath(PictureSelector.getInstance().selectFiles);

                }
            }
        }
    }

    /**
     * 利用ContentProvider扫描手机中的图片，此方法运行在子线程，并按所在文件夹分组
     */
    private void loadAllImageData() {
        // Clears mDirPath so only this scan's directories remain, then queries images filtered by
        // MIME type and sorted by DATE_MODIFIED ascending; the later reverse makes the lists
        // newest first.
        mDirPath.clear();
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = getContentResolver();
        /**
         * 按配置的mime类型查询图片
         */
        Cursor mCursor = null;
        try {
            // For JS uploads picFormat 0 selects static types, 2 selects GIF only, and 1 or any
            // other value selects all; with null jsUploadOptions the array stays empty. Otherwise
            // mIsShowGif chooses between all and static types.
            String[] TYPE_IMAGE = new String[]{};
            if (isFromJS) {
                if (jsUploadOptions != null) {
                    switch (jsUploadOptions.getPicFormat()) {
                        case 0:
                            TYPE_IMAGE = TYPE_IMAGE_STATIC;
                            break;
                        case 1:
                            TYPE_IMAGE = TYPE_IMAGE_ALL;
                            break;
                        case 2:
                            TYPE_IMAGE = TYPE_IMAGE_GIF;
                            break;
                        default:
                            TYPE_IMAGE = TYPE_IMAGE_ALL;
                            break;
                    }
                }
            } else {
                if (mIsShowGif) TYPE_IMAGE = TYPE_IMAGE_ALL;
                else TYPE_IMAGE = TYPE_IMAGE_STATIC;
            }
            mCursor = mContentResolver.query(mImageUri, new String[]{
                            MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_MODIFIED,
                            MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT},
                    MediaStore.Images.Media.MIME_TYPE + "=? or "
                            + MediaStore.Images.Media.MIME_TYPE + "=? or "
                            + MediaStore.Images.Media.MIME_TYPE + "=? or "
                            + MediaStore.Images.Media.MIME_TYPE + "=? or "
                            + MediaStore.Images.Media.MIME_TYPE + "=?",
                    TYPE_IMAGE,
                    MediaStore.Images.Media.DATE_MODIFIED);
        } catch (SecurityException e) {
            // A missing read permission surfaces as SecurityException; the dialog dismissal, toast
            // and finish are posted to handler rather than run on the scan thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.dismiss();
                    Toast.makeText(mContext, "请检查是否拥有读取SD卡权限", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
            return;
        }
        // A null cursor finishes the activity directly and leaves all lists empty.
        if (mCursor == null) {
            finish();
            return;
        }
        while (mCursor.moveToNext()) {

            String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
            long img_dateModified = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
            long img_size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media.SIZE));
            int width = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
            int height = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));

            // Rows with an empty path or a path with no parent directory are skipped, so grouping
            // below can rely on getParentFile being non-null.
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.getParentFile() == null) {
                    continue;
                }
                FileEntity temp = new FileEntity();
                temp.setPath(path);
                temp.setWidth(width);
                temp.setHeight(height);
                temp.setUriString(ContentUris.withAppendedId(mImageUri, mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media._ID))).toString());
                temp.setDateModified(img_dateModified);
                // Type 0 marks images; the original-picture size check treats a type 0 first
                // selection as images.
                temp.setType(0);
                temp.setSize(img_size);
                allImageFile.add(temp);
            }
        }
        mCursor.close();

        Collections.reverse(allImageFile);//倒序
        // Images enter allFile first; videos are appended and the whole list re-sorted in
        // loadAllVideoData.
        allFile.addAll(allImageFile);
        allpicSize = allImageFile.size();
        FolderBean allFolder = new FolderBean();
        allFolder.setName("所有图片");
        allFolder.setAllFile(allImageFile);
        allFolder.setCount(allImageFile.size());

        //按图片所在文件夹分组
        for (FileEntity filemessage : allImageFile) {
            // For /sdcard/DCIM/Camera/a.jpg the key is /sdcard/DCIM/Camera. Iterating the reversed
            // list keeps each group newest first, so its first entry becomes the folder cover.
            String parentPath = new File(filemessage.getPath()).getParentFile().getAbsolutePath();
            if (mDirPath.keySet().contains(parentPath)) {
                List<FileEntity> temp = mDirPath.get(parentPath);
                temp.add(filemessage);
            } else {
                List<FileEntity> temp = new ArrayList<>();
                temp.add(filemessage);
                mDirPath.put(parentPath, temp);
            }
        }

        // HashMap iteration order is unspecified, so directory folders appear in no fixed order;
        // only the all-images entry is pinned to index 0 afterwards.
        Set<String> keySet = mDirPath.keySet();
        Iterator<String> iterator = keySet.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            FolderBean folderBean = new FolderBean();
            folderBean.setAllFile(mDirPath.get(key));
            folderBean.setCount(mDirPath.get(key).size());
            folderBean.setVideo(false);
            folderBean.setDir(key);
            if (mDirPath.get(key).size() > 0)

                folderBean.setFirstImgPath(mDirPath.get(key).get(0).getPath());
            mFolderBeans.add(folderBean);
        }
        mFolderBeans.add(0, allFolder);

    }

    /**
     * 利用ContentProvider扫描手机中的视频
     */
    private void loadAllVideoData() {
        // No MIME filter is applied, so every video row in MediaStore is considered. The Audio
        // DATE_MODIFIED constant resolves to the same shared MediaColumns column as the Video one.
        Cursor mCursor;
        Uri mVideoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = this.getContentResolver();
        try {
            final String[] columns = new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Audio.Media.DATE_MODIFIED};
            mCursor = mContentResolver.query(mVideoUri, columns, null, null,
                    MediaStore.Audio.Media.DATE_MODIFIED);
        } catch (Exception e) {
            // Unlike the image scan, any exception leads here, and the dialog is dismissed only if
            // it exists and is showing.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    Toast.makeText(mContext, "请检查是否拥有读取SD卡权限", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
            return;
        }
        // A null cursor returns quietly, leaving the image results in place.
        if (mCursor == null) {
            return;
        }
        while (mCursor.moveToNext()) {
            // 获取视频的路径
            final String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.DATA));
            long mtime = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED));
            long videoID = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Video.Media._ID));
            long duration = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Video.Media.DURATION));
            long size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Video.Media.SIZE));

            // File.length() returns 0 for a missing file, so entries whose file is absent or empty
            // are skipped.
            if (!TextUtils.isEmpty(path) && new File(path).length() > 0) {
                LogUtils.d("video path====>" + path);
                LogUtils.d("video size====>" + size + " video path====>" + path);

                FileEntity st = new FileEntity();
                st.setPath(path);
                st.setDateModified(mtime);
                // Type 2 marks videos.
                st.setType(2);
                st.setVideoId(videoID);
                st.setDuration(duration);
                st.setSize(size);
                allVideoFile.add(st);

            }
        }
        mCursor.close();
        // With no videos, no video folder is added and allFile keeps the image order produced by
        // the reverse above.
        if (allVideoFile.size() <= 0) return;
        Collections.reverse(allVideoFile);//倒序
        FolderBean allFolder = new FolderBean();
        allFolder.setName("所有视频");
        allFolder.setAllFile(allVideoFile);
        allFolder.setVideo(true);
        allFolder.setCount(allVideoFile.size());
        allFile.addAll(allVideoFile);

        //按修改时间倒序排序
        Collections.sort(allFile, new Comparator<FileEntity>() {
            @Override
            public int compare(FileEntity o1, FileEntity o2) {
                // Negating the ascending comparison puts the newest first: t1 100 and t2 200
                // compare to -1, which returns 1, so o2 sorts before o1.
                long t1 = o1.getDateModified();
                long t2 = o2.getDateModified();
                int i = Long.valueOf(t1).compareTo(t2);//升序
                return -i;
            }
        });

        // An empty list means the image scan did not run or ended early, so the video folder goes
        // first; otherwise it goes right after the all-images folder at index 0.
        if (mFolderBeans.isEmpty()) {
            mFolderBeans.add(0, allFolder);
        } else {
            mFolderBeans.add(1, allFolder);
        }
    }

    /**
     * Delivered by the bus registered in doInit; any posted CommitPhotoEvent runs the same commit
     * path as the button.
     */
    public void onEvent(CommitPhotoEvent event) {
        commitAndFinish();
    }

    /**
     * The swipe, the back area and the system back all end here; the cancel listener runs after
     * finish is requested.
     */
    @Override
    public void onBackPressed() {
        finish();
        if (PictureSelector.getInstance() != null && PictureSelector.getInstance().cancelListener != null)
            PictureSelector.getInstance().cancelListener.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in doInit; the adapter cache is closed only if a scan
        // completed and created one.
        MyApplication.getBus().unregister(this);
        if (adapter != null) {
            adapter.closeCache();
        }
    }
}
