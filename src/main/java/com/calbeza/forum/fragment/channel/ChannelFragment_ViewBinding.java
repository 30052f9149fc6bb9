/*
 * Binds the views of a ChannelFragment layout to its fields and later releases them. The
 * constructor looks up each view by id under the given root and casts it to its field's type.
 * unbind nulls the same eight fields, so the fragment stops holding its views.
 */
package com.calbeza.forum.fragment.channel;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CustomRecyclerView;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.calbeza.forum.wedgit.NoHScrollFixedViewPager;
import com.calbeza.forum.wedgit.QFSwipeRefreshLayout;
import com.qfui.titlebar.TitleBar;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

public class ChannelFragment_ViewBinding implements Unbinder {
    private ChannelFragment target;

    public ChannelFragment_ViewBinding(ChannelFragment target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws if an id is missing or the view has a different
        // type, and the quoted field name appears in that error.
        target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", CustomRecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", QFSlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_channel, "field 'viewpager'", NoHScrollFixedViewPager.class);
        // dividerTitle is kept as a plain View, so no cast is done.
        target.dividerTitle = Utils.findRequiredView(source, R.id.divider_title, "field 'dividerTitle'");
        target.srfRefresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srfRefresh'", QFSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ChannelFragment target = this.target;
        // target is cleared first, so a second unbind finds null and throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTabBar = null;
        target.titlebar = null;
        target.llContent = null;
        target.rvContent = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.dividerTitle = null;
        target.srfRefresh = null;
    }
}
