/*
 * Binds popup_text_size, a LinearLayout root with three ImageViews, to final fields. inflate
 * creates the views, and bind looks them up and fails fast on the first missing one. The private
 * constructor only stores the results, so every instance comes from bind.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class PopupTextSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBig;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final ImageView ivSmall;

  private PopupTextSizeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBig,
      @NonNull ImageView ivMiddle, @NonNull ImageView ivSmall) {
    this.rootView = rootView;
    this.ivBig = ivBig;
    this.ivMiddle = ivMiddle;
    this.ivSmall = ivSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the actual add is the manual
    // addView below, taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_text_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextSizeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // IDs are checked in the order iv_big, iv_middle, iv_small. id is reassigned before each
      // lookup, so after a break it names exactly the view that was missing.
      id = R.id.iv_big;
      ImageView ivBig = rootView.findViewById(id);
      if (ivBig == null) {
        break missingId;
      }

      id = R.id.iv_middle;
      ImageView ivMiddle = rootView.findViewById(id);
      if (ivMiddle == null) {
        break missingId;
      }

      id = R.id.iv_small;
      ImageView ivSmall = rootView.findViewById(id);
      if (ivSmall == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the root must be a LinearLayout, or the
      // cast throws.
      return new PopupTextSizeBinding((LinearLayout) rootView, ivBig, ivMiddle, ivSmall);
    }
    // getResourceName maps the int ID left in id to its resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
