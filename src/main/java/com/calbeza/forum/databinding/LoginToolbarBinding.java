/*
 * Binds the login_toolbar layout, whose only exposed view is its root RelativeLayout, offered both
 * by getRoot and as the public rlFinish field. bind makes no id lookups, so it fails only on a
 * null root or a root of another type.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class LoginToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlFinish;

  private LoginToolbarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlFinish) {
    this.rootView = rootView;
    this.rlFinish = rlFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View rootView = inflater.inflate(R.layout.login_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static LoginToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout rlFinish = (RelativeLayout) rootView;

    return new LoginToolbarBinding((RelativeLayout) rootView, rlFinish);
  }
}
