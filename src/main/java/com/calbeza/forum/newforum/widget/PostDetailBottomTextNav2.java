/*
 * A bottom toolbar for the forum post editor that sends formatting, media, mention, link, vote,
 * music, cover, summary, address and niming actions to a bound RichEditor and to the shared
 * PublishForumPageData, then redraws its icons from that state. The constructor inflates the
 * layout and routes each button to the single onClick dispatcher. setDataAndListener must then
 * supply the host activity and page data, and bindWithEditor the editor, before any click or
 * updateUi runs, because both read those fields. Cursor changes in the editor arrive through the
 * decoration listener and are copied into BottomNav2Config, and updateUi turns those flags plus
 * the page data into selected or normal icons. Actions that open another screen get their results
 * in callbacks that write the page data, refresh the icons and usually ask the activity to save a
 * draft.
 */
package com.calbeza.forum.newforum.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.SelectContactsActivity;
import com.calbeza.forum.activity.Pai.PaiPublishChoosePoiActivity;
import com.calbeza.forum.activity.photo.refactor.OnResultCallbackListener;
import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.activity.publish.camera.CameraConfig;
import com.calbeza.forum.emoji.model.Emojicon;
import com.calbeza.forum.entity.MapAddressResultData;
import com.calbeza.forum.entity.chat.ContactsDetailEntity;
import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.calbeza.forum.entity.common.FileResponse;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.newforum.activity.AddFormLinkActivity;
import com.calbeza.forum.newforum.activity.AddVotingActivity;
import com.calbeza.forum.newforum.activity.ChooseMusicActivity;
import com.calbeza.forum.newforum.activity.NewForumPublish2Activity;
import com.calbeza.forum.newforum.activity.SetCoverActivity;
import com.calbeza.forum.newforum.activity.SummaryActivity;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.newforum.entity.AddLinkEntity;
import com.calbeza.forum.newforum.entity.BottomNav2Config;
import com.calbeza.forum.newforum.entity.ChooseColorEntity;
import com.calbeza.forum.newforum.entity.ForumItemEntity;
import com.calbeza.forum.newforum.entity.ForumPublishPageParmer;
import com.calbeza.forum.newforum.entity.MusicModel;
import com.calbeza.forum.newforum.entity.PublishForumPageData;
import com.calbeza.forum.newforum.entity.PublishInitConfig;
import com.calbeza.forum.newforum.entity.ShowRangeBean;
import com.calbeza.forum.util.AndroidLogSaveManager;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.ConfigUtils;
import com.calbeza.forum.wedgit.dialog.NiMingDialog;
import com.qianfanyun.base.uploadtoken.Position;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.samluys.filtertab.util.KeyboardUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.HandlerUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.ImageCompressUtil;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class PostDetailBottomTextNav2 extends LinearLayout implements View.OnClickListener {

    /**
     * Overlay that updateUi shows whenever bottomNav2Config.hasFocus is false; showing it also
     * collapses both style panels. Its click goes to onClick, which has no case for it, so the
     * click only runs the final updateUi.
     */
    RelativeLayout rl_zhe_zao;
    ImageView iv_dizhi_arrow;
    TextView tv_choose_address;
    ImageView iv_delete_address;
    RTextView iv_niming;
    ImageView iv_biaoqing;
    ImageView iv_hide_keyboard;
    /**
     * Public and null until bindWithEditor is called. Every editor-facing branch of onClick and
     * the emoji callback dereference it.
     */
    public RichEditor mEditor;
    ImageView iv_choose_pic;
    LinearLayout ll_bottom;
    ImageView iv_choose_video;
    ImageView iv_go;
    ImageView iv_more;
    ImageView iv_font;
    ImageView iv_back;
    /**
     * Emoji picker panel. setDataAndListener gives it its listener, and iv_biaoqing,
     * iv_hide_keyboard and hideExpressionView toggle its visibility.
     */
    private ExpressionView expressionView;
    RRelativeLayout rl_bottom_address;

    //加粗，斜体，引号，无序列表，有序列表,H1,H2,H3
    ImageView iv_bold, iv_italic, iv_yinghao, iv_unorder_list, iv_order_list, iv_h1, iv_h2, iv_h3;
    /**
     * Panel of block and inline text styles opened by iv_font. It is shown after a 200 ms delay
     * and hidden at once by most other actions.
     */
    LinearLayout ll_font_style;
    /**
     * Panel of insert and post-setting actions opened by iv_more. It uses the same delayed-show
     * pattern as ll_font_style.
     */
    LinearLayout ll_more_style;

    //@,添加链接，插入分割线，设置帖子封面，编辑摘要，添加投票，添加音乐
    ImageView iv_at, iv_link, iv_note, iv_cover, iv_sumary, iv_toupiao, iv_music;

    public List<ChooseColorEntity> colors = new ArrayList<>();
    Context context;
    NewForumPublish2Activity activity;
    private ProgressDialog mProgressDialog;

    /**
     * Delegates with null attributes, so code-created and XML-inflated instances both go through
     * initData and initView.
     */
    public PostDetailBottomTextNav2(Context context) {
        this(context, null);
    }

    private boolean moreStylePopShow;
    private boolean textStylePopShow;
    /**
     * Shared with the host activity. The callbacks here change its address, music, summary, vote
     * items, attaches and show_range in place, and updateUi reads it, so it must be set before the
     * first updateUi.
     */
    PublishForumPageData publishForumPageData;
    /**
     * Formatting state at the cursor. The editor's decoration listener and the style buttons in
     * onClick write it, and updateUi reads it to pick icons.
     */
    BottomNav2Config bottomNav2Config;
    ForumPublishPageParmer pageParmer;
    /**
     * Label text read from ConfigHelper.getAnonymous. It is shown on iv_niming and built into both
     * dialog messages.
     */
    String niming;
    PublishInitConfig publishInitConfig;

    private void initData() {
        // Must run before initView, which uses niming to set the iv_niming label text.
        niming = ConfigHelper.getAnonymous(getContext());
        bottomNav2Config = new BottomNav2Config();
    }


    public PostDetailBottomTextNav2(Context context, AttributeSet attrs) {
        // initData runs before initView in both constructors because the view setup reads niming.
        super(context, attrs);
        this.context = context;
        initData();
        initView();
    }

    public PostDetailBottomTextNav2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initData();
        initView();
    }

    private void initView() {
        // Inflates the layout with this view as the parent, so each findViewById below looks
        // inside the inflated toolbar. updateUi is not called here because publishForumPageData is
        // still null.
        inflate(context, R.layout.post_bottom_text_nav2, this);
        rl_zhe_zao = (RelativeLayout) findViewById(R.id.rl_zhe_zao);
        iv_dizhi_arrow = (ImageView) findViewById(R.id.iv_dizhi_arrow);
        iv_niming = (RTextView) findViewById(R.id.iv_niming);
        iv_biaoqing = (ImageView) findViewById(R.id.iv_biaoqing);
        iv_hide_keyboard = (ImageView) findViewById(R.id.iv_hide_keyboard);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        iv_font = (ImageView) findViewById(R.id.iv_font);
        iv_choose_pic = (ImageView) findViewById(R.id.iv_choose_pic);
        iv_choose_video = (ImageView) findViewById(R.id.iv_choose_video);
        // The video button appears only when video upload is enabled for the FORUM camera mode;
        // otherwise it takes no space.
        if (ConfigUtils.isOpenUploadVideo(CameraConfig.CAMERA_USE_MODE.FORUM)) {
            iv_choose_video.setVisibility(VISIBLE);
        } else {
            iv_choose_video.setVisibility(GONE);
        }

        iv_more = (ImageView) findViewById(R.id.iv_more);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_go = (ImageView) findViewById(R.id.iv_go);
        expressionView = (ExpressionView) findViewById(R.id.expression_view);
        iv_delete_address = (ImageView) findViewById(R.id.iv_delete_address);
        tv_choose_address = (TextView) findViewById(R.id.tv_choose_address);
        tv_choose_address.setOnClickListener(this);
        iv_choose_pic.setOnClickListener(this);
        iv_font.setOnClickListener(this);
        iv_biaoqing.setOnClickListener(this);
        iv_go.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_more.setOnClickListener(this);
        iv_choose_video.setOnClickListener(this);
        iv_hide_keyboard.setOnClickListener(this);
        iv_delete_address.setOnClickListener(this);

        rl_zhe_zao.setOnClickListener(this);

        iv_niming.setOnClickListener(this);
        // The label is niming followed by the fixed suffix "发布".
        iv_niming.setText(niming + "发布");
        rl_bottom_address = (RRelativeLayout) findViewById(R.id.rl_bottom_address);
        // Both panel initialisers must run here, because updateUi later sets images on iv_cover,
        // iv_bold and the other buttons they look up.
        initMoreStylePop();
        initTextStylePop();
    }

    /**
     * Stores the host activity and the shared page data, connects the emoji picker, decides
     * whether iv_niming is visible, then paints every icon once. Call it before bindWithEditor,
     * which reads publishForumPageData.attaches.
     */
    public void setDataAndListener(NewForumPublish2Activity activity,
                                   PublishForumPageData publishForumPageData,
                                   PublishInitConfig publishInitConfig,
                                   ForumPublishPageParmer pageParmer) {
        this.activity = activity;
        this.publishForumPageData = publishForumPageData;
        this.publishInitConfig = publishInitConfig;
        this.pageParmer = pageParmer;
        expressionView.initView(activity.getSupportFragmentManager(), new GetDataListener<Emojicon>() {
            @Override
            public void getData(Emojicon emojicon) {
                // The delete key of the emoji picker removes content from the editor instead of
                // inserting anything.
                if (emojicon.isDeleteIcon()) {
                    mEditor.deleteContent();
                } else {
                    // The inserted image URL is the server smile_prefix joined to the emoji's own
                    // path.
                    String path = publishInitConfig.smile_prefix + emojicon.getPath();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With inJustDecodeBounds set, decodeResource allocates no bitmap and only
                    // fills outWidth and outHeight. The local drawable's pixel size is then passed
                    // to the editor as the display size of the remote emoji.
                    options.inJustDecodeBounds = true;//只解析图片边沿，获取宽高
                    BitmapFactory.decodeResource(getResources(), emojicon.getResId(), options);
                    int outWidth = options.outWidth;
                    int outHeight = options.outHeight;
                    LogUtils.e("outWidth" + outWidth + "outHeight" + outHeight + "path" + path + emojicon.getEmojiStr());
                    mEditor.insertExpression(path, emojicon.getValue(), emojicon.getValue(), outWidth, outHeight);
                }
            }
        });

        boolean canNiming = false;
        // canNiming becomes true if any show_range entry in the init config has type "3", which is
        // the value the iv_niming toggle writes into publishForumPageData.show_range.
        for (ShowRangeBean rangeBean : publishInitConfig.show_range) {
            if ("3".equals(rangeBean.type)) {
                canNiming = true;
            }
        }
        if (!canNiming) {
            iv_niming.setVisibility(View.GONE);
        } else {
            // When forumPublishEnterFrom is 7 or 3, the button is shown only if the post already
            // has show_range "3". For any other entry point it is shown whenever the config allows
            // type "3". show_range must not be null here.
            if (pageParmer.forumPublishEnterFrom == 7 || pageParmer.forumPublishEnterFrom == 3) {
                if (publishForumPageData.show_range.equals("3")) {
                    iv_niming.setVisibility(View.VISIBLE);
                } else {
                    iv_niming.setVisibility(View.GONE);
                }
            } else {
                iv_niming.setVisibility(View.VISIBLE);
            }
        }
        // First full paint of the icons, now that publishForumPageData is set.
        updateUi();
    }

    /**
     * Callback notified with the page data after a vote is added, replaced or removed through
     * iv_toupiao.
     */
    public interface VoteChangeListener {
        void change(PublishForumPageData publishForumPageData);
    }

    VoteChangeListener voteChangeListener;

    public VoteChangeListener getVoteChangeListener() {
        return voteChangeListener;
    }

    public void setVoteChangeListener(VoteChangeListener voteChangeListener) {
        this.voteChangeListener = voteChangeListener;
    }

    //初始化加粗弹窗
    private void initTextStylePop() {
        ll_font_style = (LinearLayout) findViewById(R.id.ll_font_style);
        iv_bold = (ImageView) findViewById(R.id.iv_bold);//加粗
        iv_italic = (ImageView) findViewById(R.id.iv_italic);//斜体
        iv_yinghao = (ImageView) findViewById(R.id.iv_yinghao);//引号
        iv_unorder_list = (ImageView) findViewById(R.id.iv_unorder_list);//无序列表
        iv_order_list = (ImageView) findViewById(R.id.iv_order_list);//有序列表
        iv_h1 = (ImageView) findViewById(R.id.iv_h1);//h1
        iv_h2 = (ImageView) findViewById(R.id.iv_h2);//h2
        iv_h3 = (ImageView) findViewById(R.id.iv_h3);//h3
        iv_bold.setOnClickListener(this);
        iv_italic.setOnClickListener(this);
        iv_yinghao.setOnClickListener(this);
        iv_unorder_list.setOnClickListener(this);
        iv_order_list.setOnClickListener(this);
        iv_h1.setOnClickListener(this);
        iv_h2.setOnClickListener(this);
        iv_h3.setOnClickListener(this);
    }

    /**
     * Repaints each toolbar icon from bottomNav2Config and publishForumPageData, and shows or
     * hides the overlay. It reads the page data without a null check, so it is only valid after
     * setDataAndListener.
     */
    public void updateUi() {
        if (bottomNav2Config.isBold)
            iv_bold.setImageResource(R.mipmap.bottom_bold_selected);
        else
            iv_bold.setImageResource(R.mipmap.bottom_bold_normal);
        if (bottomNav2Config.isItlia)
            iv_italic.setImageResource(R.mipmap.bottom_italic_selected);
        else
            iv_italic.setImageResource(R.mipmap.bottom_italic_normal);
        if (bottomNav2Config.isQuote)
            iv_yinghao.setImageResource(R.mipmap.bottom_yinghao_selected);
        else
            iv_yinghao.setImageResource(R.mipmap.bottom_yinghao_normal);
        if (bottomNav2Config.isUnorderedlist)
            iv_unorder_list.setImageResource(R.mipmap.bottom_unorderlist_selected);
        else
            iv_unorder_list.setImageResource(R.mipmap.bottom_unorderlist_normal);
        if (bottomNav2Config.isOrderedlist)
            iv_order_list.setImageResource(R.mipmap.bottom_orderlist_selected);
        else
            iv_order_list.setImageResource(R.mipmap.bottom_order_normal);
        if (bottomNav2Config.isH1)
            iv_h1.setImageResource(R.mipmap.bottom_h1_selected);
        else
            iv_h1.setImageResource(R.mipmap.bottom_h1_normal);
        if (bottomNav2Config.isH2)
            iv_h2.setImageResource(R.mipmap.bottom_h2_selected);
        else
            iv_h2.setImageResource(R.mipmap.bottom_h2_normal);
        if (bottomNav2Config.isH3)
            iv_h3.setImageResource(R.mipmap.bottom_h3_selected);
        else
            iv_h3.setImageResource(R.mipmap.bottom_h3_normal);

        // The cover icon is shown as selected for any show_type other than 4. SetCoverActivity
        // writes show_type back through its callback.
        if (publishForumPageData.show_type != 4) {
            iv_cover.setImageResource(R.mipmap.bottom_cover_selected);
        } else {
            iv_cover.setImageResource(R.mipmap.bottom_cover_normal);
        }
        if (!StringUtils.isEmpty(publishForumPageData.summary)) {
            iv_sumary.setImageResource(R.mipmap.bottom_sumary_selected);
        } else {
            iv_sumary.setImageResource(R.mipmap.bottom_sumary_normal);
        }
        // A vote is stored at index 1 of items_data. So a list with one item shows the normal
        // icon, and adding a vote (size 2) switches it to selected.
        if (publishForumPageData.items_data.size() > 1) {
            iv_toupiao.setImageResource(R.mipmap.bottom_toupiao_selected);
        } else {
            iv_toupiao.setImageResource(R.mipmap.bottom_toupiao_normal);
        }
        // Music counts as set only when a MusicModel exists and its url is non-empty.
        if (publishForumPageData.music == null || StringUtils.isEmpty(publishForumPageData.music.url)) {
            iv_music.setImageResource(R.mipmap.bottom_music_normal);
        } else {
            iv_music.setImageResource(R.mipmap.bottom_music_selected);
        }
        // An empty address brings back the grey "您在哪里?" prompt and hides the delete button. A set
        // address shows its text in blue with the delete button visible.
        if (StringUtils.isEmpty(publishForumPageData.address)) {
            tv_choose_address.setText("您在哪里?");
            iv_delete_address.setVisibility(GONE);
            iv_dizhi_arrow.setImageResource(R.mipmap.dizhiarrow_grey);
            tv_choose_address.setTextColor(Color.parseColor("#878FA4"));
        } else {
            tv_choose_address.setText(publishForumPageData.address);
            iv_dizhi_arrow.setImageResource(R.mipmap.dizhiarrow);
            iv_delete_address.setVisibility(VISIBLE);
            tv_choose_address.setTextColor(Color.parseColor("#ff4b8dff"));
        }

        // The icon beside the iv_niming label reflects whether show_range currently equals "3".
        if (publishForumPageData.show_range.equals("3")) {
            Drawable drawable = getResources().getDrawable(R.mipmap.niming_selected);
            iv_niming.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.niming_normal);
            iv_niming.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        // The overlay is shown when the editor reports no focus. showZheZao(true) also hides both
        // style panels.
        if (bottomNav2Config.hasFocus) {
            showZheZao(false);
        } else {
            showZheZao(true);
        }
    }

    /**
     * Looks up the buttons in the more-actions panel and routes each to onClick. It must run
     * before updateUi, which sets images on iv_cover, iv_sumary, iv_toupiao and iv_music.
     */
    private void initMoreStylePop() {
        iv_at = (ImageView) findViewById(R.id.iv_at);
        ll_more_style = (LinearLayout) findViewById(R.id.ll_more_style);
        iv_link = (ImageView) findViewById(R.id.iv_link);
        iv_note = (ImageView) findViewById(R.id.iv_note);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        iv_sumary = (ImageView) findViewById(R.id.iv_sumary);
        iv_toupiao = (ImageView) findViewById(R.id.iv_toupiao);
        iv_music = (ImageView) findViewById(R.id.iv_music);
        iv_at.setOnClickListener(this);
        iv_link.setOnClickListener(this);
        iv_note.setOnClickListener(this);
        iv_cover.setOnClickListener(this);
        iv_sumary.setOnClickListener(this);
        iv_toupiao.setOnClickListener(this);
        iv_music.setOnClickListener(this);
    }

    /**
     * Showing the overlay also collapses both style panels. Hiding it leaves the panels as they
     * were.
     */
    public void showZheZao(boolean show) {
        if (show) {
            rl_zhe_zao.setVisibility(VISIBLE);
            ll_more_style.setVisibility(GONE);
            ll_font_style.setVisibility(GONE);
        } else {
            rl_zhe_zao.setVisibility(GONE);
        }

    }

    /**
     * Single dispatcher for every toolbar button. Each case changes the editor, the page data or
     * panel visibility, and the updateUi at the end then repaints the icons. Actions that open
     * another screen repaint again in their callbacks, because those run after this method has
     * returned.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.italic:
                bottomNav2Config.isItlia = !bottomNav2Config.isItlia;
                mEditor.setItalic();
                break;
            case R.id.iv_at:
                // The keyboard is hidden before opening the contact picker. The callback reopens
                // it with showKeyBoard whether or not a contact came back.
                KeyboardUtils.hideSoftInput(activity);
                SelectContactsActivity.navToActivityFromForum(activity, new GetDataListener<ContactsDetailEntity>() {
                    @Override
                    public void getData(ContactsDetailEntity contactsDetailEntity) {
                        if (contactsDetailEntity != null) {
                            // The mention is inserted with the user id as a string and the
                            // nickname as the visible text.
                            mEditor.insertAt(contactsDetailEntity.getUser_id() + "", contactsDetailEntity.getNickname());
                        }
                        showKeyBoard();
                    }
                });
                ll_more_style.setVisibility(GONE);
                break;
            case R.id.iv_link:
                KeyboardUtils.hideSoftInput(activity);
                AddFormLinkActivity.navToActivity(context, null, new GetDataListener<AddLinkEntity>() {
                    @Override
                    public void getData(AddLinkEntity data) {
                        // If the link has no description, the URL itself becomes the display text.
                        if (StringUtils.isEmpty(data.introduce)) {

                            mEditor.insertLink(data.url, data.url);
                        } else {
                            mEditor.insertLink(data.url, data.introduce);
                        }
                        updateUi();
                    }
                });
                ll_more_style.setVisibility(GONE);
                break;
            case R.id.iv_note:
                mEditor.insertLine();
                ll_more_style.setVisibility(GONE);
                break;
            case R.id.iv_cover:
                // The image list comes from the editor asynchronously as a JSON string, so the
                // cover screen opens inside the callback. The panel is also hidden there, after
                // the updateUi at the end of onClick has already run.
                mEditor.getAllImageList(new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        List<CommonAttachEntity> commonAttachEntities;
                        // An empty reply becomes an empty list rather than being parsed. Otherwise
                        // fastjson maps each array element to a CommonAttachEntity.
                        if (StringUtils.isEmpty(value)) {
                            commonAttachEntities = new ArrayList<>();
                        } else {
                            commonAttachEntities = JSONObject.parseArray(value, CommonAttachEntity.class);
                        }
                        KeyboardUtils.hideSoftInput(activity);
                        SetCoverActivity.navToActivity(activity, commonAttachEntities, publishForumPageData,
                                (attaches, show_type) -> {
                                    // The chosen attaches and show_type replace the page data, the
                                    // editor is given the new attaches, and a draft is saved. This
                                    // callback does not call updateUi.
                                    publishForumPageData.attaches = attaches;
                                    publishForumPageData.show_type = show_type;
                                    mEditor.setCommonAttachEntities(publishForumPageData.attaches);
                                    activity.updateOrInsertMyDraft();
                                });
                        ll_more_style.setVisibility(GONE);
                    }
                });
                break;
            case R.id.iv_sumary:
                KeyboardUtils.hideSoftInput(activity);
                // The second argument tells the summary screen whether a summary already exists,
                // which is true when the current summary is non-empty.
                SummaryActivity.Instance.navToActivity(activity, !StringUtils.isEmpty(publishForumPageData.summary), publishForumPageData.summary, summary -> {
                    publishForumPageData.summary = summary;
                    updateUi();
                    activity.updateOrInsertMyDraft();
                });
                ll_more_style.setVisibility(GONE);
                break;
            case R.id.iv_toupiao:

                // A vote already exists when items_data has more than one entry. The item at index
                // 1 is opened for editing, and the callback removes it on a null result or
                // replaces it otherwise.
                if (publishForumPageData.items_data.size() > 1) {
                    KeyboardUtils.hideSoftInput(activity);
                    AddVotingActivity.Instance.navToActivity(activity, true, true, publishForumPageData.items_data.get(1), new GetDataListener<ForumItemEntity>() {
                        @Override
                        public void getData(ForumItemEntity entity) {
                            if (entity == null) {
                                publishForumPageData.items_data.remove(1);
                            } else {
                                publishForumPageData.items_data.set(1, entity);
                            }
                            if (voteChangeListener != null) {
                                voteChangeListener.change(publishForumPageData);
                            }
                            updateUi();
                            activity.updateOrInsertMyDraft();
                            KeyboardUtils.hideSoftInput(activity);
                        }
                    });
                } else {
                    // A new vote starts as a ForumItemEntity of type 3 and is appended on return.
                    // When items_data holds exactly one item, the new vote lands at index 1, where
                    // the edit branch and updateUi look for it.
                    ForumItemEntity forumItemEntity = new ForumItemEntity();
                    forumItemEntity.setType(3);
                    KeyboardUtils.hideSoftInput(activity);
                    AddVotingActivity.Instance.navToActivity(activity, false, false, forumItemEntity, new GetDataListener<ForumItemEntity>() {
                        @Override
                        public void getData(ForumItemEntity entity) {
                            publishForumPageData.items_data.add(entity);
                            if (voteChangeListener != null) {
                                voteChangeListener.change(publishForumPageData);
                            }
                            updateUi();
                            activity.updateOrInsertMyDraft();
                            KeyboardUtils.hideSoftInput(activity);
                        }
                    });
                }

                ll_more_style.setVisibility(GONE);
                break;
            case R.id.iv_music:
                KeyboardUtils.hideSoftInput(activity);
                // hasMusic tells the music screen whether a track is already chosen. The callback
                // creates the MusicModel when none exists, then stores the track's URL and name.
                boolean hasMusic = publishForumPageData.music != null && !StringUtils.isEmpty(publishForumPageData.music.url);
                ChooseMusicActivity.Instance.navToActivity(activity, hasMusic, publishForumPageData.music, Position.FORUM, songEntity -> {
                    if (publishForumPageData.music == null) publishForumPageData.music = new MusicModel();
                    publishForumPageData.music.url = songEntity.getFileUrl();
                    publishForumPageData.music.name = songEntity.getFileName();
                    updateUi();
                    activity.updateOrInsertMyDraft();
                });
                ll_more_style.setVisibility(GONE);
                break;
            case R.id.iv_delete_address:
                // Address, latitude and longitude are cleared together and the draft is saved. The
                // final updateUi then restores the grey prompt and hides this button.
                publishForumPageData.address = "";
                publishForumPageData.latitude = "";
                publishForumPageData.longitude = "";
                activity.updateOrInsertMyDraft();
                break;
            case R.id.iv_font:
                // Toggles the font panel. The more-actions panel is always closed below, and the
                // address bar's top margin is set to 0 dp in both branches.
                if (ll_font_style.getVisibility() == VISIBLE) {
                    ll_font_style.setVisibility(GONE);
                    ((RelativeLayout.LayoutParams) rl_bottom_address.getLayoutParams()).topMargin = DeviceUtils.dp2px(getContext(), 0);
                } else {
                    ((RelativeLayout.LayoutParams) rl_bottom_address.getLayoutParams()).topMargin = DeviceUtils.dp2px(getContext(), 0);
                    // The panel appears 200 ms later. This Runnable runs after the updateUi at the
                    // end of onClick, so the overlay path in that updateUi cannot collapse it
                    // again.
                    ll_font_style.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ll_font_style.setVisibility(VISIBLE);
                        }
                    }, 200);
                }
                ll_more_style.setVisibility(GONE);
                break;
            case R.id.iv_back:
                // Undo and redo are delegated to the editor, and both style panels are closed.
                mEditor.undo();
                ll_more_style.setVisibility(GONE);
                ll_font_style.setVisibility(GONE);
                break;
            case R.id.iv_go:
                mEditor.redo();
                ll_more_style.setVisibility(GONE);
                ll_font_style.setVisibility(GONE);
                break;
            case R.id.iv_choose_pic:
                KeyboardUtils.hideSoftInput(activity);
                // Model 0 selects pictures with compression by the picture selector, no recording,
                // and a quality taken from the configured forum compression rate. Cancelling only
                // reopens the keyboard.
                PictureSelector.create().setChoosePicModel(0)
                        .setNeedPictureSelectHelpCompress(true)
                        .setShowRecord(false)
                        .setQuality(ImageCompressUtil.getFormatOptions(BaseSettingUtils.getInstance().getForum_Compress_Rate()))
                        .setCancelListener(new PictureSelector.CancelListener() {
                            @Override
                            public void cancel() {
                                showKeyBoard();
                            }
                        })
                        .forResult(new OnResultCallbackListener() {
                            @Override
                            public void onResult(List<FileEntity> fileList) {
                                // Each picked file is queued for background upload and also kept
                                // in publishForumPageData.uploadFiles before the editor sees it.
                                for (FileEntity fileEntity : fileList) {
                                    activity.backgroundPublishTask.addEveryUploadFileTask(fileEntity);
                                    publishForumPageData.uploadFiles.add(fileEntity);
                                }
                                // All pictures go to the editor in one JSON array call. Each entry
                                // uses the local compressed path as its name with an empty host,
                                // and a thumbnail is set only when isNeedOrignal is true.
                                JSONArray array = new JSONArray();
                                for (FileEntity entity : fileList) {
                                    FileResponse fileResponse = new FileResponse();
                                    fileResponse.w = entity.getWidth();
                                    fileResponse.h = entity.getHeight();
                                    fileResponse.host = "";
                                    fileResponse.name = entity.getCompressPath();
                                    if (entity.isNeedOrignal()) {
                                        fileResponse.thumbnail = entity.getCompressPath();
                                    }
                                    array.add(fileResponse);
                                }
                                mEditor.insertAllImages(array.toJSONString());
                                AndroidLogSaveManager.getInstance().writePublishLog("发帖页面拿到图片数据");
                                showKeyBoard();
                            }
                        });
                ll_more_style.setVisibility(GONE);
                ll_font_style.setVisibility(GONE);
                break;
            case R.id.iv_choose_video:
                KeyboardUtils.hideSoftInput(activity);
                // Model 1 selects videos only, with no compression by the picture selector. As
                // with pictures, cancelling just reopens the keyboard.
                PictureSelector.create().setChoosePicModel(1)
                        .setShowPhoto(false)
                        .setCancelListener(new PictureSelector.CancelListener() {
                            @Override
                            public void cancel() {
                                showKeyBoard();
                            }
                        })
                        .setNeedPictureSelectHelpCompress(false)
                        .forResult(new OnResultCallbackListener() {
                            @Override
                            public void onResult(List<FileEntity> fileList) {
                                for (FileEntity fileEntity : fileList) {
                                    activity.backgroundPublishTask.addEveryUploadFileTask(fileEntity);
                                    publishForumPageData.uploadFiles.add(fileEntity);
                                }
                                // Unlike pictures, each video is inserted on its own, as a single
                                // JSON object whose poster and name are both the local cover
                                // image.
                                for (FileEntity entity : fileList) {
                                    FileResponse fileResponse = new FileResponse();
                                    fileResponse.w = entity.getWidth();
                                    fileResponse.h = entity.getHeight();
                                    fileResponse.host = "";
                                    fileResponse.poster = entity.getCoverImage();
                                    fileResponse.name = entity.getCoverImage();
                                    String jsonStr = JSONArray.toJSON(fileResponse).toString();
                                    mEditor.insertVideo(jsonStr);
                                }
                                AndroidLogSaveManager.getInstance().writePublishLog("发帖页面拿到视频数据");
                                showKeyBoard();
                            }
                        });
                ll_more_style.setVisibility(GONE);
                ll_font_style.setVisibility(GONE);
                break;
            case R.id.iv_more:
                // Same toggle pattern as iv_font, applied to the more-actions panel. The font
                // panel is closed at the end of this case.
                if (ll_more_style.getVisibility() == VISIBLE) {
                    ((RelativeLayout.LayoutParams) rl_bottom_address.getLayoutParams()).topMargin = DeviceUtils.dp2px(getContext(), 0);
                    ll_more_style.setVisibility(GONE);
                } else {
                    ((RelativeLayout.LayoutParams) rl_bottom_address.getLayoutParams()).topMargin = DeviceUtils.dp2px(getContext(), 0);
                    ll_more_style.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ll_more_style.setVisibility(VISIBLE);
                        }
                    }, 200);

                }
                ll_font_style.setVisibility(GONE);
                break;
            // Bold and italic are inline and are toggled on their own. They skip
            // resetHasSelectStyle, so they can combine with a block style.
            case R.id.iv_bold:
                bottomNav2Config.isBold = !bottomNav2Config.isBold;
                mEditor.setBold();
                break;
            case R.id.iv_italic:
                bottomNav2Config.isItlia = !bottomNav2Config.isItlia;
                mEditor.setItalic();
                break;
            case R.id.iv_yinghao:
                // Block styles are exclusive. resetHasSelectStyle first re-issues the command for
                // each active block style, and the tapped style is then set only if it was off.
                // Example: with a quote active, tapping iv_yinghao re-issues setQuota and clears
                // isQuote without a second call. Tapping iv_h1 instead re-issues setQuota, then
                // calls setHeading(1) and clears every other block flag.
                resetHasSelectStyle();
                if (bottomNav2Config.isQuote) {
                    bottomNav2Config.isQuote = false;
                } else {
                    bottomNav2Config.isQuote = true;
                    mEditor.setQuota();
                }

                bottomNav2Config.isOrderedlist = false;
                bottomNav2Config.isUnorderedlist = false;
                bottomNav2Config.isH1 = false;
                bottomNav2Config.isH2 = false;
                bottomNav2Config.isH3 = false;
                break;

            // Same exclusive toggle as the quote case, using setBullets for the unordered list.
            case R.id.iv_unorder_list:
                resetHasSelectStyle();
                if (bottomNav2Config.isUnorderedlist) {
                    bottomNav2Config.isUnorderedlist = false;
                } else {
                    bottomNav2Config.isUnorderedlist = true;
                    mEditor.setBullets();
                }
                bottomNav2Config.isQuote = false;
                bottomNav2Config.isOrderedlist = false;
                bottomNav2Config.isH1 = false;
                bottomNav2Config.isH2 = false;
                bottomNav2Config.isH3 = false;
                break;
            // Same exclusive toggle, using setNumbers for the ordered list.
            case R.id.iv_order_list:
                resetHasSelectStyle();
                if (bottomNav2Config.isOrderedlist) {
                    bottomNav2Config.isOrderedlist = false;
                } else {
                    bottomNav2Config.isOrderedlist = true;
                    mEditor.setNumbers();
                }
                bottomNav2Config.isQuote = false;
                bottomNav2Config.isUnorderedlist = false;
                bottomNav2Config.isH1 = false;
                bottomNav2Config.isH2 = false;
                bottomNav2Config.isH3 = false;
                break;
            // Heading levels 1 to 3 share one pattern. Each clears the other two heading flags
            // together with the quote and list flags.
            case R.id.iv_h1:
                resetHasSelectStyle();
                if (bottomNav2Config.isH1) {
                    bottomNav2Config.isH1 = false;
                } else {
                    bottomNav2Config.isH1 = true;
                    mEditor.setHeading(1);
                }
                bottomNav2Config.isH2 = false;
                bottomNav2Config.isH3 = false;
                bottomNav2Config.isQuote = false;
                bottomNav2Config.isUnorderedlist = false;
                bottomNav2Config.isOrderedlist = false;
                break;
            case R.id.iv_h2:
                resetHasSelectStyle();
                if (bottomNav2Config.isH2) {
                    bottomNav2Config.isH2 = false;
                } else {
                    bottomNav2Config.isH2 = true;
                    mEditor.setHeading(2);
                }
                bottomNav2Config.isH1 = false;
                bottomNav2Config.isH3 = false;
                bottomNav2Config.isQuote = false;
                bottomNav2Config.isUnorderedlist = false;
                bottomNav2Config.isOrderedlist = false;
                break;
            case R.id.iv_h3:
                resetHasSelectStyle();
                if (bottomNav2Config.isH3) {
                    bottomNav2Config.isH3 = false;
                } else {
                    bottomNav2Config.isH3 = true;
                    mEditor.setHeading(3);
                }
                bottomNav2Config.isH1 = false;
                bottomNav2Config.isH2 = false;
                bottomNav2Config.isQuote = false;
                bottomNav2Config.isUnorderedlist = false;
                bottomNav2Config.isOrderedlist = false;
                break;
            case R.id.iv_biaoqing:
                // When the emoji panel is open, tapping closes it and brings back the keyboard.
                // The hide-keyboard button is set invisible only if the keyboard was not already
                // up.
                if (expressionView.getVisibility() == VISIBLE) {
                    if (!KeyboardUtils.isSoftInputVisible(activity)) {
                        iv_hide_keyboard.setVisibility(INVISIBLE);
                    }
                    expressionView.setVisibility(GONE);
                    KeyboardUtils.showSoftInput(activity);
                } else {
                    // When the keyboard is up, it is hidden first and the emoji panel and
                    // hide-keyboard button appear 300 ms later, after the hide request. Otherwise
                    // they appear at once.
                    if (KeyboardUtils.isSoftInputVisible(activity)) {
                        KeyboardUtils.hideSoftInput(activity);
                        HandlerUtils.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                expressionView.setVisibility(VISIBLE);
                                iv_hide_keyboard.setVisibility(VISIBLE);
                            }
                        }, 300);

                    } else {
                        expressionView.setVisibility(VISIBLE);
                        iv_hide_keyboard.setVisibility(VISIBLE);
                    }

                }
                ll_more_style.setVisibility(GONE);
                ll_font_style.setVisibility(GONE);
                break;
            case R.id.iv_niming:

                // For entry points 7 and 3, turning the mode off goes through the cancel dialog
                // and turning it on is immediate. For other entry points it is the other way
                // round: turning off is immediate and turning on goes through showNiMingDialog. In
                // each case the keyboard is hidden first, with a 300 ms wait before the dialog.
                if (pageParmer.forumPublishEnterFrom == 7 || pageParmer.forumPublishEnterFrom == 3) {
                    if (publishForumPageData.show_range.equals("3")) {
                        if (KeyboardUtils.isSoftInputVisible(activity)) {
                            KeyboardUtils.hideSoftInput(activity);
                            HandlerUtils.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showCancelNiMingDialog();
                                }
                            }, 300);
                        } else {
                            showCancelNiMingDialog();
                        }
                    } else {
                        // Turning the mode on sets show_range to "3" and refreshes both this
                        // toolbar and the host activity.
                        publishForumPageData.show_range = "3";
                        updateUi();
                        activity.updataUi();

                    }
                } else {
                    if (publishForumPageData.show_range.equals("3")) {
                        // Turning it off writes "0".
                        publishForumPageData.show_range = "0";
                        updateUi();
                        activity.updataUi();
                    } else {
                        if (KeyboardUtils.isSoftInputVisible(activity)) {
                            KeyboardUtils.hideSoftInput(activity);
                            HandlerUtils.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showNiMingDialog();
                                }
                            }, 300);
                        } else {
                            showNiMingDialog();
                        }
                    }
                }

                break;

            case R.id.iv_hide_keyboard:
                // Closes both the keyboard and the emoji panel, then hides this button.
                KeyboardUtils.hideSoftInput(activity);
                expressionView.setVisibility(GONE);
                iv_hide_keyboard.setVisibility(INVISIBLE);
                break;
            case R.id.tv_choose_address:
                // The picker is opened with the current coordinates. Its callback stores the new
                // coordinates and the POI name, and saves the draft.
                PaiPublishChoosePoiActivity.startWithCallBack(getContext(), publishForumPageData.latitude,
                        publishForumPageData.longitude, new GetDataListener<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData mapAddressResultData) {
                                publishForumPageData.latitude = mapAddressResultData.latitude;
                                publishForumPageData.longitude = mapAddressResultData.lontitude;
                                tv_choose_address.setText(mapAddressResultData.poi_name);
                                // A poi_name of "显示位置" is stored as an empty address. The updateUi
                                // that follows then replaces the text set just above with the grey
                                // prompt.
                                if ("显示位置".equals(mapAddressResultData.poi_name)) {
                                    publishForumPageData.address = "";
                                } else {
                                    publishForumPageData.address = mapAddressResultData.poi_name;
                                }
                                updateUi();
                                activity.updateOrInsertMyDraft();

                            }
                        });
                break;
        }
        // Runs after every case, including ones with no effect, so the icons and overlay always
        // match the flags changed above.
        updateUi();
    }

    /**
     * The keyboard is requested after a 100 ms delay rather than at once. Pickers and dialogs call
     * this when they return.
     */
    public void showKeyBoard() {
        HandlerUtils.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(activity);
            }
        }, 100);
    }

    private void showCancelNiMingDialog() {
        NiMingDialog customOneButtonDialog = NiMingDialog.newInstance(activity);
        // The message is built from niming. On confirm, show_range is reset to "0", the dialog is
        // dismissed, and this toolbar and the host activity are redrawn.
        customOneButtonDialog.setContent("取消" + niming + "将不退还" + niming + "费用，请慎重考虑！");
        customOneButtonDialog.show();
        customOneButtonDialog.setButtonClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                publishForumPageData.show_range = "0";
                customOneButtonDialog.dismiss();
                updateUi();
                activity.updataUi();
            }
        });
    }

    private void showNiMingDialog() {
        String niMingTip = "";
        String need_cash = "";

        // need_cash comes from the show_range entry of type "3"; if several match, the last one
        // wins. The fee sentence is added to the tip only when need_cash is non-empty.
        for (ShowRangeBean showRangeBean : publishInitConfig.show_range) {
            if (showRangeBean.type.equals("3")) {
                need_cash = showRangeBean.need_cash;
            }
        }
        if (!StringUtils.isEmpty(need_cash)) {
            niMingTip = "本版" + niming + need_cash + "，";
        }
        // The SharedPreferences flag "has_show_niming" controls whether the explanation dialog is
        // shown. Once it is set, the mode switches on directly.
        if (SpUtils.getInstance().getBoolean("has_show_niming", false)) {
            publishForumPageData.show_range = "3";
            updateUi();
            activity.updataUi();
        } else {
            NiMingDialog customOneButtonDialog = NiMingDialog.newInstance(activity);
            customOneButtonDialog.setContent(niMingTip + niming + "后，内容所有人可见，但无法接受打赏，"
                    + niming + "不代表可以随意攻击，造谣他人，请友善发言。");
            customOneButtonDialog.show();
            // The flag is stored as soon as the dialog is shown, not when it is confirmed. So the
            // dialog appears at most once, and later taps switch the mode on directly even if the
            // first dialog was closed without confirming.
            SpUtils.getInstance().putBoolean("has_show_niming", true);
            customOneButtonDialog.setButtonClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    publishForumPageData.show_range = "3";
                    customOneButtonDialog.dismiss();
                    updateUi();
                    activity.updataUi();
                }
            });

        }

    }


    //确保只有一个样式属性
    private void resetHasSelectStyle() {
        // Re-issues the editor command for each block style marked active in bottomNav2Config. The
        // style handlers in onClick call this before deciding whether to apply the tapped style.
        if (bottomNav2Config.isOrderedlist)
            mEditor.setNumbers();
        if (bottomNav2Config.isUnorderedlist)
            mEditor.setBullets();
        if (bottomNav2Config.isQuote)
            mEditor.setQuota();
        if (bottomNav2Config.isH1)
            mEditor.setHeading(1);
        if (bottomNav2Config.isH2)
            mEditor.setHeading(2);
        if (bottomNav2Config.isH3)
            mEditor.setHeading(3);

    }

    /**
     * Stores the editor and subscribes to its cursor-state reports. It also gives the editor the
     * current attaches, so publishForumPageData must already be set by setDataAndListener.
     */
    public void bindWithEditor(RichEditor mEditor) {
        this.mEditor = mEditor;
        mEditor.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        mEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {
            @Override
            public void onStateChangeListener(String text, List<RichEditor.Type> types) {
                LogUtils.e("光标对应状态获取" + text);
                // Clears the flags through resetDate before the reported types set them again.
                // Without this, a style would stay marked after the cursor left it.
                if (bottomNav2Config != null)
                    bottomNav2Config.resetDate();
                for (RichEditor.Type type : types) {
                    if (type == RichEditor.Type.BOLD) {
                        bottomNav2Config.isBold = true;
                    }
                    if (type == RichEditor.Type.ITALIC) {
                        bottomNav2Config.isItlia = true;
                    }
                    if (type == RichEditor.Type.FORMATQUOTA) {
                        bottomNav2Config.isQuote = true;
                    }
                    if (type == RichEditor.Type.UNORDEREDLIST) {
                        bottomNav2Config.isUnorderedlist = true;
                    }
                    if (type == RichEditor.Type.ORDEREDLIST) {
                        bottomNav2Config.isOrderedlist = true;
                    }
                    if (type == RichEditor.Type.H1) {
                        bottomNav2Config.isH1 = true;
                    }
                    if (type == RichEditor.Type.H2) {
                        bottomNav2Config.isH2 = true;
                    }
                    if (type == RichEditor.Type.H3) {
                        bottomNav2Config.isH3 = true;
                    }
                    // NONEDITABLE clears hasFocus. The updateUi below then shows the overlay and
                    // collapses both style panels.
                    if (type == RichEditor.Type.NONEDITABLE) {
                        bottomNav2Config.hasFocus = false;
                    }
                }
                // Repaints the icons after each cursor report, so the toolbar follows the
                // formatting at the caret.
                updateUi();
            }
        });
        mEditor.setCommonAttachEntities(publishForumPageData.attaches);
        mEditor.setMoveListener(new RichEditor.OnUpDownMoveListener() {
            @Override
            public void move() {
            }
        });
    }


    public void keyBoardShow() {
        iv_hide_keyboard.setVisibility(VISIBLE);
    }

    public void keyBoardHidden() {
        iv_hide_keyboard.setVisibility(INVISIBLE);
    }

    public void hideExpressionView() {
        expressionView.setVisibility(GONE);
    }

    /**
     * Forwards a prepared video JSON string to the editor unchanged.
     */
    public void insertVideo(String s) {
        mEditor.insertVideo(s);
    }
}
