/*
 * Binds the fragment_home_pai layout, whose root is a SwipeRefreshLayout holding a RecyclerView
 * found by ID. The root is exposed twice: through getRoot and as swiperefreshlayoutTopic. bind
 * performs a single lookup and throws a NullPointerException naming recyclerview_topic when it
 * fails.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class FragmentHomePaiBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewTopic;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayoutTopic;

  private FragmentHomePaiBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerviewTopic,
      @NonNull SwipeRefreshLayout swiperefreshlayoutTopic) {
    this.rootView = rootView;
    this.recyclerviewTopic = recyclerviewTopic;
    this.swiperefreshlayoutTopic = swiperefreshlayoutTopic;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached. The next step attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_home_pai, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePaiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerview_topic;
      RecyclerView recyclerviewTopic = rootView.findViewById(id);
      if (recyclerviewTopic == null) {
        break missingId;
      }

      // No lookup happens here because the refresh layout is the root itself. The cast throws
      // ClassCastException if the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swiperefreshlayoutTopic = (SwipeRefreshLayout) rootView;

      return new FragmentHomePaiBinding((SwipeRefreshLayout) rootView, recyclerviewTopic,
          swiperefreshlayoutTopic);
    }
    // This is reached only when recyclerview_topic was not found, so id always holds that ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
