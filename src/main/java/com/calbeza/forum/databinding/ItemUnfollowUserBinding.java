/*
 * Binds the item_unfollow_user layout, whose only referenced view is its LinearLayout root, so
 * bind does no child lookups and only checks and casts the root.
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

public final class ItemUnfollowUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemUnfollowUserBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnfollowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnfollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. The inflated root is bound whether
    // or not it is attached.
    View root = inflater.inflate(R.layout.item_unfollow_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnfollowUserBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null always succeeds, and
    // the result would be a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemUnfollowUserBinding((LinearLayout) rootView);
  }
}
