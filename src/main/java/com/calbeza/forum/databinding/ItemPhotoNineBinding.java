/*
 * Wraps the item_photo_nine layout, giving typed access to a RelativeLayout root and four
 * children, one of them a JsReplyProgressBar. The inflate overloads build the tree and delegate to
 * bind, which looks up the children in order and fails on the first one missing. A binding that is
 * returned therefore has every field non-null.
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
import com.calbeza.forum.wedgit.custom.JsReplyProgressBar;

public final class ItemPhotoNineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvCenter;

  @NonNull
  public final JsReplyProgressBar progressBar;

  @NonNull
  public final ImageView sdvDel;

  @NonNull
  public final ImageView sdvPhoto;

  private ItemPhotoNineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvCenter,
      @NonNull JsReplyProgressBar progressBar, @NonNull ImageView sdvDel,
      @NonNull ImageView sdvPhoto) {
    this.rootView = rootView;
    this.imvCenter = imvCenter;
    this.progressBar = progressBar;
    this.sdvDel = sdvDel;
    this.sdvPhoto = sdvPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoNineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without a parent's layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, when requested,
    // is done separately by addView.
    View root = inflater.inflate(R.layout.item_photo_nine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoNineBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // With four lookups, id ends as whichever check failed first; if progressBar is missing,
    // imv_center has passed and the message names R.id.progressBar.
    missingId: {
      id = R.id.imv_center;
      ImageView imvCenter = rootView.findViewById(id);
      if (imvCenter == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // findViewById is generic, so the declared type decides the cast; a view of another class
      // under this id throws ClassCastException.
      JsReplyProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sdv_del;
      ImageView sdvDel = rootView.findViewById(id);
      if (sdvDel == null) {
        break missingId;
      }

      id = R.id.sdv_photo;
      ImageView sdvPhoto = rootView.findViewById(id);
      if (sdvPhoto == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top view must be a RelativeLayout.
      return new ItemPhotoNineBinding((RelativeLayout) rootView, imvCenter, progressBar, sdvDel,
          sdvPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
