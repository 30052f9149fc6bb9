/*
 * Shows the weather detail screen for one city: a header, three daily forecasts, a 24-hour strip,
 * four advice rows and an ad carousel. The city comes from a deep-link query parameter or an
 * intent extra; if that is empty, from the stored "select_name" preference; if that is empty too,
 * from the device location, after a permission request if needed. requestWeatherDetail then
 * fetches the data and each set method fills its section. mCityName is shared by every step and
 * the 15-day link. adList, adListCopy and pageSelectedPosition let the user close the ad on the
 * current page. doFinish posts a refresh event when the screen was opened to change city.
 */
package com.calbeza.forum.activity.weather;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.apiservice.OtherService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.entity.weather.WeatherAdviseEntity;
import com.calbeza.forum.entity.weather.WeatherDetailDataEntity;
import com.calbeza.forum.entity.weather.WeatherHourEntity;
import com.calbeza.forum.event.SelectCityEvent;
import com.calbeza.forum.fragment.adapter.WeatherAdPagerAdapter;
import com.calbeza.forum.util.PermissionUtil;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.util.ValueUtils;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.CyclePaiViewPager;
import com.calbeza.forum.wedgit.WeatherView.Weather24HourView;
import com.calbeza.forum.wedgit.WeatherView.WeatherUtils;
import com.hjq.permissions.XXPermissions;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.map.LocationListener;
import com.qianfanyun.base.map.MapProviderManager;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class WeatherDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed to ActivityCompat.requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQ_CODE_PERMISSION = 1;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.sdv_weather_head)
    ImageView sdvHead;
    @BindView(R.id.tv_header_city)
    TextView tvHeaderCity;
    @BindView(R.id.tv_lunar)
    TextView tv_lunar;
    @BindView(R.id.cycleViewpager)
    CyclePaiViewPager cycleViewpager;
    @BindView(R.id.indicator_default)
    CircleIndicator indicator_default;
    @BindView(R.id.tv_header_weather)
    TextView tvHeaderWeather;
    @BindView(R.id.activity_weather_detail)
    FrameLayout activityWeatherDetail;
    @BindView(R.id.tv_header_temperature)
    TextView tvHeaderTemperature;
    @BindView(R.id.tv_wind)
    TextView tvWind;
    @BindView(R.id.tv_wind_value)
    TextView tvWindValue;
    @BindView(R.id.tv_ray)
    TextView tvRay;
    @BindView(R.id.tv_ray_value)
    TextView tvRayValue;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tv_index_value)
    TextView tvIndexValue;
    @BindView(R.id.view_header_line)
    View viewHeaderLine;
    @BindView(R.id.imv_weather_term)
    ImageView imvWeatherTerm;
    @BindView(R.id.rl_ad)
    RelativeLayout rl_ad;
    @BindView(R.id.tv_ad_divide)
    View tv_ad_divide;
    @BindView(R.id.tv_first_day)
    TextView tvFirstDay;
    @BindView(R.id.tv_first_day_weather)
    TextView tvFirstDayWeather;
    @BindView(R.id.tv_first_day_temperature)
    TextView tvFirstDayTemperature;
    @BindView(R.id.tv_first_day_index)
    TextView tvFirstDayIndex;
    @BindView(R.id.imv_weather_first)
    ImageView imvWeatherFirst;
    @BindView(R.id.view_first_day_line)
    View viewFirstDayLine;
    @BindView(R.id.tv_second_day)
    TextView tvSecondDay;
    @BindView(R.id.tv_second_day_weather)
    TextView tvSecondDayWeather;
    @BindView(R.id.tv_second_day_temperature)
    TextView tvSecondDayTemperature;
    @BindView(R.id.tv_second_day_index)
    TextView tvSecondDayIndex;
    @BindView(R.id.imv_weather_second)
    ImageView imvWeatherSecond;
    @BindView(R.id.view_second_day_line)
    View viewSecondDayLine;
    @BindView(R.id.tv_third_day)
    TextView tvThirdDay;
    @BindView(R.id.tv_third_day_weather)
    TextView tvThirdDayWeather;
    @BindView(R.id.tv_third_day_temperature)
    TextView tvThirdDayTemperature;
    @BindView(R.id.tv_third_day_index)
    TextView tvThirdDayIndex;
    @BindView(R.id.imv_weather_third)
    ImageView imvWeatherThird;
    @BindView(R.id.view_third_day_line)
    View viewThirdDayLine;
    @BindView(R.id.weather24HourView)
    Weather24HourView weather24HourView;
    @BindView(R.id.tv_advise_temperature)
    TextView tvAdviseTemperature;
    @BindView(R.id.tv_advise_temperature_detail)
    TextView tvAdviseTemperatureDetail;
    @BindView(R.id.tv_advise_ray)
    TextView tvAdviseRay;
    @BindView(R.id.tv_advise_ray_detail)
    TextView tvAdviseRayDetail;
    @BindView(R.id.tv_advise_pm)
    TextView tvAdvisePm;
    @BindView(R.id.tv_advise_pm_detail)
    TextView tvAdvisePmDetail;
    @BindView(R.id.tv_advise_clothes)
    TextView tvAdviseClothes;
    @BindView(R.id.tv_advise_clothes_detail)
    TextView tvAdviseClothesDetail;
    @BindView(R.id.imv_advise_temperature)
    ImageView imvAdviseTemperature;
    @BindView(R.id.imv_advise_ray)
    ImageView imvAdviseRay;
    @BindView(R.id.imv_advise_pm)
    ImageView imvAdvisePm;
    @BindView(R.id.imv_advise_clothes)
    ImageView imvAdviseClothes;
    @BindView(R.id.tv_see_15_day)
    TextView tvSee15Day;
    @BindView(R.id.iv_add_city)
    ImageView iv_add_city;


    private String mCityName;
    private List<WeatherDetailDataEntity.WeatherAdEntity> adList;
    /**
     * Read from the "change_city" extra in init and onNewIntent; doFinish posts SelectCityEvent
     * only when it is true.
     */
    private boolean isChangeCity;//是否更改城市

    /**
     * Both location permissions are requested together, fine first, so grantResults[0] in
     * onRequestPermissionsResult is the fine-location result.
     */
    private String[] permissions;

    /**
     * Current page of the ad pager. It is set when an adapter is attached and by the page
     * listener, and closeAd reads it to pick the ad to remove.
     */
    private int pageSelectedPosition;

    /**
     * Replaced by a new adapter each time setWeatherAD gets a non-empty ad list.
     */
    WeatherAdPagerAdapter pagerAdapter = null;


    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather_detail);
        setStatusBarIconDark(false);
        ButterKnife.bind(this);
        setSlideBack();

        // On API 18 and below the toolbar gets no top margin; on later versions it is pushed down
        // by the status bar height.
        if(Build.VERSION.SDK_INT <= 18){
            ((FrameLayout.LayoutParams)rl_toolbar.getLayoutParams()).topMargin = 0;
        }else{
            ((FrameLayout.LayoutParams)rl_toolbar.getLayoutParams()).topMargin = Utils.getStatusBarHeight(this);
        }

        // A deep-link URI wins over the extra here; onNewIntent reads only the extra.
        Uri uri = getIntent().getData();
        if (uri != null) {
            mCityName = uri.getQueryParameter("city_name");
        } else {
            mCityName = getIntent().getStringExtra("city_name");
        }

        // Null and empty both become "", so getData's emptiness check starts the preference and
        // location fallback.
        if (StringUtils.isEmpty(mCityName)) {
            mCityName = "";
        }
        isChangeCity = getIntent().getBooleanExtra("change_city", false);
        // adList must exist before any response reaches setWeatherAD, so initAd runs before
        // getData.
        initAd();

        iv_add_city.setOnClickListener(this);
        iv_back.setOnClickListener(this);


        permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,//精准
                Manifest.permission.ACCESS_COARSE_LOCATION//宽松
        };
        getData();
    }



    /**
     * Sets the ad area and pager to a fixed aspect ratio and records the page the user lands on.
     * For example, a 1080 px screen width gives 1080 / 3.3023 ≈ 327.04, truncated to 327 px high.
     */
    private void initAd(){
        adList = new ArrayList<>();
        rl_ad.getLayoutParams().height = (int)(AppConfig.SCREENWIDTH / 3.3023);
        cycleViewpager.getLayoutParams().height = (int)(AppConfig.SCREENWIDTH / 3.3023);
        cycleViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected page is kept; scroll events are ignored.
                pageSelectedPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mCityName = intent.getStringExtra("city_name");
        isChangeCity = getIntent().getBooleanExtra("change_city", false);
        if (StringUtils.isEmpty(mCityName)) {
            mCityName = "";
        }
        getData();
    }

    /**
     * Picks the city in a fixed order: current name, then the "select_name" preference, then
     * location. Once a name is taken from the preference, later retries skip straight to the
     * request.
     */
    private void getData() {
        if (!StringUtils.isEmpty(mCityName)) {
            requestWeatherDetail();
        } else {
            String spName = SpUtils.getInstance().getString("select_name", "");
            if (!StringUtils.isEmpty(spName)) {
                mCityName = spName;
                requestWeatherDetail();
            } else {
                // If either permission is missing, the loading view is shown and an explanation
                // dialog is opened; confirming requests both permissions, and cancelling does
                // nothing further.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    mLoadingView.showLoading(false);
                    PermissionUtil.permissionIntrDialog(this, new Custom2btnDialog.OperationLisenter() {
                        @Override
                        public void onConfirm() {
                            ActivityCompat.requestPermissions(WeatherDetailActivity.this, permissions, REQ_CODE_PERMISSION);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, "申请定位权限，用于展示天气信息和发布时显示当前位置");
                } else {
                    requestBaidu();
                }
            }
        }
    }

    /**
     * A located city is both used and stored in "select_name", so later opens with no city skip
     * location. A location error shows a toast and leaves through doFinish.
     */
    private void requestBaidu() {
        MapProviderManager.getiMapServiceProvider().getLocation(WeatherDetailActivity.this, new LocationListener() {
            @Override
            public void locationSuccess(LocationResultEntity entity) {
                mCityName = entity.getCity();
                SpUtils.getInstance().putString("select_name", entity.getCity());
                requestWeatherDetail();
            }

            @Override
            public void locationError(String error) {
                Toast.makeText(WeatherDetailActivity.this, "获取城市失败，请稍后再试~", Toast.LENGTH_SHORT).show();
                doFinish();
            }
        });
    }

    /**
     * Only REQ_CODE_PERMISSION is handled, and only the first result, fine location, is checked.
     * An empty result array counts as a refusal and shows the warning dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQ_CODE_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestBaidu();
                    //用户允许改权限，0表示允许，-1表示拒绝 PERMISSION_GRANTED = 0， PERMISSION_DENIED = -1
                    //这里进行授权被允许的处理
                } else {
                    //用户不允许，做出对应的提示
                    showWaringDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The positive button opens the app's permission settings for both location permissions and
     * closes this screen with a plain finish, so no refresh event is posted.
     */
    private void showWaringDialog() {
        new AlertDialog.Builder(this)
                .setTitle("注意！")
                .setMessage("请前往设置->应用->权限中打开定位权限，否则功能无法正常运行！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        XXPermissions.startPermissionActivity(mContext,new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,//精准
                                Manifest.permission.ACCESS_COARSE_LOCATION//宽松
                        });
                        finish();
                    }
                }).show();
    }

    /**
     * onSuc fills the sections in a fixed order: ads, header, three days, 24 hours, advice. Both
     * error paths show the failed state with a retry that goes back through getData; mCityName is
     * set by then, so the retry requests directly.
     */
    private void requestWeatherDetail() {
        mLoadingView.showLoading(false);
        RetrofitUtils.getInstance().creatBaseApi(OtherService.class).getWeatherDetail(mCityName, ValueUtils.INSTANCE.getAreaCode()).enqueue(new QfCallback<BaseEntity<WeatherDetailDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<WeatherDetailDataEntity> data) {
                mLoadingView.dismissLoadingView();
                setWeatherAD(data.getData());
                setWeatherHeadData(data.getData());
                setThreeDayData(data.getData());
                set24HourData(data.getData().getHourData());
                setAdviseData(data.getData().getAdvices());

            }

            @Override
            public void onOtherRet(BaseEntity<WeatherDetailDataEntity> data, int ret) {
                // This path takes the code from the response body's getRet, while onFail uses the
                // ret argument.
                mLoadingView.showFailed(false, data.getRet());
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onFail(Call<BaseEntity<WeatherDetailDataEntity>> call, Throwable exception, int ret) {
                mLoadingView.showFailed(false, ret);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Rebuilds the ad carousel from data.getAd(). A null entity, a null ad list or an empty list
     * hides the ad area and its divider. The whole body is inside a try block, so an exception is
     * only printed and the earlier carousel state stays.
     */
    private void setWeatherAD(WeatherDetailDataEntity data) {
        try{
            if (data != null && data.getAd() != null) {
                // adList is cleared before the new ads are copied in. closeAd therefore passes the
                // remaining ads in the separate adListCopy, not adList itself.
                adList.clear();
                adList.addAll(data.getAd());
                if (adList.size() == 0) {
                    rl_ad.setVisibility(View.GONE);
                    tv_ad_divide.setVisibility(View.GONE);
                } else {
                    rl_ad.setVisibility(View.VISIBLE);
                    tv_ad_divide.setVisibility(View.VISIBLE);
                    pagerAdapter = new WeatherAdPagerAdapter(mContext, new BaseView.CloseAdListener() {
                        @Override
                        public void closeAd(View v) {
                            // Example: with 3 ads on page 2, (2 + 3 - 1) % 3 = 1 removes the
                            // second ad; on page 0, (0 + 2) % 3 = 2 removes the last. Removing the
                            // only ad leaves an empty list, so the recursive call hides the area.
                            adListCopy.clear();
                            adListCopy.addAll(adList);
                            // Page p shows ad p - 1; the cycling pager's page 0 shows the last ad,
                            // and a single ad sits on page 0.
                            adListCopy.remove((pageSelectedPosition + adListCopy.size() - 1) % adListCopy.size());
                            WeatherDetailDataEntity data = new WeatherDetailDataEntity();
                            data.setAd(adListCopy);
                            setWeatherAD(data);
                        }
                    });
                    pagerAdapter.setData(adList);
                    cycleViewpager.setAdapter(pagerAdapter);
                    // The page listener does not report the page the new adapter starts on, so the
                    // current item is read here to keep closeAd's index right.
                    pageSelectedPosition = cycleViewpager.getCurrentItem();
                    // The item count given to the pager is the real ad count, separate from the
                    // adapter.
                    cycleViewpager.setItemCount(adList.size());
                    indicator_default.setViewPager(cycleViewpager);
                    // More than one ad uses pager type 1 with a visible looping indicator; a
                    // single ad uses type 0 and hides the indicator. startLoop is called in both
                    // cases.
                    if (adList.size() > 1) {
                        cycleViewpager.setPagerType(1);
                        indicator_default.setVisibility(View.VISIBLE);
                        indicator_default.setLoopViewPager(cycleViewpager);
                    } else {
                        cycleViewpager.setPagerType(0);
                        indicator_default.setVisibility(View.GONE);
                    }
                    cycleViewpager.startLoop();
                }
            } else {
                rl_ad.setVisibility(View.GONE);
                tv_ad_divide.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Reusable scratch list for closeAd; it is cleared and refilled from adList on each close.
     */
    private List<WeatherDetailDataEntity.WeatherAdEntity> adListCopy = new ArrayList<>();

    /**
     * Text fields take the entity's strings as they are. The season image and the header
     * background come from the entity's own lookups on season and weather code.
     */
    private void setWeatherHeadData(WeatherDetailDataEntity data) {
        tvHeaderTemperature.setText(data.getTemperature());
        tvHeaderCity.setText(data.getArea());
        tv_lunar.setText(data.getLunar());
        tvHeaderWeather.setText(data.getWeather());
        tvWind.setText(data.getWind_direction());
        tvWindValue.setText(data.getWind_power());
        tvRay.setText(data.getUv());
        tvRayValue.setText(data.getUv_power());
        tvIndex.setText(data.getAir());
        tvIndexValue.setText(data.getAir_quality());
        imvWeatherTerm.setImageResource(data.getWeatherTermImg(data.getSeason()));
        sdvHead.setImageResource(data.getWeatherHeadBgImg(data.getWeather_code()));
    }

    /**
     * Fills the three day rows from T1, T2 and T3, with icons from WeatherUtils by weather code.
     * The 15-day link listener is attached only here, so the link does nothing until a load
     * succeeds.
     */
    private void setThreeDayData(WeatherDetailDataEntity data) {
        tvFirstDay.setText(data.getT1().getDate());
        tvFirstDayWeather.setText(data.getT1().getWeather());
        tvFirstDayTemperature.setText(data.getT1().getTemperature());
        tvFirstDayIndex.setText(data.getT1().getAir_quality());
        imvWeatherFirst.setImageResource(WeatherUtils.getWeatherIcon(data.getT1().getWeather_code()));
        tvSecondDay.setText(data.getT2().getDate());
        tvSecondDayWeather.setText(data.getT2().getWeather());
        tvSecondDayTemperature.setText(data.getT2().getTemperature());
        tvSecondDayIndex.setText(data.getT2().getAir_quality());
        imvWeatherSecond.setImageResource(WeatherUtils.getWeatherIcon(data.getT2().getWeather_code()));
        tvThirdDay.setText(data.getT3().getDate());
        tvThirdDayWeather.setText(data.getT3().getWeather());
        tvThirdDayTemperature.setText(data.getT3().getTemperature());
        tvThirdDayIndex.setText(data.getT3().getAir_quality());
        imvWeatherThird.setImageResource(WeatherUtils.getWeatherIcon(data.getT3().getWeather_code()));
        tvSee15Day.setOnClickListener(this);
    }

    private void set24HourData(List<WeatherHourEntity> hourData) {
        weather24HourView.setData(hourData);
    }

    /**
     * Expects at least four advice entries in a fixed order: index 0 temperature, 1 ray, 2 PM, 3
     * clothes. A shorter list throws IndexOutOfBoundsException at the first missing index.
     */
    private void setAdviseData(List<WeatherAdviseEntity> adviseData) {
        tvAdviseTemperature.setText(adviseData.get(0).getTitle());
        tvAdviseTemperatureDetail.setText(adviseData.get(0).getDetail());
        tvAdviseRay.setText(adviseData.get(1).getTitle());
        tvAdviseRayDetail.setText(adviseData.get(1).getDetail());
        tvAdvisePm.setText(adviseData.get(2).getTitle());
        tvAdvisePmDetail.setText(adviseData.get(2).getDetail());
        tvAdviseClothes.setText(adviseData.get(3).getTitle());
        tvAdviseClothesDetail.setText(adviseData.get(3).getDetail());
    }

    @Override
    protected void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Back goes through doFinish instead of the default, so the refresh event is posted when
        // change_city was set.
        doFinish();
    }

    public void backClick(View v) {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The back icon also uses doFinish. The 15-day screen gets the current mCityName. The
        // add-city icon opens SearchCityActivity with is_asked_location set to true.
        switch (v.getId()) {
            case R.id.iv_back:
                doFinish();
                break;
            case R.id.tv_see_15_day:
                Intent intent = new Intent(WeatherDetailActivity.this, Weather15DayActivity.class);
                intent.putExtra("city_name", mCityName);
                startActivity(intent);
                break;
            case R.id.iv_add_city:
                Intent intent1 = new Intent(WeatherDetailActivity.this,SearchCityActivity.class);
                intent1.putExtra("is_asked_location",true);
                startActivity(intent1);
                break;
                default:
                    break;
        }
    }

    /**
     * Back press, the back icon and a location error all leave through here; the SelectCityEvent
     * carries "refresh_action" and a null second argument.
     */
    private void doFinish() {
        if (isChangeCity) {
            MyApplication.getBus().post(new SelectCityEvent("refresh_action", null));
        }
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
