/*
 * Wraps the edit-photo screen's layout in an object that holds typed references to its views, so
 * callers look each view up only once. Callers either inflate the layout through an inflate
 * method, which ends in bind, or pass an already inflated root to bind. bind finds the views in a
 * fixed order and stops at the first one that is absent, so every binding it returns has a
 * non-null value in every field.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityPublishEditPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvNextStep;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final ImageView simpleDraweeView;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every field is
   * final, so a binding never changes once it exists.
   */
  private ActivityPublishEditPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView imvBack, @NonNull ImageView imvNextStep,
      @NonNull RelativeLayout rlBack, @NonNull ImageView simpleDraweeView) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imvBack = imvBack;
    this.imvNextStep = imvNextStep;
    this.rlBack = rlBack;
    this.simpleDraweeView = simpleDraweeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, but a non-null parent still
    // supplies layout params for it. Attaching is done by hand below, so a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_publish_edit_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishEditPhotoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a failed lookup carries that id through the break
    // to the error below.
    int id;
    missingId: {
      id = R.id.guideline_left;
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = rootView.findViewById(id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_next_step;
      ImageView imvNextStep = rootView.findViewById(id);
      if (imvNextStep == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      ImageView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      return new ActivityPublishEditPhotoBinding((ConstraintLayout) rootView, guidelineLeft,
          guidelineRight, imvBack, imvNextStep, rlBack, simpleDraweeView);
    }
    // If imv_back is absent, id still equals R.id.imv_back here, so the message gives that entry's
    // full package:type/entry name, and the views after it are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
