/*
 * Two checks run over the app's layouts. The first walks every R.layout field, derives the
 * view-binding class name, loads it by reflection and calls its static inflate. The second
 * inflates named layouts into a 360x640dp frame through inflateOnPhone. Each listed control must
 * be shown, have a size and lie inside its containers, and a non-edit TextView must have text; a
 * few layouts get their own checks. Both tests gather faults in a list and assert once at the end,
 * so one run reports them all.
 */
package com.calbeza.forum.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout that has a view-binding class inflates, and its binding finds each view it names,
 * with the class it names.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyBoundLayoutInflatesAndBinds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        // getFields lists the public layout ids; a layout with no matching binding class is
        // skipped.
        for (Field field : R.layout.class.getFields()) {
            Class<?> bindingClass;
            try {
                // bindingName builds the generated class name, e.g. fragment_home becomes
                // FragmentHomeBinding.
                bindingClass = Class.forName("com.calbeza.forum.databinding." + bindingName(field.getName()));
            } catch (ClassNotFoundException noBinding) {
                continue;
            }
            try {
                ViewBinding binding;
                // The one-argument inflate is preferred; a binding that lacks it falls back to the
                // two-argument form.
                Method inflate = findInflate(bindingClass);
                if (inflate.getParameterCount() == 1) {
                    binding = (ViewBinding) inflate.invoke(null, inflater);
                } else {
                    // A <merge> layout inflates into a parent and binds against it.
                    binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(activity));
                }
                if (binding == null || binding.getRoot() == null) {
                    failures.add(field.getName() + ": no root");
                }
                // Counts every binding whose inflate returned, even one recorded as having no
                // root; a layout that threw is not counted.
                bound++;
            } catch (InvocationTargetException e) {
                // invoke wraps what inflate threw; the loop follows getCause to the innermost
                // exception, stopping at a cause that points to itself, so the report names the
                // root failure.
                Throwable cause = e.getCause();
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(field.getName() + ": " + cause);
            }
        }
        assertTrue("layouts that failed:\n" + String.join("\n", failures), failures.isEmpty());
        // 842 pins how many layouts have a binding that inflated, so adding or removing a bound
        // layout, or one starting to throw, changes it.
        assertEquals(842, bound);
    }

    /**
     * The controls that jobs tap lie on a 360dp screen with a size and inside their container (a
     * TextView with its word), and what code shows only on demand starts hidden.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void jobControlsHaveASizeOnThePhoneScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // Each row names a layout, followed by the ids of controls in it that must be visible with
        // a size.
        String[][] controls = {
                {"activity_paipublish", "btn_publish", "tv_address", "ll_face", "ll_at"},
                {"activity_forum_publish", "tv_forum_publish", "publish_forum_title", "ll_add_imgtxt"},
                {"activity_js_comment", "tv_forum_publish", "rl_finish"},
                {"activity_new_forum_publish2", "tv_forum_publish", "tv_cancel", "ll_center_title"},
                {"activity_multiple_select", "tv_forum_publish"},
                {"activity_set_private_info", "tv_all_user", "tv_self", "tv_black_list"},
                {"activity_setting", "setting_clear_chat", "setting_font", "setting_update", "rl_setting_private"},
                {"activity_debuginfo", "rl_base_debuginfo", "rl_x5_setting"},
                {"activity_gift_income", "tv_cash_gold", "tv_cash_money", "tv_gold_cash_detail", "tv_money_cash_detail"},
                {"fragment_login", "btn_login", "tv_sms_login", "regist", "iv_select_privacy_login"},
                {"activity_sms_login", "btn_login", "tv_get_message", "et_check_sms"},
                {"activity_my_wallet_detail", "btn_recharge", "btn_withdrawal", "tv_asset_detail"},
                {"fragment_home", "rl_channel"},
                {"activity_group_inform", "btn_back", "title", "rv_content"},
                {"activity_setting_reward", "rl_finish", "btn_save", "reward_content"},
                {"activity_set_account", "btn_back"},
                {"activity_verify_set_pay_pwd", "btn_back"},
                {"activity_address_province", "btn_back"},
        };
        List<String> faults = new ArrayList<>();
        for (String[] layout : controls) {
            View root = inflateOnPhone(activity, layout[0]);
            for (int k = 1; k < layout.length; k++) {
                // Ids are looked up by name at run time; getIdentifier gives 0 for a name it does
                // not know.
                View v = root.findViewById(activity.getResources().getIdentifier(layout[k], "id", activity.getPackageName()));
                // isShown also needs every ancestor visible; a zero width or height means the
                // control collapsed on this screen.
                if (v == null || !v.isShown() || v.getWidth() == 0 || v.getHeight() == 0 || !insideItsContainers(v)) {
                    faults.add(layout[0] + "/" + layout[k] + ": no size on screen");
                } else if (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().length() == 0) {
                    faults.add(layout[0] + "/" + layout[k] + ": no word");
                }
            }
        }
        // These views appear only on demand, so right after inflation they must not be shown.
        View post = inflateOnPhone(activity, "activity_systempost");
        if (post.findViewById(R.id.frame_full_video).isShown()) faults.add("activity_systempost/frame_full_video shown");
        View home = inflateOnPhone(activity, "fragment_home_main");
        if (home.findViewById(R.id.multiple_actions_left).isShown()) faults.add("fragment_home_main/multiple_actions_left shown");
        View privacy = inflateOnPhone(activity, "dialog_custom_title_scrollbar");
        int titleTop = privacy.findViewById(R.id.tv_dialog_title).getTop();
        int textTop = privacy.findViewById(R.id.sv_privacy).getTop();
        // The tops must rise in order: title, scroll text, then the row holding btn_ok; the row's
        // top is compared because the button's own top is relative to that row.
        if (!(titleTop < textTop && textTop < ((View) privacy.findViewById(R.id.btn_ok).getParent()).getTop())) {
            faults.add("dialog_custom_title_scrollbar: not title, text, buttons from the top");
        }
        try {
            // A view binding's bind throws NullPointerException naming a missing required view,
            // and that message is recorded.
            LayoutAuthStepBinding.bind(inflateOnPhone(activity, "activity_face_recognition"));
        } catch (NullPointerException missing) {
            faults.add("activity_face_recognition: " + missing.getMessage());
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Each container up the tree holds the view within its width, and within its height unless it scrolls. */
    private static boolean insideItsContainers(View v) {
        // Starts from the view's own bounds and moves them into each parent's coordinates in turn,
        // subtracting scroll so the position is where the parent draws it.
        Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
        for (View c = v; c.getParent() instanceof ViewGroup; c = (View) c.getParent()) {
            ViewGroup p = (ViewGroup) c.getParent();
            r.offset(c.getLeft() - c.getScrollX(), c.getTop() - c.getScrollY());
            boolean scrolls = p instanceof android.widget.ScrollView || p instanceof androidx.core.widget.NestedScrollView;
            // Inside a ScrollView or NestedScrollView only the width is checked, since overflow
            // there can be scrolled into view; e.g. a child from 1200 to 1300 px in a 1280 px
            // scroller passes.
            if (r.left < 0 || r.right > p.getWidth() || !scrolls && (r.top < 0 || r.bottom > p.getHeight())) {
                return false;
            }
            if (scrolls) {
                // The walk stops at the first scrolling parent, so containers above it are not
                // checked.
                return true;
            }
        }
        // Reaching a parent that is not a ViewGroup means every container held the view.
        return true;
    }

    /** Inflates the layout into a 360x640dp window and lays it out. */
    private static View inflateOnPhone(Activity activity, String layout) {
        FrameLayout screen = new FrameLayout(activity);
        // The frame is set as content so the layout hangs in the window; inflating with
        // attachToRoot false and then adding the root gives it layout params built against the
        // frame.
        activity.setContentView(screen);
        View root = LayoutInflater.from(activity).inflate(
                activity.getResources().getIdentifier(layout, "layout", activity.getPackageName()), screen, false);
        screen.addView(root);
        // Under the caller's xhdpi config the density is 2, so 360x640dp becomes 720x1280 px.
        float dp = activity.getResources().getDisplayMetrics().density;
        screen.measure(View.MeasureSpec.makeMeasureSpec(Math.round(360 * dp), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.round(640 * dp), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getMeasuredWidth(), screen.getMeasuredHeight());
        return root;
    }

    /** activity_main -> ActivityMainBinding, the name the binding generator gives. */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            // Empty parts from doubled or edge underscores are skipped; the rest of each part is
            // kept as is, so a_b2c gives AB2cBinding.
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return name.append("Binding").toString();
    }

    private static Method findInflate(Class<?> bindingClass) throws NoSuchMethodException {
        try {
            return bindingClass.getMethod("inflate", LayoutInflater.class);
        } catch (NoSuchMethodException mergeLayout) {
            // If neither form exists, NoSuchMethodException is not caught by the caller and fails
            // the whole test.
            return bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
        }
    }
}
