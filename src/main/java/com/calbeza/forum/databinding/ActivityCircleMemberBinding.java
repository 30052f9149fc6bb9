/*
 * Holds typed references to the pull-refresh list and the title bar of the activity_circle_member
 * layout. inflate only creates the tree and delegates to bind, which checks both children in order
 * and throws if either is absent. A returned binding therefore always has both fields set, and
 * getRoot exposes the LinearLayout root.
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
import com.qfui.titlebar.TitleBar;

public final class ActivityCircleMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QfPullRefreshRecycleView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityCircleMemberBinding(@NonNull LinearLayout rootView,
      @NonNull QfPullRefreshRecycleView recyclerView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while not attaching lets its layout params apply; the root is then added by
   * hand only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityCircleMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleMemberBinding bind(@NonNull View rootView) {
    int id;
    // recyclerView is looked up before title_bar, so if both are absent the exception names
    // recyclerView.
    missingId: {
      id = R.id.recyclerView;
      QfPullRefreshRecycleView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast succeeds only when the top view of the layout is a LinearLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityCircleMemberBinding((LinearLayout) rootView, recyclerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
