/*
 * Gives typed access to the item_upload_video layout: a RelativeLayout root holding a progress
 * bar, a cover image, and text views for duration, size and state. bind resolves the five children
 * in field order and builds the holder only when all are present; otherwise it throws with the
 * first missing id's resource name. The inflate overloads are thin wrappers that create the root
 * and hand it to bind.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemUploadVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ImageView sdvCover;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvState;

  private ItemUploadVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull ImageView sdvCover,
      @NonNull TextView tvDuration, @NonNull TextView tvSize, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.sdvCover = sdvCover;
    this.tvDuration = tvDuration;
    this.tvSize = tvSize;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is consulted for the root's layout params even when the root is not being attached.
    View root = inflater.inflate(R.layout.item_upload_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step reassigns id before findViewById, so on a break id is the one that came back
      // null. With tv_size missing, progressbar, sdv_cover and tv_duration have already been
      // resolved, and tv_state is never looked up.
      id = R.id.progressbar;
      ProgressBar progressbar = (ProgressBar) rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      ImageView sdvCover = (ImageView) rootView.findViewById(id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // A view of the wrong type under any of these ids shows up earlier, as a ClassCastException
      // at its own cast, not as the missing-view error.
      return new ItemUploadVideoBinding((RelativeLayout) rootView, progressbar, sdvCover,
          tvDuration, tvSize, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
