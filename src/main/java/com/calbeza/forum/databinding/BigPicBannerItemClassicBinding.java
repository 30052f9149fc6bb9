/*
 * Binds the big_pic_banner_item_classic layout, a RelativeLayout root with an RImageView and a
 * TextView exposed as final fields. bind checks the two children in order and throws on the first
 * absent one, so an instance is built only when both are found.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class BigPicBannerItemClassicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RImageView simpleDraweeView;

  @NonNull
  public final TextView tvTitle;

  private BigPicBannerItemClassicBinding(@NonNull RelativeLayout rootView,
      @NonNull RImageView simpleDraweeView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.simpleDraweeView = simpleDraweeView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigPicBannerItemClassicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigPicBannerItemClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Whatever the value of attachToParent, the inflater is never asked to attach, so root is
    // always the layout's top view that bind expects.
    View root = inflater.inflate(R.layout.big_pic_banner_item_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigPicBannerItemClassicBinding bind(@NonNull View rootView) {
    int id;
    // There are only two lookups. When simpleDraweeView is missing, tv_title is not searched and
    // the error names the simpleDraweeView ID.
    missingId: {
      id = R.id.simpleDraweeView;
      RImageView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BigPicBannerItemClassicBinding((RelativeLayout) rootView, simpleDraweeView,
          tvTitle);
    }
    // getResources comes from the root view, so the name is resolved against the resources of that
    // view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
