/*
 * Screen for editing a recorded video before publishing, where the user picks a filter and a cover
 * frame on a full-screen GL surface. init reads the video path from the intent, builds the
 * presenter with this activity as its view, and asks it to set up the editor. The presenter then
 * works through the view methods to reach the surface, install swipe filter detection, open the
 * bottom sheets and show progress. Both sheets hide the screen controls while open and restore
 * them on dismiss. Pause and resume are forwarded to the presenter, and leaving through either
 * back path deletes the video.
 */
package com.calbeza.forum.activity.publish.edit.video;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.publish.camera.CameraConfig;
import com.calbeza.forum.activity.publish.edit.EditConfig;
import com.calbeza.forum.activity.publish.edit.video.contract.PublishEditVideoContract;
import com.calbeza.forum.activity.publish.edit.video.presenter.NewPublishEditVideoPresenter;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.wedgit.camera.UnClickGLSurfaceView;
import com.calbeza.forum.wedgit.camera.cover.SelectCoverBottomSheetDialog;
import com.calbeza.forum.wedgit.camera.filter.ChooseFilterBottomSheetDialog;
import com.calbeza.forum.wedgit.camera.filter.FilterDetector;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.ThemeUtils;

/**
 * @Class NewPublishEditVideoActivity
 * @Description 视频编辑（滤镜、封面）
 */
public class NewPublishEditVideoActivity extends BaseActivity implements PublishEditVideoContract.View, View.OnClickListener {

    @BindView(R.id.glSurfaceView)
    UnClickGLSurfaceView glSurfaceView;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_cover)
    LinearLayout llCover;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    /**
     * Flashes the display name of the current filter; see showFilterDesc.
     */
    @BindView(R.id.tv_filter_desc)
    TextView tvFilterDesc;

    private ProgressDialog progressDialog;

    /**
     * Created only in detectFilterGesture, yet used by the touch listener from dispatchTouchEvent,
     * so detectFilterGesture must run first.
     */
    private FilterDetector mFilterDetector;
    /**
     * Built on first use and reused afterwards, so its listeners are registered only once.
     */
    private ChooseFilterBottomSheetDialog mFilterDialog;
    /**
     * Built on first use and reused afterwards; its bitmaps are loaded only at creation.
     */
    private SelectCoverBottomSheetDialog mCoverDialog;

    private PublishEditVideoContract.Presenter mPresenter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish_edit_video);
        ThemeUtils.hideSystemUI(this);
        ButterKnife.bind(this);
        // May be null if the extra is missing; it is passed to the presenter unchecked.
        String videoPath = getIntent().getStringExtra(EditConfig.VIDEO_ORIGIN_PATH);
        mPresenter = new NewPublishEditVideoPresenter(this,this,videoPath);
        // Views are bound before this call, so glSurfaceView is already available to the presenter
        // through getSurface.
        mPresenter.initEditor();
        adjustSurfaceSize(glSurfaceView);
        initListener();
        // In the basic configuration the filter entry starts hidden, and setAllLayoutVisible keeps
        // it hidden when the controls are restored.
        if (ResourceUtils.getBooleanFromConfig(R.bool.pl_basic)){
            llFilter.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the surface to a 576:1024 portrait aspect that covers the whole screen, spilling past
     * one edge rather than leaving bars.
     */
    private void adjustSurfaceSize(GLSurfaceView glSurfaceView){
        Pair<Integer, Integer> value = DeviceUtils.getScreenRealSize(this);
        int screenWidth = value.first;
        int screenHeight = value.second;

        float surHeight = screenHeight;
        float surWidth = screenWidth;

        float surScale = (float) 1024 / 576;

        // The cast requires the surface's parent to be a ConstraintLayout; any other parent throws
        // ClassCastException.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) glSurfaceView.getLayoutParams();

        // surScale is 1024/576, about 1.778. On a 1080x2400 screen the ratio 2.22 is at least
        // 1.778, so the height stays 2400 and the width becomes 2400/1.778 = 1350, wider than the
        // screen. On a 1080x1600 screen the ratio is 1.48, so the width stays 1080 and the height
        // becomes 1920.
        if ((surHeight / surWidth) >= surScale) {
            lp.width = (int) (surHeight / surScale);
            lp.height = (int) surHeight;
        } else {
            lp.width = (int) surWidth;
            lp.height = (int) (surWidth * surScale);
        }
        glSurfaceView.setLayoutParams(lp);
    }

    private void initListener(){
        rlBack.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        llCover.setOnClickListener(this);
        btnNextStep.setOnClickListener(this);
    }

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void onResume() {
        ThemeUtils.hideSystemUI(this);
        // The presenter is resumed before super.onResume and paused before super.onPause.
        mPresenter.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mPresenter.onPause();
        super.onPause();
    }

    @Override
    public GLSurfaceView getSurface() {
        return glSurfaceView;
    }

    @Override
    public void detectFilterGesture() {
        // Each swipe that FilterDetector reports switches the editor's filter by position through
        // the presenter.
        mFilterDetector = new FilterDetector(this);
        mFilterDetector.setOnFilterChangedListener(new FilterDetector.OnFilterChangeListener() {
            @Override
            public void onFilterChange(int position) {
                mPresenter.switchFilter(position);
            }
        });
    }

    @Override
    public void showFilterBottomSheet(PLBuiltinFilter[] filters,String currentFilter) {
        // The first call builds the dialog with the given filters. Later calls only update the
        // current filter, so a different filters array is ignored.
        if (mFilterDialog == null){
            mFilterDialog = new ChooseFilterBottomSheetDialog(mContext,filters,currentFilter);
            mFilterDialog.setOnFilterSelcetedListener(new ChooseFilterBottomSheetDialog.OnFilterSelectedListener() {
                @Override
                public void onSelected(int index, String currentName) {
                    // A selection both flashes the filter name and applies the filter to the
                    // editor.
                    showFilterDesc(currentName);
                    mPresenter.setFilter(currentName);
                }
            });
            mFilterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    setAllLayoutVisible(true);
                }
            });
        }else {
            mFilterDialog.setCurrentFilter(currentFilter);
        }
        // Controls are hidden while the sheet is open, and the dismiss listener restores them.
        setAllLayoutVisible(false);
        mFilterDialog.show();
    }

    @Override
    public void dispatchTouchEvent() {
        glSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_UP also triggers performClick, so any click handling on the surface still
                // fires even though this listener consumes the touch.
                if (event.getAction() == MotionEvent.ACTION_UP){
                    glSurfaceView.performClick();
                }
                // Every event goes to the detector; if detectFilterGesture has not run,
                // mFilterDetector is null and this throws NullPointerException.
                mFilterDetector.handleEvent(event);
                return true;
            }
        });
    }

    @Override
    public void showFilterDesc(String filterRootName) {
        String cnName = CameraConfig.getFilterCN(filterRootName);
        tvFilterDesc.setText(cnName);
        tvFilterDesc.setAlpha(1f);
        // The alpha is reset first, so the fade restarts on each change: fully visible, then after
        // 800 ms it fades out over 400 ms.
        tvFilterDesc.animate().alpha(0f).setStartDelay(800).setDuration(400).start();
    }

    @Override
    public void showCoverBottomSheet(String videoPath,long videoDuration, long currentTime) {
        // setBitmaps runs only when the dialog is created, so later calls keep the first video
        // path, duration and time.
        if (mCoverDialog == null){
            mCoverDialog = new SelectCoverBottomSheetDialog(mContext);
            mCoverDialog.setOnCoverSelectedListener(new SelectCoverBottomSheetDialog.OnCoverSelectedListener() {
                @Override
                public void onTimeSelected(int time) {
                    // Scrubbing shows the frame at the chosen time, while the final choice is
                    // reported through onCoverFinalSelected.
                    mPresenter.playFrameAt(time);
                }

                @Override
                public void onCoverFinalSelected(int time) {
                    mPresenter.finalSelectCoverTime(time);
                }
            });
            mCoverDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    setAllLayoutVisible(true);
                    // Playback resumes whenever the sheet is dismissed, whether or not a cover was
                    // chosen.
                    mPresenter.resumePlayback();
                }
            });
            mCoverDialog.setBitmaps(videoPath,videoDuration,currentTime);
        }
        setAllLayoutVisible(false);
        mCoverDialog.show();
    }

    @Override
    public void showProgress(String info) {
        // Posted to the UI thread so the presenter can call this from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is created once and reused, with only its message changing.
                if (progressDialog == null){
                    progressDialog = new ProgressDialog(mContext);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                }
                progressDialog.setMessage(info);
                progressDialog.show();
                ThemeUtils.hideDialogSystemUI(progressDialog);
            }
        });
    }

    @Override
    public void dismissProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Does nothing if no progress dialog was ever shown.
                if (progressDialog != null){
                    progressDialog.dismiss();
                }
            }
        });
    }


    /**
     * Hides all four controls, or shows them while leaving the filter entry hidden in the basic
     * configuration.
     */
    private void setAllLayoutVisible(boolean visible){
        if(visible){
            rlBack.setVisibility(View.VISIBLE);
            llCover.setVisibility(View.VISIBLE);
            if (!ResourceUtils.getBooleanFromConfig(R.bool.pl_basic)){
                llFilter.setVisibility(View.VISIBLE);
            }
            btnNextStep.setVisibility(View.VISIBLE);
        }else {
            rlBack.setVisibility(View.GONE);
            llCover.setVisibility(View.GONE);
            llFilter.setVisibility(View.GONE);
            btnNextStep.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Like the back control, system back deletes the video before closing, and it finishes the
        // activity without calling super.
        mPresenter.deleteVideo();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back:
                mPresenter.deleteVideo();
                finish();
                break;
            case R.id.ll_filter:
                mPresenter.chooseFilterByBottomSheet();
                break;
            case R.id.ll_cover:
                mPresenter.selectCover();
                break;
            case R.id.btn_next_step:
                mPresenter.nextStep(this);
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // System UI is hidden again on each focus change as well as in init and onResume.
        ThemeUtils.hideSystemUI(getWindow());
    }
}
