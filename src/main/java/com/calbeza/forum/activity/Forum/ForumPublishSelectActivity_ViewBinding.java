/*
 * Binds the activity's title view and both RecyclerViews by id, failing if a view is missing. It
 * routes clicks on rl_finish to the activity's onClick through a debouncing listener. unbind
 * clears those fields and the click listener, and throws if the bindings were already cleared.
 */
package com.calbeza.forum.activity.Forum;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class ForumPublishSelectActivity_ViewBinding implements Unbinder {
  private ForumPublishSelectActivity target;

  private View rlFinishView;

  public ForumPublishSelectActivity_ViewBinding(ForumPublishSelectActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ForumPublishSelectActivity_ViewBinding(final ForumPublishSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.parent_forum_recyclerview = Utils.findRequiredViewAsType(source, R.id.parent_fourm_recyclerview, "field 'parent_forum_recyclerview'", RecyclerView.class);
    target.child_forum_recyclerview = Utils.findRequiredViewAsType(source, R.id.child_forum_recyclerview, "field 'child_forum_recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForumPublishSelectActivity target = this.target;
    // A second unbind call throws, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.parent_forum_recyclerview = null;
    target.child_forum_recyclerview = null;

    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}
