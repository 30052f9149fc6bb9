/*
 * Connects ServiceDetailActivity's fields to its views by id and sends clicks on rl_finish and
 * rl_expand to its onClick, then undoes this in unbind. The one-argument constructor searches the
 * activity's window decor view. Each lookup is required and fails if the id is missing or the view
 * has the wrong type. unbind can run once; a second call throws.
 */
package com.calbeza.forum.activity.Chat;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class ServiceDetailActivity_ViewBinding implements Unbinder {
    private ServiceDetailActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    private View rlFinishView;
    private View rlExpandView;

    public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onClick'");
        target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        rlFinishView = view;
        // ButterKnife's debouncing listener drops quick repeated clicks before passing one to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_expand, "field 'rlExpand' and method 'onClick'");
        target.rlExpand = Utils.castView(view, R.id.rl_expand, "field 'rlExpand'", RelativeLayout.class);
        rlExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ServiceDetailActivity target = this.target;
        // target is cleared first, so a later unbind finds it null and throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.rlFinish = null;
        target.rlExpand = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
        rlExpandView.setOnClickListener(null);
        rlExpandView = null;
    }
}
