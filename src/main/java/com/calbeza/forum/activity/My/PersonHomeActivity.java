/*
 * Loads one profile by id and shows it either as a user page (a header list above a tabbed pager)
 * or, for non-user profiles, as a web page. init(Bundle) binds the views, reads the id from a
 * view-intent URI or from extras, builds the header recycler and starts getData(). The success
 * callback of getData() fills shared fields such as mUid, mIsFollow, mTabs and mShareBean, which
 * the click handlers read later. Follow, blacklist, greeting, chat, gift and share actions start
 * from onClick, call a service asynchronously and update visibility or post bus events when the
 * call returns. Bus events received after registration in init() trigger partial refreshes or a
 * full reload, and onDestroy() unregisters.
 */
package com.calbeza.forum.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.adapter.UserHeaderDelegateAdapter;
import com.calbeza.forum.activity.adapter.CompanyActivityPagerAdapter;
import com.calbeza.forum.api.ChatApi;
import com.calbeza.forum.api.UserApi;
import com.calbeza.forum.apiservice.MeetService;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.module.ModuleDivider;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.easemob.utils.EaseCommonUtils;
import com.calbeza.forum.entity.PrivacyEntity;
import com.calbeza.forum.entity.gift.GiftSourceEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.entity.my.CompanyActivityEntity;
import com.calbeza.forum.entity.my.NoDataEntity;
import com.calbeza.forum.entity.my.PersonHeadItemEntity;
import com.calbeza.forum.entity.my.ResultUserCheckRelationEntity;
import com.calbeza.forum.entity.pai.PaiChatEntity;
import com.calbeza.forum.entity.pai.PaiHiEntity;
import com.calbeza.forum.entity.webview.LocalShareEntity;
import com.calbeza.forum.entity.webview.ShareEntity;
import com.calbeza.forum.event.ChangeBgEvent;
import com.calbeza.forum.event.EditSaveSuccessEvent;
import com.calbeza.forum.event.FollowGuyEvent;
import com.calbeza.forum.event.FollowUserEvent;
import com.calbeza.forum.event.FollowUserPaiEvent;
import com.calbeza.forum.event.FollowZanActiveUserEvent;
import com.calbeza.forum.event.SignatureEvent;
import com.calbeza.forum.event.UpdateUsernameEvent;
import com.calbeza.forum.event.gift.GiftResultEvent;
import com.calbeza.forum.event.pai.PaiGreetEvent;
import com.calbeza.forum.event.person.BakNameEvent;
import com.calbeza.forum.fragment.person.AlbumFragment;
import com.calbeza.forum.fragment.person.BlendFragment;
import com.calbeza.forum.fragment.person.DataListFragment;
import com.calbeza.forum.myscrolllayout.ScrollableHelper;
import com.calbeza.forum.myscrolllayout.ScrollableLayout;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.qfim.QfMessageSender;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.ChatUtils;
import com.calbeza.forum.util.GuideUtil;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.webviewlibrary.SystemWebViewFragment;
import com.calbeza.forum.wedgit.CustomBlacklistDialog;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.calbeza.forum.wedgit.dialog.PaiGreetDialog;
import com.calbeza.forum.wedgit.dialog.ShareDialog;
import com.calbeza.forum.wedgit.dialog.gift.GiftDialog;
import com.calbeza.forum.wedgit.share.OnShareDialogCallBack;
import com.quadalio.qfim.core.ImCore;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.samluys.statusbar.StatusBarUtils;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ColorUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.TintUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * mContext and mLoadingView are inherited rather than declared here, and BaseActivity is what
 * calls init(Bundle) and setAppTheme().
 */
public class PersonHomeActivity extends BaseActivity {
    private static final String TAG = "PersonHomeActivity";
    private static final String BLACK_LIST_STATUS = "BLACK_LIST";

    /**
     * Bound by ButterKnife.bind in init(Bundle), so these views are null until that call and must
     * not be touched before it.
     */
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.cl_root)
    RelativeLayout cl_root;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;

    /**
     * Greeting button; it is shown only for another person's profile when the skin config's say_hi
     * flag equals 1 (see getSayHi).
     */
    @BindView(R.id.ll_sayhi)
    LinearLayout ll_sayhi;
    @BindView(R.id.iv_sayhi)
    ImageView iv_sayhi;
    @BindView(R.id.divider_bottom)
    View divider_bottom;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_edit)
    TextView tv_edit;

    @BindView(R.id.tv_title_username)
    TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;

    @BindView(R.id.rv_header)
    RecyclerView rv_header;
    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;
    @BindView(R.id.icon_more)
    ImageView icon_more;
    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip mPagerSlidingTabStrip;

    /**
     * Action bar for someone else's profile, holding follow, unfollow, chat and gift;
     * setBottomDisplay swaps it for ll_userinfo_edit on the viewer's own profile.
     */
    @BindView(R.id.ll_userinfo_operation)
    LinearLayout ll_userinfo_operation;
    @BindView(R.id.ll_follow_operation)
    LinearLayout ll_follow_operation;
    @BindView(R.id.ll_unfollow_operation)
    LinearLayout ll_unfollow_operation;
    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;
    @BindView(R.id.ll_userinfo_edit)
    LinearLayout ll_userinfo_edit;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.ll_like)
    LinearLayout llLike;

    /**
     * Hosts the web fragment that getData loads when the profile's is_user is not 1.
     */
    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;

    private UserHeaderDelegateAdapter mHeaderAdapter;
    private VirtualLayoutManager mVirtualLayoutManager;
    /**
     * Intent extra key read with getStringExtra, so callers must put the id as a String; an int
     * extra would come back null and end as "0".
     */
    public static final String USER_ID = "uid";
    /**
     * Request code checked in onActivityResult; a RESULT_OK reply reloads the profile with
     * isOnlyUpdateAlbum set.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;
    /**
     * Requested id as text, sent to the userinfo call; it is normalised to "0" when absent, while
     * mUid holds the numeric id returned by the server.
     */
    private String UID = "";
    private int mUid;
    /**
     * Logged-in account's uid; comparing it with mUid decides whether the page shows edit controls
     * or follow and chat controls.
     */
    private int accountId;

    /**
     * Privacy values copied from home_page_privacy in setExtParams; they stay -1 until loaded and
     * are passed to AlbumFragment and to the follow events.
     */
    private int user_list_who = -1;
    private int user_list_how_long = -1;
    private String mUserName;
    private String mFaceUrl;
    private String mRemarkName;
    /**
     * 1 when the viewer follows this profile; follow() rewrites it on success and
     * setFollowButtonStatus treats any non-zero value as followed.
     */
    private int mIsFollow;
    private int mIsBeFollowed;
    private int mInBlackList;

    /**
     * Replaced by the server's tab list in setExtParams; initViewPager may remove unknown entries
     * from it in place.
     */
    private List<CompanyActivityEntity.ExtItemEntity.TabsBean> mTabs = new ArrayList<>();
    private CompanyActivityPagerAdapter mPagerAdapter;
    public static final int REQUEST_CODE_LIST = 291;

    private PopupWindow popupWindow;
    private ProgressDialog followUserDialog;
    private GiftDialog mGiftDialog;
    /**
     * Last profile payload; follow() edits the fan count in its first top module and pushes it
     * back into the header adapter.
     */
    private CompanyActivityEntity.DataEntity allData;
    /**
     * When it equals "enter_jiayou", initViewPager opens the data tab instead of the first tab.
     */
    private String enterType;
    private boolean fromMyGift = false;
    private int isServiceAccount;
    /**
     * Chooses which edit screen doClickEdit opens: 1 opens EditPersonInfoActivity, anything else
     * PersonDetailActivity.
     */
    private int mJoinStatus;
    private View unfollowUserView;
    private ShareDialog personShareDialog;
    private CompanyActivityEntity.ExtItemEntity.ShareBean mShareBean;
    private PaiGreetDialog dialog;
    private ProgressDialog progressDialog;
    /**
     * 1 means the profile owner has this viewer on their blacklist, which makes doFollow show a
     * toast instead of sending a request.
     */
    private int mInherBlackList = 0;
    /**
     * Once set by an album result it stays true, so every later setViewPagerStatus call leaves the
     * tabs and bottom bar as they are.
     */
    private boolean isOnlyUpdateAlbum = false;
    /**
     * 1 for a user profile; drives the dark background, the scroll fade of the title, the share
     * title template and the report type.
     */
    private int mIsUser;
    private CustomBlacklistDialog titleDialog;
    private UserApi<ResultUserCheckRelationEntity> userCheckRelationApi;

    /**
     * Set from isTaskRoot() when opened through a view URI, otherwise from the isGoToMain extra.
     */
    private boolean isGoToMain = false;
    /**
     * These entry flags pick which follow event follow() posts, and activePosition is carried in
     * that event so the sender can find its list row.
     */
    private boolean enterFrom24Active = false;
    private boolean enterFromTotalActive = false;
    private boolean enterFromZanActive = false;
    private int activePosition = -1;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and binding must come before init()
        // because init() configures bound views.
        setContentView(R.layout.activity_company);
        setSlideBack();
        ButterKnife.bind(this);
        init();
        scrollableLayout.setCanScroll(true);
        // init() has already turned a null or empty id into "0", so this check sends every missing
        // id to the empty state without a network call.
        if (TextUtils.isEmpty(UID) || UID.equals("0")) {
            mLoadingView.showEmpty(false);
        } else {
            //获得公司，个人信息界面
            mLoadingView.showLoading(false);
            getData();
        }
        // The scroll listener is attached after the request starts; until setExtParams sets
        // mIsUser, scrolling takes the non-user branch.
        setListener();
    }

    private void setListener() {
        //内部滚动监听，动态改变Title背景颜色
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int y, int maxY) {
                // User profiles fade the title bar in across the whole scroll range: y=150 with
                // maxY=300 gives fraction 0.5, a half-transparent white bar and half-opaque name
                // text.
                if (mIsUser == 1) {
                    float fraction = (float) y / (float) maxY;
                    rl_title.setBackgroundColor(ColorUtils.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.white), fraction));
                    setTitleName(fraction);
                    // Exact equality holds only when y reaches maxY; only then do the divider and
                    // the dark grey icons appear, and any smaller scroll keeps white icons.
                    if (fraction == 1.0F) {
                        divider_bottom.setVisibility(View.VISIBLE);
                        setToolbarImageColor(0);
                    } else {
                        divider_bottom.setVisibility(View.GONE);
                        setToolbarImageColor(1);
                    }
                } else {
                    // Non-user pages already have a white bar from setTitleStatus, so only the
                    // name fades over the first 200 px; y=100 gives 0.5, and beyond 200 the text
                    // keeps its last value.
                    if (y <= 200) {
                        float fraction = (float) y / 200;
                        setTitleName(fraction);
                    }
                }
            }
        });
    }

    private void init() {
        // Checking first avoids registering the same subscriber twice; onDestroy removes it again.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // View-intent path: the id comes from the URI's uid query parameter. When that parameter
        // is missing, the logged-in user's own id is used, or the login screen is opened and this
        // activity finishes.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            try {
                Uri uri = getIntent().getData();
                if (null != uri) {
                    UID = uri.getQueryParameter("uid");
                    if (null == UID) {
                        if (UserDataUtils.getInstance().isLogin()) {
                            UID = UserDataUtils.getInstance().getUid() + "";
                        } else {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                    // isGoToMain is true only when this activity is the root of its task.
                    boolean isRoot = isTaskRoot();
                    if (isRoot) {
                        isGoToMain = true;
                    } else {
                        isGoToMain = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while reading the URI falls back to "0", which init(Bundle) turns
                // into the empty view.
                UID = "0";
            }
        } else {
            if (getIntent() != null) {
                if (getIntent().getExtras() != null) {
                    // The id is read only when extras exist; otherwise UID keeps its "" default
                    // and is set to "0" below.
                    UID = getIntent().getStringExtra(USER_ID);
                }
                isGoToMain = getIntent().getBooleanExtra("isGoToMain", false);
                fromMyGift = getIntent().getBooleanExtra("from_type", false);
                enterType = getIntent().getStringExtra("enter_type");
            }
        }
        // These entry extras are read on both paths, so a view intent simply leaves them at their
        // defaults.
        enterFrom24Active = getIntent().getBooleanExtra("enter_from_24_active", false);
        enterFromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);

        activePosition = getIntent().getIntExtra("active_position", -1);
        enterFromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        accountId = UserDataUtils.getInstance().getUid();

        // StringUtils.isEmpty covers the null that getStringExtra or getQueryParameter can return.
        if (StringUtils.isEmpty(UID)) {
            UID = "0";
        }
        mVirtualLayoutManager = new VirtualLayoutManager(this);
        // The header adapter shares the recycler's view pool and the VirtualLayoutManager, and
        // ModuleDivider gets its sub-adapters so it can draw dividers between modules.
        mHeaderAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), mVirtualLayoutManager);
        if (rv_header.getItemAnimator() != null) {
            // A change duration of 0 stops addData refreshes, such as the fan count update after
            // follow(), from cross-fading the header.
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        rv_header.addItemDecoration(new ModuleDivider(mContext, mHeaderAdapter.getAdapters()));
        rv_header.setLayoutManager(mVirtualLayoutManager);
        rv_header.setAdapter(mHeaderAdapter);

        // First pass at the greeting button's visibility; setViewPagerStatus and getData set it
        // again once the profile has loaded.
        if (accountId == mUid) {
            ll_sayhi.setVisibility(View.GONE);
        } else {
            if (getSayHi(mContext) == 1) {
                ll_sayhi.setVisibility(View.VISIBLE);
            } else {
                ll_sayhi.setVisibility(View.GONE);
            }
        }

        // Created once here and reused for every blacklist request in blacklistOperation.
        blacklistOperationDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        blacklistOperationDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        blacklistOperationDialog.setCanceledOnTouchOutside(false);
        initUnFollowPopupWindow();
        // The edit label and its icon are tinted with the config's main colour so they match the
        // theme.
        tv_edit.setTextColor(ConfigHelper.getColorMainInt(mContext));
        iv_edit.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.edit_info), ConfigHelper.getColorMainInt(mContext)));
        setUniversalTitle(tv_title_username);

        // When the in_review setting is 1 the gift button (ll_like) is hidden.
        if (BaseSettingUtils.getInstance().getIn_review() == 1) {
            llLike.setVisibility(View.GONE);
        } else {
            llLike.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Walks the skin config down to chat.say_hi. A missing global_icon or chat returns 0, and an
     * exception anywhere in the chain is caught and also returns 0, so callers show the greeting
     * button only for 1.
     */
    public int getSayHi(Context context) {
        int say_hi = 0;
        try {
            Global_icon global_icon;
            global_icon = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (chat != null) {
                    say_hi = chat.getSay_hi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return say_hi;
    }

    /**
     * Builds the focusable popup that holds a single unfollow view; a tap on it calls follow(0)
     * when logged in and opens login otherwise. followUserDialog is created here as well, and
     * follow() relies on it.
     */
    private void initUnFollowPopupWindow() {
        if (followUserDialog == null) {
            followUserDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            followUserDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        unfollowUserView = LayoutInflater.from(mContext).inflate(R.layout.item_unfollow_user, null);
        popupWindow = new PopupWindow(unfollowUserView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(unfollowUserView);
        popupWindow.setTouchable(true);
        // popupWindow 背景
        ColorDrawable cd = new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent));
        // A transparent drawable is set so the popup draws no frame of its own around the inflated
        // view.
        popupWindow.setBackgroundDrawable(cd);

        unfollowUserView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserDataUtils.getInstance().isLogin()) {
                    // The message is set before follow(0), because follow() is what shows the
                    // dialog.
                    followUserDialog.setMessage("正在取消关注...");
                    popupWindow.dismiss();
                    follow(0);
                } else {
                    go2Login();
                }
            }
        });
    }

    /**
     * Builds one fragment per tab type. Tabs whose type is outside 1–6 are dropped from mTabs, so
     * the fragment list and mTabs stay the same length.
     */
    private void initViewPager() {
        if (mTabs == null) {
            mTabs = new ArrayList<>();
        }
        List mFragmetList = new ArrayList<>();
        for (int i = 0; i < mTabs.size(); i++) {
            CompanyActivityEntity.ExtItemEntity.TabsBean tabsBean = mTabs.get(i);
            switch (tabsBean.getType()) {
                case 1:
                    mFragmetList.add(BlendFragment.newInstance(mUid, 1));
                    break;
                case 2:
                    //相册
                    mFragmetList.add(AlbumFragment.newInstance(mUid, user_list_who, user_list_how_long, mIsFollow, mIsBeFollowed));
                    break;
                case 3:
                    //数据
                    mFragmetList.add(DataListFragment.newInstance(mUid));
                    // Records the index of the data tab. Removals happen only at the current
                    // index, so the recorded index stays valid: types [1, 9, 3] drop 9, giving
                    // fragments [Blend, DataList] and jiaoyouPosition 1.
                    jiaoyouPosition = i;
                    break;
                case 4:
                    mFragmetList.add(BlendFragment.newInstance(mUid, 4));
                    break;
                case 5:
                    mFragmetList.add(BlendFragment.newInstance(mUid, 5));
                    break;
                case 6:
                    //url
                    mFragmetList.add(SystemWebViewFragment.newInstance(mTabs.get(i).getUrl(), "", false, true));
                    break;
                default:
                    // After removing at i, the next tab has moved into slot i, so i-- makes the
                    // loop look at it on the next pass.
                    mTabs.remove(i);
                    i--;
                    break;
            }
        }

        // The adapter gets mTabs and the fragment list in the same order, which keeps each tab
        // title paired with its page.
        mPagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), mTabs, mFragmetList);
        mViewPager.setAdapter(mPagerAdapter);
        // Keeps up to three pages on each side of the current page alive, so switching tabs does
        // not recreate their fragments.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);

        // ScrollableLayout hands inner scrolling to the current container, so each fragment must
        // implement ScrollableHelper.ScrollableContainer for this cast to succeed.
        if (mFragmetList.size() > 0) {
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) mFragmetList.get(0));
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Switches the scroll target on every page change so the header collapses against
                // the visible tab's content.
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) mFragmetList.get(arg0));
            }
        });
        // Runs after the default selection of 0 and overrides it only when a data tab was found.
        if ("enter_jiayou".equals(enterType) && jiaoyouPosition != -1) {
            mViewPager.setCurrentItem(jiaoyouPosition);
        }
    }

    /**
     * Requests the profile for UID. With data, it stores allData, reads mUid and hx_id, then
     * builds either the user page or the web page and hides the action bar for logged-off
     * accounts. A null payload shows the empty view, and server or network errors show a failure
     * view whose back button finishes the activity.
     */
    private void getData() {
        // The loading view's own back button is hidden while the request runs.
        mLoadingView.hideBack();
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).userinfo("" + UID)
                .enqueue(new QfCallback<BaseEntity<CompanyActivityEntity.DataEntity>>() {

                    @Override
                    public void onSuc(BaseEntity<CompanyActivityEntity.DataEntity> data) {
                        if (data.getData() != null) {
                            allData = data.getData();
                            CompanyActivityEntity.ExtItemEntity extItemEntity = data.getData().getExt();
                            // The try means a response without ext.user keeps the earlier mUid and
                            // hx_id instead of aborting the whole callback.
                            try {
                                if (extItemEntity.getUser() != null) {
                                    CompanyActivityEntity.ExtItemEntity.UserInfo user = extItemEntity.getUser();
                                    mUid = user.getUser_id();
                                    // A null hx_id becomes "", so the ChatUtils blacklist calls
                                    // always receive a non-null id.
                                    hx_id = user.getHx_id() == null ? "" : user.getHx_id();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Order matters: setExtParams fills mTabs, mIsUser and the follow
                            // state that setViewPagerStatus and setTitleStatus read next.
                            if (data.getData().getExt().getIs_user() == 1) {
                                mHeaderAdapter.addData(data.getData());
                                setExtParams(extItemEntity);
                                setViewPagerStatus(data.getData());
                                setTitleStatus(mIsUser);
                            } else {
                                flShopContainer.setVisibility(View.VISIBLE);
                                // Non-user profiles render their share URL in a web fragment
                                // instead of the header and tabs.
                                SystemWebViewFragment webViewFragment = SystemWebViewFragment.newInstance(data.getData().getExt().getShare().getUrl(), "", true);
                                loadRootFragment(R.id.fl_shop_container, webViewFragment);
                            }
                            try {
                                // is_logoff 1 hides both the action bar and the greeting button,
                                // whatever setViewPagerStatus decided just before.
                                if (data.getData().getExt().getIs_logoff() == 1) {
                                    ll_userinfo_operation.setVisibility(View.GONE);
                                    ll_sayhi.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The loading overlay is removed only on a successful response with
                            // data.
                            mLoadingView.dismissLoadingView();
                        } else {
                            mLoadingView.showEmpty();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CompanyActivityEntity.DataEntity> data, int what) {
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(false, data.getText());
                            mLoadingView.showBack(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }, Utils.getStatusBarHeight(PersonHomeActivity.this));
                        }
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<CompanyActivityEntity.DataEntity>> call, Throwable t, int errorNo) {
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(false, errorNo);
                            mLoadingView.showBack(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }, Utils.getStatusBarHeight(PersonHomeActivity.this));
                        }
                    }


                });
    }

    /**
     * Finds the first head module of type 140 and parses it as a NoDataEntity. With tabs, it shows
     * the pager and builds it; with no tabs, it shows the ll_blacklist area, fills it from that
     * entity and turns scrolling off.
     */
    private void setViewPagerStatus(CompanyActivityEntity.DataEntity dataEntity) {
        NoDataEntity infoFlowEntity = null;
        List<ModuleItemEntity> list = dataEntity.getHead();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType() == 140) {
                    infoFlowEntity = getInfoFlowEntity(list.get(i).getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        // Skipped entirely once isOnlyUpdateAlbum is set, so an album reload refreshes only the
        // header.
        if (!isOnlyUpdateAlbum) {
            if (mTabs != null && mTabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                if (accountId == mUid) {
                    ll_sayhi.setVisibility(View.GONE);
                } else {
                    // For another person's profile the action bar is brought back here in case an
                    // earlier state had hidden it.
                    if (ll_userinfo_operation.getVisibility() == View.GONE) {
                        ll_userinfo_operation.setVisibility(View.VISIBLE);
                    }
                    if (getSayHi(mContext) == 1) {
                        ll_sayhi.setVisibility(View.VISIBLE);
                    } else {
                        ll_sayhi.setVisibility(View.GONE);
                    }
                }
                initViewPager();
                setBottomDisplay();
            } else {
                //显示状态
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                ll_userinfo_edit.setVisibility(View.GONE);
                ll_sayhi.setVisibility(View.GONE);

                // The action bar and greeting button appear in the tab-less state only when the
                // placeholder module exists; otherwise both stay hidden.
                if (infoFlowEntity != null) {
                    ll_userinfo_operation.setVisibility(View.VISIBLE);
                    if (getSayHi(mContext) == 1) {
                        ll_sayhi.setVisibility(View.VISIBLE);
                    } else {
                        ll_sayhi.setVisibility(View.GONE);
                    }
                    setBottomDisplay();
                    // NoDataEntity.getImg maps the module's type to a drawable, and the module's
                    // text is shown beside it.
                    iv_black_msg.setImageResource(NoDataEntity.getImg(infoFlowEntity.getType()));
                    tv_black_msg.setText(infoFlowEntity.getText());
                } else {
                    ll_userinfo_operation.setVisibility(View.GONE);
                    ll_sayhi.setVisibility(View.GONE);
                }
                //关闭滚动效果
                scrollableLayout.setCanScroll(false);
            }
        }
    }

    /**
     * Blacklist request state shared across blacklistOperation's callbacks: the API is created
     * lazily, and operationTip and message are composed in the outcome callbacks, then toasted in
     * onAfter.
     */
    private ChatApi blacklistOperationApi;
    private ProgressDialog blacklistOperationDialog;
    private String operationTip = "";
    /**
     * Chat id of the profile from getData; ChatUtils uses it to mirror blacklist changes in the
     * local chat list.
     */
    private String hx_id;
    private String message = "";

    /**
     * Copies profile flags from ext into the fields that the later handlers read; a null ext
     * changes nothing. Name, avatar and remark are updated only when ext.user is present.
     */
    private void setExtParams(CompanyActivityEntity.ExtItemEntity extItemEntity) {
        if (extItemEntity != null) {
            mInherBlackList = extItemEntity.getIn_her_blacklist();
            mTabs = extItemEntity.getTabs();
            mIsFollow = extItemEntity.getIs_follow();
            mIsBeFollowed = extItemEntity.getIs_be_followed();
            isServiceAccount = extItemEntity.getIs_service_account();
            mIsUser = extItemEntity.getIs_user();
            //获得名字和头像
            if (extItemEntity.getUser() != null) {
                mUserName = extItemEntity.getUser().getUsername();
                mFaceUrl = extItemEntity.getUser().getAvatar();
                mRemarkName = extItemEntity.getRemark_name();

                tv_title_username.setText(mUserName);
                // Fraction 0 makes the title text fully transparent at first; the scroll listener
                // fades it in.
                setTitleName(0);
            }
            mJoinStatus = extItemEntity.getIs_join_meet();
            PrivacyEntity privacyEntity = extItemEntity.getHome_page_privacy();
            user_list_how_long = privacyEntity.getUser_list_how_long();
            user_list_who = privacyEntity.getUser_list_who();
            mShareBean = extItemEntity.getShare();
            mInBlackList = extItemEntity.getIn_blacklist();
            // User pages get a black root with light status bar icons; all other pages get a white
            // root with dark icons.
            if (mIsUser == 1) {
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarUtils.StatusBarIconLight(this);
            } else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarUtils.StatusBarIconDark(this);
            }
        }
    }

    /**
     * Shows the remark name in full-width brackets after the username, or hides it when empty.
     * Both texts get colour 333333 at alpha fraction, so 0 is invisible and 1 fully opaque.
     */
    private void setTitleName(float fraction) {
        if (!StringUtils.isEmpty(mRemarkName)) {
            tv_title_bakname.setText("（" + mRemarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(mUserName);
        tv_title_bakname.setTextColor(ColorUtils.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.color_333333), fraction));
        tv_title_username.setTextColor(ColorUtils.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.color_333333), fraction));
    }

    /**
     * User pages keep a transparent bar over the header and give ScrollableLayout a 50dp toolbar
     * height. Other pages get a white bar with a divider and push the scrollable layout down by a
     * 50dp top margin.
     */
    private void setTitleStatus(int isUser) {
        if (isUser == 1) {
            setToolbarImageColor(isUser);
            rl_title.setBackgroundColor(0);
            divider_bottom.setVisibility(View.GONE);
            int titleBarHeight = DeviceUtils.dp2px(this, 50);
            scrollableLayout.setToolbarHeight(titleBarHeight);
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            setToolbarImageColor(isUser);
            int titleBarHeight = DeviceUtils.dp2px(this, 50);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollableLayout.getLayoutParams();
            params.topMargin = titleBarHeight;
        }
    }

    /**
     * 1 tints the back and share icons white for the dark header; any other value tints them grey
     * 666666 for a light bar.
     */
    private void setToolbarImageColor(int isUser) {
        if (isUser == 1) {
            icon_arrow_left.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }

    /**
     * The viewer's own profile shows the edit button; anyone else's shows the action bar with
     * follow or unfollow toggled. The chat label switches between two fixed texts when
     * is_service_account is 1.
     */
    private void setBottomDisplay() {
        if (accountId == mUid) {
            ll_userinfo_operation.setVisibility(View.GONE);
            ll_userinfo_edit.setVisibility(View.VISIBLE);
        } else {
            ll_userinfo_operation.setVisibility(View.VISIBLE);
            setFollowButtonStatus();
        }
        if (isServiceAccount == 1) {
            tvChat.setText("消息");
        } else {
            tvChat.setText("聊天");
        }
    }

    /**
     * ButterKnife routes the listed view ids here; rl_finish behaves like the back key.
     */
    @OnClick({R.id.ll_unfollow_operation, R.id.ll_follow_operation, R.id.tv_chat_operation, R.id.rl_finish, R.id.rl_share, R.id.ll_userinfo_edit, R.id.ll_sayhi, R.id.ll_like})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_follow_operation: {
                //关注
                doFollow();
                break;
            }
            case R.id.ll_unfollow_operation: {
                //取消关注
                doCancelFollow();
                break;
            }
            case R.id.ll_sayhi:
                //去接口拿数据
                getHiData();
                break;
            case R.id.tv_chat_operation: {
                //聊天
                doSendChat();
                break;
            }
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.ll_like: {
                doSendGift();
                break;
            }
            case R.id.rl_share:
                doClickShare();
                break;
            case R.id.ll_userinfo_edit:
                doClickEdit();
                break;
        }
    }

    /**
     * Needs mShareBean, which is set only after the first successful load, so earlier taps just
     * show a toast. An empty share title falls back to one of two templates by mIsUser, and an
     * empty subtitle falls back to the default string resource.
     */
    private void doClickShare() {
        if (mShareBean == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        String title = mShareBean.getTitle();
        if (StringUtils.isEmpty(title)) {
            if (mIsUser == 1) {
                title = mUserName + "的个人主页，快来关注吧";
            } else {
                title = mUserName + "的企业主页，快来关注吧";
            }
        }
        String subTitle = mShareBean.getContent();
        if (StringUtils.isEmpty(subTitle)) {
            subTitle = getString(R.string.share_default_content);
        }
        String url = mShareBean.getUrl();
        String imgUrl = mShareBean.getPic();
        // The dialog is built only once, so its report, remark and blacklist options reflect
        // mIsFollow and mUid at that moment; later follow changes reach it through
        // setShowRemarkName.
        if (personShareDialog == null) {
            personShareDialog = new ShareDialog.ShareBuilder(mContext, 9)
                    .setHasReport(UserDataUtils.getInstance().getUid() != mUid)
                    .setHasRemarkName(UserDataUtils.getInstance().getUid() != mUid && mIsFollow == 1)
                    .setHasBlackList(mUid != accountId)
                    .setManager(BaseSettingUtils.getInstance().getIs_admin() == 1)
                    .build();
        }
        ShareEntity shareEntity = new ShareEntity(String.valueOf(mUid), title, url, subTitle,
                imgUrl, 2, 0, 0, 1, mShareBean.getDirect());
        shareEntity.setUserName(mUserName);
        shareEntity.setUserAvatar(mFaceUrl);
        shareEntity.setIsUser(mIsUser);
        LocalShareEntity localShareEntity = new LocalShareEntity(url, 9, String.valueOf(mUid), mInBlackList == 1,
                mRemarkName, mUserName, null);
        localShareEntity.setReportBelongId(mUid);
        // The report type is 1 for user profiles and 2 for others, and only admins get the author
        // id set.
        if (mIsUser == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(mUid);
        if (BaseSettingUtils.getInstance().getIs_admin() == 1) {
            localShareEntity.setAuthorId(mUid);
        }
        personShareDialog.showDialog(shareEntity, localShareEntity, null);
        // The callbacks are set again on each share tap. Blacklisting first needs a login, then a
        // confirmation in CustomBlacklistDialog; removing from the blacklist runs straight away.
        personShareDialog.setOnDialogClickCallBack(new OnShareDialogCallBack() {
            @Override
            public void onIntoBlacklist() {
                super.onIntoBlacklist();
                //拉进黑名单
                if (!UserDataUtils.getInstance().isLogin()) {
                    go2Login();
                    return;
                }
                if (titleDialog == null) {
                    titleDialog = new CustomBlacklistDialog(mContext);
                }
                titleDialog.showInfo(mUserName, "确定", "取消");
                titleDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        blacklistOperation(0, String.valueOf(mUid));
                        titleDialog.dismiss();
                    }
                });
                titleDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        titleDialog.dismiss();
                    }
                });
            }

            @Override
            public void onOutBlacklist() {
                super.onOutBlacklist();
                //移除黑名单
                if (!UserDataUtils.getInstance().isLogin()) {
                    go2Login();
                    return;
                }
                blacklistOperation(1, String.valueOf(mUid));
            }
        });
    }

    /**
     * operatType 1 removes the profile from the blacklist and 0 adds it. The share button and a
     * spinner are locked until onAfter. A success also updates the local chat blacklist through
     * hx_id, and adding turns the remark option off in the share dialog.
     */
    private void blacklistOperation(int operatType, String uid) {
        if (blacklistOperationApi == null) {
            blacklistOperationApi = new ChatApi();
        }
        //拉进、移除黑名单
        if (operatType == 1) {
            operationTip = "移除黑名单";
            blacklistOperationDialog.setMessage("正在移除黑名单...");
        } else if (operatType == 0) {
            operationTip = "拉进黑名单";
            blacklistOperationDialog.setMessage("正在加入黑名单...");
        }
        rl_share.setClickable(false);
        blacklistOperationDialog.show();
        blacklistOperationApi.requestBADMAN_v5(String.valueOf(operatType), uid, new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    if (operatType == 1) {
                        ChatUtils.removeBlackList(hx_id);
                    } else if (operatType == 0) {
                        ChatUtils.addToBlackList(hx_id);
                        if (personShareDialog != null) {
                            personShareDialog.setShowRemarkName(false);
                        }
                    }
                    // The success tip is kept only if the local chat update does not throw;
                    // otherwise the failure tip replaces it even though the server call succeeded.
                    message = operationTip + "成功";
                } catch (Exception e) {
                    message = operationTip + "失败";
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int what) {
                // A server rejection shows the server's own text, and a network failure shows the
                // generic request-failed string.
                message = data.getText() + "";
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorNo) {
                message = mContext.getString(R.string.http_request_failed) + "";
            }

            @Override
            public void onAfter() {
                // onAfter restores the button and shows whichever message the outcome callback
                // left in the shared field.
                if (blacklistOperationDialog != null && blacklistOperationDialog.isShowing()) {
                    blacklistOperationDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens ChatActivity with the uid as a String plus the nickname and avatar that setExtParams
     * stored; without a login it opens login instead.
     */
    private void doSendChat() {
        if (UserDataUtils.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", "" + mUid);
            intent.putExtra("nickname", mUserName);
            intent.putExtra("headimagename", mFaceUrl);
            startActivity(intent);
        } else {
            go2Login();
        }
    }

    /**
     * Opens a GiftDialog of source type 4 with mUid as both target and recipient; a fresh dialog
     * is created on each tap.
     */
    private void doSendGift() {
        if (UserDataUtils.getInstance().isLogin()) {
            if (mGiftDialog == null) {
                mGiftDialog = new GiftDialog();
            }
            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
            giftSourceEntity.setType(4);
            giftSourceEntity.setToUid(mUid);
            giftSourceEntity.setTargetId(mUid);
            mGiftDialog.show(getSupportFragmentManager(), giftSourceEntity);
            mGiftDialog = null;
        } else {
            go2Login();
        }
    }

    /**
     * Measures the popup with UNSPECIFIED specs to get its natural size before it is shown. x
     * centres it in half the screen width, offset by the button's x: with SCREENWIDTH 1080, width
     * 200 and location[0] 540, x = (540-200)/2 + 540 = 710. y = location[1] minus the popup
     * height.
     */
    private void doCancelFollow() {
        int[] location = new int[2];
        ll_unfollow_operation.getLocationInWindow(location);

        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        unfollowUserView.measure(w, h);
        int popWindow_height = unfollowUserView.getMeasuredHeight();
        int popWindow_widht = unfollowUserView.getMeasuredWidth();

        int popWindow_width = (AppConfig.SCREENWIDTH / 2 - popWindow_widht) / 2 + location[0];

        LogUtils.e("location", "location[0]===>" + location[0] + "\n" + "location[1]===>" + location[1]
                + "\n" + "SCREENWIDTH===>" + AppConfig.SCREENWIDTH + "\n" + "popWindow_location_x===>" + popWindow_width
                + "\n" + "popWindow_height===>" + popWindow_height + "\n" + "popWindow_widht===>" + popWindow_widht);

        popupWindow.showAtLocation(scrollableLayout, Gravity.NO_GRAVITY, popWindow_width, location[1] - popWindow_height);
        popupWindow.showAsDropDown(ll_unfollow_operation);
    }

    /**
     * Refuses locally when the owner has blacklisted the viewer; otherwise it sets the spinner
     * text and sends a follow request.
     */
    private void doFollow() {
        if (UserDataUtils.getInstance().isLogin()) {
            if (mInherBlackList == 1) {
                Toast.makeText(mContext, "对方拒绝了你的关注", Toast.LENGTH_LONG).show();
            } else {
                followUserDialog.setMessage("正在关注...");
                follow(1);
            }
        } else {
            go2Login();
        }
    }

    /**
     * Editing requires a login; mJoinStatus 1 opens EditPersonInfoActivity with type 3, and any
     * other value opens PersonDetailActivity.
     */
    private void doClickEdit() {
        if (UserDataUtils.getInstance().isLogin()) {
            if (mJoinStatus == 1) {
                Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, PersonDetailActivity.class);
                startActivity(intent);
            }
        } else {
            go2Login();
        }
    }

    /**
     * Starts login with the PERSON_HOME extra set to 1 and leaves this page on the stack.
     */
    private void go2Login() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }

    /**
     * Fetches the greeting options for mUid behind a lazily created spinner. A non-empty list
     * opens a PaiGreetDialog tagged with TAG, and the user's choice comes back as a PaiGreetEvent
     * that calls sayHi. An empty list shows the server text.
     */
    private void getHiData() {
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在加载中...");
        }
        if (progressDialog != null) {
            progressDialog.show();
        }
        RetrofitUtils.getInstance().creatBaseApi(MeetService.class).getPaiHiList(mUid)
                .enqueue(new QfCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> data) {
                        if (data.getData() != null && data.getData().size() > 0) {
                            if (dialog == null) {
                                dialog = new PaiGreetDialog(mContext, TAG);
                            }
                            dialog.showAllData(mUid, data.getData());
                        } else {
                            Toast.makeText(mContext, "" + data.getText(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable t, int errorNo) {

                    }

                    @Override
                    public void onAfter() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> data, int what) {
                        // Return codes 1560 and 1561 are only logged, and any other code is
                        // ignored.
                        if (what == 1560) {
                            Log.e(TAG, "判断总次数，当天总次数超过限定");
                        } else if (what == 1561) {
                            Log.e(TAG, "判断对某个用户总次数，当天总次数超过限定");
                        }
                    }
                });
    }

    /**
     * isFollow 1 follows and 0 unfollows. Both buttons and the popup view stay disabled until
     * onAfter so repeat taps cannot send overlapping requests.
     */
    private void follow(final int isFollow) {
        ll_follow_operation.setEnabled(false);
        ll_unfollow_operation.setEnabled(false);
        unfollowUserView.setEnabled(false);
        if (followUserDialog != null) {
            // Dismissing before showing restarts a dialog that is already open, so the new message
            // set by the caller is displayed.
            if (followUserDialog.isShowing()) {
                followUserDialog.dismiss();
            }
            followUserDialog.show();
        }
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).followUser("" + mUid, isFollow)
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        // Only ret 0 updates the state. mIsFollow and the buttons change,
                        // FollowGuyEvent and FollowUserPaiEvent are posted, and the list-specific
                        // event depends on the entry: the zan-active flag takes priority over the
                        // 24-hour and total flags.
                        if (data.getRet() == 0) {
                            if (personShareDialog != null) {
                                personShareDialog.setShowRemarkName(isFollow == 1 ? true : false);
                            }
                            //基本资料事件
                            mIsFollow = isFollow;
                            MyApplication.getBus().post(new FollowGuyEvent(mUid + "", isFollow));
                            setFollowButtonStatus();
                            if (enterFromZanActive) {
                                //用于更新数据
                                FollowZanActiveUserEvent event = new FollowZanActiveUserEvent();
                                event.setPosition(activePosition);
                                event.setFollow(isFollow);
                                event.setEnterFromZanActive(enterFromZanActive);
                                event.setIsFans(mIsBeFollowed);
                                event.setUser_list_how_long(user_list_how_long);
                                event.setUser_list_who(user_list_who);
                                MyApplication.getBus().post(event);
                            } else if (enterFrom24Active || enterFromTotalActive) {
                                FollowUserEvent event = new FollowUserEvent();
                                event.setPosition(activePosition);
                                event.setEnterFrom24Active(enterFrom24Active);
                                event.setEnterFromTotalActive(enterFromTotalActive);
                                event.setFollow(isFollow);
                                event.setIsFans(mIsBeFollowed);
                                event.setUser_list_how_long(user_list_how_long);
                                event.setUser_list_who(user_list_who);
                                MyApplication.getBus().post(event);
                            }
                            // Only a new follow offers the notification guide dialog.
                            if (isFollow == 1) {
                                GuideUtil.INSTANCE.showNotificationDialog(mContext, 2);
                            }
                            MyApplication.getBus().post(new FollowUserPaiEvent(mUid, isFollow));
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorNo) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int what) {

                    }

                    @Override
                    public void onAfter() {
                        ll_follow_operation.setEnabled(true);
                        ll_unfollow_operation.setEnabled(true);
                        unfollowUserView.setEnabled(true);
                        if (followUserDialog != null && followUserDialog.isShowing()) {
                            followUserDialog.dismiss();
                        }
                        // Adjusts the fan count in allData's first top module locally instead of
                        // reloading: "12" becomes "11" after unfollowing and "13" after following.
                        // The bean is reserialized into a JSONObject so the header adapter can
                        // parse it again; a missing module or a non-numeric count is caught and
                        // skipped.
                        try {
                            List<ModuleItemEntity> top = allData.getTop();
                            ModuleItemEntity top_bean = allData.getTop().get(0);
                            PersonHeadItemEntity bean = getInfoFlowEntity(top_bean.getData(), PersonHeadItemEntity.class);
                            int fanceCount = Integer.parseInt(bean.getFans());
                            bean.setFans((isFollow == 0) ? (fanceCount - 1) + "" : (fanceCount + 1) + "");
                            top_bean.setData(JSONObject.parse(JSON.toJSONString(bean)));
                            top.set(0, top_bean);
                            allData.setTop(top);
                            mHeaderAdapter.addData(allData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Exactly one of the follow and unfollow buttons is visible at a time; 0 shows follow, and any
     * other value shows unfollow.
     */
    private void setFollowButtonStatus() {
        if (mIsFollow == 0) {
            ll_follow_operation.setVisibility(View.VISIBLE);
            ll_unfollow_operation.setVisibility(View.GONE);
        } else {
            ll_follow_operation.setVisibility(View.GONE);
            ll_unfollow_operation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; the album request reloads the profile with
        // isOnlyUpdateAlbum set so the header refreshes while the tabs stay as built.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_ALBUM_CODE) {
            try {
                isOnlyUpdateAlbum = true;
                getData();
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Refreshes only the header cover with the new id, without a network request.
     */
    public void onEvent(ChangeBgEvent changeBgEvent) {
        mHeaderAdapter.refreshBgData(changeBgEvent.getCoverId());
    }

    /**
     * The pager is rebuilt from the current mTabs at once, and the whole profile is reloaded only
     * when the gift succeeded (getIsSuccess 1).
     */
    public void onEvent(GiftResultEvent event) {
        initViewPager();
        if (event.getIsSuccess() == 1) {
            getData();
        }
    }

    /**
     * After an edit is saved, the pager is rebuilt and a full reload runs behind the loading view.
     */
    public void onEvent(EditSaveSuccessEvent event) {
        initViewPager();
        mLoadingView.showLoading(false);
        getData();
    }

    /**
     * Updates the title text and the header's name cell from the event.
     */
    public void onEvent(UpdateUsernameEvent updateUsernameEvent) {
        tv_title_username.setText(updateUsernameEvent.getNewUserName());
        mHeaderAdapter.refreshUserName(updateUsernameEvent.getNewUserName());
    }

    /**
     * Any PaiGreetEvent closes this screen's greeting dialog, but only events tagged with TAG,
     * which getHiData passed to that dialog, send a greeting.
     */
    public void onEvent(PaiGreetEvent paiGreetEvent) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        LogUtils.e(TAG, "PaiGreetEvent");
        if (paiGreetEvent.getTag().equals(TAG)) {
            sayHi(paiGreetEvent.getUid(), paiGreetEvent.getNotifytext_id());
        }
    }

    /**
     * Index of the data tab set by initViewPager, or -1 when none has been found; used with
     * enter_jiayou.
     */
    private int jiaoyouPosition = -1;

    /**
     * Stores the new remark name, updates the title's bracket text, and refreshes the header's
     * remark cell; an empty remark hides the bracket.
     */
    public void onEvent(BakNameEvent bakNameEvent) {
        mRemarkName = bakNameEvent.getBakName();
        if (!StringUtils.isEmpty(mRemarkName)) {
            tv_title_bakname.setText("（" + mRemarkName + "）");
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        mHeaderAdapter.refreshRemarkData(mRemarkName);
    }

    /**
     * Refreshes only the header's signature cell from the adapter.
     */
    public void onEvent(SignatureEvent changeSignEvent) {
        mHeaderAdapter.refreshSignData();
    }

    /**
     * Asks the server to record a greeting, then sends the returned text through the active IM
     * mode. In the MODE_EASEMOB branch the data is passed to sendText as is; otherwise it is sent
     * only when the message is non-empty. The toast appears for any successful response whatever
     * the IM send result.
     */
    private void sayHi(int touid, int notifytext_id) {
        RetrofitUtils.getInstance().creatBaseApi(MeetService.class).requestPaiHi(touid, notifytext_id)
                .enqueue(new QfCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> data) {
                        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                            EaseCommonUtils.sendText(data.getData());
                        } else {
                            PaiChatEntity.PaiChatData paiChatData = data.getData();
                            if (paiChatData != null && paiChatData.getMessage() != null && paiChatData.getMessage().length() > 0) {
                                QfMessageSender.INSTANCE.sendSayHiMsgByUid(data.getData(), new ImCore.ImSendMessageStatusListener() {
                                    @Override
                                    public void sendSuccess(QfMessage qfMessage) {

                                    }

                                    @Override
                                    public void sendFailure(QfMessage qfMessage, int i, String s) {

                                    }
                                });
                            }
                        }
                        Toast.makeText(PersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int errorNo) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> data, int what) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * Unregisters from the bus that init() registered with, so events stop reaching this activity
     * once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Turns loosely typed module data into class c by serialising the fastjson JSONObject and
     * parsing it again. Data that is not a JSONObject throws ClassCastException and yields null,
     * and the result is cast unchecked to whatever type the caller assigns it to.
     */
    private <T> T getInfoFlowEntity(Object data, Class c) {
        try {
            JSONObject jsonObject = (JSONObject) data;
            String jsonString = jsonObject.toJSONString();
            return (T) JSON.parseObject(jsonString, c);
        } catch (ClassCastException e) {
            return null;
        }
    }
}
