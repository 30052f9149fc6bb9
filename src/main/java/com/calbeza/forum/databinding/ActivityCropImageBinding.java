/*
 * Binds the activity_crop_image layout: a LinearLayout root holding a confirm button, a
 * ClipImageLayout and a RelativeLayout. inflate builds the tree and hands it to bind. bind looks
 * up the three IDs in order and calls the private constructor only when all are found, throwing
 * otherwise.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.view.ClipImageLayout;

public final class ActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Typed as the project's ClipImageLayout, so the view with ID id_clipImageLayout must be of that
   * class or bind throws ClassCastException.
   */
  @NonNull
  public final ClipImageLayout idClipImageLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  private ActivityCropImageBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull ClipImageLayout idClipImageLayout, @NonNull RelativeLayout rlFinish) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.idClipImageLayout = idClipImageLayout;
    this.rlFinish = rlFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation; the root is added to it only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    int id;
    // btn_ok is checked first, then id_clipImageLayout, then rl_finish; when several are absent,
    // only the first in this order is reported.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.id_clipImageLayout;
      ClipImageLayout idClipImageLayout = rootView.findViewById(id);
      if (idClipImageLayout == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a layout missing a child reports the missing ID
      // even if its root is not a LinearLayout.
      return new ActivityCropImageBinding((LinearLayout) rootView, btnOk, idClipImageLayout,
          rlFinish);
    }
    // Reached only through a break; id holds the ID whose lookup returned null, and its resource
    // name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
