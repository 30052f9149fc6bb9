/*
 * Gives typed access to the views of the item_forum_add_recyclerview layout, whose root must be a
 * FrameLayout. inflate passes the new root to bind. bind uses the root itself as flContent, checks
 * four child IDs in order, and either builds the binding or throws naming the first missing ID.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.AspectRatioImageView;
import com.calbeza.forum.R;

public final class ItemForumAddRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView iconPicDel;

  @NonNull
  public final ImageView imvPlay;

  /**
   * The view with ID item_image must be an AspectRatioImageView, or the assignment from
   * findViewById throws a ClassCastException.
   */
  @NonNull
  public final AspectRatioImageView itemImage;

  @NonNull
  public final ProgressBar pgbHolder;

  private ItemForumAddRecyclerviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView iconPicDel, @NonNull ImageView imvPlay,
      @NonNull AspectRatioImageView itemImage, @NonNull ProgressBar pgbHolder) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.iconPicDel = iconPicDel;
    this.imvPlay = imvPlay;
    this.itemImage = itemImage;
    this.pgbHolder = pgbHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumAddRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, and the explicit addView needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static ItemForumAddRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_forum_add_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumAddRecyclerviewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws a ClassCastException first.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.icon_pic_del;
      ImageView iconPicDel = rootView.findViewById(id);
      if (iconPicDel == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.item_image;
      AspectRatioImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.pgb_holder;
      ProgressBar pgbHolder = rootView.findViewById(id);
      if (pgbHolder == null) {
        break missingId;
      }

      return new ItemForumAddRecyclerviewBinding((FrameLayout) rootView, flContent, iconPicDel,
          imvPlay, itemImage, pgbHolder);
    }
    // For example, if icon_pic_del and imv_play exist but item_image does not, id is
    // R.id.item_image and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
