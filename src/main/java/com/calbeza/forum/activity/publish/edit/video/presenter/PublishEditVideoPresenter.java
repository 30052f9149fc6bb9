/*
 * Drives the video edit screen. initEditor binds a PLShortVideoEditor to the view's surface and
 * must run before the other editor calls. The filter methods keep mCurrentFilter matched to the
 * editor's active filter, and the cover methods seek and pause the preview and record the chosen
 * time. nextStep saves the edit, copies the result into the shared video collection through
 * MediaStore and takes a cover frame at mSelectedCoverTime. It then returns both paths to the
 * caller by setting the activity's result and finishing it.
 */
package com.calbeza.forum.activity.publish.edit.video.presenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.Toast;

import com.calbeza.forum.activity.publish.edit.video.contract.PublishEditVideoContract;
import com.calbeza.forum.common.AppConfig;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.miterix.StoragePath;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.file.FileUtils;
import com.miterix.utilslibrary.file.MediaFileUtils;
import com.miterix.utilslibrary.image.BitmapUtils;
import com.miterix.utilslibrary.uri.Uri2PathUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PublishEditVideoPresenter implements PublishEditVideoContract.Presenter {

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
     * Bound to the constructing thread's looper; the delayed pause in playFrameAt runs there, so
     * the presenter must be created on a looper thread.
     */
    private Handler mHandler = new Handler();

    public PublishEditVideoPresenter(Context context, PublishEditVideoContract.View editView, String mOriginVideoPath) {
        this.mContext = context;
        this.editView = editView;
        this.mOriginVideoPath = mOriginVideoPath;
    }

    @Override
    public void initEditor() {
        mSetting = new PLVideoEditSetting();
        mSetting.setSourceFilepath(mOriginVideoPath);
        // A millis timestamp makes each session's output name unique; the cover path is later
        // derived by swapping .mp4 for .jpg.
        mSetting.setDestFilepath(AppConfig.VIDEO_RECORD_FOLDER + "camera_edit_" + System.currentTimeMillis() + "comp.mp4");
        mSetting.setKeepOriginFile(false);
        //实例化
        mEditor = new PLShortVideoEditor(editView.getSurface(), mSetting);
        // The editor starts playing right away; the gesture hooks are wired only after mEditor is
        // set.
        mEditor.startPlayback();
        editView.detectFilterGesture();
        editView.dispatchTouchEvent();
    }

    @Override
    public void chooseFilterByBottomSheet() {
        editView.showFilterBottomSheet(mEditor.getBuiltinFilterList(), mCurrentFilter);
    }

    @Override
    public void setFilter(String filter) {
        // "0_none" clears the filter by passing null, yet is kept as the current name so
        // switchFilter and the sheet can match it.
        if ("0_none".equals(filter)) {
            mEditor.setBuiltinFilter(null);
        } else {
            mEditor.setBuiltinFilter(filter);
        }
        mCurrentFilter = filter;
    }

    @Override
    public void switchFilter(int direction) {
        // Linear search by name; when nothing matches, index stops at filters.length.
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
            // Negative direction moves forward and wraps: with 4 filters, index 3 becomes 0, and
            // an unmatched index of 4 also becomes 0.
            index = (index < filters.length - 1) ? index + 1 : 0;
        } else {
            // Otherwise moves back: with 4 filters, index 0 becomes 3 and an unmatched index of 4
            // becomes 3.
            index = (index > 0) ? index - 1 : filters.length - 1;
        }
        editView.showFilterDesc(filters[index].getName());
        setFilter(filters[index].getName());
    }

    @Override
    public void changeFilter(int position) {
        PLBuiltinFilter[] filters = mEditor.getBuiltinFilterList();
        // position must be a valid index into the same list handed to the bottom sheet.
        editView.showFilterDesc(filters[position].getName());
        setFilter(filters[position].getName());
    }

    @Override
    public void selectCover() {
        long durationMs = mEditor.getDurationMs();
        // The sheet opens at the stored time, 0 until finalSelectCoverTime is called, and that
        // frame is rendered at once.
        editView.showCoverBottomSheet(mOriginVideoPath, durationMs, mSelectedCoverTime);
        playFrameAt(mSelectedCoverTime);

    }

    @Override
    public void playFrameAt(int ms) {
        long durationMs = mEditor.getDurationMs();
        LogUtils.d("seekTo--->" + ms);
        LogUtils.d("seekTo--->" + ms);
        // Resume, seek, then pause 50 ms later so the preview holds the sought frame; at exactly
        // the duration, as 5000 of 5000 ms, the seek goes to 4990.
        mEditor.resumePlayback();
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
        // Stored only; the cover image is extracted from the saved video when nextStep succeeds.
        mSelectedCoverTime = time;
    }

    @Override
    public void resumePlayback() {
        mEditor.resumePlayback();
    }

    @Override
    public void nextStep(Activity activity) {
        // The listener is set before save() so every outcome is handled; success finishes the
        // activity.
        mEditor.setVideoSaveListener(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String fullPath) {
                ContentValues values = new ContentValues();
                String name = new File(fullPath).getName();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis());
                // From Android 10 the entry is placed by RELATIVE_PATH; below that the absolute
                // DATA path is used, and its folder and an empty file are made first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, StoragePath.PublicVideoPath);
                } else {
                    values.put(MediaStore.MediaColumns.DATA, StoragePath.PublicOldVideoPath + name);
                    File file = new File(StoragePath.PublicOldVideoPath + name);
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // A null URI means the MediaStore row was not created, which ends in
                // showSaveError.
                Uri fileUri = mContext.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                if (fileUri != null) {
                    try {
                        FileInputStream fileInputStream = new FileInputStream(new File(fullPath));
                        // The entry is opened for writing as a descriptor, and the saved video is
                        // streamed into it through a FileOutputStream.
                        ParcelFileDescriptor descriptor = mContext.getContentResolver().openFileDescriptor(fileUri, "w");
                        if (FileUtils.copyFile(new FileOutputStream(descriptor.getFileDescriptor()), fileInputStream)) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                // Below Android 10 the media scanner is notified so the copy
                                // appears in the gallery.
                                MediaFileUtils.notifyMediaAdd(mContext, StoragePath.PublicOldVideoPath + name);
                            }
                            // The activity's own intent carries the result, so any extras it was
                            // started with return with cover_path and video_path.
                            Intent intent = activity.getIntent();
                            String coverPath = fullPath.replace(".mp4", ".jpg");
                            // The cover frame comes from the saved file at the chosen time and is
                            // written beside it; a write failure is only logged.
                            Bitmap bitmap = getBitmapByTime(fullPath, mSelectedCoverTime);
                            //保存封面
                            try {
                                BitmapUtils.writeBitmapToFile(bitmap, new File(coverPath), 100, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            intent.putExtra("cover_path", coverPath);
                            // video_path is resolved from the MediaStore URI rather than the
                            // composed file's path.
                            intent.putExtra("video_path", Uri2PathUtils.getRealPathFromURI(mContext, fileUri));
                            // The result is set and the activity finished from within the save
                            // callback, before the progress dialog is dismissed.
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                            editView.dismissProgress();
                        } else {
                            // The copy reported failure: the dialog closes and a toast shows, and
                            // the activity stays open.
                            showSaveError(activity, "文件创建失败");
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        showSaveError(activity, "文件创建失败");
                    }
                } else {
                    showSaveError(activity, "文件uri创建失败");
                }
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                // The dialog is dismissed directly in the callback, while the toast is posted to
                // the UI thread.
                editView.dismissProgress();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "合成失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onSaveVideoCanceled() {
                editView.dismissProgress();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "取消", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgressUpdate(float percentage) {

            }
        });
        editView.showProgress("合成中...");
        mEditor.save();
    }

    @Override
    public void deleteVideo() {

    }

    @Override
    public void onResume() {
        // Null-guarded for lifecycle calls made before initEditor; restarts the preview that
        // onPause stopped.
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
     * Closes the progress dialog and shows the message together on the UI thread, for save errors
     * reported from the callback.
     */
    private void showSaveError(final Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                editView.dismissProgress();
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取某一帧的缩略图
     */
    private Bitmap getBitmapByTime(String videoPath, long timeStampInMs) {
        PLMediaFile mediaFile = new PLMediaFile(videoPath);
        // Decodes the frame at the given time at the video's full width and height and returns it
        // as a Bitmap.
        return mediaFile.getVideoFrameByTime(timeStampInMs, false, mediaFile.getVideoWidth(), mediaFile.getVideoHeight()).toBitmap();
    }

}
