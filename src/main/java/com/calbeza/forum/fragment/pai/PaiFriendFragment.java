/*
 * Hosts a three-page friend-finding pager under a skinnable top bar, plus a tip banner driven by a
 * notice request and a one-time guide highlight on the edit-profile entrance. init reads the
 * arguments and builds the pages from config copywriting, then either shows the enterprise empty
 * view or calls getData(). getData() shows a disclaimer dialog on first use, checks GPS permission
 * and asks for a location, and every branch ends in getData(lon, lat), which fills the banner. Bus
 * events for login, logout, refresh, tab change and user info reload the avatar or data; the
 * fragment registers with the bus in init and unregisters in onDestroy.
 */
package com.calbeza.forum.fragment.pai;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.EditPersonInfoActivity;
import com.calbeza.forum.activity.Pai.PaiFriendMeetActivity;
import com.calbeza.forum.activity.Pai.adapter.PaiFriendPagerAdapter;
import com.calbeza.forum.apiservice.MeetService;
import com.calbeza.forum.base.BaseHomeFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.NoticeEntity;
import com.calbeza.forum.entity.cmd.UpdateUserInfoEvent;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.LoginOutEvent;
import com.calbeza.forum.event.pai.PaiFriendRefreshEvent;
import com.calbeza.forum.event.pai.PaiFriendTabChangeEvent;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.PermissionUtil;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.calbeza.forum.wedgit.dialog.DisclaimerDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.map.IMapServiceProvider;
import com.qianfanyun.base.map.LocationListener;
import com.qianfanyun.base.map.MapProviderManager;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Left;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.bean.config.Right;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.shape.CircleLightShape;

public class PaiFriendFragment extends BaseHomeFragment implements View.OnClickListener {
    /**
     * Request code for the system location settings screen; onActivityResult reloads data when
     * this code returns, whatever the result code.
     */
    private static final int REQUEAT_GPS = 1;
    private static final String TAG = "PaiFriendFragment";
    private HighLight mHightLight;
    /**
     * Read from the "IsFromPaiFragment" argument; onResume attaches the guide-highlight listener
     * only when this is true.
     */
    private boolean isFromPaiFragment;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    private PaiFriendPagerAdapter mAdapter;
    private int nowPosition = 0;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    /**
     * Set false when the pager starts settling and true again on the next other state, except that
     * an idle state on page 0 with this still true leaves it unchanged; nothing else reads it.
     */
    private boolean isLast = true;
    /**
     * Read from the "isFromAppContext" argument; the default back handler uses it to decide
     * whether to relaunch the main tab screen.
     */
    private boolean isGoToMain = false;
    private String pageTitle = "";
    private RelativeLayout rl_tips;
    private TextView tv_tips;
    //免责声明弹窗
    private DisclaimerDialog disclaimerDialog;
    //专用的位置服务
    IMapServiceProvider iMapServiceProvider;
    @BindView(R.id.floatButton)
    FloatingActionButton floatingActionButton;

    /**
     * Stays 0 when the "isFromActivity" argument is true, because it is only read from
     * BaseSettingUtils otherwise; a value of 1 skips the data load and blocks the edit entrance.
     */
    private int is_enterprise; // 是否是企业版本  1是

    public static PaiFriendFragment newInstance(Bundle bundle) {
        PaiFriendFragment fragment = new PaiFriendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        // Must run before getData(), because the notice callback writes to rl_tips and tv_tips.
        initParam();
        MyApplication.getBus().register(this);
        // With a limit of 3, all three pages stay attached, so switching tabs does not rebuild
        // their fragments.
        viewpager.setOffscreenPageLimit(3);
        String male_god = ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getCopywriting().getMale_god();
        // The order sets the page indices: 0 is the fixed recommend tab, 1 uses the female
        // copywriting and 2 the male copywriting, which matches the indices handled by the
        // PaiFriendTabChangeEvent handler.
        String[] pageTitle = {"推荐", ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getCopywriting().getFemale_god(), male_god};
        mAdapter = new PaiFriendPagerAdapter(getChildFragmentManager(), pageTitle);
        viewpager.setAdapter(mAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                nowPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 2 is ViewPager.SCROLL_STATE_SETTLING and state 0 is SCROLL_STATE_IDLE.
                if (state == 2) {
                    isLast = false;
                } else {
                    if (state == 0) {
                        if (isLast && nowPosition == 0) {
                            return;
                        }
                    }
                    isLast = true;
                }

            }
        });
        boolean isfromActivity = false;
        if (getArguments() != null) {
            isFromPaiFragment = getArguments().getBoolean("IsFromPaiFragment", false);
            isGoToMain = getArguments().getBoolean("isFromAppContext", false);
            this.pageTitle = getArguments().getString("pagettitle","");
            isfromActivity = getArguments().getBoolean("isFromActivity", false);
        }

        // When the host activity set isFromActivity, the enterprise flag is not read and keeps its
        // default of 0.
        if (!isfromActivity){
            is_enterprise = BaseSettingUtils.getInstance().getIs_enterprise();
        }

        setUniversalTitle(mainTabBar.getTvTitle(),this.pageTitle);

        // In enterprise mode no disclaimer, permission check, location lookup or notice request
        // happens.
        if (is_enterprise == 1){
            mLoadingView.showEmpty(mContext.getResources().getString(R.string.is_enterprise_message), true);
        }else {
            getData();
        }
        floatingActionButton.setOnClickListener(this);
    }

    private void initParam() {
        rl_tips = getViewRoot().findViewById(R.id.rl_tips);
        tv_tips = getViewRoot().findViewById(R.id.tv_tips);
    }

    @Override
    public void onResume() {
        super.onResume();
        // "pai_friend" defaults to true and the layout listener sets it to false after showing the
        // guide, so the guide appears at most once per install.
        if (SpUtils.getInstance().getBoolean("pai_friend", true)) {
            if (isFromPaiFragment) {
                View v = mainTabBar.getRightView().getFlatEntranceView("editfriendinfo");
                if (v != null) {
                    // The highlight needs the entrance view's measured position, so the work is
                    // deferred to the next global layout pass.
                    v.getViewTreeObserver().addOnGlobalLayoutListener(mListener);
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * On OK, clearing "show_friend_alert" makes later getData() calls skip the dialog; the rest
     * repeats getData()'s permission flow. It relies on getData() having already set
     * iMapServiceProvider.
     */
    private void showAlertDialog(){
        if (disclaimerDialog == null){
            disclaimerDialog = new DisclaimerDialog(mContext);
        }
        disclaimerDialog.showDialog("免责声明", getResources().getString(R.string.pai_friend_alert), "我知道了");
        disclaimerDialog.setOnOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disclaimerDialog.dismiss();
                SpUtils.getInstance().putBoolean("show_friend_alert", false);
                PermissionUtil.checkGpsPermissionWithCallBack(getActivity(), new PermissionUtil.GpsPerssionCallBackListener() {
                    @Override
                    public void hasPermission() {
                        iMapServiceProvider.getLocation(mContext, new LocationListener() {
                            @Override
                            public void locationSuccess(LocationResultEntity entity) {
                                getData("" + entity.getLongitude(), "" + entity.getLatitude());
                            }

                            @Override
                            public void locationError(String msg) {
                                getData("", "");
                            }
                        });
                    }

                    @Override
                    public void noPermission() {
                        getData("", "");
                    }
                });
            }
        });
    }

    /**
     * Assigns iMapServiceProvider first because both the dialog path and the permission callbacks
     * below use it. A missing permission or a failed location lookup still loads the notice, with
     * empty coordinates.
     */
    private void getData(){
        iMapServiceProvider = MapProviderManager.getiMapServiceProvider();
        if (SpUtils.getInstance().getBoolean("show_friend_alert", true)){
            showAlertDialog();
        } else {
            PermissionUtil.checkGpsPermissionWithCallBack(getActivity(), new PermissionUtil.GpsPerssionCallBackListener() {
                @Override
                public void hasPermission() {
                    iMapServiceProvider.getLocation(mContext, new LocationListener() {
                        @Override
                        public void locationSuccess(LocationResultEntity entity) {
                            getData("" + entity.getLongitude(), "" + entity.getLatitude());
                        }

                        @Override
                        public void locationError(String msg) {
                            getData("", "");
                        }
                    });
                }

                @Override
                public void noPermission() {
                    getData("", "");
                }
            });
        }
    }

    /**
     * Shows the guide overlay anchored to the fragment root, with a circle around sdw_edit_data
     * and the highlight_pai_friend layout as the hint. It then clears the "pai_friend" flag and
     * detaches itself, so it runs once per registration.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            LogUtils.d("paiFriendActivity onGlobalLayoutListener");
            if (SpUtils.getInstance().getBoolean("pai_friend", true)) {
                mHightLight = new HighLight(mContext)
                        .anchor(getViewRoot().findViewById(R.id.activity_pai_friend))
                        .addHighLight(R.id.sdw_edit_data, R.layout.highlight_pai_friend, new HighLight.OnPosCallback() {
                            @Override
                            public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                                // Places the hint 30dp from the right edge and 35dp below the top
                                // of the highlighted view's rectangle, both converted to pixels.
                                marginInfo.rightMargin = DeviceUtils.dp2px(mContext, 30f);
                                marginInfo.topMargin = rectF.top + DeviceUtils.dp2px(mContext, 35f);
                            }
                        }, new CircleLightShape());
                mHightLight.show();
                SpUtils.getInstance().putBoolean("pai_friend", false);
            }
            View v = mainTabBar.getRightView().getFlatEntranceView("editfriendinfo");
            if (v != null) {
                // Without this removal the listener would fire on every later layout pass of that
                // view.
                v.getViewTreeObserver().removeGlobalOnLayoutListener(mListener);
            }
        }
    };

    /**
     * Coordinates arrive as strings, with empty strings when location is unknown. The response's
     * number selects the banner mode: 0 hides it, 1 and 2 lead to the edit screen, 3 to location
     * settings, and 2 cannot be dismissed.
     */
    private void getData(String lon,String lat){
        MeetService api = RetrofitUtils.getInstance().creatBaseApi(MeetService.class);
        api.getNoticeList(lon,lat).enqueue(new QfCallback<BaseEntity<NoticeEntity.NoticeEntityData>>() {
            @Override
            public void onFail(Call<BaseEntity<NoticeEntity.NoticeEntityData>> call, Throwable t, int code) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<NoticeEntity.NoticeEntityData> data) {
                // Example: number 2 with "friend_tips" false still enters this branch, becomes
                // visible and goes on to set the text. Number 1 with empty text hides the banner
                // and returns.
                if (data.getData().getNumber() == 0 || TextUtils.isEmpty(data.getData().getTxt()) || !SpUtils.getInstance().getBoolean("friend_tips", true)) {
                    if (data.getData().getNumber() == 2) {
                        rl_tips.setVisibility(View.VISIBLE);
                    } else {
                        rl_tips.setVisibility(View.GONE);
                        return;
                    }
                }
                ImageView iv_delete = rl_tips.findViewById(R.id.iv_delete);
                // A number-2 banner gets no delete button, so the user cannot dismiss it.
                if (data.getData().getNumber() == 2) {
                    iv_delete.setVisibility(View.GONE);
                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                }
                rl_tips.setVisibility(View.VISIBLE);
                tv_tips.setText(data.getData().getTxt());
                rl_tips.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any number other than 1, 2 or 3 makes the banner click do nothing.
                        switch (data.getData().getNumber()) {
                            case 1:
                                goToEditActivity();
                                break;
                            case 2:
                                goToEditActivity();
                                break;
                            case 3:
                                openGPS();
                                break;
                        }

                    }
                });
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dismissal is stored, so later responses hide the banner unless their
                        // number is 2.
                        SpUtils.getInstance().putBoolean("friend_tips", false);
                        rl_tips.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<NoticeEntity.NoticeEntityData> data, int code) {
                // A non-success return code hides the banner; onFail leaves it as it was.
                rl_tips.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 124 comes from a permission request made outside this class. If it is
        // granted, getData() runs the full flow again, including the disclaimer if that was never
        // accepted; otherwise the notice loads without coordinates.
        switch (requestCode) {
            // requestCode为程序中设置的action，这里是请求码常量（能够自定义）
            case 124:
                // 如果grantResults数组长度大于0且其中的第一个元素等于包管理器的granted常量，就执行
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getData();
                } else {
                    getData("","");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The user may or may not have enabled location, so the full flow runs again to
            // recheck permission and position.
            case REQUEAT_GPS:
                getData();
                break;
        }


    }

    /**
     * Only indices 1 and 2 switch pages; any other index, including 0, leaves the current page
     * unchanged.
     */
    public void onEvent(PaiFriendTabChangeEvent event) {
        switch (event.getTabIndex()) {
            case 1:
                viewpager.setCurrentItem(1);
                break;
            case 2:
                viewpager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    /**
     * A change of account can change both the avatar and the notice, so both are reloaded.
     */
    public void onEvent(LoginEvent event) {
        setIcon();
        getData();
    }

    public void onEvent(PaiFriendRefreshEvent event) {
        getData();
    }

    public void onEventMainThread(LoginOutEvent event) {
        setIcon();
        getData();
    }

    public void onEvent(UpdateUserInfoEvent event) {
        setIcon();
    }


    /**
     * mainTabBar is cleared when the view bindings are released, and any exception from setAvatar
     * is only logged.
     */
    private void setIcon() {
        try {
            if (mainTabBar != null) {
                mainTabBar.setAvatar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If no activity can handle the settings intent, the exception path reloads data at once
     * instead of waiting for a result.
     */
    private void openGPS() {
        try {
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEAT_GPS);
        } catch (Exception e) {
            getData();
        }

    }

    /**
     * Sends type 2 and refresh=true to the profile editor; a user who is not logged in is sent to
     * the login screen instead.
     */
    public void goToEditActivity() {
        if (UserDataUtils.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("refresh", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.floatButton:
                startActivity(new Intent(mContext, PaiFriendMeetActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Removes any guide overlay still on screen, then unregisters from the bus before the base
     * teardown so no events reach a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        try {
            if (mHightLight != null) {
                mHightLight.remove();
                mHightLight = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * nowPosition is kept up to date by onPageSelected, so only the visible page scrolls.
     */
    @Override
    public void scrollToTop() {
        if (mAdapter != null) {
            mAdapter.scrollToTop(nowPosition);
        }

    }

    @Override
    public void fastScrollToTop(){
        if (mAdapter != null) {
            mAdapter.fastScrollToTop(nowPosition);
        }
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_pai_friend;
    }

    @Override
    public void cleanCache() {

    }

    /**
     * With no module, builds a default bar: a back button, and a right entrance with the
     * icon_edit_data icon linked to the edit-friend-info deep link. With a module, tints the tabs
     * from the centre title colour and hides the floating button. In both cases it links the tab
     * strip to the pager, adds it as a 200dp centre view and wires the edit entrance.
     */
    @Override
    public void initSkin(Module module) {
        if (mainTabBar != null) {

            View v = LayoutInflater.from(mContext).inflate(R.layout.layout_friend_top_center, null, false);

            final Module centerType;
            FrameLayout.LayoutParams centerParams = new FrameLayout.LayoutParams(DeviceUtils.dp2px(mContext, 200), FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            TabLayout tabLayout = v.findViewById(R.id.tabLayout);
            if (module == null) {
                centerType = new Module();
                Left leftType = new Left();
                // Left option 100 is passed through to mainTabBar.initData unchanged.
                leftType.setLeft_option(100);
                centerType.setLeft(leftType);
                mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the user came from the app context and this is the only activity in
                        // the stack, the main tab screen is started in a new task first, so
                        // backing out does not leave the app empty.
                        if (isGoToMain && ApplicationUtils.getActivitySize() == 1) {
                            Intent it = new Intent(mContext, MainTabActivity.class);
                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(it);
                            getActivity().finish();
                        } else {
                            getActivity().finish();
                        }

                    }
                });
                Right rightType = new Right();
                List<Entrance> list = new ArrayList<>();
                Entrance entrance = new Entrance();
                entrance.setIcon("icon_edit_data");
                // Scheme comes from the app_name_pinyin string; the editfriendinfo segment is the
                // same key later passed to getFlatEntranceView.
                entrance.setDirect(ResourceUtils.getStringFromConfig(R.string.app_name_pinyin)+"://editfriendinfo?entertype=2&refresh=true");
                list.add(entrance);
                rightType.setFlat_entrances(list);
                centerType.setRight(rightType);
            } else {
                centerType = module;
                String title_color = centerType.getCenter().getTitle_color();
                if (!TextUtils.isEmpty(title_color)) {
                    int color = Color.parseColor(title_color);
                    tabLayout.setSelectedTabIndicatorColor(color);
                    // Integer math gives 255*70/100 = 178, about 70% opacity for unselected tabs.
                    // For example, "#FF3366" yields red 255, green 51 and blue 102, so unselected
                    // tabs use argb(178, 255, 51, 102) and the selected tab uses the full colour.
                    int alpha = 255 * 70 / 100;
                    int red = (color & 0xff0000) >> 16;
                    int green = (color & 0x00ff00) >> 8;
                    int blue = (color & 0x0000ff);
                    tabLayout.setTabTextColors(Color.argb(alpha, red, green, blue), color);
                }
                floatingActionButton.setVisibility(View.GONE);

            }
            mainTabBar.initData(centerType);
            tabLayout.setupWithViewPager(viewpager);
            mainTabBar.addCenterView(v, centerParams);
            View rightView = mainTabBar.getRightView().getFlatEntranceView("editfriendinfo");
            if (rightView != null){
                rightView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Enterprise mode replaces the edit screen with a toast that shows the
                        // same message as the enterprise empty view.
                        if (is_enterprise != 1) {
                            goToEditActivity();
                        } else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }

        }
    }
}
