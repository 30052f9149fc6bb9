/*
 * Binds the layered avatar layout, rooted in a ConstraintLayout, to a FrameLayout and an
 * ImageView. The inflate overloads build the tree from R.layout.layout_layer_icon_avatar and hand
 * it to bind. bind looks up both children and throws a NullPointerException naming whichever ID is
 * missing first.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class LayoutLayerIconAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLayerIcons;

  @NonNull
  public final ImageView sdAvatar;

  private LayoutLayerIconAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLayerIcons, @NonNull ImageView sdAvatar) {
    this.rootView = rootView;
    this.flLayerIcons = flLayerIcons;
    this.sdAvatar = sdAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLayerIconAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLayerIconAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is required so the returned view is the ConstraintLayout root that bind casts, not
    // parent. Attachment, if asked for, follows.
    View root = inflater.inflate(R.layout.layout_layer_icon_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLayerIconAvatarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // fl_layer_icons is checked first, so if both views are missing only that ID appears in the
    // message.
    missingId: {
      id = R.id.fl_layer_icons;
      FrameLayout flLayerIcons = rootView.findViewById(id);
      if (flLayerIcons == null) {
        break missingId;
      }

      id = R.id.sd_avatar;
      ImageView sdAvatar = rootView.findViewById(id);
      if (sdAvatar == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new LayoutLayerIconAvatarBinding((ConstraintLayout) rootView, flLayerIcons, sdAvatar);
    }
    // getResourceName produces the package:id/name form of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
