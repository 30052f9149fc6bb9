/*
 * Wraps the item_photo_activity layout, rooted in a RelativeLayout, in a holder for an
 * ImageButton, three ImageViews and a TextView. Callers inflate through either overload or pass an
 * already inflated root to bind. bind finds the five children by id in a fixed order, throwing
 * with the first missing id's resource name or returning a holder whose public final fields are
 * all non-null.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemPhotoActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton idItemSelect;

  @NonNull
  public final ImageView imvVideoMark;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemTakePhotoImage;

  @NonNull
  public final TextView tvVideoDuration;

  /**
   * Private so that instances only come from bind; three parameters are ImageViews in a row, so
   * their order must match the order bind passes them in, or views would land in the wrong fields
   * with no compile error.
   */
  private ItemPhotoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton idItemSelect, @NonNull ImageView imvVideoMark,
      @NonNull ImageView itemImage, @NonNull ImageView itemTakePhotoImage,
      @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.idItemSelect = idItemSelect;
    this.imvVideoMark = imvVideoMark;
    this.itemImage = itemImage;
    this.itemTakePhotoImage = itemTakePhotoImage;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a parent, the inflater builds layout params for it without attaching; addView below
    // attaches only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_photo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_item_select;
      // findViewById's generic return is cast to ImageButton here, so a view with this id but of
      // an unrelated class throws ClassCastException instead of taking the missing-id path.
      ImageButton idItemSelect = rootView.findViewById(id);
      if (idItemSelect == null) {
        break missingId;
      }

      id = R.id.imv_video_mark;
      ImageView imvVideoMark = rootView.findViewById(id);
      if (imvVideoMark == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      // Example: if id_item_select, imv_video_mark and item_image are found but
      // item_take_photo_image is not, id is R.id.item_take_photo_image when the block is left, and
      // tv_video_duration is never looked up.
      id = R.id.item_take_photo_image;
      ImageView itemTakePhotoImage = rootView.findViewById(id);
      if (itemTakePhotoImage == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = rootView.findViewById(id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ItemPhotoActivityBinding((RelativeLayout) rootView, idItemSelect, imvVideoMark,
          itemImage, itemTakePhotoImage, tvVideoDuration);
    }
    // The name comes from the id set just before the failed lookup, so exactly one missing view is
    // named even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
