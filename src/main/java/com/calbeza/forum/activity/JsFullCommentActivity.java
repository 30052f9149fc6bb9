/*
 * A full-screen comment composer driven by a web page: naveToActivity stores a static listener and
 * passes a ReplyConfig, and init uses that config to show or hide the title, position, anonymity,
 * emoji, @ and attachment controls. Publishing runs an optional sensitive-word check, then either
 * replies at once with no attachments or uploads the chosen files through QiNiuUtils and waits for
 * a JsUploadEvent carrying this screen's mTag. callBackData packs the draft into JsReplyData,
 * hands it to the listener and closes the screen. Picked @ contacts and emoji clicks also arrive
 * as events on the application bus, which init registers for and onDestroy unregisters from.
 */
package com.calbeza.forum.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.adapter.ForumAddPhotoAdapterForJs;
import com.calbeza.forum.activity.Forum.adapter.NewPublishEmojiAdapter;
import com.calbeza.forum.activity.Pai.PaiPublishChoosePoiActivity;
import com.calbeza.forum.apiservice.OtherService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.emoji.helper.InputHelper;
import com.calbeza.forum.emoji.model.Emojicon;
import com.calbeza.forum.entity.HasFilterEntity;
import com.calbeza.forum.entity.JsReplyData;
import com.calbeza.forum.entity.chat.ContactsDetailEntity;
import com.calbeza.forum.entity.js.JsUploadOptions;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.event.forum.PublishEvent;
import com.calbeza.forum.event.my.SelectContactsEvent;
import com.calbeza.forum.event.webview.JsUploadEvent;
import com.calbeza.forum.newforum.entity.NewAddImgTextEntity;
import com.calbeza.forum.service.UpLoadService;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.util.QiNiuUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.PasteEditText;
import com.calbeza.forum.wedgit.WrapContentHeightViewPager;
import com.calbeza.forum.wedgit.custom.ReplyConfig;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.AddressComponentEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.QiNiuMediaInfoEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.samluys.filtertab.util.KeyboardUtils;
import com.miterix.dbhelper.wedgit.RObject;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The draft lives in fields shared by the click handler, the bus event handlers and the publish
 * chain judgeHasFilter, getAttachData, onEvent(JsUploadEvent) and callBackData.
 */
public class JsFullCommentActivity extends BaseActivity {

    @BindView(R.id.tv_forum_publish)
    TextView tvForumPublish; // 发布
    @BindView(R.id.publish_et_title)
    EditText publishEtTitle;//标题
    @BindView(R.id.tv_input_content)
    PasteEditText tvInputContent;//编辑区域
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.emoji_viewpager)
    WrapContentHeightViewPager emoji_viewpager;
    @BindView(R.id.imv_del_address)
    ImageView imvDelAddress;//删除位置
    @BindView(R.id.tv_address)
    TextView tvAddress;//显示位置
    @BindView(R.id.lin_face)
    LinearLayout linFace;
    @BindView(R.id.img_face)
    ImageView imgFace;
    @BindView(R.id.activity_publish)
    LinearLayout activityPublish;
    @BindView(R.id.tv_tips)
    TextView tvTips;//提醒
    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;
    @BindView(R.id.rl_finish)
    TextView rlFinish;//关闭
    @BindView(R.id.select_forums_layout)
    RelativeLayout selectForumsLayout;
    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;//板块标题
    @BindView(R.id.iv_niming)
    ImageView ivNiming;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.img_at)
    ImageView imgAt;
    @BindView(R.id.ll_position)
    LinearLayout ll_position;//位置
    /**
     * Built on entity.getImagePath(), the same list that the publish check, the back-press check
     * and getAttachData read.
     */
    private ForumAddPhotoAdapterForJs adapter;
    private NewAddImgTextEntity entity;//图片、@之类的
    private NewPublishEmojiAdapter emojiAdapter;//emoji
    public static final int REQUEST_CODE_CHOOSE_ADDRESS = 999;
    /**
     * Stays 0 unless a filter check succeeds, and is copied into the reply as has_filter.
     */
    private int has_filter = 0;//检测是否包含敏感词
    /**
     * Set in init to the current time in milliseconds; it serves as the upload batch id, and only
     * upload events carrying this tag are handled.
     */
    private String mTag;
    private ReplyConfig config;
    private JsReplyData jsReplyData;
    /**
     * The address sent to the page, built as province, city, district and POI name joined by
     * spaces; empty means no location.
     */
    private String jsAddress = "";
    /**
     * Coordinates kept as strings; an empty string means none.
     */
    private String latitude = "";
    private String longitude = "";
    boolean isNiMingSelect;//匿名是否选中
    private ProgressDialog mDialog;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
        }
    };
    private Custom2btnDialog dialog;
    /**
     * @ mentions gathered so far, at most one per user id, copied into the edit text's object list
     * after each change.
     */
    private List<RObject> rObjects = new ArrayList<>();

    private int mOrientation = 1;

    private int mCompressVideoWidth = 0;
    private int mCompressVideoHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * A single handler for the toolbar, title bar, tips and publish buttons.
     */
    @OnClick({R.id.img_face, R.id.iv_niming, R.id.tv_address, R.id.tv_forum_publish, R.id.imv_del_address, R.id.rl_finish, R.id.rl_tips, R.id.img_at})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_face:
                // Toggles the emoji panel. The icon is tinted with the main colour while the panel
                // is open and grey while it is closed, and the keyboard is hidden in both cases.
                if (linFace.getVisibility() == View.VISIBLE) {
                    imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                    linFace.setVisibility(View.GONE);
                } else {
                    imgFace.setColorFilter(ConfigHelper.getColorMainInt(mContext));
                    linFace.setVisibility(View.VISIBLE);
                }
                hideKeyboard();
                break;
            case R.id.imv_del_address:
                // Clearing the location empties the address and both coordinates, then restores
                // the unpressed icon and the placeholder text.
                jsAddress = "";
                latitude = "";
                longitude = "";
                imvDelAddress.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_address_unpress);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAddress.setCompoundDrawables(drawable, null, null, null);
                tvAddress.setText("显示位置");
                break;
            case R.id.iv_niming:
                // The toggle is read in callBackData, where selected becomes hide_user 1 and
                // unselected becomes 0.
                isNiMingSelect = !isNiMingSelect;
                if (isNiMingSelect) {
                    ivNiming.setImageResource(R.mipmap.niming_icon);
                } else {
                    ivNiming.setImageResource(R.mipmap.unselect_niming_icon);
                }
                break;
            case R.id.img_at:
                // Passes the current cursor position, which comes back in SelectContactsEvent so
                // the mention lands where the button was pressed.
                IntentUtils.selectContact(mContext, "0", tvInputContent.getSelectionStart());
                break;
            case R.id.tv_address:
                Intent positionIntent = new Intent(mContext, PaiPublishChoosePoiActivity.class);
                // The picked place comes back through onActivityResult under
                // REQUEST_CODE_CHOOSE_ADDRESS.
                startActivityForResult(positionIntent, REQUEST_CODE_CHOOSE_ADDRESS);
                break;
            case R.id.tv_forum_publish:
                // Publishing is refused only when the title, content, address and attachment list
                // are all empty; a draft holding only a chosen address still publishes.
                if (StringUtils.isEmpty(publishEtTitle.getText().toString()) && StringUtils.isEmpty(tvInputContent.getText().toString()) && StringUtils.isEmpty(jsAddress) && entity.getImagePath().size() == 0) {
                    showToast("请输入内容");
                    return;
                }
                // The spinner is dismissed in getAttachData when there are no files, otherwise
                // when the matching JsUploadEvent arrives.
                mDialog.show();
                judgeHasFilter();
                break;
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_tips:
                // The tips row opens warningUrl only when the config provides one.
                if (!StringUtils.isEmpty(config.warningUrl)) {
                    Utils.jumpIntent(mContext, config.warningUrl, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 七牛图片上传完毕，回调给js
     *
     * @param event
     */
    public void onEvent(JsUploadEvent event) {
        // Upload events from other composer instances carry a different tag and are ignored.
        if (!event.getTag().equals(mTag)) {
            return;
        }
        // The spinner is dismissed for both success and error states. On error nothing is sent
        // back and the screen stays open, so the user can try again.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        LogUtils.e("webview", "收到JsUploadEvent==》" + event.getFunctionName());
        String jsonUrls = event.getJsonUrls();
        // Only state 1 with a non-empty URL list completes the reply; the JSON is parsed into one
        // QiNiuMediaInfoEntity per uploaded file.
        if (event.getState() == 1 && !TextUtils.isEmpty(jsonUrls)) {
            callBackData(JSON.parseObject(jsonUrls, new TypeReference<List<QiNiuMediaInfoEntity>>() {
            }));
        }

    }

    /**
     * Reads title, content, address, coordinates and the anonymity toggle at the moment the upload
     * finishes, not when publish was tapped.
     */
    private void callBackData(List<QiNiuMediaInfoEntity> qiNiuMediaInfoEntities) {
        jsReplyData.address = jsAddress;
        jsReplyData.title = publishEtTitle.getText().toString();
        jsReplyData.content = tvInputContent.getText().toString();
        if (isNiMingSelect) {
            jsReplyData.hide_user = 1;
        } else {
            jsReplyData.hide_user = 0;
        }
        jsReplyData.attaches = qiNiuMediaInfoEntities;
        jsReplyData.lat = latitude;
        jsReplyData.lng = longitude;
        jsReplyData.has_filter = has_filter;

        // If no listener was set, the reply is dropped but the screen still closes.
        if (jsCommentResultListener != null) {
            jsCommentResultListener.getData(jsReplyData);
        }
        hideKeyboard();
        finish();
    }

    /**
     * Receives the finished reply once attachments, if any, are uploaded.
     */
    public interface JsCommentResultListener {
        /**
         * 七牛图片上传完毕，回调给js
         *
         * @param data
         */
        void getData(JsReplyData data);
    }

    /**
     * Static so it can cross the Intent hop; each naveToActivity call replaces the previous
     * listener.
     */
    public static JsCommentResultListener jsCommentResultListener;

    /**
     * The config travels as the Serializable extra "config", which init reads back.
     */
    public static void naveToActivity(Context context, ReplyConfig config, JsCommentResultListener listener) {
        Intent intent = new Intent(context, JsFullCommentActivity.class);
        intent.putExtra("config", config);
        jsCommentResultListener = listener;
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Layout and view binding must come before initView and bindDataForView, which touch the
        // bound views.
        setContentView(R.layout.activity_js_comment);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        mDialog = BaseProgressDialogFactory.getProgressDialog(this);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setMessage("评论发布中...");
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        // The config must be read before initView and bindDataForView, since both dereference it.
        config = (ReplyConfig) getIntent().getSerializableExtra("config");
        entity = new NewAddImgTextEntity();
        mTag = (System.currentTimeMillis() + "");
        jsReplyData = new JsReplyData();
        initView();
        bindDataForView();
        LogUtils.e(config.toString());
    }

    @Override
    public void onBackPressed() {
        // Uses the same emptiness test as publishing. An empty draft closes at once; otherwise a
        // confirm dialog opens, where OK finishes and Cancel only dismisses the dialog.
        if (StringUtils.isEmpty(publishEtTitle.getText().toString()) && StringUtils.isEmpty(tvInputContent.getText().toString()) && StringUtils.isEmpty(jsAddress) && entity.getImagePath().size() == 0) {
            hideKeyboard();
            finish();
        } else {
            dialog.showInfo(mContext.getString(R.string.forum_publish_finish_remind),
                    mContext.getString(R.string.ok),
                    mContext.getString(R.string.cancel));

            // The button listeners are attached again on every back press, replacing the earlier
            // ones.
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Overridden with an empty body, so the base implementation does not run for this screen.
     */
    @Override
    protected void setAppTheme() {

    }

    /**
     * Falls back to the built-in hint texts when the config's placeholders are empty.
     */
    private void bindDataForView() {
        publishForumTitle.setText(config.pageTitle);
        tvTips.setText(config.warning);
        if (StringUtils.isEmpty(config.titlePlaceholder)) {
            publishEtTitle.setHint("标题(可不填)");
        } else {
            publishEtTitle.setHint(config.titlePlaceholder);
        }
        if (StringUtils.isEmpty(config.contentPlaceholder)) {
            tvInputContent.setHint("请输入内容");
        } else {
            tvInputContent.setHint(config.contentPlaceholder);
        }
    }

    private void initView() {
        dialog = new Custom2btnDialog(mContext);
        // Each config flag shows or hides its control. A hidden control leaves its field at the
        // default, such as anonymity off or an empty address.
        if (StringUtils.isEmpty(config.warning)) {
            rlTips.setVisibility(View.GONE);
        } else {
            rlTips.setVisibility(View.VISIBLE);
        }
        if (config.isNeedPosition()) {
            ll_position.setVisibility(View.VISIBLE);
        } else {
            ll_position.setVisibility(View.GONE);
        }
        if (config.isNeedHideUser()) {
            ivNiming.setVisibility(View.VISIBLE);
        } else {
            ivNiming.setVisibility(View.GONE);
        }
        if (config.isNeedEmoticon()) {
            imgFace.setVisibility(View.VISIBLE);
        } else {
            imgFace.setVisibility(View.GONE);
        }
        if (config.isNeedAt()) {
            imgAt.setVisibility(View.VISIBLE);
        } else {
            imgAt.setVisibility(View.GONE);
        }
        if (config.isNeedAttach()) {
            rvImage.setVisibility(View.VISIBLE);
        } else {
            rvImage.setVisibility(View.GONE);
        }
        if (config.isNeedTitle()) {
            publishEtTitle.setVisibility(View.VISIBLE);
        } else {
            publishEtTitle.setVisibility(View.GONE);
        }
        // Emoji pages sit in a view pager with a dot indicator, and the panel starts hidden.
        emojiAdapter = new NewPublishEmojiAdapter(getSupportFragmentManager());
        emoji_viewpager.setAdapter(emojiAdapter);
        circleIndicator.setViewPager(emoji_viewpager);
        linFace.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);

        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvImage.setLayoutManager(manager);
        adapter = new ForumAddPhotoAdapterForJs(this, entity.getImagePath(), config);
        rvImage.setAdapter(adapter);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvImage.getLayoutParams();
        // Sizes the attachment strip to a quarter of the screen width minus 14 px; for example, a
        // 1080 px wide screen gives 270 - 14 = 256 px.
        layoutParams.height = getResources().getDisplayMetrics().widthPixels / 4 - 14;
        rvImage.setLayoutParams(layoutParams);

        // Focusing the title hides the bottom toolbar and closes the emoji panel. The toolbar
        // reappears only when the content field gains focus.
        publishEtTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    linBottom.setVisibility(View.GONE);
                    if (linFace.getVisibility() == View.VISIBLE) {
                        linFace.setVisibility(View.GONE);
                        imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                    }
                }
            }
        });
        tvInputContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    linBottom.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    //隐藏输入法
    private void hideKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(tvInputContent.getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker is handled. resultCode is not checked, so a return with no data
        // takes the clearing branch in updateLocation.
        if (requestCode == REQUEST_CODE_CHOOSE_ADDRESS) {
            updateLocation(data);
        }
    }

    /**
     * 更新地址
     *
     * @param intent
     */
    private void updateLocation(Intent intent) {
        if (intent != null && intent.getExtras() != null) {

            AddressComponentEntity addressComponent = (AddressComponentEntity) intent.getExtras().getSerializable("addressComponent");

            String poi_name = intent.getExtras().getString("poi_name");
            String latitude = intent.getExtras().getString("latitude", "");
            String lontitude = intent.getExtras().getString("lontitude", "");
            String temp = "";
            if (addressComponent != null) {
                // For example, province "P", city "C", district "D" and POI "X" give "P C D X";
                // without an address component, temp stays empty.
                temp = addressComponent.getProvince() + " " + addressComponent.getCity() + " " + addressComponent.getDistrict() + " " + poi_name;
            }
            // If the picker returns the placeholder label, the address text is cleared, but the
            // coordinates are still copied from the extras below.
            if (poi_name.equals("显示位置")) {
                imvDelAddress.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_address);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAddress.setCompoundDrawables(drawable, null, null, null);
                tvAddress.setText("显示位置");
                jsAddress = "";
            } else {
                imvDelAddress.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_address);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAddress.setCompoundDrawables(drawable, null, null, null);
                jsAddress = temp;
                tvAddress.setText(poi_name);
            }
            this.latitude = latitude;
            this.longitude = lontitude;
        } else {
            // No result data clears both the address and the coordinates.
            jsAddress = "";
            this.latitude = "";
            this.longitude = "";
            tvAddress.setText("显示位置");
        }
    }

    public void onEvent(SelectContactsEvent event) {
        try {
            int cursorIndex = event.getCursorIndex();

            ContactsDetailEntity model = event.getEntity();

            // When the stored input is a lone "@", it is cleared and the mention is placed at
            // position 0.
            if ("@".equals(entity.getInputContent())) {
                entity.setInputContent("");
                cursorIndex = 0;
            }

            String atContent = entity.getAtContent();
            if (!StringUtils.isEmpty(model.getNickname())) {
                // Moves the cursor back to where @ was pressed. If the character just before it is
                // '@', that character is deleted before setObject; for example, "hi @" with the
                // cursor at 4 removes the '@' at index 3.
                tvInputContent.setSelection(cursorIndex);
                int start = tvInputContent.getSelectionStart() - 1;
                String contents = tvInputContent.getText().toString();
                if (start >= 0 && start < contents.length()) {
                    if (contents.charAt(start) == '@') {
                        tvInputContent.getText().delete(start, start + 1);
                    }
                }
                RObject rObject = new RObject();
                rObject.setUid(model.getUser_id());
                rObject.setObjectText(model.getNickname());
                tvInputContent.setObject(rObject);

                // Users are matched by id, so picking the same contact twice adds no second entry.
                // The edit text's list is then replaced with the full set.
                boolean isNew = true;
                for (int i = 0; i < rObjects.size(); i++) {
                    if (rObjects.get(i).getUid() == model.getUser_id()) {
                        isNew = false;
                        break;
                    }
                }
                if (isNew) {
                    rObjects.add(rObject);
                }
                tvInputContent.getmRObjectsList().clear();
                tvInputContent.getmRObjectsList().addAll(rObjects);
            } else if (!StringUtils.isEmpty(atContent)) {
                rObjects.clear();
                rObjects.addAll(MatcherStringUtils.resolveUbb(atContent));
                tvInputContent.getmRObjectsList().clear();
                tvInputContent.getmRObjectsList().addAll(rObjects);
            }
            // The keyboard is reopened after every pick, and any exception is only printed.
            showKeyboard();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 点击表情事件
     *
     * @param event
     */
    public void onEvent(PublishEvent event) {
        // type_hide_emoji closes the panel, type_emoji inserts an emoji or backspaces, and
        // type_focus closes the panel when focus is gained.
        if ("type_hide_emoji".equals(event.getType())) {
            linFace.setVisibility(View.GONE);
            imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
        }
        if ("type_emoji".equals(event.getType())) {
            if (tvInputContent != null) {
                // The last cell of each paged emoji page is the delete key, so that position
                // backspaces instead of inserting (a type shown whole on one page has none).
                if (MainTabActivity.EMOJI_TAB_CONTENT > 1 || event.getPosition() + 1 != event.getDatas().size()) {
                    InputHelper.input(tvInputContent, (Emojicon) event.getParent().getAdapter().getItem(event.getPosition()));
                } else {
                    InputHelper.backspace(tvInputContent);
                }
            }
        }
        if ("type_focus".equals(event.getType()) && event.isHasFocus()) {
            if (linFace.getVisibility() == View.VISIBLE) {
                linFace.setVisibility(View.GONE);
                imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
            }
        }
    }


    /**
     * Forces the soft keyboard onto the content field and closes the emoji panel, so only one
     * input surface is showing.
     */
    private void showKeyboard() {
        try {
            if (tvInputContent != null) {
                tvInputContent.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(tvInputContent, InputMethodManager.SHOW_FORCED);
                imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                linFace.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard in two ways, then unregisters from the bus so no further events reach
        // this destroyed screen.
        super.onDestroy();
        hideKeyboard();
        KeyboardUtils.hideSoftInput(this);
        MyApplication.getBus().unregister(this);
    }

    /**
     * When a filter is required, only the content text is sent with the filter type. The failure
     * and other-result handlers leave has_filter unchanged, and the chain continues to
     * getAttachData from onAfter.
     */
    private void judgeHasFilter() {

        if (config.isNeedFilter_type()) {
            RetrofitUtils.getInstance().creatBaseApi(OtherService.class)
                    .hasFilter(config.filter_type + "", tvInputContent.getText().toString())
                    .enqueue(new QfCallback<BaseEntity<HasFilterEntity>>() {
                        @Override
                        public void onSuc(BaseEntity<HasFilterEntity> data) {
                            has_filter = data.getData().has_filter;
                        }

                        @Override
                        public void onFail(Call<BaseEntity<HasFilterEntity>> call, Throwable tr, int code) {

                        }

                        @Override
                        public void onOtherRet(BaseEntity<HasFilterEntity> data, int code) {

                        }

                        @Override
                        public void onAfter() {
                            getAttachData();
                        }
                    });

        } else {
            getAttachData();
        }

    }

    private void getAttachData() {
        // With no files, the reply is sent at once with an empty attachment list.
        if (entity.getImagePath().size() == 0) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            callBackData(new ArrayList<QiNiuMediaInfoEntity>());
        } else {
            String mCallbackName = config.callBackName;
            // The batch id equals mTag, so the resulting JsUploadEvent passes the tag check in
            // onEvent.
            String mAttachmentBatchId = mTag;

            Intent uploadIntent = new Intent(JsFullCommentActivity.this, UpLoadService.class);
            int attach_type = config.attach_type;

            JsUploadOptions options = config.getOptions();
            List<String> paths = new ArrayList<>();
            // Only file paths are handed to the uploader.
            for (FileEntity fileEntity : entity.getImagePath()) {
                paths.add(fileEntity.getPath());
            }
            QiNiuUtils.getUploadTokenAndUpload(attach_type, options, paths, mCallbackName, mAttachmentBatchId, new QiNiuUtils.QiNiuCallback() {
                @Override
                public void onError(String s) {
                    // A token failure is reported through the same JsUploadEvent with state 0,
                    // which dismisses the spinner without replying.
                    JSONObject errorOb = new JSONObject();
                    errorOb.put("error", "获取七牛token失败" + s);
                    MyApplication.getBus().post(new JsUploadEvent(mCallbackName, mTag, errorOb.toString(), 0));
                }

                // Nothing happens here; the reply is finished only when a JsUploadEvent with state
                // 1 and this tag arrives.
                @Override
                public void onSuccess() {

                }
            });
        }
    }
}
