/*
 * Fills PersonBgChangeActivity's five view fields from the source view and clears them again in
 * unbind. No click listeners are set up here, because the activity attaches its own in initView. A
 * second call to unbind fails.
 */
package com.calbeza.forum.activity.My;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class PersonBgChangeActivity_ViewBinding implements Unbinder {
    private PersonBgChangeActivity target;

    public PersonBgChangeActivity_ViewBinding(PersonBgChangeActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PersonBgChangeActivity_ViewBinding(PersonBgChangeActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is absent or the view has a
        // different type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.rl_change = Utils.findRequiredViewAsType(source, R.id.rl_change, "field 'rl_change'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        PersonBgChangeActivity target = this.target;
        // Guards against a second unbind, since target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.rl_finish = null;
        target.rl_change = null;
        target.tv_title = null;
        target.toolbar = null;
    }
}
