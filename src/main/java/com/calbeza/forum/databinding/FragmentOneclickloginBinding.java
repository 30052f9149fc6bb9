/*
 * Binds the fragment_oneclicklogin layout, which exposes only its FrameLayout root and no child
 * views. inflate builds the tree and bind wraps it, so getRoot returns exactly the inflated view.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class FragmentOneclickloginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentOneclickloginBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneclickloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneclickloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_oneclicklogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneclickloginBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null handling, so a null root fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the layout's top view is not a FrameLayout.
    return new FragmentOneclickloginBinding((FrameLayout) rootView);
  }
}
