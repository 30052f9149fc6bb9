/*
 * Connects ServiceAccountListActivity to its list and refresh views and routes taps on the
 * rl_finish view to the activity's onClick. The clickable view is kept in a field so that unbind
 * can detach its listener. unbind may run only once.
 */
package com.calbeza.forum.activity.Chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class ServiceAccountListActivity_ViewBinding implements Unbinder {
  private ServiceAccountListActivity target;

  private View rlFinishView;

  public ServiceAccountListActivity_ViewBinding(ServiceAccountListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceAccountListActivity_ViewBinding(final ServiceAccountListActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinishView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the previous one has been
    // handled, so a quick double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceAccountListActivity target = this.target;
    // target is cleared first, so a second unbind throws here instead of touching the
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // Removing the listener lets the view stop holding the binding and, through it, the activity.
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}
