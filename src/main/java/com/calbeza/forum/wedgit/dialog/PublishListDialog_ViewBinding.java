/*
 * Connects PublishListDialog's annotated view fields to the views of a given layout and clears
 * them again. The constructor looks up each id under source and casts the view to the field's
 * type, failing if a view is missing or has another type. unbind sets every field to null and may
 * run only once, because a second call finds target already null and throws.
 */
package com.calbeza.forum.wedgit.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class PublishListDialog_ViewBinding implements Unbinder {
    /**
     * The dialog whose fields are filled; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private PublishListDialog target;

    @UiThread
    public PublishListDialog_ViewBinding(PublishListDialog target, View source) {
        this.target = target;

        // Lookups run in field order; the first missing or wrongly typed view stops the
        // constructor with an exception.
        target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", FrameLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
        target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PublishListDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlClose = null;
        target.rlTop = null;
        target.tvDay = null;
        target.tvWeek = null;
        target.tvDate = null;
        target.iv_close = null;
        target.relBg = null;
        target.mRcList = null;
    }
}
