/*
 * Runs the camera capture screen as the View side of a presenter contract. init checks the login,
 * reads the photo, record, album and default-mode flags from the shared PictureSelector singleton,
 * builds a local data source with a maximum record time, and hands all of it to a
 * NewCameraPresenter that drives the camera. The presenter calls back into the view methods here
 * to build the filter strip, focus and gesture detectors, flash and speed indicators and recorded
 * sections, and several of those methods post their work with runOnUiThread. Clicks, record-button
 * events and mode-wheel choices flow the other way, as presenter calls. mRecordState and
 * setAllLayoutVisible together decide which controls show, and quitting checks recorded progress
 * before it finishes and notifies the selector's cancel listener.
 */
package com.calbeza.forum.activity.photo.refactor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.publish.camera.CameraConfig;
import com.calbeza.forum.activity.publish.camera.adapter.SingleFilterDisplayAdapter;
import com.calbeza.forum.activity.publish.camera.contract.CameraContract;
import com.calbeza.forum.activity.publish.camera.data.CameraDataSource;
import com.calbeza.forum.activity.publish.camera.data.local.CameraLocalDataSource;
import com.calbeza.forum.activity.publish.camera.presenter.NewCameraPresenter;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.event.forum.SelectVideoEvent;
import com.calbeza.forum.myinterface.observer.BaseSettingObserver_CameraActivity;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.ConfigUtils;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.camera.RecordButton;
import com.calbeza.forum.wedgit.camera.UnClickGLSurfaceView;
import com.calbeza.forum.wedgit.camera.brightness.BrightnessDetector;
import com.calbeza.forum.wedgit.camera.filter.ChooseFilterBottomSheetDialog;
import com.calbeza.forum.wedgit.camera.filter.FilterDetector;
import com.calbeza.forum.wedgit.camera.filter.PagerLinearLayoutManager;
import com.calbeza.forum.wedgit.camera.filter.SingleLoopWrapContentRecyclerView;
import com.calbeza.forum.wedgit.camera.focus.FocusView;
import com.calbeza.forum.wedgit.camera.progress.SectionProgressBar;
import com.calbeza.forum.wedgit.camera.switchwheel.TextSwitchWheelView;
import com.calbeza.forum.wedgit.camera.zoom.ZoomDetector;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.ThemeUtils;

import java.util.List;

/**
 * Implements the presenter's View contract plus the click, record-button, mode-wheel and
 * base-setting observer callbacks, so this one instance is the target of every listener registered
 * in initListener, of the BaseSettingUtils observer registration and of the presenter built in
 * init.
 */
public class NewCameraActivity extends BaseActivity implements CameraContract
        .View, View.OnClickListener, RecordButton.OnRecordStateChangedListener,
        TextSwitchWheelView.OnCaptureModeSelectedListener,
        BaseSettingObserver_CameraActivity {

    @BindView(R.id.ll_switch_camera)
    LinearLayout llSwitchCamera;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.imv_camera_beauty)
    ImageView imvCameraBeauty;
    @BindView(R.id.tv_camera_beauty)
    TextView tvCameraBeauty;
    @BindView(R.id.ll_beauty)
    LinearLayout llBeauty;

    @BindView(R.id.ll_album)
    LinearLayout llAlbum;
    @BindView(R.id.imv_album)
    ImageView imvAlbum;

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_clock)
    TextView tvClock;
    @BindView(R.id.ll_clock)
    LinearLayout llClock;
    @BindView(R.id.ll_flash)
    LinearLayout llFlash;
    @BindView(R.id.btn_speed_very_slow)
    Button btnSpeedVerySlow;
    @BindView(R.id.btn_speed_slow)
    Button btnSpeedSlow;
    @BindView(R.id.btn_speed_standard)
    Button btnSpeedStandard;
    @BindView(R.id.btn_speed_fast)
    Button btnSpeedFast;
    @BindView(R.id.btn_speed_very_fast)
    Button btnSpeedVeryFast;
    @BindView(R.id.ll_speed)
    LinearLayout llSpeed;
    @BindView(R.id.ll_camera_param)
    LinearLayout llCameraParam;
    @BindView(R.id.glSurfaceView)
    UnClickGLSurfaceView glSurfaceView;
    @BindView(R.id.viewStub_brightness)
    ViewStub viewStubBrightness;
    @BindView(R.id.recyclerView_filter)
    SingleLoopWrapContentRecyclerView recyclerViewFilter;
    @BindView(R.id.viewStub_filter)
    ViewStub viewStubFilter;
    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;
    @BindView(R.id.recordButton)
    RecordButton recordButton;
    @BindView(R.id.sectionProgressBar)
    SectionProgressBar sectionProgressBar;
    @BindView(R.id.imv_next_step)
    ImageView imvNextStep;
    @BindView(R.id.imv_delete_section)
    ImageView imvDeleteSection;
    @BindView(R.id.switchWheelView)
    TextSwitchWheelView switchWheelView;
    @BindView(R.id.imv_camera_flash)
    ImageView imvCameraFlash;
    @BindView(R.id.tv_filter_desc)
    TextView tvFilterDesc;
    @BindView(R.id.tv_record_hint)
    TextView tvRecordHint;
    @BindView(R.id.wheel_indicator)
    View wheelIndicator;

    /**
     * These defaults are overwritten in init from PictureSelector. mShowRecord can later be
     * switched off again by the ACTION_VIEW config check or by a type-0 first selected file, both
     * in init and in onBaseSettingReceived.
     */
    private boolean mShowPhoto = true;
    private boolean mShowRecord = true;
    private boolean mShowAlbum = true;
    private boolean mShowDefaultPhoto = true;

    /**
     * Assigned through setPresenter during init. It stays null when init returns early for a
     * logged-out user, which is why onResume, onPause and onDestroy check it before use.
     */
    private CameraContract.Presenter mCameraPresenter;
    private OrientationEventListener mOrientationEventListener;
    private Custom2btnDialog permissionDialog;

    /**
     * Last angle delivered by the orientation listener. It is passed unchanged to capturePhoto and
     * stays 0 when the device cannot detect orientation, because the listener is then never
     * enabled.
     */
    private int mOrientation;
    /**
     * These are created only when the presenter calls createFocusView, detectZoom,
     * detectFilterGesture and detectBrightnessGesture. The touch listener null-checks only zoom
     * and brightness, so focus and filter detectors must exist before the first touch reaches the
     * surface.
     */
    private FocusView mFocusView;
    private ZoomDetector mZoomDetector;
    private BrightnessDetector mBrightnessDetector;
    private FilterDetector mFilterDetector;
    /**
     * Shared singleton holding the picker flags, the already selected files, the upload options
     * and the cancel listener. It is read in init and onBaseSettingReceived, and the mode wheel
     * writes the chosen default mode back into it.
     */
    private PictureSelector pictureSelector;

    /**
     * Created on the first showProgress call and reused afterwards, so later calls only change its
     * message.
     */
    private ProgressDialog progressDialog;

    //来自于哪个界面调用的，用于判定
    private CameraConfig.CAMERA_USE_MODE mFromType;

    /**
     * Built on the first showFilterBottomSheet call; later calls only update its current filter
     * and reuse the listeners attached then.
     */
    private ChooseFilterBottomSheetDialog mBottomSheetDialog;
    /**
     * Mirrors the last state given to setLayoutRecordState. setAllLayoutVisible reads it to choose
     * between the mode-wheel and album controls and the delete and next-step controls.
     */
    private CameraConfig.RecordState mRecordState = CameraConfig.RecordState.STATE_BEFORE_RECORD;

    @Override
    protected void init(Bundle bundle) {
        setContentView(R.layout.activity_camera);
        ThemeUtils.hideSystemUI(this);

        // The login check runs before bus registration, ButterKnife binding and presenter
        // creation. A logged-out user is sent to LoginActivity, and none of those steps run for
        // this instance.
        if (!UserDataUtils.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }

        MyApplication.getBus().register(this);
        ButterKnife.bind(this);

        pictureSelector = PictureSelector.getInstance();
        mShowPhoto = pictureSelector.isShowPhoto;
        mShowRecord = pictureSelector.isShowRecord;
        mShowAlbum = pictureSelector.isShowAlbum;
        mShowDefaultPhoto = pictureSelector.isShowDefaultPhoto;


        Intent intent = getIntent();
        // When the screen is opened with ACTION_VIEW, the record option comes from the
        // upload-video config for the PAI use mode instead of the selector flag.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            mShowRecord = ConfigUtils.isOpenUploadVideo(CameraConfig
                    .CAMERA_USE_MODE.PAI);
        }

        // If files are already selected and the first one has type 0, recording is turned off for
        // this session regardless of the earlier flags.
        if (pictureSelector.selectFiles.size() > 0) {
            if (pictureSelector.selectFiles.get(0).getType() == 0) {
                mShowRecord = false;
            }
        }


        /**
         * step1:调用CameraLocalDataSource初始化数据源,与界面分离
         */
        CameraDataSource cameraDataSource = new CameraLocalDataSource();
        // The upload-options duration is multiplied by 1000, so 15 becomes 15000, while the local
        // fallback mLocalMaxRecordTime is passed as is. The two sources therefore use units a
        // factor of 1000 apart.
        if (null != pictureSelector.jsUploadOptions) {
            cameraDataSource.setMaxVideoRecordTime(pictureSelector
                    .jsUploadOptions.getVideoMaxDuration() * 1000);
        } else {
            cameraDataSource.setMaxVideoRecordTime(pictureSelector
                    .mLocalMaxRecordTime);

        }

        /**
         * step2:初始化Camera,传入界面跳转条件等数据
         */
        NewCameraPresenter presenter = new NewCameraPresenter(this, this,
                cameraDataSource, mShowPhoto, mShowRecord, mShowDefaultPhoto, mShowAlbum);

        // mCameraPresenter is assigned before initCamera because view methods the presenter may
        // call back, such as setAllLayoutVisible, dereference it.
        setPresenter(presenter);

        mCameraPresenter.initCamera();
        initListener();
        // Registers for base settings. onBaseSettingReceived then recomputes the record flag and
        // builds the mode wheel. While the settings are not yet initialised, a loading view covers
        // the screen until that callback dismisses it.
        BaseSettingUtils.getInstance().getDataWithObserver(this);
        if (!BaseSettingUtils.getInstance().isInit()) {
            mLoadingView.showLoading(false);
        }
        // The pl_basic config flag hides the speed row. showCaptureMode and setAllLayoutVisible
        // check the same flag, so the row stays hidden in every state.
        if (ResourceUtils.getBooleanFromConfig(R.bool.pl_basic)) {
            llSpeed.setVisibility(View.GONE);
        }

        mOrientationEventListener = new OrientationEventListener(this,
                SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                mOrientation = orientation;
            }
        };
        // The listener is enabled only when the sensor can report orientation; otherwise
        // mOrientation keeps its initial 0.
        if (mOrientationEventListener.canDetectOrientation()) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }
    }

    /**
     * Runs whether or not isSuccess is true. The max time is reset through the presenter and the
     * record flag is recomputed exactly as in init. Only then is the capture-mode wheel built, so
     * initCaptureMode sees the final flags. The loading view shown in init is dismissed last.
     */
    @Override
    public void onBaseSettingReceived(boolean isSuccess) {
        mCameraPresenter.resetMaxTime();
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            mShowRecord = ConfigUtils.isOpenUploadVideo(CameraConfig
                    .CAMERA_USE_MODE.PAI);
        }
        // The type-0 check in init is repeated here, so a type-0 pick keeps recording off.
        if (pictureSelector.selectFiles.size() > 0
                && pictureSelector.selectFiles.get(0).getType() == 0) {
            mShowRecord = false;
        }
        initCaptureMode(mShowPhoto, mShowRecord, mShowDefaultPhoto, mShowAlbum);
        if (mLoadingView.isShowLoadingView()) {
            mLoadingView.dismissLoadingView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ThemeUtils.hideSystemUI(this);
        if (mCameraPresenter != null) {
            mCameraPresenter.onResume();
        }
    }

    /**
     * Chains two one-shot hints. The filter hint stub is inflated first. Tapping it hides it and
     * inflates the brightness hint, which hides itself when tapped. Each inflate listener is set
     * before the matching setVisibility call because making a ViewStub visible is what inflates it
     * and fires the listener.
     */
    @Override
    public void showHintView() {
        viewStubFilter.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                inflated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewStubBrightness.setOnInflateListener(new ViewStub
                                .OnInflateListener() {
                            @Override
                            public void onInflate(ViewStub stub, View
                                    inflated) {
                                inflated.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        viewStubBrightness.setVisibility
                                                (View
                                                        .GONE);

                                    }
                                });
                            }
                        });
                        // Once a ViewStub has inflated, its setVisibility is forwarded to the
                        // inflated view, so GONE here hides the filter hint layout.
                        viewStubFilter.setVisibility(View.GONE);
                        viewStubBrightness.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        viewStubFilter.setVisibility(View.VISIBLE);
    }

    @Override
    public void lockRecordButton(final boolean lock) {
        // Posted to the UI thread so the presenter can call this from any thread. The null check
        // covers a call made before binding.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (recordButton != null) {
                    if (lock) {
                        recordButton.setEnabled(false);
                    } else {
                        recordButton.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Every control click is routed to onClick, record-button events to onRecordStart,
     * onRecordStop, onCapturePhoto and onZoom, and wheel choices to onCaptureModeSelected. The
     * next-step button is wired separately in setNextStepEnable.
     */
    private void initListener() {
        rlBack.setOnClickListener(this);
        llSwitchCamera.setOnClickListener(this);
        llBeauty.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        llClock.setOnClickListener(this);
        llFlash.setOnClickListener(this);
        btnSpeedSlow.setOnClickListener(this);
        btnSpeedVerySlow.setOnClickListener(this);
        btnSpeedStandard.setOnClickListener(this);
        btnSpeedFast.setOnClickListener(this);
        btnSpeedVeryFast.setOnClickListener(this);
        recordButton.setOnRecordStateChangedListener(this);
        imvDeleteSection.setOnClickListener(this);
        switchWheelView.setModeSelectedListener(this);
        llAlbum.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCameraPresenter != null) {
            mCameraPresenter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: the presenter is destroyed first, then bus registration is dropped, then
        // orientation updates are turned off.
        super.onDestroy();
        if (mCameraPresenter != null) {
            mCameraPresenter.onDestroy();
        }
        MyApplication.getBus().unregister(this);
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void setPresenter(CameraContract.Presenter presenter) {
        mCameraPresenter = presenter;
    }

    @Override
    public GLSurfaceView getSurface() {
        return glSurfaceView;
    }

    /**
     * Hides the parameter row with alpha 0 rather than GONE, so the row keeps its layout space and
     * the surrounding constraints do not shift.
     */
    @Override
    public void showParamsLayout(boolean isShow) {
        if (isShow) {
            llCameraParam.setAlpha(1.0F);
            llCameraParam.setEnabled(true);
        } else {
            llCameraParam.setAlpha(0.0F);
            llCameraParam.setEnabled(false);
        }

    }

    @Override
    public void initCaptureMode(boolean showPhoto, boolean showRecord,
                                boolean showDefaultPhoto, boolean
                                        showAlbum) {
        // 当拍和录都有的时候才展示 TextSwitchWheelView view
        if (showPhoto && showRecord) {
            // Both modes exist here. The wheel starts on page 0 when showDefaultPhoto is true and
            // on page 1 otherwise, and each later page change writes the matching boolean back
            // into PictureSelector, with page 0 meaning the photo default.
            switchWheelView.initCaptureMode(showPhoto, showRecord);
            switchWheelView.getWheelViewPager().setCurrentItem(showDefaultPhoto
                    ? 0 : 1);
            switchWheelView.getWheelViewPager().addOnPageChangeListener(new
                                                                                ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float
                        positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (position == 0) {
                        pictureSelector.setShowDefaultPhoto(true);
                    } else {
                        pictureSelector.setShowDefaultPhoto(false);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            //只有一种模式时，不展示切换控件
            switchWheelView.setVisibility(View.GONE);
            wheelIndicator.setVisibility(View.GONE);
        }

        // This only ever hides the album entry. setAllLayoutVisible may show it again before
        // recording when mShowAlbum is true.
        if (!showAlbum) {
            llAlbum.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLayoutRecordState(final CameraConfig.RecordState recordState) {
        // The state is stored synchronously, before the UI work is posted, so any
        // setAllLayoutVisible call in the posted block already reads the new value.
        this.mRecordState = recordState;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (recordState) {
                    case STATE_BEFORE_RECORD:
                        recordButton.setEnabled(true);
                        setAllLayoutVisible(true);
                        imvDeleteSection.setVisibility(View.GONE);
                        imvNextStep.setVisibility(View.GONE);
                        break;
                    case STATE_RECORDING:
                        setAllLayoutVisible(false);
                        recordButton.setVisibility(View.VISIBLE);
                        sectionProgressBar.setVisibility(View.VISIBLE);
                        break;
                    // setAllLayoutVisible(true) sees STATE_RECORD_STOP, which is not the
                    // before-record state, so it shows the delete and next-step buttons. The
                    // wheel, its indicator and the album are then hidden so the mode cannot change
                    // mid-recording.
                    case STATE_RECORD_STOP:
                        setAllLayoutVisible(true);
                        switchWheelView.setVisibility(View.GONE);
                        wheelIndicator.setVisibility(View.GONE);
                        llAlbum.setVisibility(View.GONE);
                        break;
                    // During the countdown every control, including the record button, is hidden.
                    case STATE_CLOCK:
                        setAllLayoutVisible(false);
                        break;
                }
            }
        });
    }

    /**
     * Builds the strip only once; while an adapter exists, later calls do nothing, even with
     * different filters. Page positions may exceed the filter count and are wrapped with modulo,
     * so position 13 with 10 filters selects filter 3. Tapping an item opens the bottom sheet
     * rather than selecting that item.
     */
    @Override
    public void createFilterView(final PLBuiltinFilter[] builtinFilters, final int
            currentPosition) {
        if (recyclerViewFilter.getAdapter() == null) {
            PagerLinearLayoutManager layoutManager = new PagerLinearLayoutManager
                    (this, RecyclerView.HORIZONTAL, false);
            layoutManager.setSpeed(0.6f);
            recyclerViewFilter.setLayoutManager(layoutManager);

            final SingleFilterDisplayAdapter filterDisplayAdapter = new
                    SingleFilterDisplayAdapter(this, builtinFilters);

            recyclerViewFilter.setAdapter(filterDisplayAdapter);
            recyclerViewFilter.scrollToPosition(currentPosition);

            layoutManager.setOnPageChangedListener(new PagerLinearLayoutManager
                    .OnPageChangedListener
                    () {
                @Override
                public void onPageRelease(int position) {

                }

                @Override
                public void onPageSelected(int position, boolean fromUser) {
                    if (fromUser) {
                        mCameraPresenter.changeFilter(position % builtinFilters
                                .length);
                    } else {
                        mCameraPresenter.changeFilter(position % builtinFilters.length);
                    }
                    // The raw, unwrapped position is stored on the view, not the modulo result.
                    recyclerViewFilter.setCurrentPosition(position);
                }

                @Override
                public void onInitComplete() {

                }
            });
            filterDisplayAdapter.setOnItemClickListener(new
                                                                SingleFilterDisplayAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    mCameraPresenter.chooseFilterByBottomSheet();
                }
            });
        }
    }

    /**
     * The focus indicator is added on top of the root layout. The callback reorders arguments:
     * FocusView reports width, height, x, y and the presenter's focus takes x, y, width, height.
     */
    @Override
    public void createFocusView() {
        mFocusView = new FocusView(this);
        mFocusView.setImageResource(R.mipmap.icon_camera_focus);
        clRoot.addView(mFocusView);
        mFocusView.attach(new FocusView.OnFocusListener() {
            @Override
            public void onFocus(int w, int h, int x, int y) {
                mCameraPresenter.focus(x, y, w, h);
            }
        });
    }

    /**
     * Because the listener returns true it consumes every event, so performClick is invoked on
     * ACTION_UP to keep the view's click behaviour. Every event reaches focus and filter
     * detectors. Events with two or more pointers go only to zoom, and single-pointer events go
     * only to brightness.
     */
    @Override
    public void dispatchTouchEvent() {
        glSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    glSurfaceView.performClick();
                }
                mFocusView.handleEvent(event);
                mFilterDetector.handleEvent(event);
                if (event.getPointerCount() > 1) {
                    if (mZoomDetector != null) {
                        mZoomDetector.handleEvent(event);
                    }
                } else {
                    if (mBrightnessDetector != null) {
                        mBrightnessDetector.handleEvent(event);
                    }
                }
                return true;
            }
        });

    }

    @Override
    public void updateBeauty(boolean isBeautyOn) {
        if (isBeautyOn) {
            imvCameraBeauty.setImageResource(R.mipmap.icon_camera_beauty_on);
            tvCameraBeauty.setText(R.string.camera_beauty_on);
        } else {
            imvCameraBeauty.setImageResource(R.mipmap.icon_camera_beauty_off);
            tvCameraBeauty.setText(R.string.camera_beauty_off);
        }
    }

    @Override
    public void showFlash(CameraConfig.FLASH_STATE flash_state) {
        switch (flash_state) {
            case ON:
                imvCameraFlash.setImageResource(R.mipmap.icon_camera_flash_on);
                break;
            case OFF:
                imvCameraFlash.setImageResource(R.mipmap.icon_camera_flash_off);
                break;
            case DISABLE:
                imvCameraFlash.setImageResource(R.mipmap
                        .icon_camera_flash_disable);
                break;
        }
    }

    /**
     * Text is set and the scale reset to 0 before animating, so each call restarts a 1000 ms pop
     * from nothing to full size on both axes.
     */
    @Override
    public void showClockNum(String clock) {
        tvClock.setVisibility(View.VISIBLE);
        tvClock.setText(clock);
        tvClock.setScaleX(0);
        tvClock.setScaleY(0);
        tvClock.animate().scaleX(1).setDuration(1000).setInterpolator
                (new
                        FastOutSlowInInterpolator()).start();
        tvClock.animate().scaleY(1).setDuration(1000).setInterpolator(new
                FastOutSlowInInterpolator()).start();
    }

    @Override
    public void hideClockNum() {
        tvClock.setVisibility(View.GONE);
    }

    @Override
    public void showFilterBottomSheet(final PLBuiltinFilter[] builtinFilters,
                                      String
                                              filter) {
        // builtinFilters is used only when the dialog is first built; later calls only pass the
        // current filter name. All controls are hidden while the sheet is open and restored by the
        // dismiss listener.
        if (mBottomSheetDialog == null) {
            mBottomSheetDialog = new ChooseFilterBottomSheetDialog(mContext,
                    builtinFilters, filter);
            mBottomSheetDialog.setOnFilterSelcetedListener(new
                                                                   ChooseFilterBottomSheetDialog.OnFilterSelectedListener() {
                @Override
                public void onSelected(int position, String selectedFilter) {
                    // A sheet choice applies the filter by name, flashes its display label and
                    // scrolls the strip to the same position, keeping the strip in step with the
                    // sheet.
                    mCameraPresenter.setFilter(selectedFilter);
                    showFilterDesc(selectedFilter);
                    recyclerViewFilter.scrollToPosition(position);
                }
            });
            mBottomSheetDialog.setOnDismissListener(new
                                                            DialogInterface.OnDismissListener() {
                                                                @Override
                                                                public void
                                                                onDismiss(DialogInterface
                                                                                  dialog) {
                                                                    setAllLayoutVisible(true);
                                                                }
                                                            });

        } else {
            mBottomSheetDialog.setCurrentFilter(filter);
        }
        setAllLayoutVisible(false);
        mBottomSheetDialog.show();
    }

    @Override
    public void detectZoom() {
        mZoomDetector = new ZoomDetector(this);
        mZoomDetector.setOnZoomListener(new ZoomDetector.OnZoomListener() {
            @Override
            public void onZoom(float zoom) {
                // Pinch scale from the detector goes to setScaleZoom, separate from the record
                // button's onZoom, which calls setZoom.
                mCameraPresenter.setScaleZoom(zoom);
            }
        });
    }

    @Override
    public void detectFilterGesture() {
        mFilterDetector = new FilterDetector(this);
        mFilterDetector.setOnFilterChangedListener(new FilterDetector
                .OnFilterChangeListener() {
            @Override
            public void onFilterChange(int way) {
                mCameraPresenter.switchFilter(way);
            }
        });
    }

    @Override
    public void detectBrightnessGesture(int min, int max) {
        // The detector is built with the given min and max, and each brightness value it reports
        // is passed directly to setExposureCompensation.
        mBrightnessDetector = new BrightnessDetector(this, min, max);
        mBrightnessDetector.setOnBrightnessChangedListener(new
                                                                   BrightnessDetector.OnBrightnessChangedListener() {
            @Override
            public void onBrightnessChanged(int brightness) {
                mCameraPresenter.setExposureCompensation(brightness);
            }
        });
    }

    @Override
    public void showFilterDesc(String filter) {
        // The label shows CameraConfig.getFilterCN for the filter, jumps to full opacity, waits
        // 800 ms and fades out over 400 ms, so it is visible for about 1.2 seconds per change.
        tvFilterDesc.setText(CameraConfig.getFilterCN(filter));
        tvFilterDesc.setAlpha(1);
        tvFilterDesc.animate().alpha(0).setStartDelay(800).setDuration(400)
                .start();
    }

    @Override
    public void checkPermission(boolean hasPermission) {
    }

    @Override
    public void switchCurrentFilter(int way) {
        recyclerViewFilter.smoothScrollByDirection(way);
    }

    @Override
    public void switchSpeed(CameraConfig.SPEED speed) {
        // Every button is reset to a transparent background and white text first. Only the
        // selected one is then highlighted, so after each call exactly one of the five known
        // speeds is marked.
        btnSpeedVerySlow.setBackgroundColor(Color.TRANSPARENT);
        btnSpeedSlow.setBackgroundColor(Color.TRANSPARENT);
        btnSpeedStandard.setBackgroundColor(Color.TRANSPARENT);
        btnSpeedFast.setBackgroundColor(Color.TRANSPARENT);
        btnSpeedVeryFast.setBackgroundColor(Color.TRANSPARENT);

        btnSpeedVerySlow.setTextColor(Color.WHITE);
        btnSpeedSlow.setTextColor(Color.WHITE);
        btnSpeedStandard.setTextColor(Color.WHITE);
        btnSpeedFast.setTextColor(Color.WHITE);
        btnSpeedVeryFast.setTextColor(Color.WHITE);

        switch (speed) {
            case SPEED_VERY_SLOW:
                btnSpeedVerySlow.setBackgroundResource(R.drawable
                        .bg_camera_speed_white);
                btnSpeedVerySlow.setTextColor(Color.parseColor("#666666"));
                break;
            case SPEED_SLOW:
                btnSpeedSlow.setBackgroundResource(R.drawable
                        .bg_camera_speed_white);
                btnSpeedSlow.setTextColor(Color.parseColor("#666666"));
                break;
            case SPEED_STANDARD:
                btnSpeedStandard.setBackgroundResource(R.drawable
                        .bg_camera_speed_white);
                btnSpeedStandard.setTextColor(Color.parseColor("#666666"));
                break;
            case SPEED_FAST:
                btnSpeedFast.setBackgroundResource(R.drawable
                        .bg_camera_speed_white);
                btnSpeedFast.setTextColor(Color.parseColor("#666666"));
                break;
            case SPEED_VERY_FAST:
                btnSpeedVeryFast.setBackgroundResource(R.drawable
                        .bg_camera_speed_white);
                btnSpeedVeryFast.setTextColor(Color.parseColor("#666666"));
                break;
        }
    }

    @Override
    public void startSection(final int stateBegin) {
        // Section start and end are posted to the UI thread, while getProgress and
        // deleteLastSection act on the bar directly.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sectionProgressBar.beginSection(stateBegin);
            }
        });
    }

    @Override
    public void endSection() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sectionProgressBar.endSection();
            }
        });
    }

    @Override
    public float getProgress() {
        // checkAndQuit reads this value: zero or less means nothing has been recorded, so the
        // screen closes without a prompt.
        return sectionProgressBar.getProgress();
    }

    @Override
    public void deleteLastSection() {
        sectionProgressBar.deleteLastSection();
    }

    @Override
    public void resetRecordButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recordButton.reset();
            }
        });
    }

    /**
     * When disabled, the button stays clickable at half alpha. Its listener shows a short toast
     * instead of calling nextStep. Each call replaces the previous listener.
     */
    @Override
    public void setNextStepEnable(final boolean enable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enable) {
                    imvNextStep.setAlpha(1);
                    imvNextStep.setOnClickListener(new View.OnClickListener
                            () {
                        @Override
                        public void onClick(View v) {
                            mCameraPresenter.nextStep();
                        }
                    });
                } else {
                    imvNextStep.setAlpha(0.5f);
                    imvNextStep.setOnClickListener(new View.OnClickListener
                            () {
                        @Override
                        public void onClick(View v) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(mContext, "时间太短，再拍一会吧~",
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                }
            }
        });

    }

    @Override
    public void hideRecordHint() {
        // The hint disappears 3000 ms after this call rather than immediately.
        tvRecordHint.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvRecordHint.setVisibility(View.GONE);
            }
        }, 3000L);
    }

    /**
     * The dialog is created once with a spinner style. Each call only updates the message and
     * shows it again, then hides the system bars for the dialog window.
     */
    @Override
    public void showProgress(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(mContext);
                    progressDialog.setProgressStyle(ProgressDialog
                            .STYLE_SPINNER);
                }
                progressDialog.setMessage(text);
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
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * The record button is told the mode first. Photo mode hides the countdown, speed row and
     * section bar. Video mode shows the countdown and section bar, and the speed row only when
     * pl_basic is off.
     */
    @Override
    public void showCaptureMode(CameraConfig.CAPTURE_MODE mode) {
        recordButton.setCaptureMode(mode);
        switch (mode) {
            case PHOTO:
                llClock.setVisibility(View.GONE);
                llSpeed.setVisibility(View.GONE);
                sectionProgressBar.setVisibility(View.GONE);
                break;
            case VIDEO:
                llClock.setVisibility(View.VISIBLE);
                if (!ResourceUtils.getBooleanFromConfig(R.bool.pl_basic)) {
                    llSpeed.setVisibility(View.VISIBLE);
                }
                sectionProgressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showAlbumCover(Bitmap cover) {
        // A null cover falls back to the empty-album icon.
        if (cover != null) {
            imvAlbum.setImageBitmap(cover);
        } else {
            imvAlbum.setImageResource(R.mipmap.icon_album_no_data);
        }

    }

    @Override
    public void startClockRecord() {
        recordButton.startClockRecord();
    }

    /**
     * Most controls map one-to-one onto presenter calls. Deleting a section asks for confirmation
     * before deleteSection runs. The album entry opens NewPhotoActivity without finishing this
     * screen, and dealWithCancelListener later looks for that activity when quitting.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_beauty:
                mCameraPresenter.switchBeauty();
                break;
            case R.id.rl_back:
                checkAndQuit();
                break;
            case R.id.ll_switch_camera:
                mCameraPresenter.switchCameraFacing();
                break;
            case R.id.ll_flash:
                mCameraPresenter.switchFlash();
                break;
            case R.id.ll_filter:
                mCameraPresenter.chooseFilterByBottomSheet();
                break;
            case R.id.ll_clock:
                mCameraPresenter.countDown();
                break;
            case R.id.btn_speed_very_slow:
                mCameraPresenter.setSpeed(CameraConfig.SPEED.SPEED_VERY_SLOW);
                break;
            case R.id.btn_speed_slow:
                mCameraPresenter.setSpeed(CameraConfig.SPEED.SPEED_SLOW);
                break;
            case R.id.btn_speed_standard:
                mCameraPresenter.setSpeed(CameraConfig.SPEED.SPEED_STANDARD);
                break;
            case R.id.btn_speed_fast:
                mCameraPresenter.setSpeed(CameraConfig.SPEED.SPEED_FAST);
                break;
            case R.id.btn_speed_very_fast:
                mCameraPresenter.setSpeed(CameraConfig.SPEED.SPEED_VERY_FAST);
                break;
            case R.id.imv_delete_section:
                final Custom2btnDialog deleteHintDialog = new Custom2btnDialog
                        (mContext);
                deleteHintDialog.getCancelButton().setOnClickListener(new
                                                                              View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteHintDialog.dismiss();
                    }
                });
                deleteHintDialog.getOkButton().setOnClickListener(new
                                                                          View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCameraPresenter.deleteSection();
                        deleteHintDialog.dismiss();
                    }
                });
                deleteHintDialog.showInfo("确定删除上一段视频？", "确定", "取消");
                ThemeUtils.hideDialogSystemUI(deleteHintDialog);
                break;
            case R.id.ll_album:
                Intent intent = new Intent(mContext, NewPhotoActivity.class);
                mContext.startActivity(intent);
                break;
        }
    }

    @Override
    public void onRecordStart() {
        mCameraPresenter.startRecord();
    }

    @Override
    public void onRecordStop() {
        mCameraPresenter.stopRecord();
    }

    @Override
    public void onCapturePhoto() {
        // Capture size comes from the screen width and DeviceUtils' real screen height, together
        // with the last orientation reading.
        mCameraPresenter.capturePhoto(DeviceUtils.screenWidth(mContext),
                DeviceUtils.getScreenRealHeight(getWindowManager()),
                mOrientation);
    }

    @Override
    public void onZoom(float currentScale) {
        mCameraPresenter.setZoom(currentScale);
    }

    @Override
    public void onCaptureModeSelected(CameraConfig.CAPTURE_MODE mode) {
        mCameraPresenter.setCaptureMode(mode);
    }

    /**
     * With false, every control is hidden unconditionally. With true, base controls return, and
     * the speed row shows only in video mode without pl_basic. mRecordState then picks the extras:
     * before recording, the album and mode wheel may show and delete and next-step are hidden; in
     * any other state, delete and next-step show and the album is hidden. mCameraPresenter must
     * already be set.
     */
    @Override
    public void setAllLayoutVisible(boolean visible) {
        if (visible) {
            // The section bar returns only when recording is allowed at all.
            if (mShowRecord) {
                sectionProgressBar.setVisibility(View.VISIBLE);
            }
            recordButton.setVisibility(View.VISIBLE);
            if (mCameraPresenter.getCaptureMode() == CameraConfig
                    .CAPTURE_MODE.VIDEO) {
                if (!ResourceUtils.getBooleanFromConfig(R.bool.pl_basic)) {
                    llSpeed.setVisibility(View.VISIBLE);
                }
            }
            llCameraParam.setAlpha(1.0F);
            llCameraParam.setEnabled(true);
            rlBack.setVisibility(View.VISIBLE);
            // 拍录开始录的时候不用再展示section相关的了
            if (mRecordState == CameraConfig.RecordState.STATE_BEFORE_RECORD) {
                imvDeleteSection.setVisibility(View.GONE);
                imvNextStep.setVisibility(View.GONE);
                // 界面跳转条件非拍摄，展示专辑图标
                if (mFromType != CameraConfig.CAMERA_USE_MODE.PHOTO && mShowAlbum) {
                    llAlbum.setVisibility(View.VISIBLE);
                }
                // 当拍与录同时存在的时候，展示横向滚动条
                if (mShowPhoto && mShowRecord) {
                    wheelIndicator.setVisibility(View.VISIBLE);
                    switchWheelView.setVisibility(View.VISIBLE);
                }
            } else {
                imvDeleteSection.setVisibility(View.VISIBLE);
                imvNextStep.setVisibility(View.VISIBLE);
                llAlbum.setVisibility(View.GONE);
            }
        } else {
            sectionProgressBar.setVisibility(View.GONE);
            recordButton.setVisibility(View.GONE);
            llSpeed.setVisibility(View.GONE);
            llCameraParam.setAlpha(0.0F);
            llCameraParam.setEnabled(false);
            rlBack.setVisibility(View.GONE);
            imvDeleteSection.setVisibility(View.GONE);
            imvNextStep.setVisibility(View.GONE);
            tvRecordHint.setVisibility(View.GONE);
            switchWheelView.setVisibility(View.GONE);
            wheelIndicator.setVisibility(View.GONE);
            llAlbum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back uses the same path as the back button, so recorded sections trigger the quit
        // confirmation.
        checkAndQuit();
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the slide-out animation to every finish call, including the login redirect and
        // both quit paths.
        overridePendingTransition(R.anim.anim_empty, R.anim.slide_out_top);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // System bars are hidden again on every focus change because dialogs and other windows
        // taking focus can bring them back.
        ThemeUtils.hideSystemUI(getWindow());
    }

    public void onEvent(SelectVideoEvent event) {
    }

    /**
     * With no recorded progress the screen closes at once; otherwise a confirmation dialog
     * decides. In both paths finish runs before dealWithCancelListener, which only looks for
     * NewPhotoActivity, so this screen's own entry in the activity list does not affect the
     * result.
     */
    private void checkAndQuit() {
        if (sectionProgressBar.getProgress() <= 0) {
            finish();
            dealWithCancelListener();
        } else {
            final Custom2btnDialog quitHintDialog = new Custom2btnDialog
                    (mContext);
            quitHintDialog.getCancelButton().setOnClickListener(new
                                                                        View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quitHintDialog.dismiss();
                }
            });
            quitHintDialog.getOkButton().setOnClickListener(new View
                    .OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    dealWithCancelListener();
                    quitHintDialog.dismiss();
                }
            });
            quitHintDialog.showInfo("确定退出此次编辑？", "确定", "取消");
            ThemeUtils.hideDialogSystemUI(quitHintDialog);
        }
    }

    @Override
    protected void setAppTheme() {
    }

    /**
     * 相册界面不在栈中时，回调PictureSelector的cancelListener
     */
    private void dealWithCancelListener() {
        // Scans the tracked activity list for any NewPhotoActivity. The cancel listener is called
        // at most once per call, only when none is found and only if a listener is set.
        List<Activity> list = ApplicationUtils.getActivityList();
        boolean huntNewPhotoActivity = false;
        for (Activity activity : list) {
            if (activity.getClass().equals(NewPhotoActivity.class)) {
                huntNewPhotoActivity = true;
            }
        }
        if (!huntNewPhotoActivity) {
            if (null != PictureSelector.getInstance().cancelListener) {
                PictureSelector.getInstance().cancelListener.cancel();
            }
        }
    }

}
