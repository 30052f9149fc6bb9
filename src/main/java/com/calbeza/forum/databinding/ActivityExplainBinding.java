/*
 * Wraps the activity_explain layout in an object that exposes its root LinearLayout and seven
 * child views as final fields, so callers reach them without repeated lookups. Either inflate
 * overload builds the view tree and hands its root to bind. bind finds each child by id and calls
 * the private constructor only when every lookup succeeds. A binding can also come from bind alone
 * on a view tree that already exists, and its fields never change after construction.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityExplainBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout explainPermission;

  @NonNull
  public final RelativeLayout explainSdk;

  @NonNull
  public final RelativeLayout explainXieyi;

  @NonNull
  public final RelativeLayout explainYinsi;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvSetting;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityExplainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout explainPermission, @NonNull RelativeLayout explainSdk,
      @NonNull RelativeLayout explainXieyi, @NonNull RelativeLayout explainYinsi,
      @NonNull RelativeLayout rlFinish, @NonNull Toolbar toolBar, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.explainPermission = explainPermission;
    this.explainSdk = explainSdk;
    this.explainXieyi = explainXieyi;
    this.explainYinsi = explainYinsi;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because inflate with true returns the parent
    // rather than the layout root that bind expects. addView then attaches it by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExplainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // A break leaves this labeled block with id still holding the failing lookup. For example, if
    // explain_sdk is absent, explain_permission is found, id becomes explain_sdk and findViewById
    // returns null. The error then names explain_sdk, and the later ids are never checked.
    missingId: {
      id = R.id.explain_permission;
      RelativeLayout explainPermission = rootView.findViewById(id);
      if (explainPermission == null) {
        break missingId;
      }

      id = R.id.explain_sdk;
      RelativeLayout explainSdk = rootView.findViewById(id);
      if (explainSdk == null) {
        break missingId;
      }

      id = R.id.explain_xieyi;
      RelativeLayout explainXieyi = rootView.findViewById(id);
      if (explainXieyi == null) {
        break missingId;
      }

      id = R.id.explain_yinsi;
      RelativeLayout explainYinsi = rootView.findViewById(id);
      if (explainYinsi == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityExplainBinding((LinearLayout) rootView, explainPermission, explainSdk,
          explainXieyi, explainYinsi, rlFinish, toolBar, tvSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
