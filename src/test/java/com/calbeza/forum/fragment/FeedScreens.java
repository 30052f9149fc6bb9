/*
 * Static helpers shared by the feed and forum screen tests. find and texts walk the view tree
 * depth-first and skip any view that is not shown. await polls through ScreenTests.await, and tap
 * builds on await to click the nearest clickable ancestor. open turns an app link into a started
 * activity. mainWithFirstTab changes the shared layout config in place, which is why tests that
 * call it must call restoreTabs afterwards.
 */
package com.calbeza.forum.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.util.Utils;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Helpers of the home, feed and forum screen tests: finding what a screen shows, tapping it, and
 * opening a screen the way the app does (a link through the router, or a bottom tab of the config).
 */
public final class FeedScreens {
    private FeedScreens() {
    }

    /** The first shown text view under root whose text holds text, or null. */
    public static TextView find(View root, String text) {
        // A hidden root cuts off its whole subtree, so text on a hidden page or tab never matches.
        if (!root.isShown()) {
            return null;
        }
        // The match is by contains, so a part of a label is enough: "23" would find "23小时前".
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Children are searched in index order and the first hit returns, so the earliest
            // match in tree order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown texts under root, in the order the views stand. */
    public static List<String> texts(View root) {
        List<String> out = new java.util.ArrayList<>();
        // Uses the same visibility rule as find: a hidden group contributes nothing, not even its
        // visible-flagged children.
        if (root.isShown() && root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        } else if (root.isShown() && root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** Waits until the screen shows all the texts; a timeout tells what it shows. */
    public static void await(Activity activity, String... texts) {
        try {
            // All texts are checked together on each poll, so the condition passes only when every
            // one is on screen at the same moment.
            ScreenTests.await(() -> {
                for (String text : texts) {
                    if (!shows(activity, text)) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            // The timeout's own error is replaced by one that lists the wanted texts and every
            // text shown, which usually tells why the wait failed.
            throw new AssertionError("waiting for " + java.util.Arrays.toString(texts) + ", shows " + texts(activity.getWindow().getDecorView()));
        }
    }

    /** Taps the text as a user does: the view itself, or the row around it that takes the tap. */
    public static void tap(Activity activity, String text) {
        await(activity, text);
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the text shown under root (e.g. a popup's content), or the row around it that takes the tap. */
    public static void tap(View root, String text) {
        // The condition's result is not kept, so the view is found again once the wait succeeds.
        ScreenTests.await(() -> find(root, text) != null);
        View view = find(root, text);
        // Climbs from the text to the nearest ancestor with a click listener, such as a list row.
        // If none has one, it stops at the top View and clicks that.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Lets whatever the click starts, such as requests or new screens, run before the caller
        // goes on.
        ScreenTests.run(500);
    }

    /** Opens the screen of an app link as Utils.jumpIntent does. */
    public static Activity open(String link) {
        Intent intent = Utils.getIntent(RuntimeEnvironment.getApplication(), link, null);
        // The activity class comes from the intent's component, and that same intent is handed in,
        // so the screen reads the link's data and extras.
        return Robolectric.buildActivity(screenOf(intent), intent).setup().get();
    }

    /** Opens a started screen's intent. */
    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> screenOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A component class that cannot be loaded fails the test rather than throwing a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * The main screen of a site whose layout config has a first bottom tab of that module type
     * (the config's other tabs follow). {@link #restoreTabs()} goes back to the app's config.
     */
    public static MainTabActivity mainWithFirstTab(String type, String name) {
        // This is the live module list held by the ConfigProvider singleton, so the change lasts
        // until restoreTabs reloads the config.
        List<Module> modules = ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).getConfig().getLayout_setting().getModules();
        // Copying the second tab through a JSON round trip keeps the original tab unchanged.
        // Inserting the copy at index 0 then moves every other tab one place right.
        Module module = JSON.parseObject(JSON.toJSONString(modules.get(1)), Module.class);
        module.setType(type);
        module.setTab_name(name);
        module.setChannel_id("1");
        module.setForum_id("11");
        modules.add(0, module);
        return Robolectric.buildActivity(MainTabActivity.class).setup().get();
    }

    public static void restoreTabs() {
        ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).reload(RuntimeEnvironment.getApplication());
    }
}
