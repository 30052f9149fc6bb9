/*
 * Connects the four @BindView fields of MyCollectionActivity to views by id, and clears them again
 * on unbind.
 */
package com.calbeza.forum.activity.My;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyCollectionActivity_ViewBinding implements Unbinder {
    private MyCollectionActivity target;

    public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
        // This form binds against the window's decor view, so it must run after setContentView, as
        // initViews does.
        this(target, target.getWindow().getDecorView());
    }

    public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id in source and casts the view. The quoted field
        // name appears in its error when the view is missing or has another type.
        target.recyclerView = (SwipeMenuRecyclerView) Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        target.swipeRefreshLayout = (SwipeRefreshLayout) Utils.findRequiredViewAsType(source, R.id.coll_swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rl_finish = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.collTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.coll_title, "field 'collTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        MyCollectionActivity target = this.target;
        // A second unbind throws, because the first call sets target to null before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.rl_finish = null;
        target.collTitle = null;
    }
}
