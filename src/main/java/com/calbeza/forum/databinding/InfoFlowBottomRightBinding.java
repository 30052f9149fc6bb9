/*
 * Turns the info_flow_bottom_right layout, rooted in a LinearLayout, into an immutable holder with
 * typed references to its camera ImageView and time TextView. Both inflate overloads build the
 * view tree and pass it to bind, which finds each required child by ID before calling the private
 * constructor, so callers only ever get a fully populated instance.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class InfoFlowBottomRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCamera;

  @NonNull
  public final TextView tvTime;

  private InfoFlowBottomRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvCamera, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imvCamera = imvCamera;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoFlowBottomRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoFlowBottomRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attachToRoot stays false
    // because a true value would make the inflater return the parent rather than the new root.
    View root = inflater.inflate(R.layout.info_flow_bottom_right, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoFlowBottomRightBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the missing view's ID, so the error below
    // names the first absent child in lookup order.
    missingId: {
      id = R.id.imv_camera;
      ImageView imvCamera = rootView.findViewById(id);
      if (imvCamera == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; binding any other root type throws
      // ClassCastException.
      return new InfoFlowBottomRightBinding((LinearLayout) rootView, imvCamera, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
