/*
 * Hosts a screen for composing a forum post whose body is a draggable list of items held in one
 * PublishForumPageData. Three static entry points pack a ForumPublishPageParmer with an entry
 * code: 4 from a board with a fid, 3 from an existing post id, and 2 from a saved draft. init
 * branches on that code, and each branch ends by fetching the board's publish-init config, storing
 * it in the ForumPublishDataManager singleton and calling updataUi to build or refresh the list
 * and toolbar state. Toolbar clicks open other screens whose callbacks write back into
 * publishForumPageData and re-run updataUi, and a ForumChangeEvent from the event bus swaps the
 * target board and reloads the config. Back press checks for content and offers to save it as a
 * local draft before finishing; onDestroy clears the shared config.
 */
package com.calbeza.forum.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.ForumPublishSelectActivity;
import com.calbeza.forum.activity.My.SelectContactsActivity;
import com.calbeza.forum.activity.Pai.PaiPublishChoosePoiActivity;
import com.calbeza.forum.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.rx.ResponseTransformer;
import com.calbeza.forum.base.retrofit.rx.RxSubscriber;
import com.calbeza.forum.base.retrofit.rx.RxTransformer;
import com.calbeza.forum.emoji.model.Emojicon;
import com.calbeza.forum.entity.MapAddressResultData;
import com.calbeza.forum.entity.chat.ContactsDetailEntity;
import com.calbeza.forum.entity.pai.InfoFlowTopicEntity;
import com.calbeza.forum.event.forum.ForumChangeEvent;
import com.calbeza.forum.newforum.adapter.ForumPublishAdapter;
import com.calbeza.forum.newforum.adapter.TypesBeanAdapter;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.newforum.callback.PostItemTouchCallback;
import com.calbeza.forum.newforum.entity.ForumItemEntity;
import com.calbeza.forum.newforum.entity.ForumPublishPageParmer;
import com.calbeza.forum.newforum.entity.PublishForumPageData;
import com.calbeza.forum.newforum.entity.PublishInitConfig;
import com.calbeza.forum.newforum.entity.ShowRangeBean;
import com.calbeza.forum.newforum.utils.ForumPublishDataManager;
import com.calbeza.forum.newforum.widget.ExpressionView;
import com.calbeza.forum.service.DBService;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.FaceAuthLimitUtil;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.uploadtoken.Position;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.samluys.filtertab.util.KeyboardUtils;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.dbhelper.model.TypesBean;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class NewForumPublishActivity extends BaseActivity {


    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_huati)
    ImageView ivHuati;
    @BindView(R.id.iv_yingyue)
    ImageView ivYingyue;
    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.iv_dashang)
    ImageView ivDashang;
    @BindView(R.id.iv_zaiyao)
    ImageView ivZaiyao;
    @BindView(R.id.iv_emoje)
    ImageView ivEmoje;
    @BindView(R.id.iv_at)
    ImageView ivAt;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    @BindView(R.id.tv_forum_preview)
    TextView tv_forum_preview;
    @BindView(R.id.expression_view)
    ExpressionView expression_view;
    @BindView(R.id.activity_publish)
    RelativeLayout activityPublish;
    @BindView(R.id.tv_choose_watch_limit)
    TextView tv_choose_watch_limit;
    @BindView(R.id.tv_choose_address)
    TextView tv_choose_address;
    @BindView(R.id.iv_delete_address)
    ImageView iv_delete_address;

    /**
     * Created on the first updataUi call and reused afterwards, so it is null until a publish-init
     * request succeeds; the @ callback checks it for null before use.
     */
    private ForumPublishAdapter adapter;

    /**
     * Header views come from initHeardView, which runs only inside the first updataUi, so
     * et_title, zhifu_tip_message, line and typeRecycleView stay null until then.
     */
    private View heardView;
    private RecyclerView typeRecycleView;
    private EditText et_title;
    private RelativeLayout topTip;
    private TextView zhifu_tip_message;
    private View line;
    /**
     * Holds the save-draft dialog so finishForumPublishActivity can dismiss it before the activity
     * closes.
     */
    private Custom2btnDialog dialog;
    /**
     * The post being edited, shared by every click handler and callback; it is what gets
     * serialized into a draft and passed to the preview screen.
     */
    private PublishForumPageData publishForumPageData;
    /**
     * Points at publishForumPageData.items_data and is handed to both the adapter and the drag
     * callback, so edits through either show up in the page data; each success handler reassigns
     * it from items_data.
     */
    private List<ForumItemEntity> forumItemEntities;
    /**
     * Flipped by the emoji button to decide whether the next tap shows or hides the expression
     * panel.
     */
    private boolean isShowExpression = false;

    private ForumPublishPageParmer pageParmer;
    /**
     * Stays -1 unless the screen was opened from a draft, and is passed to the database insert
     * when saving a draft.
     */
    Long draftId = -1L;
    TypesBeanAdapter typesBeanAdapter;
    private boolean isWebviewPublishForum = false;
    private boolean finishActiityByPublishBtn = false;
    /**
     * Read only in finishForumPublishActivity; when true and this is the last activity, closing
     * the editor opens the main tab screen.
     */
    private boolean isGoToMain = false;

    @Override
    protected void setAppTheme() {

    }

    /**
     * 1.从话题列表点击进行，点击后进入此页面，有fid
     *
     * @param context
     * @param fid
     */
    public static void navToActivityWithFid(Context context, int fid) {
        // If showFaceAuthDialog(0) returns true the method returns early and the editor is not
        // opened; the other two entry points use the same gate.
        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)){
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        // Entry code 4 makes init build an empty page for this board rather than loading one from
        // the server.
        pageParmer.fid = Integer.valueOf(fid);
        pageParmer.forumPublishEnterFrom = 4;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * 2.从帖子点击进入，有tid
     * @param context
     * @param store_tid
     */
    public static void navToActivityWithTid(Context context, int store_tid) {
        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)){
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        // The post id goes into forumId, and init passes it as the second argument of
        // publishInfoRx.
        pageParmer.forumId = Integer.valueOf(store_tid);
        pageParmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * 3.从草稿箱进入，把草稿箱实体类传进去
     * @param context
     * @param myDraftEntity
     */
    public static void navToActivityFromDraft(Context context, NewDraftEntity myDraftEntity) {
        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)){
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = 2;
        // The whole draft entity travels in the intent; init parses its stored publish JSON back
        // into page data.
        pageParmer.myDraftEntity = myDraftEntity;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Views are bound before initView, which calls into expression_view, and the bus is
        // registered so onEvent can receive board changes.
        setContentView(R.layout.activity_new_forum_publish);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        initView();
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        // The loading view stays up until updataUi dismisses it or a failure handler replaces it.
        mLoadingView.showLoading(true);
        if (3 == pageParmer.forumPublishEnterFrom) {//点击帖子跳转过来的数据
            // Two requests are chained because the config request needs the board id that only the
            // post data carries: publishInfoRx runs first, and flatMap stores its result and then
            // requests publishInitRx for that target_fid.
            RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(ForumService.class)
                    .publishInfoRx(0, pageParmer.forumId)
                    .compose(ResponseTransformer.handleResult())
                    .flatMap(new Function<PublishForumPageData, Flowable<PublishInitConfig>>() {
                        @Override
                        public Flowable<PublishInitConfig> apply(PublishForumPageData data) throws Exception {
                            publishForumPageData = data;
                            LogUtils.e("currentthread" + Thread.currentThread());
                            return RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(ForumService.class).publishInitRx(publishForumPageData.target_fid).compose(ResponseTransformer.handleResult());
                        }
                    }).compose(RxTransformer.transform()).subscribe(new RxSubscriber<PublishInitConfig>() {
                @Override
                protected void onSuccess(PublishInitConfig publishInitConfig) {
                    // The config must be stored in the singleton before updataUi runs, since
                    // updataUi reads show_range and publish_pay from it; the board name and type
                    // from the config replace those in the page data.
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.forum_name = publishInitConfig.forum_name;
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    updataUi();
                }

                @Override
                protected void onAfter() {
                }

                @Override
                protected void onFail(Throwable e, int errorType) {
                    // Both failure kinds replace the loading view with a failed state carrying the
                    // error type.
                    mLoadingView.showFailed(errorType);
                }

                @Override
                protected void onOtherRet(BaseEntity info, int errorType) {
                    mLoadingView.showFailed(errorType);
                }
            });
        } else if (4 == pageParmer.forumPublishEnterFrom) {//话题列表跳转
            // A new page starts with one type-7 item whose attachment list is empty; type-7 items
            // are the ones the back-press check and the draft insert inspect for text.
            publishForumPageData = new PublishForumPageData();
            forumItemEntities = publishForumPageData.items_data;
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;
            ForumItemEntity forumItemEntity = new ForumItemEntity();
            forumItemEntity.setType(7);
            forumItemEntity.attaches = new ArrayList<>();
            forumItemEntities.add(forumItemEntity);
            RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(ForumService.class).publishInitRx(publishForumPageData.target_fid).compose(RxTransformer.transform()).compose(ResponseTransformer.handleResult()).subscribe(new RxSubscriber<PublishInitConfig>() {
                @Override
                protected void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.forum_name = publishInitConfig.forum_name;
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    updataUi();
                }

                @Override
                protected void onAfter() {

                }

                @Override
                protected void onFail(Throwable e, int errorType) {
                    mLoadingView.showFailed(errorType);
                }

                @Override
                protected void onOtherRet(BaseEntity info, int errorType) {
                    mLoadingView.showFailed(errorType);
                }
            });

        } else if (2 == pageParmer.forumPublishEnterFrom) {//从草稿箱点击过来的
            // The page data is rebuilt from the draft's stored JSON with fastjson, and its draft
            // id is kept for the later save.
            publishForumPageData = JSONObject.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            draftId = pageParmer.myDraftEntity.getDraftId();
            RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(ForumService.class).publishInitRx(publishForumPageData.target_fid).compose(RxTransformer.transform()).compose(ResponseTransformer.handleResult()).subscribe(new RxSubscriber<PublishInitConfig>() {
                @Override
                protected void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.forum_name = publishInitConfig.forum_name;
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    updataUi();
                }

                @Override
                protected void onAfter() {

                }

                @Override
                protected void onFail(Throwable e, int errorType) {

                }

                @Override
                protected void onOtherRet(BaseEntity info, int errorType) {

                }
            });
        }
    }

    private void initView() {
        publishForumTitle.setVisibility(View.GONE);
        // Each emoji picked in the panel is inserted through the adapter.
        expression_view.initView(getSupportFragmentManager(), new GetDataListener<Emojicon>() {
            @Override
            public void getData(Emojicon emojicon) {
                LogUtils.e("" + emojicon.getEmojiStr());
                NewForumPublishActivity.this.adapter.addEmojicon(emojicon);
            }
        });
        // Any positive keyboard height hides the emoji panel, so the panel and the keyboard are
        // not shown at the same time.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0) {
                    expression_view.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the list on the first call and only refreshes it afterwards, then recomputes the pay
     * tip, board title, address label, visibility label, toolbar icons, title text and type chips
     * from publishForumPageData and the shared config.
     */
    private void updataUi() {
        publishForumTitle.setVisibility(View.VISIBLE);
        mLoadingView.dismissLoadingView();
        if (adapter == null) {
            adapter = new ForumPublishAdapter(forumItemEntities, recyclerView);
            View heard = initHeardView();
            adapter.addHeaderView(heard);
            // The touch callback receives the same list as the adapter, so drag reordering changes
            // the order of items_data itself.
            ItemTouchHelper.Callback callback = new PostItemTouchCallback(adapter, forumItemEntities);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // For visibility range "3", the pay name gets a suffix from the config's type-3 range with
        // a non-empty need_cash; if more than one entry matches, the last one wins. Example:
        // need_cash "5" gives "," + the anonymous label + "5" appended to the pay name.
        if (publishForumPageData.show_range.equals("3")) {
            zhifu_tip_message.setVisibility(View.VISIBLE);
            String message = "";
            List<ShowRangeBean> showrangeBeans = ForumPublishDataManager.getInstance().publishInitConfig.show_range;
            for (ShowRangeBean showRangeBean : showrangeBeans) {
                if (showRangeBean.type.equals("3") && !StringUtils.isEmpty(showRangeBean.need_cash)) {
                    String anonymous = ConfigHelper.getAnonymous(mContext);
                    String money = showRangeBean.need_cash;
                    message = "," + anonymous + money;
                }
            }
            if (ForumPublishDataManager.getInstance().publishInitConfig != null && ForumPublishDataManager.getInstance().publishInitConfig.publish_pay != null) {
                zhifu_tip_message.setText(ForumPublishDataManager.getInstance().publishInitConfig.publish_pay.getForumPayName() + message);
            }
        } else {
            // For the other ranges the tip shows the pay name alone and is visible only when that
            // name is not empty.
            if (ForumPublishDataManager.getInstance().publishInitConfig != null && !StringUtils.isEmpty(ForumPublishDataManager.getInstance().publishInitConfig.publish_pay.getForumPayName())) {
                zhifu_tip_message.setText(ForumPublishDataManager.getInstance().publishInitConfig.publish_pay.getForumPayName());
                zhifu_tip_message.setVisibility(View.VISIBLE);
            } else {
                zhifu_tip_message.setText(ForumPublishDataManager.getInstance().publishInitConfig.publish_pay.getForumPayName());
                zhifu_tip_message.setVisibility(View.GONE);
            }
        }
        publishForumTitle.setText(publishForumPageData.forum_name);
        if (StringUtils.isEmpty(publishForumPageData.address)) {
            tv_choose_address.setText("显示位置");
        } else {
            tv_choose_address.setText(publishForumPageData.address);
        }
        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
        // A show_type of -1 means no cover has been chosen, so the normal icon is shown; any other
        // value shows the selected icon. Summary and music follow the same empty-or-set pattern.
        if (publishForumPageData.show_type == -1) {
            ivFengmian.setImageResource(R.mipmap.cover_normal);
        } else {
            ivFengmian.setImageResource(R.mipmap.cover_select);
        }
        if (StringUtils.isEmpty(publishForumPageData.summary)) {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_normal);
        } else {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_select);
        }
        if (StringUtils.isEmpty(publishForumPageData.music.url)) {
            ivYingyue.setImageResource(R.mipmap.music_normal);
        } else {
            ivYingyue.setImageResource(R.mipmap.music_select);
        }
        // Setting the text fires the header TextWatcher, which writes the same title back into the
        // page data.
        et_title.setText(publishForumPageData.title);
        // The chip whose type id equals target_sid is marked selected before the adapter is built,
        // and the adapter's callback stores the newly chosen id in target_sid. A new adapter is
        // created on every call.
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) {
            line.setVisibility(View.VISIBLE);
            for (TypesBean bean : publishForumPageData.themeTypeEntity.getTypes()) {
                if (publishForumPageData.target_sid == bean.getTypeid()) {
                    bean.setSelect(true);
                }
            }
            typeRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            typesBeanAdapter = new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new GetDataListener<Integer>() {
                @Override
                public void getData(Integer integer) {
                    publishForumPageData.target_sid = integer;
                }
            });
            typeRecycleView.setAdapter(typesBeanAdapter);
        } else {
            line.setVisibility(View.GONE);
        }
        // The title hint depends on whether the base settings return 1 for Title_Must.
        if (BaseSettingUtils.getInstance().getTitle_Must() == 1) {
            et_title.setHint(getResources().getString(R.string.forum_title_hint));
        } else {
            et_title.setHint(getResources().getString(R.string.forum_title_hint_no));
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the singleton config here means the next editor does not start with this
        // board's settings.
        MyApplication.getBus().unregister(this);
        ForumPublishDataManager.getInstance().publishInitConfig = null;
        super.onDestroy();
    }

    private View initHeardView() {
        // The header is inflated with no parent, then added to the adapter as its header view.
        heardView = LayoutInflater.from(NewForumPublishActivity.this).inflate(R.layout.item_forum_heard, null);
        topTip = heardView.findViewById(R.id.top_tip);
        zhifu_tip_message = heardView.findViewById(R.id.zhifu_tip_message);
        et_title = heardView.findViewById(R.id.et_title);
        typeRecycleView = heardView.findViewById(R.id.rv_biao_qian);
        line = heardView.findViewById(R.id.line);
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit mirrors the title into the page data, so saving a draft, previewing
                // and the back-press check read the current title without touching the view.
                publishForumPageData.title = editable.toString();
            }
        });
        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        return heardView;
    }


    @OnClick({R.id.tv_cancel, R.id.publish_forum_title, R.id.iv_fengmian, R.id.iv_zaiyao, R.id.iv_yingyue, R.id.iv_huati, R.id.iv_emoje, R.id.iv_dashang, R.id.iv_at, R.id.tv_choose_watch_limit, R.id.tv_forum_preview, R.id.tv_choose_address, R.id.iv_delete_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel://取消
                onBackPressed();
                break;

            case R.id.iv_fengmian://封面
                // Attachments from all items are gathered into one list, skipping items with none,
                // so the cover screen can offer any of them; its callback stores the chosen
                // attachments and show_type.
                List attachesList = new ArrayList<>();
                for (ForumItemEntity entity : forumItemEntities) {
                    if (entity.attaches == null || entity.attaches.size() == 0) {
                        continue;
                    }
                    attachesList.addAll(entity.attaches);
                }
                SetCoverActivity.navToActivity(mContext, attachesList, publishForumPageData.title, (attaches, show_type) -> {
                    publishForumPageData.attaches = attaches;
                    publishForumPageData.show_type = show_type;
                    updataUi();
                });
                break;
            case R.id.iv_zaiyao://摘要
                // The boolean tells the summary screen whether a summary already exists; the
                // returned text replaces it.
                SummaryActivity.Instance.navToActivity(mContext, !StringUtils.isEmpty(publishForumPageData.summary), publishForumPageData.summary, (summary) -> {
                    publishForumPageData.summary = summary;
                    updataUi();
                });
                break;
            case R.id.iv_yingyue://音乐
                // Whether music is set depends only on the URL being non-empty; the callback
                // stores the new file URL.
                boolean isSetMusic = !StringUtils.isEmpty(publishForumPageData.music.url);
                ChooseMusicActivity.Instance.navToActivity(mContext, isSetMusic, publishForumPageData.music, Position.FORUM, (result) -> {
                    publishForumPageData.music.url = result.getFileUrl();
                    updataUi();
                });
                break;
            case R.id.iv_huati:
                // The chosen topic is inserted into the content through the adapter.
                Pai_Publish_ChooseTopicActivity.navToActivity(this, new GetDataListener<InfoFlowTopicEntity>() {
                    @Override
                    public void getData(InfoFlowTopicEntity topicEntity) {
                        adapter.addTopic(topicEntity);
                    }
                });
                break;
            case R.id.iv_emoje://表情
                // Opening the panel also hides the keyboard, because the panel is shown in the
                // keyboard's place.
                isShowExpression = !isShowExpression;
                if (isShowExpression) {
                    expression_view.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else
                    expression_view.setVisibility(View.GONE);
                break;
            // The reward button has no action here.
            case R.id.iv_dashang:
                break;
            case R.id.iv_at://@某人
                // The keyboard is hidden before the contact picker opens; the chosen person is
                // inserted through the adapter.
                hideKeyboard();
                SelectContactsActivity.navToActivityFromForum(this, new GetDataListener<ContactsDetailEntity>() {
                    @Override
                    public void getData(ContactsDetailEntity contactsDetailEntity) {
                        if (adapter != null) {
                            adapter.addAtPerson(contactsDetailEntity);
                        }
                    }
                });
                break;
            case R.id.tv_choose_watch_limit://可见度设置
                // The callback stores the new range and sets its label, then updataUi runs again
                // so the pay tip reflects the new range.
                ChooseWatchLimitsActivity.navToActivity(this, publishForumPageData.show_range, (showRange) -> {
                    publishForumPageData.show_range = showRange;
                    tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
                    updataUi();
                });
                break;
            case R.id.tv_forum_preview://保存并预览
                // Preview opens only when judgeIsPublishEnable(2) passes; otherwise
                // unablePublishTip(2) supplies the toast text.
                if (publishForumPageData.judgeIsPublishEnable(2)) {
                    ForumPreviewActivity.navToActivity(mContext, publishForumPageData);
                } else {
                    showToast(publishForumPageData.unablePublishTip(2));
                }
                break;
            case R.id.publish_forum_title:
                // Opens the board picker for the current fid; the board change comes back through
                // onEvent on the bus, not as an activity result.
                Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                intent.putExtra("fid", publishForumPageData.target_fid);
                intent.putExtra("has_classify", 0);
                startActivity(intent);

                break;
            case R.id.tv_choose_address:
                // The picker starts from the stored coordinates. A result named with the
                // placeholder label means no place was picked, so the address is cleared and the
                // delete icon hidden, though the returned coordinates are still stored.
                PaiPublishChoosePoiActivity.startWithCallBack(this, publishForumPageData.latitude, publishForumPageData.longitude, new GetDataListener<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData mapAddressResultData) {
                        publishForumPageData.latitude = mapAddressResultData.latitude;
                        publishForumPageData.longitude = mapAddressResultData.lontitude;
                        tv_choose_address.setText(mapAddressResultData.poi_name);
                        if ("显示位置".equals(mapAddressResultData.poi_name)) {
                            publishForumPageData.address = "";
                            iv_delete_address.setVisibility(View.GONE);
                        } else {
                            publishForumPageData.address = mapAddressResultData.poi_name;
                            iv_delete_address.setVisibility(View.VISIBLE);
                        }
                        LogUtils.e("latitude:======" + publishForumPageData.latitude, "lontitude:======" + publishForumPageData.longitude + "address" + publishForumPageData.address);
                    }
                });
                break;
            case R.id.iv_delete_address:
                // Removing the location clears address and coordinates to empty strings and
                // restores the placeholder label.
                publishForumPageData.address = "";
                publishForumPageData.latitude = "";
                publishForumPageData.longitude = "";
                tv_choose_address.setText("显示位置");
                iv_delete_address.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 接收事件，显示选择的fid下面的标签
     *
     * @param forumChangeEvent
     */
    public void onEvent(ForumChangeEvent forumChangeEvent) {
        // The new board id, name and types come from the event, the visibility range resets to
        // "0", and the config is reloaded; on success the config's name and type overwrite the
        // event's. Any exception thrown here is printed and swallowed, leaving whatever fields
        // were already set.
        try {
            publishForumPageData.target_fid = Integer.valueOf(forumChangeEvent.getFid());
            publishForumPageData.forum_name = forumChangeEvent.getFname();
            publishForumPageData.themeTypeEntity = forumChangeEvent.getEntity();
            //切换版块后重置可见范围
            publishForumPageData.show_range = "0";
            RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(ForumService.class).publishInitRx(publishForumPageData.target_fid).compose(RxTransformer.transform()).compose(ResponseTransformer.handleResult()).subscribe(new RxSubscriber<PublishInitConfig>() {
                @Override
                protected void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    publishForumPageData.forum_name = publishInitConfig.forum_name;
                    updataUi();
                }

                @Override
                protected void onAfter() {
                }

                @Override
                protected void onFail(Throwable e, int errorType) {

                }

                @Override
                protected void onOtherRet(BaseEntity info, int errorType) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the draft check, which decides whether to ask before closing.
        checkInputPublishContent();
    }

    private void checkInputPublishContent() {
        boolean canInsertIntoDraft = false;
        try {
            // A draft is offered when there is a title, an item of another type, or an item of
            // type 7 with non-empty content. Any exception during the check closes the screen
            // without asking.
            if (!StringUtils.isEmpty(publishForumPageData.title)) {
                canInsertIntoDraft = true;
            }
            // Once the flag is set it stays set for the rest of the loop. Example: an empty title
            // with items [type 7 with empty content, one non-7 item] sets it because of the second
            // item, while a new page holding only its empty type-7 item closes without asking.
            for (ForumItemEntity forumItemEntity : publishForumPageData.items_data) {
                int itemType = forumItemEntity.getItemType();
                if (itemType == 7){
                    if(!StringUtils.isEmpty(forumItemEntity.content)){//如果有内容
                        canInsertIntoDraft = true;
                    }
                } else {
                    canInsertIntoDraft = true;
                }
            }
            if (canInsertIntoDraft) {
                // Both buttons delete the draft this screen was opened from, so saving replaces it
                // with a new row and cancelling discards it.
                dialog = new Custom2btnDialog(mContext);
                dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft), mContext.getString(R.string.ok),
                        mContext.getString(R.string.cancel));
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //如果是从草稿箱过来的,要删除草稿箱的这个草稿
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            DBService.deleteMyDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        // The draft is written before the activity finishes, so the saved JSON
                        // reflects the final state of the page.
                        insertIntoMyDraft();
                        finishForumPublishActivity();
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //如果是从草稿箱过来的,要删除草稿箱的这个草稿
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            DBService.deleteMyDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        finishForumPublishActivity();
                    }
                });
            } else {
                finishForumPublishActivity();
            }
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * The draft's list preview comes from the first type-7 item only: its text without HTML plus
     * the type and URL of its first attachment. Example: a first type-7 item with text "hi" and
     * two images gives content "hi" and the first image's type and URL; with no type-7 item,
     * content and url stay empty and the type stays 0.
     */
    private void insertIntoMyDraft() {
        String content = "";
        int type_type=0;
        String url = "";
        for (ForumItemEntity entity : publishForumPageData.items_data) {
            int itemType = entity.getItemType();
            if (itemType != 7) {
                continue;
            }
            content = entity.contentWithOutHtml;
            if (entity.attaches.size() > 0) {
                type_type = entity.attaches.get(0).getType();
                url = entity.attaches.get(0).getUrl();
            }
            break;
        }
        // The whole page is stored as JSON next to the preview fields, and that JSON is what init
        // parses when the draft is reopened; the returned count is only logged.
        long count = DBService.insertPublicForumToMyDraft(draftId, publishForumPageData.target_id, String.valueOf(UserDataUtils.getInstance().getUid()),
                publishForumPageData.title, content, 0, publishForumPageData.target_fid + "", publishForumPageData.forum_name,
                type_type, url, JSONObject.toJSONString(publishForumPageData), 2);
        LogUtils.e("插入返回的resultId" + count);
    }

    private void finishForumPublishActivity() {
        // The dialog is dismissed first so it is not left attached to a finishing activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (isGoToMain) {
            // The main tab screen is started in a new task only when this editor is the sole
            // remaining activity, so closing it does not leave the app with no screen.
            if (ApplicationUtils.getActivitySize() == 1) {
                Intent intent = new Intent(mContext, MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
        // Removes the keyboard listener registered in initView before the activity finishes.
        KeyboardUtils.unregisterSoftInputChangedListener(this);
        NewForumPublishActivity.this.finish();
    }


    //如果有键盘的话，隐藏掉键盘
    private void hideKeyboard() {
        InputMethodManager im = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        // Uses the list's window token to hide any open soft keyboard; nothing happens if none is
        // showing.
        im.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
    }

}
