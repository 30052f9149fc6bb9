/*
 * Runs the compose screen for a new or resumed forum post. The screen holds a title, an ordered
 * list of text-and-image blocks, a theme tag row, server-defined classification fields, an
 * anonymous toggle and an emoji panel. init reads intent extras, or a saved draft's JSON, into one
 * forumPageData object. The views, listeners, event-bus handlers and the OldPublishForumTask all
 * read and mutate that same object. Picker screens, the block adapter and the forum switcher
 * report back through onEvent handlers, which write their results into forumPageData. publishForum
 * validates, saves a draft with progress 1, starts the task and finishes; back press offers to
 * keep or drop the draft, and onStop saves one when the activity is not active.
 */
package com.calbeza.forum.activity.Forum;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.adapter.ImageSelectAdapter;
import com.calbeza.forum.activity.Forum.adapter.NewAddImgTextAdapter;
import com.calbeza.forum.activity.Forum.adapter.NewPublishEmojiAdapter;
import com.calbeza.forum.activity.Forum.adapter.ThemeClassifyAdapter;
import com.calbeza.forum.activity.Forum.explosion.ExplosionField;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.activity.publish.camera.CameraConfig;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.emoji.helper.InputHelper;
import com.calbeza.forum.emoji.model.Emojicon;
import com.calbeza.forum.entity.chat.ContactsDetailEntity;
import com.calbeza.forum.entity.forum.CheckAnonymous;
import com.calbeza.forum.entity.forum.ClassifyInfoEntity;
import com.calbeza.forum.entity.forum.ForumInitEntity;
import com.calbeza.forum.entity.forum.OldPublishForumTask;
import com.calbeza.forum.entity.forum.SortInfoEntity;
import com.calbeza.forum.entity.forum.SortTypeEntity;
import com.calbeza.forum.entity.forum.ThemeTypeEntity;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.event.SearchUrlEvent;
import com.calbeza.forum.event.ShowKeyboardEvent;
import com.calbeza.forum.event.forum.ForumChangeEvent;
import com.calbeza.forum.event.forum.PublishEvent;
import com.calbeza.forum.event.my.SelectContactsEvent;
import com.calbeza.forum.event.webview.QfH5_JumpPostThread_CancelEvent;
import com.calbeza.forum.myinterface.observer.BaseSettingObserver_ForumPublishActivity;
import com.calbeza.forum.newforum.entity.NewAddImgTextEntity;
import com.calbeza.forum.newforum.entity.OldPublishForumPageData;
import com.calbeza.forum.newforum.utils.FakeDataManager;
import com.calbeza.forum.service.DBService;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.ConfigUtils;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.CustomRecyclerView;
import com.calbeza.forum.wedgit.KeyboardWatcher;
import com.calbeza.forum.wedgit.MyScrollView;
import com.calbeza.forum.wedgit.PasteEditText;
import com.calbeza.forum.wedgit.RecycleViewDivider;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.calbeza.forum.wedgit.dialog.CommonDialog;
import com.calbeza.forum.wedgit.labelLayout.SingleLabelTextView;
import com.mobile.auth.gatewayauth.model.ctcctoken.Data;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.map.LocationListener;
import com.qianfanyun.base.map.MapProviderManager;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.dbhelper.model.TypesBean;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.RegexUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.time.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Listens for soft-keyboard show and hide so the focused block can be scrolled into view. It also
 * observes base settings so the publish button can be re-enabled once those settings finish
 * loading.
 */
public class ForumPublishActivity extends BaseActivity implements KeyboardWatcher.OnKeyboardToggleListener, BaseSettingObserver_ForumPublishActivity {
    /**
     * Two-button keep-or-discard prompt used by checkInputPublishContent; it is created in
     * initView, so finishForumPublishActivity, which reads it, depends on initView having run.
     */
    private Custom2btnDialog dialog;
    @BindView(R.id.publish_forum_toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_add_content)
    CustomRecyclerView rv_add_content;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.img_at)
    ImageView img_at;
    @BindView(R.id.img_face)
    ImageView imgFace;
    @BindView(R.id.tv_forum_publish)
    TextView tv_forum_publish;
    @BindView(R.id.forum_publish_et_title)
    EditText edit_forumPublishTitle;
    @BindView(R.id.emoji_viewpager)
    ViewPager emojiViewpager;
    @BindView(R.id.lin_face)
    LinearLayout linFace;
    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.publish_forum_title)
    TextView publish_forum_title;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.rl_tips)
    RelativeLayout rl_tips;
    @BindView(R.id.rv_themes)
    RecyclerView rv_themes;
    @BindView(R.id.tv_select_theme)
    TextView tv_select_theme;
    @BindView(R.id.v_divider)
    View v_divider;
    @BindView(R.id.ll_select_theme)
    LinearLayout ll_select_theme;
    @BindView(R.id.ll_sort)
    LinearLayout ll_sort;
    @BindView(R.id.ll_classify_info)
    LinearLayout ll_classify_info;
    @BindView(R.id.v_classify_divider)
    View v_classify_divider;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.sv_root)
    MyScrollView sv_root;
    @BindView(R.id.sv_input_content)
    MyScrollView sv_input_content;
    @BindView(R.id.iv_fun_splash)
    ImageView iv_fun_splash;
    @BindView(R.id.tv_niming)
    RTextView tv_niming;
    @BindView(R.id.activity_publish)
    FrameLayout activity_publish;

    /**
     * The single mutable state of the screen. init replaces it with the parsed draft before the
     * block adapter, the theme adapter or the task receive a reference, so every later reader
     * shares the same instance.
     */
    private OldPublishForumPageData forumPageData = new OldPublishForumPageData();
    public static final int REQUEST_CODE_PHOTO = 520;

    /**
     * The content-block input that last reported focus through a "type_focus" or "TYPE_FIRST_ITEM"
     * PublishEvent; emoji input, backspace, the @ cursor position and showKeyboard all act on it.
     */
    private PasteEditText mCurrentClickEditText;
    private NewAddImgTextAdapter mAddAdapter;
    /**
     * Intent extra key for a list of FileEntity that is placed into the first content block when
     * the screen opens.
     */
    public static final String BEFORESELECTLIST = "beforeselectlist";
    /**
     * What codes for mHandler: hide the soft keyboard, or tell the block adapter to refresh the
     * block whose index is carried in arg1.
     */
    public static final int MSG_HIDE_KEYBROAD = 102;
    public static final int MSG_REFRESH_IMAG = 103;
    /**
     * Extra keys for the classification pickers: the field bean is sent under the key matching the
     * picker screen, and SELECTED carries the labels already chosen.
     */
    public static final String MU_LEV_SELECT = "MU_LEV_SELECT";
    public static final String SINGLE_SELECT = "SINGLE_SELECT";
    public static final String MU_SELECT = "MU_SELECT";
    public static final String SELECTED = "SELECTED";
    public static final String BACK_OPTIONID = "BACK_OPTIONID";
    public static final String BACK_POSITION = "BACK_POSITION";

    /**
     * Draft row loaded from the database when the screen is opened to edit a draft; its
     * publishJson holds the serialized page data.
     */
    private NewDraftEntity newDraftEntity = new NewDraftEntity();
    private ProgressDialog mDialog;
    /**
     * When true, the page data comes from a draft, so no empty first block is added and saved
     * classification settings are rebuilt.
     */
    public boolean fromMyDraft = false;
    private NewPublishEmojiAdapter emojiAdapter;
    private ThemeClassifyAdapter mThemeAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Labels from the most recent multi-select result, handed back to MultipleSelectActivity so it
     * can pre-check them; one list is shared by every checkbox field.
     */
    private ArrayList<String> selectedList = new ArrayList<>();
    private LayoutInflater inflater;


    /**
     * Set by publishForum just before finishing, so finishForumPublishActivity can tell a publish
     * from a cancel and skip the web-page cancel event.
     */
    public boolean finishActiityByPublishBtn = false;
    /**
     * Maps a field's kindid to the view that shows its picked value (select, radio, checkbox,
     * calendar text, or the image list), so PublishEvent results can be written into the right
     * row; it is created before getFormInfo builds those rows.
     */
    private SparseArray<View> sparseArray;
    /**
     * -1 means no draft row exists yet; each insertIntoMyDraft stores the returned id here, so
     * later saves pass the same id back.
     */
    public Long draftId = -1L;
    private OldPublishForumTask oldPublishTask;

    /**
     * Posted with a 300 ms delay after a contact pick or a ShowKeyboardEvent, so the keyboard is
     * raised after the other screen has gone and the adapter has rebound.
     */
    private Runnable keyboardRunable = new Runnable() {
        @Override
        public void run() {
            showKeyboard();
        }
    };
    /**
     * True when this activity is the root of its task; leaving then opens the main tab screen if
     * no other activity is alive, so the user does not drop out of the app.
     */
    private boolean isGoToMain = false;
    private KeyboardWatcher keyboardWatcher;
    /**
     * Created on the thread running the activity, so its messages and posted runnables run on the
     * UI thread and may touch views.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_HIDE_KEYBROAD:
                    hideKeyboard();
                    break;
                case MSG_REFRESH_IMAG:
                    mAddAdapter.addImage(msg.arg1);
                    break;

            }
        }
    };
    private CommonDialog mTipsDialog;

    @Override
    protected void setAppTheme() {

    }

    /**
     * Builds the screen in a fixed order: bind views, create the task, resolve forum id and name,
     * read extras, restore a draft, build the block list, build theme and classification rows,
     * then attach listeners. Each step depends on the state the steps before it leave.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_publish);
        ButterKnife.bind(this);
        // The task must exist before initAddImageTextInfo, which passes it to the block adapter so
        // picked files can be tracked.
        oldPublishTask = new OldPublishForumTask("老板发帖" + (new Data()));
        setSlideBack();
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Registers the onEvent handlers with the app bus; onDestroy unregisters them.
        MyApplication.getBus().register(this);
        // Each extra is read in its own try, so a missing extras bundle leaves an empty string
        // instead of stopping init; empty values then fall back to the base-setting defaults
        // below.
        try {
            forumPageData.fid = getIntent().getExtras().getString("fid", "");
        } catch (Exception e) {
            forumPageData.fid = "";
        }

        try {
            forumPageData.fname = getIntent().getExtras().getString("fname", "");
        } catch (Exception e) {
            forumPageData.fname = "";
        }

        try {
            if (StringUtils.isEmpty(forumPageData.fid)) {
                forumPageData.fid = "" + BaseSettingUtils.getInstance().getDefault_Fid();
            }
        } catch (Exception e) {
            forumPageData.fid = "";
        }

        try {
            if (StringUtils.isEmpty(forumPageData.fname)) {
                forumPageData.fname = "" + BaseSettingUtils.getInstance().getDefault_Fname();
            }
        } catch (Exception e) {
            forumPageData.fname = "";
        }
        if (isTaskRoot()) {
            isGoToMain = true;
        } else {
            isGoToMain = false;
        }
        // A theme set passed in by the caller has each of its types stamped with the set's
        // required flag and the current forum id, which the theme adapter and later checks read
        // per item.
        forumPageData.mThemeType = (ThemeTypeEntity) getIntent().getSerializableExtra("ftheme");
        if (forumPageData.mThemeType != null) {
            List<TypesBean> types = forumPageData.mThemeType.getTypes();
            if (types != null) {
                for (int i = 0; i < types.size(); i++) {
                    types.get(i).setRequired(forumPageData.mThemeType.getRequired());
                    types.get(i).setFid(forumPageData.fid);
                }
            }
        }
        // 版块主题分类信息
        forumPageData.mDataEntity = (ForumInitEntity.DataEntity) getIntent().getSerializableExtra("PUBLISH_DATA");
        forumPageData.typePosition = getIntent().getIntExtra("type_position", 0);

        // 判断是否从webview跳转而来
        forumPageData.isWebviewPublishForum = getIntent().getBooleanExtra("webview_publish_forum", false);
        forumPageData.tag = getIntent().getStringExtra("tag");
        forumPageData.functionName = getIntent().getStringExtra("functionName");

        fromMyDraft = getIntent().getBooleanExtra("edit_draft_forum", false);
        //初始化数据
        forumPageData.mDataEntity = (ForumInitEntity.DataEntity) getIntent().getSerializableExtra("PUBLISH_DATA");
        forumPageData.typePosition = getIntent().getIntExtra("type_position", 0);


        // Restoring a draft replaces forumPageData entirely, including the forum id and name read
        // from the intent above. This must happen before initAddImageTextInfo, since the adapter
        // binds to forumPageData.mAddList.
        if (fromMyDraft) {
            draftId = getIntent().getLongExtra("edit_draft_database_id", -1);
            newDraftEntity = DBService.getNewDrafyById(draftId);
            String publishJson = newDraftEntity.getPublishJson();
            OldPublishForumPageData dataObj = JSONObject.parseObject(publishJson, OldPublishForumPageData.class);//可能为null数据
            forumPageData = dataObj;

        }
        initAddImageTextInfo();

        // 一键转发的数据
        if (getIntent().getSerializableExtra(BEFORESELECTLIST) != null) {
            List<FileEntity> beforelist = (List<FileEntity>) getIntent().getSerializableExtra(BEFORESELECTLIST);
            if (beforelist.size() > 0) {
                doAddImageAndVideo(0, 0, beforelist);
            }

        }
        // Non-cancellable spinner; the only dismissal here is in the "qiniu_image_fail" event
        // handler.
        mDialog = BaseProgressDialogFactory.getProgressDialog(this);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setMessage(getResources().getString(R.string.forum_publish));
        mDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
        mDialog.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条
        // Must exist before getFormInfo, whose field builders put their value views into it.
        sparseArray = new SparseArray<>();
        emojiAdapter = new NewPublishEmojiAdapter(getSupportFragmentManager());

        LinearLayoutManager themeLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rv_themes.setFocusable(false);
        rv_themes.setLayoutManager(themeLayoutManager);
        // The theme row is backed by forumPageData.mList; getFormInfo clears and refills that list
        // and then notifies this adapter.
        mThemeAdapter = new ThemeClassifyAdapter(this, forumPageData.mList);
        rv_themes.setAdapter(mThemeAdapter);
        rv_themes.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        setPostTips();
        // When a title is required, the title gets the required hint and the bottom tool bar
        // starts hidden, because the photo, @ and emoji tools act on content blocks rather than on
        // the title.
        if (BaseSettingUtils.getInstance().getTitle_Must() == 1) {
            edit_forumPublishTitle.setHint(getResources().getString(R.string.forum_title_hint));
            setBottomVisible(false);
        } else {
            edit_forumPublishTitle.setHint(getResources().getString(R.string.forum_title_hint_no));
            setBottomVisible(true);
        }
        // Guarded so that bad classification data cannot abort init; the rows built before the
        // failure stay on screen.
        try {
            getFormInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 获取定位
        getActualLocation();
        initView();
        initListener();
        // Until base settings load, publishing is disabled; onBaseSettingReceived re-enables the
        // button whether or not loading succeeded.
        if (!BaseSettingUtils.getInstance().isInit()) {
            tv_forum_publish.setEnabled(false);
            BaseSettingUtils.getInstance().getDataWithObserver(this);
        }
        try {
            // 滚动到顶部
            sv_root.smoothScrollTo(0, 0);
        } catch (Exception e) {


        }

        keyboardWatcher = new KeyboardWatcher(this);
        keyboardWatcher.setListener(this);

        // 标题控制键盘隐藏布局显示
        edit_forumPublishTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the title sets mCurrentPosition to -1, meaning no content block is
                // active, and hides the block tools. Returning false lets the EditText still
                // handle the touch itself.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    try {
                        edit_forumPublishTitle.setFocusable(true);
                        edit_forumPublishTitle.setFocusableInTouchMode(true);
                        edit_forumPublishTitle.requestFocus();
                        edit_forumPublishTitle.findFocus();
                        forumPageData.mCurrentPosition = -1;
                        setBottomVisible(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });
        // A View keeps a single focus listener, so this replaces the one that hideEmojiView set on
        // the title in initView; the click listener from there stays.
        edit_forumPublishTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    setBottomVisible(false);
                }
            }
        });
        edit_forumPublishTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the title into the page data so drafts and the publish task see it;
                // initView set the saved title before this watcher was attached.
                forumPageData.publishTitle = s.toString();
            }
        });
        //创建发帖任务
        oldPublishTask.setPageData(forumPageData);
        //创建图片上传任务
        for (NewAddImgTextEntity i : forumPageData.mAddList) {
            List<FileEntity> fileList = i.getImagePath();
            for (FileEntity file : fileList) {
                oldPublishTask.addEveryUploadFileTask(file);
            }
        }
        //重置伪数据
        FakeDataManager.getInstance().resetData();
    }

    /**
     * Shows the base-setting post tip in a one-line bar. After layout the line count is checked: a
     * tip that wraps, for example to three lines, is clamped to one line and the arrow appears.
     * Only when the arrow is visible does tapping the bar open the full text.
     */
    private void setPostTips() {
        final String postTipes = BaseSettingUtils.getInstance().getBbs_post_tip();
        if (!StringUtils.isEmpty(postTipes)) {
            rl_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(postTipes);
            tv_tips.post(new Runnable() {
                @Override
                public void run() {
                    if (tv_tips.getLineCount() > 1) {
                        tv_tips.setMaxLines(1);
                        iv_arrow.setVisibility(View.VISIBLE);
                    } else {
                        tv_tips.setMaxLines(1);
                        iv_arrow.setVisibility(View.GONE);
                    }
                }
            });

            // 弹出更多
            rl_tips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iv_arrow.getVisibility() == View.VISIBLE) {
                        // The dialog is built on the first qualifying tap and cached in
                        // mTipsDialog; later taps call show on the cached instance.
                        if (mTipsDialog == null) {
                            mTipsDialog = new CommonDialog.Builder(mContext)
                                    .view(R.layout.dialog_post_tips).setCancelTouchout(true)
                                    .setContent(R.id.tv_content, postTipes)
                                    .setConfirm(R.id.tv_ok, "知道了", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mTipsDialog.dismiss();
                                        }
                                    })
                                    .build();
                        } else {
                            mTipsDialog.show();
                        }

                    }
                }
            });
        } else {
            rl_tips.setVisibility(View.GONE);
        }
    }

    /**
     * On success, a non-empty search URL sets the search flag to 1 and posts a SearchUrlEvent
     * after 2.5 s, otherwise the flag is 0. A still-empty forum id or name is filled from the
     * defaults, and the anonymous option is checked for that forum.
     */
    @Override
    public void onBaseSettingReceived(boolean isSuccess) {
        if (isSuccess) {
            if (!StringUtils.isEmpty(BaseSettingUtils.getInstance().getSearch_Url())) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MyApplication.getBus().post(new SearchUrlEvent());
                        MyApplication.setIsHasSearch(1);
                    }
                }, 2500);
            } else {
                MyApplication.setIsHasSearch(0);
            }
            if (StringUtils.isEmpty(forumPageData.fid) || StringUtils.isEmpty(forumPageData.fname)) {
                forumPageData.fid = BaseSettingUtils.getInstance().getDefault_Fid();
                forumPageData.fname = BaseSettingUtils.getInstance().getDefault_Fname();
                getHasOpenAnonymous(forumPageData.fid);
                publish_forum_title.setText(forumPageData.fname);
            }
        }
        tv_forum_publish.setEnabled(true);
    }

    /**
     * Resets the anonymous choice to 0 with the toggle deselected, then asks the server whether
     * this forum allows anonymous posts. The toggle is shown only when the reply carries anonymous
     * == 1; failures and other return codes hide it. Because getFormInfo calls this, switching
     * forum also clears the choice.
     */
    private void getHasOpenAnonymous(String fid) {
        forumPageData.anonymous = 0;
        if (forumPageData.anonymous == 0) {
            tv_niming.setSelected(false);
        } else {
            tv_niming.setSelected(true);
        }
        ForumService mService = RetrofitUtils.getInstance().creatBaseApi(ForumService.class);
        HashMap<String, String> jsonMap = new HashMap<>();
        jsonMap.put("fid", fid);
        mService.getHasOpenAnonymous(jsonMap).enqueue(new QfCallback<BaseEntity<CheckAnonymous>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<CheckAnonymous>> call, Throwable t, int tyep) {
                tv_niming.setVisibility(View.GONE);
            }

            @Override
            public void onOtherRet(BaseEntity<CheckAnonymous> data, int ret) {
                tv_niming.setVisibility(View.GONE);
            }

            @Override
            public void onSuc(BaseEntity<CheckAnonymous> data) {
                CheckAnonymous checkAnonymous = data.getData();
                if (checkAnonymous.anonymous == 1) {
                    tv_niming.setVisibility(View.VISIBLE);
                } else {
                    tv_niming.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 获取当前定位
     */
    private void getActualLocation() {
        // Requests nothing itself: location is fetched only when both fine and coarse permission
        // are already granted. A success stores latitude and longitude in the page data; an error
        // leaves the earlier values untouched.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            MapProviderManager.getiMapServiceProvider().getLocation(mContext, new LocationListener() {
                @Override
                public void locationSuccess(LocationResultEntity locationResultEntity) {
                    forumPageData.mLatitude = locationResultEntity.getLatitude();
                    forumPageData.mLongitude = locationResultEntity.getLongitude();
                }

                @Override
                public void locationError(String msg) {

                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the emoji panel and the soft keyboard from showing together when the screen
        // returns to the foreground.
        if (linFace.getVisibility() == View.VISIBLE) {
            mHandler.sendEmptyMessage(MSG_HIDE_KEYBROAD);
        }
    }


    /**
     * Sets up the content-block list. A new post gets one empty block; a draft keeps its saved
     * blocks. Stable ids are enabled, and the adapter receives the shared task.
     */
    private void initAddImageTextInfo() {

        if (!fromMyDraft) {
            NewAddImgTextEntity entity = new NewAddImgTextEntity();
            forumPageData.mAddList.add(entity);
        }
        linearLayoutManager = new LinearLayoutManager(this);
        rv_add_content.setLayoutManager(linearLayoutManager);
        mAddAdapter = new NewAddImgTextAdapter(this, forumPageData.mAddList, oldPublishTask, true, true, new ExplosionField(this));
        mAddAdapter.setHasStableIds(true);
        rv_add_content.setAdapter(mAddAdapter);
        rv_add_content.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Dragging the list clears focus from whichever view last held it, so a field does
                // not stay focused while it scrolls.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    //滑动时清除焦点
                    View focus = getCurrentFocus(); //最近一个获取焦点的view
                    if (focus != null) {
                        focus.clearFocus(); //让焦点消失
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * Rebuilds the theme row and the classification rows for the current forum. With
     * classification data, the sort entry at typePosition gives sortId and the field list. Without
     * it, themes come from mThemeType, and classification rows are rebuilt only for a draft that
     * saved a classifyEntity. Focus and the bottom bar then follow the title-required setting, and
     * anonymous support is re-checked.
     */
    private void getFormInfo() {
        if (forumPageData.mDataEntity != null) {
            SortInfoEntity sort = forumPageData.mDataEntity.getSort();
            // typePosition must index into sort.getTypes(); with no sort types, sortId is 0.
            if (sort != null && sort.getTypes().size() > 0) {
                forumPageData.sortId = sort.getTypes().get(forumPageData.typePosition).getSortid();
            } else {
                forumPageData.sortId = 0;
            }
            // 只有主题界面展示
            if (forumPageData.mDataEntity.getType() != null && forumPageData.mDataEntity.getType().getTypes() != null && forumPageData.mDataEntity.getType().getTypes().size() > 0) {
                tv_select_theme.setVisibility(View.VISIBLE);
                ll_select_theme.setVisibility(View.VISIBLE);
                v_divider.setVisibility(View.VISIBLE);
                forumPageData.mThemeType = forumPageData.mDataEntity.getType();
                forumPageData.mThemeRequired = forumPageData.mThemeType.getRequired();
                List<TypesBean> themeList = forumPageData.mThemeType.getTypes();
                if (themeList != null && themeList.size() > 0) {
                    for (int i = 0; i < themeList.size(); i++) {
                        themeList.get(i).setRequired(forumPageData.mThemeRequired);
                        themeList.get(i).setFid(forumPageData.fid);
                    }
                    // A required theme set with exactly one theme is pre-selected. The following
                    // loop then sets typeId to the last item marked selected, which restores the
                    // saved choice when editing; for example, with items of ids 4 and 9 and only 9
                    // selected, typeId becomes 9.
                    if (themeList.size() == 1 && forumPageData.mThemeRequired == 1) {
                        themeList.get(0).setSelect(true);
                        forumPageData.typeId = themeList.get(0).getTypeid();
                    }
                    for (int i = 0; i < themeList.size(); i++) {
                        if (themeList.get(i).getIsSelect()) {
                            // 达到编辑模式下，默认选中上一次选择的主题 id
                            forumPageData.typeId = themeList.get(i).getTypeid();
                        }
                    }
                    forumPageData.mList.clear();
                    forumPageData.mList.addAll(themeList);
                    mThemeAdapter.notifyDataSetChanged();
                } else {// 只展示分类，不展示主题
                    tv_select_theme.setVisibility(View.GONE);
                    ll_select_theme.setVisibility(View.GONE);
                    v_divider.setVisibility(View.GONE);
                }

            } else {
                if (forumPageData.mThemeType != null) {
                    forumPageData.mThemeRequired = forumPageData.mThemeType.getRequired();
                }
                tv_select_theme.setVisibility(View.GONE);
                ll_select_theme.setVisibility(View.GONE);
                v_divider.setVisibility(View.GONE);
            }
            // Classification data is present, so its section is shown and the keyboard is kept
            // hidden on entry while the fields take over the focus choice.
            ll_classify_info.setVisibility(View.VISIBLE);
            v_classify_divider.setVisibility(View.VISIBLE);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            List<SortTypeEntity> sortTypeEntityList = null;
            if (sort != null) {
                sortTypeEntityList = sort.getTypes();
            }
            // The entry at typePosition becomes the active classification, and setClassifyInfo
            // creates one row per field; with no entries, focus goes to the title or the content
            // depending on the title setting.
            if (sortTypeEntityList != null && sortTypeEntityList.size() > 0) {
                forumPageData.classifyEntity = sortTypeEntityList.get(forumPageData.typePosition);
                setClassifyInfo();
            } else {
                if (BaseSettingUtils.getInstance().getTitle_Must() == 1) {
                    edit_forumPublishTitle.setFocusable(true);
                    mAddAdapter.setContentFocus(false);
                    setBottomVisible(false);
                } else {
                    mAddAdapter.setContentFocus(true);
                    setBottomVisible(true);
                }
            }

        } else {
            // 版块主题分类信息
            if (forumPageData.mThemeType != null) {
                tv_select_theme.setVisibility(View.VISIBLE);
                ll_select_theme.setVisibility(View.VISIBLE);
                v_divider.setVisibility(View.VISIBLE);
                forumPageData.mThemeRequired = forumPageData.mThemeType.getRequired();
                List<TypesBean> themeList = forumPageData.mThemeType.getTypes();
                if (themeList != null && themeList.size() > 0) {
                    for (int i = 0; i < themeList.size(); i++) {
                        themeList.get(i).setRequired(forumPageData.mThemeRequired);
                        themeList.get(i).setFid(forumPageData.fid);
                    }
                    if (themeList.size() == 1 && forumPageData.mThemeRequired == 1) {
                        themeList.get(0).setSelect(true);
                        forumPageData.typeId = themeList.get(0).getTypeid();
                    }
                    for (int i = 0; i < themeList.size(); i++) {
                        if (themeList.get(i).getIsSelect()) {
                            // 达到编辑模式下，默认选中上一次选择的主题 id
                            forumPageData.typeId = themeList.get(i).getTypeid();
                        }
                    }
                    forumPageData.mList.clear();
                    forumPageData.mList.addAll(themeList);
                    mThemeAdapter.notifyDataSetChanged();
                } else {// 只展示分类，不展示主题
                    tv_select_theme.setVisibility(View.GONE);
                    ll_select_theme.setVisibility(View.GONE);
                    v_divider.setVisibility(View.GONE);
                }

            } else {
                tv_select_theme.setVisibility(View.GONE);
                ll_select_theme.setVisibility(View.GONE);
                v_divider.setVisibility(View.GONE);
            }
            // 编辑的草稿板块恢复
            if (fromMyDraft && forumPageData.classifyEntity != null) {
                v_classify_divider.setVisibility(View.VISIBLE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                forumPageData.classifyInfoList.clear();
                setClassifyInfo();
            } else {

                // No classification applies, so it is cleared and hidden, and the keyboard is
                // allowed to open on entry.
                forumPageData.classifyEntity = null;
                ll_classify_info.setVisibility(View.GONE);
                v_classify_divider.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                if (BaseSettingUtils.getInstance().getTitle_Must() == 1) {
                    edit_forumPublishTitle.setFocusable(true);
                    mAddAdapter.setContentFocus(false);
                    setBottomVisible(false);
                } else {
                    mAddAdapter.setContentFocus(true);
                    setBottomVisible(true);
                }
            }
        }

        // Single-choice theme selection. Tapping an unselected theme selects it and sets typeId;
        // tapping the selected one clears it and sets typeId to 0; every other theme is
        // deselected. For example, with A selected, tapping B selects B and clears A. The tapped
        // view is restyled at once, and notifyDataSetChanged rebinds the rest.
        mThemeAdapter.setOnItemClickListener(new ThemeClassifyAdapter.ItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                SingleLabelTextView singleLabelTextView = (SingleLabelTextView) view;
                for (int i = 0; i < forumPageData.mList.size(); i++) {
                    TypesBean entity = forumPageData.mList.get(i);
                    if (i == position) {
                        if (!entity.isSelect()) {
                            singleLabelTextView.setTextColor(ConfigHelper.getColorMainInt(mContext));
                            singleLabelTextView.setBackgroundResource(R.drawable.label_selected_themecolor);
                            entity.setSelect(true);
                            forumPageData.typeId = entity.getTypeid();
                        } else {
                            singleLabelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.label_unselected));
                            singleLabelTextView.setBackgroundResource(R.drawable.label_unselected);
                            entity.setSelect(false);
                            forumPageData.typeId = 0;
                        }
                    } else {
                        entity.setSelect(false);
                    }
                }
                mThemeAdapter.notifyDataSetChanged();
            }
        });
        getHasOpenAnonymous(forumPageData.fid);
    }


    /**
     * Creates one row in ll_classify_info for each field of the active classification and a
     * matching entry in classifyInfoList. Rows are appended, so a caller that rebuilds must remove
     * the old views first, as the ForumChangeEvent handler does. The whole pass is guarded, so a
     * field that throws stops the rows after it.
     */
    private void setClassifyInfo() {
        forumPageData.classifyInfoList.clear();
        try {
            List<SortTypeEntity.DataBean> sortTypeEntityList = forumPageData.classifyEntity.getData();
            inflater = LayoutInflater.from(this);
            int count = sortTypeEntityList.size();
            if (count > 0) {
                // Holds the kindid of the first text-like field (text, email, number, range,
                // textarea, url), which requests initial focus. For fields [select, number kindid
                // 12, text kindid 15], focusKindid becomes 12 and only the number row is focused.
                int focusKindid = -1;
                for (int i = 0; i < count; i++) {
                    SortTypeEntity.DataBean bean = sortTypeEntityList.get(i);
                    int kindid = bean.getKindid();
                    String type = bean.getType();
                    int size = 8;
                    // Maps the server type string to a local code used by the second switch; an
                    // unknown type gets -1 and no row is created for it.
                    switch (type) {
                        case "text":
                            size = 8;
                            break;
                        case "checkbox":
                            size = 1;
                            break;
                        case "email":
                            size = 2;
                            break;
                        case "image":
                            size = 3;
                            break;
                        case "number":
                            size = 4;
                            break;
                        case "radio":
                            size = 5;
                            break;
                        case "range":
                            size = 6;
                            break;
                        case "select":
                            size = 7;
                            break;
                        case "textarea":
                            size = 9;
                            break;
                        case "url":
                            size = 10;
                            break;
                        case "calendar":
                            size = 0;
                            break;
                        default:
                            size = -1;
                            break;

                    }
                    switch (size) {
                        case 8: {
                            if (focusKindid == -1) {
                                focusKindid = kindid;
                            }
                            clickText(bean, focusKindid, kindid);
                        }
                        break;
                        case 1: {
                            clickCheckbox(bean);
                        }
                        break;
                        case 2: {
                            if (focusKindid == -1) {
                                focusKindid = kindid;
                            }
                            clickEmail(bean, focusKindid, kindid);
                        }
                        break;
                        case 3: {
                            clickImage(bean);
                        }
                        break;
                        case 4: {
                            if (focusKindid == -1) {
                                focusKindid = kindid;
                            }
                            clickNum(bean, focusKindid, kindid);
                        }
                        break;
                        case 5: {
                            clickRadio(bean);
                        }
                        break;
                        case 6: {
                            if (focusKindid == -1) {
                                focusKindid = kindid;
                            }
                            clickRange(bean, focusKindid, kindid);
                        }
                        break;
                        case 7: {
                            clickSelect(bean);
                        }
                        break;
                        case 9: {
                            if (focusKindid == -1) {
                                focusKindid = kindid;
                            }
                            clickTextArea(bean, focusKindid, kindid);
                        }
                        break;
                        case 10: {
                            if (focusKindid == -1) {
                                focusKindid = kindid;
                            }
                            clickUrl(bean, focusKindid, kindid);
                        }
                        break;
                        case 0: {
                            clickClendarType(bean);
                        }
                        break;
                    }
                }
                // With no text-like field, focus falls back to the title-required rule; otherwise
                // the field keeps focus and both title and content give it up with the bottom bar
                // hidden.
                if (focusKindid == -1) {
                    //没有特殊设置的情况下，如果标题必填，编辑框聚焦至标题，隐藏编辑框下方按钮。如果标题不必填，编辑框聚焦至文章内容，显示编辑框下方的按钮
                    if (BaseSettingUtils.getInstance().getTitle_Must() == 1) {
                        edit_forumPublishTitle.setFocusable(true);
                        edit_forumPublishTitle.setFocusableInTouchMode(true);
                        edit_forumPublishTitle.requestFocus();
                        edit_forumPublishTitle.findFocus();
                        mAddAdapter.setContentFocus(false);
                        setBottomVisible(false);
                    } else {
                        edit_forumPublishTitle.setFocusable(false);
                        mAddAdapter.setContentFocus(true);
                        setBottomVisible(true);
                    }
                } else {
                    // 在有特殊设置的情况下都隐藏
                    edit_forumPublishTitle.setFocusable(false);
                    mAddAdapter.setContentFocus(false);
                    setBottomVisible(false);
                }
                mAddAdapter.notifyDataSetChanged();
                // 判断分类主题下是否有分类信息，来确定显示和隐藏。
                if (ll_classify_info.getChildCount() == 0) {
                    v_classify_divider.setVisibility(View.GONE);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                } else {
                    v_classify_divider.setVisibility(View.VISIBLE);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the views from the page data, so it must run after any draft has replaced
     * forumPageData; it also creates the back-press dialog and links the emoji pager to its
     * indicator.
     */
    private void initView() {
        dialog = new Custom2btnDialog(mContext);
        initBottomView();
        publish_forum_title.setText(forumPageData.fname);
        edit_forumPublishTitle.setText(forumPageData.publishTitle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        emojiViewpager.setAdapter(emojiAdapter);
        circleIndicator.setViewPager(emojiViewpager);

    }

    /**
     * Hides the keyboard before publishForum runs its checks, so their toasts are not covered by
     * the keyboard.
     */
    private void initListener() {
        tv_forum_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                publishForum();
            }
        });
    }

    /**
     * The emoji button toggles the panel and its tint: theme color while open, grey while closed.
     * The keyboard is hidden in both cases so the panel and the keyboard do not overlap.
     */
    private void initBottomView() {
        linFace.setVisibility(View.GONE);
        imgFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (linFace.getVisibility() == View.VISIBLE) {
                    imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                    linFace.setVisibility(View.GONE);
                } else {
                    imgFace.setColorFilter(ConfigHelper.getColorMainInt(mContext));
                    linFace.setVisibility(View.VISIBLE);
                }
                hideKeyboard();
            }
        });
        hideEmojiView(edit_forumPublishTitle);
    }

    /**
     * Handles the toolbar and bottom-bar taps bound by annotation: close, photo pick, @ mention,
     * forum choice, new block and the anonymous toggle.
     */
    @OnClick({R.id.rl_finish, R.id.img_photo, R.id.img_at, R.id.tv_niming, R.id.ll_add_imgtxt, R.id.publish_forum_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finishForumPublishActivity();
                break;
            case R.id.img_photo:
                // Picks pictures into the focused block, as that block's own add cell does.
                final int imagePos = forumPageData.mCurrentPosition;
                int picked = 0;
                for (NewAddImgTextEntity block : forumPageData.mAddList) {
                    picked += block.getImagePath().size();
                }
                if (picked >= BaseSettingUtils.getInstance().getBbs_Upload_Num()) {
                    Toast.makeText(mContext, "单帖最多上传" + BaseSettingUtils.getInstance().getBbs_Upload_Num() + "个附件", Toast.LENGTH_LONG).show();
                    break;
                }
                PictureSelector.create().setChoosePicModel(ConfigUtils.isOpenUploadVideo(CameraConfig.CAMERA_USE_MODE.FORUM) ? -1 : 0)
                        .setNeedPictureSelectHelpCompress(false).setChooseOriginOpen(false)
                        .setPhotoNum(BaseSettingUtils.getInstance().getBbs_Upload_Num() - picked).forResult(result -> {
                            // New files are registered with the upload task before being added to
                            // the block, and the adapter is told through mHandler to refresh that
                            // block.
                            for (FileEntity file : result) {
                                oldPublishTask.addEveryUploadFileTask(file);
                            }
                            doAddImageAndVideo(imagePos, 0, result);
                            mHandler.obtainMessage(MSG_REFRESH_IMAG, imagePos, 0).sendToTarget();
                        });
                break;
            case R.id.img_at:
                hideKeyboard();
                // The block index travels as a string tag together with the cursor position; the
                // SelectContactsEvent handler parses it back. mCurrentClickEditText must already
                // have been set by a focus event.
                IntentUtils.selectContact(mContext, String.valueOf(forumPageData.mCurrentPosition), mCurrentClickEditText.getSelectionStart());
                break;
            case R.id.publish_forum_title:
                Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                intent.putExtra("fid", forumPageData.fid);
                // The forum chooser is told whether a classification with a non-zero sort id is
                // active; its choice returns as a ForumChangeEvent.
                intent.putExtra("has_classify", (forumPageData.classifyEntity != null && forumPageData.classifyEntity.getSortid() != 0) ? 1 : 0);
                startActivity(intent);
                break;
            case R.id.ll_add_imgtxt:
                if (linFace.getVisibility() == View.VISIBLE) {
                    linFace.setVisibility(View.GONE);
                    imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                }
                // At most 9 blocks are allowed. The scroll to the bottom is posted so it runs
                // after the new block has been laid out.
                if (forumPageData.mAddList.size() >= 9) {
                    Toast.makeText(this, getResources().getString(R.string.forum_image_max), Toast.LENGTH_LONG).show();
                } else {
                    NewAddImgTextEntity entity = new NewAddImgTextEntity();
                    mAddAdapter.addItemData(entity);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                sv_root.fullScroll(View.FOCUS_DOWN);
                            } catch (Exception e) {
                            }
                        }
                    });
                }
                hideKeyboard();
                break;
            case R.id.tv_niming:
                // Flips the anonymous flag between 0 and 1 and mirrors it on the toggle's selected
                // state.
                if (forumPageData.anonymous == 0) {
                    tv_niming.setSelected(true);
                    forumPageData.anonymous = 1;
                } else {
                    tv_niming.setSelected(false);
                    forumPageData.anonymous = 0;

                }
                break;
        }
    }

    /**
     * 检查发帖自定义选项信息
     */
    private boolean checkClassifyInfo() {
        // Returns true when there are no fields. A required, empty, non-image field stops the
        // check at once with a toast. Format problems set isSuc false but the loop continues, so
        // several toasts can appear. Any exception, such as a maxlength that does not parse as an
        // int, reports a publish failure and returns false.
        try {
            if (forumPageData.classifyInfoList != null && forumPageData.classifyInfoList.size() > 0) {
                int count = forumPageData.classifyInfoList.size();
                boolean isSuc = true;
                for (int i = 0; i < count; i++) {
                    ClassifyInfoEntity entity = forumPageData.classifyInfoList.get(i);
                    int required = entity.getRequired();
                    String select = entity.getSelect();
                    if (required == 1 && StringUtils.isEmpty(select) && !"image".equals(entity.getType())) {
                        Toast.makeText(mContext, (entity.getName() + getResources().getString(R.string.forum_message_not_null)), Toast.LENGTH_LONG).show();
                        return false;
                    }
                    switch (entity.getType()) {
                        case "checkbox":
                        case "radio":
                        case "select":
                        case "calendar":
                            break;
                        case "text": {
                            if (!StringUtils.isEmpty(entity.getSelect())) {
                                int currentLen = entity.getSelect().length();
                                if (!StringUtils.isEmpty(entity.getMaxlength())) {
                                    int maxlength = Integer.valueOf(entity.getMaxlength());
                                    if (currentLen > maxlength) {
                                        Toast.makeText(mContext, entity.getName()+"最大不能超过" + maxlength + "个字符", Toast.LENGTH_SHORT).show();
                                        isSuc = false;
                                    }
                                }
                            }
                        }
                        break;
                        case "textarea":
                            if (!StringUtils.isEmpty(entity.getSelect())) {
                                int currentLen = entity.getSelect().length();
                                if (!StringUtils.isEmpty(entity.getMaxlength())) {
                                    int maxlength = Integer.valueOf(entity.getMaxlength());
                                    if (currentLen > maxlength) {
                                        Toast.makeText(mContext, entity.getName()+"最大不能超过" + maxlength + "个字符", Toast.LENGTH_SHORT).show();
                                        isSuc = false;
                                    }
                                }
                            }
                            break;
                        case "url":
                            if (!StringUtils.isEmpty(select)) {
                                if (!RegexUtils.Companion.isUrl(select)) {
                                    Toast.makeText(mContext, getResources().getString(R.string.forum_message_url), Toast.LENGTH_SHORT).show();
                                    isSuc = false;
                                }
                            }
                            break;
                        case "email":
                            if (!StringUtils.isEmpty(select)) {

                                if (!RegexUtils.Companion.isEmail(select)) {
                                    Toast.makeText(mContext, getResources().getString(R.string.forum_message_email), Toast.LENGTH_LONG).show();
                                    isSuc = false;
                                }
                            }
                            break;
                        case "range":
                        case "number":
                            try {
                                // maxlength holds "min,max" for number and range fields, and a
                                // side equal to "0" is unbounded. "5,20" checks both bounds;
                                // "0,100" checks only the maximum; "10" yields no second element,
                                // the inner catch leaves max empty, so it becomes "0" and only the
                                // minimum 10 is checked; an empty value checks nothing.
                                String maxlength = entity.getMaxlength();
                                String max = "";
                                String min = "";
                                if (!StringUtils.isEmpty(maxlength)) {
                                    String[] rangeValue = maxlength.split(",");
                                    try {
                                        min = rangeValue[0];
                                        max = rangeValue[1];
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (StringUtils.isEmpty(min)) {
                                    min = "0";
                                }
                                if (StringUtils.isEmpty(max)) {
                                    max = "0";
                                }
                                if (!StringUtils.isEmpty(select)) {

                                    if ("0".equals(min) && !"0".equals(max)) {
                                        // 小于最大值
                                        if (StringUtils.compareNumTo(select, max)) {
                                            Toast.makeText(mContext, entity.getName() + getResources().getString(R.string.forum_message_range_max) + max, Toast.LENGTH_SHORT).show();
                                            isSuc = false;
                                        }
                                    } else if (!"0".equals(min) && "0".equals(max)) {
                                        // 最小无限制
                                        if (!StringUtils.compareNumTo(select, min)) {
                                            Toast.makeText(mContext, entity.getName() + getResources().getString(R.string.forum_message_range_min) + min, Toast.LENGTH_SHORT).show();
                                            isSuc = false;
                                        }
                                    } else {
                                        if (!"0".equals(min)) {// 范围值
                                            if (!StringUtils.compareNumTo(select, min) || StringUtils.compareNumTo(select, max)) {
                                                Toast.makeText(mContext, entity.getName() + "必须在最小值" + min + ",最大值" + max + "之间", Toast.LENGTH_SHORT).show();
                                                isSuc = false;
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case "image":
                            // Image fields are skipped by the generic empty check above, so a
                            // required image is checked here through the image set by clickImage's
                            // callback.
                            if (required == 1 && entity.getImage() == null) {
                                Toast.makeText(mContext, getResources().getString(R.string.forum_message_image_not_null), Toast.LENGTH_SHORT).show();
                                isSuc = false;
                            }
                            break;
                    }
                }
                return isSuc;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.forum_message_publish_fail), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * 添加图片
     *
     * @param list
     */
    private void doAddImageAndVideo(int pos, int viewType, List<FileEntity> list) {
        // Appends the files to block pos; pos must be a valid block index, and viewType is not
        // read.
        List<FileEntity> itemList = forumPageData.mAddList.get(pos).getImagePath();
        itemList.addAll(list);
    }

    /**
     * Focuses the current block's input, forces the soft keyboard up and closes the emoji panel;
     * nothing happens if no block has reported focus yet.
     */
    private void showKeyboard() {
        try {
            if (mCurrentClickEditText != null) {
                mCurrentClickEditText.requestFocus();
                InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.showSoftInput(mCurrentClickEditText, InputMethodManager.SHOW_FORCED);
                imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                linFace.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The toolbar only supplies a window token; any attached view in this window would hide the
     * same keyboard.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
    }

    /**
     * Stops the keyboard watcher and unregisters from the bus, so no onEvent call reaches this
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (keyboardWatcher != null) {
            keyboardWatcher.destroy();
        }

        hideKeyboard();
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Back-press handling. Only block text and block images count as input, so a post holding just
     * a title finishes without a prompt. With input, the dialog's OK saves a draft with progress 0
     * and finishes, while Cancel deletes the current draft row and finishes. Any exception
     * finishes at once.
     */
    private void checkInputPublishContent() {
        String publishTitle = null;
        boolean hasImgTxt = false;
        try {
            if (forumPageData.mAddList != null && forumPageData.mAddList.size() > 0) {
                for (int i = 0; i < forumPageData.mAddList.size(); i++) {
                    publishTitle = forumPageData.mAddList.get(i).getInputContent();
                    if (!StringUtils.isEmpty(publishTitle)) {
                        break;
                    }
                }
                for (int i = 0, count = forumPageData.mAddList.size(); i < count; i++) {
                    // An image list counts as content when it holds at least one entry.
                    if (forumPageData.mAddList.get(i).getImagePath().size() > 0) {
                        hasImgTxt = true;
                        break;
                    }
                }
            }
            if (StringUtils.isEmpty(publishTitle) && !hasImgTxt) {
                finishForumPublishActivity();
            } else {
                dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft), mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        insertIntoMyDraft(draftId, 0);
                        finishForumPublishActivity();
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });

                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteMyDraft();
                        finishForumPublishActivity();
                    }
                });
            }
        } catch (Exception e) {
            finishForumPublishActivity();
        }

    }

    /**
     * Common exit path. It dismisses the prompt, opens the main tab screen when this root activity
     * is the only one left, and for posts started from a web page sends a cancel event unless the
     * publish button caused the exit.
     */
    private void finishForumPublishActivity() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (isGoToMain && ApplicationUtils.getActivitySize() == 1) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // 发帖取消用于反馈
        if (forumPageData.isWebviewPublishForum) {
            if (!finishActiityByPublishBtn) {
                MyApplication.getBus().post(new QfH5_JumpPostThread_CancelEvent(forumPageData.tag + "", forumPageData.functionName));
            }
        }
        hideKeyboard();
        finish();

    }

    /**
     * Back never finishes directly; it goes through the draft check.
     */
    @Override
    public void onBackPressed() {
        checkInputPublishContent();
    }


    /**
     * Serializes the whole page data to JSON and stores it with the given progress: 0 for an
     * ordinary save, 1 when publishing. The returned id is kept in draftId, so repeated saves pass
     * the same id back.
     */
    private Long insertIntoMyDraft(Long draftid, int mTaskProgress) {
        String jsonString = JSONObject.toJSONString(forumPageData);
        draftId = DBService.insertNewPublicForumToMyDraft(draftid, 0, jsonString, mTaskProgress).getDraftId();
        return draftId;
    }

    /**
     * Removes the row for the current draftId; it is used when the user chooses not to keep the
     * draft.
     */
    private void deleteMyDraft() {
        DBService.deleteNewDraftByDraftid(draftId);
    }

    /**
     * Dispatches bus events by type string. Picker results write to the row found in sparseArray
     * by option id and to classifyInfoList through commitServer. Block focus events update
     * mCurrentClickEditText and mCurrentPosition, emoji events edit the focused block, and upload
     * failure closes the spinner.
     */
    public void onEvent(PublishEvent event) {
        ll_classify_info.setFocusable(true);
        if ("mu_commite".equals(event.getType())) {
            List<String> muList = event.getMuList();
            List<String> muIdList = event.getMuIdList();
            selectedList.clear();
            selectedList.addAll(muList);
            TextView textView = (TextView) sparseArray.get(event.getOptionId());
            StringBuilder sb = new StringBuilder();
            StringBuilder idSb = new StringBuilder();
            // Labels and ids are joined in step with commas and no trailing comma: labels
            // ["A","B"] with ids ["3","7"] show "A,B" and store "3,7". muIdList must be at least
            // as long as muList.
            for (int i = 0, len = muList.size(); i < len; ++i) {
                if (i == muList.size() - 1) {
                    sb.append(muList.get(i));
                    idSb.append(muIdList.get(i));
                } else {
                    sb.append(muList.get(i)).append(",");
                    idSb.append(muIdList.get(i)).append(",");
                }
            }
            textView.setText(sb.toString());
            commitServer(idSb.toString(), event.getBean());
        } else if ("single_select".equals(event.getType())) {
            TextView textView = (TextView) sparseArray.get(event.getOptionId());
            textView.setText(event.getContent());
            commitServer(event.getContent_id(), event.getBean());
        } else if ("mu_lev_select".equals(event.getType())) {
            TextView textView = (TextView) sparseArray.get(event.getOptionId());
            textView.setText(event.getContent());
            commitServer(event.getContent_id(), event.getBean());
        } else if ("type_focus".equals(event.getType())) {
            try {
                // Focus in a content block shows the block tools and closes the emoji panel;
                // losing it hides the tools. Position and input are recorded either way.
                if (event.isHasFocus()){
                    setBottomVisible(true);
                    if (linFace.getVisibility() == View.VISIBLE) {
                        linFace.setVisibility(View.GONE);
                        imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                    }
                }else {
                    setBottomVisible(false);
                }
                mCurrentClickEditText = (PasteEditText) event.getView();
                forumPageData.mCurrentPosition = event.getPosition();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ("type_emoji".equals(event.getType())) {

            if (mCurrentClickEditText != null) {
                // The last cell of each paged emoji page acts as backspace (a type shown whole on
                // one page has none). Every other position inserts the emoji at that index.
                if (MainTabActivity.EMOJI_TAB_CONTENT > 1 || event.getPosition() + 1 != event.getDatas().size()) {
                    InputHelper.input(mCurrentClickEditText, (Emojicon) event.getParent().getAdapter().getItem(event.getPosition()));
                } else {
                    InputHelper.backspace(mCurrentClickEditText);
                }
            }
        } else if ("type_hide_emoji".equals(event.getType())) {
            linFace.setVisibility(View.GONE);
            imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));

        } else if ("qiniu_image_fail".equals(event.getType())) {
            Toast.makeText(getApplicationContext(), "发布帖子失败", Toast.LENGTH_SHORT).show();
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } else if ("TYPE_FIRST_ITEM".equals(event.getType())) {
            // The first block reports its input at position 0 without changing the bottom bar, so
            // the tools have a target before the user taps a block.
            mCurrentClickEditText = (PasteEditText) event.getView();
            forumPageData.mCurrentPosition = 0;
        }

    }

    /**
     * Builds a URL field row. Like the other text-like builders, it inflates the shared text row,
     * shows the description as hint and the required marker, focuses itself if it is the first
     * text-like field, and adds a ClassifyInfoEntity. Every edit is copied through commitServer,
     * and checks on focus loss only show toasts. The later focus and click listeners replace the
     * ones hideEmojiView set on the same input.
     */
    private void clickUrl(final SortTypeEntity.DataBean bean, final int focusKindid, final int kindid) {
        View view = inflater.inflate(R.layout.layout_classify_info_text, ll_classify_info, false);
        TextView textView = view.findViewById(R.id.tv_num);
        final TextView tv_not_null = view.findViewById(R.id.tv_not_null);
        final EditText et_content = view.findViewById(R.id.et_num_content);
        et_content.setInputType(InputType.TYPE_CLASS_TEXT);
        et_content.setHint(bean.getDesc());
        if (kindid == focusKindid) {
            et_content.setFocusable(true);
            et_content.setFocusableInTouchMode(true);
            et_content.requestFocus();
            et_content.findFocus();
        }
        textView.setText(bean.getName());
        if (bean.getRequired() == 1) {
            tv_not_null.setVisibility(View.VISIBLE);
        } else {
            tv_not_null.setVisibility(View.GONE);
        }
        hideEmojiView(et_content);
        ll_classify_info.addView(view);
        final ClassifyInfoEntity entity = new ClassifyInfoEntity();
        entity.setType(bean.getType());
        entity.setKindid(bean.getKindid());
        entity.setIdentifier(bean.getIdentifier());
        entity.setName(bean.getName());
        entity.setMaxlength(bean.getMaxlength());
        entity.setRequired(bean.getRequired());
        forumPageData.classifyInfoList.add(entity);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                commitServer(s.toString(), bean);
            }
        });
        et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus loss an empty required value gets the not-null toast and skips the URL
                // check; an empty optional value still goes through isUrl.
                if (!hasFocus) {
                    int len = et_content.getText().length();
                    if (bean.getRequired() == 1 && len == 0) {
                        Toast.makeText(mContext, bean.getName() + getResources().getString(R.string.forum_message_not_null), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!RegexUtils.Companion.isUrl(et_content.getText().toString())) {
                        Toast.makeText(mContext, getResources().getString(R.string.forum_message_url), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Focus in any classification field means no content block is active, so the
                    // block tools are hidden.
                    forumPageData.mCurrentPosition = -1;
                    setBottomVisible(false);
                }
            }
        });
        setEditTextFocus(et_content);
    }

    /**
     * Builds a textarea field row like clickUrl, with a single-line text input; on focus loss it
     * checks required, then a maxlength parsed as an int, such as 200 against 230 characters,
     * which shows the length toast.
     */
    private void clickTextArea(final SortTypeEntity.DataBean bean, final int focusKindid, final int kindid) {
        View view = inflater.inflate(R.layout.layout_classify_info_text, ll_classify_info, false);
        TextView textView = view.findViewById(R.id.tv_num);
        final TextView tv_not_null = view.findViewById(R.id.tv_not_null);
        final EditText et_content = view.findViewById(R.id.et_num_content);
        et_content.setInputType(InputType.TYPE_CLASS_TEXT);
        et_content.setHint(bean.getDesc());
        if (focusKindid == kindid) {
            et_content.setFocusable(true);
            et_content.setFocusableInTouchMode(true);
            et_content.requestFocus();
            et_content.findFocus();
        }
        textView.setText(bean.getName());
        if (bean.getRequired() == 1) {
            tv_not_null.setVisibility(View.VISIBLE);
        } else {
            tv_not_null.setVisibility(View.GONE);
        }
        hideEmojiView(et_content);
        ll_classify_info.addView(view);
        final ClassifyInfoEntity entity = new ClassifyInfoEntity();
        entity.setType(bean.getType());
        entity.setKindid(bean.getKindid());
        entity.setIdentifier(bean.getIdentifier());
        entity.setName(bean.getName());
        entity.setMaxlength(bean.getMaxlength());
        entity.setRequired(bean.getRequired());
        forumPageData.classifyInfoList.add(entity);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                commitServer(s.toString(), bean);
            }
        });
        et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    int len = et_content.getText().length();
                    if (bean.getRequired() == 1 && len == 0) {
                        Toast.makeText(mContext, bean.getName() + getResources().getString(R.string.forum_message_not_null), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!StringUtils.isEmpty(bean.getMaxlength())) {
                        int maxlength = Integer.valueOf(bean.getMaxlength());
                        if (len > maxlength) {
                            Toast.makeText(mContext, "最大不能超过" + maxlength + "个字符", Toast.LENGTH_SHORT).show();// 这里再次控制一次最大数量
                            return;
                        }
                    }

                } else {
                    forumPageData.mCurrentPosition = -1;
                    setBottomVisible(false);
                }
            }
        });
        setEditTextFocus(et_content);
    }

    /**
     * Builds a text field row like clickUrl; on focus loss it checks required emptiness first,
     * then the length limit, for example maxlength "20" with 25 characters gives the "max 20"
     * toast.
     */
    private void clickText(final SortTypeEntity.DataBean bean, final int focusKindid, final int kindid) {
        View view = inflater.inflate(R.layout.layout_classify_info_text, ll_classify_info, false);
        TextView textView = view.findViewById(R.id.tv_num);
        final TextView tv_not_null = view.findViewById(R.id.tv_not_null);
        final EditText et_content = view.findViewById(R.id.et_num_content);
        et_content.setInputType(InputType.TYPE_CLASS_TEXT);
        et_content.setHint(bean.getDesc());
        if (kindid == focusKindid) {
            et_content.setFocusable(true);
            et_content.setFocusableInTouchMode(true);
            et_content.requestFocus();
            et_content.findFocus();
        }

        textView.setText(bean.getName());
        if (bean.getRequired() == 1) {
            tv_not_null.setVisibility(View.VISIBLE);
        } else {
            tv_not_null.setVisibility(View.GONE);
        }
        hideEmojiView(et_content);
        ll_classify_info.addView(view);
        final ClassifyInfoEntity entity = new ClassifyInfoEntity();
        entity.setType(bean.getType());
        entity.setKindid(bean.getKindid());
        entity.setIdentifier(bean.getIdentifier());
        entity.setName(bean.getName());
        entity.setMaxlength(bean.getMaxlength());
        entity.setRequired(bean.getRequired());
        forumPageData.classifyInfoList.add(entity);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                commitServer(s.toString(), bean);
            }
        });
        et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    // 焦点丢失控制
                    if (bean.getRequired() == 1 && StringUtils.isEmpty(et_content.getText().toString())) {
                        Toast.makeText(mContext, bean.getName() + getResources().getString(R.string.forum_message_not_null), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int len = et_content.getText().length();
                    if (!StringUtils.isEmpty(bean.getMaxlength())) {
                        int maxlength = Integer.valueOf(bean.getMaxlength());
                        if (len > maxlength) {
                            Toast.makeText(mContext, "最大不能超过" + maxlength + "个字符", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } else {
                    forumPageData.mCurrentPosition = -1;
                    setBottomVisible(false);

                }
            }
        });
        setEditTextFocus(et_content);
    }

    /**
     * Builds a multi-level select row. Tapping it opens MultiLevelSelectActivity with the field
     * bean, and the choice returns as a "mu_lev_select" PublishEvent that writes to the text view
     * registered here under the field's kindid.
     */
    private void clickSelect(final SortTypeEntity.DataBean bean) {
        View view = inflater.inflate(R.layout.layout_classify_info_select, ll_classify_info, false);
        TextView textView = view.findViewById(R.id.tv_select);
        TextView textView1 = view.findViewById(R.id.tv_not_null);
        textView.setText(bean.getName());
        RelativeLayout ll_select = view.findViewById(R.id.ll_select);
        TextView tv_select_content = view.findViewById(R.id.tv_select_content);
        tv_select_content.setHint(bean.getDesc());
        if (bean.getRequired() == 1) {
            textView1.setVisibility(View.VISIBLE);
        } else {
            textView1.setVisibility(View.GONE);
        }
        ll_classify_info.addView(view);
        sparseArray.put(bean.getKindid(), tv_select_content);
        final ClassifyInfoEntity entity = new ClassifyInfoEntity();
        entity.setType(bean.getType());
        entity.setKindid(bean.getKindid());
        entity.setIdentifier(bean.getIdentifier());
        entity.setName(bean.getName());
        entity.setMaxlength(bean.getMaxlength());
        entity.setRequired(bean.getRequired());
        forumPageData.classifyInfoList.add(entity);
        ll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MultiLevelSelectActivity.class);
                intent.putExtra(MU_LEV_SELECT, bean);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a range field row that accepts only digits and a dot. On focus loss it applies the
     * same min,max rules as checkClassifyInfo, reporting problems only by toast; entering focus
     * returns early after hiding the block tools.
     */
    private void clickRange(final SortTypeEntity.DataBean bean, final int focusKindid, final int kindid) {
        View view = inflater.inflate(R.layout.layout_classify_info_text, ll_classify_info, false);
        TextView textView = view.findViewById(R.id.tv_num);
        final TextView tv_not_null = view.findViewById(R.id.tv_not_null);
        final EditText et_content = view.findViewById(R.id.et_num_content);
        et_content.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        et_content.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//设置输入框只能输入数字和小数点
        et_content.setHint(bean.getDesc());
        if (kindid == focusKindid) {
            et_content.setFocusable(true);
            et_content.setFocusableInTouchMode(true);
            et_content.requestFocus();
            et_content.findFocus();
        }
        textView.setText(bean.getName());
        if (bean.getRequired() == 1) {
            tv_not_null.setVisibility(View.VISIBLE);
        } else {
            tv_not_null.setVisibility(View.GONE);
        }
        hideEmojiView(et_content);
        ll_classify_info.addView(view);
        final ClassifyInfoEntity entity = new ClassifyInfoEntity();
        entity.setType(bean.getType());
        entity.setKindid(bean.getKindid());
        entity.setIdentifier(bean.getIdentifier());
        entity.setName(bean.getName());
        entity.setMaxlength(bean.getMaxlength());
        entity.setRequired(bean.getRequired());
        forumPageData.classifyInfoList.add(entity);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                commitServer(s.toString(), bean);
            }
        });
        et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    forumPageData.mCurrentPosition = -1;
                    setBottomVisible(false);
                    return;
                }
                try {
                    String max = "";
                    String min = "";
                    String maxlength = bean.getMaxlength();
                    if (!StringUtils.isEmpty(maxlength)) {
                        String[] rangeValue = maxlength.split(",");
                        try {
                            min = rangeValue[0];
                            max = rangeValue[1];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (StringUtils.isEmpty(min)) {
                        min = "0";
                    }
                    if (StringUtils.isEmpty(max)) {
                        max = "0";
                    }
                    String content = et_content.getText().toString();
                    if (bean.getRequired() == 1 && StringUtils.isEmpty(content)) {
                        Toast.makeText(mContext, bean.getName() + getResources().getString(R.string.forum_message_not_null), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!StringUtils.isEmpty(content)) {
                        if ("0".equals(min) && !"0".equals(max)) {
                            // 小于最大值
                            if (StringUtils.compareNumTo(content, max)) {
                                Toast.makeText(mContext, bean.getName() + getResources().getString(R.string.forum_message_range_max) + max, Toast.LENGTH_SHORT).show();
                            }
                        } else if (!"0".equals(min) && "0".equals(max)) {
                            // 最小无限制
                            if (!StringUtils.compareNumTo(content, min)) {
                                Toast.makeText(mContext, bean.getName() + getResources().getString(R.string.forum_message_range_min) + min, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (!"0".equals(min)) {// 范围值
                                if (!StringUtils.isEmpty(content)) {
                                    if (!StringUtils.compareNumTo(content, min) || StringUtils.compareNumTo(content, max)) {
                                        Toast.makeText(mContext, bean.getName() + "必须在最小值" + min + ",最大值" + max + "之间", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        setEditTextFocus(et_content);
    }

    /**
     * Builds a single-choice row. Tapping it opens SingleSelectActivity with the bean, and the
     * result returns as a "single_select" PublishEvent, keyed by kindid in sparseArray.
     */
    private void clickRadio(final SortTypeEntity.DataBean bean) {
        View view = inflater.inflate(R.layout.layout_classify_info_select, ll_classify_info, false);
        TextView textView = view.findViewById(R.id.tv_select);
        TextView textView1 = view.findViewById(R.id.tv_not_null);
        RelativeLayout ll_select = view.findViewById(R.id.ll_select);
        TextView tv_select_content = view.findViewById(R.id.tv_select_content);
        textView.setText(bean.getName());
        tv_select_content.setHint(bean.getDesc());
        if (bean.getRequired() == 1) {
            textView1.setVisibility(View.VISIBLE);
        } else {
            textView1.setVisibility(View.GONE);
        }
        ll_classify_info.addView(view);
        sparseArray.put(bean.getKindid(), tv_select_content);
        final ClassifyInfoEntity entity = new ClassifyInfoEntity();
        entity.setType(bean.getType());
        entity.setKindid(bean.getKindid());
        entity.setIdentifier(bean.getIdentifier());
        entity.setName(bean.getName());
        entity.setMaxlength(bean.getMaxlength());
        entity.setRequired(bean.getRequired());
        forumPageData.classifyInfoList.add(entity);
        ll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SingleSelectActivity.class);
                intent.putExtra(SINGLE_SELECT, bean);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a number field row, identical to clickRange in input filter and focus-loss checks;
     * the "min,max" rules from checkClassifyInfo apply, with "0" meaning an unbounded side.
     */
    private void clickNum(final SortTypeEntity.DataBean bean, final int focusKindid, final int kindid) {
        View view = inflater.inflate(R.layout.layout_classify_info_text, ll_classify_info, false);
        TextView textView = view.findViewById(R.id.tv_num);
        final TextView tv_not_null = view.findViewById(R.id.tv_not_null);
        final EditText et_content = view.findViewById(R.id.et_num_content);
        et_content.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        et_content.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//设置输入框只能输入数字和小数点
        et_content.setHint(bean.getDesc());
        if (kindid == focusKindid) {
            et_content.setFocusable(true);
            et_content.setFocusableInTouchMode(true);
            et_content.requestFocus();
            et_content.findFocus();
        }
        textView.setText(bean.getName());
        if (bean.getRequired() == 1) {
            tv_not_null.setVisibility(View.VISIBLE);
        } else {
            tv_not_null.setVisibility(View.GONE);
        }
        hideEmojiView(et_content);
        ll_classify_info.addView(view);
        final ClassifyInfoEntity entity = new ClassifyInfoEntity();
        entity.setType(bean.getType());
        entity.setKindid(bean.getKindid());
        entity.setIdentifier(bean.getIdentifier());
        entity.setName(bean.getName());
        entity.setMaxlength(bean.getMaxlength());
        entity.setRequired(bean.getRequired());
        forumPageData.classifyInfoList.add(entity);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                commitServer(s.toString(), bean);
            }
        });
        et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    forumPageData.mCurrentPosition = -1;
                    setBottomVisible(false);
                    return;
                }
                try {
                    String max = "";
                    String min = "";
                    String maxlength = bean.getMaxlength();
                    if (!StringUtils.isEmpty(maxlength)) {
                        String[] rangeValue = maxlength.split(",");
                        try {
                            min = rangeValue[0];
                            max = rangeValue[1];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (StringUtils.isEmpty(min)) {
                        min = "0";
                    }
                    if (StringUtils.isEmpty(max)) {
                        max = "0";
                    }
                    String content = et_content.getText().toString();
                    if (bean.getRequired() == 1 && StringUtils.isEmpty(content)) {
                        Toast.makeText(mContext, bean.getName() + getResources().getString(R.string.forum_message_not_null), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!StringUtils.isEmpty(content)) {
                        if ("0".equals(min) && !"0".equals(max)) {
                            // 小于最大值
                            if (StringUtils.compareNumTo(content, max)) {
                                Toast.makeText(mContext, bean.getName() + getResources().getString(R.string.forum_message_range_max) + max, Toast.LENGTH_SHORT).show();
                            }
                        } else if (!"0".equals(min) && "0".equals(max)) {
                            // 最小无限制
                            if (!StringUtils.compareNumTo(content, min)) {
                                Toast.makeText(mContext, bean.getName() + getResources().getString(R.string.forum_message_range_min) + min, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (!"0".equals(min)) {// 范围值
                                if (!StringUtils.isEmpty(content)) {
                                    if (!StringUtils.compareNumTo(content, min) || StringUtils.compareNumTo(content, max)) {
                                        Toast.makeText(mContext, bean.getName() + "必须在最小值" + min + ",最大值" + max + "之间", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        setEditTextFocus(et_content);
    }

    /**
     * Builds an image field row around an ImageSelectAdapter. No value passes through
     * commitServer; instead the callback stores the uploaded file's response name and size as the
     * entity's image, which checkClassifyInfo tests for required image fields. The callback needs
     * getFileResponse to be set on the file it receives.
     */
    private void clickImage(SortTypeEntity.DataBean bean) {
        View view = inflater.inflate(R.layout.layout_classify_info_image, ll_classify_info, false);
        TextView textView = view.findViewById(R.id.tv_image);
        TextView tv_not_null = view.findViewById(R.id.tv_not_null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_add_image);
        recyclerView.setFocusable(false);
        textView.setText(bean.getName());
        if (bean.getRequired() == 1) {
            tv_not_null.setVisibility(View.VISIBLE);
        } else {
            tv_not_null.setVisibility(View.GONE);
        }
        ll_classify_info.addView(view);
        sparseArray.put(bean.getKindid(), recyclerView);
        final ClassifyInfoEntity entity = new ClassifyInfoEntity();
        entity.setType(bean.getType());
        entity.setKindid(bean.getKindid());
        entity.setIdentifier(bean.getIdentifier());
        entity.setName(bean.getName());
        entity.setMaxlength(bean.getMaxlength());
        entity.setRequired(bean.getRequired());
        forumPageData.classifyInfoList.add(entity);
        ImageSelectAdapter classifyAddImageAdapter = new ImageSelectAdapter(this, bean.getKindid());
        classifyAddImageAdapter.setCallBack(new ImageSelectAdapter.SelectFileLlisenerCallBack() {
            @Override
            public void getFile(FileEntity fileEntity) {
                ClassifyInfoEntity.ImageData data = new ClassifyInfoEntity.ImageData();
                data.setUrl(fileEntity.getFileResponse().name);
                data.setWidth(fileEntity.getWidth());
                data.setHeight(fileEntity.getHeight());
                entity.setImage(data);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(classifyAddImageAdapter);

    }

    /**
     * Builds an email field row like clickUrl; on focus loss an empty required value gets the
     * not-null toast, otherwise isEmail is checked.
     */
    private void clickEmail(final SortTypeEntity.DataBean bean, final int focusKindid, final int kindid) {
        View view = inflater.inflate(R.layout.layout_classify_info_text, ll_classify_info, false);
        TextView textView = view.findViewById(R.id.tv_num);
        final TextView tv_not_null = view.findViewById(R.id.tv_not_null);
        final EditText et_content = view.findViewById(R.id.et_num_content);
        et_content.setHint(bean.getDesc());
        et_content.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        if (kindid == focusKindid) {
            et_content.setFocusable(true);
            et_content.setFocusableInTouchMode(true);
            et_content.requestFocus();
            et_content.findFocus();
        }
        textView.setText(bean.getName());
        if (bean.getRequired() == 1) {
            tv_not_null.setVisibility(View.VISIBLE);
        } else {
            tv_not_null.setVisibility(View.GONE);
        }
        hideEmojiView(et_content);
        ll_classify_info.addView(view);
        final ClassifyInfoEntity entity = new ClassifyInfoEntity();
        entity.setType(bean.getType());
        entity.setKindid(bean.getKindid());
        entity.setIdentifier(bean.getIdentifier());
        entity.setName(bean.getName());
        entity.setMaxlength(bean.getMaxlength());
        entity.setRequired(bean.getRequired());
        forumPageData.classifyInfoList.add(entity);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                commitServer(s.toString(), bean);
            }
        });
        et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    int len = et_content.getText().length();
                    if (bean.getRequired() == 1 && len == 0) {
                        Toast.makeText(mContext, bean.getName() + getResources().getString(R.string.forum_message_not_null), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!RegexUtils.Companion.isEmail(et_content.getText().toString())) {
                        Toast.makeText(mContext, getResources().getString(R.string.forum_message_email), Toast.LENGTH_LONG).show();
                    }

                } else {
                    forumPageData.mCurrentPosition = -1;
                    setBottomVisible(false);
                }
            }
        });
        setEditTextFocus(et_content);
    }

    /**
     * Builds a multiple-choice row. Tapping it opens MultipleSelectActivity with the bean and the
     * shared selectedList, and the result returns as a "mu_commite" PublishEvent.
     */
    private void clickCheckbox(final SortTypeEntity.DataBean bean) {
        View view = inflater.inflate(R.layout.layout_classify_info_select, ll_classify_info, false);
        TextView textView = view.findViewById(R.id.tv_select);
        TextView tv_not_null = view.findViewById(R.id.tv_not_null);
        RelativeLayout ll_select = view.findViewById(R.id.ll_select);
        TextView tv_select_content = view.findViewById(R.id.tv_select_content);
        textView.setText(bean.getName());
        tv_select_content.setHint(bean.getDesc());
        if (bean.getRequired() == 1) {
            tv_not_null.setVisibility(View.VISIBLE);
        } else {
            tv_not_null.setVisibility(View.GONE);
        }
        ll_classify_info.addView(view);
        sparseArray.put(bean.getKindid(), tv_select_content);
        final ClassifyInfoEntity entity = new ClassifyInfoEntity();
        entity.setType(bean.getType());
        entity.setKindid(bean.getKindid());
        entity.setIdentifier(bean.getIdentifier());
        entity.setName(bean.getName());
        entity.setMaxlength(bean.getMaxlength());
        entity.setRequired(bean.getRequired());
        forumPageData.classifyInfoList.add(entity);
        ll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MultipleSelectActivity.class);
                intent.putExtra(MU_SELECT, bean);
                intent.putStringArrayListExtra(SELECTED, selectedList);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a date row. Tapping the value opens a date picker seeded from the current text, and a
     * chosen date is written as year-MM-dd. monthOfYear is zero-based, so 1 is added, and
     * single-digit months and days get a leading zero. The value is stored on every
     * classifyInfoList entry with this kindid.
     */
    private void clickClendarType(final SortTypeEntity.DataBean bean) {
        View view = inflater.inflate(R.layout.layout_classify_info_select, ll_classify_info, false);
        TextView textView = view.findViewById(R.id.tv_select);
        TextView tv_not_null = view.findViewById(R.id.tv_not_null);
        final TextView tv_select_content = view.findViewById(R.id.tv_select_content);
        textView.setText(bean.getName());
        tv_select_content.setHint(bean.getDesc());
        if (bean.getRequired() == 1) {
            tv_not_null.setVisibility(View.VISIBLE);
        } else {
            tv_not_null.setVisibility(View.GONE);
        }
        ll_classify_info.addView(view);
        sparseArray.put(bean.getKindid(), tv_select_content);
        final ClassifyInfoEntity entity = new ClassifyInfoEntity();
        entity.setType(bean.getType());
        entity.setKindid(bean.getKindid());
        entity.setIdentifier(bean.getIdentifier());
        entity.setName(bean.getName());
        entity.setMaxlength(bean.getMaxlength());
        entity.setRequired(bean.getRequired());
        forumPageData.classifyInfoList.add(entity);
        tv_select_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDatePickerDialog(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear,
                                          int dayOfMonth) {
                        if (datePicker.isShown()) {
                            try {
                                String datetime = year + "-";
                                if ((monthOfYear + 1) < 10) {
                                    datetime += "0" + (monthOfYear + 1) + "-";
                                } else {
                                    datetime += (monthOfYear + 1) + "-";
                                }
                                if (dayOfMonth < 10) {
                                    datetime += "0" + dayOfMonth;
                                } else {
                                    datetime += dayOfMonth;
                                }

                                tv_select_content.setText(datetime);

                                for (int i = 0; i < forumPageData.classifyInfoList.size(); i++) {
                                    if (forumPageData.classifyInfoList.get(i).getKindid() == bean.getKindid()) {
                                        forumPageData.classifyInfoList.get(i).setSelect(datetime);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, tv_select_content);
            }
        });


    }

    /**
     * Makes a tap on the field focusable in touch mode and focused. It replaces the click listener
     * hideEmojiView installed, so tapping these fields no longer closes the emoji panel through
     * that listener.
     */
    private void setEditTextFocus(final EditText et) {
        et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et.setFocusable(true);
                et.setFocusableInTouchMode(true);
                et.requestFocus();
                et.findFocus();
            }
        });
    }


    // 记录分类信息填写的值
    private void commitServer(String content, SortTypeEntity.DataBean bean) {
        // Stores content on the first entry whose kindid matches, and appends a new entry only
        // when none exists; the builders register entries up front, so the usual path is an
        // update, and duplicates are avoided.
        boolean isExist = false;
        for (int i = 0; i < forumPageData.classifyInfoList.size(); i++) {
            ClassifyInfoEntity obj = forumPageData.classifyInfoList.get(i);
            if (obj.getKindid() == (bean.getKindid())) {
                obj.setSelect(content);
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            ClassifyInfoEntity entity = new ClassifyInfoEntity();
            entity.setSelect(content);
            entity.setType(bean.getType());
            entity.setKindid(bean.getKindid());
            entity.setIdentifier(bean.getIdentifier());
            entity.setName(bean.getName());
            entity.setMaxlength(bean.getMaxlength());
            entity.setRequired(bean.getRequired());
            forumPageData.classifyInfoList.add(entity);
        }

    }

    /**
     * A click or any focus change on the field closes the emoji panel and greys its button.
     */
    private void hideEmojiView(EditText editText) {
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linFace.setVisibility(View.GONE);
                imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                linFace.setVisibility(View.GONE);
                imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
            }
        });

    }

    /**
     * Seeds the picker from the field's text. Any time part after "T" is cut, an empty value
     * becomes today in yyyy-MM-dd, a year of "1970" is replaced with the current year minus 23,
     * and the month is lowered by 1 for the zero-based picker. Text shorter than 10 characters
     * makes substring throw, and then no picker is shown.
     */
    private void createDatePickerDialog(final DatePickerDialog.OnDateSetListener onDateSet, final TextView textView) {
        final String selectTime = textView.getText().toString();
        try {
            String tempTime = translateTimeOnlyData(selectTime);

            if (TextUtils.isEmpty(tempTime)) {
                tempTime = data2String(new Date());
            }
            String year = tempTime.substring(0, 4);
            if (year.equals("1970")) {
                year = "" + (DateUtils.getCurrentYear() - 23);
            }

            String month = tempTime.substring(5, 7);
            String day = tempTime.substring(8, 10);
            showDatePickerDetailDialog(textView, onDateSet, Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the part before the first "T", or returns the input unchanged when there is none.
     */
    private static String translateTimeOnlyData(String _time) {
        try {
            if (_time.contains("T")) {
                int i = _time.indexOf("T");
                return _time.substring(0, i);
            } else {

                return _time;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return _time;
        }
    }

    /**
     * Formats with the device's default locale; the empty-string fallback sends
     * createDatePickerDialog into its catch, so no picker opens.
     */
    private static String data2String(Date date) {

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Only the date values and listener reach the dialog; the text view argument is not read.
     */
    private void showDatePickerDetailDialog(TextView selectTime, DatePickerDialog.OnDateSetListener onDateSet, int year, int monthOfYear, int dayOfMonth) {

        new DatePickerDialog(mContext, onDateSet, year, monthOfYear, dayOfMonth).show();

    }


    /**
     * Runs the publish checks in order and stops at the first failure with a toast: double tap,
     * login, required theme, required title, classification fields, then at least one block with
     * text, so an image-only post is refused. On success it saves a draft with progress 1 and
     * starts the task with that id. Unless started from a web page, it replaces any open forum
     * screen and primes FakeDataManager, then finishes.
     */
    private void publishForum() {
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        if (!UserDataUtils.getInstance().isLogin()) {
            Toast.makeText(mContext, getResources().getString(R.string.login_first), Toast.LENGTH_SHORT).show();
            // Re-enables clicks before sending the user to login, so the button works after
            // returning.
            tv_forum_publish.setClickable(true);
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        if (forumPageData.mThemeRequired == 1 && forumPageData.typeId == 0) {
            Toast.makeText(mContext, getResources().getString(R.string.forum_message_theme), Toast.LENGTH_SHORT).show();
            return;
        }
        if (BaseSettingUtils.getInstance().getTitle_Must() == 1) {
            if (StringUtils.isEmpty(edit_forumPublishTitle.getText().toString().trim())) {
                Toast.makeText(mContext, getResources().getString(R.string.forum_title_msg), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (!checkClassifyInfo()) {
            return;
        }
        if (forumPageData.mAddList.size() > 0) {
            boolean isEmpty = true;
            for (int i = 0; i < forumPageData.mAddList.size(); i++) {
                String inputContent = forumPageData.mAddList.get(i).getInputContent();
                if (!StringUtils.isEmpty(inputContent)) {
                    isEmpty = false;
                    break;
                }
            }
            if (isEmpty) {
                Toast.makeText(mContext, "帖子内容不能为空！", Toast.LENGTH_SHORT).show();
                return;
            }

            draftId = insertIntoMyDraft(draftId, 1);
            oldPublishTask.setUploadPaiTaskStart(true, draftId, forumPageData);
            if (!forumPageData.isWebviewPublishForum) {
                Intent list = new Intent(mContext, ForumPlateActivity.class);
                // The existing forum screen is closed before the new one starts, so only one
                // instance shows the pending post, which FakeDataManager carries with zeroed
                // status and thread id.
                ApplicationUtils.killActivity(ForumPlateActivity.class);
                list.putExtra("fid", "" + forumPageData.fid);
                list.putExtra("FNAME", "" + forumPageData.fname);
                FakeDataManager.getInstance().oldPublishForumPageData = forumPageData;
                FakeDataManager.getInstance().publishEnter = 0;
                FakeDataManager.getInstance().mSendStatus = 0;
                FakeDataManager.getInstance().tid = 0;

                startActivity(list);
            }
            finishActiityByPublishBtn = true;
            finishForumPublishActivity();


        }
    }

    /**
     * 描述: 板块切换监听
     */
    public void onEvent(ForumChangeEvent event) {
        // Switches the form to the forum chosen in ForumPublishSelectActivity. It stamps the new
        // theme types, then removes the old classification rows after detaching their focus
        // listeners, so removal does not fire the focus-loss toasts. sortId, the field entries and
        // the theme list are reset, and getFormInfo rebuilds everything.
        try {
            rv_themes.setFocusable(false);
            forumPageData.fid = event.getFid();
            forumPageData.fname = event.getFname();
            forumPageData.mThemeType = event.getEntity();
            if (forumPageData.mThemeType != null) {
                List<TypesBean> types = forumPageData.mThemeType.getTypes();
                if (types != null) {
                    for (int i = 0; i < types.size(); i++) {
                        types.get(i).setRequired(forumPageData.mThemeType.getRequired());
                        types.get(i).setFid(forumPageData.fid);
                    }
                }
            }
            forumPageData.typePosition = event.getType_position();
            if (!StringUtils.isEmpty(forumPageData.fname)) {
                publish_forum_title.setText(forumPageData.fname);
            }
            forumPageData.mDataEntity = event.getDataEntity();
            // 修改板块，清除输入框
            for (int i = 0; i < ll_classify_info.getChildCount(); i++) {
                View view = ll_classify_info.getChildAt(i);
                EditText et_content = view.findViewById(R.id.et_num_content);
                if (et_content != null) {
                    et_content.setOnFocusChangeListener(null);
                }
            }
            ll_classify_info.removeAllViews();
            forumPageData.sortId = 0;
            if (forumPageData.classifyInfoList != null) {
                forumPageData.classifyInfoList.clear();
            }
            forumPageData.mList.clear();
            getFormInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接受联系人信息，并处理
     *
     * @param event
     */
    public void onEvent(SelectContactsEvent event) {
        // Inserts a picked contact as a mention in the block named by the tag, where an empty tag
        // means block 0. A block whose whole text is "@" is emptied and the cursor reset to 0, so
        // the mention replaces the typed "@". The block is rebound with a payload, and the
        // keyboard is raised after 300 ms.
        try {
            int cursorIndex = event.getCursorIndex();
            String tag = event.getTag();
            ContactsDetailEntity entity = event.getEntity();
            int position = 0;
            if (!StringUtils.isEmpty(tag)) {
                position = Integer.valueOf(tag);
            }
            NewAddImgTextEntity inputEntity = forumPageData.mAddList.get(position);
            if ("@".equals(inputEntity.getInputContent())) {//清除会话里的@
                inputEntity.setInputContent("");
                cursorIndex = 0;
            }
            mAddAdapter.setAtInfo(entity.getNickname(), entity.getUser_id(), cursorIndex);
            mAddAdapter.notifyItemChanged(position, 0);
            mHandler.postDelayed(keyboardRunable, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onKeyboardShown(int keyboardHeight) {
        // With more than one block, the view scrolls by the keyboard height when the focused block
        // is the last visible one. When the visible range has a middle item and it is the focused
        // one, the view scrolls 180 px; for example, items 2 to 4 sum to 6, so item 3 is the
        // middle. Errors are ignored.
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        try {
            if (forumPageData.mAddList.size() != 1) {
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                if (lastPosition == forumPageData.mCurrentPosition) {
                    sv_root.smoothScrollBy(0, keyboardHeight);
                }

                if ((firstVisibleItem + lastVisibleItem) % 2 == 0) {
                    if (forumPageData.mCurrentPosition == (firstVisibleItem + lastVisibleItem) / 2) {
                        sv_root.smoothScrollBy(0, 180);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onKeyboardClosed() {

    }

    /**
     * The bottom bar overlays the scroll view, so the scroll view's bottom margin is set to 40 dp
     * while the bar shows and to 0 when it is hidden, keeping the last lines from being covered.
     */
    private void setBottomVisible(boolean isShow) {
        if (isShow) {
            linBottom.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) sv_root.getLayoutParams();
            layoutParams.bottomMargin = DeviceUtils.dp2px(this,40);
        } else {
            linBottom.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) sv_root.getLayoutParams();
            layoutParams.bottomMargin = DeviceUtils.dp2px(this,0);
        }
    }

    /**
     * 描述：延迟弹出键盘
     *
     * @param event
     */
    public void onEvent(ShowKeyboardEvent event) {
        // Raises the keyboard after the same 300 ms delay used for contact picks.
        mHandler.postDelayed(keyboardRunable, 300);
    }

    @Override
    protected void onPause() {
        // Hides the keyboard whenever the screen leaves the foreground, so it does not stay over
        // the next screen.
        super.onPause();


        hideKeyboard();
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideKeyboard();

        // isActive comes from BaseActivity; when it is false, the current page data is saved as a
        // draft with progress 0 under the same draftId.
        if (!isActive) {
            // 发帖界面退出到后台时存草稿
            insertIntoMyDraft(draftId, 0);
        }
    }

}
