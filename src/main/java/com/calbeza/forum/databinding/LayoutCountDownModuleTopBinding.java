/*
 * Inflates R.layout.layout_count_down_module_top and binds its ConstraintLayout root, an
 * EasyCountDownTextureView countDown, an ImageView imvArrow and TextViews tvRight and tvTitle.
 * clTopicTop is the root under a second name, so it and getRoot() are one object. bind resolves
 * the four children in order and throws for the first that is missing, naming it.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.countdown.EasyCountDownTextureView;

public final class LayoutCountDownModuleTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopicTop;

  @NonNull
  public final EasyCountDownTextureView countDown;

  @NonNull
  public final ImageView imvArrow;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutCountDownModuleTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopicTop, @NonNull EasyCountDownTextureView countDown,
      @NonNull ImageView imvArrow, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTopicTop = clTopicTop;
    this.countDown = countDown;
    this.imvArrow = imvArrow;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountDownModuleTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountDownModuleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true the root is added by
    // hand, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_count_down_module_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountDownModuleTopBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The root cast comes first, so a root of the wrong type throws ClassCastException before
      // any child is searched.
      ConstraintLayout clTopicTop = (ConstraintLayout) rootView;

      id = R.id.count_down;
      // findViewById is generic, so its result is cast to EasyCountDownTextureView on assignment;
      // a view with this id of another type would throw ClassCastException.
      EasyCountDownTextureView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.imv_arrow;
      ImageView imvArrow = rootView.findViewById(id);
      if (imvArrow == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCountDownModuleTopBinding((ConstraintLayout) rootView, clTopicTop, countDown,
          imvArrow, tvRight, tvTitle);
    }
    // Example: with count_down and imv_arrow present and tv_right missing, id is R.id.tv_right
    // here and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
