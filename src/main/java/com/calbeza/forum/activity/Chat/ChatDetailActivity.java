/*
 * Shows a chat details screen for one other user and offers rows to open that user's home page,
 * report them, toggle a blacklist and clear the chat history. The intent extras headimg, uid,
 * hx_id and is_black supply the data. init binds the views, chooses which rows are visible, loads
 * the avatar, wires the single onClick dispatcher and sets the starting blacklist state. That
 * state is held only in which of imv_open or imv_close is visible. onClick reads it to choose
 * between adding and removing; both paths ask the server first, then mirror the change in the
 * EMClient contact manager in EaseMob mode, and report back to the caller through setResult with a
 * blackaction extra.
 */
package com.calbeza.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.api.ChatApi;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.common.ReportManager;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.miterix.dbhelper.model.im.QfConversation;
import com.quadalio.qfim.core.ImConversationManager;
import com.quadalio.qfim.db.ImDB;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;

import java.util.List;

import retrofit2.Call;

/**
 * 功能描述：聊天详情界面
 */
public class ChatDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_chatdetail_title)
    TextView tv_chatdetail_title; //聊天详情
    @BindView(R.id.iv_headimg)
    ImageView ivHeadimg; //他人头像
    @BindView(R.id.rel_home)
    RelativeLayout rel_home; //个人主页
    @BindView(R.id.rel_jubao)
    RelativeLayout rel_jubao; //举报
    @BindView(R.id.rel_black)
    RelativeLayout rel_black; //黑名单
    @BindView(R.id.rel_clear)
    RelativeLayout rel_clear; //清空记录
    /**
     * Visible when the other user counts as blacklisted, with imv_close shown in the opposite
     * case; onClick treats this visibility as the current toggle state.
     */
    @BindView(R.id.imv_open) //黑名单开关（开）
            ImageView imv_open;
    @BindView(R.id.imv_close) //黑名单开关（关）
            ImageView imv_close;
    @BindView(R.id.ll_chatdetail)
    View ll_chatdetail; //外层父布局
    private String headimg = ""; //头像
    private String uid = "";
    private String hx_id = "";
    /**
     * Only message 1 is handled, and it switches the toggle to the blacklisted look; any other
     * value is ignored. The handler is built during construction, so it runs on the thread that
     * created the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    imv_open.setVisibility(View.VISIBLE);
                    imv_close.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    };
    private ChatApi api;
    /**
     * One progress dialog is shared by the add and remove requests, and its message is replaced
     * before each show.
     */
    private ProgressDialog followUserDialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chatdetail);
        ButterKnife.bind(this);
        setSlideBack();
        headimg = getIntent().getStringExtra("headimg");
        uid = getIntent().getStringExtra("uid");
        hx_id = getIntent().getStringExtra("hx_id");
        boolean isBlack = getIntent().getBooleanExtra("is_black", false);//是不是在黑名单

        // When uid equals the hxadmin_uid string resource, that account gets neither the clear row
        // nor the blacklist row.
        if (uid.equals(getResources().getString(R.string.hxadmin_uid))) {
            rel_clear.setVisibility(View.GONE); //隐藏
            rel_black.setVisibility(View.GONE); //隐藏
        } else {
            String mode = BaseSettingUtils.getInstance().getSetting_Mode();
            // Setting mode "1" hides the clear row with INVISIBLE, which keeps its space in the
            // layout, unlike the GONE used for the admin account above.
            if("1".equals(mode)){
                rel_clear.setVisibility(View.INVISIBLE); //隐藏
            }else{
                rel_clear.setVisibility(View.VISIBLE); //显示
            }

            rel_black.setVisibility(View.VISIBLE); //显示
        }
        followUserDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        followUserDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        followUserDialog.setMessage("正在关注...");
        setData();
        setListener();
        // In EaseMob mode the local EMClient blacklist decides the starting state and the is_black
        // extra is ignored; other IM modes rely on the extra alone. If neither marks the user, the
        // toggle keeps whatever look the layout gives it.
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {//环信
            getBlackList(); //请求黑名单
        } else if (isBlack) {
            handler.sendEmptyMessage(1);
        }

        // The blacklist requests below use this api instance.
        api = new ChatApi();
    }

    /**
     * 获取黑名单列表
     */
    private void getBlackList() {
        // Scans the usernames held by the EMClient contact manager in order; the first one equal
        // to hx_id posts message 1 and stops the loop. An empty list leaves the toggle unchanged.
        List<String> blacks = EMClient.getInstance().contactManager().getBlackListUsernames();
        for (int i = 0; i < blacks.size(); i++) {
            if (hx_id.equals(blacks.get(i))) {
                handler.sendEmptyMessage(1); //表明在黑名单中
                break;
            }
        }
    }

    private void setData() {
        tv_chatdetail_title.setText("聊天详情");
        // Appending an empty string turns a null headimg into the text "null" instead of passing
        // null to the loader.
        QfImageHelper.INSTANCE.loadAvatar(ivHeadimg, headimg + "");
    }

    private void setListener() {
        rl_finish.setOnClickListener(this);
        rel_home.setOnClickListener(this);
        rel_jubao.setOnClickListener(this);
        rel_black.setOnClickListener(this);
        rel_clear.setOnClickListener(this); //清空记录
    }

    @Override
    protected void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_clear: //清空记录
                createCancelFavorDialog();
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.rel_home: //个人主页
                // The home page and report rows both need a signed-in user and otherwise open
                // LoginActivity. Opening the home page also calls setResult(RESULT_OK) with no
                // data, which replaces any blackaction result set earlier.
                if(UserDataUtils.getInstance().isLogin()) {
                    Intent intent2 = new Intent(this, PersonHomeActivity.class);
                    intent2.putExtra("uid", "" + uid);
                    startActivity(intent2);
                    setResult(RESULT_OK);
                }else{
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.rel_jubao:
                try {
                    if(UserDataUtils.getInstance().isLogin()) {
                        // Integer.valueOf throws NumberFormatException for a non-numeric uid such
                        // as "abc"; the catch below absorbs it, so the tap then does nothing.
                        ReportManager.reportChat(mContext, Integer.valueOf(uid));
                    }else{
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rel_black:
                // imv_open being visible means the user is currently blacklisted, so the tap
                // removes them; otherwise it adds them.
                if (imv_open.getVisibility() == View.VISIBLE) { //点击取消黑名单
                    //移除黑名单
                    removeOutBlacklist(hx_id);
                } else { //黑名单
                    //添加到黑名单
                    addUserToBlacklist(hx_id);

                }
                break;
        }
    }

    /**
     * 添加user到黑名单
     */
    private void addUserToBlacklist(final String username) {
        // Both messages are read before the request so the callbacks can use them as captured
        // finals.
        final String st11 = getResources().getString(R.string.Move_into_blacklist_success);
        final String st12 = getResources().getString(R.string.Move_into_blacklist_failure);
        followUserDialog.setMessage("正在加入黑名单...");
        followUserDialog.show();
        // The first argument picks the server action: "0" adds to the blacklist here, and "1"
        // removes in removeOutBlacklist.
        api.requestBADMAN_v5("0", username, new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> result) {
                try {
                    if (followUserDialog.isShowing()) {
                        followUserDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The server has already accepted the add at this point. In EaseMob mode the user
                // is then added locally too; if that step throws HyphenateException, the toggle
                // goes back to not blacklisted and the failure text is shown.
                try {
                    if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                        EMClient.getInstance().contactManager().addUserToBlackList(username, false);
                    }
                    imv_open.setVisibility(View.VISIBLE);
                    imv_close.setVisibility(View.INVISIBLE);
                    Toast.makeText(ChatDetailActivity.this, st11, Toast.LENGTH_SHORT).show();

                    // Reports the add to the caller as blackaction 2, while removal uses 1. The
                    // extra is attached to the intent that launched this activity.
                    setResult(RESULT_OK, getIntent().putExtra("blackaction",2));
                } catch (final HyphenateException e) {
                    imv_open.setVisibility(View.INVISIBLE);
                    imv_close.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                    Toast.makeText(ChatDetailActivity.this, st12, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onOtherRet(BaseEntity<Void> result, int code) {
                try {
                    if (followUserDialog.isShowing()) {
                        followUserDialog.dismiss();
                    }
                    Toast.makeText(mContext, result.getText(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int id) {
                try {
                    if (followUserDialog.isShowing()) {
                        followUserDialog.dismiss();
                    }
                    Toast.makeText(mContext, st12, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

    }

    /**
     * 把user移出黑名单
     */
    private void removeOutBlacklist(final String tobeRemoveUser) {
        // Creates the api here if init has not set it yet.
        if(api == null){
            api = new ChatApi();
        }
        followUserDialog.setMessage("正在移出黑名单...");
        followUserDialog.show();
        api.requestBADMAN_v5("1", tobeRemoveUser, new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> result) {
                if (followUserDialog != null) {
                    if (followUserDialog.isShowing()) {
                        followUserDialog.dismiss();
                    }
                }

                try {
                    // Mirrors the server removal in the EMClient blacklist, but only in EaseMob
                    // mode.
                    if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                        EMClient.getInstance().contactManager().removeUserFromBlackList(tobeRemoveUser);
                    }
                    imv_open.setVisibility(View.INVISIBLE);
                    imv_close.setVisibility(View.VISIBLE);
                    Toast.makeText(ChatDetailActivity.this, "移出黑名单成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK, getIntent().putExtra("blackaction",1));
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    // A failed local removal sets the toggle back to the blacklisted look and
                    // shows a failure message on the UI thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            imv_open.setVisibility(View.VISIBLE);
                            imv_close.setVisibility(View.INVISIBLE);
                            Toast.makeText(ChatDetailActivity.this, "移出黑名单失败", Toast.LENGTH_SHORT).show();
                        }

                    });
                }
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onOtherRet(BaseEntity<Void> result, int code) {
                try {
                    if (followUserDialog.isShowing()) {
                        followUserDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int id) {
                try {
                    if (followUserDialog.isShowing()) {
                        followUserDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

    }

    /**
     * 确认清空记录Dialog
     **/
    private void createCancelFavorDialog() {
        // Builds a confirm dialog for clearing the history. Confirm deletes the history and closes
        // the dialog; cancel or a tap outside just closes it.
        final Custom2btnDialog dialog = new Custom2btnDialog(
                mContext, R.style.DialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.showInfo("是否确定清空记录?", mContext
                        .getString(R.string.sure),
                mContext.getString(R.string.cancel));
        dialog.getOkButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing true also deletes the stored messages, not just the conversation
                        // entry; the app's own chat keeps the conversation and drops its messages.
                        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                            EMClient.getInstance().chatManager().deleteConversation(hx_id, true);
                        } else {
                            // Looks up the conversation for hx_id with type 1. Its in-memory
                            // message list is cleared and its stored messages are deleted from
                            // ImDB by conversation id, so both the loaded list and storage end up
                            // empty.
                            QfConversation conversation = ImConversationManager.INSTANCE.getConversation(hx_id, 1);
                            conversation.getMessageList().clear();
                            ImDB.INSTANCE.deleteQfMessages(conversation.getId());
                        }
                        dialog.dismiss();
                    }
                }
        );
        dialog.getCancelButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }
        );
    }

}
