/*
 * Connects each bound view field of GiftListActivity to its view by id, and clears those fields
 * again on unbind. Construction looks up all eleven views under the given root, and unbind sets
 * the same eleven fields to null, so the activity no longer holds the views.
 */
package com.calbeza.forum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class GiftListActivity_ViewBinding implements Unbinder {
    private GiftListActivity target;

    public GiftListActivity_ViewBinding(GiftListActivity target) {
        // Uses the window's decor view as the root, so it only finds the views after
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public GiftListActivity_ViewBinding(GiftListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has a different type.
        // The description string names the field in that error.
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        target.rv_gift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rv_gift'", RecyclerView.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", SwipeRefreshLayout.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.ll_go_support = Utils.findRequiredViewAsType(source, R.id.ll_go_support, "field 'll_go_support'", LinearLayout.class);
        target.imv_vip = Utils.findRequiredViewAsType(source, R.id.imv_vip, "field 'imv_vip'", ImageView.class);
        target.tv_nologin_text = Utils.findRequiredViewAsType(source, R.id.tv_nologin_text, "field 'tv_nologin_text'", TextView.class);
    }

    @Override
    public void unbind() {
        GiftListActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The same eleven fields bound in the constructor are cleared here.
        target.rv_content = null;
        target.rv_gift = null;
        target.rl_finish = null;
        target.srf_refresh = null;
        target.tv_num = null;
        target.img_head = null;
        target.tv_name = null;
        target.tv_content = null;
        target.ll_go_support = null;
        target.imv_vip = null;
        target.tv_nologin_text = null;
    }
}
