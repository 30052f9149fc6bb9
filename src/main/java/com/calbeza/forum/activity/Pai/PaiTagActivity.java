/*
 * Shows one topic's detail screen with a header, an HTML introduction, a participant row, an
 * optional chat group and two post tabs. The topic id comes from either the "tid" query parameter
 * of a VIEW intent or the TAG_ID extra. That id drives getHeardViewPageTabData, whose first
 * successful response with a non-null ext builds the share data and the tab pager once, guarded by
 * hasFragmentInit. Every successful response also refreshes the header and follow state through
 * initTopView. The follow button toggles state through requestFollowPaiTopic and posts bus events
 * so the list that opened the screen can update its row. Pull-to-refresh and double-tap are passed
 * on to whichever tab fragment is current. The bus is registered in init and unregistered in
 * onDestroy.
 */
package com.calbeza.forum.activity.Pai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.calbeza.forum.AspectRatioImageView;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.GroupsActivity;
import com.calbeza.forum.activity.Chat.JoinGroupConfirmActivity;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.photo.refactor.OnResultCallbackListener;
import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.common.appurl.AppUrlPath;
import com.calbeza.forum.entity.CusShareEntity;
import com.calbeza.forum.entity.forum.ForumPlateShareEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ChatGroup;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.entity.pai.PaiFloatEntity;
import com.calbeza.forum.entity.pai.Pai_Tag_Detail_Entity;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.entity.webview.LocalShareEntity;
import com.calbeza.forum.entity.webview.ShareEntity;
import com.calbeza.forum.event.pai.PaiNewTopicFollowEvent;
import com.calbeza.forum.event.pai.PaiTopicUnFollowEvent;
import com.calbeza.forum.event.webview.CusShareEvent;
import com.calbeza.forum.fragment.pai.Pai_Topic_HotFragment;
import com.calbeza.forum.fragment.pai.Pai_Topic_NewFragment;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.util.FaceAuthLimitUtil;
import com.calbeza.forum.util.GroupUtils;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.webviewlibrary.WebViewHelper;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.TouchWebView;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.calbeza.forum.wedgit.dialog.CusShareDialog;
import com.calbeza.forum.wedgit.dialog.PhotoLongClickDialog;
import com.calbeza.forum.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.calbeza.forum.wedgit.doubleclick.OnDoubleClickListener;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.TintUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 话题详情页面
 */

public class PaiTagActivity extends BaseActivity {

    /**
     * Extra key under which callers pass the topic id; init reads it with a default of "" when the
     * activity is not opened by a VIEW intent.
     */
    public static final String TAG_ID = "tag_id";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.icon_pai_photo)
    FloatingActionButton icon_pai_photo;
    @BindView(R.id.view_webview_top)
    View view_webview_top;
    @BindView(R.id.touch_webview)
    TouchWebView webview;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.img_author)
    ImageView img_author;
    @BindView(R.id.pai_topic_detail)
    LinearLayout pai_topic_detail;
    @BindView(R.id.fl_pai_like)
    FrameLayout flPaiLike;
    @BindView(R.id.iv_topic_like)
    ImageView ivTopicLike;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.ll_view_topic_detail)
    LinearLayout ll_view_topic_detail;
    @BindView(R.id.tv_view_operate)
    TextView tv_view_operate;
    @BindView(R.id.rl_top_doubletap)
    DoubleTapRelativeLayout rl_top_doubletap;

    /**
     * initTopView fills these five avatar slots in order from the first five participants. Slots
     * beyond the list size are set INVISIBLE, not GONE, so the row keeps its layout width.
     */
    @BindView(R.id.sdv_head_one)
    ImageView sdv_head_one;//第一个头像
    @BindView(R.id.sdv_head_two)
    ImageView sdv_head_two;//第二个头像
    @BindView(R.id.sdv_head_three)
    ImageView sdv_head_thress;//第三个头像
    @BindView(R.id.sdv_head_four)
    ImageView sdv_head_four;//第四个头像
    @BindView(R.id.sdv_head_five)
    ImageView sdv_head_five;//第五个头像
    @BindView(R.id.topic_image_bg)
    AspectRatioImageView topic_image_bg;//话题图片
    @BindView(R.id.tv_topic_title)
    TextView tv_topic_title;//话题标题
    @BindView(R.id.tv_topic_participate_num)
    TextView tv_topic_participate_num;//话题参与的人数
    @BindView(R.id.img_arrow)
    ImageView tip_arrow;
    @BindView(R.id.tv_participants_num)
    TextView tv_participants_num;//参与数
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.top_view)
    LinearLayout top_view;
    @BindView(R.id.ll_participants)
    LinearLayout ll_participants;//参与行

    @BindView(R.id.ll_topic_detail)
    LinearLayout ll_topic_detail;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    @BindView(R.id.iv_group_head)
    ImageView ivGroupHead;

    @BindView(R.id.tv_group_name)
    TextView tvGroupName;

    @BindView(R.id.tv_group_desc)
    TextView tvGroupDesc;

    @BindView(R.id.ll_chat)
    LinearLayout llChat;

    @BindView(R.id.iv_join_group)
    ImageView ivJoinGroup;

    @BindView(R.id.tv_fill)
    TextView tvFill;

    private FragmentManager fragmentManager;
    /**
     * Stays null until init runs, and becomes "" if reading the intent throws. An empty value
     * makes init show the empty view and skip initViews, so every later request and listener works
     * with a non-empty id.
     */
    private String tag_id = null;
    private String tid = "";
    private String direct;

    /**
     * Set in onSuc to the app name + "话题 : " + topic title. It is shared by the share dialog and
     * the long-press image dialog, and stays "" until a load succeeds.
     */
    private String titleName = "";
    /**
     * Set only on the first successful load, and only when ext carries a share entity and the
     * first head item is of type 119.
     */
    private String contentIntroduce = "";//消息内容
    private String imageUrl = "";

    /**
     * shareUrl and imageUrl come from the ext share entity of the first successful response only;
     * later reloads do not change them.
     */
    private String shareUrl = "";

    /**
     * Seeded from the "pai_follow_topic" extra, then overwritten by the server's is_follow on each
     * successful load. requestFollowPaiTopic flips it between 1 and 0 after a successful call.
     */
    private int isFollowed = 0;//1表示已经关注 0未关注
    //是否展开
    private boolean topicDetailExpand = true;

    /**
     * Filled once in onSuc in the server's tab order. The same list instance is handed to
     * PaiTagAdapter, so its index must line up with the adapter's tabs list.
     */
    private List<BaseFragment> topicFragmentList = new ArrayList<>();

    /**
     * True when back should call finishAndGoToMain instead of finish. That happens when a VIEW
     * intent opened the activity as the root of its task, or when the caller set the "isGoToMain"
     * extra.
     */
    private boolean isGoToMain = false;
    /**
     * The caller's list positions, echoed back in the follow and unfollow events so that screen
     * can update the matching row. Both are -1 when the extras are absent.
     */
    private int myFollowPaiTagItemPosition = -1;
    private int myFollowNewPaiItemPosition = -1;

    private ProgressDialog progressDialog;
    private PhotoLongClickDialog photoLongClickDialog;
    private CusShareDialog shareDialog;
    private ForumPlateShareEntity shareEntity;
    private PaiTagAdapter mAdapter;
    private Drawable drawableJoin;
    /**
     * Tints for the join-group icon: colorCanJoin while the group has room, colorFill once it is
     * full or the join button is disabled.
     */
    private int colorCanJoin = Color.parseColor("#15BFFF");
    private int colorFill = Color.parseColor("#FFDCD7D7");
    /**
     * Kept as fields so refresh and double-tap can reach the fragments. Both stay null until the
     * first successful load creates them.
     */
    private Pai_Topic_NewFragment pai_tag_newFragment;
    private Pai_Topic_HotFragment pai_tag_hotFragment;

    /**
     * The layout must be set and bound by ButterKnife before any view field is touched. The
     * isRegistered check keeps the bus from registering this instance twice.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_topic_detail);
        ButterKnife.bind(this);
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // Any exception while reading the intent, for example from getExtras() on an intent with
        // no extras, is caught here and leaves tag_id as "", which ends in the empty view below.
        try {
            if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    try {
                        tag_id = uri.getQueryParameter("tid");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A deep link that starts a new task has nothing under this screen, so back is
                    // routed to the main screen instead of closing the app.
                    if (isTaskRoot()) {
                        isGoToMain = true;
                    } else {
                        isGoToMain = false;
                    }
                }
            } else {
                isGoToMain = getIntent().getBooleanExtra("isGoToMain", false);
                tag_id = getIntent().getExtras().getString(TAG_ID, "");
            }
        } catch (Exception e) {
            tag_id = "";
        }

        // These are read on both launch paths. Deep links carry none of them, so the defaults of 0
        // and -1 apply there.
        isFollowed = getIntent().getIntExtra("pai_follow_topic", 0);
        myFollowPaiTagItemPosition = getIntent().getIntExtra("pai_follo_topic_item_position", -1);
        myFollowNewPaiItemPosition = getIntent().getIntExtra("pai_new_topic_item_position", -1);

        // A null or empty id shows the empty view and never calls initViews, so no request is sent
        // and no listener is wired.
        if (StringUtils.isEmpty(tag_id)) {
            mLoadingView.showEmpty(true);
        } else {
            initViews();
        }
    }

    //初始化UI
    private void initViews() {
        fragmentManager = getSupportFragmentManager();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setContentInsetsAbsolute(0, 0);
        setSlidrCanBackIsGoMain(isGoToMain, R.id.pai_topic_detail);
        photoLongClickDialog = new PhotoLongClickDialog(this);
        // The follow button stays hidden and sharing stays disabled until onSuc finds a type-119
        // head item and turns them on.
        flPaiLike.setVisibility(View.GONE);
        rl_share.setEnabled(false);
        // Loaded once here, then tinted per state with TintUtil in initTopView, the groupFull
        // callback and showFullDialog.
        drawableJoin = ContextCompat.getDrawable(mContext, R.mipmap.icon_join_group);
        initListener();
        // The request is asynchronous, so initWebView and the WebView client below are set up
        // before the response arrives and before onSuc calls loadDataWithBaseURL.
        getHeardViewPageTabData(1, tag_id);
        initWebView();
        // Handles links tapped inside the introduction HTML. URLs starting with the
        // app_name_pinyin string go to Utils.jumpIntent, and all others open in the in-app web
        // view activity. Returning true keeps the embedded WebView itself from navigating.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith(PaiTagActivity.this.getString(R.string.app_name_pinyin))) {
                    Utils.jumpIntent(mContext, url, false);
                } else {
                    IntentUtils.goToWebViewActivity(mContext, url, null);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    // Passing false lets parent views intercept touches again once the page has
                    // loaded.
                    webview.requestDisallowInterceptTouchEvent(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Only long presses that hit an image open the photo dialog, carrying this topic's id,
        // titleName and share type 4. Returning false leaves the event unconsumed for default
        // handling.
        webview.setOnLongClickListener(new View.OnLongClickListener() {
                                           @Override
                                           public boolean onLongClick(View v) {

                                               WebView.HitTestResult hitTestResult = webview.getHitTestResult();
                                               LogUtils.d("长按事件触发,type=====>" + hitTestResult.getType() + "extra=====>" + hitTestResult.getExtra());
                                               if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                                                   photoLongClickDialog.setShareInfo(tag_id, titleName, 4);
                                                   photoLongClickDialog.showRemoteImage(hitTestResult.getExtra());
                                               }
                                               return false;
                                           }
                                       }

        );

        // verticalOffset is 0 when the app bar is fully expanded and negative as it collapses.
        // Pull-to-refresh is allowed only at 0, so a downward drag on a collapsed bar expands the
        // bar instead of starting a refresh.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {//完全展开时，可以下拉
                    swiperefreshlayout.setEnabled(true);
                } else {//收起不可下拉
                    swiperefreshlayout.setEnabled(false);
                }
            }
        });

        setUniversalTitle(tvTitle);
    }

    private void initWebView() {

        // Remote WebView debugging is switched on only when the application flag is set and the
        // device runs API 19 or newer, where the call exists.
        if (MyApplication.isWebViewDebug()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        WebSettings settings = webview.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_ALWAYS_ALLOW lets the intro page load http resources even when its
            // base URL is https; this mode is only available from API 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //设置js支持
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // File access is off. The introduction is passed in as a string through
        // loadDataWithBaseURL, so it needs no file URLs.
        settings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // With LOAD_DEFAULT, cached responses are used as their HTTP headers allow; with
        // LOAD_NO_CACHE, every resource is fetched from the network.
        if (WebViewHelper.Companion.isCache()) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
    }

    private void initListener() {

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createShareDialog();
            }
        });

        // FastClickUtils drops rapid repeat taps so only one follow request goes out. The progress
        // dialog is created lazily, reused, and closed by the request's onAfter or onFail.
        flPaiLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (progressDialog == null) {
                    progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
                }
                progressDialog.setMessage("正在加载中");
                progressDialog.show();
                requestFollowPaiTopic();
            }
        });

        // topicDetailExpand starts true, so the first tap hides the detail block and shows the
        // expand label and icon; each later tap flips both back.
        ll_view_topic_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topicDetailExpand) {
                    ll_topic_detail.setVisibility(View.GONE);
                    tv_view_operate.setText(PaiTagActivity.this.mContext.getString(R.string.plate_expand));
                    QfImage.INSTANCE.loadImage(tip_arrow, R.mipmap.icon_topic_expand);
                    topicDetailExpand = false;
                } else {
                    ll_topic_detail.setVisibility(View.VISIBLE);
                    tv_view_operate.setText(PaiTagActivity.this.mContext.getString(R.string.plate_collapse));
                    QfImage.INSTANCE.loadImage(tip_arrow, R.mipmap.icon_topic_collapse);
                    topicDetailExpand = true;
                }

            }
        });

        swiperefreshlayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);
        // Refresh is handed to the fragment of the current page: page 0 goes to the new-posts
        // fragment and page 1 to the hot fragment. The spinner is stopped here only when no such
        // fragment exists, for example before the first load, so it never spins with nothing
        // behind it.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (viewpager.getCurrentItem() == 0 && pai_tag_newFragment != null) {
                    pai_tag_newFragment.reFrishData();
                } else if (viewpager.getCurrentItem() == 1 && pai_tag_hotFragment != null) {
                    pai_tag_hotFragment.reFrishData();
                } else {
                    swiperefreshlayout.setRefreshing(false);
                }
            }
        });

        // Logged-out users go to the login screen. Logged-in users must pass Utils.checkBind(…, 2)
        // before the picker opens; up to 9 images can be picked, with the picker's own compression
        // turned off.
        icon_pai_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserDataUtils.getInstance().isLogin()) {
                    if (!Utils.checkBind(mContext, 2)) {
                        return;
                    }
                    if (mContext != null) {
                        PictureSelector.create().setChoosePicModel(-1)
                                .setPhotoNum(9).setNeedPictureSelectHelpCompress(false)
                                .forResult(new OnResultCallbackListener() {
                                    @Override
                                    public void onResult(List<FileEntity> fileEntities) {
                                        // Bind and face-auth checks run again after picking,
                                        // because that state can change while the picker is open.
                                        // A failure returns without opening the publish screen.
                                        if (!Utils.checkBind(mContext, 2)) {
                                            return;
                                        }

                                        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(2)) {
                                            return;
                                        }
                                        Intent intent = new Intent(mContext, PaiPublishActivity.class);
                                        intent.putExtra("BEFORESELECTLIST", (Serializable) fileEntities);
                                        // The topic title is prefilled as a hashtag; a title
                                        // "Cats" gives the content "#Cats#".
                                        intent.putExtra("content", "#" + tv_topic_title.getText().toString() + "#");
                                        mContext.startActivity(intent);
                                    }
                                });
                    }
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });

        // A long press opens the publish screen in text mode, with no picker, after the same
        // login, bind and face-auth checks. The "long_click_publish_text" flag tells the publish
        // screen which mode to use.
        icon_pai_photo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (UserDataUtils.getInstance().isLogin()) {
                    if (!Utils.checkBind(mContext, 2)) {
                        return false;
                    }
                    if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(2)) {
                        return false;
                    }
                    Intent intent = new Intent(mContext, PaiPublishActivity.class);
                    intent.putExtra("content", "#" + tv_topic_title.getText().toString() + "#");
                    intent.putExtra("long_click_publish_text",true);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
                return false;
            }
        });


        // A double tap on the top bar scrolls the current page's fragment back to the top. Pages
        // other than 0 and 1, or a fragment that is still null, are ignored.
        rl_top_doubletap.addDoubleClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                if (viewpager.getCurrentItem() == 0) {
                    if (pai_tag_newFragment != null) {
                        pai_tag_newFragment.scrollToTop();
                    }
                } else if (viewpager.getCurrentItem() == 1) {
                    if (pai_tag_hotFragment != null) {
                        pai_tag_hotFragment.scrollToTop();
                    }
                }
            }
        });

    }

    /**
     * The dialog is built once with type 4 and reused. The ShareEntity is rebuilt on every tap, so
     * it always carries the latest titleName, shareUrl, contentIntroduce and imageUrl.
     */
    private void createShareDialog() {
        if (shareDialog == null) {
            shareDialog = new CusShareDialog.CusShareBuilder(mContext, 4).build();
        }

        ShareEntity shareEntity = new ShareEntity(tag_id, titleName, shareUrl, contentIntroduce, imageUrl, 4, 0, 0, 1, direct);
        LocalShareEntity localShareEntity = new LocalShareEntity(shareUrl, null);
        shareDialog.showDialog(shareEntity, localShareEntity, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Loads the topic head and tab metadata for the current tab_id. The first call ever shows the
     * full-screen loading view; retries from the empty or failed view do not, because
     * mFirstLoadNewTopicData is already false. Every call in this class passes nowpage 1, which
     * lets failures replace the page with the failed view.
     */
    public void getHeardViewPageTabData(int nowpage, String tag_id) {
        if (mFirstLoadNewTopicData) {
            mLoadingView.showLoading(true);
            mFirstLoadNewTopicData = false;
        }
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getPaiTagNewList(nowpage, tag_id, tab_id).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                // The publish button is revealed by any successful response, not only the first.
                if (icon_pai_photo.getVisibility() != View.VISIBLE) {
                    icon_pai_photo.setVisibility(View.VISIBLE);
                }
                ModuleDataEntity.DataEntity.ExtEntity ext = data.getData().getExt();
                // One-time setup, guarded by hasFragmentInit. Share data and fragments come only
                // from the first response with a non-null ext; later responses skip this block and
                // only refresh the header below.
                if (ext != null && !hasFragmentInit) {
                    ArrayList<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs = ext.getTabs();
                    shareEntity = ext.getShare();
                    if (shareEntity != null) {
                        imageUrl = shareEntity.getImage();
                        shareUrl = shareEntity.getUrl();
                        if (data.getData().getHead().size() > 0) {
                            if (data.getData().getHead().get(0).getType() == 119) {
                                Pai_Tag_Detail_Entity topic = getInfoFlowEntity(data.getData().getHead().get(0).getData(), Pai_Tag_Detail_Entity.class);
                                if (topic != null) {
                                    // An empty share title falls back to a generated line; topic
                                    // title "Cats" gives "快来参加Cats话题". Otherwise the server's
                                    // share title is used as is.
                                    if (StringUtils.isEmpty(shareEntity.getTitle())) {
                                        contentIntroduce = "快来参加" + topic.title + "话题";
                                    } else {
                                        contentIntroduce = "" + shareEntity.getTitle();
                                    }
                                }
                            }
                        }
                    }
                    // Tab id 1 creates the new-posts fragment and tab id 2 the hot fragment; any
                    // other id adds nothing. Fragments are appended in server order, and the
                    // fragments drive the floating button's show and hide through these listeners.
                    for (ModuleDataEntity.DataEntity.ExtEntity.Tabs tab : tabs) {
                        if (tab.getTab_id() == 1) {
                            pai_tag_newFragment = Pai_Topic_NewFragment.newInstance(tag_id);
                            pai_tag_newFragment.addOnFloatingButtonVisibleChangeListener(new Pai_Topic_NewFragment.OnFloatingButtonVisibleChangeListener() {
                                @Override
                                public void OnShow() {
                                    if (icon_pai_photo != null) {
                                        icon_pai_photo.show();
                                    }
                                }

                                @Override
                                public void OnHide() {
                                    if (icon_pai_photo != null) {
                                        icon_pai_photo.hide();
                                    }
                                }
                            });
                            topicFragmentList.add(pai_tag_newFragment);
                        }
                        if (tab.getTab_id() == 2) {
                            pai_tag_hotFragment = Pai_Topic_HotFragment.newInstance(tag_id);

                            pai_tag_hotFragment.addOnFloatingButtonVisibleChangeListener(new Pai_Topic_HotFragment.OnFloatingButtonVisibleChangeListener() {
                                @Override
                                public void OnShow() {
                                    if (icon_pai_photo != null) {
                                        icon_pai_photo.show();
                                    }
                                }

                                @Override
                                public void OnHide() {
                                    if (icon_pai_photo != null) {
                                        icon_pai_photo.hide();
                                    }
                                }
                            });
                            topicFragmentList.add(pai_tag_hotFragment);
                        }
                    }
                    // A limit of 2 keeps both tab pages alive, so switching tabs does not recreate
                    // them or lose their scroll position.
                    viewpager.setOffscreenPageLimit(2);
                    mAdapter = new PaiTagAdapter(getSupportFragmentManager(), topicFragmentList, tabs);
                    viewpager.setAdapter(mAdapter);
                    tabLayout.setupWithViewPager(viewpager);
                    tabLayout.setTabsFromPagerAdapter(mAdapter);
                    viewpager.setCurrentItem(0);
                    // Position 0 maps to tab_id 1 and any other position to 2. A later retry of
                    // the header request sends the tab the user is viewing.
                    viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            if (position == 0) {  //最新
                                tab_id = 1;
                            } else {  //热门
                                tab_id = 2;
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {
                        }
                    });
                    // Set only after the pager is built, so a response without ext leaves setup
                    // pending for the next response.
                    hasFragmentInit = true;
                }


                // Runs on every successful response. The header is filled only when the first head
                // item has type 119 and its data parses; getInfoFlowEntity returns null when that
                // data is not a JSONObject.
                if (data.getData().getHead().size() > 0) {
                    if (data.getData().getHead().get(0).getType() == 119) {
                        Pai_Tag_Detail_Entity topic = getInfoFlowEntity(data.getData().getHead().get(0).getData(), Pai_Tag_Detail_Entity.class);
                        rl_share.setEnabled(true);
                        if (topic != null) {
                            initTopView(topic, data.getData().getChat_group());
                            // An empty introduction hides both the WebView and the view above it.
                            // Otherwise the HTML is loaded with the app's full host as base URL,
                            // so relative links and images resolve against that host.
                            if (StringUtils.isEmpty(topic.introduce)) {
                                webview.setVisibility(View.GONE);
                                view_webview_top.setVisibility(View.GONE);
                            } else {
                                webview.setVisibility(View.VISIBLE);
                                view_webview_top.setVisibility(View.VISIBLE);
                                webview.loadDataWithBaseURL("" + AppUrlPath.getFullHost(), "" + topic.introduce, "text/html; charset=UTF-8", null, null);
                            }
                            // For example, app name "Foo" and topic title "Cats" give "Foo话题 :
                            // Cats".
                            titleName = PaiTagActivity.this.mContext.getString(R.string.app_name) + "话题 : " + topic.title;
                            // The server value replaces the one from the intent. A value of 0
                            // shows the untinted unlike icon, and any other value shows the like
                            // icon tinted with the theme's main color.
                            isFollowed = topic.is_follow;

                            flPaiLike.setVisibility(View.VISIBLE);
                            if (isFollowed == 0) {
                                ivTopicLike.setImageResource(R.mipmap.icon_pai_tag_unlike);
                                ivTopicLike.clearColorFilter();
                            } else {
                                ivTopicLike.setImageResource(R.mipmap.icon_pai_tag_like);
                                ivTopicLike.setColorFilter(ConfigHelper.getColorMainInt(mContext));
                            }
                        }
                    }

                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int code) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                if (baseEntity.getRet() == 404) {
                    mLoadingView.showEmpty("" + baseEntity.getText(), true);
                    mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getHeardViewPageTabData(1, PaiTagActivity.this.tag_id);
                        }
                    });
                    rl_share.setEnabled(false);
                } else if (baseEntity.getRet() == 1211) {
                    paiTagExsit = false;
                    rl_share.setEnabled(false);
                    mLoadingView.showEmpty(getString(R.string.pai_topic_error), true);
                } else {
                    rl_share.setEnabled(false);
                    if (nowpage == 1) {
                        mLoadingView.showFailed(true, baseEntity.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getHeardViewPageTabData(1, PaiTagActivity.this.tag_id);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                if (nowpage == 1) {
                    rl_share.setEnabled(false);
                    mLoadingView.showFailed(true, code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getHeardViewPageTabData(1, tag_id);
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                if (null != swiperefreshlayout && swiperefreshlayout.isRefreshing()) {
                    swiperefreshlayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * One endpoint serves both follow and unfollow. On success the client flips its own state
     * according to isFollowed before the call: 1 posts PaiTopicUnFollowEvent with the list
     * position and sets 0, and 0 sets 1. PaiNewTopicFollowEvent with the new state is posted
     * either way. A value other than 0 or 1 changes nothing but still posts that event with an
     * empty toast.
     */
    private void requestFollowPaiTopic() {
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).requestPaiTopicFollow(tag_id).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                String tip = "";
                if (isFollowed == 1) {
                    MyApplication.getBus().post(new PaiTopicUnFollowEvent(myFollowPaiTagItemPosition));
                    isFollowed = 0;
                    // When a ret of 1211 has marked the topic as missing, sharing is kept disabled
                    // after unfollowing.
                    if (!paiTagExsit)
                        rl_share.setEnabled(false);
                    ivTopicLike.setImageResource(R.mipmap.icon_pai_tag_unlike);
                    ivTopicLike.clearColorFilter();
                    tip = "取消关注成功";
                } else if (isFollowed == 0) {
                    isFollowed = 1;
                    ivTopicLike.setImageResource(R.mipmap.icon_pai_tag_like);
                    ivTopicLike.setColorFilter(ConfigHelper.getColorMainInt(mContext));
                    tip = "关注成功";
                }

                MyApplication.getBus().post(new PaiNewTopicFollowEvent(myFollowNewPaiItemPosition, isFollowed));
                Toast.makeText(PaiTagActivity.this, "" + tip, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onOtherRet(BaseEntity<Void> baseEntity, int code) {

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onAfter() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Public hook that starts or stops the pull-to-refresh spinner. It does nothing when the
     * layout is not bound.
     */
    public void setRefeshing(boolean refeshing) {
        if (swiperefreshlayout != null) {
            swiperefreshlayout.setRefreshing(refeshing);
        }
    }

    /**
     * Fills the header on each successful load. Click listeners are set again each time, each one
     * replacing the previous one for its view.
     */
    private void initTopView(final Pai_Tag_Detail_Entity topic, ChatGroup chatGroup) {
        tv_topic_title.setText("" + topic.title);
        tv_topic_participate_num.setText("" + topic.desc);
        // Float division of banner_w by banner_h; 750 and 300 give 2.5. A banner_h of 0 yields
        // Infinity or NaN instead of throwing.
        Float aspectRatio = Float.valueOf(topic.banner_w + "") / topic.banner_h;
        topic_image_bg.setAspectRatio(aspectRatio);

        QfImage.INSTANCE.loadImage(topic_image_bg, topic.banner + "", ImageOptions.Companion.placeholder(R.color.color_c3c3c3)
                .errorImage(R.color.color_c3c3c3)
                .build());

        if (topic.user != null) {
            tv_participants_num.setText("" + topic.user.user_num);
        }

        // The chat row appears only for a group with a non-zero gid. An is_max of 1 marks the
        // group full: the full label shows and the join icon is tinted with colorFill and
        // disabled.
        if (chatGroup != null && chatGroup.getGid() != 0) {
            llChat.setVisibility(View.VISIBLE);
            QfImageHelper.INSTANCE.loadAvatar(ivGroupHead, Uri.parse(chatGroup.getCover()));
            tvGroupName.setText(chatGroup.getName());
            tvGroupDesc.setText(chatGroup.getDesc());
            if (chatGroup.getIs_max() == 1) {
                tvFill.setVisibility(View.VISIBLE);
                ivJoinGroup.setImageDrawable(TintUtil.getTintDrawable(drawableJoin, colorFill));
                ivJoinGroup.setEnabled(false);
            } else {
                tvFill.setVisibility(View.GONE);
                ivJoinGroup.setImageDrawable(TintUtil.getTintDrawable(drawableJoin, colorCanJoin));
                ivJoinGroup.setEnabled(true);
            }


            llChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, JoinGroupConfirmActivity.class);
                    intent.putExtra("gid", chatGroup.getGid());
                    startActivity(intent);
                }
            });

            ivJoinGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The IM group id depends on ChatConfig's mode: getEid() in MODE_EASEMOB,
                    // otherwise getIm_group_id(). When GroupUtils reports the group full, the icon
                    // is disabled, tinted with colorFill and a toast is shown.
                    GroupUtils.checkGroupState(mContext, chatGroup.getGid(), ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB ? chatGroup.getEid() : chatGroup.getIm_group_id(), chatGroup.getName(), chatGroup.getCover(), new GroupUtils.GroupFullListener() {
                        @Override
                        public void groupFull() {
                            ivJoinGroup.setEnabled(false);
                            ivJoinGroup.setImageDrawable(TintUtil.getTintDrawable(drawableJoin, colorFill));
                            Toast.makeText(mContext, "啊哦~你来晚了一步，看看别的群吧！", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        } else {
            llChat.setVisibility(View.GONE);
        }


        // The row is hidden when there is no user data or the list is empty. Otherwise the first
        // min(n, 5) slots are shown; 3 users make slots one to three visible and four and five
        // INVISIBLE.
        if (topic.user == null || topic.user.user_list.size() == 0) {
            ll_participants.setVisibility(View.GONE);
        } else {
            ll_participants.setVisibility(View.VISIBLE);
            if (topic.user.user_list.size() == 1) {
                sdv_head_one.setVisibility(View.VISIBLE);
                sdv_head_two.setVisibility(View.INVISIBLE);
                sdv_head_thress.setVisibility(View.INVISIBLE);
                sdv_head_four.setVisibility(View.INVISIBLE);
                sdv_head_five.setVisibility(View.INVISIBLE);
                QfImageHelper.INSTANCE.loadAvatar(sdv_head_one, Uri.parse("" + topic.user.user_list.get(0).avatar));
            } else if (topic.user.user_list.size() == 2) {
                sdv_head_one.setVisibility(View.VISIBLE);
                sdv_head_two.setVisibility(View.VISIBLE);
                sdv_head_thress.setVisibility(View.INVISIBLE);
                sdv_head_four.setVisibility(View.INVISIBLE);
                sdv_head_five.setVisibility(View.INVISIBLE);
                QfImageHelper.INSTANCE.loadAvatar(sdv_head_one, Uri.parse("" + topic.user.user_list.get(0).avatar));
                QfImageHelper.INSTANCE.loadAvatar(sdv_head_two, Uri.parse("" + topic.user.user_list.get(1).avatar));
            } else if (topic.user.user_list.size() == 3) {
                sdv_head_one.setVisibility(View.VISIBLE);
                sdv_head_two.setVisibility(View.VISIBLE);
                sdv_head_thress.setVisibility(View.VISIBLE);
                sdv_head_four.setVisibility(View.INVISIBLE);
                sdv_head_five.setVisibility(View.INVISIBLE);
                QfImageHelper.INSTANCE.loadAvatar(sdv_head_one, Uri.parse("" + topic.user.user_list.get(0).avatar));
                QfImageHelper.INSTANCE.loadAvatar(sdv_head_two, Uri.parse("" + topic.user.user_list.get(1).avatar));
                QfImageHelper.INSTANCE.loadAvatar(sdv_head_thress, Uri.parse("" + topic.user.user_list.get(2).avatar));
            } else if (topic.user.user_list.size() == 4) {
                sdv_head_one.setVisibility(View.VISIBLE);
                sdv_head_two.setVisibility(View.VISIBLE);
                sdv_head_thress.setVisibility(View.VISIBLE);
                sdv_head_four.setVisibility(View.VISIBLE);
                sdv_head_five.setVisibility(View.INVISIBLE);
                QfImageHelper.INSTANCE.loadAvatar(sdv_head_one, Uri.parse("" + topic.user.user_list.get(0).avatar));
                QfImageHelper.INSTANCE.loadAvatar(sdv_head_two, Uri.parse("" + topic.user.user_list.get(1).avatar));
                QfImageHelper.INSTANCE.loadAvatar(sdv_head_thress, Uri.parse("" + topic.user.user_list.get(2).avatar));
                QfImageHelper.INSTANCE.loadAvatar(sdv_head_four, Uri.parse("" + topic.user.user_list.get(3).avatar));
            } else if (topic.user.user_list.size() >= 5) {
                sdv_head_one.setVisibility(View.VISIBLE);
                sdv_head_two.setVisibility(View.VISIBLE);
                sdv_head_thress.setVisibility(View.VISIBLE);
                sdv_head_four.setVisibility(View.VISIBLE);
                sdv_head_five.setVisibility(View.VISIBLE);
                QfImageHelper.INSTANCE.loadAvatar(sdv_head_one, Uri.parse("" + topic.user.user_list.get(0).avatar));
                QfImageHelper.INSTANCE.loadAvatar(sdv_head_two, Uri.parse("" + topic.user.user_list.get(1).avatar));
                QfImageHelper.INSTANCE.loadAvatar(sdv_head_thress, Uri.parse("" + topic.user.user_list.get(2).avatar));
                QfImageHelper.INSTANCE.loadAvatar(sdv_head_four, Uri.parse("" + topic.user.user_list.get(3).avatar));
                QfImageHelper.INSTANCE.loadAvatar(sdv_head_five, Uri.parse("" + topic.user.user_list.get(4).avatar));
            }
        }

        // This listener is set even while the row is hidden, and opens the participant list for
        // the current tag_id.
        ll_participants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PaiParticipateListActivity.class);
                intent.putExtra("topicId", "" + tag_id);
                mContext.startActivity(intent);
            }
        });

        // topic.user is null-checked here as well, since the participants block above allows it
        // to be null.
        if (topic.user != null && topic.user.owner != null) {
            QfImageHelper.INSTANCE.loadAvatar(img_author, Uri.parse("" + topic.user.owner.getAvatar()));
            img_author.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + topic.user.owner.getUid());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    private Custom2btnDialog fullDialog;

    /**
     * A fresh dialog is built on every call. OK dismisses it, then disables the given icon and
     * tints it with colorFill. The other button dismisses it and opens the groups list.
     */
    private void showFullDialog(final ImageView imageView) {
        fullDialog = new Custom2btnDialog(mContext);
        fullDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fullDialog.dismiss();
                imageView.setEnabled(false);
                imageView.setImageDrawable(TintUtil.getTintDrawable(drawableJoin, colorFill));
            }
        });
        fullDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fullDialog.dismiss();
                Intent intent = new Intent(mContext, GroupsActivity.class);
                startActivity(intent);
            }
        });
        fullDialog.showInfo("啊哦~你来晚了一步，看看别的群吧！", "知道了", "看看别的");
    }

    public void onEvent(final PaiFloatEntity entity) {
        entity.isScrollUp();
    }

    /**
     * Shares the activity's fragment list instance. The count comes from that list and titles come
     * from tabs at the same index, so tabs needs at least as many entries as there are fragments.
     */
    class PaiTagAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> topicFragmentList;
        ArrayList<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;

        public PaiTagAdapter(FragmentManager fm, List<BaseFragment> topicFragmentList, ArrayList<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs) {
            super(fm);
            this.topicFragmentList = topicFragmentList;
            this.tabs = tabs;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getTab_name();
        }

        @Override
        public int getCount() {
            return topicFragmentList != null ? topicFragmentList.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return topicFragmentList.get(position);
        }
    }

    /**
     * hasFragmentInit blocks later responses from adding fragments again. mFirstLoadNewTopicData
     * limits the full-screen loading view to the first request.
     */
    private boolean hasFragmentInit;
    private boolean mFirstLoadNewTopicData = true;
    /**
     * Cleared only by a ret of 1211, and read by the unfollow branch of requestFollowPaiTopic.
     */
    private boolean paiTagExsit = true;//话题是否存在

    /**
     * Sent with every header request. It starts at 1 and is updated by the pager's page-change
     * listener.
     */
    int tab_id = 1;

    @Override
    public void onBackPressed() {
        // Matches isGoToMain, so a deep-linked root instance goes to the main screen instead of
        // leaving an empty task.
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no bus event reaches this instance once teardown
        // starts.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void setAppTheme() {

    }

    /**
     * Serializes the head item's data, which must be a fastjson JSONObject, and parses it again
     * into clazz. Input of any other type throws ClassCastException and returns null. The cast to
     * T is unchecked, so the caller's target type must match clazz.
     */
    public static <T> T getInfoFlowEntity(Object t, Class clazz) {
        try {
            return (T) JSON.parseObject(((JSONObject) t).toJSONString(), clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * Replaces the share dialog's custom entries with the event's list and clears the dialog's
     * WebView reference.
     */
    public void onEvent(final CusShareEvent event) {
        List<CusShareEntity> list = event.getList();
        shareDialog.resetCusList(list);
        shareDialog.setWebView(null);
    }
}
