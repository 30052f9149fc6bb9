/*
 * Gives typed access to the global ad dialog: a RelativeLayout root holding two ImageViews, a
 * nested RelativeLayout, a SmartAdTag view from this app and a TextView. Inflating leads to bind,
 * which resolves each child by id in turn. bind either returns a holder with every field set or
 * throws naming the first id it could not find.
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

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.SmartAdTag;

/**
 * This class contains a variable named 'rootView' that references the root android.view.View for
 * this layout.
 */
public final class DialogGlobalAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout flContent;

  @NonNull
  public final ImageView sdvImage;

  /**
   * Typed as the app's own SmartAdTag class, so the view under this id must be of that class (or a
   * subclass) for the assignment in bind to succeed.
   */
  @NonNull
  public final SmartAdTag smartAdTag;

  @NonNull
  public final TextView tvAdTag;

  private DialogGlobalAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull RelativeLayout flContent, @NonNull ImageView sdvImage,
      @NonNull SmartAdTag smartAdTag, @NonNull TextView tvAdTag) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.flContent = flContent;
    this.sdvImage = sdvImage;
    this.smartAdTag = smartAdTag;
    this.tvAdTag = tvAdTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGlobalAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGlobalAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent for params but not attached. Attaching happens just
    // after, only on request, and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_global_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGlobalAdBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the exception after the block reports the exact view
    // that failed. For example, a layout without tv_ad_tag passes the first four checks and ends
    // with id equal to the tv_ad_tag id.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.fl_content;
      RelativeLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.sdv_image;
      ImageView sdvImage = rootView.findViewById(id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.smart_ad_tag;
      // The generic findViewById infers SmartAdTag here. A view of another class under this id
      // causes a ClassCastException instead of a null result.
      SmartAdTag smartAdTag = rootView.findViewById(id);
      if (smartAdTag == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      TextView tvAdTag = rootView.findViewById(id);
      if (tvAdTag == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, so a wrong root type is caught
      // after the child lookups rather than before.
      return new DialogGlobalAdBinding((RelativeLayout) rootView, btnClose, flContent, sdvImage,
          smartAdTag, tvAdTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
