/*
 * Shows the daily-hot fragment under a toolbar titled from the app config. On entry, a signed-in
 * user's chat conversation with a fixed ID is marked read and the chat notifier is reset. The
 * intent decides whether back returns to the main screen.
 */
package com.calbeza.forum.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.easemob.EaseUI;
import com.calbeza.forum.fragment.chat.HomeHotFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.utils.UserDataUtils;

/**
 * 今日热点页面
 */
public class HomeHotActivity extends BaseActivity {

    private Toolbar toolbar;
    private boolean isGoToMain = false;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_hot);
        setSlideBack();
        // Any exception from the chat calls or the intent checks is printed and swallowed, so the
        // toolbar and fragment below still load. isGoToMain keeps whatever value it had reached
        // when the exception was thrown.
        try {
            if (UserDataUtils.getInstance().isLogin()) {
                EMClient.getInstance().chatManager().getConversation("quadalio_daily_topic",
                    EMConversation.EMConversationType.Chat, true).markAllMessagesAsRead();
                EaseUI.getInstance().getNotifier().reset();
            }
            isGoToMain = getIntent().getBooleanExtra("isGoToMain", false);
            // A deep link replaces the extra's value: back goes to the main screen only when this
            // activity is the task's root.
            if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                if (isTaskRoot()){
                    isGoToMain = true;
                }else {
                    isGoToMain = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setBaseBackToolbar(toolbar, ConfigHelper.getTodayHotName(mContext), isGoToMain);
        TextView tv_toolbar_title = toolbar.findViewById(R.id.tv_toolbar_title);
        // The title view is optional in the toolbar layout. When present, it is made visible and
        // handed to setUniversalTitle.
        if (tv_toolbar_title != null) {
            tv_toolbar_title.setVisibility(View.VISIBLE);
            setUniversalTitle(tv_toolbar_title);
        }
        loadRootFragment(R.id.fl_container, HomeHotFragment.newInstance());
    }

    @Override
    public void onBackPressed() {
        // Unlike the all-forums screen, no activity count is checked here: with the flag set, back
        // always goes through finishAndGoToMain.
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setAppTheme() {
    }
}
