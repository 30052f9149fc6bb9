/*
 * Binds ForumSearchActivity's view fields to views in its layout with ButterKnife, and clears them
 * again. The constructor looks up each view by ID under a root view and writes it straight into
 * the activity's fields, so those fields must be visible to this class. unbind may run only once;
 * afterwards every bound field on the activity is null.
 */
package com.calbeza.forum.activity.Forum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.SearchForumBar;

public class ForumSearchActivity_ViewBinding implements Unbinder {
  private ForumSearchActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set, or the lookups fail.
   */
  public ForumSearchActivity_ViewBinding(ForumSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForumSearchActivity_ViewBinding(ForumSearchActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by ID and casts it to the given type. A missing or wrongly typed
    // view throws, and the message names the quoted field.
    target.searchForumBar = Utils.findRequiredViewAsType(source, R.id.search_forum_Bar, "field 'searchForumBar'", SearchForumBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'recyclerView'", RecyclerView.class);
    target.web_layout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'web_layout'", FrameLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.rl_no_history_data = Utils.findRequiredViewAsType(source, R.id.rl_no_history_data, "field 'rl_no_history_data'", RelativeLayout.class);
    target.video_fullView = Utils.findRequiredViewAsType(source, R.id.video_fullView, "field 'video_fullView'", FrameLayout.class);
    target.webviewLayout = Utils.findRequiredViewAsType(source, R.id.webviewLayout, "field 'webviewLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ForumSearchActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchForumBar = null;
    target.recyclerView = null;
    target.web_layout = null;
    target.progressbar = null;
    target.ll_root = null;
    target.rl_no_history_data = null;
    target.video_fullView = null;
    target.webviewLayout = null;
  }
}
