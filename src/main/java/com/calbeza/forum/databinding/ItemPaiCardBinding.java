/*
 * Binds the item_pai_card layout: a LinearLayout root with thirteen required children, namely
 * image views, text views and two plain views. The inflate overloads build the tree and call bind,
 * and bind also accepts a tree inflated elsewhere. bind fetches the children by id in field order
 * and returns a binding only when all of them exist. Otherwise it throws a NullPointerException
 * naming the first id it failed to find.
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

public final class ItemPaiCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLikeBg;

  /**
   * line1 and line2 are typed as plain View, so any widget class with those ids passes. The
   * ImageView and TextView fields instead cast the result, and a wrong class there fails with
   * ClassCastException.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Declared as ImageView, so the smv_image view in the layout can be any ImageView subclass.
   */
  @NonNull
  public final ImageView smvImage;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHeartNum;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvName;

  private ItemPaiCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvPlay,
      @NonNull ImageView ivDislike, @NonNull ImageView ivLike, @NonNull ImageView ivLikeBg,
      @NonNull View line1, @NonNull View line2, @NonNull ImageView smvImage,
      @NonNull TextView tvAge, @NonNull TextView tvConstellation, @NonNull TextView tvDistance,
      @NonNull TextView tvHeartNum, @NonNull TextView tvHeight, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imvPlay = imvPlay;
    this.ivDislike = ivDislike;
    this.ivLike = ivLike;
    this.ivLikeBg = ivLikeBg;
    this.line1 = line1;
    this.line2 = line2;
    this.smvImage = smvImage;
    this.tvAge = tvAge;
    this.tvConstellation = tvConstellation;
    this.tvDistance = tvDistance;
    this.tvHeartNum = tvHeartNum;
    this.tvHeight = tvHeight;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without LayoutParams from a parent, and the
    // caller must attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only sizes the root through LayoutParams. Attaching is
    // done separately below so that the method can still return the binding for the root.
    View root = inflater.inflate(R.layout.item_pai_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow declaration order, from imv_play down to tv_name. For example, if both
      // tv_age and tv_name are missing, the block breaks at tv_age after nine successful lookups,
      // and tv_name is never checked.
      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.iv_dislike;
      ImageView ivDislike = rootView.findViewById(id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_like_bg;
      ImageView ivLikeBg = rootView.findViewById(id);
      if (ivLikeBg == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.smv_image;
      ImageView smvImage = rootView.findViewById(id);
      if (smvImage == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = rootView.findViewById(id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_heart_num;
      TextView tvHeartNum = rootView.findViewById(id);
      if (tvHeartNum == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All thirteen children are non-null here. The root cast to LinearLayout is the last point
      // that can fail.
      return new ItemPaiCardBinding((LinearLayout) rootView, imvPlay, ivDislike, ivLike, ivLikeBg,
          line1, line2, smvImage, tvAge, tvConstellation, tvDistance, tvHeartNum, tvHeight, tvName);
    }
    // Resolves the stored id to a name, so a failure at the line1 lookup reports ":id/line1" after
    // the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
