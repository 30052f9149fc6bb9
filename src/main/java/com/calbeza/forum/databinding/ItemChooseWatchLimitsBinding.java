/*
 * Binds the views of the item_choose_watch_limits layout, whose root is a LinearLayout, to typed
 * public fields. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * each required child by id in a fixed order and fails with the resource name of the first one it
 * does not find. The constructor is private and reached only through bind, so every instance holds
 * non-null views.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemChooseWatchLimitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNimingTip;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  private ItemChooseWatchLimitsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNimingTip, @NonNull ImageView ivSelect, @NonNull View line,
      @NonNull TextView tvName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivNimingTip = ivNimingTip;
    this.ivSelect = ivSelect;
    this.line = line;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseWatchLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseWatchLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that parent without adding it. Adding happens next, and only when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_watch_limits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseWatchLimitsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of the lookups decides what is reported. If both tv_name and tv_tip are absent, id
    // still holds R.id.tv_name at the break, so the message names tv_name.
    missingId: {
      id = R.id.iv_niming_tip;
      ImageView ivNimingTip = rootView.findViewById(id);
      if (ivNimingTip == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemChooseWatchLimitsBinding((LinearLayout) rootView, ivNimingTip, ivSelect, line,
          tvName, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
