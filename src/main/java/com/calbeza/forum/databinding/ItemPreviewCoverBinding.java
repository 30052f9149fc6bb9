/*
 * Binds the item_preview_cover layout. inflate builds the view tree and hands its root to bind.
 * bind looks up the play icon and the RImageView cover by ID and wraps them, together with the
 * root, in one immutable holder. The root RelativeLayout is exposed twice, through getRoot() and
 * through rlRoot, and both are the same object. If a required child is missing, bind throws
 * instead of returning a partial binding.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemPreviewCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RImageView sdvCover;

  private ItemPreviewCoverBinding(@NonNull RelativeLayout rootView, @NonNull ImageView playIcon,
      @NonNull RelativeLayout rlRoot, @NonNull RImageView sdvCover) {
    this.rootView = rootView;
    this.playIcon = playIcon;
    this.rlRoot = rlRoot;
    this.sdvCover = sdvCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while the attach flag stays false, so the inflater builds layout params
    // from the parent without adding the view. The addView below does the attaching, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_preview_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewCoverBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break jumps out, id still holds the ID of the view
    // that was not found. For example, if sdv_cover is absent, play_icon was already found and the
    // message names sdv_cover.
    missingId: {
      id = R.id.play_icon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      // rlRoot needs no lookup because the root itself is that view. The root must be a
      // RelativeLayout, or this cast throws ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.sdv_cover;
      RImageView sdvCover = rootView.findViewById(id);
      if (sdvCover == null) {
        break missingId;
      }

      return new ItemPreviewCoverBinding((RelativeLayout) rootView, playIcon, rlRoot, sdvCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
