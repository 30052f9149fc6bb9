/*
 * Help screen with a back row, a toggle that stores the open_network_debug preference, a row that
 * opens the network test for the app host, and a row that uploads the crash log. It also has a
 * hidden gesture: five taps on the settings title within two seconds open the debug info screen.
 * Views are bound in init, and all four rows send their clicks to onViewClicked.
 */
package com.calbeza.forum.activity.Setting.help;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.DebugInfoActivity;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.common.appurl.AppHost;
import com.calbeza.forum.util.crash.CrashManager;
import com.calbeza.forum.wedgit.ToggleButton;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.rl_network)
    RelativeLayout rlNetwork;
    @BindView(R.id.rl_upload_error)
    RelativeLayout rlUploadError;
    @BindView(R.id.tb_network)
    ToggleButton tbNetwork;

    /**
     * mHits keeps the times of the last COUNTS taps, oldest first; slots that have not been filled
     * yet hold zero.
     */
    private int COUNTS = 5;//点击次数
    private long[] mHits = new long[COUNTS];
    private long DURATION = 2000;//规定有效时间

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);

        // The toggle starts from the saved preference, off when the preference is unset, and every
        // change writes it straight back.
        if (SpUtils.getInstance().getBoolean("open_network_debug", false)) {
            tbNetwork.setToggleOn();
        } else {
            tbNetwork.setToggleOff();
        }
        tbNetwork.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    SpUtils.getInstance().putBoolean("open_network_debug", true);
                } else {
                    SpUtils.getInstance().putBoolean("open_network_debug", false);
                }
            }

        });

    }

    @OnClick({R.id.rl_finish, R.id.tv_setting, R.id.rl_network, R.id.rl_upload_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_setting:

                // Example: taps at 1000, 1400, 1800, 2200 and 2600 ms leave mHits[0] at 1000, and
                // the check at about 2600 needs mHits[0] >= 600, so the screen opens. Resetting
                // the array afterwards means the next opening needs five new taps.
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);//数组元素整体左移一位
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();//数组的倒数第一个元素的值
                if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
                    startActivity(new Intent(this, DebugInfoActivity.class));
                    mHits = new long[COUNTS];
                }

                break;
            case R.id.rl_network:
                // The current host is passed as the address that NetworkActivity tests.
                NetworkActivity.debugUrl(mContext, AppHost.getHost());
                break;
            case R.id.rl_upload_error:
                uploadErrorLog();
                break;
        }
    }

    /**
     * 上传错误log
     */
    private void uploadErrorLog() {
        CrashManager.getInstance().uploadError();
    }
}
