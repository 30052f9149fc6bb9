/*
 * Binds the group QR code layout to typed fields. inflate creates the tree from
 * R.layout.layout_group_qrcode, and bind looks up eight required descendants: an image, a nested
 * RelativeLayout, an AspectRatioImageView, and five TextViews. A missing view stops the lookup and
 * raises an exception that names its resource ID. After a successful bind, getRoot() returns the
 * outer RelativeLayout. The nested rlButton is a separate view inside the root, not the root
 * itself.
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

import com.calbeza.forum.AspectRatioImageView;
import com.calbeza.forum.R;

public final class LayoutGroupQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final AspectRatioImageView sdvQrcode;

  @NonNull
  public final TextView tvGroupDesc;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  private LayoutGroupQrcodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGroup,
      @NonNull RelativeLayout rlButton, @NonNull AspectRatioImageView sdvQrcode,
      @NonNull TextView tvGroupDesc, @NonNull TextView tvGroupName, @NonNull TextView tvHello,
      @NonNull TextView tvSave, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivGroup = ivGroup;
    this.rlButton = rlButton;
    this.sdvQrcode = sdvQrcode;
    this.tvGroupDesc = tvGroupDesc;
    this.tvGroupName = tvGroupName;
    this.tvHello = tvHello;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, any layout_width and layout_height set on the root in XML produce no
    // LayoutParams. The view then receives default params when it is added to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which bind expects, while still
    // using parent to generate LayoutParams.
    View root = inflater.inflate(R.layout.layout_group_qrcode, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupQrcodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return, so control reaches the exception code
    // below with id set to the first view that was not found.
    missingId: {
      id = R.id.iv_group;
      ImageView ivGroup = rootView.findViewById(id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.rl_button;
      RelativeLayout rlButton = rootView.findViewById(id);
      if (rlButton == null) {
        break missingId;
      }

      // findViewById infers its type from the assignment. If the view with this ID is of some
      // other class, the result is a ClassCastException here rather than a null.
      id = R.id.sdv_qrcode;
      AspectRatioImageView sdvQrcode = rootView.findViewById(id);
      if (sdvQrcode == null) {
        break missingId;
      }

      id = R.id.tv_group_desc;
      TextView tvGroupDesc = rootView.findViewById(id);
      if (tvGroupDesc == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_hello;
      TextView tvHello = rootView.findViewById(id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups succeeded. The root cast throws a
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new LayoutGroupQrcodeBinding((RelativeLayout) rootView, ivGroup, rlButton, sdvQrcode,
          tvGroupDesc, tvGroupName, tvHello, tvSave, tvShare);
    }
    // For example, a layout without tv_save gets past the first six lookups, stops at tv_save, and
    // reports a name ending in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
