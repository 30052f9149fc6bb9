/*
 * Gives typed access to seven children of the item_chat_contact_detail layout under its
 * LinearLayout root: two ImageViews, a plain View, a RelativeLayout and three TextViews. The
 * inflate overloads create the tree and delegate to bind. bind resolves each ID in turn and builds
 * the binding only once every child is found, throwing otherwise. The fields are final references
 * to views inside the root's hierarchy, so they stay valid for as long as that hierarchy does.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemChatContactDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFansAvatar;

  @NonNull
  public final ImageView ivChoose;

  /**
   * Declared only as View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvBakName;

  @NonNull
  public final TextView tvFansName;

  @NonNull
  public final TextView tvLetter;

  private ItemChatContactDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFansAvatar, @NonNull ImageView ivChoose, @NonNull View line,
      @NonNull RelativeLayout rlView, @NonNull TextView tvBakName, @NonNull TextView tvFansName,
      @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.imgFansAvatar = imgFansAvatar;
    this.ivChoose = ivChoose;
    this.line = line;
    this.rlView = rlView;
    this.tvBakName = tvBakName;
    this.tvFansName = tvFansName;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the layout root is returned rather than the parent. The
    // manual addView that follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContactDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before the search, so a break carries the failed ID out of
    // the block. The order runs from img_fans_avatar to tv_letter, and the first absent one in
    // that order is the one reported.
    missingId: {
      id = R.id.img_fans_avatar;
      ImageView imgFansAvatar = rootView.findViewById(id);
      if (imgFansAvatar == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView ivChoose = rootView.findViewById(id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = rootView.findViewById(id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tv_bak_name;
      TextView tvBakName = rootView.findViewById(id);
      if (tvBakName == null) {
        break missingId;
      }

      id = R.id.tv_fans_name;
      TextView tvFansName = rootView.findViewById(id);
      if (tvFansName == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView tvLetter = rootView.findViewById(id);
      if (tvLetter == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws.
      return new ItemChatContactDetailBinding((LinearLayout) rootView, imgFansAvatar, ivChoose,
          line, rlView, tvBakName, tvFansName, tvLetter);
    }
    // Resolves the failed ID to its resource name, so a missing rl_view is reported as a name
    // ending in id/rl_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
