/*
 * Binds the item_small_pic_card layout, a card with an image part and a text part under a
 * RelativeLayout root, to eight typed views. inflate loads the layout and hands its root to bind.
 * bind walks eight ids in a fixed order and breaks out at the first one it cannot find. The
 * exception that follows names that id. When all eight are found, the private constructor stores
 * them in final fields, together with the cast root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemSmallPicCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clImagePart;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivSubscript;

  @NonNull
  public final LinearLayout llTextPart;

  @NonNull
  public final RelativeLayout rlSubscript;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSubscript;

  @NonNull
  public final TextView tvTitle;

  private ItemSmallPicCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clImagePart, @NonNull ImageView ivMain,
      @NonNull ImageView ivSubscript, @NonNull LinearLayout llTextPart,
      @NonNull RelativeLayout rlSubscript, @NonNull TextView tvDescription,
      @NonNull TextView tvSubscript, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clImagePart = clImagePart;
    this.ivMain = ivMain;
    this.ivSubscript = ivSubscript;
    this.llTextPart = llTextPart;
    this.rlSubscript = rlSubscript;
    this.tvDescription = tvDescription;
    this.tvSubscript = tvSubscript;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallPicCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallPicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the card root that bind must cast. When
    // attachToParent is true, the card is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_small_pic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallPicCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is cl_image_part, iv_main, iv_subscript, ll_text_part, rl_subscript,
    // tv_description, tv_subscript, tv_title. For example, if only rl_subscript is absent, the
    // four lookups before it succeed, the break follows the fifth, and the message names
    // rl_subscript. The three views after it are never searched.
    missingId: {
      id = R.id.cl_image_part;
      ConstraintLayout clImagePart = rootView.findViewById(id);
      if (clImagePart == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_subscript;
      ImageView ivSubscript = rootView.findViewById(id);
      if (ivSubscript == null) {
        break missingId;
      }

      id = R.id.ll_text_part;
      LinearLayout llTextPart = rootView.findViewById(id);
      if (llTextPart == null) {
        break missingId;
      }

      // The type here is RelativeLayout, so if a view with this id has a different type, assigning
      // the findViewById result throws ClassCastException rather than leading to a break.
      id = R.id.rl_subscript;
      RelativeLayout rlSubscript = rootView.findViewById(id);
      if (rlSubscript == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_subscript;
      TextView tvSubscript = rootView.findViewById(id);
      if (tvSubscript == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout. Any other type throws at this cast, even though
      // all eight lookups succeeded.
      return new ItemSmallPicCardBinding((RelativeLayout) rootView, clImagePart, ivMain,
          ivSubscript, llTextPart, rlSubscript, tvDescription, tvSubscript, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
