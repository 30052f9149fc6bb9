/*
 * Wraps the toast_voice_short layout, whose FrameLayout root is the only thing kept. inflate
 * builds the tree and bind checks and casts that root, so callers get it typed through getRoot.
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

public final class ToastVoiceShortBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ToastVoiceShortBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastVoiceShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastVoiceShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that inflate returns the FrameLayout itself. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.toast_voice_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastVoiceShortBinding bind(@NonNull View rootView) {
    // No children are bound, so apart from this null test the only failure is a ClassCastException
    // from the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToastVoiceShortBinding((FrameLayout) rootView);
  }
}
