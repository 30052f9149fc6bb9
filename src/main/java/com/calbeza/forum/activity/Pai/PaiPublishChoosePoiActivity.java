/*
 * Lets the user pick a place on a map and passes an address picked through the search screen back
 * to the caller. startWithCallBack puts the caller's callback in the static dataListener and the
 * start coordinates in the intent. init binds the views, gets the map provider, builds the POI
 * list and, after a GPS permission check, asks for the current location. locationSuccess stores
 * myLocation, centres and marks the map and loads nearby POIs into the adapter. Later map moves
 * reported through getData reload POIs only once myLocation is set. Tapping the search bar opens
 * the address search for the located city, and its result goes to dataListener before the screen
 * closes.
 */
package com.calbeza.forum.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.MapAddrSearchActivity;
import com.calbeza.forum.activity.Pai.adapter.PaiPublishChoosePoiAdapter;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.entity.MapAddressResultData;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.util.AndroidLogSaveManager;
import com.calbeza.forum.util.PermissionUtil;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.entity.PoisEntity;
import com.qianfanyun.base.map.IMapServiceProvider;
import com.qianfanyun.base.map.LocationListener;
import com.qianfanyun.base.map.MapProviderManager;
import com.qianfanyun.base.map.MapStateChangeListener;
import com.qianfanyun.base.map.PoiDataListener;
import com.miterix.utilslibrary.GPSUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择位置
 */
public class PaiPublishChoosePoiActivity extends BaseActivity implements MapStateChangeListener, LocationListener {
    public static final int PaiPublishChoosePoiActivity_REQUESTCODE = 0x26d;
    /**
     * Keys under which startWithCallBack stores the start coordinates as double extras.
     */
    private static final String LATITUDE = "latitude";
    private static final String LONTITUDE = "lontitude";
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.choosepoi_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.choosepoi_title)
    TextView choose_title;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.btn_zoom_in)
    ImageButton btn_zoom_in;
    @BindView(R.id.btn_zoom_out)
    ImageButton btn_zoom_out;
    @BindView(R.id.btn_reset_location)
    ImageButton btn_reset_location;
    /**
     * The same instance serves both as a Context and as the activity handed to the map provider
     * and the adapter.
     */
    private PaiPublishChoosePoiActivity mContext = this;
    private PaiPublishChoosePoiAdapter adapter;
    /**
     * Backing list handed to the adapter when it is built in initViews.
     */
    private List<PoisEntity> poiList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Static, so it carries the caller's callback from startWithCallBack into the running
     * activity. It is set to null after the search result is delivered, and a new
     * startWithCallBack replaces it.
     */
    public static GetDataListener<MapAddressResultData> dataListener;
    IMapServiceProvider mapServiceProvider;

    //经纬度
    private double outlatitude = 0;
    private double outlontitude = 0;
    private int initStatusTime = 1;
    LocationResultEntity myLocation;//当前定位的信息

    /**
     * An empty coordinate string becomes 0.0. Any other string goes through Double.valueOf, so
     * "30.5" is stored as 30.5, and text that is not a number throws NumberFormatException before
     * the activity starts.
     */
    public static void startWithCallBack(Context context, String latitude, String lontitude, GetDataListener<MapAddressResultData> callback) {
        Intent intent = new Intent(context, PaiPublishChoosePoiActivity.class);
        if (StringUtils.isEmpty(latitude)) {
            intent.putExtra(LATITUDE, 0.0d);
        } else {
            intent.putExtra(LATITUDE, Double.valueOf(latitude));
        }
        if (StringUtils.isEmpty(lontitude)) {
            intent.putExtra(LONTITUDE, 0.0d);
        } else {
            intent.putExtra(LONTITUDE, Double.valueOf(lontitude));
        }
        // The callback is stored before startActivity so it is already set when the search result
        // comes back.
        dataListener = callback;
        context.startActivity(intent);
    }

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding must come before initViews and initBaiduLBS, which use the bound views. The
        // provider must be fetched before initBaiduLBS hands it the map container.
        setContentView(R.layout.activity_paipublish_choosepoi);
        ButterKnife.bind(this);
        mapServiceProvider = MapProviderManager.getiMapServiceProvider();
        initViews();
        initListeners();
        // The loading view stays up until POIs arrive, the location fails or permission is
        // refused.
        mLoadingView.showLoading(false);
        initBaiduLBS(savedInstanceState);
    }

    /**
     * Lifecycle calls are forwarded so the provider's map view pauses and resumes with the
     * activity.
     */
    protected void onResume() {
        mapServiceProvider.onResume();
        super.onResume();
    }

    protected void onPause() {
        mapServiceProvider.onPause();
        super.onPause();
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        choose_title.setText("所在位置");
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // 平滑滚动
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Fixed size lets adapter changes skip re-measuring the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new PaiPublishChoosePoiAdapter(poiList, mContext, this);
        recyclerView.setAdapter(adapter);
        tvText.setText("搜索地址");

        flRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // myLocation stays null until the first locationSuccess, so a tap before any fix
                // only shows a toast.
                if (null != myLocation) {


                    // Writes the city, the city code and the whole location object to the log file
                    // before the city is checked.
                    AndroidLogSaveManager.getInstance().writeLogToTextFile("CURRENT_CITY+\n" + myLocation.getCity() + "CURRENT_CITY——code+\n" + myLocation.getCityCode() + "\nmyLocation tostring\n" + myLocation.toString());
                    //获取定位的城市
                    String city = myLocation.getCity();
                    if ("1713".equals(myLocation.getCityCode())) {//城市编码1713固定使用仙桃市
                        city = "仙桃市";
                    }
                    if (StringUtils.isEmpty(city)) {
                        Toast.makeText(mContext, "当前定位城市为空", Toast.LENGTH_LONG).show();
                    } else {//已定位成功
                        AndroidLogSaveManager.getInstance().writeLogToTextFile("CURRENT_CITY+\n" + myLocation.getCity() + "\nmyLocation tostring\n" + myLocation.toString());
                        MapAddrSearchActivity.startWithCallBack(mContext, city, new GetDataListener<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData mapAddressResultData) {
                                LogUtils.e(" 之前的 data.latitude" + mapAddressResultData.latitude);
                                LogUtils.e(" 之前的 data.lontitude" + mapAddressResultData.lontitude);
                                // Only when the lbs_type resource is "gaode" and both strings are
                                // non-empty are the search coordinates converted with
                                // gcj02_To_Bd09. Index 0 is written back as latitude and index 1
                                // as longitude, both turned back into strings by concatenation.
                                // Otherwise the result is passed on unchanged.
                                if ("gaode".equals(mContext.getString(R.string.lbs_type))) {
                                    if ((!StringUtils.isEmpty(mapAddressResultData.latitude)) && (!StringUtils.isEmpty(mapAddressResultData.lontitude))) {
                                        double[] bd09 = GPSUtils.gcj02_To_Bd09(Double.valueOf(mapAddressResultData.latitude), Double.valueOf(mapAddressResultData.lontitude));
                                        mapAddressResultData.latitude = bd09[0] + "";//纬度
                                        mapAddressResultData.lontitude = bd09[1] + "";//经度
                                        LogUtils.e(" 之后的 data.latitude" + mapAddressResultData.latitude);
                                        LogUtils.e(" 之后的 data.lontitude" + mapAddressResultData.lontitude);
                                    }
                                }
                                // The result goes to the caller's callback, which is then cleared
                                // so it is not called twice, and the screen closes.
                                dataListener.getData(mapAddressResultData);
                                dataListener = null;
                                finish();
                            }
                        });
                    }
                } else {
                    Toast.makeText(mContext, "正在获取定位信息", Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    private void initListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The activity is registered as the map's state listener, so map moves arrive in getData.
     */
    private void initBaiduLBS(Bundle savedInstanceState) {
        mapServiceProvider.initMap(savedInstanceState, mContext, framelayout, this);
        btn_zoom_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapServiceProvider.zoomInMapView();
            }
        });

        btn_zoom_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapServiceProvider.zoomOutMapView();
            }
        });

        btn_reset_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for a fresh fix. The answer comes back through locationSuccess or
                // locationError like the first one.
                mapServiceProvider.getLocation(mContext, PaiPublishChoosePoiActivity.this);
            }
        });


        // With permission, the first fix is requested. Without it, the loading view shows a
        // failure and a dialog closes the screen.
        PermissionUtil.checkGpsPermissionWithCallBack(this, new PermissionUtil.GpsPerssionCallBackListener() {
            @Override
            public void hasPermission() {
                firstLocate();
            }

            @Override
            public void noPermission() {
                mLoadingView.showFailed(false, 6666);
                showPriorityDialog();
            }
        });
    }


    private void firstLocate() {
        mapServiceProvider.getLocation(mContext, this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Both buttons dismiss the dialog and finish, so the screen never stays open once this dialog
     * is shown.
     */
    private void showPriorityDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(PaiPublishChoosePoiActivity.this);
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.showInfo("定位失败，请检查是否打开定位权限", "确定", "取消");
    }

    /**
     * Checks only the GPS provider, not network location.
     */
    private boolean isGpsEnable() {
        LocationManager lm = (LocationManager) getSystemService(this.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * True only when there is an active network and it is Wi-Fi, so mobile data alone gives false.
     */
    private boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void showGPSWIFIDialog() {
        Custom2btnDialog dailog = getDialog();
        dailog.showInfo("请检查是否开启GPS或Wifi", "去设置", "取消");
    }

    /**
     * Unlike showPriorityDialog, this dialog keeps the screen open. OK opens the system settings
     * and Cancel only dismisses the dialog.
     */
    private Custom2btnDialog getDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(this, R.style.DialogTheme);
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(settingsIntent);
            }
        });
        return dialog;
    }

    /**
     * Called by the map provider with map coordinates, and ignored until the first successful fix.
     */
    @Override
    public void getData(double latitude, double lontitude) {
        if (null != myLocation) {//当前定位成功后进入
            getPoiData(latitude, lontitude);
        }
    }

    /**
     * Runs after every successful fix, including the reset button, each time recentring the map,
     * adding a marker and reloading POIs.
     */
    @Override
    public void locationSuccess(LocationResultEntity data) {
        myLocation = data;
        mapServiceProvider.move2MyLocation(data.getLatitude(), data.getLongitude());//移动到定位的位置
        mapServiceProvider.addMarkersToMap(data.getLatitude(), data.getLongitude(), R.mipmap.icon_mylocation);//添加定位位置标志
        getPoiData(data.getLatitude(), data.getLongitude());
    }

    private void getPoiData(double lat, double lon) {
        // The key stays empty when lbs_type is "gaode" and otherwise comes from the
        // location_baidu_appkey resource.
        String str = "";
        if ("gaode".equals(mContext.getString(R.string.lbs_type))) {

        } else {
            str = getResources().getString(R.string.location_baidu_appkey);
        }
        mapServiceProvider.getPoiData(mContext, str, lat, lon, new PoiDataListener() {
            @Override
            public void getPoiDataSuccess(List<PoisEntity> addresses) {
                // Each result replaces the list: it is cleared first, then the new POIs are
                // appended at the end, which is index 0 after the clear.
                adapter.clear();
                try {
                    int size = addresses.size();
                    if (size == 0) {
                        showToast("什么都没发现");
                    }
                    if (size > 0)
                        adapter.addItem(addresses, adapter.getItemCount());
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadingView.showFailed(false, 888);
                }
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void getPoiDateError(String error) {
                Toast.makeText(mContext, error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Picks the dialog from the device state. If neither GPS is on nor Wi-Fi connected, for
     * example GPS off on mobile data, the settings dialog appears and the screen stays open.
     * Otherwise the permission dialog appears and the screen closes.
     */
    @Override
    public void locationError(String error) {
        mLoadingView.dismissLoadingView();
        showToast(error);
        if (!(isGpsEnable() || isWifi())) {
            LogUtils.d("showPriorityDialog,else");
            showGPSWIFIDialog();
        } else {
            LogUtils.d("showPriorityDialog,getLocType");
            showPriorityDialog();
        }
    }
}
