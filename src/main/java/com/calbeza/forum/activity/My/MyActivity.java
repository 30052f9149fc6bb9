/*
 * Shows the "my" page inside its own activity. It builds a Module for the title bar from the
 * shared config when one exists, or from built-in defaults otherwise, and hands it to a MyFragment
 * placed in fl_container. The activity slides in and out with custom animations and closes on a
 * full swipe. It redraws its night frame when a ChangeNightEvent arrives on the application bus,
 * for as long as it stays registered between init and onDestroy.
 */
package com.calbeza.forum.activity.My;

import android.os.Bundle;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.event.ChangeNightEvent;
import com.calbeza.forum.fragment.my.MyFragment;
import com.calbeza.forum.wedgit.slideback.SwipePanel;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Center;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Left;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.bean.config.Right;
import com.miterix.utilslibrary.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class MyActivity extends BaseActivity {
    private Module module;

    @Override
    protected void setAppTheme() {
        setIsShowLoadingView(false);
        // Fills module; init later passes it to the fragment, so init relies on this having run
        // first.
        initModule();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.user_center_slide_in_left,
                R.anim.user_center_slide_out_right);
        setContentView(R.layout.activity_my);
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel swipePanel, int state) {
                // A full swipe closes the panel and then finishes, which also plays the exit
                // animation set in finish.
                swipePanel.close(true);
                finish();
            }
        });

        // Registration is paired with the unregister in onDestroy, so the bus stops delivering
        // ChangeNightEvent once the activity is destroyed.
        MyApplication.getBus().register(this);
        MyFragment myFragment = MyFragment.newInstance(true, getValueFromScheme("pagettitle"));
        myFragment.setModule(module);
        loadRootFragment(R.id.fl_container, myFragment);
    }

    private void initModule() {
        if (ConfigProvider.getInstance(mContext).getModuleByType("my") != null) {
            // Works on a clone, so setLeft and setBack_color below change the clone rather than
            // the object the provider returned.
            module = ConfigProvider.getInstance(mContext).getModuleByType("my").clone();
        }
        // Fallback when no "my" module is configured: white bar colours, a centred title in
        // #333333, one settings entrance linking to the app's pinyin name plus "://setting", and
        // black status-bar icons.
        if (module == null) {
            module = new Module();
            String[] strings = {"#ffffff", "#ffffff", "#ffffff"};
            module.setBar_color(strings);
            Center center = new Center().setCenter_option(2).setTitle("我")
                    .setTitle_color("#333333");
            module.setCenter(center);
            List<Entrance> entrances = new ArrayList<>();
            entrances.add(new Entrance().setIcon(
                    "icon_my_set").setDirect(ResourceUtils.getStringFromConfig(R.string.app_name_pinyin) + "://setting"));
            Right right = new Right().setFlat_entrances(entrances);
            module.setRight(right);
            module.setStatusbar_icon_color("black");
        }
        // Left is set in both cases, replacing any left section the configured module had.
        Left left = getSideBarLeft();
        module.setLeft(left);
        // For example, the fallback sets "black", so icons turn dark and the back colour is left
        // alone. Any other value, including null, gives light icons and a white back colour.
        if ("black".equals(module.getStatusbar_icon_color())) {
            setStatusBarIconDark(true);
        } else {
            setStatusBarIconDark(false);
            module.getLeft().setBack_color("#ffffff");
        }
    }

    private Left getSideBarLeft() {
        return new Left().setLeft_option(100);
    }

    @Override
    public void finish() {
        // The exit animation is set after super.finish, mirroring the entry animation chosen in
        // init.
        super.finish();
        overridePendingTransition(R.anim.user_center_slide_in_right,
                R.anim.user_center_slide_out_left);
    }


    public void onEvent(ChangeNightEvent event) {
        setNightFrame();
    }

    @Override
    protected void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}
