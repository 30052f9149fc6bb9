/*
 * Shows a pull-to-refresh feed of posts near the device's current position. Nothing loads until
 * the fragment is first visible: onFirstUserVisible builds the adapter, shows the loading view and
 * starts initBaiduLBS, which checks the location permission and asks the map provider for a
 * position. A position feeds getData, which requests the list's current page and hands the
 * response to the list. Every refresh or load-more repeats the location lookup before fetching, so
 * each page is requested with a fresh position. Delete, like and reply events from the application
 * bus edit the adapter in place once initView has created it.
 */
package com.calbeza.forum.fragment.pai;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.BaseLazyFragment;
import com.calbeza.forum.base.module.ModuleDivider;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.event.PaiDeleteEvent;
import com.calbeza.forum.event.pai.PaiNewLikeEvent;
import com.calbeza.forum.event.pai.PaiNewReplyEvent;
import com.calbeza.forum.util.PermissionUtil;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.map.IMapServiceProvider;
import com.qianfanyun.base.map.LocationListener;
import com.qianfanyun.base.map.MapProviderManager;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import retrofit2.Call;

public class PaiNearDynamicFragment extends BaseLazyFragment {
    public static final String LATITUDE="latitude";
    public static final String LONGITUDE="longitude";
    public static final String ADDRESS="address";
    public static final String SIDE_ID = "side_id";

    /**
     * Bound by ButterKnife; besides showing the feed it tracks the page number that getData sends
     * with each request.
     */
    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    IMapServiceProvider iMapServiceProvider;
    private PaiDelegateAdapter adapter;
    protected int side_id;
    private String address;
    private boolean mIsWifiPlay = true;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_pai_near_dynamic;
    }

    @Override
    protected void init() {
        // Registration here is paired with the unregister in onDestroy; the event handlers below
        // can run before the adapter exists, so each checks for null.
        MyApplication.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onFirstUserVisible() {
        mIsWifiPlay = SpUtils.getInstance().getBoolean("wifi_video", false);
        // Must run before initBaiduLBS, because the request callbacks pass results to the list,
        // and the list needs the adapter set first.
        initView();
        mLoadingView.showLoading(false);
        initBaiduLBS();
    }

    /**
     * 初始化定位
     */
    private void initBaiduLBS() {
        // The provider is fetched again on every call, so each refresh uses whatever provider
        // MapProviderManager returns at that moment.
        iMapServiceProvider = MapProviderManager.getiMapServiceProvider();
        PermissionUtil.checkGpsPermissionWithCallBack(getActivity(), new PermissionUtil.GpsPerssionCallBackListener() {
            @Override
            public void hasPermission() {
                iMapServiceProvider.getLocation(mContext, new LocationListener() {
                    @Override
                    public void locationSuccess(LocationResultEntity result) {
                        // The type is always 0 here; coordinates become strings by concatenation
                        // with an empty string, and latitude goes first to match getData's
                        // parameter order.
                        getData(0, result.getLatitude() + "", result.getLongitude() + "");
                    }

                    @Override
                    public void locationError(String error) {
                        // A failed lookup leaves the loading view in its failed state and opens a
                        // dialog asking the user to check GPS, WiFi and location permission, with
                        // a button that leads to system settings.
                        mLoadingView.showFailed(false, 6666);
                        Custom2btnDialog priorityDialog = getDialog();
                        priorityDialog.showInfo("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                    }
                });
            }

            @Override
            public void noPermission() {
                mLoadingView.showFailed(false, 6666);
                Toast.makeText(mContext, "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 初始化设置recyclerview/listener
     */
    private void initView() {
        // The adapter shares the list's view pool and layout manager and also gets the fragment
        // manager.
        adapter = new PaiDelegateAdapter(mContext, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager(), getFragmentManager());
        recyclerView.setAdapter(adapter);
        // A zero change duration makes in-place item updates, such as new likes or replies, redraw
        // without RecyclerView's change cross-fade.
        if (null != recyclerView.getRecycleView().getItemAnimator())
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        // The divider is built from the adapter's sub-adapters, so it has to come after the
        // adapter is created.
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        recyclerView.setOnRefreshListener(new QfPullRefreshRecycleView.RefrishAndLoadMoreListener() {
            // The page argument is not used; getData reads the page from the list itself.
            @Override
            public void refrishOrLoadMore(int mPage) {
                initBaiduLBS();
            }
        });
        recyclerView.setLoadingView(mLoadingView);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * type is forwarded unchanged; the page comes from recyclerView.getmPage(), so refresh and
     * load-more differ only by the page the list holds when the request starts.
     */
    public void getData(int type, String latitude, String longitude) {
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getNearDynamicList(type, recyclerView.getmPage(), latitude, longitude).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                mLoadingView.dismissLoadingView();
                // The empty view appears only when page 1 has no feed items; an empty later page
                // just goes to updataData, like any other page.
                if (recyclerView.getmPage() == 1 && (result.getData().getFeed() == null || result.getData().getFeed().size() == 0)) {
                    mLoadingView.showEmpty();
                }
                recyclerView.updataData(result);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int mPage) {
                mLoadingView.dismissLoadingView();
                // Failure is reported for the page the callback was made for.
                recyclerView.showFail(mPage);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int mPage) {
                recyclerView.showFail(mPage);
            }

            @Override
            public void onAfter() {
                // Ends the pull or load-more indicator once the callback reports it is finished.
                recyclerView.completeRefrishOrLoadMore();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The unregister call is wrapped so that an exception there cannot skip super.onDestroy.
        try {
            MyApplication.getBus().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 自定义提示窗口获取
     */
    private Custom2btnDialog getDialog() {
        // Each call builds a new dialog: Cancel dismisses it, and OK opens the general system
        // settings screen.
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
                Intent intent = new Intent();
                intent.setAction(
                        Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        return dialog;
    }
    public void onEventMainThread(PaiDeleteEvent event){
        // The adapter is null until onFirstUserVisible, so events that arrive earlier are dropped.
        if (adapter == null) return;
        adapter.deletePai(event.getId());
    }

    public void onEvent(PaiNewLikeEvent event){
        if (adapter == null) return;
        // Updates the like state of the post matching the event's side id.
        adapter.updateLike(event.getSideId(),event.isLike());
    }
    public void onEvent(PaiNewReplyEvent event){
        if (adapter == null) return;
        // Appends the event's reply to the post matching its side id.
        adapter.addReply(event.getSideId(),event.getReplyEntity());
    }
}
