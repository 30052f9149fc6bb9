/*
 * Binds the five annotated views of SeeSelectedPhotoActivity by id from a root view and clears
 * them on unbind, failing fast when an id is missing or has the wrong type.
 */
package com.calbeza.forum.activity.photo;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.MultiTouchViewPager;

public class SeeSelectedPhotoActivity_ViewBinding implements Unbinder {
    private SeeSelectedPhotoActivity target;

    public SeeSelectedPhotoActivity_ViewBinding(SeeSelectedPhotoActivity target) {
        // Searches from the window's decor view, so this must run after setContentView, as the
        // activity's init does.
        this(target, target.getWindow().getDecorView());
    }

    public SeeSelectedPhotoActivity_ViewBinding(SeeSelectedPhotoActivity target, View source) {
        this.target = target;

        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.btn_del = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btn_del'", Button.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MultiTouchViewPager.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is nulled on the first; the view fields are set to
        // null so the activity no longer holds them.
        SeeSelectedPhotoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlTop = null;
        target.tv_select = null;
        target.rl_finish = null;
        target.btn_del = null;
        target.viewpager = null;
    }
}
