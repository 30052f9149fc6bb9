/*
 * Binds the floating publish view: a RelativeLayout root with a background, an image, a failure
 * row, a ring progress view and a number text. inflate reads R.layout.layout_publish_floatview and
 * passes the root to bind. bind resolves each child by ID and throws a NullPointerException naming
 * the first one missing. The root also serves as layoutFloatview, so getRoot() and that field
 * return one object.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.sectorprogressview.ColorfulRingProgressView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class LayoutPublishFloatviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RRelativeLayout bg;

  @NonNull
  public final RImageView imageBg;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final RelativeLayout layoutFloatview;

  @NonNull
  public final LinearLayout llFailed;

  @NonNull
  public final ColorfulRingProgressView progressFloatview;

  @NonNull
  public final RTextView tvNumber;

  private LayoutPublishFloatviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RRelativeLayout bg, @NonNull RImageView imageBg,
      @NonNull RelativeLayout layoutFloatview, @NonNull LinearLayout llFailed,
      @NonNull ColorfulRingProgressView progressFloatview, @NonNull RTextView tvNumber) {
    this.rootView = rootView;
    this.bg = bg;
    this.imageBg = imageBg;
    this.layoutFloatview = layoutFloatview;
    this.llFailed = llFailed;
    this.progressFloatview = progressFloatview;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPublishFloatviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adding the view manually after inflating with false keeps the returned root as the layout
   * itself; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static LayoutPublishFloatviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_publish_floatview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublishFloatviewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides what the error reports: bg is checked first, so if both bg and
    // tv_number were absent, only bg would be named.
    missingId: {
      id = R.id.bg;
      RRelativeLayout bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.image_bg;
      RImageView imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      // Taken from the root with no lookup or null check; this cast, like the one in the return,
      // requires the root element to be a RelativeLayout.
      RelativeLayout layoutFloatview = (RelativeLayout) rootView;

      id = R.id.ll_failed;
      LinearLayout llFailed = rootView.findViewById(id);
      if (llFailed == null) {
        break missingId;
      }

      id = R.id.progress_floatview;
      ColorfulRingProgressView progressFloatview = rootView.findViewById(id);
      if (progressFloatview == null) {
        break missingId;
      }

      id = R.id.tv_number;
      RTextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      return new LayoutPublishFloatviewBinding((RelativeLayout) rootView, bg, imageBg,
          layoutFloatview, llFailed, progressFloatview, tvNumber);
    }
    // Reached only by a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
