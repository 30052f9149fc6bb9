/*
 * Shows a confirmation screen for joining a chat group. It is reached either from a VIEW link
 * carrying a gid query parameter or from an in-app intent with gid and isGoToMain extras. init
 * works out the group id and the back behaviour. getData then fetches the group's details from
 * ChatService and fills the views, or shows an empty or failed state through mLoadingView. Tapping
 * join runs checkCanAdd, which sends logged-out users to login and otherwise hands the group's ids
 * to GroupUtils, which calls back only when the group is full. mGroupInfo, set by a successful
 * fetch, is the shared state the join step reads.
 */
package com.calbeza.forum.activity.Chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.chat.GroupInfoEntity;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.util.GroupUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import retrofit2.Call;

/**
 * 加入群聊确认页面
 * 处理schema分享群链接
 */

public class JoinGroupConfirmActivity extends BaseActivity {

    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_des)
    TextView tvGroupDes;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_join)
    Button btnJoin;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;

    /**
     * Group id from the link or the extra; 0 means none was given or it could not be parsed, and
     * getData treats 0 as a missing group.
     */
    private int mGid;
    /**
     * Group details from the last successful fetch; checkCanAdd reads its ids, name and cover from
     * here.
     */
    private GroupInfoEntity.DataEntity.Group mGroupInfo;
    /**
     * Kept in a field so the button listeners can dismiss this same dialog instance.
     */
    private Custom2btnDialog fullDialog;

    /**
     * 返回时是否跳转到主页
     */
    private boolean isGoToMain = false;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_join_group_confirm);
        setSlideBack();
        // Binding needs the content view set above; every @BindView field is null until this runs,
        // so the toolbar call must come after it.
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        try {
            if (getIntent() != null) {
                // A VIEW intent comes from a shared link, and the id is read from the URI query,
                // e.g. a query of gid=25 gives mGid 25.
                if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        // parseInt throws on a missing or non-numeric gid; the catch below prints
                        // it and mGid stays 0.
                        mGid = Integer.parseInt(uri.getQueryParameter("gid"));
                    }
                    // When this screen is the root of its task, back opens the main screen rather
                    // than just finishing the only activity in the task.
                    if (isTaskRoot()) {
                        isGoToMain = true;
                    } else {
                        isGoToMain = false;
                    }
                } else {
                    // In-app launches pass the id and back behaviour as extras, which default to 0
                    // and false.
                    mGid = getIntent().getIntExtra("gid", 0);
                    isGoToMain = getIntent().getBooleanExtra("isGoToMain", false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setUniversalTitle(tvTitle);

        //获取群信息
        getData();

        // Retrying after a failure repeats the same fetch with the current mGid.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCanAdd();
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Fetches the group by mGid and moves mLoadingView between its loading, content, empty and
     * failed states.
     */
    private void getData() {
        if (mGid == 0) {
            mLoadingView.showEmpty("该群组不存在");
            return;
        }
        mLoadingView.showLoading(true);
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class)
                .getInfoForApply(mGid)
                .enqueue(new QfCallback<BaseEntity<GroupInfoEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onSuc(BaseEntity<GroupInfoEntity.DataEntity> result) {
                        try {
                            // Only ret 0 with non-null data fills the screen; otherwise nothing
                            // here changes the loading view.
                            if (result.getRet() == 0 && result.getData() != null) {
                                mGroupInfo = result.getData().getGroup();
                                // is_close 0 means the group is open; any other value shows the
                                // disbanded message instead of the details.
                                if(mGroupInfo.getIs_close() == 0){
                                    mLoadingView.dismissLoadingView();
                                    if(!StringUtils.isEmpty(mGroupInfo.getCover())){
                                        QfImageHelper.INSTANCE.loadAvatar(ivGroup, Uri.parse(mGroupInfo.getCover()));
                                    }
                                    tvGroupName.setText(mGroupInfo.getName());
                                    tvGroupDes.setText(mGroupInfo.getDesc());
                                    // The member count is shown as 共N人, e.g. 共12人 for 12 members.
                                    tvNum.setText("共" + mGroupInfo.getNum() + "人");
                                    /**
                                     * 群人数已满时禁用加入按钮
                                     */
                                    if(mGroupInfo.getIs_max() == 1){
                                        changeButtonUnEnable();
                                    }
                                }
                                else{
                                    mLoadingView.showEmpty("啊哦~群已被解散了");
                                }
                            }
                        } catch (Exception e){
                            // Any exception while filling the views is printed, and the screen
                            // keeps whatever state it had.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(Call<BaseEntity<GroupInfoEntity.DataEntity>> call, Throwable t, int ret) {
                        // Both network failures and non-success ret values show the failed state
                        // with the ret code, which the retry listener can refetch from.
                        mLoadingView.showFailed(ret);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GroupInfoEntity.DataEntity> result, int ret) {
                        mLoadingView.showFailed(ret);
                    }
                });
    }

    /**
     * Requires a logged-in user; otherwise it opens the login screen and returns, so the user must
     * tap join again after logging in.
     */
    private void checkCanAdd() {
        if (!UserDataUtils.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            return;
        }
        // The IM group id passed depends on the IM mode: MODE_EASEMOB uses eid, any other mode
        // uses im_group_id. Only the full-group case comes back here, through groupFull.
        GroupUtils.checkGroupState(mContext, mGid, ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB ? mGroupInfo.getEid() : mGroupInfo.getIm_group_id(), mGroupInfo.getName(), mGroupInfo.getCover(), new GroupUtils.GroupFullListener() {
            @Override
            public void groupFull() {
                showFullDialog();
            }
        });
    }

    /**
     * Tells the user the group has filled up. The OK button dismisses the dialog and closes this
     * screen. Cancel dismisses it and greys out the join button so it cannot be tapped again.
     */
    private void showFullDialog() {
        fullDialog = new Custom2btnDialog(mContext);
        fullDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullDialog.dismiss();
                finish();
            }
        });
        fullDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullDialog.dismiss();
                changeButtonUnEnable();
            }
        });
        fullDialog.showInfo("啊哦~你来晚了一步，看看别的群吧！", "看看别的", "知道了");
    }

    /**
     * Disables join, greys it and replaces its text with a group-full message; used when the
     * fetched group reports is_max 1 and after the full dialog is cancelled.
     */
    private void changeButtonUnEnable() {
        btnJoin.setEnabled(false);
        btnJoin.setBackgroundResource(R.drawable.bg_chat_button_grey);
        btnJoin.setText("此群已满，无法加入");
    }

    /**
     * Both the system back and the toolbar back button end here, going to the main screen or just
     * finishing according to isGoToMain from init.
     */
    @Override
    public void onBackPressed() {
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    /**
     * Left empty, so this screen applies no theme of its own here.
     */
    @Override
    protected void setAppTheme() {

    }
}
