/*
 * Shows one switch for auto-playing video, stored under the "wifi_video" preference key with false
 * as the default. init inflates and binds the layout, installs the toolbar as the action bar,
 * wires the listeners and then sets the switch from the stored preference. Each toggle writes the
 * new value and posts an AutoPlayVideoEvent on the application bus, so subscribers learn of the
 * change while this screen is open.
 */
package com.calbeza.forum.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.event.pai.AutoPlayVideoEvent;
import com.calbeza.forum.wedgit.ToggleButton;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

public class SettingVideoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.setting_video_togglebutton)
    ToggleButton btn_video;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @Override
    protected void init(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_setting_video);
        ButterKnife.bind(this);
        setSlideBack();
        initViews();
        initListener();
        setData();
    }


    private void setData() {
        // A missing key reads as false, so the switch starts off until the user turns it on.
        if (SpUtils.getInstance().getBoolean("wifi_video", false)) {
            btn_video.setToggleOn();
        } else {
            btn_video.setToggleOff();
        }
    }

    private void initViews() {
        setSupportActionBar(toolbar);
        // Zero insets remove the toolbar's default start padding so the layout's own content fills
        // it.
        toolbar.setContentInsetsAbsolute(0, 0);
        // Hides the action bar's built-in title so only the layout's views show.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }


    private void initListener() {

        rl_finish.setOnClickListener(this);
        btn_video.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            //开关按钮状态改变的时候调用
            @Override
            public void onToggle(boolean on) {
                // The preference is written before the event is posted, so a subscriber that reads
                // SpUtils while handling it sees the new value.
                SpUtils.getInstance().putBoolean("wifi_video", on);
                AutoPlayVideoEvent videoEvent = new AutoPlayVideoEvent();
                videoEvent.setAutoPlay(on);
                MyApplication.getBus().post(videoEvent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;

        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setAppTheme() {
    }
}
