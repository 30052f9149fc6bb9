/*
 * Lets the user type a place name, pick a matching point of interest in the current city and
 * return it to a caller's listener. startWithCallBack stores the listener in a static field and
 * passes the city as an extra. Each text change clears the list and asks the map provider for
 * POIs, and the results fill the adapter. Tapping a result builds a MapAddressResultData, delivers
 * it once through the static listener, drops the listener and finishes. Searching needs a city;
 * without one, each text change only shows a toast.
 */
package com.calbeza.forum.activity.Chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.MapSeachAdapter;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.entity.MapAddressResultData;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.wedgit.SearchForumBar;
import com.qianfanyun.base.entity.PoisEntity;
import com.qianfanyun.base.map.IMapServiceProvider;
import com.qianfanyun.base.map.MapProviderManager;
import com.qianfanyun.base.map.PoiDataListener;
import com.miterix.utilslibrary.StringUtils;

import java.util.List;

public class MapAddrSearchActivity extends BaseActivity {
    @BindView(R.id.search_forum_Bar)
    SearchForumBar searchForumBar;
    @BindView(R.id.rv_search)
    RecyclerView recyclerView;
    private String mCurrentCity;
    /**
     * Latest non-empty search text; results are added with this value, not with the text each
     * request was made for.
     */
    private String keyWord;
    MapSeachAdapter searchAdapter;
    /**
     * Held statically because a listener cannot travel in the Intent; set by startWithCallBack and
     * dropped after one result is delivered.
     */
    public static GetDataListener<MapAddressResultData> dataListener;
    IMapServiceProvider provider;

    /**
     * The listener is set before starting, so it is in place when the user taps a result.
     */
    public static void startWithCallBack(Context context, String currentCity, GetDataListener<MapAddressResultData> listener) {
        Intent intent = new Intent(context, MapAddrSearchActivity.class);
        intent.putExtra("CURRENT_CITY", currentCity);
        dataListener = listener;
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        //开启硬件加速
        if (Build.VERSION.SDK_INT >= 11) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        if (getIntent() != null) {
            mCurrentCity = getIntent().getStringExtra("CURRENT_CITY");
        }
        // The provider must be set before initListener, since doSearch uses it on the first text
        // change.
        provider = MapProviderManager.getiMapServiceProvider();
        initView();
        initListener();
    }


    private void initView() {
        // initView sets the layout and binds the views itself, so it must run before initListener
        // touches them.
        setContentView(R.layout.activity_addr_search);
        ButterKnife.bind(this);
        setSlideBack();

        searchAdapter = new MapSeachAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(searchAdapter);

        //搜索框自动获取焦点
        searchForumBar.setActivity(this);
        // Focusing the search field lets the user type at once; if the bar has no field, this is
        // skipped.
        EditText et = searchForumBar.getSearchEditText();
        if (et != null) {
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.requestFocus();
            et.findFocus();
        }
    }


    private void initListener() {
        searchForumBar.setOnSearchListener(new SearchForumBar.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                // Submitting only hides the keyboard and warns on blank input; the search itself
                // runs on text change.
                hideKeyboard(recyclerView);
                if (keyword.trim().isEmpty()) {
                    Toast.makeText(MapAddrSearchActivity.this, "请输入搜索内容……", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onClean() {
                // Any error from showing or scrolling the list is ignored.
                try {
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.smoothScrollToPosition(0);
                } catch (Exception e) {
                }
            }

            @Override
            public void onTextChange(String content) {
                // Without a city, no search runs and the list is left as it is.
                if (StringUtils.isEmpty(mCurrentCity)) {
                    Toast.makeText(mContext, "未获取到当前定位的城市", Toast.LENGTH_LONG).show();
                    return;
                }
                // Old results are cleared on every change, so clearing the text empties the list
                // without searching.
                searchAdapter.clearLocationData();
                if (!StringUtils.isEmpty(content)) {
                    keyWord = content;
                    doSearch(content);
                }
            }
        });

        searchAdapter.addOnLocationClick(new MapSeachAdapter.OnLocationClick() {
            @Override
            public void OnClick(int position) {
                // Results with no point are ignored, and the screen stays open.
                PoisEntity entity = searchAdapter.getList().get(position);
                if (entity == null || entity.getPoint() == null)
                    return;
                MapAddressResultData data = new MapAddressResultData();
                data.poi_name = entity.getName();
                // The point's y is stored as latitude and x as longitude, both as strings, e.g. x
                // 116.4 and y 39.9 give latitude "39.9" and lontitude "116.4".
                data.latitude = entity.getPoint().getY() + "";
                data.lontitude = entity.getPoint().getX() + "";
                data.address = entity.getAddr() + "";

                hideKeyboard(recyclerView);
                // The result is delivered once, then the static reference is dropped before the
                // screen closes.
                dataListener.getData(data);
                dataListener = null;
                finish();
            }
        });
    }


    /**
     * Asks the provider for POIs matching content within mCurrentCity. Success adds them to the
     * adapter with the latest keyWord, and failure toasts the provider's message.
     */
    private void doSearch(final String content) {
        provider.getPoiDataWithKey(mContext, content, mCurrentCity, new PoiDataListener() {
            @Override
            public void getPoiDataSuccess(List<PoisEntity> data) {
                searchAdapter.addAllList(data, keyWord);
            }

            @Override
            public void getPoiDateError(String error) {
                Toast.makeText(mContext, error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Hides the soft keyboard for the window that holds v.
     */
    private void hideKeyboard(View v) {
        InputMethodManager manager = ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected void setAppTheme() {
    }

    /**
     * Back only finishes; the listener is not called.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
