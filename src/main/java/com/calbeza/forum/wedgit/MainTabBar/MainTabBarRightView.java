/*
 * Builds the right-hand action buttons of MainTabBar from the skin's Right config in setData. Each
 * flat entrance becomes a TextView tagged with its link; getFlatEntranceView, showFlatEntrance and
 * hideFlatEntrance find it later by comparing that tag with a host. List entrances are kept only
 * in the 更多 button's click, which builds a new PopupWindow menu each time. Every tap goes through
 * open, which sends the share link to the share listener and all other links to Utils.jumpIntent.
 */
package com.calbeza.forum.wedgit.MainTabBar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calbeza.forum.util.Utils;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Right;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The right side of MainTabBar: one button for each flat entrance of the module, showing its text
 * (for an entrance that a screen builds in code without one, the word of its link's host; its icon
 * when it has neither), and, when the module has list entrances, a 更多 button that opens
 * them as a menu. A tap opens the entrance's link; the "showsharedialog" entrance calls the share
 * listener instead.
 */
public class MainTabBarRightView extends LinearLayout {
    private static final String SHARE_HOST = "showsharedialog";
    /**
     * Maps a link host to a default label. It is used only when an entrance has no text of its
     * own.
     */
    private static final Map<String, String> WORDS = new HashMap<>();
    private OnShareClickListener mOnShareClickListener;
    /**
     * Holds the most recent menu, which its items dismiss before opening their link.
     */
    private PopupWindow mMenu;

    static {
        WORDS.put("editfriendinfo", "交友资料");
        WORDS.put("paipublish", "发动态");
        WORDS.put("paipublishvideo", "发动态");
        WORDS.put("forumpublish", "发帖");
        WORDS.put("forumpublishselect", "发帖");
        WORDS.put("scan", "扫一扫");
        WORDS.put(SHARE_HOST, "分享");
        WORDS.put("setting", "设置");
    }

    public MainTabBarRightView(Context context) {
        this(context, null);
    }

    public MainTabBarRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        mOnShareClickListener = listener;
    }

    public void setData(Right right) {
        // Clears the old buttons first, so calling setData again rebuilds the row.
        removeAllViews();
        if (right == null) {
            return;
        }
        List<Entrance> flat = right.getFlat_entrances();
        if (flat != null) {
            for (Entrance entrance : flat) {
                // Buttons keep the flat entrances' order and each one is tagged with its link.
                addView(createIcon(entrance.getIcon(), entrance.getTintColor(), entrance.getDirect(), entrance.getText()));
            }
        }
        final List<Entrance> list = right.getList_entrances();
        if (list != null && !list.isEmpty()) {
            // Built with a null link, so it gets no tag or click listener from createIcon. It is
            // never found by getFlatEntranceView, and the next line gives it its click.
            View more = createIcon(right.getTake_up_icon(), null, null, "更多");
            more.setOnClickListener(v -> showMenu(v, list));
            addView(more);
        }
    }

    private View createIcon(String icon, String tintColor, final String direct, String word) {
        TextView view = new TextView(getContext());
        // Each button is 44 dp tall and at least 44 dp wide.
        view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, dp(44)));
        view.setMinWidth(dp(44));
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(10), 0, dp(10), 0);
        if (TextUtils.isEmpty(word) && direct != null) {
            word = WORDS.get(Uri.parse(direct).getHost());
        }
        view.setText(word);
        // Text defaults to #333333 when the entrance gives no tint.
        view.setTextColor(Color.parseColor(TextUtils.isEmpty(tintColor) ? "#333333" : tintColor));
        // An icon is shown only when there is no word at all, so a button shows either text or an
        // icon.
        if (TextUtils.isEmpty(word) && !TextUtils.isEmpty(icon)) {
            Drawable drawable = ResourcesHelper.getDrawableByResEntry(getContext(), "mipmap", icon);
            if (drawable != null) {
                // setCompoundDrawablesRelative draws with the drawable's own bounds, so they are
                // set to 24 dp square here.
                drawable.setBounds(0, 0, dp(24), dp(24));
            }
            view.setCompoundDrawablesRelative(drawable, null, null, null);
            if (!TextUtils.isEmpty(tintColor)) {
                view.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(tintColor)));
            }
        }
        // The tag is what getFlatEntranceView matches against.
        view.setTag(direct);
        if (direct != null) {
            view.setOnClickListener(v -> open(direct));
        }
        return view;
    }

    private void open(String direct) {
        // Any link containing "://showsharedialog" calls the share listener. With no share
        // listener set, the link goes to jumpIntent like any other.
        if (direct.contains("://" + SHARE_HOST) && mOnShareClickListener != null) {
            mOnShareClickListener.onShareClick();
        } else {
            Utils.jumpIntent(getContext(), direct, false);
        }
    }

    private void showMenu(View anchor, List<Entrance> entrances) {
        LinearLayout menu = new LinearLayout(getContext());
        menu.setOrientation(VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        for (final Entrance entrance : entrances) {
            TextView item = new TextView(getContext());
            item.setText(entrance.getText());
            item.setTextColor(Color.parseColor("#333333"));
            item.setTextSize(15);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(dp(16), 0, dp(24), 0);
            item.setMinHeight(dp(44));
            if (!TextUtils.isEmpty(entrance.getIcon())) {
                Drawable icon = ResourcesHelper.getDrawableByResEntry(getContext(), "mipmap", entrance.getIcon());
                // The intrinsic-bounds variant sizes the icon itself, so no bounds are set here.
                item.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                item.setCompoundDrawablePadding(dp(10));
            }
            item.setOnClickListener(v -> {
                // The menu is dismissed first, then the link is opened, if the entrance has one.
                mMenu.dismiss();
                if (entrance.getDirect() != null) {
                    open(entrance.getDirect());
                }
            });
            menu.addView(item);
        }
        // Focusable, so the popup takes focus while shown.
        mMenu = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With a background set and outside touch enabled, a tap outside the popup closes it.
        mMenu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mMenu.setOutsideTouchable(true);
        mMenu.showAsDropDown(anchor);
    }

    /**
     * The flat entrance whose link goes to the given host (for example "scan" for
     * "app://scan"), or null.
     */
    public View getFlatEntranceView(String host) {
        // Returns the first child whose link matches. The 更多 button has no tag and is never
        // returned.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Object direct = child.getTag();
            if (direct instanceof String && matches((String) direct, host)) {
                return child;
            }
        }
        return null;
    }

    public void showFlatEntrance(String host) {
        View view = getFlatEntranceView(host);
        if (view != null) {
            view.setVisibility(VISIBLE);
        }
    }

    public void hideFlatEntrance(String host) {
        View view = getFlatEntranceView(host);
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    private static boolean matches(String direct, String host) {
        // Links without "://" never match.
        int start = direct.indexOf("://");
        if (start < 0) {
            return false;
        }
        String rest = direct.substring(start + 3);
        return rest.equals(host) || rest.startsWith(host + "?") || rest.startsWith(host + "/");
    }

    private int dp(int value) {
        // Converts dp to pixels, rounded to the nearest pixel: 44 dp at density 1.33 is 58.52,
        // plus 0.5, giving 59.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
