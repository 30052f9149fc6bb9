/*
 * Binds the popup_text_liebiao layout to a LinearLayout root and three ImageViews. inflate builds
 * the view tree, optionally adds it to a parent and passes it to bind. bind resolves the children
 * in a fixed order and stops at the first one it cannot find. The resulting object only holds
 * references and adds no behavior beyond getRoot.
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

public final class PopupTextLiebiaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommonLiebiao;

  @NonNull
  public final ImageView ivNumberLiebiao;

  @NonNull
  public final ImageView ivRightAlign;

  private PopupTextLiebiaoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommonLiebiao, @NonNull ImageView ivNumberLiebiao,
      @NonNull ImageView ivRightAlign) {
    this.rootView = rootView;
    this.ivCommonLiebiao = ivCommonLiebiao;
    this.ivNumberLiebiao = ivNumberLiebiao;
    this.ivRightAlign = ivRightAlign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextLiebiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextLiebiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because the view is added by hand
    // in the next step. With attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.popup_text_liebiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextLiebiaoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The lookups run in field order. If both the first and third views are absent, only
      // iv_common_liebiao is reported, because the block is left at the first miss.
      id = R.id.iv_common_liebiao;
      ImageView ivCommonLiebiao = rootView.findViewById(id);
      if (ivCommonLiebiao == null) {
        break missingId;
      }

      id = R.id.iv_number_liebiao;
      ImageView ivNumberLiebiao = rootView.findViewById(id);
      if (ivNumberLiebiao == null) {
        break missingId;
      }

      id = R.id.iv_right_align;
      ImageView ivRightAlign = rootView.findViewById(id);
      if (ivRightAlign == null) {
        break missingId;
      }

      // Casting to LinearLayout requires that root type in the layout; a different root throws
      // ClassCastException before any binding exists.
      return new PopupTextLiebiaoBinding((LinearLayout) rootView, ivCommonLiebiao, ivNumberLiebiao,
          ivRightAlign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
