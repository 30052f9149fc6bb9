/*
 * Gives typed access to the item_plate_detail layout: its LinearLayout root, an image and a title
 * text. Both inflate overloads lead into bind, which resolves the two children and throws a
 * NullPointerException naming the first missing id.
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

public final class ItemPlateDetailBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root. bind casts rootView itself instead of searching for a child, so both
   * fields refer to one view.
   */
  @NonNull
  public final LinearLayout autoLl;

  @NonNull
  public final ImageView imgPlate;

  @NonNull
  public final TextView title;

  private ItemPlateDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout autoLl,
      @NonNull ImageView imgPlate, @NonNull TextView title) {
    this.rootView = rootView;
    this.autoLl = autoLl;
    this.imgPlate = imgPlate;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before the missing-id checks. id is not yet set here, which is allowed
      // because this step never breaks out.
      LinearLayout autoLl = (LinearLayout) rootView;

      id = R.id.img_plate;
      ImageView imgPlate = rootView.findViewById(id);
      if (imgPlate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemPlateDetailBinding((LinearLayout) rootView, autoLl, imgPlate, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
