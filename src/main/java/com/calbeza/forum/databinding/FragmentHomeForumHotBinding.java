/*
 * Binds the fragment_home_forum_hot layout. Its root LinearLayout is exposed both through getRoot
 * and as mainContent, alongside a RecyclerView and a SwipeRefreshLayout found by ID. Both inflate
 * overloads end in bind, which returns a binding only when both lookups succeed.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class FragmentHomeForumHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  private FragmentHomeForumHotBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainContent, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeForumHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeForumHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached. The next step adds it to parent when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_home_forum_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeForumHotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mainContent is the root itself, cast before any lookup. A root of the wrong type therefore
      // fails here with ClassCastException before any ID is checked.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      return new FragmentHomeForumHotBinding((LinearLayout) rootView, mainContent, recyclerView,
          swiperefreshlayout);
    }
    // id holds recyclerView or swiperefreshlayout, whichever was checked last and came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
