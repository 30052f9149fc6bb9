/*
 * Lists people near the device's current position, filtered by gender, time and age values that
 * arrive as a bus event. On first visibility the fragment builds the adapter, shows the loading
 * view and calls getLocationAndData. That method checks the location permission, gets a position
 * and passes it to getData, which requests the list's current page with the three filter values. A
 * filter event stores the new values, resets the page, clears the list and reloads. A failed
 * lookup leads to the app-permission dialog or to the GPS/WiFi settings dialog, depending on
 * whether GPS or WiFi is on.
 */
package com.calbeza.forum.fragment.pai;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import butterknife.BindView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.ChatNearByDelegateAdapter;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.BaseLazyFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.pai.PaiNearbyDiaogEntity;
import com.calbeza.forum.util.PermissionUtil;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.map.IMapServiceProvider;
import com.qianfanyun.base.map.LocationListener;
import com.qianfanyun.base.map.MapProviderManager;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;

import retrofit2.Call;

public class PaiNearPersonFragment extends BaseLazyFragment {
    public static final int FootView_GET_DATA_AGAIN = 1204;
    private static final String TAG = "PaiNearPersonFragment";

    @BindView(R.id.nearby_recyclerView)
    QfPullRefreshRecycleView recyclerView;
    private ChatNearByDelegateAdapter adapter;
    private boolean isShowLoadingView = true;
    /**
     * gender, expirelimit and age start at 0 and are sent with every request; only
     * onEvent(PaiNearbyDiaogEntity) changes them.
     */
    private int gender = 0;
    private int expirelimit = 0;
    private int age = 0;
    IMapServiceProvider iMapServiceProvider;
    @Override
    public int getLayoutID() {
        return R.layout.fragment_pai_near_person;
    }
    @Override
    protected void init() {
        // Paired with the unregister in onDestroy, so filter events reach this fragment while it
        // exists.
        MyApplication.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onFirstUserVisible() {
        initView();
        mLoadingView.showLoading(false);
        getLocationAndData();
    }

    private void initView() {
        // The adapter shares the list's view pool and layout manager; with a change duration of
        // zero, updates redraw without the change cross-fade.
        adapter = new ChatNearByDelegateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager());
        recyclerView.setAdapter(adapter);
        if (null != recyclerView.getRecycleView().getItemAnimator())
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        recyclerView.setOnRefreshListener(new QfPullRefreshRecycleView.RefrishAndLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int mPage) {
                // The page argument is not used; getData is given recyclerView.getmPage() after
                // the location arrives.
                getLocationAndData();
            }
        });
        recyclerView.setLoadingView(mLoadingView);
    }

    /**
     * The filter values are stored before the null check, so a filter chosen before the first
     * visit is still used by the first load that onFirstUserVisible starts.
     */
    public void onEvent(PaiNearbyDiaogEntity entity) {
        gender = entity.getSex_target();
        expirelimit = entity.getTime_target();
        age = entity.getAge_target();
        if (adapter == null) {
            return;
        }
        // The page is reset first so the reload asks for page one instead of continuing from the
        // last loaded page, and the old rows are cleared before the new results arrive.
        recyclerView.resetPage();
        adapter.clear();
        getLocationAndData();
    }
    /**
     * 缺少权限等
     */
    private void showPriorityDialog() {
        // Both buttons close the host activity. OK also opens this app's details screen in system
        // settings, using the package name read from config, and starts it with
        // FLAG_ACTIVITY_NEW_TASK.
        final Custom2btnDialog priorityDialog = new Custom2btnDialog(mContext);
        priorityDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priorityDialog.dismiss();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + ResourceUtils.getStringFromConfig(R.string.package_name)));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                getActivity().finish();
            }
        });
        priorityDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priorityDialog.dismiss();
                getActivity().finish();
            }
        });
        priorityDialog.showInfo("请检查是否打开定位权限", "去设置", "取消");
    }

    /**
     * 初始化定位
     */
    private void getLocationAndData() {
        // Fetched again on every call, like a refresh, so the current provider is always used.
        iMapServiceProvider = MapProviderManager.getiMapServiceProvider();
        PermissionUtil.checkGpsPermissionWithCallBack(getActivity(), new PermissionUtil.GpsPerssionCallBackListener() {
            @Override
            public void hasPermission() {
                iMapServiceProvider.getLocation(mContext, new LocationListener() {
                    @Override
                    public void locationSuccess(LocationResultEntity result) {
                        // Longitude goes first here to match getData's parameter order; the page
                        // is read only once a position arrives.
                        getData(result.getLongitude() + "", result.getLatitude() + "", recyclerView.getmPage());
                    }

                    @Override
                    public void locationError(String error) {
                        mLoadingView.showFailed(false, 6666);
                        // If GPS is on or the active network is WiFi, a failed lookup is shown as
                        // a permission problem; otherwise the user is asked to turn one on. For
                        // example, with GPS off on mobile data, both checks are false, so
                        // showGPSWIFIDialog runs.
                        if (isGpsEnable() || isWifi(mContext)) {
                            showPriorityDialog();
                        } else {
                            showGPSWIFIDialog();
                        }
                    }
                });
            }

            @Override
            public void noPermission() {
                // Without permission the loading view shows its failed state and the permission
                // dialog is shown, whose buttons both finish the activity.
                mLoadingView.showFailed(false, 6666);
                showPriorityDialog();
            }
        });

    }

    /**
     * 请检查是否开启GPS或Wifi
     */
    private void showGPSWIFIDialog() {
        // Uses getDialog, so Cancel only dismisses it and the activity stays open.
        Custom2btnDialog dialog = getDialog();
        dialog.showInfo("请检查是否开启GPS或Wifi", "去设置", "取消");
    }

    private void getData(String longitude, String latitude, int page) {
        // Logs every value sent in the request, in the order the request takes them.
        LogUtils.d(TAG, longitude + "," + latitude + "," + gender + ","
                + expirelimit + "," + age + "," + page);
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getNearByList(longitude, latitude, gender,
                expirelimit, age, page).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                //隐藏加载..
                mLoadingView.dismissLoadingView();
                // A missing data object, a missing feed, or an empty feed counts as no results.
                if (result.getData() == null || result.getData().getFeed() == null || result.getData().getFeed().size() == 0) {
                    //没有数据显示空布局
                    if (recyclerView.getmPage() == 1) {
                        // Only page 1 shows the empty view; tapping it shows the loading view
                        // again and repeats the whole location and fetch sequence.
                        mLoadingView.showEmpty(R.mipmap.icon_empty, "附近咋一个人都没有呢");
                        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLoadingView.showLoading(true);
                                getLocationAndData();
                            }
                        });
                    }
                }
                // Called for empty results too, so the list processes every successful response.
                recyclerView.updataData(result);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int mPage) {
                recyclerView.showFail(mPage);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int mPage) {
                recyclerView.showFail(mPage);
            }

            @Override
            public void onAfter() {
                recyclerView.completeRefrishOrLoadMore();
            }
        });
    }

    /**
     * 自定义提示窗口获取
     */
    private Custom2btnDialog getDialog() {
        // Unlike showPriorityDialog, OK dismisses the dialog and opens general system settings
        // without finishing the activity.
        final Custom2btnDialog dialog = new Custom2btnDialog(mContext, R.style.DialogTheme);
        //点击取消
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //点击确定
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(
                        Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        return dialog;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            MyApplication.getBus().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //检查gps  wifi 是否打开
    private static boolean isWifi(Context mContext) {
        // Returns true only when there is an active network and its type is WiFi; with no active
        // network, getActiveNetworkInfo returns null and the result is false.
        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    private boolean isGpsEnable() {
        // Only the GPS provider is checked; network-based location is not considered.
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

}
