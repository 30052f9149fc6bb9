/*
 * Runs a location screen in one of two modes, chosen by the close_choose_address extra. In picking
 * mode, each map state change calls getData, which asks the map provider for nearby POIs.
 * getPoiDataSuccess then refills the shared list, preselects its first entry and refreshes the
 * adapter, and the send button or a search result hands a MapAddressResultData to the static
 * dataListener and closes. In display mode the list, send button and search bar are hidden, a
 * fixed point from the intent is marked, and tapping the icon opens a dialog with the user's own
 * fix and that point. All map setup waits for the GPS permission callback to grant access.
 */
package com.calbeza.forum.activity.Chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.BaiduMapAdapter;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.entity.MapAddressResultData;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.util.AndroidLogSaveManager;
import com.calbeza.forum.util.PermissionUtil;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.dialog.ChatMapDialog;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.entity.PoisEntity;
import com.qianfanyun.base.map.IMapServiceProvider;
import com.qianfanyun.base.map.LocationListener;
import com.qianfanyun.base.map.MapProviderManager;
import com.qianfanyun.base.map.MapStateChangeListener;
import com.qianfanyun.base.map.PoiDataListener;
import com.miterix.utilslibrary.HandlerUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own map-state, location and POI listener, so the provider calls back into getData,
 * locationSuccess or locationError, and getPoiDataSuccess or getPoiDateError.
 */
public class BaiduMapActivity extends BaseActivity implements MapStateChangeListener, LocationListener, PoiDataListener {
    @BindView(R.id.recyclerView)
    RecyclerView locationRecyclerView;
    @BindView(R.id.btn_location_send)
    Button sendButton;
    @BindView(R.id.imb_back)
    RelativeLayout imb_back;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.baidu_mapView)
    FrameLayout frameLayout;
    @BindView(R.id.rl_mylocation)
    RelativeLayout rl_mylocation;
    @BindView(R.id.tv_mylocation_name)
    TextView tv_mylocation_name;
    @BindView(R.id.image_selected)
    ImageView image_selected;
    @BindView(R.id.ll_location_detail)
    LinearLayout ll_location_detail;
    private BaiduMapAdapter baiduMapAdapter;
    private LinearLayoutManager linearlayoutManager;
    @BindView(R.id.btn_zoom_in)
    ImageButton btn_zoom_in;
    @BindView(R.id.btn_zoom_out)
    ImageButton btn_zoom_out;
    @BindView(R.id.btn_reset_location)
    ImageButton btn_reset_location;
    @BindView(R.id.imv_center_mark)
    ImageView imvCenterMark;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.fl_root)
    FrameLayout fl_root;
    IMapServiceProvider mapServiceProvider;
    /**
     * Backs the adapter directly: it is handed to BaiduMapAdapter once and later refilled in
     * place, so assigning a new list here would leave the list on screen unchanged.
     */
    private List<PoisEntity> requestLocationList = new ArrayList<>();
    /**
     * The POI that sendLocation reports. It is set to the first result after each lookup and to
     * the tapped item on click, and is null when a lookup returns nothing, which makes send do
     * nothing.
     */
    PoisEntity currentChoosedPoisEntity;
    /**
     * Stays null until the first location fix; getData ignores map changes until then and the
     * search bar shows a waiting toast instead.
     */
    private LocationResultEntity currentLocation = null;
    /**
     * Static so the launching caller's listener reaches this activity; set by startWithCallBack
     * and cleared after one delivery, so only one result reaches it per launch.
     */
    public static GetDataListener<MapAddressResultData> dataListener;
    //为true时，下一次地图状态变化不重新请求周边POI
    private boolean isItemClick = false;
    /**
     * The chosen point: read from the intent in initView in display mode, and set by the location
     * fix and by list taps in picking mode; 0 in either coordinate counts as no point.
     */
    private double latitude = 0;
    private double longitude = 0;
    private String address = "";
    private ChatMapDialog mListDialog;//点击跳转高德时对话框

    //是否关闭定位的业务选择直接展示
    private boolean closeChooseDialog = false;
    @Override
    protected void setAppTheme() {

    }

    /**
     * Empty coordinate strings become 0, which display mode treats as no point, while a
     * non-numeric string makes Double.valueOf throw before the activity starts; chooseDialog true
     * selects display mode.
     */
    public static void startWithCallBack(Context context,String latitude,String longitude,String address,boolean  chooseDialog,GetDataListener<MapAddressResultData> listener) {
        Intent intent = new Intent(context, BaiduMapActivity.class);
        if(StringUtils.isEmpty(latitude)){
            intent.putExtra("latitude", 0);
        }else{
            intent.putExtra("latitude", Double.valueOf(latitude));
        }
        if(StringUtils.isEmpty(longitude)){
            intent.putExtra("longitude",0);
        }else{
            intent.putExtra("longitude", Double.valueOf(longitude));
        }
        intent.putExtra("address",address);
        intent.putExtra("close_choose_address",chooseDialog);
        BaiduMapActivity.dataListener = listener;
        context.startActivity(intent);
    }

    /**
     * Receives the new map centre on each state change. In picking mode it requests POIs there
     * unless the change came from a list tap or zoom button, then clears that flag so the next
     * drag fetches again; e.g. tapping item 2 sets isItemClick, the resulting move skips the
     * lookup, and the flag returns to false.
     */
    @Override
    public void getData(double latitude, double longitude) {
        if (currentLocation == null) {
            return;
        }
        if(!closeChooseDialog){
            if (!isItemClick) {
                // The Gaode provider gets an empty key; any other lbs_type uses the Baidu key from
                // resources.
                String appkey = "gaode".equals(mContext.getString(R.string.lbs_type)) ? "" : getResources().getString(R.string.location_baidu_appkey);
                mapServiceProvider.getPoiData(mContext,appkey, latitude, longitude, this);
            }
            isItemClick = false;
        }
    }

    /**
     * Records the fix in both modes, since display mode needs it as the dialog's starting point;
     * only picking mode recentres the map, stores the coordinates and looks up POIs there.
     */
    @Override
    public void locationSuccess(LocationResultEntity locationResultEntity) {
        currentLocation = locationResultEntity;
        if(!closeChooseDialog){
            mapServiceProvider.move2MyLocation(locationResultEntity.getLatitude(), locationResultEntity.getLongitude());
            this.latitude = locationResultEntity.getLatitude();
            this.longitude = locationResultEntity.getLongitude();
            String appkey = "gaode".equals(mContext.getString(R.string.lbs_type)) ? "" : getResources().getString(R.string.location_baidu_appkey);
            mapServiceProvider.getPoiData(mContext,appkey, locationResultEntity.getLatitude(), locationResultEntity.getLongitude(), this);
        }
    }

    @Override
    public void locationError(String s) {
        mLoadingView.dismissLoadingView();
        showToast(s);
    }

    @Override
    public void getPoiDataSuccess(List<PoisEntity> poisEntities) {
        // The loading view is dismissed 1000 ms later, after the list below has been refreshed.
        HandlerUtils.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoadingView.dismissLoadingView();
            }
        }, 1000);
        requestLocationList.clear();
        requestLocationList.addAll(poisEntities);

        // The first result is marked selected so send works without a tap; an empty result clears
        // the selection.
        if (requestLocationList.size() > 0) {
            requestLocationList.get(0).setHasSelected(true);
            currentChoosedPoisEntity = requestLocationList.get(0);
        } else {
            currentChoosedPoisEntity = null;
        }

        baiduMapAdapter.notifyDataSetChanged();
        // Scrolls back to the top so the preselected item is visible; skipped when there are no
        // items.
        if (baiduMapAdapter.getItemCount() != 0) {
            locationRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void getPoiDateError(String s) {
        mLoadingView.dismissLoadingView();
        showToast(s);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_baidumap);
        ButterKnife.bind(this);
        // The mode must be read before initMapView, because the permission callback branches on
        // it.
        closeChooseDialog = getIntent().getBooleanExtra("close_choose_address",false);
        if(mLoadingView != null){
            mLoadingView.showLoading();
        }
        initMapView(savedInstanceState);
    }

    /**
     * 地图初始化相关
     */
    private void initMapView(Bundle savedInstanceState) {
        // Provider, views and listeners are set up only inside hasPermission, so without
        // permission those fields stay unset; noPermission shows a failed state and a dialog whose
        // buttons both close the screen.
        PermissionUtil.checkGpsPermissionWithCallBack(this, new PermissionUtil.GpsPerssionCallBackListener() {
            @Override
            public void hasPermission() {
                mapServiceProvider = MapProviderManager.getiMapServiceProvider();
                mapServiceProvider.initMap(savedInstanceState, mContext, frameLayout, BaiduMapActivity.this);
                // initView runs before the mode branch below because in display mode it copies
                // latitude, longitude and address from the intent, which the label and marker then
                // use.
                initView();
                initListener();
                if(closeChooseDialog){
                    rl_mylocation.setVisibility(View.VISIBLE);
                    tv_mylocation_name.setText(address);
                    image_selected.setVisibility(View.VISIBLE);
                    imvCenterMark.setVisibility(View.GONE);
                    image_selected.setImageResource(R.mipmap.icon_map_go);
                    // A point with either coordinate 0 gets no marker, and the map is not moved to
                    // it.
                    if(latitude!=0&&longitude!=0){
                        mapServiceProvider.addMarkersToMap(latitude,longitude,R.mipmap.icon_choose_location);
                        mapServiceProvider.move2MyLocation(latitude, longitude);
                    }
                    image_selected.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(latitude==0||longitude==0){
                                Toast.makeText(mContext,"未找到地址定位，请沟通后前往",Toast.LENGTH_LONG).show();
                                return;
                            }
                            // With no fix yet, the user's side falls back to 0, 0 and an empty
                            // address.
                            double myLatitude = currentLocation!=null?currentLocation.getLatitude():0;
                            double myLongitude = currentLocation!=null?currentLocation.getLongitude():0;
                            String myAddress = currentLocation!=null?currentLocation.getAddress():"";
                            double locationLatitude = latitude;
                            double locationLongitude = longitude;
                            String locationAddress = address == null ? "" : address;
                            // The dialog is built once, on the first tap, from the values at that
                            // moment, and is reused on later taps.
                            if (mListDialog == null) {
                                mListDialog = new ChatMapDialog(BaiduMapActivity.this,myLatitude,myLongitude,myAddress,locationLatitude,locationLongitude,locationAddress);
                            }
                            mListDialog.show();
                        }
                    });
                    mLoadingView.dismissLoadingView();
                }else{
                    rl_mylocation.setVisibility(View.GONE);
                    image_selected.setVisibility(View.GONE);
                    imvCenterMark.setVisibility(View.VISIBLE);
                }
                // Location is requested in both modes; the result arrives in locationSuccess or
                // locationError.
                mapServiceProvider.getLocation(mContext, BaiduMapActivity.this);

            }

            @Override
            public void noPermission() {
                mLoadingView.showFailed(false, 6666);
                showPriorityDialog();
            }
        });

    }
    /**
     * 页面控件初始化
     */
    private void initView() {
        //去掉工具栏默认内边距
        tool_bar.setContentInsetsAbsolute(0, 0);
        sendButton.setText(mContext.getResources().getString(R.string.button_send));//设置发送按钮文本
        if(closeChooseDialog){
            locationRecyclerView.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
            btn_reset_location.setVisibility(View.GONE);
            longitude = getIntent().getDoubleExtra("longitude",0);
            latitude = getIntent().getDoubleExtra("latitude",0);
            address = getIntent().getStringExtra("address");
            fl_root.setVisibility(View.GONE);
        }else{
            fl_root.setVisibility(View.VISIBLE);
            tv_text.setText(mContext.getResources().getString(R.string.search_addr));
        }
        // The adapter shares requestLocationList, so getPoiDataSuccess only has to refill that
        // list and notify.
        baiduMapAdapter = new BaiduMapAdapter(mContext, requestLocationList);//设置适配器
        linearlayoutManager = new LinearLayoutManager(mContext);//设置线性显示
        linearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        locationRecyclerView.setAdapter(baiduMapAdapter);
        locationRecyclerView.setLayoutManager(linearlayoutManager);
        locationRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 控件监听初始化
     */
    private void initListener() {
        baiduMapAdapter.addOnLocationClick(new BaiduMapAdapter.OnLocationClick() {
            @Override
            public void OnClick(int position) {  // item点击事件，跳转到相应位置
                LogUtils.e("onLocationClick", "position===>" + position);
                // Ignores a position that falls outside the list as it is now, e.g. after the list
                // was refilled.
                if (requestLocationList.size() == 0 || position >= requestLocationList.size()) {
                    return;
                     }
                // Point Y is used as latitude and X as longitude, the same mapping sendLocation
                // uses.
                latitude = requestLocationList.get(position).getPoint().getY();
                longitude = requestLocationList.get(position).getPoint().getX();
                address = requestLocationList.get(position).getAddr();
                currentChoosedPoisEntity = requestLocationList.get(position);
                // Set before moving the map so the state change this move causes does not replace
                // the list the user is choosing from.
                isItemClick = true;
                mapServiceProvider.move2MyLocation(latitude, longitude);
            }
        });
        imb_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sendLocation();
            }
        });
        btn_zoom_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zooming changes map state too; the flag keeps it from triggering a POI lookup.
                isItemClick = true;
                mapServiceProvider.zoomInMapView();
            }
        });
        btn_zoom_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isItemClick = true;
                mapServiceProvider.zoomOutMapView();
            }
        });
        btn_reset_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests a new fix; locationSuccess then recentres the map and fetches POIs
                // again.
                mapServiceProvider.getLocation(mContext, BaiduMapActivity.this);
            }
        });
        fl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(currentLocation!=null){
                    AndroidLogSaveManager.getInstance().writeLogToTextFile("CURRENT_CITY+"
                            + "\n"+currentLocation.getCity()  + "CURRENT_CITY——code+"
                            + "\n"+currentLocation.getCityCode()  + "\n"+"myLocation tostring"
                            + "\n"+currentLocation.toString()
                            );
                    String myCity = currentLocation.getCity();
                    if("1713".equals(currentLocation.getCityCode())){//城市code为1713时按仙桃市处理
                        myCity = "仙桃市";
                    }
                    if (StringUtils.isEmpty(myCity)) {
                        Toast.makeText(mContext, "当前定位城市为空", Toast.LENGTH_LONG).show();
                    }else {
                        AndroidLogSaveManager.getInstance().writeLogToTextFile("CURRENT_CITY+"
                                + "\n"+currentLocation.getCity() + "\n"+"myLocation tostring"
                                + "\n"+currentLocation.toString());
                        // The search screen is limited to the current city, and its result goes
                        // through the nested callback below instead of this screen's list.
                        MapAddrSearchActivity.startWithCallBack(mContext, myCity , new GetDataListener<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData mapAddressResultData) {
                                // Search results go straight to the caller's listener and close
                                // this screen as well. Nothing is delivered when dataListener is
                                // no longer set.
                                if (dataListener != null) {
                                    dataListener.getData(mapAddressResultData);
                                }
                                dataListener = null;
                                finish();
                            }
                        });
                    }

                }else{
                    Toast.makeText(mContext, "正在获取定位信息", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * 	发送的经纬度
     */
    public void sendLocation() {
        // Does nothing when no POI is selected or the listener is unset or already used, so
        // repeated taps cannot deliver twice.
        if (dataListener != null && currentChoosedPoisEntity != null) {
            MapAddressResultData mapAddressResultData = new MapAddressResultData();
            mapAddressResultData.poi_name = currentChoosedPoisEntity.getName();
            // Coordinates are sent as strings built by concatenation, with Y going into latitude
            // and X into lontitude.
            mapAddressResultData.latitude = currentChoosedPoisEntity.getPoint().getY() + "";
            mapAddressResultData.lontitude = currentChoosedPoisEntity.getPoint().getX() + "";
            mapAddressResultData.address = currentChoosedPoisEntity.getAddr() + "";
            dataListener.getData(mapAddressResultData);
            dataListener = null;
            finish();
        }
    }

    /**
     * Back only finishes, without delivering a result and without clearing dataListener.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lifecycle calls go to the provider fetched from MapProviderManager, not to the
        // mapServiceProvider field, which is not set when permission was denied.
        MapProviderManager.getiMapServiceProvider().onPause();
    }

    @Override
    protected void onResume() {
        MapProviderManager.getiMapServiceProvider().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        MapProviderManager.getiMapServiceProvider().onDestroy();
        super.onDestroy();
    }
    /**
     * Both buttons dismiss the dialog and close the activity, so without location permission the
     * screen cannot be used.
     */
    private void showPriorityDialog() {
        final Custom2btnDialog customBtnDialog = new Custom2btnDialog(BaiduMapActivity.this);
        customBtnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customBtnDialog.dismiss();
                finish();
            }
        });
        customBtnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customBtnDialog.dismiss();
                finish();
            }
        });
        customBtnDialog.showInfo("定位失败，请检查是否打开定位权限", "确定", "取消");
    }
}
