/*
 * Wraps the item_post_image_add layout as typed fields: a RelativeLayout with two RImageView
 * images, a play icon and a progress bar. Both inflate overloads end in bind. bind resolves the
 * children in field order and throws a NullPointerException naming the first one it cannot find.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemPostImageAddBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RImageView addImage;

  /**
   * Same object as rootView; bind fills it by casting the root instead of by a lookup.
   */
  @NonNull
  public final RelativeLayout flContent;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final RImageView itemImage;

  @NonNull
  public final ProgressBar pgbHolder;

  private ItemPostImageAddBinding(@NonNull RelativeLayout rootView, @NonNull RImageView addImage,
      @NonNull RelativeLayout flContent, @NonNull ImageView imvPlay, @NonNull RImageView itemImage,
      @NonNull ProgressBar pgbHolder) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.flContent = flContent;
    this.imvPlay = imvPlay;
    this.itemImage = itemImage;
    this.pgbHolder = pgbHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostImageAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostImageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_image_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostImageAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // add_image is looked up before the root cast below. In this class a missing add_image is
      // therefore reported before a wrong root type is detected.
      id = R.id.add_image;
      RImageView addImage = rootView.findViewById(id);
      if (addImage == null) {
        break missingId;
      }

      // Sits between lookups but never breaks, so id still holds add_image's id here. A root that
      // is not a RelativeLayout throws ClassCastException at this line.
      RelativeLayout flContent = (RelativeLayout) rootView;

      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.item_image;
      RImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.pgb_holder;
      // pgb_holder must be a ProgressBar; the typed assignment throws ClassCastException for any
      // other view class.
      ProgressBar pgbHolder = rootView.findViewById(id);
      if (pgbHolder == null) {
        break missingId;
      }

      return new ItemPostImageAddBinding((RelativeLayout) rootView, addImage, flContent, imvPlay,
          itemImage, pgbHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
