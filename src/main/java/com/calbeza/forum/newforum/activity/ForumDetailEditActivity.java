/*
 * Lets the user edit a forum item's HTML content in a rich editor and hands the edited item back
 * through a static callback. navToActivity stores the caller's listener in mCallBack and passes
 * the entity as an intent extra. init reads that entity and the shared publishInitConfig, loads
 * the editor page, renders the entity's HTML once the page reports ready, mirrors every edit back
 * into the entity, and preselects the reward step whose cash equals the entity's reward_cash.
 * Clicks run undo and redo, the emoji panel, @mention and topic insertion through picker
 * activities, and the reward dialogs. The finish click writes the final HTML, calls mCallBack
 * once, clears it and closes the screen.
 */
package com.calbeza.forum.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.SelectContactsActivity;
import com.calbeza.forum.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.calbeza.forum.activity.Setting.SettingRewardActivity;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.entity.chat.ContactsDetailEntity;
import com.calbeza.forum.entity.pai.InfoFlowTopicEntity;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.newforum.entity.ForumItemEntity;
import com.calbeza.forum.newforum.entity.PublishInitConfig;
import com.calbeza.forum.newforum.entity.RewardStepBean;
import com.calbeza.forum.newforum.utils.ForumPublishDataManager;
import com.calbeza.forum.newforum.widget.ChooseImagesWithDragRecycleView;
import com.calbeza.forum.newforum.widget.PostDetailBottomTextNav;
import com.calbeza.forum.newforum.widget.RewardDialog;
import com.calbeza.forum.newforum.widget.RichEditor;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.CustomOneBtnDialog;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.samluys.filtertab.util.KeyboardUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;

public class ForumDetailEditActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance of this activity. It is set by navToActivity and
     * cleared after the finish click delivers. If the screen is opened any other way it is null,
     * and finishing then only hides the keyboard.
     */
    public static GetDataListener<ForumItemEntity> mCallBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_go)
    ImageView ivGo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.editor)
    RichEditor mEditor;
    @BindView(R.id.iv_biaoqing)
    ImageView ivBiaoqing;
    @BindView(R.id.iv_at)
    ImageView ivAt;
    @BindView(R.id.iv_huati)
    ImageView ivHuati;
    @BindView(R.id.iv_dashang_tip)
    ImageView ivDashangTip;
    @BindView(R.id.tv_dashang_permission)
    TextView tvDashangPermission;
    @BindView(R.id.rl_go_to_dashang)
    RLinearLayout rlGoToDashang;
    @BindView(R.id.choose_pic)
    ChooseImagesWithDragRecycleView choosePic;
    @BindView(R.id.ll_bottom_nav)
    PostDetailBottomTextNav llBottomNav;
    private RewardDialog rewardDialog;
    private String content;
    private PublishInitConfig publishInitConfig;
    private ForumItemEntity forumItemEntity;
    private String reward_cash;
    private List<RewardStepBean> reward_step;
    private RewardStepBean currentReardBean;

    /**
     * Callers must use this method so that mCallBack is set. The entity goes through the intent as
     * a Serializable extra, so the result should be read from the object passed to getData, not
     * from the caller's original reference.
     */
    public static void navToActivity(Context context, ForumItemEntity forumItemEntity, GetDataListener<ForumItemEntity> getDataListener) {
        Intent intent = new Intent(context, ForumDetailEditActivity.class);
        intent.putExtra("forumItemEntity", forumItemEntity);
        mCallBack = getDataListener;
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_post_detail_edit);
        ButterKnife.bind(this);
        // Requires the "forumItemEntity" extra, because the next lines dereference it without a
        // null check.
        forumItemEntity = (ForumItemEntity) getIntent().getSerializableExtra("forumItemEntity");
        publishInitConfig = ForumPublishDataManager.getInstance().publishInitConfig;
        // reward_cash may be null or match no reward step; the permission text then keeps its
        // default.
        reward_cash = forumItemEntity.reward_cash;
        // When the soft keyboard opens (height > 0), the emoji panel is hidden so the two do not
        // stack. Nothing is done when the keyboard closes.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0) {
                    llBottomNav.showEmoje(false);
                }
            }
        });


        mEditor.setNeedTouchEvent(true);
        //编辑器加载完毕后，进行渲染
        mEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
            @Override
            public void onAfterInitialLoad(boolean isReady) {
                // Rendering waits for the page-load callback; setHtml runs before focusEditor so
                // the cursor lands in the loaded content.
                String content = forumItemEntity.content;
                mEditor.setHtml(content);
                mEditor.focusEditor();
            }
        });
        // Each edit updates both the HTML and the plain-text copy on the entity, so the entity
        // tracks the editor even before finish.
        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String html) {
                forumItemEntity.content = html;
            }

            @Override
            public void onTextChangeWithoutHtml(String text) {
                forumItemEntity.contentWithOutHtml = text;
            }

            @Override
            public void onTextNumber(int textNumber) {
                // The title shows the character count, e.g. 12 becomes "12字".
                tvTitle.setText(textNumber + "字");
            }
        });
        // The load listener is registered above, before the page is loaded, so the initial-load
        // callback is not missed.
        mEditor.loadEditUrl(ForumPublishDataManager.getInstance().publishInitConfig.edit_url);
        LogUtils.e("加载url************************" + ForumPublishDataManager.getInstance().publishInitConfig.edit_url);
        choosePic.dealWithData(forumItemEntity, 10);

        llBottomNav.bindWithEditor(this, mEditor, publishInitConfig);
        // This list belongs to the singleton config, so the isSelect flags set below are shared
        // with anything else that reads that config.
        reward_step = publishInitConfig.reward_step;
//打赏是否开启
        if (publishInitConfig.reward_open == 1) {
            rlGoToDashang.setVisibility(View.VISIBLE);
        } else {
            rlGoToDashang.setVisibility(View.GONE);
        }
        // Clears the selection left over from earlier uses of the shared list before marking the
        // match.
        for (RewardStepBean item : reward_step) {
            item.isSelect = false;
        }
        // If several steps share the same cash, the last one wins. If none match, currentReardBean
        // stays null and the permission text is left as it is.
        for (RewardStepBean item : reward_step) {
            if (reward_cash != null && reward_cash.equals(item.cash)) {
                item.isSelect = true;
                currentReardBean = item;
            }
        }
        if (currentReardBean != null) {
            tvDashangPermission.setText(currentReardBean.title);
        }
    }

    @Override
    protected void setAppTheme() {

    }

    /**
     * One handler serves all nine bound clickable views.
     */
    @OnClick({R.id.iv_go, R.id.iv_back, R.id.tv_finish, R.id.iv_biaoqing, R.id.iv_at, R.id.rl_go_to_dashang, R.id.iv_dashang_tip, R.id.tv_dashang_permission,R.id.iv_huati})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_go:
                mEditor.redo();
                break;
            // The back icon undoes an edit rather than leaving the screen; iv_go redoes.
            case R.id.iv_back:
                mEditor.undo();
                break;
            // The HTML is read again from the editor instead of relying on the change listener.
            // mCallBack is cleared before onBackPressed, so the item is delivered only once.
            case R.id.tv_finish:
                KeyboardUtils.hideSoftInput(this);
                if (null != mCallBack) {
                    forumItemEntity.content = mEditor.getHtml();
                    LogUtils.e("mEditor.getHtml()" + mEditor.getHtml());
                    mCallBack.getData(forumItemEntity);
                    mCallBack = null;
                    onBackPressed();
                }
                break;
            case R.id.iv_biaoqing:
                llBottomNav.showOrHideExpresssView();
                break;
            case R.id.iv_at:
                // The chosen contact is inserted as an @mention built from its numeric user id (as
                // a string) and its nickname.
                SelectContactsActivity.navToActivityFromForum(this, new GetDataListener<ContactsDetailEntity>() {
                    @Override
                    public void getData(ContactsDetailEntity entity) {
                        String forumName = mContext.getString(R.string.app_name_pinyin);
                        mEditor.insertAt(entity.getUser_id() + "", entity.getNickname());

                    }
                });
                break;
            case R.id.iv_huati:
                // The chosen topic is inserted using its direct value and its title.
                Pai_Publish_ChooseTopicActivity.navToActivity(ForumDetailEditActivity.this, new GetDataListener<InfoFlowTopicEntity>() {
                    @Override
                    public void getData(InfoFlowTopicEntity infoFlowTopicEntity) {
                        mEditor.insertTopic(infoFlowTopicEntity.getDirect(),infoFlowTopicEntity.getTitle());
                    }
                });
                break;
            case R.id.iv_dashang_tip:
                // The OK button only closes the dialog; the other button closes it and opens the
                // reward settings screen.
                final Custom2btnDialog custom2btnDialog = new Custom2btnDialog(mContext);
                custom2btnDialog.showInfo("用户必须打赏后才能看到本段内容", "好的", "设置求打赏文案");
                custom2btnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        custom2btnDialog.dismiss();
                    }
                });
                custom2btnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        custom2btnDialog.dismiss();
                        SettingRewardActivity.navToActivity(mContext);
                    }
                });
                break;
            case R.id.tv_dashang_permission:
                //先查看是否开启打赏功能
                int rewardOpen = ForumPublishDataManager.getInstance().publishInitConfig.reward_open;
                boolean isCan = rewardOpen == 1;
                if (!isCan) {
                    final CustomOneBtnDialog customOneBtnDialog = new CustomOneBtnDialog(mContext);
                    customOneBtnDialog.showInfo("", ForumPublishDataManager.getInstance().publishInitConfig.reward_err_txt, "知道了");
                    customOneBtnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customOneBtnDialog.dismiss();
                        }
                    });
                    return;
                } else {
//弹窗选择打赏的标价
                    rewardDialog = new RewardDialog(this);
                    // The picked step updates the label and the entity's reward_cash, so the
                    // amount reaches the caller with the item on finish.
                    rewardDialog.setData(reward_step, new GetDataListener<RewardStepBean>() {
                        @Override
                        public void getData(RewardStepBean rewardStepBean) {
                            currentReardBean = rewardStepBean;
                            tvDashangPermission.setText(currentReardBean.title);
                            forumItemEntity.setReward_cash(rewardStepBean.cash);
                        }
                    });
                    rewardDialog.show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in init, and runs before super.onDestroy.
        KeyboardUtils.unregisterSoftInputChangedListener(this);
        super.onDestroy();
    }
}
