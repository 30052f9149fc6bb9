/*
 * Keeps one process-wide picker state. create() replaces it with defaults, the builder setters
 * fill it, and forResult stores the listener and opens the album, or the camera after a permission
 * request. Picker screens read and change this same instance through getInstance(), chiefly
 * selectFiles. commitAndCallBack closes those screens, copies the selection and compresses images
 * off the main thread. Back on the main thread it uploads the files one by one when an upload
 * position is set, then hands the list to the listener through deliver().
 */
package com.calbeza.forum.activity.photo.refactor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calbeza.forum.activity.photo.NewCropImageActivity;
import com.calbeza.forum.activity.publish.edit.video.NewPublishEditVideoActivity;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.entity.common.FileResponse;
import com.calbeza.forum.entity.js.JsUploadOptions;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.util.QiNiuUtils;
import com.calbeza.forum.util.UploadManagerUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.image.ImageCompressNewUtils;
import com.miterix.utilslibrary.image.ImageCompressUtil;
import com.qianfanyun.base.uploadtoken.Position;
import com.qianfanyun.base.uploadtoken.QiNiuTokenProvider;
import com.qianfanyun.base.uploadtoken.SpaceType;
import com.qianfanyun.base.uploadtoken.TokenMineType;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The media picker: a caller sets the options with create().setXxx(…), then forResult opens the
 * album (NewPhotoActivity) or the camera (NewCameraActivity). The picker screens share this one
 * instance (getInstance) and its selection; commitAndCallBack closes them, compresses, uploads
 * when asked, and hands the files to the caller's listener.
 */
public class PictureSelector {

    /**
     * Told when the user leaves the picker without choosing.
     */
    public interface CancelListener {
        void cancel();
    }

    /**
     * Never null: it starts as a default instance and create() only swaps in a new one, so screens
     * calling getInstance() after a create() see the new state.
     */
    private static PictureSelector instance = new PictureSelector();

    /** The files chosen so far; the picker screens share this list. */
    public List<FileEntity> selectFiles = new ArrayList<>();
    /** Every video of the album, for the video viewer. */
    public List<FileEntity> allVideoFile = new ArrayList<>();
    /** The pictures of the folder shown, for the full-screen viewer. */
    public List<FileEntity> folderFiles = new ArrayList<>();
    public CancelListener cancelListener;
    public JsUploadOptions jsUploadOptions;
    public boolean isFromJs = false;
    public boolean isNeedCrop = false;
    public boolean isShowGif = true;
    public boolean isShowTakePhoto = true;
    public boolean isChooseOriginOpen = true;
    /**
     * When false, compress() passes the original flag for every image, whatever each file's own
     * isNeedOrignal says.
     */
    public boolean isNotSelectOriginalPic = true;
    public boolean isShowPhoto = true;
    public boolean isShowRecord = true;
    public boolean isShowAlbum = true;
    public boolean isShowDefaultPhoto = true;
    /** The longest video the camera records, in ms; 0 leaves it to the settings. */
    public int mLocalMaxRecordTime = 0;
    /** The largest video that may be picked, in bytes; 0 is no limit. */
    public long maxVideoSize = 0;

    private int choosePicModel = ChoosePicModel.TYPE_IMAGE;
    private int photoNum = -1;
    /**
     * Together with upPosition, this decides whether commitAndCallBack starts a worker thread at
     * all.
     */
    private boolean needCompress = true;
    private int quality = ImageCompressUtil.Config.DEFAULT_OPTIONS;
    /**
     * Null means no upload; the delivered list is then every selected file.
     */
    private Position upPosition;
    private boolean gotoRecordPage = false;
    /**
     * Set by forResult; commitAndCallBack captures it before any thread starts.
     */
    private OnResultCallbackListener listener;
    /**
     * Bound to the main looper, so delivery and the upload chain run on the UI thread whichever
     * thread posts them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PictureSelector() {
    }

    /**
     * Starts a new pick with default options; the earlier pick's state is dropped.
     */
    public static PictureSelector create() {
        // Options, selection and listener of the old instance stay with it; code still holding
        // that object keeps using them.
        instance = new PictureSelector();
        return instance;
    }

    public static PictureSelector getInstance() {
        return instance;
    }

    public PictureSelector setChoosePicModel(int choosePicModel) {
        this.choosePicModel = choosePicModel;
        return this;
    }

    public PictureSelector setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
        return this;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public PictureSelector setNeedPictureSelectHelpCompress(boolean needCompress) {
        this.needCompress = needCompress;
        return this;
    }

    /**
     * Uploads the picked files to the object storage, under this part of the app, before the
     * result is handed on; each file then carries its file response.
     */
    public PictureSelector setNeedUpToQiNiu(Position position) {
        this.upPosition = position;
        return this;
    }

    public PictureSelector setNeedCrop(boolean needCrop) {
        this.isNeedCrop = needCrop;
        return this;
    }

    public PictureSelector setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public PictureSelector setShowRecord(boolean showRecord) {
        this.isShowRecord = showRecord;
        return this;
    }

    public PictureSelector setShowPhoto(boolean showPhoto) {
        this.isShowPhoto = showPhoto;
        return this;
    }

    public PictureSelector setShowTakePhoto(boolean showTakePhoto) {
        this.isShowTakePhoto = showTakePhoto;
        return this;
    }

    public PictureSelector setShowDefaultPhoto(boolean showDefaultPhoto) {
        this.isShowDefaultPhoto = showDefaultPhoto;
        return this;
    }

    public PictureSelector setMaxVideoRecordTime(int maxTime) {
        this.mLocalMaxRecordTime = maxTime;
        return this;
    }

    /**
     * A pick asked for by a web page: its options give the number of files and their formats.
     */
    public PictureSelector setJsUploadOptions(JsUploadOptions jsUploadOptions) {
        this.jsUploadOptions = jsUploadOptions;
        // isFromJs follows the options being non-null. photoNum is replaced only for a positive
        // count: an uploadNum of 3 sets 3, while 0 keeps the earlier value.
        this.isFromJs = jsUploadOptions != null;
        if (jsUploadOptions != null && jsUploadOptions.getUploadNum() > 0) {
            this.photoNum = jsUploadOptions.getUploadNum();
        }
        return this;
    }

    /**
     * Opens the camera first instead of the album.
     */
    public PictureSelector setGotoRecordPage(boolean gotoRecordPage) {
        this.gotoRecordPage = gotoRecordPage;
        return this;
    }

    /**
     * The JPEG quality (0-100) of the compression.
     */
    public PictureSelector setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public PictureSelector setChooseOriginOpen(boolean chooseOriginOpen) {
        this.isChooseOriginOpen = chooseOriginOpen;
        return this;
    }

    public boolean isShowAll() {
        return choosePicModel == ChoosePicModel.TYPE_ALL;
    }

    public boolean isShowVideoOnly() {
        return choosePicModel == ChoosePicModel.TYPE_VIDEO;
    }

    public boolean isShowImageOnly() {
        return choosePicModel == ChoosePicModel.TYPE_IMAGE;
    }

    /**
     * Opens the picker; the listener gets the files once the user commits.
     */
    public void forResult(OnResultCallbackListener listener) {
        this.listener = listener;
        Activity top = ApplicationUtils.getTopActivity();
        // Falls back to the application when no activity is on top. Starting an activity from a
        // non-activity context needs FLAG_ACTIVITY_NEW_TASK, which is added below.
        Context context = top != null ? top : ApplicationUtils.getApp();
        if (gotoRecordPage) {
            goToCameraActivity(context);
        } else {
            Intent intent = new Intent(context, NewPhotoActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /** Opens the camera once the camera (and, for recording, the microphone) may be used. */
    public void goToCameraActivity(Context context) {
        XXPermissions.with(context).permission(Manifest.permission.CAMERA, Permission.RECORD_AUDIO).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // onGranted may report a partial grant. The camera is required and audio is not,
                // so a denied microphone still opens the camera, while a denied camera opens
                // nothing.
                if (!permissions.contains(Manifest.permission.CAMERA)) {
                    return;
                }
                Intent intent = new Intent(context, NewCameraActivity.class);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
    }

    /**
     * Ends the pick: closes the picker screens, then compresses and uploads the chosen files as
     * asked and hands them to the listener on the main thread.
     */
    public void commitAndCallBack() {
        // The picker screens are closed before any compression or upload starts.
        ApplicationUtils.killActivity(NewPhotoActivity.class);
        ApplicationUtils.killActivity(NewCameraActivity.class);
        ApplicationUtils.killActivity(NewEditPicListActivity.class);
        ApplicationUtils.killActivity(NewPreviewPhotoActivity.class);
        ApplicationUtils.killActivity(NewCropImageActivity.class);
        ApplicationUtils.killActivity(NewPublishEditPhotoActivity.class);
        ApplicationUtils.killActivity(NewPublishEditVideoActivity.class);
        // A snapshot, so later changes to the shared selectFiles cannot alter what is compressed,
        // uploaded or delivered.
        final List<FileEntity> files = new ArrayList<>(selectFiles);
        final OnResultCallbackListener callback = listener;
        // With nothing to compress or upload, the copy is delivered at once without starting a
        // thread.
        if (!needCompress && upPosition == null) {
            deliver(callback, files);
            return;
        }
        // Compression runs on a plain thread; the upload chain and delivery are then posted back
        // to the main thread.
        new Thread(() -> {
            if (needCompress) {
                compress(files);
            }
            mainHandler.post(() -> {
                if (upPosition != null) {
                    upload(files, 0, new ArrayList<>(), callback);
                } else {
                    deliver(callback, files);
                }
            });
        }).start();
    }

    private void compress(List<FileEntity> files) {
        for (FileEntity file : files) {
            // Only type 0 files are compressed; all other types pass through untouched.
            if (file.getType() != 0) {
                continue;
            }
            // A cropped image wins over the original. An empty or missing source is skipped and
            // gets no compress path.
            String source = TextUtils.isEmpty(file.getCropPath()) ? file.getPath() : file.getCropPath();
            if (TextUtils.isEmpty(source) || !new File(source).exists()) {
                continue;
            }
            try {
                new File(AppConfig.TEMP).mkdirs();
                // On failure the compress path stays unset, and upload() falls back to the crop
                // path or the original path.
                file.setCompressPath(ImageCompressNewUtils.compressImageNew(source, AppConfig.TEMP, quality,
                        Integer.MAX_VALUE, file.isNeedOrignal() || !isNotSelectOriginalPic));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads files[index..] one after another; the listener gets those that went up, each with
     * its file response (a file that fails is left out, so a failed upload gives an empty list).
     */
    private void upload(final List<FileEntity> files, final int index, final List<FileEntity> uploaded, final OnResultCallbackListener callback) {
        // End of the chain: every file has been tried, so the ones that succeeded are delivered.
        if (index >= files.size()) {
            deliver(callback, uploaded);
            return;
        }
        final FileEntity file = files.get(index);
        // Takes the newest form of the file: compressed, then cropped, then original.
        String path = !TextUtils.isEmpty(file.getCompressPath()) ? file.getCompressPath()
                : !TextUtils.isEmpty(file.getCropPath()) ? file.getCropPath() : file.getPath();
        // Type 2 files upload with the token's video credential; all others use the image
        // credential.
        final boolean video = file.getType() == 2;
        // A fresh token is requested for each file before its upload.
        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, upPosition, new TokenMineType[]{TokenMineType.IMG, TokenMineType.VIDEO}, token -> {
            File source = path == null ? null : new File(path);
            // A missing file is skipped, and the chain moves on without uploading it.
            if (source == null || !source.exists()) {
                upload(files, index + 1, uploaded, callback);
                return Unit.INSTANCE;
            }
            int dot = path.lastIndexOf('.');
            // With rename set to 1, the key is a new formatKey() plus the path's extension, so
            // "a/b.jpg" keeps ".jpg". Otherwise null is passed as the key.
            String key = token.getRename() == 1 ? QiNiuUtils.formatKey() + (dot >= 0 ? path.substring(dot) : "") : null;
            UploadManagerUtils.getInstance().getUploadManager().put(source, key, video ? token.getVideo() : token.getImg(), (UpCompletionHandler) (upKey, info, response) -> {
                // Success needs an OK info and a response body, which is parsed as a FileResponse.
                // An empty name is filled with the key the upload reported.
                if (info != null && info.isOK() && response != null) {
                    FileResponse fileResponse = JSON.parseObject(response.toString(), FileResponse.class);
                    if (TextUtils.isEmpty(fileResponse.name)) {
                        fileResponse.name = upKey;
                    }
                    file.setFileResponse(fileResponse);
                    file.setUrlKey(fileResponse.name);
                    uploaded.add(file);
                }
                // Runs after success and failure alike, so one failed file does not stop the rest
                // and the file order is kept.
                upload(files, index + 1, uploaded, callback);
            }, null);
            return Unit.INSTANCE;
        }, error -> {
            // A token error ends the chain early: only the files uploaded so far are delivered,
            // and the rest are not tried.
            deliver(callback, uploaded);
            return Unit.INSTANCE;
        });
    }

    private void deliver(final OnResultCallbackListener callback, final List<FileEntity> files) {
        if (callback == null) {
            return;
        }
        // On the main thread the listener runs inline; otherwise it is posted, so onResult always
        // runs on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onResult(files);
        } else {
            mainHandler.post(() -> callback.onResult(files));
        }
    }
}
