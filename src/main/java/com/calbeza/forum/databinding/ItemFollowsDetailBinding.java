/*
 * Gives typed access to the views of the item_follows_detail layout, whose root is a
 * RelativeLayout. inflate creates the view tree and passes it to bind. bind checks six child IDs
 * in a fixed order, then wraps them in a binding, or reports the first ID it could not find with a
 * NullPointerException.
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

public final class ItemFollowsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayerIconsAvatar caAvatar;

  /**
   * Typed as a plain View, so the layout may use any kind of view for this ID.
   */
  @NonNull
  public final View divier;

  @NonNull
  public final ImageView followParticipate;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final UserLevelLayout userLevel;

  /**
   * Only bind calls this, after every view has been found, so no argument is null.
   */
  private ItemFollowsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LayerIconsAvatar caAvatar, @NonNull View divier,
      @NonNull ImageView followParticipate, @NonNull TextView tvSign, @NonNull TextView tvUsername,
      @NonNull UserLevelLayout userLevel) {
    this.rootView = rootView;
    this.caAvatar = caAvatar;
    this.divier = divier;
    this.followParticipate = followParticipate;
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
  public static ItemFollowsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout params and is never asked to attach. The explicit
   * addView does that, and it needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemFollowsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_follows_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowsDetailBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // A break from any check leaves id at the lookup that failed and skips the return.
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

      // The root is cast to RelativeLayout only after all six lookups succeed. Any other root type
      // throws a ClassCastException.
      return new ItemFollowsDetailBinding((RelativeLayout) rootView, caAvatar, divier,
          followParticipate, tvSign, tvUsername, userLevel);
    }
    // For example, if ca_avatar and divier are found but follow_participate is not, the message
    // names follow_participate's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
