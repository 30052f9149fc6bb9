/*
 * Connects a ForumPlateFragment's view fields to the views inside its layout, then lets go of them
 * later. The constructor looks up each id in the given source view and stores the typed view in
 * the matching field of the target. unbind nulls those same fields and drops the target. The
 * constructor must run before the fragment touches any of these fields. unbind works only once per
 * instance, because a second call finds the target already cleared and throws.
 */
package com.calbeza.forum.fragment.forum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.AlphaMaskLayout;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.calbeza.forum.wedgit.NoHScrollFixedViewPager;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;
import com.calbeza.forum.wedgit.QFSwipeRefreshLayout;
import com.calbeza.forum.wedgit.doubleclick.DoubleTapRelativeLayout;

public class ForumPlateFragment_ViewBinding implements Unbinder {
    /**
     * Set only from construction until unbind; a null here means the bindings have been cleared.
     */
    private ForumPlateFragment target;

    /**
     * Every id below must exist under source with the stated type, or the lookup throws; fields
     * assigned before the failing line stay set.
     */
    public ForumPlateFragment_ViewBinding(ForumPlateFragment target, View source) {
        this.target = target;

        target.tv_forum_name = Utils.findRequiredViewAsType(source, R.id.tv_forum_name, "field 'tv_forum_name'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        // The field name and id differ here (imvSearch, imv_search); the quoted string is only the
        // text used in the error message.
        target.imvSearch = Utils.findRequiredViewAsType(source, R.id.imv_search, "field 'imvSearch'", ImageView.class);
        target.imv_filter = Utils.findRequiredViewAsType(source, R.id.imv_filter, "field 'imv_filter'", ImageView.class);
        target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", DoubleTapRelativeLayout.class);
        target.iv_publish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'iv_publish'", FloatingActionButton.class);
        target.aml_layout = Utils.findRequiredViewAsType(source, R.id.aml_layout, "field 'aml_layout'", AlphaMaskLayout.class);
        target.iv_forward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'iv_forward'", ImageView.class);

        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoHScrollFixedViewPager.class);
        target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", QFSwipeRefreshLayout.class);
        target.icon_share = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'icon_share'", LinearLayout.class);
        // The field names and ids differ here (flAd from fl_ad, and barLayout from appBar below),
        // so a layout id rename changes the R.id, not the field.
        target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'barLayout'", AppBarLayout.class);
        target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);

    }

    @Override
    public void unbind() {
        // The target is read into a local and the field cleared first, so a repeated call throws
        // instead of nulling the fields again.
        ForumPlateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list must match the constructor's lookups one for one, or a field keeps pointing at
        // a view after unbind.
        target.tv_forum_name = null;
        target.toolbar = null;
        target.rl_finish = null;
        target.imvSearch = null;
        target.imv_filter = null;
        target.rl_toolbar = null;
        target.iv_publish = null;
        target.aml_layout = null;
        target.iv_forward = null;

        target.rv_content = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.srf_refresh = null;
        target.icon_share = null;
        target.flAd = null;
        target.barLayout = null;
        target.mainTabBar = null;
    }
}
