/*
 * Inflates R.layout.layout_classify_info_image and binds a LinearLayout root, a second
 * LinearLayout rlImage, a RecyclerView rvAddImage and TextViews tvImage and tvNotNull. The root
 * also fills llImage, so llImage and getRoot() are the same object. All three factory methods
 * reach bind, which checks the four children in order and returns a binding only when every one is
 * found.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class LayoutClassifyInfoImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout rlImage;

  @NonNull
  public final RecyclerView rvAddImage;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvNotNull;

  private LayoutClassifyInfoImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llImage, @NonNull LinearLayout rlImage, @NonNull RecyclerView rvAddImage,
      @NonNull TextView tvImage, @NonNull TextView tvNotNull) {
    this.rootView = rootView;
    this.llImage = llImage;
    this.rlImage = rlImage;
    this.rvAddImage = rvAddImage;
    this.tvImage = tvImage;
    this.tvNotNull = tvNotNull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassifyInfoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassifyInfoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false applies the parent's layout params to the root
    // without adding it; the optional addView follows.
    View root = inflater.inflate(R.layout.layout_classify_info_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassifyInfoImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // llImage is the cast root, so a root that is not a LinearLayout fails here with
      // ClassCastException before any child is checked.
      LinearLayout llImage = (LinearLayout) rootView;

      id = R.id.rl_image;
      LinearLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rv_add_image;
      RecyclerView rvAddImage = rootView.findViewById(id);
      if (rvAddImage == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      // tv_not_null is checked last; if it alone is missing, the other three were already found,
      // yet no binding is returned and the message names tv_not_null.
      id = R.id.tv_not_null;
      TextView tvNotNull = rootView.findViewById(id);
      if (tvNotNull == null) {
        break missingId;
      }

      return new LayoutClassifyInfoImageBinding((LinearLayout) rootView, llImage, rlImage,
          rvAddImage, tvImage, tvNotNull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
