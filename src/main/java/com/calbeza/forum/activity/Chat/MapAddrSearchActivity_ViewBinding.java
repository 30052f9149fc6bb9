/*
 * Binds MapAddrSearchActivity's search bar and result list by id, from the window's decor view or
 * from a given root. It nulls both fields on unbind. Each lookup throws if its view is missing or
 * of the wrong type, and unbind throws if it is called twice.
 */
package com.calbeza.forum.activity.Chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.SearchForumBar;

public class MapAddrSearchActivity_ViewBinding implements Unbinder {
  private MapAddrSearchActivity target;

  public MapAddrSearchActivity_ViewBinding(MapAddrSearchActivity target) {
    // The decor view holds these views only after setContentView in initView has run.
    this(target, target.getWindow().getDecorView());
  }

  public MapAddrSearchActivity_ViewBinding(MapAddrSearchActivity target, View source) {
    this.target = target;

    target.searchForumBar = Utils.findRequiredViewAsType(source, R.id.search_forum_Bar, "field 'searchForumBar'", SearchForumBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MapAddrSearchActivity target = this.target;
    // Fails fast on a second unbind, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchForumBar = null;
    target.recyclerView = null;
  }
}
