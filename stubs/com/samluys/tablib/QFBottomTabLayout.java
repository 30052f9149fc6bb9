// Stand-in for the samluys tablib bottom tab bar (not served): a row of tabs (icon, title, badge) that shows the
// fragment of the selected tab in a container, and tells its listener what each tap did.
package com.samluys.tablib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * setTabData builds one equal-width TabView per entity and selects the first tab that is neither
 * publish nor new-page, or the last tab if every earlier one is. onTap passes a tap to the
 * listener as publish, new page, double tap, reselect or select. A double tap is a second tap on
 * the selected tab within 300 ms. A tab with a publish icon reports publish instead of reselect or
 * double tap. Without a listener, a tap just selects an ordinary tab. setCurrentTab hides every
 * added fragment but the tab's own, which it shows or adds to the container. When the fragment
 * list is shorter than the tab list, publish tabs are skipped in the count, so with tabs home,
 * publish, me and two fragments, me maps to index 1. Text and icon settings reach every tab
 * through updateTabs.
 */
public class QFBottomTabLayout extends LinearLayout {

    private static final long DOUBLE_CLICK_MS = 300;

    private final List<QFTabEntity> tabs = new ArrayList<>();
    private final List<TabView> tabViews = new ArrayList<>();
    /** The caller's own list, read each time a tab is shown, so that it may swap a tab's fragment. */
    private List<? extends Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int containerViewId;
    private int currentTab = -1;
    private long lastTapTime;
    private OnTabSelectListener listener;
    private boolean textVisible = true;
    private boolean iconVisible = true;
    private float textSizeSp = 11;
    private int textSelectColor = 0xFF333333;
    private int textUnselectColor = 0xFF999999;

    public QFBottomTabLayout(Context context) {
        this(context, null);
    }

    public QFBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<? extends QFTabEntity> tabEntities, FragmentActivity activity, int containerViewId,
                           ArrayList<? extends Fragment> fragments) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.containerViewId = containerViewId;
        this.fragments = fragments;
        tabs.clear();
        tabs.addAll(tabEntities);
        removeAllViews();
        tabViews.clear();
        for (int i = 0; i < tabs.size(); i++) {
            TabView tabView = new TabView(getContext(), tabs.get(i));
            final int position = i;
            tabView.setOnClickListener(v -> onTap(position));
            addView(tabView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabViews.add(tabView);
        }
        currentTab = -1;
        int first = 0;
        while (first < tabs.size() - 1 && (tabs.get(first).isPublish() || tabs.get(first).isNewPage())) {
            first++;
        }
        if (!tabs.isEmpty()) {
            setCurrentTab(first);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void onTap(int position) {
        QFTabEntity tab = tabs.get(position);
        if (listener == null) {
            if (!tab.isPublish() && !tab.isNewPage()) {
                setCurrentTab(position);
            }
            return;
        }
        if (tab.isPublish()) {
            listener.onTabPublish(position);
        } else if (tab.isNewPage()) {
            listener.onNewPage(position);
        } else if (position == currentTab) {
            long now = SystemClock.uptimeMillis();
            boolean doubleTap = now - lastTapTime < DOUBLE_CLICK_MS;
            lastTapTime = now;
            if (tab.getTabPublishIcon() != null) {
                listener.onTabPublish(position);
            } else if (doubleTap) {
                listener.onDoubleClick(position);
            } else {
                listener.onTabReselect(position);
            }
        } else if (!listener.shouldInterceptJumpFragment(position)) {
            lastTapTime = SystemClock.uptimeMillis();
            setCurrentTab(position);
            listener.onTabSelect(position);
        }
    }

    /** Selects the tab and shows its fragment (again, when it is the selected one). */
    public void setCurrentTab(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        currentTab = position;
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == position);
        }
        showFragment(fragmentOf(position));
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public Fragment getCurrentFragment() {
        return fragmentOf(currentTab);
    }

    /** The fragment of a tab: the list holds one per tab, or one per tab that is not a publish button. */
    private Fragment fragmentOf(int position) {
        if (position < 0) {
            return null;
        }
        int index = position;
        if (fragments.size() != tabs.size()) {
            index = 0;
            for (int i = 0; i < position; i++) {
                if (!tabs.get(i).isPublish()) {
                    index++;
                }
            }
        }
        return index < fragments.size() ? fragments.get(index) : null;
    }

    private void showFragment(Fragment shown) {
        if (fragmentManager == null || fragmentManager.isDestroyed()) {
            return;
        }
        // the tab shown before may still wait to be added: added first, it is hidden below like any other
        fragmentManager.executePendingTransactions();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment != shown && fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        if (shown != null) {
            if (shown.isAdded()) {
                transaction.show(shown);
            } else {
                transaction.add(containerViewId, shown);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public void showMsg(int position, int count) {
        if (position >= 0 && position < tabViews.size()) {
            tabViews.get(position).badge.setMsgCount(count);
        }
    }

    public void hideMsg(int position) {
        if (position >= 0 && position < tabViews.size()) {
            tabViews.get(position).badge.setVisibility(GONE);
        }
    }

    public void setTextVisible(boolean textVisible) {
        this.textVisible = textVisible;
        updateTabs();
    }

    public void setIconVisible(boolean iconVisible) {
        this.iconVisible = iconVisible;
        updateTabs();
    }

    /** Title size in sp. */
    public void setTextsize(float textSizeSp) {
        this.textSizeSp = textSizeSp;
        updateTabs();
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabs();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabs();
    }

    private void updateTabs() {
        for (TabView tabView : tabViews) {
            tabView.update();
        }
    }

    private final class TabView extends FrameLayout {

        final QFTabEntity tab;
        final ImageView icon;
        final TextView title;
        final MsgView badge;

        TabView(Context context, QFTabEntity tab) {
            super(context);
            this.tab = tab;
            int padding = dp(4);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            column.setPadding(0, padding, 0, padding);
            icon = new ImageView(context);
            column.addView(icon, new LinearLayout.LayoutParams(dp(tab.isPublish() ? 40 : 24), dp(tab.isPublish() ? 40 : 24)));
            title = new TextView(context);
            boolean wordless = tab.getTabTitle() == null || tab.getTabTitle().isEmpty();
            title.setText(tab.isPublish() && wordless ? "发布" : tab.getTabTitle());
            title.setGravity(Gravity.CENTER);
            column.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            badge = new MsgView(context);
            badge.setVisibility(GONE);
            LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(18), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            badgeParams.leftMargin = dp(24);
            addView(badge, badgeParams);
            update();
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            update();
        }

        void update() {
            boolean selected = isSelected();
            Drawable drawable = selected ? tab.getTabSelectedIcon() : tab.getTabUnselectedIcon();
            if (selected && tab.getTabPublishIcon() != null) {
                drawable = tab.getTabPublishIcon();
            }
            icon.setImageDrawable(drawable);
            icon.setVisibility(iconVisible || tab.isPublish() ? VISIBLE : GONE);
            title.setVisibility(textVisible && title.length() > 0 ? VISIBLE : GONE);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            title.setTextColor(selected ? textSelectColor : textUnselectColor);
        }

        private int dp(float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
        }
    }
}
