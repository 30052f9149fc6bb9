/*
 * Binds the big_pic_banner_item layout, whose root is an RRelativeLayout holding an RImageView and
 * two TextViews, tvNumber and tvTitle. The layout can be inflated with or without a parent, and
 * either way the result passes through bind. bind yields an instance only when all three children
 * are present.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;

public final class BigPicBannerItemBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final RImageView simpleDraweeView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private BigPicBannerItemBinding(@NonNull RRelativeLayout rootView,
      @NonNull RImageView simpleDraweeView, @NonNull TextView tvNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.simpleDraweeView = simpleDraweeView;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigPicBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigPicBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.big_pic_banner_item, parent, false);
    // Adding after inflation, rather than through the inflater, keeps the returned root as the
    // layout's own view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigPicBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the tree has simpleDraweeView and tv_number but no tv_title, the first two
    // checks pass and id is left at the tv_title ID. The method then throws naming that ID.
    missingId: {
      id = R.id.simpleDraweeView;
      RImageView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be an RRelativeLayout, the type getRoot returns; otherwise the cast throws.
      return new BigPicBannerItemBinding((RRelativeLayout) rootView, simpleDraweeView, tvNumber,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
