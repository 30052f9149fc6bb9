/*
 * Lets the user pick a weather city from two lists: cities saved in the local database, and server
 * search results for the typed text. On start it loads the saved cities. Unless the caller says
 * location was already asked, it also checks GPS permission and requests the current location. The
 * outcome goes through mHandler, which switches the saved-city list to show the located city or a
 * no-location state. Each text change runs a search. Tapping a saved city opens
 * WeatherDetailActivity, stores the choice when it differs from the located city, and posts a
 * refresh event.
 */
package com.calbeza.forum.activity.weather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.greendao.CityInfoEntityDao;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.adapter.AlreadySearchCityAdapter;
import com.calbeza.forum.activity.adapter.SearchCityAdapter;
import com.calbeza.forum.apiservice.OtherService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.weather.WeatherCityEntity;
import com.calbeza.forum.event.SelectCityEvent;
import com.calbeza.forum.service.DBService;
import com.calbeza.forum.util.PermissionUtil;
import com.calbeza.forum.util.ValueUtils;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.WeatherView.WeatherUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.map.LocationListener;
import com.qianfanyun.base.map.MapProviderManager;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.CityInfoEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SearchCityActivity extends BaseActivity implements AlreadySearchCityAdapter.IonSlidingViewClickListener {

    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.et_input_city)
    EditText et_input_city;
    @BindView(R.id.rv_city)
    RecyclerView rv_city;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    /**
     * Saved cities read from the database. Positions reported by the saved-city adapter are used
     * as indexes into this list, so both must stay in the same order.
     */
    private List<CityInfoEntity> mList;
    private SearchCityAdapter mSearchAdapter;
    private AlreadySearchCityAdapter mAdapter;
    /**
     * Intent extra key. When it is true the location request is skipped, and the saved-city list
     * keeps the type -1 set in initView.
     */
    public final static String IS_ASKED_LOCATION = "is_asked_location";
    /**
     * Name of the located city. It stays empty until location succeeds and is compared with a
     * tapped city in onItemClick.
     */
    private String currentCity = "";

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_city);
        ButterKnife.bind(this);
        setSlideBack();

        initView();
        initData();
        setListener();
    }

    private void initView() {
        mList = new ArrayList<>();
        mAdapter = new AlreadySearchCityAdapter(this);
        // Type -1 is the same value the handler applies when location fails, so the list starts in
        // that state until a location arrives.
        mAdapter.setCurrentType(-1);
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        rv_content.setAdapter(mAdapter);

        mSearchAdapter = new SearchCityAdapter(this);
        rv_city.setLayoutManager(new LinearLayoutManager(this));
        rv_city.setAdapter(mSearchAdapter);
        // Footer state 0 is also what onSuc sets after results arrive. afterTextChanged sets 1
        // before each request, and onSuc sets 2 when nothing is found.
        mSearchAdapter.setFooterState(0);
    }


    private void initData() {
        boolean isAskedLocation = false;
        if (getIntent() != null) {
            isAskedLocation = getIntent().getBooleanExtra(IS_ASKED_LOCATION, false);
        }
        // Replaces the empty list made in initView. If it comes back null or empty, nothing is
        // added to the adapter.
        mList = DBService.getCityInfo();
        if (mList != null && mList.size() > 0) {
            mAdapter.addAllData(mList);
        }
        if (!isAskedLocation) {
            PermissionUtil.checkGpsPermissionWithCallBack(this, new PermissionUtil.GpsPerssionCallBackListener() {
                @Override
                public void hasPermission() {
                    MapProviderManager.getiMapServiceProvider().getLocation(mContext, new LocationListener() {
                        @Override
                        public void locationSuccess(LocationResultEntity locationResultEntity) {
                            LogUtils.e("定位城市：" + locationResultEntity.getCity());
                            // The located city name is packed into a message for mHandler, so the
                            // adapter is updated by the handler and not inside the location
                            // listener.
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putString("LOCATION_CITY", locationResultEntity.getCity());
                            msg.setData(bundle);
                            msg.what = BAIDU_LBS_SUCCESS;
                            mHandler.sendMessage(msg);
                        }

                        @Override
                        public void locationError(String s) {

                            mHandler.sendEmptyMessage(BAIDU_LBS_FAIL);
                            getDialog().showInfo("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                        }
                    });
                }

                @Override
                public void noPermission() {
                    mHandler.sendEmptyMessage(BAIDU_LBS_FAIL);
                }
            });
        }
    }

    /**
     * Message codes for mHandler. Failure resets the saved-city list to type -1; success stores
     * the city name and switches the list to type 1.
     */
    public static final int BAIDU_LBS_FAIL = 1;
    public static final int BAIDU_LBS_SUCCESS = 2;

    /**
     * Built during field initialisation with the no-argument Handler constructor, so it is bound
     * to the looper of the thread that creates the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // The switch runs after super.dispatchMessage. For these plain messages, with no
            // callback, that call only reaches the default handleMessage.
            super.dispatchMessage(msg);
            switch (msg.what) {
                case BAIDU_LBS_FAIL:
                    mAdapter.setCurrentType(-1);
                    mAdapter.notifyDataSetChanged();
                    break;
                case BAIDU_LBS_SUCCESS:
                    String location_city = msg.getData().getString("LOCATION_CITY");
                    currentCity = location_city;
                    mAdapter.setCurrentCity(location_city);
                    mAdapter.setCurrentType(1);
                    mAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    private void setListener() {
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rejects an insertion only when the whole inserted text is exactly one space or
                // one newline, by returning empty text. Pasted text such as "a b" passes
                // unchanged, because returning null keeps the original input.
                if (source.equals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }
        };


        et_input_city.setFilters(new InputFilter[]{emojiFilter});

        et_input_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each edit sends a request for the trimmed text. Whitespace-only text clears the
                // results without sending a request.
                String key_city = s.toString().trim();

                if (!StringUtils.isEmpty(key_city)) {
                    // Clears old results and sets footer state 1 before the request; onSuc later
                    // replaces it with 0 or 2.
                    mSearchAdapter.setFooterStateAndClear(1);
                    getData(key_city);
                } else {
                    mSearchAdapter.clear();
                }
            }
        });

        et_input_city.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // This only shows the list. The cancel button and the back press hide it and clear
                // focus, so a later focus gain shows it again.
                if (hasFocus) {
                    rv_city.setVisibility(View.VISIBLE);
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rv_city.getVisibility() == View.VISIBLE) {
                    rv_city.setVisibility(View.GONE);
                    hideKeyboard();
                    et_input_city.clearFocus();
                    // Setting empty text fires afterTextChanged, which clears the search adapter a
                    // second time.
                    et_input_city.setText("");
                    mSearchAdapter.clear();
                } else {
                    finish();
                }
            }
        });
    }

    private void getData(String name) {

        RetrofitUtils.getInstance().creatBaseApi(OtherService.class).getWeatherCity(name, ValueUtils.INSTANCE.getAreaCode()).enqueue(new QfCallback<BaseEntity<WeatherCityEntity.DataBean>>() {
            @Override
            public void onSuc(BaseEntity<WeatherCityEntity.DataBean> data) {
                try {
                    mSearchAdapter.clear();
                    // onSuc always clears first, so each response replaces the list. A null data
                    // object or an empty list gives footer state 2. A null inner list throws, and
                    // the catch absorbs it after the clear.
                    if (data.getData() != null && data.getData().getList().size() > 0) {
                        mSearchAdapter.addData(data.getData().getList());
                        mSearchAdapter.setFooterState(0);
                    } else {
                        mSearchAdapter.setFooterState(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<WeatherCityEntity.DataBean> data, int errcode) {
                Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
                // Failure uses the base loading view. Its retry tap re-reads the current field
                // text and calls getData again, even when that text is empty.
                mLoadingView.showFailed(true, errcode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String name = et_input_city.getText().toString() + "";
                        getData(name);
                    }
                });
            }

            @Override
            public void onFail(Call<BaseEntity<WeatherCityEntity.DataBean>> call, Throwable throwable, int istoken) {
                Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
                mLoadingView.showFailed(true, istoken);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String name = et_input_city.getText().toString() + "";
                        getData(name);
                    }
                });
            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        if (rv_city.getVisibility() == View.VISIBLE) {
            rv_city.setVisibility(View.GONE);
            hideKeyboard();
            mSearchAdapter.clear();
            et_input_city.clearFocus();
            et_input_city.setText("");
        } else {
            finish();
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_input_city.getWindowToken(), 0);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Position -1 is ignored. Any other position indexes mList, so a null or shorter list
        // throws, and the catch absorbs it.
        if (position != -1) {
            try {
                Intent intent = new Intent(this, WeatherDetailActivity.class);
                // The detail screen opens with the chosen city and the change_city flag on every
                // tap. The preferences below are written only when the tap is on a city other than
                // the located one.
                intent.putExtra("city_name", mList.get(position).getCity_name());
                intent.putExtra("change_city", true);
                startActivity(intent);
                // If nothing was located, currentCity is empty, so any tapped city is saved as the
                // selection and marks WeatherUtils as changed.
                if (!currentCity.equals(mList.get(position).getCity_name())) {
                    SpUtils.getInstance().putString("select_name", mList.get(position).getCity_name());
                    SpUtils.getInstance().putString("select_city_adcode", mList.get(position).getArea_code());
                    WeatherUtils.getInstance().hasChanged = true;
                }
                // Posted on every tap, including a tap on the located city.
                MyApplication.getBus().post(new SelectCityEvent("refresh_data", mList.get(position).getCity_name()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDeleteBtnCilck(View v, int position) {
        try {
            // Deletes every database row with this city_id, then removes the same index from the
            // adapter and from mList to keep them aligned. If any step throws, the remaining
            // removals are skipped and the exception is only printed.
            DbUtil.getCityInfoEntityHelper().queryBuilder().where(CityInfoEntityDao.Properties.City_id.eq(mList.get(position).getCity_id())).buildDelete().executeDeleteWithoutDetachingEntities();
            mAdapter.removeItem(position);
            mList.remove(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a new dialog on each call. Cancel only dismisses it; OK dismisses it and opens the
     * system settings screen.
     */
    private Custom2btnDialog getDialog() {
        Custom2btnDialog dialog = new Custom2btnDialog(this, R.style.DialogTheme);
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        return dialog;
    }
}
