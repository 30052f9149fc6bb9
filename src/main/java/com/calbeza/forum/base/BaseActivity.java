/*
 * Gives every screen one lifecycle and a set of overlays. All setContentView variants end in
 * addExtraViews, which lays the loading view, any pending swipe-back panel, the debug button and
 * the night dim layer over the new content. Options set before content exists are stored and
 * applied there. The swipe-back, night mode and debug helpers can also be called later, and then
 * they act on the views at once. A static count of started screens, shared by every instance,
 * keeps isActive true while any screen of the app is visible.
 */
package com.calbeza.forum.base;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.wedgit.DebugView;
import com.calbeza.forum.wedgit.LoadingView;
import com.calbeza.forum.wedgit.slideback.SwipePanel;
import com.hulab.debugkit.DebugFunction;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen. Subclasses set their window look in {@link #setAppTheme()} (run before the
 * activity is created) and build their screen in {@link #init(Bundle)}. The content set through
 * setContentView is overlaid with {@link #mLoadingView}, which shows loading, failure (with retry)
 * and empty states, unless {@link #setIsShowLoadingView(boolean)} turned it off beforehand.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Night mode switch written by the settings screen. */
    public static final String KEY_NIGHT = "isShowNight";

    /** False once the app has gone to the background (none of its screens is started). */
    protected static boolean isActive = true;
    /**
     * Counts started screens across all instances. When screen A opens B, B's onStart runs before
     * A's onStop, so the count goes 1, 2, 1 and isActive never turns false in between.
     */
    private static int startedScreens;
    /** Set by the main screen, which stays below the others for the app's whole run. */
    protected boolean isBackgrounded;
    protected Context mContext;
    public LoadingView mLoadingView;

    private boolean isShowLoadingView = true;
    private boolean useAutoSize = true;
    private boolean transparencyBar = false;
    /**
     * Made the first time night mode is used, then reused.
     */
    private View nightFrame;
    private final List<DebugFunction> debugFunctions = new ArrayList<>();
    private TextView debugButton;
    /**
     * Held until content exists; setSlideBack stores it here when there is nothing to wrap yet.
     */
    private SwipePanel.OnFullSwipeListener slideBackListener;

    protected abstract void setAppTheme();

    protected abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before setAppTheme, so subclasses can already use it there.
        mContext = this;
        setAppTheme();
        // setAppTheme runs before super.onCreate so that any theme or window setting it makes is
        // in place before views are created; transparencyBar is read just after, so setting it
        // later has no effect.
        super.onCreate(savedInstanceState);
        if (transparencyBar) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The loading view exists before init runs, so init may use mLoadingView.
        initExtraViews();
        init(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        startedScreens++;
        isActive = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clamped at zero, so a stop without a matching start cannot leave the count negative.
        startedScreens = Math.max(0, startedScreens - 1);
        isActive = startedScreens > 0;
    }

    /**
     * Makes the views every screen carries (the loading view). Called again by screens that build
     * their content themselves; later calls keep the first views.
     */
    public void initExtraViews() {
        if (mLoadingView == null) {
            mLoadingView = new LoadingView(this);
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflating against a throwaway FrameLayout without attaching turns the root's layout_
        // attributes into layout params; going through setContentView(View) then adds the
        // overlays.
        setContentView(getLayoutInflater().inflate(layoutResID, new FrameLayout(this), false));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        addExtraViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        addExtraViews();
    }

    private void addExtraViews() {
        initExtraViews();
        // This is the frame holding the content; without it there is nothing to lay overlays on,
        // and they wait for the next setContentView.
        ViewGroup content = findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // Added after the content, so it draws above it; the parent check keeps it from being
        // added twice.
        if (isShowLoadingView && mLoadingView.getParent() == null) {
            content.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A listener that setSlideBack stored before there was content now wraps the new content.
        if (slideBackListener != null) {
            setSlideBack(slideBackListener);
        }
        if (!debugFunctions.isEmpty()) {
            showDebugButton();
        }
        // The dim layer goes on the decor view rather than the content frame, so it covers the
        // whole window.
        setNightFrame();
    }

    /**
     * Whether setContentView puts the loading view over the content; call before setContentView.
     */
    public void setIsShowLoadingView(boolean isShowLoadingView) {
        this.isShowLoadingView = isShowLoadingView;
    }

    /**
     * Whether the screen-size adaptation applies to this screen; call in setAppTheme.
     */
    public void setUseAutoSize(boolean useAutoSize) {
        this.useAutoSize = useAutoSize;
    }

    public boolean isUseAutoSize() {
        return useAutoSize;
    }

    /**
     * Lets the content draw under a translucent status bar; call in setAppTheme.
     */
    public void setTransparencyBar(boolean transparencyBar) {
        this.transparencyBar = transparencyBar;
    }

    /**
     * Dark status bar icons for light title bars, light icons otherwise.
     */
    public void setStatusBarIconDark(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // The bitwise set and clear touch only the light-status-bar bit, so other system UI flags
        // already on the decor stay as they were.
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Swipe from the left edge closes the screen.
     */
    public void setSlideBack() {
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel swipePanel, int direction) {
                swipePanel.close(false);
                finish();
            }
        });
    }

    /**
     * Swipe from the left edge calls the listener, which decides what closing means.
     */
    public void setSlideBack(SwipePanel.OnFullSwipeListener listener) {
        ViewGroup content = findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0 || content.getChildAt(0) == mLoadingView) {
            // No content yet: the panel wraps it once setContentView runs.
            slideBackListener = listener;
            return;
        }
        // Cleared once applied, so a later setContentView will not wrap its new content with this
        // listener.
        slideBackListener = null;
        wrapWithSwipePanel(content.getChildAt(0), listener);
    }

    /**
     * Swipe-back on the view with the given id; it goes to the main screen when isGoToMain.
     */
    public void setSlidrCanBackIsGoMain(final boolean isGoToMain, int layoutId) {
        View view = findViewById(layoutId);
        if (view == null) {
            return;
        }
        wrapWithSwipePanel(view, new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel swipePanel, int direction) {
                swipePanel.close(false);
                if (isGoToMain) {
                    finishAndGoToMain();
                } else {
                    finish();
                }
            }
        });
    }

    private void wrapWithSwipePanel(View view, SwipePanel.OnFullSwipeListener listener) {
        // A view that is already wrapped, or is a panel itself, only gets the new listener, so
        // repeated calls never nest panels.
        if (view instanceof SwipePanel || view.getParent() instanceof SwipePanel) {
            ((SwipePanel) (view instanceof SwipePanel ? view : view.getParent())).setOnFullSwipeListener(listener);
            return;
        }
        SwipePanel swipePanel = new SwipePanel(this);
        swipePanel.setLeftEnabled(true);
        swipePanel.setOnFullSwipeListener(listener);
        swipePanel.wrapView(view);
    }

    /**
     * Closes the screen; opened from a link or a notification with nothing below it, it opens the
     * main screen first.
     */
    public void finishAndGoToMain() {
        if (!ApplicationUtils.isActivityExist(MainTabActivity.class)) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        finish();
    }

    /**
     * Shows the page title given by the link ("pagettitle"), if any.
     */
    public void setUniversalTitle(TextView tvTitle) {
        String title = getValueFromScheme("pagettitle");
        if (tvTitle != null && !TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    /**
     * A parameter of the link that opened the screen, or the string extra of that name.
     */
    public String getValueFromScheme(String key) {
        Intent intent = getIntent();
        if (intent == null) {
            return null;
        }
        Uri data = intent.getData();
        // getQueryParameter throws on opaque URIs such as mailto:, hence the check; a query value,
        // even an empty one, wins over the extra.
        if (data != null && data.isHierarchical()) {
            String value = data.getQueryParameter(key);
            if (value != null) {
                return value;
            }
        }
        return intent.getStringExtra(key);
    }

    /**
     * For Kotlin screens: {@code private val binding: XBinding by binding()} inflates XBinding's
     * layout as the screen's content on first use.
     */
    public <T extends ViewBinding> ViewBindingDelegate<T> binding() {
        return new ViewBindingDelegate<>(this);
    }

    public void setBaseBackToolbar(Toolbar toolbar, String title) {
        setBaseBackToolbar(toolbar, title, false);
    }

    /**
     * A tool bar with the title and a back arrow; back goes to the main screen when isGoToMain.
     */
    public void setBaseBackToolbar(Toolbar toolbar, String title, final boolean isGoToMain) {
        if (toolbar == null) {
            return;
        }
        toolbar.setTitle(title);
        // The back arrow comes from the AppCompat library's resources.
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isGoToMain) {
                    finishAndGoToMain();
                } else {
                    // Uses onBackPressed rather than finish, so a subclass's own back handling
                    // still runs.
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Puts the fragment into the container as the screen's only fragment there.
     */
    public void loadRootFragment(int containerId, Fragment fragment) {
        // replace removes whatever fragment the container holds; commitAllowingStateLoss lets this
        // run after state is saved, though the change may then be missing when the screen is
        // restored.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            // getSystemService may return null, hence the check; flags 0 asks for no special hide
            // behaviour.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    /**
     * Applies the night mode setting: a dim layer over the whole screen while it is on.
     */
    public void setNightFrame() {
        // Read on every call, so a changed setting shows the next time this runs, for example from
        // addExtraViews.
        boolean night = SpUtils.getInstance().getBoolean(KEY_NIGHT, false);
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        if (night) {
            if (nightFrame == null) {
                nightFrame = new View(this);
                // Black at alpha 0x80 out of 0xFF, which is about half opacity.
                nightFrame.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
                // Not clickable, so touches pass through to the views beneath.
                nightFrame.setClickable(false);
                nightFrame.setFocusable(false);
            }
            if (nightFrame.getParent() == null) {
                decor.addView(nightFrame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // A fade may have left the alpha below 1, so it is reset here.
            nightFrame.setAlpha(1f);
        } else if (nightFrame != null && nightFrame.getParent() != null) {
            decor.removeView(nightFrame);
        }
    }

    /** Night mode was switched on: the dim layer fades in. */
    public void showNightAnimator() {
        // setNightFrame adds the layer at full alpha, and the animator starts it back at 0 and
        // fades it in over 300 ms.
        setNightFrame();
        if (nightFrame != null && nightFrame.getParent() != null) {
            ObjectAnimator.ofFloat(nightFrame, "alpha", 0f, 1f).setDuration(300).start();
        }
    }

    /** Night mode was switched off: the dim layer fades out and is removed. */
    public void showDayAnimator() {
        if (nightFrame == null || nightFrame.getParent() == null) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(nightFrame, "alpha", 1f, 0f).setDuration(300);
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // At the end, setNightFrame removes the layer if night mode is off; if it was
                // switched back on meanwhile, the layer stays and its alpha returns to 1.
                setNightFrame();
            }
        });
        animator.start();
    }

    /**
     * Adds an entry to the screen's debug menu; the menu shows only while debugging is switched on.
     */
    public void addDebugFunction(DebugFunction function) {
        // With debugging off nothing is kept, so the list stays empty and no button appears.
        if (!DebugView.shouldOpenDebug()) {
            return;
        }
        debugFunctions.add(function);
        // Before there is content, the button is left for addExtraViews to add.
        if (findViewById(android.R.id.content) != null) {
            showDebugButton();
        }
    }

    private void showDebugButton() {
        // One button per screen: a second call finds it already made.
        if (debugButton != null || !DebugView.shouldOpenDebug()) {
            return;
        }
        ViewGroup content = findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        debugButton = new TextView(this);
        debugButton.setText("DEBUG");
        debugButton.setTextColor(Color.WHITE);
        debugButton.setBackgroundColor(Color.argb(0xB0, 0xD0, 0x30, 0x30));
        // The padding is in pixels, not density-independent units.
        debugButton.setPadding(16, 8, 16, 8);
        debugButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDebugMenu();
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
        content.addView(debugButton, params);
    }

    private void showDebugMenu() {
        // Titles are taken in list order, so the index the dialog reports picks the matching
        // function.
        String[] names = new String[debugFunctions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = debugFunctions.get(i).getTitle();
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            try {
                // A non-empty result is shown as a toast; a thrown exception shows its message,
                // and String.valueOf turns a null message into the text null.
                String result = debugFunctions.get(which).call();
                if (!TextUtils.isEmpty(result)) {
                    showToast(result);
                }
            } catch (Exception e) {
                showToast(String.valueOf(e.getMessage()));
            }
        }).show();
    }
}
