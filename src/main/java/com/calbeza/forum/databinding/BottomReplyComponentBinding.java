/*
 * Wraps the bottom reply component layout, whose only named view is its LinearLayout root. inflate
 * builds the view tree and hands it to bind. bind does no child lookups, so it cannot fail on a
 * missing ID; it only checks for null and casts.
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

public final class BottomReplyComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  private BottomReplyComponentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomReplyComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomReplyComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_reply_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomReplyComponentBinding bind(@NonNull View rootView) {
    // This check is explicit because no findViewById call would otherwise dereference rootView
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llBottom is the root itself, so llBottom and getRoot return the same view.
    LinearLayout llBottom = (LinearLayout) rootView;

    return new BottomReplyComponentBinding((LinearLayout) rootView, llBottom);
  }
}
