/*
 * Wraps the circle task progress layout: a RelativeLayout root, also exposed as rlRedPacketBody,
 * over three ImageViews, a Lottie animation view, a PreviewProgress widget and a progress
 * TextView. inflate inflates the layout and hands the root to bind. bind resolves the six child
 * IDs in order and throws a NullPointerException naming the first missing one, so a returned
 * binding has no null fields.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.previewredpacket.PreviewProgress;

public final class CircleTaskProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivForMoney;

  @NonNull
  public final ImageView ivNoOpenBg;

  @NonNull
  public final ImageView ivOpenBg;

  /**
   * Found by ID only; this binding neither loads an animation into the view nor starts one.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final PreviewProgress previewProgress;

  /**
   * Holds the same object as rootView rather than a child found by ID.
   */
  @NonNull
  public final RelativeLayout rlRedPacketBody;

  @NonNull
  public final TextView tvProgress;

  private CircleTaskProgressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivForMoney,
      @NonNull ImageView ivNoOpenBg, @NonNull ImageView ivOpenBg,
      @NonNull LottieAnimationView lottie, @NonNull PreviewProgress previewProgress,
      @NonNull RelativeLayout rlRedPacketBody, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivForMoney = ivForMoney;
    this.ivNoOpenBg = ivNoOpenBg;
    this.ivOpenBg = ivOpenBg;
    this.lottie = lottie;
    this.previewProgress = previewProgress;
    this.rlRedPacketBody = rlRedPacketBody;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleTaskProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleTaskProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. addView runs only when attachToParent is true, and then it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.circle_task_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleTaskProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_for_money;
      ImageView ivForMoney = rootView.findViewById(id);
      if (ivForMoney == null) {
        break missingId;
      }

      id = R.id.iv_no_open_bg;
      ImageView ivNoOpenBg = rootView.findViewById(id);
      if (ivNoOpenBg == null) {
        break missingId;
      }

      id = R.id.iv_open_bg;
      ImageView ivOpenBg = rootView.findViewById(id);
      if (ivOpenBg == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      // Typed lookups such as PreviewProgress and LottieAnimationView throw ClassCastException,
      // not the missing-ID exception, when the view with that ID is of another class.
      id = R.id.previewProgress;
      PreviewProgress previewProgress = rootView.findViewById(id);
      if (previewProgress == null) {
        break missingId;
      }

      // Assigned from the root without a lookup, so this step cannot fail, and id still holds the
      // previewProgress ID until tv_progress is assigned.
      RelativeLayout rlRedPacketBody = (RelativeLayout) rootView;

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new CircleTaskProgressBinding((RelativeLayout) rootView, ivForMoney, ivNoOpenBg,
          ivOpenBg, lottie, previewProgress, rlRedPacketBody, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
