/*
 * Runs the video edit screen. initEditor binds a PLShortVideoEditor to the view's surface and must
 * run before the other editor calls. The filter methods keep mCurrentFilter matched to the editor,
 * and the cover methods seek and pause the preview and store the chosen time. nextStep saves the
 * edit and, on success, takes a cover frame at mSelectedCoverTime from the saved video. It wraps
 * video and cover in a FileEntity added to PictureSelector's selection and posts the commit.
 * Depending on SDK level and permission, the saved file is used where it is or first copied into
 * the shared video collection through MediaStore.
 */
package com.calbeza.forum.activity.publish.edit.video.presenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.Toast;

import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.activity.publish.edit.video.contract.PublishEditVideoContract;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.util.PermissionUtil;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.miterix.StoragePath;
import com.miterix.utilslibrary.HandlerUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.file.FileUtils;
import com.miterix.utilslibrary.file.MediaFileUtils;
import com.miterix.utilslibrary.image.BitmapUtils;
import com.miterix.utilslibrary.uri.Uri2PathUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class NewPublishEditVideoPresenter implements PublishEditVideoContract.Presenter {

    private Context mContext;
    private PublishEditVideoContract.View editView;
    private String mOriginVideoPath;
    private PLVideoEditSetting mSetting;
    private PLShortVideoEditor mEditor;
    /**
     * 编辑页面使用的滤镜特效
     */
    private String mCurrentFilter = "0_none";

    /**
     * 最终选中的封面帧的时间戳，单位 ms
     */
    private int mSelectedCoverTime = 0;

    /**
     * Created on the constructing thread's looper, so the delayed pause in playFrameAt runs on
     * that thread; the presenter must be built on a thread with a looper, such as the main thread.
     */
    private Handler mHandler = new Handler();

    public NewPublishEditVideoPresenter(Context context, PublishEditVideoContract.View editView, String mOriginVideoPath) {
        this.mContext = context;
        this.editView = editView;
        this.mOriginVideoPath = mOriginVideoPath;
    }

    @Override
    public void initEditor() {
        mSetting = new PLVideoEditSetting();
        mSetting.setSourceFilepath(mOriginVideoPath);
        // The output name carries the current millis, as camera_edit_<millis>comp.mp4, so each
        // session saves to a new file; the cover later takes this name with .mp4 replaced by .jpg.
        mSetting.setDestFilepath(AppConfig.VIDEO_RECORD_FOLDER + "camera_edit_" + System.currentTimeMillis() + "comp.mp4");
        mSetting.setKeepOriginFile(false);
        //实例化
        mEditor = new PLShortVideoEditor(editView.getSurface(), mSetting);
        // Playback starts as soon as the editor exists, and the view's gesture hooks are set up
        // only after mEditor is assigned.
        mEditor.startPlayback();
        editView.detectFilterGesture();
        editView.dispatchTouchEvent();
    }

    @Override
    public void chooseFilterByBottomSheet() {
        // Passes the editor's own list together with the current name so the sheet can mark the
        // active filter; this needs initEditor to have run.
        editView.showFilterBottomSheet(mEditor.getBuiltinFilterList(), mCurrentFilter);
    }

    @Override
    public void setFilter(String filter) {
        // "0_none" stands for no filter: the editor gets null to clear any filter, while the name
        // itself is still stored as current.
        if ("0_none".equals(filter)) {
            mEditor.setBuiltinFilter(null);
        } else {
            mEditor.setBuiltinFilter(filter);
        }
        mCurrentFilter = filter;
    }

    @Override
    public void switchFilter(int direction) {
        // Finds the current filter's position by name; if no name matches, index ends equal to
        // filters.length.
        PLBuiltinFilter[] filters = mEditor.getBuiltinFilterList();
        int index = 0;
        for (PLBuiltinFilter f : filters) {
            if (f.getName().equals(mCurrentFilter)) {
                break;
            }
            index++;
        }
        // 小于0时切换到下一个滤镜，否则切换到上一个滤镜（循环）
        if (direction < 0) {
            // A negative direction steps forward and wraps: with 5 filters, index 4 becomes 0 and
            // index 1 becomes 2, and an unmatched index of 5 also becomes 0.
            index = (index < filters.length - 1) ? index + 1 : 0;
        } else {
            // Any other direction steps back: with 5 filters, index 0 wraps to 4 and an unmatched
            // index of 5 becomes 4.
            index = (index > 0) ? index - 1 : filters.length - 1;
        }
        // The name is shown before setFilter applies it and updates mCurrentFilter.
        editView.showFilterDesc(filters[index].getName());
        setFilter(filters[index].getName());
    }

    @Override
    public void changeFilter(int position) {
        PLBuiltinFilter[] filters = mEditor.getBuiltinFilterList();
        // position indexes the same list the bottom sheet was given, so it must lie in 0 to
        // filters.length - 1.
        editView.showFilterDesc(filters[position].getName());
        setFilter(filters[position].getName());
    }

    @Override
    public void selectCover() {
        long durationMs = mEditor.getDurationMs();
        // Opens the sheet at the previously chosen time (0 on first use) and renders that frame in
        // the preview.
        editView.showCoverBottomSheet(mOriginVideoPath, durationMs, mSelectedCoverTime);
        playFrameAt(mSelectedCoverTime);

    }

    @Override
    public void playFrameAt(int ms) {
        long durationMs = mEditor.getDurationMs();
        LogUtils.d("seekTo--->" + ms);
        LogUtils.d("seekTo--->" + ms);
        // Playback is resumed so the seek renders a frame; the handler pauses it 50 ms later,
        // leaving the preview still at the chosen time.
        mEditor.resumePlayback();
        // The int ms is widened for the comparison; at exactly the end, as 8000 of 8000 ms, the
        // seek goes to 7990 so a frame still shows.
        if (durationMs == ms) {
            //滑到最后一帧时，实际seek到倒数第二10ms帧
            mEditor.seekTo(ms - 10);
        } else {
            mEditor.seekTo(ms);
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEditor.pausePlayback();
            }
        }, 50);
    }

    @Override
    public void finalSelectCoverTime(int time) {
        // Only records the time; the cover bitmap is taken after a successful save, from the saved
        // video at this time.
        mSelectedCoverTime = time;
    }

    @Override
    public void resumePlayback() {
        // Restarts the preview that playFrameAt left paused.
        mEditor.resumePlayback();
    }

    @Override
    public void nextStep(Activity activity) {
        // The listener is set before save() is called below, so no result callback can arrive
        // without it.
        mEditor.setVideoSaveListener(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String fullPath) {
                LogUtils.e("当前线程" + Thread.currentThread().getName());
                editView.dismissProgress();
                //11以下且没有读写权限时，直接使用合成后的文件
                if ((Build.VERSION.SDK_INT < 30 && !PermissionUtil.hasReadWritePermission(activity))) {
                    // The cover sits beside the video: camera_edit_<millis>comp.mp4 gives
                    // camera_edit_<millis>comp.jpg.
                    String coverPath = fullPath.replace(".mp4", ".jpg");
                    Bitmap bitmap = getBitmapByTime(fullPath, mSelectedCoverTime);
                    //保存封面
                    try {
                        // A failed cover write is only logged; the entity still points at
                        // coverPath.
                        BitmapUtils.writeBitmapToFile(bitmap, new File(coverPath), 100, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //创建fileEntity
                    FileEntity entity = new FileEntity();
                    entity.setType(2);
                    entity.setPath(fullPath);
                    // With path and cover set, the entity is appended to the shared
                    // PictureSelector selection, and the commit is posted through HandlerUtils
                    // rather than run inline on the save callback.
                    entity.setCoverImage(coverPath);
                    //添加fileEntity
                    PictureSelector.getInstance().selectFiles.add(entity);
                    //callBack
                    HandlerUtils.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            PictureSelector.getInstance().commitAndCallBack();
                        }
                    });
                } else {
                    // Otherwise the video is copied into the shared collection first, and the
                    // entity points at that copy.
                    saveToLocalAlbumAndCommit(fullPath, activity);
                }
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                // Failure and cancel both move to the UI thread to close the progress dialog and
                // show a toast.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        editView.dismissProgress();
                        Toast.makeText(activity, "合成失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onSaveVideoCanceled() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        editView.dismissProgress();
                        Toast.makeText(activity, "取消", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgressUpdate(float percentage) {

            }
        });
        // The dialog is shown before save() starts; success closes it at once, and failure and
        // cancel close it on the UI thread.
        editView.showProgress("合成中...");
        mEditor.save();
    }


    /**
     * 将视频保存到系统相册并提交
     *
     * @param fullPath 文件路径
     * @param activity
     */
    private void saveToLocalAlbumAndCommit(String fullPath, Activity activity) {
        // 视频保存信息
        ContentValues values = new ContentValues();
        //文件名
        String name = new File(fullPath).getName();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        //获取当前时间戳
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis());
        // From Android 10, MediaStore places the file by RELATIVE_PATH; below it, the DATA column
        // takes an absolute path, and its directory and an empty file are created here first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, StoragePath.PublicVideoPath);
        } else {
            values.put(MediaStore.MediaColumns.DATA, StoragePath.PublicOldVideoPath + name);
            File file = new File(StoragePath.PublicOldVideoPath + name);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try {
                // A createNewFile failure is only logged; the MediaStore insert still goes ahead.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //获取uri
        Uri fileUri = mContext.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

        // insert returns null when no row could be made; that case only shows a toast.
        if (fileUri != null) {
            try {
                // copyFile streams the saved video into the new MediaStore entry; a false result
                // or a missing source file shows a toast and nothing is committed.
                FileInputStream fileInputStream = new FileInputStream(new File(fullPath));
                //写文件到uri
                if (FileUtils.copyFile(mContext.getContentResolver().openOutputStream(fileUri), fileInputStream)) {
                    //10以下手动刷新媒体库
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        // Below Android 10 the media scanner is told the absolute path so the
                        // video appears in the gallery.
                        MediaFileUtils.notifyMediaAdd(mContext, StoragePath.PublicOldVideoPath + name);
                    }

                    // The cover is taken from fullPath here, before that file is deleted at the
                    // end of this branch, and written beside it.
                    String coverPath = fullPath.replace(".mp4", ".jpg");
                    Bitmap bitmap = getBitmapByTime(fullPath, mSelectedCoverTime);
                    //保存封面
                    try {
                        BitmapUtils.writeBitmapToFile(bitmap, new File(coverPath), 100, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //创建fileEntity
                    FileEntity entity = new FileEntity();
                    entity.setType(2);
                    // The entity's path is resolved from the MediaStore URI, not fullPath, because
                    // fullPath is deleted below.
                    String realPath = Uri2PathUtils.getRealPathFromURI(mContext, fileUri);
                    entity.setPath(realPath);
                    entity.setCoverImage(coverPath);
                    //添加fileEntity
                    PictureSelector.getInstance().selectFiles.add(entity);
                    //callBack
                    HandlerUtils.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            PictureSelector.getInstance().commitAndCallBack();
                        }
                    });
                    //删除原始文件
                    FileUtils.deleteFile(fullPath);
                } else {
                    // When the copy reports failure, no entity is added and the composed file is
                    // left in place.
                    showToastOnUi(activity, "文件创建失败");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                showToastOnUi(activity, "文件创建失败");
            }
        } else {
            showToastOnUi(activity, "文件uri创建失败");
        }
    }

    /**
     * Posts the toast to the UI thread, since its callers run inside the save callback.
     */
    private void showToastOnUi(final Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void deleteVideo() {

    }

    @Override
    public void onResume() {
        // The null check covers lifecycle calls made before initEditor; startPlayback restarts the
        // preview after onPause stopped it.
        if (mEditor != null) {
            mEditor.startPlayback();
        }
    }


    @Override
    public void onPause() {
        if (mEditor != null) {
            mEditor.stopPlayback();
        }
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 获取某一帧的缩略图
     */
    private Bitmap getBitmapByTime(String videoPath, long timeStampInMs) {
        PLMediaFile mediaFile = new PLMediaFile(videoPath);
        // Decodes the frame at timeStampInMs at the video's full width and height and converts it
        // to a Bitmap for the cover file.
        return mediaFile.getVideoFrameByTime(timeStampInMs, false, mediaFile.getVideoWidth(), mediaFile.getVideoHeight()).toBitmap();
    }

}
