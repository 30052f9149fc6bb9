/*
 * MVP contract for the camera screen: View is the UI side and Presenter drives capture mode,
 * recording, countdown, speed, flash, filters, zoom, exposure, focus, photo capture, beauty and
 * camera facing. The presenter pushes state to the view, such as setLayoutRecordState with a
 * CameraConfig.RecordState, switchSpeed, showFlash and createFilterView with the built-in filter
 * array. A few View methods return data the presenter reads back: getProgress and getSurface.
 */
package com.calbeza.forum.activity.publish.camera.contract;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import com.calbeza.forum.activity.publish.camera.CameraConfig;
import com.calbeza.forum.base.mvp.BasePresenter;
import com.calbeza.forum.base.mvp.BaseView;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

/**
 * MVP
 */

public class CameraContract {
    public interface View extends BaseView<Presenter> {

        void setAllLayoutVisible(boolean visible);

        /**
         * 初始化拍摄、视频、相册
         * @param photo
         * @param video
         * @param album
         * @param defaultPhoto
         */
        void initCaptureMode(boolean photo, boolean video, boolean album, boolean defaultPhoto);

        /**
         * 显示当前捕获模式，是拍照还是录像
         * @param mode
         */
        void showCaptureMode(CameraConfig.CAPTURE_MODE mode);

        void showParamsLayout(boolean show);

        void showProgress(String tips);

        void dismissProgress();

        void showClockNum(String num);

        void hideClockNum();

        void checkPermission(boolean have);

        /**
         * Takes an int percent for the new record section; endSection closes it, and
         * deleteLastSection removes the last one.
         */
        void startSection(int percent);

        void endSection();

        void setNextStepEnable(boolean enable);

        void setLayoutRecordState(CameraConfig.RecordState recordState);

        void deleteLastSection();

        void resetRecordButton();

        /**
         * Gives the presenter the current progress value held by the view.
         */
        float getProgress();

        void lockRecordButton(boolean lock);

        void switchSpeed(CameraConfig.SPEED speed);

        void createFilterView(PLBuiltinFilter[] builtInFilters, int position);

        void showFilterDesc(String desc);

        /**
         * 点击滤镜
         */
        void detectFilterGesture();

        /**
         * 设置滤镜，view切换
         * @param position
         */
        void switchCurrentFilter(int position);

        /**
         * Receives the filter array together with a filter as a String, the same type that
         * CameraDataSource stores through setFilter.
         */
        void showFilterBottomSheet(PLBuiltinFilter[] builtInFilters, String filter);

        void detectZoom();

        void detectBrightnessGesture(int width, int height);

        void createFocusView();

        void dispatchTouchEvent();

        void showHintView();

        void startClockRecord();
        void hideRecordHint();
        void showAlbumCover(Bitmap cover);

        void showFlash(CameraConfig.FLASH_STATE flashState);

        /**
         * Exposes the view's GL surface; through this contract it is the only way the presenter
         * gets a rendering surface.
         */
        GLSurfaceView getSurface();

        void updateBeauty(boolean able);
    }

    public interface Presenter extends BasePresenter {
        void setCaptureMode(CameraConfig.CAPTURE_MODE mode);
        CameraConfig.CAPTURE_MODE getCaptureMode();
        void onResume();
        void onPause();
        void nextStep();
        void startRecord();
        void stopRecord();
        void countDown();
        void resetMaxTime();
        void deleteSection();
        void setSpeed(CameraConfig.SPEED speed);
        void switchFlash();
        void initCamera();

        void loadPreLayout();

        void loadPreFilter();

        /**
         * Both switchFilter and changeFilter take an int index; the comment on changeFilter only
         * marks it as switching filters.
         */
        void switchFilter(int index);
        void chooseFilterByBottomSheet();
        /**
         * 切换滤镜
         */
        void changeFilter(int index);
        void setFilter(String filter);
        void setZoom(float zoom);
        void setScaleZoom(float zoom);
        void setExposureCompensation(int pro);
        /**
         * Takes x and y coordinates together with a required width and height.
         */
        void focus(int x, int y, int reqWidth, int reqHeight);
        void capturePhoto(int reqWidth, int reqHeight, int flag);

        void switchBeauty();

        void switchCameraFacing();
    }
}
