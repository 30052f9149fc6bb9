/*
 * Declares the view and presenter pair for the video edit screen. The presenter drives an editor
 * drawn on the view's GLSurfaceView, asks the view to show the filter and cover-frame bottom
 * sheets, and wraps the save step between showProgress and dismissProgress.
 */
package com.calbeza.forum.activity.publish.edit.video.contract;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import com.calbeza.forum.base.mvp.BasePresenter;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

public class PublishEditVideoContract {

    public interface View {

        GLSurfaceView getSurface();

        void showFilterDesc(String content);

        void showCoverBottomSheet(String videoPath, long duration, long startPosInMs);

        /**
         * Takes the editor's whole filter list plus the current filter name, so the sheet can mark
         * the active filter.
         */
        void showFilterBottomSheet(PLBuiltinFilter[] plBuiltinFilters, String currentFilter);

        void detectFilterGesture();

        void dispatchTouchEvent();

        void showProgress(String msg);

        void dismissProgress();

    }

    public interface Presenter extends BasePresenter {

        void initEditor();

        void chooseFilterByBottomSheet();

        void setFilter(String filter);

        void switchFilter(int direction);

        void changeFilter(int position);

        void selectCover();

        /**
         * The time is in milliseconds, the same unit as the duration passed to
         * showCoverBottomSheet.
         */
        void playFrameAt(int ms);

        void finalSelectCoverTime(int time);

        void resumePlayback();

        void nextStep(Activity activity);

        void deleteVideo();

        void onResume();

        void onPause();
    }
}
