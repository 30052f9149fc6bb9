/*
 * Binds the item_rank layout, a RelativeLayout whose seven required children are resolved by ID
 * into public final fields; one of them is a UserLevelLayout and the others are ImageViews,
 * TextViews and a LinearLayout. inflate builds the tree and delegates to bind. bind checks the
 * children one at a time in a fixed order and stops at the first missing one, throwing with that
 * view's resource name. All fields are final and set once in the private constructor, so a binding
 * never changes which views it refers to.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.UserLevelLayout;

public final class ItemRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvVip;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ImageView sdvImage;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final UserLevelLayout userLevel;

  /**
   * Only bind calls this constructor, and it does so after checking every argument for null.
   */
  private ItemRankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvVip,
      @NonNull LinearLayout llName, @NonNull ImageView sdvImage, @NonNull TextView tvFollow,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull UserLevelLayout userLevel) {
    this.rootView = rootView;
    this.imvVip = imvVip;
    this.llName = llName;
    this.sdvImage = sdvImage;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The explicit addView below does the attaching,
    // and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imv_vip, ll_name, sdv_image, tv_follow, tv_name, tv_num,
    // user_level. If two are absent, say tv_num and user_level, only tv_num is reported because
    // the break happens there first.
    missingId: {
      id = R.id.imv_vip;
      ImageView imvVip = rootView.findViewById(id);
      if (imvVip == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.sdv_image;
      ImageView sdvImage = rootView.findViewById(id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.user_level;
      // findViewById is generic, so its result is cast to UserLevelLayout on assignment. A view
      // with this ID but of another type would throw ClassCastException here.
      UserLevelLayout userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      return new ItemRankBinding((RelativeLayout) rootView, imvVip, llName, sdvImage, tvFollow,
          tvName, tvNum, userLevel);
    }
    // Only a break from the block above reaches this line; a successful bind returns before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
