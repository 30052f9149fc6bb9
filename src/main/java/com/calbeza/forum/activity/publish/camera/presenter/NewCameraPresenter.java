/*
 * Runs a camera screen that either records a video in segments or takes a photo with
 * PLShortVideoRecorder, passing work between the view contract, a data source that keeps settings
 * (facing, filter, beauty, max time, hint) and the recorder. initCamera must be called first: it
 * creates the recorder, builds the encode and record settings and prepares the recorder on the
 * view's surface. It also locks the record button until the onReady callback unlocks it and loads
 * the filters. Recording runs countDown, then startRecord, then stopRecord, while the recorder's
 * callbacks update the layout state and whether the next step is allowed. nextStep joins the
 * sections and opens the video editor, while capturePhoto saves one frame and opens the photo
 * editor.
 */
package com.calbeza.forum.activity.publish.camera.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.calbeza.forum.activity.photo.refactor.NewPublishEditPhotoActivity;
import com.calbeza.forum.activity.publish.camera.CameraConfig;
import com.calbeza.forum.activity.publish.camera.CameraConfig.CAPTURE_MODE;
import com.calbeza.forum.activity.publish.camera.CameraConfig.FLASH_STATE;
import com.calbeza.forum.activity.publish.camera.CameraConfig.RecordState;
import com.calbeza.forum.activity.publish.camera.contract.CameraContract;
import com.calbeza.forum.activity.publish.camera.data.CameraDataSource;
import com.calbeza.forum.activity.publish.edit.video.NewPublishEditVideoActivity;
import com.calbeza.forum.common.AppConfig;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL;
import com.qiniu.pili.droid.shortvideo.PLCaptureFrameListener;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.miterix.utilslibrary.BitmapUtils;
import com.miterix.utilslibrary.HandlerUtils;
import com.miterix.utilslibrary.LogUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static com.calbeza.forum.activity.publish.camera.CameraConfig.CAPTURE_MODE.PHOTO;
import static com.calbeza.forum.activity.publish.camera.CameraConfig.CAPTURE_MODE.VIDEO;
import static com.calbeza.forum.activity.publish.camera.CameraConfig.SPEED.SPEED_STANDARD;

/**
 * Acts as the presenter for CameraContract and also as the recorder's state listener, so
 * initParams registers this object to receive onReady, section and completion callbacks.
 */
public class NewCameraPresenter implements
        CameraContract.Presenter,
        PLRecordStateListener {
    private Activity mActivity;
    private CameraContract.View mCameraView;
    private CameraDataSource mCameraDataSource;
    /**
     * These flags are set once in the constructor and are read only by initCamera, to choose which
     * capture modes the view offers and which mode starts selected.
     */
    private boolean mShowPhoto, mShowRecord, mShowAlbum, mShowDefaultPhoto;

    /**
     * Created in initCamera, so every method that uses the recorder directly depends on initCamera
     * having run first.
     */
    private PLShortVideoRecorder mRecorder;
    /**
     * Holds the zoom value last applied, not an index. setZoom looks it up in getZooms with
     * indexOf, so it has to match one of those values, and resetParams sets it back to 1 when the
     * recorder becomes ready.
     */
    private float mZoom = 1;
    private boolean mFlashOn = false;

    /**
     * Read by startRecord and the section callbacks to scale time limits, so it has to be changed
     * through setSpeed to stay in step with the recorder.
     */
    private CameraConfig.SPEED mSpeed = SPEED_STANDARD;
    private CAPTURE_MODE mCaptureMode = VIDEO;
    private PLVideoEncodeSetting mVideoEncodeSetting;
    private PLFaceBeautySetting mFaceBeautySetting;
    private PLRecordSetting mRecordSetting;
    /**
     * Kept as a field so that onPause can cancel a countdown that is still running before it
     * starts a recording.
     */
    private CountDownTimer mTimer;

    public NewCameraPresenter(Activity activity,
                              CameraContract.View cameraView,
                              CameraDataSource cameraDataSource,
                              boolean showPhoto, boolean showRecord, boolean showDefaultPhoto, boolean showAlbum) {
        this.mActivity = activity;
        this.mCameraView = cameraView;
        this.mCameraDataSource = cameraDataSource;
        this.mShowPhoto = showPhoto;
        this.mShowRecord = showRecord;
        this.mShowAlbum = showAlbum;
        this.mShowDefaultPhoto = showDefaultPhoto;
    }

    /**
     * 视图初始化
     */
    @Override
    public void initCamera() {
        // The recorder has to exist before initParams, which registers the listener on it and
        // calls prepare.
        mRecorder = new PLShortVideoRecorder();

        mCameraView.updateBeauty(mCameraDataSource.getOpenBeauty());

        mCameraView.getSurface().setKeepScreenOn(true);

        initParams(mActivity);

        /*
            滤镜手势
         */
        mCameraView.detectFilterGesture();

        mCameraView.detectZoom();

        /**
         * 支持控制对焦区域的大小
         */
        mCameraView.createFocusView();
        mCameraView.dispatchTouchEvent();

        /*
            隐藏录制提示的view
         */
        mCameraView.hideRecordHint();

        /*
            设置预录制屏幕UI,基本为一些默认的UI
         */
        loadPreLayout();
        //设置专辑封面
        mCameraView.showAlbumCover(mCameraDataSource.getAlbumCover(mActivity));
        // If both photo and video are shown, showDefaultPhoto picks the starting mode. If only
        // video is shown, it starts in VIDEO. In every other case, including when neither flag is
        // set, it starts in PHOTO.
        mCameraView.initCaptureMode(mShowPhoto, mShowRecord, mShowDefaultPhoto, mShowAlbum);
        if (mShowPhoto && mShowRecord) {
            if (mShowDefaultPhoto)
                setCaptureMode(PHOTO);
            else
                setCaptureMode(VIDEO);
        } else if (mShowRecord) {
            setCaptureMode(VIDEO);
        } else
            setCaptureMode(PHOTO);

        // Stays locked until onReady unlocks it, so the user cannot start recording before the
        // recorder is prepared.
        mCameraView.lockRecordButton(true);
    }

    /**
     * 设置预录制屏幕UI,基本为一些默认的UI
     */
    @Override
    public void loadPreLayout() {
        // The front camera gets a disabled flash icon, and the back camera starts with its flash
        // shown as off.
        if (mCameraDataSource.getFacing() == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT) {
            mCameraView.showFlash(FLASH_STATE.DISABLE);
        } else {
            mCameraView.showFlash(FLASH_STATE.OFF);
        }
    }

    //预录制层滤镜
    @Override
    public void loadPreFilter() {
        // Applies the saved filter to the recorder first, then finds its position so the filter
        // view can open on it. It is called from onReady, after the recorder has its built-in
        // filter list.
        String filterName = mCameraDataSource.getFilter();
        setFilter(filterName);
        int defaultFilterIndex = 0;
        PLBuiltinFilter[] builtinFilters = mRecorder.getBuiltinFilterList();
        // Linear search by name. If no name matches, the index ends equal to the array length, and
        // that value is passed to the view as is.
        for (PLBuiltinFilter f : builtinFilters) {
            if (f.getName().equals(filterName)) {
                break;
            }
            defaultFilterIndex++;
        }
        mCameraView.createFilterView(mRecorder.getBuiltinFilterList(), defaultFilterIndex);
    }

    /**
     * 页面切换
     */
    @Override
    public void onResume() {
        if (mRecorder != null) {
            mRecorder.resume();
        }
    }

    @Override
    public void onPause() {
        // Cancelling the timer here stops the countdown from calling startRecord while the screen
        // is paused.
        mRecorder.pause();
        if (mTimer != null) {
            mTimer.cancel();
            mCameraView.hideClockNum();
        }
    }

    @Override
    public void onDestroy() {
        mRecorder.destroy();
    }

    /**
     * 切换前置后置摄像头
     */
    @Override
    public void switchCameraFacing() {
        // Saves the new facing in the data source before switching the recorder, so that
        // loadPreLayout and switchFlash read the updated facing afterward.
        if (mCameraDataSource.getFacing() == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT) {
            mCameraDataSource.setFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
            mCameraView.showFlash(FLASH_STATE.OFF);
        } else {
            mCameraDataSource.setFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
            mCameraView.showFlash(FLASH_STATE.DISABLE);
        }
        mRecorder.switchCamera();
    }


    /**
     * 启用或关闭美颜
     */
    @Override
    public void switchBeauty() {
        // Toggles the beauty setting object made in initParams, the saved preference and the icon
        // together, so they all agree. It needs initCamera to have run first.
        if (mCameraDataSource.getOpenBeauty()) {
            mFaceBeautySetting.setEnable(false);
            mCameraDataSource.setOpenBeauty(false);
            mCameraView.updateBeauty(false);
        } else {
            mFaceBeautySetting.setEnable(true);
            mCameraDataSource.setOpenBeauty(true);
            mCameraView.updateBeauty(true);
        }
    }

    /**
     * 闪光灯
     */
    @Override
    public void switchFlash() {
        //前置不需要闪光灯
        if (mCameraDataSource.getFacing() == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT) return;
        // mFlashOn, the icon and the recorder's torch are always flipped together. resetParams
        // calls this method to turn the flash off when it is on.
        if (mFlashOn) {
            mFlashOn = false;
            mCameraView.showFlash(FLASH_STATE.OFF);
            mRecorder.setFlashEnabled(false);
        } else {
            mFlashOn = true;
            mCameraView.showFlash(FLASH_STATE.ON);
            mRecorder.setFlashEnabled(true);
        }
    }


    @Override
    public void countDown() {
        mCameraView.setLayoutRecordState(RecordState.STATE_CLOCK);
        // With a 3050 ms span and a 1000 ms interval, onTick fires at about 3050, 2050 and 1050 ms
        // left, which show 3, 2 and 1 after integer division. onFinish then starts the recording.
        mTimer = new CountDownTimer(3050, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.d("millisUntilFinished" + millisUntilFinished);
                mCameraView.showClockNum(Integer.toString((int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                mCameraView.hideClockNum();
                mCameraView.setLayoutRecordState(RecordState.STATE_RECORDING);
                //开启计时
                mCameraView.startClockRecord();
                // Goes through startRecord so the check for a full progress bar still applies
                // after the countdown.
                startRecord();
            }
        };
        mTimer.start();
    }

    /**
     * 弹出滤镜列表
     */
    @Override
    public void chooseFilterByBottomSheet() {
        String filterName = mCameraDataSource.getFilter();
        mCameraView.showFilterBottomSheet(mRecorder.getBuiltinFilterList(), filterName);
    }

    @Override
    public void setFilter(String filterName) {
        // The name "0_none" means no filter, so the recorder's built-in filter is cleared with
        // null. Either way the name is saved so that later lookups by name find it.
        if ("0_none".equals(filterName)) {
            mRecorder.setBuiltinFilter(null);
        } else {
            mRecorder.setBuiltinFilter(filterName);
        }
        mCameraDataSource.setFilter(filterName);
    }

    /**
     * 点击滤镜选择或左右滑动
     */
    @Override
    public void switchFilter(int LeftOrRight) {
        // Finds the position of the current filter, then moves one step. A negative direction
        // moves forward and wraps from the last item to 0. Any other value moves back and wraps
        // from 0 to the last item. For example, with 5 filters at index 2, -1 picks 3 and +1 picks
        // 1. At index 4, -1 picks 0, and at index 0, +1 picks 4.
        String filterName = mCameraDataSource.getFilter();
        PLBuiltinFilter[] builtinFilters = mRecorder.getBuiltinFilterList();
        int targetIndex = 0;
        int defaultFilterIndex = 0;
        for (PLBuiltinFilter f : builtinFilters) {
            if (f.getName().equals(filterName)) {
                break;
            }
            defaultFilterIndex++;
        }
        // targetIndex starts at 0, so when the current index is the last one, a forward move falls
        // through to 0.
        if (LeftOrRight < 0) {
            if (defaultFilterIndex < builtinFilters.length - 1) {
                targetIndex = defaultFilterIndex + 1;
            }
        } else {
            if (defaultFilterIndex > 0) {
                targetIndex = defaultFilterIndex - 1;
            } else {
                targetIndex = builtinFilters.length - 1;
            }
        }
        mCameraView.showFilterDesc(builtinFilters[targetIndex].getName());
        mCameraView.switchCurrentFilter(LeftOrRight);
        setFilter(builtinFilters[targetIndex].getName());
    }

    @Override
    public void changeFilter(int position) {
        PLBuiltinFilter[] builtinFilters = mRecorder.getBuiltinFilterList();
        // The position is used without a bounds check, so the caller must pass an index inside the
        // recorder's built-in filter list.
        mCameraView.showFilterDesc(builtinFilters[position].getName());
        setFilter(builtinFilters[position].getName());
    }

    /**
     * 点击屏幕实现自动对焦
     */
    @Override
    public void focus(int x, int y, int turnX, int turnY) {
        mRecorder.manualFocus(x, y, turnX, turnY);

    }

    @Override
    public void setSpeed(CameraConfig.SPEED speed) {
        mCameraView.switchSpeed(speed);
        mRecorder.setRecordSpeed(speed.getValue());
        // initParams turns on both variable record speed and constant frame rate, so with those
        // settings the limit stays at the base max time. Otherwise the limit scales with the
        // speed; for example, 15000 at speed 2 becomes 30000.
        if (mRecordSetting.IsRecordSpeedVariable() && mVideoEncodeSetting.IsConstFrameRateEnabled()) {
            mRecordSetting.setMaxRecordDuration(mCameraDataSource.getMaxRecordTime());
        } else {
            mRecordSetting.setMaxRecordDuration((long) (mCameraDataSource.getMaxRecordTime() * speed.getValue()));
        }
        mSpeed = speed;
    }


    @Override
    public void setExposureCompensation(int progress) {
        mRecorder.setExposureCompensation(progress);
    }

    @Override
    public void startRecord() {
        // getProgress is treated as the filled share of the max time, from 0 to 1. Below 1, a new
        // section starts, and the view gets the remaining time scaled by speed. For example, speed
        // 1, max 15000 and progress 0.4 give 9000. At 1 or more, nothing is recorded and the
        // sections are joined instead.
        if (mCameraView.getProgress() < 1) {
            mRecorder.beginSection();
            mCameraView.startSection((int) (mSpeed.getValue() * mCameraDataSource.getMaxRecordTime() * (1 - mCameraView.getProgress())));
        } else {
            mCameraView.resetRecordButton();
            mCameraView.setLayoutRecordState(RecordState.STATE_RECORD_STOP);
            nextStep();
        }
    }

    @Override
    public void stopRecord() {
        // Ends the recorder's section and the view's section together. The recorder then reports
        // back through onSectionIncreased.
        mRecorder.endSection();
        mCameraView.endSection();
    }

    @Override
    public void capturePhoto(final int screenWidth, final int screenHeight, final int orientation) {
        mCameraView.showProgress("处理中");
        mRecorder.captureFrame(new PLCaptureFrameListener() {
            @Override
            public void onFrameCaptured(final PLVideoFrame capturedFrame) {
                FileOutputStream outputStream = null;
                try {
                    Bitmap bitmap = BitmapUtils.createFullWindowBitmap(screenWidth, screenHeight, capturedFrame.toBitmap());
                    // Orientation in degrees picks the rotation: above 225 and below 315 rotates
                    // by -90, above 45 and below 135 rotates by 90. Any other value, including the
                    // exact boundaries, is left as it is.
                    if (orientation > 225 && orientation < 315) {
                        bitmap = com.miterix.utilslibrary.image.BitmapUtils.rotateBitmap(bitmap, -90);
                    } else if (orientation > 45 && orientation < 135) {
                        bitmap = com.miterix.utilslibrary.image.BitmapUtils.rotateBitmap(bitmap, 90);
                    }
                    // The current time in milliseconds is added to the name so that each capture
                    // gets a new file under the image folder.
                    final String imgPath = AppConfig.IMAGE_SAVE_PATH + "takephoto" + System.currentTimeMillis() + ".jpg";

                    File file = new File(imgPath);
                    //判断文件目录是否存在
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();
                    outputStream = new FileOutputStream(file);
                    BufferedOutputStream bos = new BufferedOutputStream(outputStream);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    bos.flush();
                    bos.close();
                    // The progress dialog and the activity launch are posted through HandlerUtils,
                    // not run directly inside the frame callback.
                    HandlerUtils.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            mCameraView.dismissProgress();
                            Intent intent = new Intent(mActivity, NewPublishEditPhotoActivity.class);
                            intent.putExtra("edit_photo_path", imgPath);
                            // The photo editor gets the saved path as the "edit_photo_path" extra,
                            // and its result comes back to the activity's onActivityResult with
                            // request code 711.
                            mActivity.startActivityForResult(intent, 711);
                        }
                    });
                } catch (Exception e) {
                    HandlerUtils.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            mCameraView.dismissProgress();
                            Toast.makeText(mActivity, "保存图片失败", Toast.LENGTH_LONG).show();
                        }
                    });

                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 双指操作变焦
     */
    @Override
    public void setZoom(float factor) {
        List<Float> zooms = mRecorder.getZooms();
        if (zooms == null || zooms.isEmpty()) {
            return;
        }

        // Clamps the pinch factor to the range -1 to 1. A positive factor moves toward the largest
        // zoom by that share of the steps left, and a negative one moves toward the smallest. For
        // example, with 11 zoom levels at index 2, 0.5 gives 2 + 4 = 6 and -0.5 gives 1.
        if (factor < -1) {
            factor = -1;
        }
        if (factor > 1) {
            factor = 1;
        }

        int index = zooms.indexOf(mZoom);
        float zoom = 0;
        if (factor > 0) {
            // Casting to int cuts off any fraction, so small factors may not move the index at
            // all.
            float delta = factor * (zooms.size() - 1 - index);
            zoom = zooms.get(index + (int) delta);
        } else {
            float delta = factor * index;
            zoom = zooms.get((int) (index + delta));
        }
        mRecorder.setZoom(zoom);
        mZoom = zoom;
    }

    /**
     * 双指操作变焦
     */
    @Override
    public void setScaleZoom(float factor) {
        LogUtils.d("factor---->" + factor);
        List<Float> zooms = mRecorder.getZooms();
        if (zooms == null || zooms.isEmpty()) {
            return;
        }
        // Scales the current zoom by the square of the factor, then snaps to the nearest supported
        // value. For example, zooms [1.0, 1.5, 2.0], current 1.0 and factor 1.2 give a target of
        // 1.44, which snaps to 1.5.
        float zoom = zooms.get(getTargetZoomIndex(mZoom * factor * factor));
        mRecorder.setZoom(zoom);
        mZoom = zoom;
    }

    /**
     * Values outside the list are clamped to the first or last index. Otherwise the method finds
     * the pair of neighbors that holds the target and returns the closer one, and a tie goes to
     * the higher index. It assumes getZooms is sorted in ascending order.
     */
    private int getTargetZoomIndex(float targetZoom) {
        List<Float> zooms = mRecorder.getZooms();
        float minZoom = zooms.get(0);
        float maxZoom = zooms.get(zooms.size() - 1);
        if (targetZoom < minZoom) return 0;
        if (targetZoom > maxZoom) return zooms.size() - 1;
        int targetIndex = 0;
        for (int i = 0; i < zooms.size(); i++) {
            if (i >= zooms.size() - 1) {
                return zooms.size() - 1;
            }
            float curZoom = zooms.get(i);
            float nextZoom = zooms.get(i + 1);
            if (targetZoom >= curZoom && targetZoom <= nextZoom) {
                if ((targetZoom - curZoom) < (nextZoom - targetZoom)) {
                    return i;
                } else {
                    return i + 1;
                }
            }
        }
        return targetIndex;
    }

    @Override
    public void deleteSection() {
        // Removes a section only after something has been recorded. The recorder then reports back
        // through onSectionDecreased, which updates the view.
        if (mCameraView.getProgress() > 0) {
            mRecorder.deleteLastSection();
        }
    }


    @Override
    public void nextStep() {
        mCameraView.showProgress("合成中...");
        // Joins all recorded sections into the file path set in initParams. The success callback
        // hands that path to the video editor rather than the path argument.
        mRecorder.concatSections(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String path) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCameraView.dismissProgress();
                        Intent intent = new Intent(mActivity, NewPublishEditVideoActivity.class);
                        intent.putExtra("video_origin_path", mRecordSetting.getVideoFilepath());
                        // Results from the video editor come back to the activity with request
                        // code 712.
                        mActivity.startActivityForResult(intent, 712);
                    }
                });
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                mCameraView.dismissProgress();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, "合成失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onSaveVideoCanceled() {
                mCameraView.dismissProgress();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, "合成取消", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgressUpdate(float percentage) {
            }
        });
    }

    @Override
    public void setCaptureMode(CameraConfig.CAPTURE_MODE captureMode) {
        // Only stores the mode and shows it in the view. Other methods read it later through
        // getCaptureMode to decide between photo and video.
        mCaptureMode = captureMode;
        mCameraView.showCaptureMode(captureMode);
    }

    @Override
    public void resetMaxTime() {
        // Puts back the unscaled max duration. After this, the limit no longer reflects mSpeed
        // until setSpeed is called again.
        mRecordSetting.setMaxRecordDuration(mCameraDataSource.getMaxRecordTime());
    }

    @Override
    public CameraConfig.CAPTURE_MODE getCaptureMode() {
        return mCaptureMode;
    }


    //初始化参数
    private void initParams(Activity activity) {
        // The encoding size of 576x1024 matches the 16:9 preview ratio set on the camera below.
        int videoWidth = 576;
        int videoHeight = 1024;
        int bpsRate = 3409920;
        int fpsRate = 25;

        PLCameraSetting cameraSetting = new PLCameraSetting();
        cameraSetting.setCameraId(mCameraDataSource.getFacing());
        cameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9);
        cameraSetting.setCameraPreviewSizeLevel(CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P);
        //麦克风参数
        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();
        microphoneSetting.setNSEnabled(true);
        //视频编码相关参数
        mVideoEncodeSetting = new PLVideoEncodeSetting(mActivity);
        mVideoEncodeSetting.setPreferredEncodingSize(videoWidth, videoHeight);
        mVideoEncodeSetting.setEncodingBitrate(bpsRate);
        mVideoEncodeSetting.setEncodingFps(fpsRate);
        mVideoEncodeSetting.setHWCodecEnabled(true);
        // Together with setRecordSpeedVariable below, this makes setSpeed keep the max duration
        // unscaled.
        mVideoEncodeSetting.setConstFrameRateEnabled(true);
        //音频编码相关参数
        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        audioEncodeSetting.setHWCodecEnabled(true);
        //美颜
        mFaceBeautySetting = new PLFaceBeautySetting(0.5f, 0.5f, 0.5f);
        mFaceBeautySetting.setEnable(mCameraDataSource.getOpenBeauty());
        //分段拍摄的参数
        mRecordSetting = new PLRecordSetting();
        mRecordSetting.setMaxRecordDuration(mCameraDataSource.getMaxRecordTime());
        mRecordSetting.setRecordSpeedVariable(true);
        // Sections are stored in a subfolder of the app cache, and concatSections in nextStep
        // writes the joined video to the file path below.
        mRecordSetting.setVideoCacheDir(mActivity.getCacheDir() + File.separator + "video_section" + File.separator);
        mRecordSetting.setVideoFilepath(AppConfig.VIDEO_RECORD_FOLDER + "camera_"
                + System.currentTimeMillis() + "comp.mp4");

        // The listener has to be registered before prepare so that onReady and onError reach this
        // presenter.
        mRecorder.setRecordStateListener(this);
        mRecorder.prepare(mCameraView.getSurface(),
                cameraSetting, microphoneSetting, mVideoEncodeSetting,
                audioEncodeSetting, mFaceBeautySetting, mRecordSetting);
    }
    /*------------------------------------------
                    录制的回调
    ------------------------------------------*/

    @Override
    public void onReady() {
        // Runs once the recorder is prepared. It sets the brightness gesture range from the
        // recorder's exposure limits, loads the filters, resets zoom and flash, shows the
        // first-run hint, and then unlocks recording.
        mCameraView.showParamsLayout(true);
        mCameraView.detectBrightnessGesture(mRecorder.getMinExposureCompensation(), mRecorder.getMaxExposureCompensation());
        loadPreFilter();
        resetParams();

        //显示使用提示
        if (mCameraDataSource.needShowHint()) {
            mCameraView.showHintView();
            mCameraDataSource.markShowHint();
        }

        mCameraView.lockRecordButton(false);
    }

    private void resetParams() {
        // Sets zoom back to 1 and goes through switchFlash, so the flag, icon and torch change
        // together.
        mZoom = 1;
        if (mFlashOn) {
            switchFlash();
        }
    }

    @Override
    public void onError(int code) {
        // Any error code re-runs the same setup as onReady, which also unlocks the record button
        // again.
        onReady();
    }

    @Override
    public void onDurationTooShort() {
        LogUtils.d("onDurationTooShort");
    }

    @Override
    public void onRecordStarted() {
        mCameraView.setLayoutRecordState(RecordState.STATE_RECORDING);
    }

    @Override
    public void onSectionIncreased(long incDuration, final long totalDuration, int sectionCount) {
        LogUtils.d("totalDuration--->" + totalDuration);
        mCameraView.setLayoutRecordState(RecordState.STATE_RECORD_STOP);

        // The next step is allowed only once the total reaches 2000 times the speed value; at
        // speed 1 that means 2000 ms or more.
        if (totalDuration < mSpeed.getValue() * 2000) {
            mCameraView.setNextStepEnable(false);
        } else {
            mCameraView.setNextStepEnable(true);
        }
    }

    @Override
    public void onSectionDecreased(long decDuration, final long totalDuration, int sectionCount) {
        mCameraView.deleteLastSection();
        // When no sections are left, the layout goes back to its state before recording; otherwise
        // it shows the stopped state.
        if (sectionCount < 1) {
            mCameraView.setLayoutRecordState(RecordState.STATE_BEFORE_RECORD);
        } else {
            mCameraView.setLayoutRecordState(RecordState.STATE_RECORD_STOP);
        }

        if (totalDuration < mSpeed.getValue() * 2000) {
            mCameraView.setNextStepEnable(false);
        } else {
            mCameraView.setNextStepEnable(true);
        }
    }

    @Override
    public void onRecordCompleted() {
        // When the recorder reaches the max duration, the button is reset and the sections are
        // joined without the user having to tap next.
        mCameraView.resetRecordButton();
        nextStep();
    }

    @Override
    public void onSectionRecording(long l, long l1, int i) {

    }

    @Override
    public void onRecordStopped() {

    }
}
