/*
 * Binds MultipleSelectActivity's toolbar, list and publish text to layout views with ButterKnife,
 * and routes clicks on the publish text and the close row to the activity's onClick. The clicked
 * views are kept in fields so unbind can remove their listeners. unbind may run only once.
 */
package com.calbeza.forum.activity.Forum;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class MultipleSelectActivity_ViewBinding implements Unbinder {
  private MultipleSelectActivity target;

  private View tvForumPublishView;
  private View rlFinishView;

  public MultipleSelectActivity_ViewBinding(MultipleSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MultipleSelectActivity_ViewBinding(final MultipleSelectActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.publish_forum_toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    // The publish view is looked up once and used both as a field and as a click source; castView
    // throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_forum_publish, "field 'tv_forum_publish' and method 'onClick'");
    target.tv_forum_publish = Utils.castView(view, R.id.tv_forum_publish, "field 'tv_forum_publish'", TextView.class);
    tvForumPublishView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then hands the
    // view to onClick, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close row has no field; it is bound only for its click.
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
    MultipleSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv_content = null;
    target.tv_forum_publish = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    tvForumPublishView.setOnClickListener(null);
    tvForumPublishView = null;
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}
