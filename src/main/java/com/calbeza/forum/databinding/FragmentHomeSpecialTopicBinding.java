/*
 * Binds the fragment_home_special_topic layout, whose root is a QFSwipeRefreshLayout. The root is
 * exposed both through getRoot and as swiperefreshlayout, with one ParentRecyclerView found by ID.
 * inflate builds the tree and passes it to bind, which builds the binding only after that lookup
 * succeeds.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.QFSwipeRefreshLayout;
import com.calbeza.forum.wedgit.floatrecyclerview.ParentRecyclerView;

public final class FragmentHomeSpecialTopicBinding implements ViewBinding {
  @NonNull
  private final QFSwipeRefreshLayout rootView;

  @NonNull
  public final ParentRecyclerView parentRecyclerview;

  @NonNull
  public final QFSwipeRefreshLayout swiperefreshlayout;

  private FragmentHomeSpecialTopicBinding(@NonNull QFSwipeRefreshLayout rootView,
      @NonNull ParentRecyclerView parentRecyclerview,
      @NonNull QFSwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.parentRecyclerview = parentRecyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public QFSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSpecialTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSpecialTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is handled separately below.
    View root = inflater.inflate(R.layout.fragment_home_special_topic, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSpecialTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup. If it returns null, bind skips straight to the exception below.
      id = R.id.parent_recyclerview;
      ParentRecyclerView parentRecyclerview = rootView.findViewById(id);
      if (parentRecyclerview == null) {
        break missingId;
      }

      // The root doubles as the refresh layout, so no ID lookup is needed. A root of another type
      // throws ClassCastException here.
      QFSwipeRefreshLayout swiperefreshlayout = (QFSwipeRefreshLayout) rootView;

      return new FragmentHomeSpecialTopicBinding((QFSwipeRefreshLayout) rootView,
          parentRecyclerview, swiperefreshlayout);
    }
    // This is reached only when parent_recyclerview is missing. Its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
