/*
 * Wraps the item_bak_follows_detail layout, a RelativeLayout root holding a divider view, three
 * images, three text views and a UserLevelLayout, each exposed as a final field. inflate creates
 * the tree and passes it to bind, which may also be called directly on an existing root. bind
 * resolves the eight child ids in sequence and either returns a binding with all of them set or
 * throws naming the first absent id.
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
import com.calbeza.forum.wedgit.UserLevelLayout;

public final class ItemBakFollowsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divier;

  @NonNull
  public final ImageView followParticipate;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imvVip;

  @NonNull
  public final TextView tvBakName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final UserLevelLayout userLevel;

  /**
   * Private, so instances come only from bind after all eight lookups succeed.
   */
  private ItemBakFollowsDetailBinding(@NonNull RelativeLayout rootView, @NonNull View divier,
      @NonNull ImageView followParticipate, @NonNull ImageView imgHead, @NonNull ImageView imvVip,
      @NonNull TextView tvBakName, @NonNull TextView tvSign, @NonNull TextView tvUsername,
      @NonNull UserLevelLayout userLevel) {
    this.rootView = rootView;
    this.divier = divier;
    this.followParticipate = followParticipate;
    this.imgHead = imgHead;
    this.imvVip = imvVip;
    this.tvBakName = tvBakName;
    this.tvSign = tvSign;
    this.tvUsername = tvUsername;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBakFollowsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBakFollowsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done separately, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bak_follows_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBakFollowsDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the id held in "id".
    int id;
    missingId: {
      // Checks run in this order, so the reported id is the earliest missing one. If divier and
      // user_level were both absent, the message names divier.
      id = R.id.divier;
      View divier = rootView.findViewById(id);
      if (divier == null) {
        break missingId;
      }

      id = R.id.follow_participate;
      ImageView followParticipate = rootView.findViewById(id);
      if (followParticipate == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imv_vip;
      ImageView imvVip = rootView.findViewById(id);
      if (imvVip == null) {
        break missingId;
      }

      id = R.id.tv_bak_name;
      TextView tvBakName = rootView.findViewById(id);
      if (tvBakName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.user_level;
      // The declared type drives findViewById's cast. A view with this id that is not a
      // UserLevelLayout throws ClassCastException instead of the missing-view error.
      UserLevelLayout userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a non-RelativeLayout root fails here.
      return new ItemBakFollowsDetailBinding((RelativeLayout) rootView, divier, followParticipate,
          imgHead, imvVip, tvBakName, tvSign, tvUsername, userLevel);
    }
    // Builds the message from the resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
