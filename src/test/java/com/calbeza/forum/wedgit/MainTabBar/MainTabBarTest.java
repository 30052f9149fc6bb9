/*
 * Builds a skin Module by hand and gives it to MainTabBar.initData, which creates the views the
 * checks then read. The module has a back button on the left, a title in the centre, and two
 * right-side entrances whose links differ by host. Right-side entrances are looked up by the whole
 * host of their direct link, not by a prefix. The entrance whose host is showsharedialog calls the
 * bar's share listener, and since that listener is set only after initData, the entrance reaches
 * it at tap time.
 */
package com.calbeza.forum.wedgit.MainTabBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.calbeza.forum.R;
import com.qianfanyun.skinlibrary.bean.config.Center;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Left;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.bean.config.Right;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The title bar of a tab page shows what its skin module gives: the back button, the title, the
 * right entrances; the share entrance calls the share listener, and entrances are found, shown and
 * hidden by their link's host.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabBarTest {

    @Test
    public void showsTheModuleAndReportsTheShareEntrance() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MainTabBar bar = new MainTabBar(activity);

        Module module = new Module();
        // LEFT_BACK shows the back button and leaves the avatar view GONE.
        module.setLeft(new Left().setLeft_option(MainTabBar.LEFT_BACK));
        // Centre option 1 shows the title text from the module.
        module.setCenter(new Center().setCenter_option(1).setTitle("消息"));
        List<Entrance> entrances = new ArrayList<>();
        entrances.add(new Entrance().setIcon("icon_default_avatar").setDirect("app://scan"));
        // The query part of this link plays no part in the lookup; the entrance is found by its
        // host alone.
        entrances.add(new Entrance().setIcon("icon_default_avatar").setDirect("app://showsharedialog?id=3"));
        module.setRight(new Right().setFlat_entrances(entrances));
        bar.initData(module);

        assertEquals(View.VISIBLE, bar.getBackView().getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.sdv_avatar).getVisibility());
        assertEquals("消息", bar.getTvTitle().getText().toString());
        assertEquals(View.VISIBLE, bar.getTvTitle().getVisibility());

        AtomicInteger shares = new AtomicInteger();
        bar.setOnShareClickListener(shares::incrementAndGet);
        // Returns the entrance view whose link host matches the argument, or null when none does.
        View share = bar.getRightView().getFlatEntranceView("showsharedialog");
        assertNotNull(share);
        share.performClick();
        assertEquals(1, shares.get());

        // Hiding only sets the view to GONE; the same lookup still finds it, and showing makes it
        // VISIBLE again.
        bar.getRightView().hideFlatEntrance("scan");
        assertEquals(View.GONE, bar.getRightView().getFlatEntranceView("scan").getVisibility());
        bar.getRightView().showFlatEntrance("scan");
        assertEquals(View.VISIBLE, bar.getRightView().getFlatEntranceView("scan").getVisibility());
        // "sca" is a prefix of "scan" but still returns null, so the whole host has to match.
        assertNull(bar.getRightView().getFlatEntranceView("sca"));

        // setTitle replaces the text that initData set from the module.
        bar.setTitle("社区");
        assertEquals("社区", bar.getTvTitle().getText().toString());
    }
}
