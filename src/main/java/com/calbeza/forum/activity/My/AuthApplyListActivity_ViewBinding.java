/*
 * Looks up the activity's toolbar, tab strip, pager, title text and tab divider in a view tree and
 * stores them in the activity's fields, then nulls those fields on unbind. The one-argument
 * constructor searches the window's decor view. The two-argument form accepts any root that holds
 * these ids. Unbind may run only once.
 */
package com.calbeza.forum.activity.My;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;

public class AuthApplyListActivity_ViewBinding implements Unbinder {
    private AuthApplyListActivity target;

    public AuthApplyListActivity_ViewBinding(AuthApplyListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing, and typed lookups also throw if the view has the
     * wrong class. The quoted text names the field in that error.
     */
    public AuthApplyListActivity_ViewBinding(AuthApplyListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.pai_participate_title = Utils.findRequiredViewAsType(source, R.id.pai_participate_title, "field 'pai_participate_title'", TextView.class);
        target.divider_tab = Utils.findRequiredView(source, R.id.divider_tab, "field 'divider_tab'");
    }

    @Override
    public void unbind() {
        AuthApplyListActivity target = this.target;
        // Nulling target first makes a second unbind fail at once with IllegalStateException
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.pai_participate_title = null;
        target.divider_tab = null;
    }
}
