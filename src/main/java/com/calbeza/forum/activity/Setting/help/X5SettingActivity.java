/*
 * Settings screen for the X5 web core. A toggle shows and writes BaseSettingUtils' use_x5_core
 * flag, one row opens a check page in SystemWebviewActivity, and the back row behaves like the
 * back key. init inflates the layout, then initView binds the views and click listeners, and
 * initData sets the toggle state and its listener.
 */
package com.calbeza.forum.activity.Setting.help;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.webviewlibrary.SystemWebviewActivity;
import com.calbeza.forum.wedgit.ToggleButton;

public class X5SettingActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private ToggleButton tb_usex5;
    private RelativeLayout rl_check_x5;
    private RelativeLayout rl_finish;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_x5setting);
        initView();
        initData();
    }

    @Override
    protected void setAppTheme() {
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        tb_usex5 = (ToggleButton) findViewById(R.id.tb_usex5);
        rl_check_x5 = (RelativeLayout) findViewById(R.id.rl_check_x5);
        rl_finish = (RelativeLayout) findViewById(R.id.rl_finish);
        rl_check_x5.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
    }

    private void initData() {
        toolbar.setContentInsetsAbsolute(0, 0);


        // The toggle is set from the stored flag before the listener is attached, so setting its
        // first state never writes the flag back.
        if (BaseSettingUtils.getInstance().getUse_x5_core()) {//整体的是开着的

            tb_usex5.setToggleOn();
        } else {
            tb_usex5.setToggleOff();
        }


        tb_usex5.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {

                // Each change writes the new value at once; nothing here reloads any web view.
                if (on) {

                    BaseSettingUtils.getInstance().setUse_x5_core(true);


                } else {
                    BaseSettingUtils.getInstance().setUse_x5_core(false);

                }

            }
        });
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_check_x5:

                // Opens a fixed page in SystemWebviewActivity with this activity as the context.
                SystemWebviewActivity.jump(this, "http://soft.imtt.qq.com/browser/tes/feedback.html");

                break;

            case R.id.rl_finish:
                // onBackPressed is called instead of finish, so any back handling that this
                // activity inherits also runs here.
                onBackPressed();

                break;
        }

    }
}
