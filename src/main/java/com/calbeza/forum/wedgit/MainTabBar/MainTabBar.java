/*
 * Configures a themed title bar from a skin Module in initData, which sets the gradient background
 * and then fills the left, centre and right areas in turn. The left and centre views come from the
 * inflated layout: initLeft and initCenter only switch their visibility and styling. The right
 * area is rebuilt by MainTabBarRightView.setData. Later calls such as setTitle, addCenterView or
 * setAvatar change one area without rereading the module.
 */
package com.calbeza.forum.wedgit.MainTabBar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.wedgit.doubleclick.DoubleTapImageView;
import com.calbeza.forum.wedgit.doubleclick.DoubleTapTextView;
import com.calbeza.forum.wedgit.doubleclick.OnDoubleClickListener;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.qianfanyun.skinlibrary.bean.config.Center;
import com.qianfanyun.skinlibrary.bean.config.Left;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * The title bar of the main tab pages, built from the page's skin Module: the left side shows
 * the user's avatar (left_option 1) or a back button (left_option 100), the centre the title
 * (center_option 1 or 2), the logo image (3) or a search box (4), or a view the page adds, and
 * the right side the module's entrances (MainTabBarRightView). The background is the module's
 * bar colours, as a left-to-right gradient.
 */
public class MainTabBar extends FrameLayout {
    /**
     * Values compared with Left.getLeft_option and Center.getCenter_option. Any other left value
     * shows no left view, and any other centre value, including 0 for a missing Center, shows the
     * title.
     */
    public static final int LEFT_AVATAR = 1;
    public static final int LEFT_BACK = 100;
    public static final int CENTER_LOGO = 3;
    public static final int CENTER_SEARCH = 4;

    private View mRoot;
    private FrameLayout mFlLeft;
    private FrameLayout mFlCenter;
    private View mBackView;
    private ImageView mImvFinish;
    private ImageView mAvatar;
    private View mMsgLayout;
    private ImageView mImvLeft;
    private DoubleTapTextView mTvTitle;
    private DoubleTapImageView mImvCenterLogo;
    private TextView mTvSearch;
    private MainTabBarRightView mRightView;
    /**
     * Kept only for getModule; it is null when initData received null.
     */
    private Module mModule;

    public MainTabBar(Context context) {
        this(context, null);
    }

    public MainTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRoot = LayoutInflater.from(context).inflate(R.layout.layout_maintab_bar, this, false);
        addView(mRoot);
        mFlLeft = mRoot.findViewById(R.id.fl_left);
        mFlCenter = mRoot.findViewById(R.id.fl_center);
        mBackView = mRoot.findViewById(R.id.rl_finish);
        mImvFinish = mRoot.findViewById(R.id.imv_finish);
        mAvatar = mRoot.findViewById(R.id.sdv_avatar);
        mMsgLayout = mRoot.findViewById(R.id.llayout_msg);
        mImvLeft = mRoot.findViewById(R.id.imv_left);
        mTvTitle = mRoot.findViewById(R.id.tv_center_logo);
        mImvCenterLogo = mRoot.findViewById(R.id.imv_center_logo);
        mTvSearch = mRoot.findViewById(R.id.tv_search);
        mRightView = mRoot.findViewById(R.id.rightView);
    }

    public void initData(Module module) {
        mModule = module;
        // A null module leaves the bar exactly as inflated.
        if (module == null) {
            return;
        }
        String[] barColor = module.getBar_color();
        if (barColor != null && barColor.length > 0) {
            // At least two colour stops are built, padding with the last colour. For example,
            // ["#ff0000"] becomes two reds, a flat background, while three colours stay three.
            int[] colors = new int[Math.max(2, barColor.length)];
            for (int i = 0; i < colors.length; i++) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                colors[i] = Color.parseColor(barColor[Math.min(i, barColor.length - 1)]);
            }
            setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors));
        }
        initLeft(module.getLeft());
        initCenter(module.getCenter());
        mRightView.setData(module.getRight());
    }

    private void initLeft(Left left) {
        // A null Left counts as option 0, which hides the back view, the avatar and the message
        // layout.
        int option = left == null ? 0 : left.getLeft_option();
        mBackView.setVisibility(option == LEFT_BACK ? VISIBLE : GONE);
        mAvatar.setVisibility(option == LEFT_AVATAR ? VISIBLE : GONE);
        mMsgLayout.setVisibility(option == LEFT_AVATAR ? VISIBLE : GONE);
        mImvLeft.setVisibility(GONE);
        // Runs after the visibility changes above, because setAvatar returns early unless the
        // avatar is visible.
        if (option == LEFT_AVATAR) {
            setAvatar();
        }
        // Tints the back arrow when the module gives a back colour; otherwise any earlier tint
        // stays.
        if (left != null && !TextUtils.isEmpty(left.getBack_color())) {
            mImvFinish.setColorFilter(Color.parseColor(left.getBack_color()));
        }
    }

    private void initCenter(Center center) {
        int option = center == null ? 0 : center.getCenter_option();
        mTvTitle.setVisibility(option == CENTER_LOGO || option == CENTER_SEARCH ? GONE : VISIBLE);
        mImvCenterLogo.setVisibility(option == CENTER_LOGO ? VISIBLE : GONE);
        mTvSearch.setVisibility(option == CENTER_SEARCH ? VISIBLE : GONE);
        // With a null Center the visibilities are still set, but the title text and colour keep
        // their current values.
        if (center == null) {
            return;
        }
        mTvTitle.setText(center.getTitle());
        if (!TextUtils.isEmpty(center.getTitle_color())) {
            int color = Color.parseColor(center.getTitle_color());
            mTvTitle.setTextColor(color);
        }
    }

    /**
     * Shows the logged-in user's avatar on the left, or the default one when nobody is logged in.
     */
    public void setAvatar() {
        // Does nothing unless the left option made the avatar visible. Calling it again, e.g.
        // after login state changes, refreshes the image.
        if (mAvatar.getVisibility() != VISIBLE) {
            return;
        }
        if (UserDataUtils.getInstance().isLogin()) {
            QfImageHelper.INSTANCE.loadAvatar(mAvatar, UserDataUtils.getInstance().getFaceurl());
        } else {
            mAvatar.setImageResource(R.mipmap.icon_default_avatar);
        }
    }

    public void setTitle(String title) {
        // Makes the title visible even when the module chose the logo or search box; those views
        // are not hidden here.
        mTvTitle.setVisibility(VISIBLE);
        mTvTitle.setText(title);
    }

    /**
     * Puts a view of the page's own into the centre, in place of the title.
     */
    public void addCenterView(View view, ViewGroup.LayoutParams layoutParams) {
        mTvTitle.setVisibility(GONE);
        mImvCenterLogo.setVisibility(GONE);
        mTvSearch.setVisibility(GONE);
        // A view that already has a parent cannot be added again, so it is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mFlCenter.addView(view, layoutParams);
    }

    public void setOnCenterDoubleClickListener(OnDoubleClickListener listener) {
        // The same listener goes on both the title and the logo, so a double tap on either centre
        // view reports to it.
        mTvTitle.addDoubleClickListener(listener);
        mImvCenterLogo.addDoubleClickListener(listener);
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        mRightView.setOnShareClickListener(listener);
    }

    public View getBackView() {
        return mBackView;
    }

    public MainTabBarRightView getRightView() {
        return mRightView;
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }

    public Module getModule() {
        return mModule;
    }
}
