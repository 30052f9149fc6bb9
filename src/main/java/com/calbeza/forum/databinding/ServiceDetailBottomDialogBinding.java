/*
 * Binds a bottom-dialog layout and gives typed access to two dividers and three text views.
 * inflate builds the tree and passes it to bind. bind finds the five children by id in a fixed
 * order and throws with the first missing id's name, or else returns a binding whose final fields
 * keep those views.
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

public final class ServiceDetailBottomDialogBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind, and a different root type raises a
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget with the divider_one id satisfies the lookup. Callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelFollow;

  @NonNull
  public final TextView tvViewHome;

  private ServiceDetailBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull TextView tvCancel,
      @NonNull TextView tvCancelFollow, @NonNull TextView tvViewHome) {
    this.rootView = rootView;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.tvCancel = tvCancel;
    this.tvCancelFollow = tvCancelFollow;
    this.tvViewHome = tvViewHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDetailBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDetailBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.service_detail_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDetailBottomDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The two dividers are checked before the text views. If divider_two and tv_view_home are
      // both missing, divider_two is the id reported.
      id = R.id.divider_one;
      View dividerOne = rootView.findViewById(id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = rootView.findViewById(id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_follow;
      TextView tvCancelFollow = rootView.findViewById(id);
      if (tvCancelFollow == null) {
        break missingId;
      }

      id = R.id.tv_view_home;
      TextView tvViewHome = rootView.findViewById(id);
      if (tvViewHome == null) {
        break missingId;
      }

      return new ServiceDetailBottomDialogBinding((LinearLayout) rootView, dividerOne, dividerTwo,
          tvCancel, tvCancelFollow, tvViewHome);
    }
    // id holds the value of the lookup that failed, so the message names exactly one missing view
    // even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
