/*
 * Radar screen that finds the user's location, fetches one page of nearby users and shows them on
 * a radar view. init sends users who are not logged in to login and records whether Back should go
 * to the main screen, then initView sets up dialogs and listeners and starts getLocationAndData.
 * That method checks the location permission, gets a fix and passes it to requestData, which shows
 * a one-time notice before getData asks the server for page mPage. The user ids from each
 * non-empty page go into vecKeywords in the same order as the radar, so a tapped index maps to a
 * user. The bottom bar is hidden while the radar is loading and shown once it stops.
 */
package com.calbeza.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.Pai.PaiNearActivity;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.chat.InfoFlowNearByPeople;
import com.calbeza.forum.entity.chat.RadarEntity;
import com.calbeza.forum.event.CloseRadarActivityEvent;
import com.calbeza.forum.radar.RandomLinearlayout;
import com.calbeza.forum.util.PermissionUtil;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.CustomTitleDialog;
import com.calbeza.forum.wedgit.RadarView.RadarLoadingView;
import com.calbeza.forum.wedgit.RadarView.RadarView;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.calbeza.forum.wedgit.dialog.CustomOneButtonDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.map.LocationListener;
import com.qianfanyun.base.map.MapProviderManager;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import retrofit2.Call;

/**
 * The activity handles taps on radar user views, clicks on its own buttons and the radar's
 * loading-state changes.
 */
public class RadarActivity extends BaseActivity implements RandomLinearlayout.OnRippleViewClickListener, View.OnClickListener, RadarLoadingView.OnLoadingStateChangedListener {
    private static final String tag = "RadarActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.radarView)
    RadarView radarView;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.btn_finish)
    RelativeLayout btnFinish;
    @BindView(R.id.tv_view_all)
    TextView tvViewAll;
    @BindView(R.id.tv_view_next)
    TextView tvViewNext;
    @BindView(R.id.tv_view_dynamic)
    TextView tvViewDynamic;

    @BindView(R.id.rl_delete_location)
    RelativeLayout rlDeleteLoacation;
    /**
     * Reset to an empty list on each initView; it is not read anywhere in this class.
     */
    private List<InfoFlowNearByPeople> datas;

    /**
     * Next page to request: it goes up after each non-empty result and goes back to 1 after an
     * empty result past the first page.
     */
    private int mPage = 1;
    /**
     * User ids of the page now shown, kept in the order the radar was given them.
     */
    private Vector<RadarEntity> vecKeywords = new Vector<>();

    public static final int RESET_LOACTIONCLIENT = 1205;

    private ProgressDialog progressDialog;
    private CustomTitleDialog removeLBSDialog;
    private CustomOneButtonDialog oneButtonDialog;

    /**
     * Set only when the screen was opened with a VIEW intent; onBackPressed reads it.
     */
    private boolean isGoToMain = false; //通过VIEW意图打开且为任务栈根时，返回时跳到主页

    /**
     * Returns true only when there is an active network and it is Wi-Fi; no active network gives
     * false.
     */
    private static boolean isWifi(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * Checks only the GPS provider, so a device that uses network location alone counts as
     * disabled.
     */
    private boolean isGpsEnable() { //判断是否开启定位服务
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean OpenGPS = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (OpenGPS) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_radar);
        ButterKnife.bind(this);
        // Registration happens before the login check can return early, so the unregister in
        // onDestroy always has a matching register.
        MyApplication.getBus().register(this);
        setSlideBack();
        // The login check is the unbraced body of this if, so it runs only when mLoadingView is
        // non-null; a user who is not logged in is sent to login and this screen closes.
        if (mLoadingView != null)
            if (!UserDataUtils.getInstance().isLogin()) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                finish();
                return;
            }

        // A VIEW launch that is the root of its task has nothing beneath it to return to, so Back
        // routes to the main screen instead.
        if (getIntent() != null && "android.intent.action.VIEW".equals(getIntent().getAction())) {
            if (isTaskRoot()) {
                isGoToMain = true;
            } else {
                isGoToMain = false;
            }
        }

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This rebuilds the screen when the failure view is showing and the user is now logged in,
        // for example after returning from login.
        if (mLoadingView != null)
            if (mLoadingView.isShowFail() && UserDataUtils.getInstance().isLogin()) {
                mLoadingView.dismissLoadingView();
                initView();
            }
    }

    private void initView() {
        final String url = "res://" + getPackageName() + "/" + R.mipmap.icon_default_avatar;
        Uri forUri = Uri.parse(url);
        datas = new ArrayList<>();

        // progressDialog is built only here, so deleteLBSInfo must not run before initView.
        progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条风格，风格为圆形，旋转的
        progressDialog.setMessage("正在加载中...");

        // The dialog object is reused across calls to initView; only its cancel listener is set
        // again.
        if (removeLBSDialog == null) {
            removeLBSDialog = new CustomTitleDialog(mContext);
        }
        removeLBSDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeLBSDialog.dismiss();
            }
        });

        setUniversalTitle(tvTitle);
        initListener();
        getLocationAndData();
    }

    private void initListener() {
        rlDeleteLoacation.setOnClickListener(this);
        tvViewAll.setOnClickListener(this);
        tvViewNext.setOnClickListener(this);
        tvViewDynamic.setOnClickListener(this);
        btnFinish.setOnClickListener(this);
        radarView.setOnLoadingStateChangedListener(this);
    }

    private void deleteLBSInfo() {
        // The spinner stays up until one of the callbacks closes it. On success the screen leaves
        // through onBackPressed, so the isGoToMain routing still applies.
        progressDialog.show();
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).deleteLBSInfo().enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                try {
                    Toast.makeText(mContext, "已清除地理位置", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {
                // A non-success ret closes the spinner with no message, and the screen stays open.
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int throwCode) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "网络开小差了……", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {

            }
        });
    }

    private void getLocationAndData() {
        // Loading starts here. getData's branches and the no-GPS/no-Wi-Fi branch stop it; the
        // permission-dialog paths do not, because both of that dialog's buttons finish the screen.
        radarView.showLoading();
        PermissionUtil.checkGpsPermissionWithCallBack(this, new PermissionUtil.GpsPerssionCallBackListener() {
            @Override
            public void hasPermission() {
                MapProviderManager.getiMapServiceProvider().getLocation(mContext, new LocationListener() {
                    @Override
                    public void locationSuccess(LocationResultEntity locationResultEntity) {
                        // Coordinates go to requestData as strings, longitude first.
                        requestData(String.valueOf(locationResultEntity.getLongitude()), String.valueOf(locationResultEntity.getLatitude()));
                    }

                    @Override
                    public void locationError(String error) {
                        // If GPS or Wi-Fi is on but no fix came back, the fault is taken to be the
                        // permission. Otherwise the user is asked to turn GPS or Wi-Fi on, and the
                        // loading is stopped so the radar does not keep spinning.
                        if (isGpsEnable() || isWifi(RadarActivity.this)) {
                            showPriorityDialog();
                        } else {
                            radarView.stopLoading();
                            showGPSWIFIDialog();
                        }
                    }
                });
            }

            @Override
            public void noPermission() {
                showPriorityDialog();
            }
        });
    }

    private void showGPSWIFIDialog() {
        Custom2btnDialog dailog = getDialog();
        dailog.showInfo("请检查是否开启GPS或Wifi", "去设置", "取消");
    }

    private void showPriorityDialog() {
        Custom2btnDialog dialog1 = new Custom2btnDialog(mContext);
        // The dialog cannot be cancelled, so the user must tap a button, and both buttons finish
        // this screen.
        dialog1.setCancelable(false);
        dialog1.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The package for the app-details screen is read from a config string resource,
                // not from getPackageName.
                intent.setData(Uri.parse("package:" + ResourceUtils.getStringFromConfig(R.string.package_name)));
                // NEW_TASK opens the settings page in its own task, since this activity finishes
                // right after.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });

        dialog1.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                finish();
            }
        });
        dialog1.showInfo("请检查是否打开定位权限", "去设置", "取消");
    }

    private void requestData(final String longitude, final String latitude) {
        // The notice is shown while the stored flag is still at its default of true. The flag is
        // cleared before the dialog appears, so the notice is not shown again even if the user
        // leaves without tapping the button.
        if (!SpUtils.getInstance().getBoolean("showRadarNotity", true)) {
            getData(longitude, latitude);
        } else {
            SpUtils.getInstance().putBoolean("showRadarNotity", false);
            if (oneButtonDialog == null) {
                oneButtonDialog = CustomOneButtonDialog.newInstance(mContext)
                        .setTitle("请注意")
                        .setContent("你可以看到你附近使用此功能的人和TA的动态，同样你也会被他们看到。" +
                                "\n\n你的地理位置信息会被自动保存一定时间，你也可以手动清除位置信息。" +
                                "\n\n不要轻信附近的陌生人，加为好友时要谨慎核实对方身份。如果对方发布的信息对你造成了骚扰，可向我们举报。")
                        .setButtonStr("知道了")
                        .setButtonClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                oneButtonDialog.dismiss();
                                // Data is fetched only after the notice is acknowledged, using the
                                // coordinates captured when the dialog was built.
                                getData(longitude, latitude);
                            }
                        });
                oneButtonDialog.setCancelable(false);
                oneButtonDialog.show();
                return;
            }
            // Showing an existing dialog again keeps its old listener, which still holds the
            // coordinates from the first call.
            oneButtonDialog.show();
        }
    }

    //获取数据
    private void getData(String longitude, String latitude) {
        // Sends the location and mPage; the three zero arguments are passed as they are.
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).getNearByRadarList(longitude, latitude, 0, 0, 0, mPage)
                .enqueue(new QfCallback<BaseEntity<List<InfoFlowNearByPeople>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<InfoFlowNearByPeople>> entity) {
                        try {
                            if (entity.getData() != null && !entity.getData().isEmpty()) {
                                // Moving on after a non-empty page makes the next batch fetch the
                                // next page. For example, a reply to page 1 sets mPage to 2, so
                                // the next tap asks for page 2.
                                mPage++;
                                // vecKeywords is rebuilt in the same order as the list given to
                                // radarView, so the index in onRippleViewClicked finds the right
                                // user.
                                vecKeywords.clear();
                                for (InfoFlowNearByPeople people : entity.getData()) {
                                    RadarEntity radarEntity = new RadarEntity();
                                    radarEntity.setUid(people.getUser_id());
                                    vecKeywords.add(radarEntity);
                                }
                                radarView.setUserData(entity.getData());
                                radarView.stopLoading();
                            } else {
                                // An empty page past the first means the pages have run out, so
                                // mPage goes back to 1 and location and fetch run again. For
                                // example, an empty page 3 leads to a new request for page 1. An
                                // empty page 1 means nobody is nearby, so loading stops and the
                                // bottom bar is shown.
                                if (mPage != 1) {
                                    //再次查询第一页
                                    mPage = 1;
                                    getLocationAndData();
                                } else {
                                    radarView.stopLoading();
                                    showBottom();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<InfoFlowNearByPeople>> entity, int ret) {
                        try {
                            // Only the bottom bar is shown here; the radar's loading state is left
                            // as it is.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (rlBottom != null)
                                        rlBottom.setVisibility(View.VISIBLE);
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<InfoFlowNearByPeople>>> call, Throwable t, int throwCode) {
                        try {
                            // A network failure stops the radar and shows a toast; mPage is not
                            // changed, so a retry asks for the same page.
                            radarView.stopLoading();
                            Toast.makeText(RadarActivity.this, "网络开小差了……", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {

                    }
                });

    }

    @Override
    protected void setAppTheme() {

    }

    @Override
    public void onRippleViewClicked(View v, int id) {
        // The uid is passed to PersonHomeActivity as a string.
        Intent intent = new Intent(RadarActivity.this, PersonHomeActivity.class);
        // id indexes vecKeywords, the users shown by the last radar page, in the same order.
        intent.putExtra("uid", vecKeywords.get(id).getUid() + "");
        startActivity(intent);

    }

    private Custom2btnDialog getDialog() {

        // Each call builds a new dialog. Its OK button opens the system Settings screen so GPS or
        // Wi-Fi can be turned on.
        final Custom2btnDialog dialogSupport = new Custom2btnDialog(RadarActivity.this, R.style.DialogTheme);
        dialogSupport.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSupport.dismiss();
            }
        });
        dialogSupport.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                RadarActivity.this.startActivity(intent);
                dialogSupport.dismiss();
            }
        });
        return dialogSupport;
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in init so that the bus stops delivering events to this
        // finished activity.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes to the main screen only for a root VIEW launch; otherwise it just finishes.
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_finish://退出
                onBackPressed();
                break;
            case R.id.rl_delete_location://清除位置信息并退出
                // The listeners are set again on each click, so the OK button always runs
                // deleteLBSInfo, which clears the location and then leaves.
                if (removeLBSDialog == null) {
                    removeLBSDialog = new CustomTitleDialog(mContext);
                }
                removeLBSDialog.showInfo("清除位置信息并退出", "清除位置信息后，别人将不能查看到你", "确定", "取消");
                removeLBSDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeLBSDialog.dismiss();
                        deleteLBSInfo();
                    }
                });

                removeLBSDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeLBSDialog.dismiss();
                    }
                });
                break;
            case R.id.tv_view_all://查看全部
                // Both view buttons open PaiNearActivity; the dynamic one also sets show_dynamic
                // to true.
                startActivity(new Intent(RadarActivity.this, PaiNearActivity.class));
                break;
            case R.id.tv_view_dynamic://查看动态
                Intent intent = new Intent(RadarActivity.this, PaiNearActivity.class);
                intent.putExtra("show_dynamic", true);
                startActivity(intent);
                break;
            case R.id.tv_view_next://换一批
                // Next batch gets a new location fix and then asks for the page mPage now holds.
                getLocationAndData();
                break;
        }
    }

    @Override
    public void onLoadingStart() {
        // The bottom bar is hidden while the radar is loading, so its buttons cannot start another
        // request at the same time.
        if (rlBottom != null)
            rlBottom.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingStop() {
        showBottom();
    }

    private void showBottom() {
        if (rlBottom != null) {
            rlBottom.setVisibility(View.VISIBLE);
            // Both the bottom bar and the clear-location button are shown, but the check covers
            // only rlBottom.
            rlDeleteLoacation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called for a CloseRadarActivityEvent posted on the bus this activity registered with in
     * init, and closes the screen.
     */
    public void onEventMainThread(CloseRadarActivityEvent event) {
        finish();
    }
}
