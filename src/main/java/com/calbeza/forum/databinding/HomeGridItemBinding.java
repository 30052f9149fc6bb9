/*
 * Gives typed access to the home_grid_item layout: a LinearLayout root with two RImageViews, two
 * ImageViews and two TextViews. The inflate overloads build the tree and pass it to bind. bind
 * resolves six ids in a fixed order and, if every one is found, passes them to the private
 * constructor. A missing id aborts with a NullPointerException carrying its resource name.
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
import com.qianfanyun.qfui.rlayout.RImageView;

public final class HomeGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView cusIv;

  @NonNull
  public final ImageView imvHot;

  /**
   * Despite its name this field is a TextView, matching the cast used in bind.
   */
  @NonNull
  public final TextView imvHot4;

  @NonNull
  public final ImageView imvNew;

  @NonNull
  public final RImageView rivIcon;

  @NonNull
  public final TextView tvName;

  private HomeGridItemBinding(@NonNull LinearLayout rootView, @NonNull RImageView cusIv,
      @NonNull ImageView imvHot, @NonNull TextView imvHot4, @NonNull ImageView imvNew,
      @NonNull RImageView rivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cusIv = cusIv;
    this.imvHot = imvHot;
    this.imvHot4 = imvHot4;
    this.imvNew = imvNew;
    this.rivIcon = rivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only sets layout params; attaching is a separate
    // addView step that requires a non-null parent.
    View root = inflater.inflate(R.layout.home_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGridItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // Order is cusIv, imv_hot, imv_hot4, imv_new, riv_icon, tv_name. Example: with imv_new and
    // tv_name both absent, the message names imv_new, the first in this order.
    missingId: {
      id = R.id.cusIv;
      // cusIv and riv_icon are cast to RImageView from the qfui library, so plain ImageViews under
      // those ids throw ClassCastException.
      RImageView cusIv = (RImageView) rootView.findViewById(id);
      if (cusIv == null) {
        break missingId;
      }

      id = R.id.imv_hot;
      ImageView imvHot = (ImageView) rootView.findViewById(id);
      if (imvHot == null) {
        break missingId;
      }

      id = R.id.imv_hot4;
      // imv_hot4 is cast to TextView, not ImageView, so the layout must declare a TextView or
      // subclass under that id.
      TextView imvHot4 = (TextView) rootView.findViewById(id);
      if (imvHot4 == null) {
        break missingId;
      }

      id = R.id.imv_new;
      ImageView imvNew = (ImageView) rootView.findViewById(id);
      if (imvNew == null) {
        break missingId;
      }

      id = R.id.riv_icon;
      RImageView rivIcon = (RImageView) rootView.findViewById(id);
      if (rivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of home_grid_item.
      return new HomeGridItemBinding((LinearLayout) rootView, cusIv, imvHot, imvHot4, imvNew,
          rivIcon, tvName);
    }
    // Reached only when a lookup returned null; id holds that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
