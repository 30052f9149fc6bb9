/*
 * Shows a paged feed of nearby posts. Data flows from the launching intent (or a fresh location
 * fix) into getData, which requests the current page from PaiService and hands the result to the
 * pull-to-refresh list. init and onNewIntent run the same sequence: read the extras, build the
 * views and listeners, then either locate or load directly. Every pull-to-refresh or load-more
 * goes back through initBaiduLBS, so each page request uses a fresh fix. Bus events received while
 * the screen is registered update likes, replies and deletions in the shared adapter.
 */
package com.calbeza.forum.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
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
import com.calbeza.forum.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.event.PaiDeleteEvent;
import com.calbeza.forum.event.PaiLikeEvent;
import com.calbeza.forum.event.pai.PaiNewLikeEvent;
import com.calbeza.forum.event.pai.PaiNewReplyEvent;
import com.calbeza.forum.util.FaceAuthLimitUtil;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.PermissionUtil;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.map.LocationListener;
import com.qianfanyun.base.map.MapProviderManager;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;

import retrofit2.Call;

public class Pai_NearDynamicActivity extends BaseActivity {

    public static final int BAIDU_LBS = 2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;

    @BindView(R.id.rl_pai)
    RelativeLayout rl_pai;

    @BindView(R.id.tv_name)
    TextView tv_name;

    private PaiDelegateAdapter adapter;

    public static final String IS_NEED_LOCATE = "is_need_locate";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String ADDRESS = "address";
    public static final String SIDE_ID = "side_id";
    private int side_id;

    private String latitude = "";
    private String longitude = "";
    private String address = "";
    private boolean isNeedLocate = true;

    /**
     * Re-reads the new intent and rebuilds the adapter and listeners, so the screen reflects the
     * new side_id, address and coordinates rather than the previous ones.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before getIntentData, which reads getIntent(); without it the old
        // extras would be parsed again.
        setIntent(intent);
        mLoadingView.showLoading(false);
        getIntentData();
        initView();
        initListener();
        // As in init, a new intent waits for a location fix when it asks for location; otherwise
        // it loads with the coordinates it carries.
        if (isNeedLocate) {
            initBaiduLBS();
        } else {
            getData(side_id, latitude, longitude);
        }
    }

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_neardynamic);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; the onEvent handlers below only fire
        // while registered.
        MyApplication.getBus().register(this);
        setSlideBack();
        getIntentData();
        initView();
        initListener();
        mLoadingView.showLoading(false);
        // When locating, getData runs only from the location callback; if permission is denied the
        // screen finishes without a request.
        if (isNeedLocate) {
            initBaiduLBS();
        } else {
            getData(side_id, latitude, longitude);
        }

    }

    /**
     * latitude and longitude come straight from getStringExtra, so they become null when the
     * intent lacks those extras, replacing the "" defaults. isNeedLocate defaults to true.
     */
    private void getIntentData() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            isNeedLocate = intent.getBooleanExtra(IS_NEED_LOCATE, true);
            latitude = intent.getStringExtra(LATITUDE);
            longitude = intent.getStringExtra(LONGITUDE);
            // getExtras() can return null when the intent has no extras at all; the catch turns
            // that case into side_id 0 rather than a crash.
            try {
                side_id = getIntent().getExtras().getInt(SIDE_ID, 0);
            } catch (Exception e) {
                side_id = 0;
            }
            try {
                // Same fallback for the title: with no extras, or no ADDRESS key, the default
                // "附近动态" is shown.
                address = getIntent().getExtras().getString(ADDRESS, "附近动态");
            } catch (Exception e) {
                address = "附近动态";
            }
        }
    }

    /**
     * Asks for location permission first; only on grant does it request a single location from the
     * map provider. The fix is stored in the fields as strings, for example a latitude of 31.2
     * becomes "31.2", and then passed to getData.
     */
    private void initBaiduLBS() {
        PermissionUtil.checkGpsPermissionWithCallBack(this, new PermissionUtil.GpsPerssionCallBackListener() {
            @Override
            public void hasPermission() {
                MapProviderManager.getiMapServiceProvider().getLocation(mContext, new LocationListener() {
                    @Override
                    public void locationSuccess(LocationResultEntity locationResultEntity) {
                        latitude = locationResultEntity.getLatitude() + "";
                        longitude = locationResultEntity.getLongitude() + "";
                        getData(side_id, locationResultEntity.getLatitude() + "", locationResultEntity.getLongitude() + "");
                    }

                    @Override
                    public void locationError(String errorMsg) {
                        // Ends the refresh spinner, which would otherwise keep spinning because
                        // getData (whose onAfter normally ends it) never runs on this path.
                        recyclerView.completeRefrishOrLoadMore();
                        getDialog().showInfo("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                    }
                });
            }

            @Override
            public void noPermission() {
                // Closing the screen on denial means no request is made without coordinates.
                finish();
                Toast.makeText(mContext, "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        tv_name.setText(address);
        toolbar.setContentInsetsAbsolute(0, 0);
        // The page argument is ignored here; getData reads the current page from the list widget
        // itself, so refresh and load-more differ only in the page the widget reports.
        recyclerView.setOnRefreshListener(new QfPullRefreshRecycleView.RefrishAndLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int page) {
                initBaiduLBS();
            }
        });

        adapter = new PaiDelegateAdapter(Pai_NearDynamicActivity.this, recyclerView.getRecycleView()
                .getRecycledViewPool(),
                recyclerView.getmLayoutManager(), getSupportFragmentManager());
        // A zero change duration makes in-place item updates, such as the like and reply changes
        // from events, redraw without the default change animation.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingView(mLoadingView);
    }

    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pai_NearDynamicActivity.this.finish();
            }
        });

        rl_pai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.goPublishPaiAlbum(Pai_NearDynamicActivity.this);
            }
        });

        rl_pai.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Logged-out users go to login instead. For logged-in users, the binding check and
                // then the face-auth check each can stop the flow; only if both pass does the
                // publish screen open in text mode. false is returned on every path.
                if (UserDataUtils.getInstance().isLogin()){
                    if (!Utils.checkBind(Pai_NearDynamicActivity.this.mContext, 2)) {
                        return false;
                    }
                    if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(2)) {
                        return false;
                    }

                    Intent longClickIntent = new Intent(mContext, PaiPublishActivity.class);
                    longClickIntent.putExtra("long_click_publish_text", true);
                    LogUtils.e("onLongClick_Pai", "longClick pai publish text...");
                    startActivity(longClickIntent);
                }else {
                    Intent longClickIntent = new Intent(mContext, LoginActivity.class);
                    startActivity(longClickIntent);
                }
                return false;
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The page number is taken from recyclerView at call time, so the same method serves both the
     * first load and later pages.
     */
    private void getData(int side_id, String latitude, String longitude) {
        PaiService paiService = RetrofitUtils.getInstance().creatBaseApi(PaiService.class);
        Call<BaseEntity<ModuleDataEntity.DataEntity>> nearDynamicList = paiService.getNearDynamicList(side_id, recyclerView.getmPage(), latitude, longitude);
        nearDynamicList.enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                // Runs after each outcome, so the refresh or load-more indicator is always
                // cleared, whatever the response.
                recyclerView.completeRefrishOrLoadMore();
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                // An empty feed only counts as an empty screen on page 1; on later pages an empty
                // feed is still passed to updataData so the list can treat it as the end of the
                // data.
                if (recyclerView.getmPage() == 1 && (data.getData().getFeed() == null || data.getData().getFeed().size() == 0)) {
                    mLoadingView.showEmpty("");
                }
                recyclerView.updataData(data);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int statusCode) {
                mLoadingView.dismissLoadingView();
                recyclerView.showFail(statusCode);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                // Unlike onOtherRet, this path does not dismiss the loading view; only the list's
                // failure state is shown.
                recyclerView.showFail(code);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Builds a new dialog on each call. Cancel dismisses it; OK opens the system Settings screen
     * so the user can enable location.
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
                Intent intent = new Intent(android.provider.Settings
                        .ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        return dialog;
    }


    public void onEventMainThread(PaiLikeEvent event) {
        int position = event.getPosition();
        int is_like = event.getIs_like();
    }

    /**
     * Removes the deleted post from the adapter by id, so the list stays in step with deletions
     * made on other screens.
     */
    public void onEventMainThread(PaiDeleteEvent event) {
        adapter.deletePai(event.getId());
    }


    /**
     * Both of these handlers look posts up by side id in the adapter, so they only affect posts
     * currently loaded in this list.
     */
    public void onEvent(PaiNewLikeEvent event) {
        adapter.updateLike(event.getSideId(), event.isLike());
    }

    public void onEvent(PaiNewReplyEvent event) {
        adapter.addReply(event.getSideId(), event.getReplyEntity());
    }


    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super.
        finish();
    }
}
