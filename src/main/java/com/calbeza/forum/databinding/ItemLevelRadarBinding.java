/*
 * Binds the item_level_radar layout, a LinearLayout root, to typed fields for its icon_level
 * ImageView and its tv_level_title TextView. inflate delegates to bind, which finds both children
 * by id and throws when either is missing.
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

public final class ItemLevelRadarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconLevel;

  @NonNull
  public final TextView tvLevelTitle;

  private ItemLevelRadarBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconLevel,
      @NonNull TextView tvLevelTitle) {
    this.rootView = rootView;
    this.iconLevel = iconLevel;
    this.tvLevelTitle = tvLevelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_level_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelRadarBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so if icon_level resolves but tv_level_title does not, the
    // exception names tv_level_title.
    missingId: {
      id = R.id.icon_level;
      ImageView iconLevel = rootView.findViewById(id);
      if (iconLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      TextView tvLevelTitle = rootView.findViewById(id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another type throws ClassCastException.
      return new ItemLevelRadarBinding((LinearLayout) rootView, iconLevel, tvLevelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
