/*
 * Gives typed access to the item_row_group layout, a LinearLayout root with two ImageViews
 * (imv_join_group, sdv_avatar) and three TextViews (tv_desc, tv_fill, tv_name). bind checks the
 * five IDs in that order and stops at the first missing one. Both inflate overloads funnel into
 * bind after inflating, so a binding exists only when all five were found.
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

public final class ItemRowGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvJoinGroup;

  @NonNull
  public final ImageView sdvAvatar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFill;

  @NonNull
  public final TextView tvName;

  /**
   * Private so every instance comes from bind, which guarantees each stored view is non-null.
   */
  private ItemRowGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvJoinGroup,
      @NonNull ImageView sdvAvatar, @NonNull TextView tvDesc, @NonNull TextView tvFill,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imvJoinGroup = imvJoinGroup;
    this.sdvAvatar = sdvAvatar;
    this.tvDesc = tvDesc;
    this.tvFill = tvFill;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params for the root, but the view is attached only
    // when attachToParent is true, through addView below.
    View root = inflater.inflate(R.layout.item_row_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imv_join_group;
      ImageView imvJoinGroup = rootView.findViewById(id);
      if (imvJoinGroup == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      ImageView sdvAvatar = rootView.findViewById(id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_fill;
      TextView tvFill = rootView.findViewById(id);
      if (tvFill == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRowGroupBinding((LinearLayout) rootView, imvJoinGroup, sdvAvatar, tvDesc,
          tvFill, tvName);
    }
    // getResourceName turns the failing int ID into its package:type/entry name for the exception
    // text; it throws Resources.NotFoundException for an ID with no resource, though every ID here
    // comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
