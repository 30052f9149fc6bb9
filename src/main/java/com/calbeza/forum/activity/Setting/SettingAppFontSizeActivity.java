/*
 * Lets the user choose a text scale from eight stops on a seek bar, previews it live on sample
 * texts and a header avatar, and applies it when the screen is left. init reads the saved scale
 * into nowFontSize before initSeekbar, because initSeekbar places the thumb from that value. The
 * seek bar listener snaps each position to a multiple of 10 and maps it to a scale constant in
 * nowFontSize. onBackPressed, reached from the back key, the close button or a full swipe,
 * compares nowFontSize with FontUtils and only on a change saves it and relaunches the main tab
 * screen.
 */
package com.calbeza.forum.activity.Setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.util.FontUtils;
import com.calbeza.forum.wedgit.slideback.SwipePanel;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import me.jessyan.autosize.AutoSizeConfig;

public class SettingAppFontSizeActivity extends BaseActivity {

    /**
     * Scale factors for the eight stops: 0.9, then 1.0 rising by 0.08 up to 1.48, tied to progress
     * 0, 10, 20 and so on up to 70.
     */
    public static final float fontSize_default = 1.0f;
    private static final float fontSize_1 = 0.9f;//极小
    public static final float fontSize_3 = 1.08f;
    public static final float fontSize_4 = 1.16f;
    public static final float fontSize_5 = 1.24f;
    private static final float fontSize_6 = 1.32f;
    private static final float fontSize_7 = 1.4f;
    private static final float fontSize_8 = 1.48f;//特大

    private float orginalFontSize = fontSize_default;
    /**
     * Scale picked on the seek bar, written by onProgressChanged and compared in onBackPressed to
     * decide whether anything is saved.
     */
    private float nowFontSize = fontSize_default;

    private SeekBar seekBar;
    private Toolbar toolbar;
    private RelativeLayout rl_finish;
    private ImageView sdv_userhead;
    private TextView tv_title;
    private TextView tv_content1;
    private TextView tv_content2;
    private TextView tv_content3;
    /**
     * Last snapped position from onStopTrackingTouch; the progress parameter of onProgressChanged
     * hides this field, so that method never changes it.
     */
    private int progress;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_settingappfontsize);
        // A full swipe closes the panel and goes through onBackPressed so the same
        // save-and-restart path runs as for the back key.
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel swipeLayout, int direction) {
                swipeLayout.close(true);
                onBackPressed();
            }
        });

        seekBar = findViewById(R.id.seekBar);
        toolbar = findViewById(R.id.tool_bar);
        rl_finish = findViewById(R.id.rl_finish);
        sdv_userhead = findViewById(R.id.iv_userhead);
        tv_title = findViewById(R.id.tv_title);
        tv_content1 = findViewById(R.id.tv_content1);
        tv_content2 = findViewById(R.id.tv_content2);
        tv_content3 = findViewById(R.id.tv_content3);

        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Missing key falls back to 1.0, the default stop at progress 10.
        orginalFontSize = nowFontSize = SpUtils.getInstance().getFloat("font", 1.0f);

        // The listener is installed before the thumb is positioned, so setting the position can
        // run onProgressChanged and size the preview.
        initSeekbar();

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The empty-string concatenation hands Uri.parse a non-null string even if the face URL is
        // null.
        if (UserDataUtils.getInstance().isLogin()) {
            QfImage.INSTANCE.loadImage(sdv_userhead, Uri.parse(UserDataUtils.getInstance().getFaceurl() + ""),
                    ImageOptions.Companion.errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
        } else {
            QfImage.INSTANCE.loadImage(sdv_userhead, R.mipmap.icon_default_avatar,
                    ImageOptions.Companion.errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
        }
    }

    private void initSeekbar() {

        // Range 0..70, used as eight stops at multiples of 10.
        seekBar.setMax(70);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //不能直接取值
                int beishu = progress / 10;
                int yushu = progress % 10;
                Log.e("onStopTrackingTouch", "beishu==>" + beishu);
                Log.e("onStopTrackingTouch", "yushu==>" + yushu);
                // Rounds half up to the nearest stop: 34 gives beishu 3, yushu 4, so 30 and scale
                // 1.16; 35 gives 40 and scale 1.24.
                if (yushu >= 5) {
                    progress = beishu * 10 + 10;
                } else {
                    progress = beishu * 10;
                }
                switch (progress) {
                    case 0:
                        nowFontSize = fontSize_1;
                        break;
                    case 10:
                        nowFontSize = fontSize_default;
                        break;
                    case 20:
                        nowFontSize = fontSize_3;
                        break;
                    case 30:
                        nowFontSize = fontSize_4;
                        break;
                    case 40:
                        nowFontSize = fontSize_5;
                        break;
                    case 50:
                        nowFontSize = fontSize_6;
                        break;
                    case 60:
                        nowFontSize = fontSize_7;
                        break;
                    case 70:
                        nowFontSize = fontSize_8;
                        break;
                    default:
                        nowFontSize = 1.0f;
                        break;
                }
                // Sizes are set in raw pixels from AutoSize's initial density times the scale,
                // e.g. density 3.0 and scale 1.16 give 3.48, so the title is 21 × 3.48 = 73.08 px
                // and each body text 17 × 3.48 = 59.16 px.
                float font = AutoSizeConfig.getInstance().getInitDensity() * nowFontSize;
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 21f * font);
                tv_content1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 17f * font);
                tv_content2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 17f * font);
                tv_content3.setTextSize(TypedValue.COMPLEX_UNIT_PX, 17f * font);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                progress = seekBar.getProgress();
                Log.e("onStopTrackingTouch", "progress==>" + progress);
                //不能直接取值
                int beishu = progress / 10;
                int yushu = progress % 10;
                Log.e("onStopTrackingTouch", "beishu==>" + beishu);
                Log.e("onStopTrackingTouch", "yushu==>" + yushu);
                // Same rounding as onProgressChanged, so the stop the thumb lands on matches the
                // scale already previewed.
                if (yushu >= 5) {
                    progress = beishu * 10 + 10;
                } else {
                    progress = beishu * 10;
                }
                Log.e("onStopTrackingTouch", "progress2==>" + progress);
                // Moves the thumb onto the stop, e.g. a release at 57 jumps to 60.
                seekBar.setProgress(progress);
            }
        });
        //设置当前seekbar进度
        if (nowFontSize == fontSize_1) {
            // Exact float equality only matches a saved value identical to one of the constants;
            // any other value puts the thumb at 10, the 1.0 stop.
            seekBar.setProgress(0);
        } else if (nowFontSize == fontSize_default) {
            seekBar.setProgress(10);
        } else if (nowFontSize == fontSize_3) {
            seekBar.setProgress(20);
        } else if (nowFontSize == fontSize_4) {
            seekBar.setProgress(30);
        } else if (nowFontSize == fontSize_5) {
            seekBar.setProgress(40);
        } else if (nowFontSize == fontSize_6) {
            seekBar.setProgress(50);
        } else if (nowFontSize == fontSize_7) {
            seekBar.setProgress(60);
        } else if (nowFontSize == fontSize_8) {
            seekBar.setProgress(70);
        } else {
            seekBar.setProgress(10);
        }
    }

    @Override
    protected void setAppTheme() {

    }

    /**
     * 字体大小有变化时保存并重启主页
     */
    @Override
    public void onBackPressed() {
        // Nothing is written or restarted when the chosen scale equals the one FontUtils already
        // holds.
        if (FontUtils.getFont() != nowFontSize) {
            FontUtils.setFont(nowFontSize);
            //保存用户的设置
            SpUtils.getInstance().putBoolean("isUserEditFont", true);
            Intent intent = new Intent(mContext, MainTabActivity.class);
            // CLEAR_TOP removes activities above an existing MainTabActivity, and the restart
            // extra tells it to rebuild with the new scale.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("restart", true);
            startActivity(intent);
        }
        // The screen closes whether or not the scale changed.
        finish();
    }
}
