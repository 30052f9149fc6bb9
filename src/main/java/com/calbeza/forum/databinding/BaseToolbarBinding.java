/*
 * Binds the base_toolbar layout, whose root is itself a Toolbar. The root doubles as the
 * toolBarBase field, while two RelativeLayouts and a title TextView are looked up inside it. bind
 * reports the first missing child by name and otherwise returns a fully populated instance.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class BaseToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlPublish;

  @NonNull
  public final Toolbar toolBarBase;

  @NonNull
  public final TextView tvToolbarTitle;

  private BaseToolbarBinding(@NonNull Toolbar rootView, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlPublish, @NonNull Toolbar toolBarBase,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.rlFinish = rlFinish;
    this.rlPublish = rlPublish;
    this.toolBarBase = toolBarBase;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    // Returns the same Toolbar object that toolBarBase holds.
    return rootView;
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_publish;
      RelativeLayout rlPublish = rootView.findViewById(id);
      if (rlPublish == null) {
        break missingId;
      }

      // No lookup is needed because the layout's root is this view, so this step cannot break. A
      // root of another type fails on this cast with ClassCastException.
      Toolbar toolBarBase = (Toolbar) rootView;

      // id is reassigned before the search, so a failure here is reported as tv_toolbar_title
      // rather than the earlier rl_publish value.
      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new BaseToolbarBinding((Toolbar) rootView, rlFinish, rlPublish, toolBarBase,
          tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
