/*
 * Wraps the fragment_dang_zhi_bu_child layout, whose root is itself a QfPullRefreshRecycleView.
 * bind does no lookups and exposes that root as both getRoot and recyclerView. Both inflate
 * overloads create the view and pass it through bind.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;

public final class FragmentDangZhiBuChildBinding implements ViewBinding {
  @NonNull
  private final QfPullRefreshRecycleView rootView;

  @NonNull
  public final QfPullRefreshRecycleView recyclerView;

  private FragmentDangZhiBuChildBinding(@NonNull QfPullRefreshRecycleView rootView,
      @NonNull QfPullRefreshRecycleView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public QfPullRefreshRecycleView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDangZhiBuChildBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the view detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDangZhiBuChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dang_zhi_bu_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDangZhiBuChildBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds, so without this check the binding would carry a null
    // root; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    QfPullRefreshRecycleView recyclerView = (QfPullRefreshRecycleView) rootView;

    return new FragmentDangZhiBuChildBinding((QfPullRefreshRecycleView) rootView, recyclerView);
  }
}
