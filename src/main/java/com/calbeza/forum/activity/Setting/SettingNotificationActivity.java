/*
 * Shows two notification switches and keeps them in step with where each setting lives. The
 * do-not-disturb switch sets Umeng silent mode and turns chat vibrate and sound off together, or
 * all back on. The push switch enables or disables Umeng notifications and stores its state under
 * "open_umeng_push". setData reads both back when the screen opens.
 */
package com.calbeza.forum.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.EaseHXSDKHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.util.UmengInitUtils;
import com.calbeza.forum.wedgit.ToggleButton;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

public class SettingNotificationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.setting_umeng_push)
    ToggleButton btn_umeng_push;
    @BindView(R.id.setting_nodisturb)
    ToggleButton btn_nodisturb;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_notification);
        ButterKnife.bind(this);
        setSlideBack();
        initViews();
        setData();
    }

    private void initViews() {
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        initListener();
    }

    @Override
    protected void setAppTheme() {

    }

    private void initListener() {
        rl_finish.setOnClickListener(this);
        // Turning do-not-disturb off sets vibrate and sound both to true, whatever they were
        // before it was turned on.
        btn_nodisturb.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    UmengInitUtils.setSilent(true);
                    EaseHXSDKHelper.getInstance().getModel().setSettingMsgVibrate(false);
                    EaseHXSDKHelper.getInstance().getModel().setSettingMsgSound(false);
                } else {
                    UmengInitUtils.setSilent(false);
                    EaseHXSDKHelper.getInstance().getModel().setSettingMsgVibrate(true);
                    EaseHXSDKHelper.getInstance().getModel().setSettingMsgSound(true);
                }
            }
        });
        btn_umeng_push.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // The flag is stored because setData reads this preference, not Umeng, to restore
                // the switch.
                if (on) {
                    UmengInitUtils.enableNotification(true);
                    SpUtils.getInstance().putBoolean("open_umeng_push", true);
                } else {
                    UmengInitUtils.enableNotification(false);
                    SpUtils.getInstance().putBoolean("open_umeng_push", false);
                }
            }
        });
    }

    private void setData() {
        // The do-not-disturb switch follows Umeng silent mode only; the chat vibrate and sound
        // values are not consulted.
        if (UmengInitUtils.isSilent()) {
            btn_nodisturb.setToggleOn();
        } else {
            btn_nodisturb.setToggleOff();
        }
        // A missing key counts as on, so push shows enabled until the user turns it off.
        if (SpUtils.getInstance().getBoolean("open_umeng_push", true)) {
            btn_umeng_push.setToggleOn();
        } else {
            btn_umeng_push.setToggleOff();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_finish) {
            // back
            finish();
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
