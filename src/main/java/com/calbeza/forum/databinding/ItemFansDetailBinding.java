/*
 * Binds item_fans_detail, a RelativeLayout root holding a LayerIconsAvatar, a plain View named
 * divier, an ImageView, three TextViews and a UserLevelLayout. inflate loads the layout and
 * delegates to bind. bind resolves seven IDs in a fixed order, throws on the first one missing,
 * and otherwise builds the binding from all of them.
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
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.calbeza.forum.wedgit.UserLevelLayout;

public final class ItemFansDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a type from the wedgit package. bind casts on assignment, so the layout must use
   * this class or a subclass under ca_avatar.
   */
  @NonNull
  public final LayerIconsAvatar caAvatar;

  /**
   * Typed as plain View, so any view class under the divier ID satisfies bind without a cast
   * failure.
   */
  @NonNull
  public final View divier;

  @NonNull
  public final ImageView followParticipate;

  @NonNull
  public final TextView tvBakName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUsername;

  /**
   * Like caAvatar, this needs the layout to declare UserLevelLayout or a subclass under
   * user_level, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UserLevelLayout userLevel;

  private ItemFansDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LayerIconsAvatar caAvatar, @NonNull View divier,
      @NonNull ImageView followParticipate, @NonNull TextView tvBakName, @NonNull TextView tvSign,
      @NonNull TextView tvUsername, @NonNull UserLevelLayout userLevel) {
    this.rootView = rootView;
    this.caAvatar = caAvatar;
    this.divier = divier;
    this.followParticipate = followParticipate;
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
  public static ItemFansDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the item root. Attaching here would instead return
    // parent, which would break bind's lookups and its RelativeLayout cast.
    View root = inflater.inflate(R.layout.item_fans_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ca_avatar;
      LayerIconsAvatar caAvatar = rootView.findViewById(id);
      if (caAvatar == null) {
        break missingId;
      }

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
      UserLevelLayout userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same-typed
      // TextViews would still compile but would put views in the wrong fields.
      return new ItemFansDetailBinding((RelativeLayout) rootView, caAvatar, divier, followParticipate,
          tvBakName, tvSign, tvUsername, userLevel);
    }
    // Reached only through a break, so id is the first of the seven lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
