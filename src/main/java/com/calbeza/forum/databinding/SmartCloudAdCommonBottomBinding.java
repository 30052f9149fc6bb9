/*
 * Binds an ad bottom-bar layout and gives typed access to a close image and two text views.
 * inflate produces the tree and calls bind. bind finds the three children by id in order and
 * either returns a binding that keeps them in final fields or throws with the name of the first
 * missing id.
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

public final class SmartCloudAdCommonBottomBinding implements ViewBinding {
  /**
   * The root passed to bind is cast to LinearLayout, so a layout with another root type fails with
   * a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdClose;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvDesc;

  private SmartCloudAdCommonBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdClose, @NonNull TextView tvAd, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivAdClose = ivAdClose;
    this.tvAd = tvAd;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartCloudAdCommonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartCloudAdCommonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; the addView call below does it only when
    // attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.smart_cloud_ad_common_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartCloudAdCommonBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The close image is checked first, then tv_ad and tv_desc. For example, with tv_ad and
      // tv_desc both missing, the error names tv_ad.
      id = R.id.iv_ad_close;
      ImageView ivAdClose = rootView.findViewById(id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = rootView.findViewById(id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      return new SmartCloudAdCommonBottomBinding((LinearLayout) rootView, ivAdClose, tvAd,
          tvDesc);
    }
    // Only the first failed lookup reaches here, because each null result breaks out of the block
    // at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
