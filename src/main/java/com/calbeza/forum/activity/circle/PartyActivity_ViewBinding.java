/*
 * Connects PartyActivity's title bar and recycler fields to the views with the matching ids, and
 * nulls the fields again on unbind. The one-argument constructor searches the window's decor view,
 * so it only works after setContentView.
 */
package com.calbeza.forum.activity.circle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;
import com.qfui.titlebar.TitleBar;

public class PartyActivity_ViewBinding implements Unbinder {
  private PartyActivity target;

  public PartyActivity_ViewBinding(PartyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartyActivity_ViewBinding(PartyActivity target, View view) {
    this.target = target;

    // The lookup fails if the id is missing or the view is not a TitleBar.
    target.topView = Utils.findRequiredViewAsType(view, R.id.top_view, "field 'topView'", TitleBar
        .class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    PartyActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.recyclerView = null;
  }
}
