/*
 * Inflates or binds the item_home_threeimage layout, whose root is a LinearLayout, and keeps
 * eighteen child views as final fields. The views include three parallel slots, first, second and
 * third, each made of a RelativeLayout, an image and a gif icon, alongside the title, bottom row
 * and text views. inflate produces the view and passes its root to bind. bind looks up all
 * eighteen ids in a fixed order and builds the binding only when every one is found. Otherwise it
 * throws NullPointerException naming the first id that is missing.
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

public final class ItemHomeThreeimageBinding implements ViewBinding {
  /**
   * Returned by getRoot; all eighteen child fields come from this view's tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * iconGifFirst, imageFirst and rlFirst form the first of the three slots; the Second and Third
   * fields mirror it under their own ids.
   */
  @NonNull
  public final ImageView iconGifFirst;

  @NonNull
  public final ImageView iconGifSecond;

  @NonNull
  public final ImageView iconGifThird;

  @NonNull
  public final ImageView iconSpread;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView ivTitleEnroll;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Bound to ll_image, looked up separately from the three slot containers.
   */
  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final RelativeLayout rlThird;

  @NonNull
  public final TextView tvImageNum;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewNum;

  private ItemHomeThreeimageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconGifFirst, @NonNull ImageView iconGifSecond,
      @NonNull ImageView iconGifThird, @NonNull ImageView iconSpread,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
      @NonNull ImageView ivTitleEnroll, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llImage, @NonNull RelativeLayout rlFirst,
      @NonNull RelativeLayout rlSecond, @NonNull RelativeLayout rlThird,
      @NonNull TextView tvImageNum, @NonNull TextView tvSource, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvViewNum) {
    this.rootView = rootView;
    this.iconGifFirst = iconGifFirst;
    this.iconGifSecond = iconGifSecond;
    this.iconGifThird = iconGifThird;
    this.iconSpread = iconSpread;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.ivTitleEnroll = ivTitleEnroll;
    this.llBottom = llBottom;
    this.llImage = llImage;
    this.rlFirst = rlFirst;
    this.rlSecond = rlSecond;
    this.rlThird = rlThird;
    this.tvImageNum = tvImageNum;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvViewNum = tvViewNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeThreeimageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params go unresolved until the caller attaches
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeThreeimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached at inflation time, so the returned view is always the layout root that bind
    // casts.
    View root = inflater.inflate(R.layout.item_home_threeimage, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeThreeimageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The shared id variable is overwritten before each lookup, so when a lookup fails and breaks
    // out, id points at the view that failed.
    missingId: {
      id = R.id.icon_gif_first;
      // findViewById returns the first match in its search of the root and its descendants, so
      // each slot's views need distinct ids to bind to separate views.
      ImageView iconGifFirst = rootView.findViewById(id);
      if (iconGifFirst == null) {
        break missingId;
      }

      id = R.id.icon_gif_second;
      ImageView iconGifSecond = rootView.findViewById(id);
      if (iconGifSecond == null) {
        break missingId;
      }

      id = R.id.icon_gif_third;
      ImageView iconGifThird = rootView.findViewById(id);
      if (iconGifThird == null) {
        break missingId;
      }

      id = R.id.icon_spread;
      ImageView iconSpread = rootView.findViewById(id);
      if (iconSpread == null) {
        break missingId;
      }

      // Images are checked after all three gif icons, so a layout missing both icon_gif_third and
      // image_first reports icon_gif_third.
      id = R.id.image_first;
      ImageView imageFirst = rootView.findViewById(id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      ImageView imageSecond = rootView.findViewById(id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.image_third;
      ImageView imageThird = rootView.findViewById(id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.iv_title_enroll;
      ImageView ivTitleEnroll = rootView.findViewById(id);
      if (ivTitleEnroll == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      // The slot containers are checked in order first, second, third, so a missing rl_second is
      // reported even if rl_third is also absent.
      id = R.id.rl_first;
      RelativeLayout rlFirst = rootView.findViewById(id);
      if (rlFirst == null) {
        break missingId;
      }

      id = R.id.rl_second;
      RelativeLayout rlSecond = rootView.findViewById(id);
      if (rlSecond == null) {
        break missingId;
      }

      id = R.id.rl_third;
      RelativeLayout rlThird = rootView.findViewById(id);
      if (rlThird == null) {
        break missingId;
      }

      id = R.id.tv_image_num;
      TextView tvImageNum = rootView.findViewById(id);
      if (tvImageNum == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_num;
      TextView tvViewNum = rootView.findViewById(id);
      if (tvViewNum == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast requires a LinearLayout root and
      // throws ClassCastException otherwise.
      return new ItemHomeThreeimageBinding((LinearLayout) rootView, iconGifFirst, iconGifSecond,
          iconGifThird, iconSpread, imageFirst, imageSecond, imageThird, ivTitleEnroll, llBottom,
          llImage, rlFirst, rlSecond, rlThird, tvImageNum, tvSource, tvTime, tvTitle, tvViewNum);
    }
    // For example, if only tv_time is missing, fifteen lookups pass, the break leaves id at
    // tv_time, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
