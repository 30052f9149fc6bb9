/*
 * Binds the activity_choose_and_search_article layout: a root LinearLayout, stored as both
 * rootView and llRoot, and three custom views found by id. inflate builds the layout and passes
 * its root to bind, which either returns a full binding or throws, naming the first missing id.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;
import com.calbeza.forum.wedgit.SearchForumBar;
import com.qfui.titlebar.TitleBar;

public final class ActivityChooseAndSearchArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final QfPullRefreshRecycleView recyclerViewSearch;

  @NonNull
  public final SearchForumBar searchForumBar;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private ActivityChooseAndSearchArticleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull QfPullRefreshRecycleView recyclerViewSearch,
      @NonNull SearchForumBar searchForumBar, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.recyclerViewSearch = recyclerViewSearch;
    this.searchForumBar = searchForumBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseAndSearchArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's XML layout params are not applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseAndSearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root is returned; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_choose_and_search_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseAndSearchArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root cast comes before any id is set, so a root that is not a LinearLayout throws
      // ClassCastException here rather than reaching the missing-id path.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.recyclerView_search;
      // findViewById searches the root and its descendants; a view under this id that is not a
      // QfPullRefreshRecycleView throws ClassCastException at the assignment.
      QfPullRefreshRecycleView recyclerViewSearch = rootView.findViewById(id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.search_forum_Bar;
      SearchForumBar searchForumBar = rootView.findViewById(id);
      if (searchForumBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityChooseAndSearchArticleBinding((LinearLayout) rootView, llRoot,
          recyclerViewSearch, searchForumBar, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
