/*
 * Binds MultiLevelSelectActivity's toolbar, option list, close row and two title texts to layout
 * views with ButterKnife, and clears them on unbind. The views are looked up by ID under a root
 * and written into the activity's fields. unbind may run only once.
 */
package com.calbeza.forum.activity.Forum;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class MultiLevelSelectActivity_ViewBinding implements Unbinder {
  private MultiLevelSelectActivity target;

  public MultiLevelSelectActivity_ViewBinding(MultiLevelSelectActivity target) {
    // The decor view is the search root, so binding must follow setContentView, as the activity's
    // init does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public MultiLevelSelectActivity_ViewBinding(MultiLevelSelectActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type throws, and the message names the quoted field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.publish_forum_toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_select_content = Utils.findRequiredViewAsType(source, R.id.rv_select_content, "field 'rv_select_content'", RecyclerView.class);
    target.ll_finish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'll_finish'", LinearLayout.class);
    target.publish_forum_title = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publish_forum_title'", TextView.class);
    target.tv_forum_commit = Utils.findRequiredViewAsType(source, R.id.tv_forum_commit, "field 'tv_forum_commit'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiLevelSelectActivity target = this.target;
    // Nulling target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv_select_content = null;
    target.ll_finish = null;
    target.publish_forum_title = null;
    target.tv_forum_commit = null;
  }
}
