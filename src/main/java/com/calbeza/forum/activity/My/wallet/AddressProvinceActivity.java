/*
 * Walks the user through a three-step region pick (province, then city, then area), with each step
 * filling the same list adapter from a WalletService request. The click listener works out the
 * current step from which names are already set. An empty province_name means the tap picks a
 * province, an empty city_name means it picks a city, and otherwise it picks the area and the
 * activity finishes with result code 103 and the three names as extras on its own launch intent.
 * isLoading blocks taps while a request is in flight. onBackPressed steps back one level and bumps
 * requestSeq, so city and area responses started before that are dropped.
 */
package com.calbeza.forum.activity.My.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.adapter.AddressProvinceAdapter;
import com.calbeza.forum.apiservice.WalletService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.wallet.AddressAreaEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.List;

import retrofit2.Call;

public class AddressProvinceActivity extends BaseActivity {

    private Toolbar toolbar;
    private RecyclerView recyclerView;

    private AddressProvinceAdapter adapter;

    /**
     * Ids of the chosen province and city; 0 means none is chosen. They are sent as the parameters
     * of the city and area requests.
     */
    private int province_id,city_id;
    /**
     * An empty or null name marks that step as not yet chosen; the click listener and
     * onBackPressed both decide the current step from these.
     */
    private String province_name,city_name,area_name;
    /**
     * True from the start of a load until its onAfter runs, or until the cached path returns, so
     * taps on rows of the old list are ignored.
     */
    private boolean isLoading;
    /**
     * Bumped whenever back changes the step, so a response to a request made before that is
     * ignored.
     */
    private int requestSeq;
    /**
     * Caches of the last non-empty province and city lists, reused instead of a new request.
     * city_data is cleared when back returns to the province step, so the cities of another
     * province are fetched.
     */
    private List<AddressAreaEntity.AddressAreaData> province_data,city_data;


    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address_province);
        setSlideBack();
        initParam();
        // Removes the toolbar's default start and end content insets so its custom content is not
        // indented.
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        getProvinceData();
    }


    private void initParam() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    private void initView() {
        adapter = new AddressProvinceAdapter(mContext);
        recyclerView.setHasFixedSize(true); //设置recyclerView大小固定，提升性能
        recyclerView.setItemAnimator(new DefaultItemAnimator()); //设置动画
        recyclerView.setAdapter(adapter); //填充布局
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnClickAddressListener(new AddressProvinceAdapter.ClickAddressListener() {
            @Override
            public void onClickAddressListener(AddressAreaEntity.AddressAreaData data) {
                // Ignores the tap while any step is loading, so a quick double tap cannot pick two
                // levels from the same list.
                if (isLoading){
                    return;
                }
                // Example: with nothing chosen, tapping a province stores its id and name and
                // loads its cities; the next tap then lands in the city branch because
                // province_name is now set.
                if (TextUtils.isEmpty(province_name)){
                    province_id = data.getId();
                    province_name = data.getName();
                    getCityData();
                }else if (TextUtils.isEmpty(city_name)){
                    city_id = data.getId();
                    city_name = data.getName();
                    getAreaData();
                }else {
                    area_name = data.getName();
                    // The names are written onto the intent that started this activity and
                    // returned with result code 103, under these three keys.
                    Intent intent = getIntent();
                    intent.putExtra("address_province_name",province_name);
                    intent.putExtra("address_city_name",city_name);
                    intent.putExtra("address_area_name",area_name);
                    AddressProvinceActivity.this.setResult(103,intent);
                    AddressProvinceActivity.this.finish();
                }
            }
        });
    }

    private void getProvinceData(){
        // Set before the cache check so the flag covers both paths; the cached path clears it at
        // once because no callback will run.
        isLoading = true;
        // Province data is fetched once and then served from the cache, for example when back
        // returns from the city step.
        if (province_data != null && province_data.size() > 0){
            adapter.addData(province_data);
            isLoading = false;
            return;
        }
        if (mLoadingView != null){
            mLoadingView.showLoading(true);
        }
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class).provinceAddress().enqueue(new QfCallback<BaseEntity<List<AddressAreaEntity.AddressAreaData>>>() {
            @Override
            public void onSuc(BaseEntity<List<AddressAreaEntity.AddressAreaData>> Entity) {
               if (mLoadingView != null){
                    mLoadingView.dismissLoadingView();
                }
                // An empty or null province list leaves the list and the cache unchanged, so the
                // next getProvinceData call requests again.
                if (Entity.getData() != null && Entity.getData().size() > 0){
                    province_data = Entity.getData();
                    adapter.addData(Entity.getData());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<AddressAreaEntity.AddressAreaData>> Entity, int ret) {
                if (mLoadingView != null){
                    // A non-success return code shows the failure view with the server's code;
                    // tapping it retries the whole province load.
                    mLoadingView.showFailed(false, Entity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getProvinceData();
                        }
                    });
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> call, Throwable t, int errorType) {
                if (mLoadingView != null){
                    mLoadingView.showFailed(false, errorType);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getProvinceData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                // Runs after every outcome and reopens taps for the province step.
                isLoading = false;
            }
        });
    }

    private void getCityData(){
        isLoading = true;
        // Served from cache only when returning from the area step; going back to provinces clears
        // this list, so a newly picked province always triggers a request.
        if (city_data != null && city_data.size() > 0){
            adapter.addData(city_data);
            isLoading = false;
            return;
        }
        if (mLoadingView != null){
            mLoadingView.showLoading(true);
        }
        // Snapshot of the sequence; if back is pressed before the response arrives, requestSeq no
        // longer matches and the result is discarded.
        final int seq = requestSeq;
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class).cityAddress(province_id).enqueue(new QfCallback<BaseEntity<List<AddressAreaEntity.AddressAreaData>>>() {
            @Override
            public void onSuc(BaseEntity<List<AddressAreaEntity.AddressAreaData>> Entity) {
                if (mLoadingView != null){
                    mLoadingView.dismissLoadingView();
                }
                // The loading view is dismissed first so a response that is no longer wanted still
                // removes the spinner, but such a response must not fill the list for a step the
                // user has left.
                if (seq != requestSeq){
                    return;
                }
                if (Entity.getData() != null && Entity.getData().size() > 0){
                    city_data = Entity.getData();
                    adapter.addData(Entity.getData());
                }else {
                    // A province with no cities resets the province choice, so the next tap on the
                    // province list that is still shown is treated as a province pick again.
                    province_name = "";
                    province_id = 0;
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<AddressAreaEntity.AddressAreaData>> Entity, int ret) {
                if (mLoadingView != null){
                    mLoadingView.showFailed(false, Entity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getCityData();
                        }
                    });
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> call, Throwable t, int errorType) {
                if (mLoadingView != null){
                    mLoadingView.showFailed(false, errorType);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getCityData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                // A request that is no longer current leaves isLoading alone, because the call
                // started by back already owns the flag.
                if (seq == requestSeq){
                    isLoading = false;
                }
            }
        });
    }

    private void getAreaData(){
        // Area lists are never cached; each city pick requests its areas.
        isLoading = true;
        if (mLoadingView != null){
            mLoadingView.showLoading(true);
        }
        final int seq = requestSeq;
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class).areaAddress(city_id).enqueue(new QfCallback<BaseEntity<List<AddressAreaEntity.AddressAreaData>>>() {
            @Override
            public void onSuc(BaseEntity<List<AddressAreaEntity.AddressAreaData>> Entity) {
                if (mLoadingView != null){
                    mLoadingView.dismissLoadingView();
                }
                if (seq != requestSeq){
                    return;
                }
                if (Entity.getData() != null && Entity.getData().size() > 0){
                    adapter.addData(Entity.getData());
                }else {
                    // With no areas, the city choice is undone, so the next tap on the city list
                    // picks a city again instead of finishing with an empty area.
                    city_name = "";
                    city_id = 0;
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<AddressAreaEntity.AddressAreaData>> Entity, int ret) {
                if (mLoadingView != null){
                    mLoadingView.showFailed(false, Entity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getAreaData();
                        }
                    });
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> call, Throwable t, int errorType) {
                if (mLoadingView != null){
                    mLoadingView.showFailed(false, errorType);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getAreaData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                if (seq == requestSeq){
                    isLoading = false;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Invalidates any city or area request still in flight before the step changes.
        requestSeq++;
        // Example: at the area step both names are set, so back clears the city and reshows the
        // cached city list. At the city step only province_name is set, so back clears it and the
        // city cache and reshows provinces. With neither set, the activity closes without setting
        // a result.
        if (!TextUtils.isEmpty(city_name)){
            city_name = "";
            city_id = 0;
            getCityData();
        }else if (!TextUtils.isEmpty(province_name)){
            province_name = "";
            province_id = 0;
            if (city_data != null){
                city_data.clear();
            }
            getProvinceData();
        }else {
            finish();
        }
    }

    public void backClick(View view) {
        // Routes a view click through the same step-back logic as the system back key.
        onBackPressed();
    }
}
