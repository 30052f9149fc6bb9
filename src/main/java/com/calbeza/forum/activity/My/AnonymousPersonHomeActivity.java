/*
 * Shows a profile page for an anonymous user without asking the server for the profile: getData
 * parses a fixed JSON payload whose user id is 0 and feeds it to the header list. Because that
 * payload has no tabs but does carry a type-140 head item, the tab pager is replaced by a notice
 * and the bottom action bar is hidden. init(Bundle) fixes the start-up order: bind the views, read
 * the intent extras and build the header list in init(), fill it in getData(), then let the scroll
 * listener fade the title bar as the header collapses. Values from the payload (mUid, mIsUser,
 * mIsFollow, mTabs, mShareBean and others) are kept in fields and read later by the click handlers
 * for share, follow, blacklist, gift, chat, edit and greeting, several of which send users who are
 * not logged in to the login screen. Bus events, registered in init() and released in onDestroy(),
 * refresh the header, title or pager, and follow results are posted back to the list the page was
 * opened from.
 */
package com.calbeza.forum.activity.My;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import androidx.fragment.app.Fragment;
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
 * 匿名用户纯客态个人主页
 */

public class AnonymousPersonHomeActivity extends BaseActivity {
    /**
     * Overrides the base hook with an empty body, so this class applies no theme of its own at
     * this point.
     */
    @Override
    protected void setAppTheme() {
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up each annotated
        // view id in the inflated tree.
        setContentView(R.layout.activity_company);
        setSlideBack();
        ButterKnife.bind(this);

        // init() must run before getData(), because getData() hands the parsed data to
        // mHeaderAdapter and the toolbar views, which init() sets up.
        init();
        // Scrolling is switched on here first; getData() may switch it off again when there are no
        // tabs, and with the fixed payload it does, so the later call wins.
        scrollableLayout.setCanScroll(true);
        getData();

        setListener();
        // Hidden after getData(), so this overrides any tint that setTitleStatus gave the share
        // icon; the share button container itself stays clickable.
        icon_more.setVisibility(View.GONE);

    }

    /**
     * Ties the title bar's look to how far the ScrollableLayout has collapsed; the branch depends
     * on mIsUser, which setExtParams fills.
     */
    private void setListener() {
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                if (mIsUser == 1) {//如果是个人用户
                    // Fraction of the collapse travel; for example currentY 100 with maxY 400
                    // gives 0.25, so the white bar and the title text are drawn at a quarter
                    // opacity.
                    float scale = currentY / (float) maxY;
                    rl_title.setBackgroundColor(ColorUtils.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.white), scale));
                    setTitleName(scale);
                    // Only a fully collapsed header (currentY equal to maxY) shows the bottom
                    // divider and switches the icons to grey; any other position keeps them white
                    // over the dark header.
                    if (scale == 1) {
                        divider_bottom.setVisibility(View.VISIBLE);
                        setToolbarImageColor(0);
                    } else {
                        divider_bottom.setVisibility(View.GONE);
                        setToolbarImageColor(1);
                    }
                } else {//企业用户title不变
                    // The enterprise title bar stays solid; only the title text fades in over the
                    // first 200 pixels, for example currentY 50 gives an alpha of 0.25, and beyond
                    // 200 the last value stays.
                    if(currentY <=200){
                        setTitleName(currentY / 200f);
                    }
                }
            }
        });
    }

    /**
     * Views bound by ButterKnife in init(Bundle); none of them may be used before bind has run.
     */
    @BindView(R.id.rv_header) RecyclerView rv_header;
    @BindView(R.id.viewpager) ViewPager mViewPager;//主体内容切换pager
    @BindView(R.id.tabs) PagerSlidingTabStrip mPagerSlidingTabStrip;//配合viewpager导航
    @BindView(R.id.rl_title) RelativeLayout rl_title;//标题栏
    @BindView(R.id.tv_title_username) TextView tv_title_username;//标题栏显示用户名称
    @BindView(R.id.tv_title_bakname) TextView tv_title_bakname;//标题栏显示备注
    @BindView(R.id.rl_share) RelativeLayout rl_share;//分享按钮
    @BindView(R.id.icon_more) ImageView icon_more;//分享按钮图标
    @BindView(R.id.icon_arrow_left) ImageView icon_arrow_left;//返回按钮图标
    @BindView(R.id.ll_userinfo_operation) LinearLayout ll_userinfo_operation;//底部操作栏
    @BindView(R.id.ll_like) LinearLayout llLike;//底部操作栏送礼
    @BindView(R.id.ll_follow_operation) LinearLayout ll_follow_operation;//底部操作栏关注
    @BindView(R.id.ll_unfollow_operation) LinearLayout ll_unfollow_operation;//底部操作栏已关注
    @BindView(R.id.tv_chat) TextView tvChat;//聊天按钮
    @BindView(R.id.ll_blacklist) LinearLayout ll_blacklist;//黑名单时底部操作栏
    @BindView(R.id.iv_black_msg) ImageView iv_black_msg;//黑名单时显示的图标
    @BindView(R.id.tv_black_msg) TextView tv_black_msg;//黑名单时显示的提示
    @BindView(R.id.ll_userinfo_edit) LinearLayout ll_userinfo_edit;//编辑资料
    @BindView(R.id.ll_sayhi) LinearLayout ll_sayhi;//打招呼
    @BindView(R.id.iv_sayhi) ImageView iv_sayhi;
    @BindView(R.id.divider_bottom) View divider_bottom;//底部分隔符
    @BindView(R.id.tv_distance) TextView tv_distance;//距离
    @BindView(R.id.cl_root) RelativeLayout cl_root;
    @BindView(R.id.scrollableLayout) ScrollableLayout scrollableLayout;
    @BindView(R.id.fl_shop_container) FrameLayout flShopContainer;//当前页是企业用户,显示店铺的webview容器
    @BindView(R.id.tv_edit) TextView tv_edit;
    @BindView(R.id.iv_edit) ImageView iv_edit;

    /**
     * Tab descriptors from the payload; setExtParams replaces this list, and initViewPager builds
     * one fragment per known tab type.
     */
    private List<CompanyActivityEntity.ExtItemEntity.TabsBean> mTabs = new ArrayList<>();//tabs
    private CompanyActivityPagerAdapter mPagerAdapter;//主体内容切换pageradapter
    /**
     * Id of the profile shown; it stays 0 when the payload has no user object, and that 0 is then
     * sent to the follow, gift, chat and greeting calls.
     */
    private int mUid;
    private boolean fromMyGift = false;
    /**
     * 1 when the viewed user has blacklisted the viewer; doFollow then refuses to send a follow
     * request.
     */
    private int mInherBlackList = 0;//是否他人屏蔽
    private int mInBlackList = 0;//是否在黑名单
    /**
     * 1 marks a personal profile (transparent title bar that fades in); any other value is treated
     * as an enterprise profile.
     */
    private int mIsUser;
    /**
     * 0 shows the follow button and any other value shows the followed button; follow() overwrites
     * it with the flag the server accepted.
     */
    private int mIsFollow;
    private int mIsBeFollowed;
    private int mJoinStatus;
    /**
     * Privacy settings from home_page_privacy; -1 until setExtParams runs, and passed on to
     * AlbumFragment and to the follow events.
     */
    private int user_list_who = -1;
    private int user_list_how_long = -1;
    private String mUserName;
    private String mFaceUrl;
    private String mRemarkName;
    /**
     * When true, setViewPagerStatus leaves the tabs and pager as they are; onActivityResult sets
     * it before reloading after the album editor.
     */
    private boolean isOnlyUpdateAlbum = false;//只有在编辑图集的成功返回重新刷新pager的时候为true
    private boolean isGoToMain = false;
    /**
     * Share title, text, link and cover; doClickShare returns early while it is null.
     */
    private CompanyActivityEntity.ExtItemEntity.ShareBean mShareBean;

    private VirtualLayoutManager mVirtualLayoutManager;
    private UserHeaderDelegateAdapter mHeaderAdapter;//头部适配器
    private GiftDialog mGiftDialog;//礼物列表对话框
    private ProgressDialog followUserDialog;
    private ProgressDialog blacklistOperationDialog;
    private ProgressDialog progressDialog;
    private ShareDialog personShareDialog;
    private PopupWindow popupWindow;
    private CustomBlacklistDialog titleDialog;

    private UserApi<ResultUserCheckRelationEntity> userCheckRelationApi;
    /**
     * The parsed payload; follow() later edits its first top item to adjust the fans count shown
     * in the header.
     */
    private CompanyActivityEntity.DataEntity allData;
    private View unfollowUserView;//关注后的视图
    private ChatApi blacklistOperationApi;
    private String enterType;
    /**
     * Chat account id used when the chat blacklist is updated; it stays null when the payload has
     * no user object.
     */
    private String hx_id;//环信id
    private int isServiceAccount;//是否客服账号
    private boolean enterFrom24Active = false;//是24小时动态列表
    private boolean enterFromTotalActive = false;//全部动态列表
    private boolean enterFromZanActive = false;//是点赞列表
    /**
     * Row of this user in the list that opened the page, sent back in the follow events so that
     * list can update that row.
     */
    private int activePosition = -1;//在来源列表中的位置
    private String operationTip = "";//拉进黑名单，移除黑名单
    /**
     * Result text shared between the blacklist callbacks; the result callbacks write it and
     * onAfter shows it as a toast.
     */
    private String message = "";//操作结果提示
    private String UID = "";//登录用户id
    /**
     * Id of the logged-in account, compared with mUid to decide whether the share dialog offers
     * the blacklist option.
     */
    private int accountId;
    private static final String BLACK_LIST_STATUS = "BLACK_LIST";//黑名单状态
    public static final String USER_ID = "uid";


    private PaiGreetDialog dialog;
    public static final int REQUEST_ALBUM_CODE = 1000;//编辑图集
    public static final int REQUEST_CODE_LIST = 291;
    /**
     * Index of the last tab of type 3, or -1 when there is none; used to open that tab directly.
     */
    private int jiaoyouPosition = -1;
    private String anonymousAvatar="";
    private int anonymousGenear;
    /**
     * Handed to PaiGreetDialog and compared in onEvent(PaiGreetEvent), so only greetings started
     * from this page are sent from here.
     */
    private static final String TAG = PersonHomeActivity.class.getSimpleName();

    /**
     * Reads the intent extras, builds the header list and prepares the dialogs and popup that the
     * click handlers use later.
     */
    private void init() {
        // The guard avoids registering this object on the bus a second time, which the bus could
        // reject.
        if(!MyApplication.getBus().isRegistered(this)){
            MyApplication.getBus().register(this);//注册该Event
        }
        Intent intent = getIntent();
        mUserName = intent.getStringExtra("username");
        // String concatenation turns a missing extra into the four-character text "null" instead
        // of a null reference, so refreshAvatar never receives null.
        anonymousAvatar = "" +intent.getStringExtra("avatar");
        anonymousGenear =intent.getIntExtra("genear",0);
        getIntent().getAction();
        enterFrom24Active = intent.getBooleanExtra("enter_from_24_active",false);
        enterFromTotalActive = intent.getBooleanExtra("enter_from_total_active",false);
        activePosition = intent.getIntExtra("active_position",-1);
        enterFromZanActive = intent.getBooleanExtra("enter_from_zan_active",false);

        // accountId keeps the real logged-in id, while UID is fixed to "0" for this anonymous
        // page.
        accountId = UserDataUtils.getInstance().getUid();
        UID = "0";
        mVirtualLayoutManager = new VirtualLayoutManager(this);
        // The header adapter shares the RecyclerView's recycled pool and the VirtualLayoutManager,
        // so its sub-adapters can lay out mixed item types in one list.
        mHeaderAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), mVirtualLayoutManager);
        // A change duration of 0 means that when addData redraws the header (for example after the
        // fans count changes) items are replaced without a cross-fade.
        if (rv_header.getItemAnimator() != null) {
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        rv_header.addItemDecoration(new ModuleDivider(mContext, mHeaderAdapter.getAdapters()));
        rv_header.setLayoutManager(mVirtualLayoutManager);
        rv_header.setAdapter(mHeaderAdapter);
        ll_sayhi.setVisibility(View.GONE);
        // Spinner shown while a blacklist request runs; it cannot be dismissed by tapping outside,
        // so the request is not left hidden half-way.
        blacklistOperationDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        blacklistOperationDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        blacklistOperationDialog.setCanceledOnTouchOutside(false);
        initUnFollowPopupWindow();
        tv_edit.setTextColor(ConfigHelper.getColorMainInt(mContext));
        iv_edit.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.edit_info), ConfigHelper.getColorMainInt(mContext)));
        setUniversalTitle(tv_title_username);

        // While the app is flagged as in review the gift button is hidden; otherwise it is shown.
        if (BaseSettingUtils.getInstance().getIn_review() == 1) {
            llLike.setVisibility(View.GONE);
        } else {
            llLike.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Walks the config chain to the global chat icon settings and returns its greeting flag; it
     * returns 0 when any step is null or the lookup throws.
     */
    public int getSayHi(Context mContext) {
        int sayHi = 0;
        try {
            Global_icon global_icon = ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getGlobal_icon();
            if (null != global_icon) {
                Chat chat = global_icon.getChat();
                if (null != chat) {
                    sayHi = chat.getSay_hi();
                }
            }
            return sayHi;
        } catch (Exception e) {
            e.printStackTrace();
            return sayHi;
        }
    }

    /**
     * Builds the small "unfollow" popup shown above the followed button; tapping its content view
     * unfollows through follow(0).
     */
    private void initUnFollowPopupWindow() {
        if (null == followUserDialog) {
            followUserDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            followUserDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }

        unfollowUserView = LayoutInflater.from(mContext).inflate(R.layout.item_unfollow_user, null);
        // The last argument makes the popup focusable, so it takes key events such as Back while
        // it is open.
        popupWindow = new PopupWindow(unfollowUserView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(unfollowUserView);
        popupWindow.setTouchable(true);
        // A background drawable, here fully transparent, lets the popup close when the user taps
        // outside it.
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent));
        popupWindow.setBackgroundDrawable(dw);
        unfollowUserView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Not logged in means the login screen instead of a request; logged in means the
                // popup closes before follow(0) disables it for the call.
                if(UserDataUtils.getInstance().isLogin()){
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
     * Builds one fragment per tab, installs the pager adapter and keeps ScrollableLayout pointed
     * at the visible fragment so nested scrolling follows the page in view.
     */
    @SuppressWarnings("ConstantConditions")
    private void initViewPager() {
        if (null == mTabs) mTabs = new ArrayList<>();

        final List mFragmetList = new ArrayList<>();
        for (int i = 0; i < mTabs.size(); i++) {
            // Types 1, 4 and 5 are BlendFragment with that type, 2 is the album, 3 the data list
            // and 6 a web page from the tab url; any other type adds no fragment.
            switch (mTabs.get(i).getType()) {
                case 1:
                    mFragmetList.add(BlendFragment.newInstance(mUid, 1));
                    break;
                case 2:
                    mFragmetList.add(AlbumFragment.newInstance(mUid, user_list_who, user_list_how_long, mIsFollow, mIsBeFollowed));
                    break;
                case 3:
                    mFragmetList.add(DataListFragment.newInstance(mUid));
                    // If several tabs have type 3 the last index is kept.
                    jiaoyouPosition = i;
                    break;
                case 4:
                    mFragmetList.add(BlendFragment.newInstance(mUid, 4));
                    break;
                case 5:
                    mFragmetList.add(BlendFragment.newInstance(mUid, 5));
                    break;
                case 6:
                    mFragmetList.add(SystemWebViewFragment.newInstance(mTabs.get(i).getUrl(), "", false, true));
                    break;
            }
        }

        mPagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), mTabs, mFragmetList);
        mViewPager.setAdapter(mPagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild their fragments.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // Each fragment is cast to ScrollableContainer, so every fragment type added above must
        // implement it or this cast throws.
        if (mFragmetList.size() > 0) {
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) mFragmetList.get(0));
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Switching pages hands the ScrollableLayout the new page's fragment; without this
                // the header would keep following the previous page's scroll state.
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) mFragmetList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens on the data-list tab only when enterType is "enter_jiayou" and such a tab was
        // found.
        if("enter_jiayou".equals(enterType)){
            if(jiaoyouPosition != -1){
                mViewPager.setCurrentItem(jiaoyouPosition);
            }
        }
    }

    /**
     * Fills the page from the fixed payload below; it runs at start-up and again after the album
     * editor returns, a gift result or an edit save.
     */
    private void getData() {
        // The payload has ext.user and ext.share set to null, an empty tabs list, is_user 1 and a
        // head item of type 140 whose data carries type 404 and a notice text.
        String responsString = "{\"data\":{\"top\":[{\"data\":{\"user\":{\"uid\":0,\"user_id\":0,\"avatar\":\"用户头像\",\"is_avatar_verify\":0,\"gender\":0,\"is_vip\":0,\"badges\":[],\"username\":\"用户名\",\"signature\":\"\",\"is_followed\":-1,\"direct\":\"\",\"tags\":{\"is_join_meet\":0,\"groups\":[]}},\"remark_name\":\"\",\"fans\":0,\"follows\":0,\"hot\":0,\"cover\":1,\"attach\":null,\"title\":\"\",\"sub_title\":\"\",\"show_title\":0,\"items\":[],\"desc_status\":0,\"desc_content\":\"\",\"desc_direct\":\"\"},\"type\":134,\"line\":3}],\"head\":[{\"data\":{\"type\":404,\"text\":\"对方设置了隐私保护，\\n您无法查看他的信息\"},\"type\":140,\"line\":0}],\"feed\":[],\"ext\":{\"share\":null,\"wxMiniProgram\":null,\"tabs\":[],\"in_her_blacklist\":0,\"in_blacklist\":0,\"login_uid\":0,\"is_service_account\":0,\"is_follow\":0,\"is_be_followed\":0,\"home_page_privacy\":{\"user_list_who\":0,\"user_list_how_long\":0},\"is_user\":1,\"is_join_meet\":0,\"user\":null,\"remark_name\":\"\",\"store_type\":\"\",\"is_logoff\":0},\"cursor\":0,\"cursors\":\"0\"},\"ret\":0,\"text\":\"\",\"hasaffair\":0,\"expire_at\":0,\"affair\":null}";//匿名用户的固定脱敏数据,userId为0
        CompanyActivityEntity entity = JSON.parseObject(responsString, CompanyActivityEntity.class);

        allData = entity.getData();
        CompanyActivityEntity.ExtItemEntity mExtItemEntity = allData.getExt();

        try {
            // With this payload user is null, so mUid keeps 0 and hx_id keeps null.
            if(mExtItemEntity.getUser()!=null){
                CompanyActivityEntity.ExtItemEntity.UserInfo userInfo = mExtItemEntity.getUser();
                mUid = userInfo.getUser_id();
                hx_id = userInfo.getHx_id() == null ? "" : userInfo.getHx_id();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The enterprise branch reads share.getUrl(), so it needs a non-null share; the fixed
        // payload takes the personal branch.
        if (allData.getExt().getIs_user() != 1){//非个人用户=企业用户
            flShopContainer.setVisibility(View.VISIBLE);
            loadRootFragment(R.id.fl_shop_container, SystemWebViewFragment.newInstance(allData.getExt().getShare().getUrl(), "", true));
        } else {//个人用户
            // Data goes to the header first; setExtParams must run before setViewPagerStatus,
            // because that method reads the mTabs field that setExtParams sets.
            mHeaderAdapter.addData(allData);
            setExtParams(mExtItemEntity);

            setViewPagerStatus(allData);//处理viewpager是否显示
            setTitleStatus(mIsUser);

        }

        try {
            // A deactivated account (is_logoff 1) hides the action bar and the greeting button; a
            // missing ext makes this throw, and the exception is only printed.
            if(allData.getExt().getIs_logoff() == 1){
                ll_userinfo_operation.setVisibility(View.GONE);
                ll_sayhi.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs last so the name and avatar from the intent replace the placeholder values that
        // addData put into the header.
        mHeaderAdapter.refreshUserName(mUserName);//显示传入的用户名和头像
        mHeaderAdapter.refreshAvatar(anonymousAvatar);
    }

    @SuppressWarnings("ConstantConditions")
    private void setViewPagerStatus(CompanyActivityEntity.DataEntity data) {

        NoDataEntity noDataEntity = null;
        List<ModuleItemEntity> headArray = data.getHead();//返回数据列表头部信息
        if (headArray != null && headArray.size() > 0) {
            for (int i = 0; i < headArray.size(); i++) {
                ModuleItemEntity headEntity = headArray.get(i);
                // The loop stops at the first type-140 item; any later ones are ignored.
                if (headEntity.getType() == 140) {
                    noDataEntity = getInfoFlowEntity(headEntity.getData(), NoDataEntity.class);
                    break;
                }
            }
        }

        // Skipped completely after the album editor returns, so existing tabs and fragments are
        // not rebuilt.
        if (!isOnlyUpdateAlbum) {//不是从编辑图集页后返回的,刷新viewPager
            // With no tabs the pager and tab strip are hidden and ll_blacklist shows the notice;
            // with the fixed payload this branch always runs.
            if (mTabs==null || mTabs.size() <= 0) {//没有tab时显示提示页
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                ll_userinfo_edit.setVisibility(View.GONE);
                // The icon comes from the notice's own type (404 in the fixed payload) and the
                // text from its text field.
                if (noDataEntity != null) {
                    setBottomDisplay();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(noDataEntity.getType()));
                    tv_black_msg.setText(noDataEntity.getText());
                } else {//头部没有此数据
                    ll_userinfo_operation.setVisibility(View.GONE);
                    ll_sayhi.setVisibility(View.GONE);
                }
                // Scrolling is locked because there is no page below the header to scroll into.
                scrollableLayout.setCanScroll(false);
            } else {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                initViewPager();//首次加载viewPager
                setBottomDisplay();
            }

        }
    }

    /**
     * Copies the ext block into fields and sets the page background and status bar icons; a null
     * ext changes nothing.
     */
    private void setExtParams(CompanyActivityEntity.ExtItemEntity ext) {
        if (ext != null) {
            mInherBlackList = ext.getIn_her_blacklist();
            mTabs = ext.getTabs();
            mIsFollow = ext.getIs_follow();
            mIsBeFollowed = ext.getIs_be_followed();
            isServiceAccount = ext.getIs_service_account();
            mIsUser = ext.getIs_user();
            // The title text and remark are only set when the payload has a user object; otherwise
            // the intent username in mUserName is kept.
            if (ext.getUser() != null) {
                mUserName = ext.getUser().getUsername();
                mFaceUrl = ext.getUser().getAvatar();
                mRemarkName = ext.getRemark_name();
                tv_title_username.setText(mUserName);
                setTitleName(0);
            }
            mJoinStatus = ext.getIs_join_meet();
            PrivacyEntity home_page_privacy = ext.getHome_page_privacy();
            user_list_how_long = home_page_privacy.getUser_list_how_long();
            user_list_who = home_page_privacy.getUser_list_who();
            mShareBean = ext.getShare();
            mInBlackList = ext.getIn_blacklist();
            // Personal profiles get a black root and light status bar icons to suit the dark
            // header; enterprise profiles get white with dark icons.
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
     * Shows the remark in full-width parentheses only when one is set, then draws both title texts
     * in #333333 at the given alpha; scale 0 makes them invisible.
     */
    private void setTitleName(float scale) {
        if (!StringUtils.isEmpty(mRemarkName)) {
            tv_title_bakname.setText("（" + mRemarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(mUserName);
        tv_title_bakname.setTextColor(ColorUtils.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.color_333333), scale));
        tv_title_username.setTextColor(ColorUtils.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.color_333333), scale));
    }

    /**
     * Personal: transparent bar, white icons and the scroll layout told the toolbar is 50dp;
     * enterprise: white bar with divider and grey icons, and the layout is pushed down 50dp so the
     * content starts below the bar.
     */
    private void setTitleStatus(int is_user) {
        if (is_user == 1) {//是个人用户=透明
            setToolbarImageColor(is_user);
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(DeviceUtils.dp2px(this,50));

        } else {//企业用户=白色，title高度固定
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            setToolbarImageColor(is_user);
            ((RelativeLayout.LayoutParams) scrollableLayout.getLayoutParams()).topMargin = DeviceUtils.dp2px(this,50);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void setToolbarImageColor(int status) {
        if (status == 1) {//白色图标
            icon_arrow_left.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {//灰色图标
            icon_arrow_left.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }

    /**
     * 处理底部操作栏的显示控件
     */
    private void setBottomDisplay() {
            // Both the action bar and the edit bar are hidden whatever the relation state, so this
            // page offers no follow, chat or edit buttons at the bottom.
            ll_userinfo_operation.setVisibility(View.GONE);
            ll_userinfo_edit.setVisibility(View.GONE);
    }

    /**
     * One click handler for the bound buttons; each case hands off to a helper that does its own
     * login check where one exists.
     */
    @OnClick({R.id.rl_finish, R.id.rl_share, R.id.ll_like, R.id.ll_follow_operation, R.id.ll_unfollow_operation, R.id.tv_chat_operation,R.id.ll_userinfo_edit, R.id.ll_sayhi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_share:
                doClickShare();
                break;
            case R.id.ll_like:
                doSendGift();
                break;
            case R.id.ll_follow_operation:
                doFollow();
                break;
            case R.id.ll_unfollow_operation:
                doCancelFollow();
                break;
            case R.id.tv_chat_operation:
                doSendChat();
                break;
            case R.id.ll_userinfo_edit:
                doClickEdit();
                break;
            case R.id.ll_sayhi:
                getHiData();
                break;
        }
    }

    /**
     * 分享按钮点击
     */
    private void doClickShare() {
        // With the fixed payload share is null, so a tap only shows the loading toast and returns.
        if(mShareBean==null){
            Toast.makeText(mContext,"数据加载中",Toast.LENGTH_SHORT).show();
            return;
        }
        String title = mShareBean.getTitle();
        // An empty title falls back to "<name>'s personal home page" or "<name>'s enterprise home
        // page", depending on mIsUser.
        if (StringUtils.isEmpty(title)){
            if (mIsUser==1){
                title = mUserName + "的个人主页，快来关注吧";
            }else {
                title = mUserName + "的企业主页，快来关注吧";
            }
        }
        String content = mShareBean.getContent();
        if (StringUtils.isEmpty(content)){
            content = getString(R.string.share_default_content);
        }

        String shareUrl = mShareBean.getUrl();
        String cover = mShareBean.getPic();
        //设置分享弹窗内容

        if (personShareDialog == null) {
            // Built once: report is offered when the viewer is not this user, the remark option
            // only when the viewer also follows them, and blacklist when mUid differs from
            // accountId.
            personShareDialog = new ShareDialog.ShareBuilder(mContext, 2)
                    .setHasReport(UserDataUtils.getInstance().getUid() != mUid)
                    .setHasRemarkName(UserDataUtils.getInstance().getUid() != mUid && mIsFollow == 1)
                    .setHasBlackList(mUid != accountId)
                    .build();
        }
        //分享弹窗显示
        ShareEntity personShareEntity = new ShareEntity(String.valueOf(mUid), title, shareUrl, content, cover,
                2, 0, 0, 1,mShareBean.getDirect());
        personShareEntity.setUserName(mUserName);
        personShareEntity.setUserAvatar(mFaceUrl);
        personShareEntity.setIsUser(mIsUser);
        //举报内容
        LocalShareEntity personLocalShare = new LocalShareEntity(shareUrl, 2, String.valueOf(mUid), mInBlackList == 1, mRemarkName, mUserName, null);
        personLocalShare.setReportBelongId(mUid);
        // Report type 1 marks a personal profile and 2 an enterprise profile.
        if (mIsUser == 1) {
            personLocalShare.setReportType(1);
        } else {
            personLocalShare.setReportType(2);
        }
        personLocalShare.setReportUid(mUid);
        personShareDialog.showDialog(personShareEntity, personLocalShare, null);
        // The callback is set again on every open and replaces the previous one on the shared
        // dialog.
        personShareDialog.setOnDialogClickCallBack(new OnShareDialogCallBack(){
            @Override
            public void onIntoBlacklist() {
                super.onIntoBlacklist();
                if(UserDataUtils.getInstance().isLogin()){
                    if (null == titleDialog) {
                        titleDialog = new CustomBlacklistDialog(mContext);
                    }
                    titleDialog.showInfo(mUserName,"确定","取消");
                    titleDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Adding goes through a confirm dialog first, while removing
                            // (onOutBlacklist) calls the server straight away.
                            blacklistOperation(0, String.valueOf(mUid));//加入黑名单是0，移除是1
                            titleDialog.dismiss();
                        }
                    });
                    titleDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            titleDialog.dismiss();
                        }
                    });
                }else {
                    go2Login();
                }

            }

            @Override
            public void onOutBlacklist() {
                super.onOutBlacklist();
                if(UserDataUtils.getInstance().isLogin()){
                    blacklistOperation(1, String.valueOf(mUid));//加入黑名单是0，移除是1
                }else {
                    go2Login();
                }

            }
        });
    }

    /**
     * @param flag        是否加入黑名单的标志
     * @param followed_id 操作对象的用户id
     */
    private void blacklistOperation(final int flag, String followed_id) {
        if (blacklistOperationApi == null) {
            blacklistOperationApi = new ChatApi();
        }
        // Flag 1 means remove and 0 means add; any other value leaves the tip and the dialog
        // message unchanged.
        if (flag == 1) {
            operationTip = "移出黑名单";
            blacklistOperationDialog.setMessage("正在移出黑名单...");
        } else if (flag == 0) {
            operationTip = "拉进黑名单";
            blacklistOperationDialog.setMessage("正在加入黑名单...");
        }
        // The share button is disabled until onAfter, so a second request cannot start while one
        // is running.
        rl_share.setClickable(false);
        blacklistOperationDialog.show();

        String type = String.valueOf(flag);
        blacklistOperationApi.requestBADMAN_v5(type, followed_id, new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                // After the server agrees, the local chat blacklist is updated by hx_id, and
                // adding also removes the remark option from the share dialog.
                try {
                    if (flag == 1) {
                        ChatUtils.removeBlackList(hx_id);
                    } else if (flag == 0) {
                        ChatUtils.addToBlackList(hx_id);
                        if (personShareDialog != null) {
                            personShareDialog.setShowRemarkName(false);
                        }
                    }
                    message = "" + operationTip + "成功";

                } catch (Exception e) {
                    message = "" + operationTip + "失败";
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {
                // For a non-zero result code the toast shows the server's own text.
                message = "" + data.getText();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                message = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onAfter() {
                // Cleanup checks for null views and dialogs before touching them, then shows
                // whichever message the result callbacks stored.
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
     * 点击底部聊天
     */
    private void doSendChat() {
        // Opens the chat screen with the user id as text, the name and the avatar url; without
        // login it goes to the login screen.
        if(UserDataUtils.getInstance().isLogin()){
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
     * 底部栏送礼按钮点击
     */
    private void doSendGift() {
        // Type 4 with both the receiver and the target set to mUid describes a gift sent to this
        // user's profile.
        if(UserDataUtils.getInstance().isLogin()){
            if (mGiftDialog == null) mGiftDialog = new GiftDialog();
            GiftSourceEntity entity = new GiftSourceEntity();
            entity.setType(4);
            entity.setToUid(mUid);
            entity.setTargetId(mUid);
            mGiftDialog.show(getSupportFragmentManager(), entity);
            // The reference is cleared right after show, so every tap builds a new GiftDialog.
            mGiftDialog = null;
        } else {
            go2Login();
        }

    }

    /**
     * 已关注用户点击,弹出取消关注的按钮
     */
    private void doCancelFollow() {
        // Places the unfollow popup just above the followed button and horizontally within a
        // half-screen-wide span that starts at the button.
        int[] location = new int[2];
        ll_unfollow_operation.getLocationInWindow(location);
        //得到 contentView 的高和宽
        int specWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int specHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED specs gives the popup's natural size before it has been laid
        // out on screen.
        unfollowUserView.measure(specWidth, specHeight);
        int height = unfollowUserView.getMeasuredHeight();
        int width = unfollowUserView.getMeasuredWidth();
        // For example a button at x 540 on a 1080-wide screen with a 200-wide popup gives 540 +
        // (540 - 200) / 2 = 710.
        int popWindow_location_x = location[0] + (AppConfig.SCREENWIDTH / 2 - width) / 2;

        LogUtils.e("location", "location[0]===>" + location[0]
                + "\nlocation[1]===>" + location[1]
                + "\nSCREENWIDTH===>" + AppConfig.SCREENWIDTH
                + "\npopWindow_location_x===>" + popWindow_location_x
                + "\npopWindow_height===>" + height
                + "\npopWindow_widht===>" + width);
        // The y position is the button's top minus the popup height, so the popup's bottom edge
        // meets the button's top.
        popupWindow.showAtLocation(scrollableLayout, Gravity.NO_GRAVITY, popWindow_location_x, location[1] - height);
        popupWindow.showAsDropDown(ll_unfollow_operation);
    }

    /**
     * 未关注状态,点击直接关注
     */
    private void doFollow() {
        // Login is checked first, then whether the viewed user has blacklisted the viewer; only
        // when both pass is follow(1) called.
        if(UserDataUtils.getInstance().isLogin()){
            if (mInherBlackList == 1) {//被拉进黑名单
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
     * 点击编辑  去编辑页面
     **/
    private void doClickEdit() {
        if(UserDataUtils.getInstance().isLogin()){
            // A join status of 1 means the details were filled in before and opens the edit screen
            // with type 3; any other value opens the details entry screen.
            if (mJoinStatus == 1) {//1代表已经填写过,跳转编辑界面
                Intent intentEdit = new Intent(mContext, EditPersonInfoActivity.class);
                intentEdit.putExtra("type", 3);
                startActivity(intentEdit);
            } else {//0代表未填写,跳转输入界面
                Intent intentAdd = new Intent(mContext, PersonDetailActivity.class);
                startActivity(intentAdd);
            }
        } else {
            go2Login();
        }
    }

    private void go2Login() {
        // The PERSON_HOME extra tells the login screen it was opened from a profile page.
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }

    //点击打招呼后获取招呼语列表
    private void getHiData() {
        // Loads the greeting phrases for mUid, shows the spinner while waiting and opens
        // PaiGreetDialog when the list is not empty.
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(AnonymousPersonHomeActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在加载中...");
        }
        if (progressDialog != null) {
            progressDialog.show();
        }
        RetrofitUtils.getInstance().creatBaseApi(MeetService.class).getPaiHiList(mUid).enqueue(new QfCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> entity) {
                if (entity.getData() != null && entity.getData().size() > 0) {
                    // The dialog is created once with TAG, so a phrase picked later comes back as
                    // a PaiGreetEvent carrying this page's tag.
                    if (dialog == null) {
                        dialog = new PaiGreetDialog(mContext, TAG);
                    }
                    dialog.showAllData(mUid, entity.getData());
                } else {
                    Toast.makeText(mContext, entity.getText() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> entity, int ret) {
                // Codes 1560 (daily total limit) and 1561 (daily limit for one user) are only
                // logged; the user sees no message.
                switch (ret) {
                    case 1560://当天打招呼总次数，当天总次数超过限定
                        Log.e(TAG, "判断总次数，当天总次数超过限定");
                        break;
                    case 1561://判断对某个用户总次数，当天总次数超过限定
                        Log.e(TAG, "判断对某个用户总次数，当天总次数超过限定");
                        break;
                }

            }

            @Override
            public void onAfter() {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable t, int ret) {

            }
        });

    }

    /**
     * 连接网络 实现关注动作
     */
    private void follow(final int flag) {
        // All three follow controls are disabled until onAfter, so repeated taps cannot send
        // overlapping follow and unfollow requests.
        ll_follow_operation.setEnabled(false);
        ll_unfollow_operation.setEnabled(false);
        unfollowUserView.setEnabled(false);
        // A spinner that is already showing is dismissed before being shown again, so it redraws
        // with the message set by the caller.
        if(followUserDialog != null){
            if (followUserDialog.isShowing()) {
                followUserDialog.dismiss();
            }
            followUserDialog.show();
        }
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).followUser(""+mUid, flag).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                // Only result code 0 updates local state; other codes and failures leave mIsFollow
                // and the buttons unchanged.
                if (entity.getRet() == 0) {
                    if (personShareDialog != null) {
                        personShareDialog.setShowRemarkName(flag == 1);
                    }
                    mIsFollow = flag;
                    MyApplication.getBus().post(new FollowGuyEvent("" + mUid, flag));
                    setFollowButtonStatus();
                    // The like-list event takes precedence; the 24-hour and total activity lists
                    // only get their event when the page was not opened from the like list.
                    if (enterFromZanActive) {
                        FollowZanActiveUserEvent zanActiveUserEvent = new FollowZanActiveUserEvent();
                        zanActiveUserEvent.setPosition(activePosition);
                        zanActiveUserEvent.setFollow(flag);
                        zanActiveUserEvent.setEnterFromZanActive(enterFromZanActive);
                        zanActiveUserEvent.setIsFans(mIsBeFollowed);
                        zanActiveUserEvent.setUser_list_how_long(user_list_how_long);
                        zanActiveUserEvent.setUser_list_who(user_list_who);
                        MyApplication.getBus().post(zanActiveUserEvent);
                    } else if(enterFrom24Active || enterFromTotalActive) {
                        FollowUserEvent followUserEvent = new FollowUserEvent();
                        followUserEvent.setPosition(activePosition);
                        followUserEvent.setEnterFrom24Active(enterFrom24Active);
                        followUserEvent.setEnterFromTotalActive(enterFromTotalActive);
                        followUserEvent.setFollow(flag);
                        followUserEvent.setIsFans(mIsBeFollowed);
                        followUserEvent.setUser_list_how_long(user_list_how_long);
                        followUserEvent.setUser_list_who(user_list_who);
                        MyApplication.getBus().post(followUserEvent);
                    }
                    // Only a new follow (flag 1) offers the notification settings guide.
                    if (flag == 1) {//关注
                        GuideUtil.INSTANCE.showNotificationDialog(mContext,2);
                    }
                    MyApplication.getBus().post(new FollowUserPaiEvent(mUid, flag));
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int ret) {

            }

            @Override
            public void onAfter() {
                // Re-enables the follow controls and hides the spinner, then changes the fans
                // count in the cached header data by one.
                ll_follow_operation.setEnabled(true);
                ll_unfollow_operation.setEnabled(true);
                unfollowUserView.setEnabled(true);

                if (followUserDialog != null) {
                    if(followUserDialog.isShowing()){
                        followUserDialog.dismiss();
                    }
                }
                try {
                    // Any exception here (no top item, non-numeric fans, data that is not a
                    // JSONObject) is printed and the header is left unchanged.
                    List<ModuleItemEntity> top = allData.getTop();
                    ModuleItemEntity topEntity = allData.getTop().get(0);
                    PersonHeadItemEntity headItemEntity = getInfoFlowEntity(topEntity.getData(), PersonHeadItemEntity.class);
                    int fansNumGetFromServer = Integer.parseInt(headItemEntity.getFans());
                    // For example a fans value of "12" becomes 11 for flag 0 and 13 for flag 1.
                    int fansNum = flag == 0 ? fansNumGetFromServer - 1 : fansNumGetFromServer + 1;
                    headItemEntity.setFans(fansNum + "");


                    // The edited entity is turned back into a JSON object, because the header
                    // reads each item's data in that form.
                    topEntity.setData(JSONObject.parse(JSON.toJSONString(headItemEntity)));
                    top.set(0, topEntity);

                    allData.setTop(top);
                    mHeaderAdapter.addData(allData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows either the follow or the followed button, never both, from mIsFollow.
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
        // Cancelled or failed results are ignored; only the album editor's request code is
        // handled.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_ALBUM_CODE:
                try {
                    // The flag is set before getData so setViewPagerStatus keeps the current pager
                    // instead of rebuilding it.
                    isOnlyUpdateAlbum = true;//标记从相册页面返回,只需要刷新相册页即可
                    getData();
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Bus callback: a new cover id chosen elsewhere is passed straight to the header.
     */
    public void onEvent(ChangeBgEvent event) {
        mHeaderAdapter.refreshBgData(event.getCoverId());
    }

    public void onEvent(GiftResultEvent event) {
        // The pager is rebuilt from the current mTabs on every gift result; the data is reloaded
        // only when the result reports success (1).
        initViewPager();
        if (event.getIsSuccess() == 1) {
            getData();
        }
    }

    public void onEvent(EditSaveSuccessEvent event) {
        // After a profile edit is saved, both the pager and the page data are rebuilt.
        initViewPager();
        getData();
    }

    public void onEvent(UpdateUsernameEvent event) {
        tv_title_username.setText(event.getNewUserName());
        mHeaderAdapter.refreshUserName(event.getNewUserName());
    }

    public void onEvent(PaiGreetEvent event) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        LogUtils.e(TAG, "PaiGreetEvent");
        // Events with another tag belong to a different screen's greeting dialog, so only this
        // page's tag triggers sayHi.
        if (event.getTag().equals(TAG)) {
            sayHi(event.getUid(), event.getNotifytext_id());
        }
    }

    public void onEvent(BakNameEvent event) {
        // A non-empty remark updates the title text without changing its visibility; an empty one
        // hides the remark view. The header is updated in both cases.
        mRemarkName = event.getBakName();
        if (!StringUtils.isEmpty(mRemarkName)) {
            tv_title_bakname.setText("（" + mRemarkName + "）");
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        mHeaderAdapter.refreshRemarkData(mRemarkName);
    }

    public void onEvent(SignatureEvent event) {
        mHeaderAdapter.refreshSignData();
    }

    /**
     * Sends the chosen greeting to the server, then passes the returned message to whichever chat
     * back end is active.
     */
    private void sayHi(int uid,int notifytext_id) {
        RetrofitUtils.getInstance().creatBaseApi(MeetService.class).requestPaiHi(uid,notifytext_id).enqueue(new QfCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> entity) {
                // In Easemob mode the returned data is sent as text as is; in the other mode it is
                // sent only when its message is not empty.
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                    EaseCommonUtils.sendText(entity.getData());
                } else {
                    PaiChatEntity.PaiChatData data = entity.getData();
                    if (data != null && data.getMessage() != null && data.getMessage().length() > 0) {
                        QfMessageSender.INSTANCE.sendSayHiMsgByUid(data, new ImCore.ImSendMessageStatusListener() {
                            @Override
                            public void sendSuccess(QfMessage qfMessage) {
                            }

                            @Override
                            public void sendFailure(QfMessage qfMessage, int i, String s) {

                            }
                        });
                    }
                }
                // The success toast is shown once the server call succeeds, whether or not a chat
                // message was sent.
                Toast.makeText(AnonymousPersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> entity, int ret) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int ret) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in init(), so the bus holds no reference to this activity
        // after it is destroyed.
        MyApplication.getBus().unregister(this);
    }

    /**
     * 返回消息流基类实体
     *
     * @param data   json对象
     * @param tClass 消息流的类型
     * @param <T>    消息流泛型
     * @return 解析出的实体,data不是JSONObject时为null
     */
    private <T> T getInfoFlowEntity(Object data, Class tClass) {
        // Converts an info-flow item's data, expected to be a fastjson JSONObject, into tClass by
        // turning it into a JSON string and parsing that; any other object type returns null,
        // while null data throws a NullPointerException that is not caught here.
        try {
            String jsonStr = ((JSONObject) data).toJSONString();
            return (T) JSON.parseObject(jsonStr, tClass);
        } catch (ClassCastException e) {
            return null;
        }
    }
}
