/*
 * Binds the popwindow_photo_item layout, giving typed access to a frame container, two image views
 * and two text views under a RelativeLayout root. The inflate overloads create the tree and
 * delegate to bind. bind resolves all five children in one pass and either returns a fully
 * populated binding or throws, naming the first view it could not find. The fields are final, so
 * an instance keeps the same view references for its whole life.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class PopwindowPhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flDirItem;

  @NonNull
  public final ImageView idDirItemImage;

  @NonNull
  public final TextView idItemCount;

  @NonNull
  public final TextView idItemName;

  @NonNull
  public final ImageView imvVideo;

  private PopwindowPhotoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flDirItem, @NonNull ImageView idDirItemImage,
      @NonNull TextView idItemCount, @NonNull TextView idItemName, @NonNull ImageView imvVideo) {
    this.rootView = rootView;
    this.flDirItem = flDirItem;
    this.idDirItemImage = idDirItemImage;
    this.idItemCount = idItemCount;
    this.idItemName = idItemName;
    this.imvVideo = imvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point. Attaching is left to the next step
    // so the same path serves both attach modes.
    View root = inflater.inflate(R.layout.popwindow_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowPhotoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in order, from fl_dir_item to imv_video. A null at any step jumps straight
    // out of the block and skips the constructor, so no binding with a null field is created.
    missingId: {
      id = R.id.fl_dir_item;
      FrameLayout flDirItem = rootView.findViewById(id);
      if (flDirItem == null) {
        break missingId;
      }

      id = R.id.id_dir_item_image;
      ImageView idDirItemImage = rootView.findViewById(id);
      if (idDirItemImage == null) {
        break missingId;
      }

      id = R.id.id_item_count;
      TextView idItemCount = rootView.findViewById(id);
      if (idItemCount == null) {
        break missingId;
      }

      id = R.id.id_item_name;
      TextView idItemName = rootView.findViewById(id);
      if (idItemName == null) {
        break missingId;
      }

      id = R.id.imv_video;
      ImageView imvVideo = rootView.findViewById(id);
      if (imvVideo == null) {
        break missingId;
      }

      return new PopwindowPhotoItemBinding((RelativeLayout) rootView, flDirItem, idDirItemImage,
          idItemCount, idItemName, imvVideo);
    }
    // Because id is reassigned just before each lookup, it still holds the failing one here. For
    // example, it holds id_item_count when the first two views exist but that text view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
