/*
 * Holds typed references to the old_forum_photo_item layout, which has a RelativeLayout root.
 * flContent is the root itself, and there are three required ImageViews and a JsReplyProgressBar.
 * Both inflate overloads end in bind, which checks the four looked-up views in order and either
 * builds the binding or throws, naming the first missing id.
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

public final class OldForumPhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: it holds the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout flContent;

  @NonNull
  public final ImageView iconPicDel;

  @NonNull
  public final ImageView imvCenter;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final JsReplyProgressBar progressBar;

  private OldForumPhotoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flContent, @NonNull ImageView iconPicDel,
      @NonNull ImageView imvCenter, @NonNull ImageView itemImage,
      @NonNull JsReplyProgressBar progressBar) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.iconPicDel = iconPicDel;
    this.imvCenter = imvCenter;
    this.itemImage = itemImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldForumPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldForumPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.old_forum_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldForumPhotoItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs before id is first assigned. That is allowed because no break comes before
      // the first id assignment below. A root that is not a RelativeLayout throws
      // ClassCastException here, before any lookup runs.
      RelativeLayout flContent = (RelativeLayout) rootView;

      // From this point id is updated before each lookup, so a break leaves the missing view's id
      // in it.
      id = R.id.icon_pic_del;
      ImageView iconPicDel = rootView.findViewById(id);
      if (iconPicDel == null) {
        break missingId;
      }

      id = R.id.imv_center;
      ImageView imvCenter = rootView.findViewById(id);
      if (imvCenter == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      JsReplyProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast again here, so flContent and rootView end up as the same reference.
      return new OldForumPhotoItemBinding((RelativeLayout) rootView, flContent, iconPicDel,
          imvCenter, itemImage, progressBar);
    }
    // For example, if progressBar is absent, the three ImageView lookups pass and the message
    // names it in its package:id/progressBar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
