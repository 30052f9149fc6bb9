/*
 * Wraps the inflated fragment_channel_column_topic_child layout, whose root is itself a
 * ChildRecyclerView, so the binding exposes that one view under two names. Both inflate overloads
 * end in bind, and getRoot and recyclerView then return the same object.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.floatrecyclerview.ChildRecyclerView;

public final class FragmentChannelColumnTopicChildBinding implements ViewBinding {
  @NonNull
  private final ChildRecyclerView rootView;

  @NonNull
  public final ChildRecyclerView recyclerView;

  private FragmentChannelColumnTopicChildBinding(@NonNull ChildRecyclerView rootView,
      @NonNull ChildRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ChildRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelColumnTopicChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelColumnTopicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_channel_column_topic_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelColumnTopicChildBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so this check is what stops a null root from being stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done here: the root itself serves as recyclerView, so a root that is not a
    // ChildRecyclerView fails this cast with ClassCastException.
    ChildRecyclerView recyclerView = (ChildRecyclerView) rootView;

    return new FragmentChannelColumnTopicChildBinding((ChildRecyclerView) rootView, recyclerView);
  }
}
