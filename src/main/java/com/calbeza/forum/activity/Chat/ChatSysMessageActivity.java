/*
 * Shows the system-notice hub: a toolbar, a today-hot row labelled from the skin config, and a
 * wallet row whose visibility depends on the review flag. OnClick maps each row's view id to its
 * notice screen.
 */
package com.calbeza.forum.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.HomeHotActivity;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.Utils;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

public class ChatSysMessageActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView tvTodayHot;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_sys_message);
        setSlideBack();
        initParam();
        initData();
    }

    private void initParam() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        tvTodayHot = (TextView) findViewById(R.id.tv_today_hot);
    }

    private void initData() {
        setBaseBackToolbar(toolbar, "系统通知");
        // The label text comes from ConfigHelper rather than a fixed string.
        tvTodayHot.setText(ConfigHelper.getTodayHotName(mContext));
        LinearLayout llwallet = (LinearLayout) findViewById(R.id.ll_chat_wallet);
        // A review flag of 0 shows the wallet row; any other value hides it.
        if (BaseSettingUtils.getInstance().getIn_review() == 0) {
            llwallet.setVisibility(View.VISIBLE);
        } else {
            llwallet.setVisibility(View.GONE);
        }
    }


    /**
     * Dispatches on the clicked view's id; ids not listed are ignored. The fans and wallet rows go
     * through helper utilities, while the other rows start their activities directly.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_chat_notice:
                startActivity(new Intent(mContext, GroupInformActivity.class));

                break;
            case R.id.ll_chat_zan:
                startActivity(new Intent(mContext, MessageLikeActivity.class));

                break;
            case R.id.ll_chat_fans:
                Utils.toFansFragment(mContext);
                break;
            case R.id.ll_chat_comment:
                startActivity(new Intent(mContext, MessageCommentNoticeActivity.class));

                break;
            case R.id.ll_love_notice:
                startActivity(new Intent(mContext, ChatFriendActivity.class));

                break;
            case R.id.ll_chat_at:
                startActivity(new Intent(mContext, MessageAtActivity.class));

                break;
            case R.id.ll_chat_wallet:
                IntentUtils.jumpWalletNotice(mContext);
                break;
            case R.id.ll_today_hot:
                startActivity(new Intent(mContext, HomeHotActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void setAppTheme() {

    }
}
