/*
 * Binds the dialog_add_photo layout, keeping six child views and the LinearLayout root. bind
 * searches the six IDs in a fixed order and stops at the first one not found, throwing with its
 * resource name. On success every field is set once through the private constructor.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class DialogAddPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOpenPhotoGallery;

  /**
   * Typed as LinearLayout, so the element with this ID must be a LinearLayout, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnTakePicture;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFirstHint;

  @NonNull
  public final TextView tvFirstPhoto;

  private DialogAddPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOpenPhotoGallery, @NonNull LinearLayout btnTakePicture,
      @NonNull TextView cancel, @NonNull TextView tvFirst, @NonNull TextView tvFirstHint,
      @NonNull TextView tvFirstPhoto) {
    this.rootView = rootView;
    this.btnOpenPhotoGallery = btnOpenPhotoGallery;
    this.btnTakePicture = btnTakePicture;
    this.cancel = cancel;
    this.tvFirst = tvFirst;
    this.tvFirstHint = tvFirstHint;
    this.tvFirstPhoto = tvFirstPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's parent-directed layout attributes are not turned into layout
   * params.
   */
  @NonNull
  public static DialogAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPhotoBinding bind(@NonNull View rootView) {
    // Names the lookup in progress so the error path below can report it.
    int id;
    missingId: {
      // Lookups run in this order and the first null skips the rest, so only the earliest missing
      // ID is ever reported.
      id = R.id.btn_open_photo_gallery;
      TextView btnOpenPhotoGallery = rootView.findViewById(id);
      if (btnOpenPhotoGallery == null) {
        break missingId;
      }

      id = R.id.btn_take_picture;
      LinearLayout btnTakePicture = rootView.findViewById(id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_first_hint;
      TextView tvFirstHint = rootView.findViewById(id);
      if (tvFirstHint == null) {
        break missingId;
      }

      id = R.id.tv_first_photo;
      TextView tvFirstPhoto = rootView.findViewById(id);
      if (tvFirstPhoto == null) {
        break missingId;
      }

      return new DialogAddPhotoBinding((LinearLayout) rootView, btnOpenPhotoGallery, btnTakePicture,
          cancel, tvFirst, tvFirstHint, tvFirstPhoto);
    }
    // Example: tv_first and tv_first_hint are both absent; tv_first is searched first, so only its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
