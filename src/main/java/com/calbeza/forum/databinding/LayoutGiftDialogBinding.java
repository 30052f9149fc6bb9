/*
 * Binds layout_gift_dialog: a LinearLayout root that is also exposed as llVip, plus a
 * CircleIndicator and a ViewPager found by id. inflate creates the tree, and bind resolves both
 * ids, throwing a NullPointerException naming the first one absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CircleIndicator;

public final class LayoutGiftDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicator circleIndicator;

  /**
   * The same object as rootView: bind fills it from the root, not by id, so no llVip lookup can
   * fail.
   */
  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final ViewPager vpCommon;

  private LayoutGiftDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicator circleIndicator, @NonNull LinearLayout llVip,
      @NonNull ViewPager vpCommon) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.llVip = llVip;
    this.vpCommon = vpCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is the explicit step below.
    View root = inflater.inflate(R.layout.layout_gift_dialog, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // For example, with circleIndicator missing, the break comes at the first check, id holds
    // circleIndicator, and vp_common is never searched.
    missingId: {
      id = R.id.circleIndicator;
      CircleIndicator circleIndicator = rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      // No lookup here: the root is cast to LinearLayout and used directly, which fails with
      // ClassCastException if the root has another type.
      LinearLayout llVip = (LinearLayout) rootView;

      id = R.id.vp_common;
      ViewPager vpCommon = rootView.findViewById(id);
      if (vpCommon == null) {
        break missingId;
      }

      // rootView and llVip passed here are the same instance.
      return new LayoutGiftDialogBinding((LinearLayout) rootView, circleIndicator, llVip, vpCommon);
    }
    // Resolves the id recorded at the break to its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
