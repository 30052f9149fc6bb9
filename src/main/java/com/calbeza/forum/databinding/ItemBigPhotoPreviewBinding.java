/*
 * Wraps the item_big_photo_preview layout, a RelativeLayout root holding a PhotoImageView, a
 * nested RelativeLayout and a text view, and exposes them as final fields. inflate creates the
 * tree from the layout resource and passes it to bind, which resolves the three children in order.
 * bind throws naming the first id it cannot find.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.photoview.PhotoImageView.PhotoImageView;

public final class ItemBigPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoImageView image;

  @NonNull
  public final RelativeLayout rlOrignal;

  @NonNull
  public final TextView tvState;

  /**
   * Private constructor, reached only from bind once all three views are found.
   */
  private ItemBigPhotoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoImageView image, @NonNull RelativeLayout rlOrignal, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.image = image;
    this.rlOrignal = rlOrignal;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens afterwards and
    // requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_big_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigPhotoPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the id held in "id".
    int id;
    missingId: {
      id = R.id.image;
      // findViewById casts to the declared PhotoImageView. A plain image view under this id would
      // throw ClassCastException rather than reach the null check.
      PhotoImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rl_orignal;
      RelativeLayout rlOrignal = rootView.findViewById(id);
      if (rlOrignal == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type shows up only after every child is found.
      return new ItemBigPhotoPreviewBinding((RelativeLayout) rootView, image, rlOrignal, tvState);
    }
    // id holds the id of the lookup that broke out, for example the tv_state id when only tv_state
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
