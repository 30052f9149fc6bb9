/*
 * Holds typed references to the four ImageViews of the item_other_jiaoyou layout under a
 * FrameLayout root. Both inflate overloads build the tree and pass its root to bind. bind finds
 * imv_play, iv_gray, iv_lock and sdv_photo in that order and throws on the first one absent, so a
 * returned binding never holds a null view.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemOtherJiaoyouBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView ivGray;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView sdvPhoto;

  private ItemOtherJiaoyouBinding(@NonNull FrameLayout rootView, @NonNull ImageView imvPlay,
      @NonNull ImageView ivGray, @NonNull ImageView ivLock, @NonNull ImageView sdvPhoto) {
    this.rootView = rootView;
    this.imvPlay = imvPlay;
    this.ivGray = ivGray;
    this.ivLock = ivLock;
    this.sdvPhoto = sdvPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherJiaoyouBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes in the XML are not applied until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherJiaoyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_other_jiaoyou, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherJiaoyouBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If iv_lock is absent, imv_play and iv_gray are found, id is left at R.id.iv_lock, and the
    // message names it.
    missingId: {
      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.iv_gray;
      ImageView ivGray = rootView.findViewById(id);
      if (ivGray == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.sdv_photo;
      ImageView sdvPhoto = rootView.findViewById(id);
      if (sdvPhoto == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new ItemOtherJiaoyouBinding((FrameLayout) rootView, imvPlay, ivGray, ivLock,
          sdvPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
