/*
 * Shows a list of up to fifteen daily forecasts for one city in a single Weather15DayView. init
 * reads the city name from the launching intent, then getData fetches the forecast. Success hands
 * at most the first 15 entries to the view. Any other result code or a network failure shows the
 * failed state, and tapping it runs the same request again.
 */
package com.calbeza.forum.activity.weather;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.OtherService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.weather.Weather15DayEntity;
import com.calbeza.forum.util.ValueUtils;
import com.calbeza.forum.wedgit.WeatherView.Weather15DayView;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.List;

import retrofit2.Call;

public class Weather15DayActivity extends BaseActivity {

    @BindView(R.id.weather15DayView)
    Weather15DayView weather15DayView;

    private String mCityName;


    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather15_day);
        ButterKnife.bind(this);
        setSlideBack();
        // A missing extra becomes "" so the request always sends a non-null city; the area code
        // comes separately from ValueUtils.
        mCityName = getIntent().getStringExtra("city_name");
        if (StringUtils.isEmpty(mCityName)) {
            mCityName = "";
        }
        getData();
    }

    private void getData() {
        mLoadingView.showLoading(false);
        // The loading view is shown before the request and dismissed only in onSuc; the error
        // paths replace it with the failed state instead.
        RetrofitUtils.getInstance().creatBaseApi(OtherService.class).getWeather15Day(mCityName, ValueUtils.INSTANCE.getAreaCode()).enqueue(new QfCallback<BaseEntity<List<Weather15DayEntity.DataEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<Weather15DayEntity.DataEntity>> data) {
                mLoadingView.dismissLoadingView();
                // The list is capped at 15 as a subList view of the response list, so 20 entries
                // pass entries 0 to 14, while exactly 15 or fewer pass the list unchanged.
                if(data.getData().size() > 15){
                    weather15DayView.setData(data.getData().subList(0,15));
                }else{
                    weather15DayView.setData(data.getData());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<Weather15DayEntity.DataEntity>> data, int ret) {
                // The retry listener calls getData, which shows loading and sends the whole
                // request again with the same city.
                mLoadingView.showFailed(false, ret);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onFail(Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> call, Throwable exception, int ret) {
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


    @Override
    protected void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Back just finishes this screen; nothing is reported to the caller.
        finish();
    }

    public void backClick(View v) {
        onBackPressed();
    }
}
