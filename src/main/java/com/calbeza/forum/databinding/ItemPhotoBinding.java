/*
 * Wraps the item_photo layout so callers get typed references to its root and five child views,
 * looked up once and kept in final fields. Both inflate overloads build the view tree from the
 * layout resource and pass it to bind, which is also the entry point when the view already exists.
 * bind checks the children in a fixed order and throws on the first one that is absent, so any
 * binding it returns holds only non-null views.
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

import com.calbeza.forum.R;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root view: bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivNoPass;

  @NonNull
  public final ProgressBar pgbHolder;

  @NonNull
  public final ImageView sdvPhoto;

  private ItemPhotoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ImageView imvPlay, @NonNull ImageView ivDelete, @NonNull ImageView ivNoPass,
      @NonNull ProgressBar pgbHolder, @NonNull ImageView sdvPhoto) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.imvPlay = imvPlay;
    this.ivDelete = ivDelete;
    this.ivNoPass = ivNoPass;
    this.pgbHolder = pgbHolder;
    this.sdvPhoto = sdvPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout params that a parent would supply are
    // not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching and adds the root by hand afterwards,
    // so root is always the layout's own top view rather than the parent, which bind needs for its
    // casts.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step stores its id before searching; for example, if iv_delete is absent, the imv_play
    // check has already passed and id still holds R.id.iv_delete when the break runs.
    missingId: {
      // The root itself serves as the content frame; this cast throws ClassCastException if the
      // layout's top view is not a FrameLayout.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_no_pass;
      ImageView ivNoPass = rootView.findViewById(id);
      if (ivNoPass == null) {
        break missingId;
      }

      id = R.id.pgb_holder;
      ProgressBar pgbHolder = rootView.findViewById(id);
      if (pgbHolder == null) {
        break missingId;
      }

      id = R.id.sdv_photo;
      ImageView sdvPhoto = rootView.findViewById(id);
      if (sdvPhoto == null) {
        break missingId;
      }

      return new ItemPhotoBinding((FrameLayout) rootView, flContent, imvPlay, ivDelete, ivNoPass,
          pgbHolder, sdvPhoto);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
