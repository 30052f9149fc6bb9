/*
 * Binds the item_my_meet layout, rooted at a ConstraintLayout, to five children found by id plus
 * the root itself as clRoot. inflate builds the tree and passes it to bind. bind looks up
 * ca_avatar, casts the root, then looks up tv_age, tv_name, tv_unlike and user_level, stopping at
 * the first missing one. clRoot and getRoot() return the same object.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.calbeza.forum.wedgit.UserLevelLayout;

public final class ItemMyMeetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed to the app's LayerIconsAvatar class, so the view under ca_avatar must be of that class,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final LayerIconsAvatar caAvatar;

  /**
   * The root itself, not a looked-up child, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnlike;

  @NonNull
  public final UserLevelLayout userLevel;

  private ItemMyMeetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayerIconsAvatar caAvatar, @NonNull ConstraintLayout clRoot,
      @NonNull TextView tvAge, @NonNull TextView tvName, @NonNull TextView tvUnlike,
      @NonNull UserLevelLayout userLevel) {
    this.rootView = rootView;
    this.caAvatar = caAvatar;
    this.clRoot = clRoot;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.tvUnlike = tvUnlike;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMeetBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, not attached: the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent can supply layout params, then attaches if requested.
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_my_meet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMeetBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id holding that view's id for the error
    // message.
    missingId: {
      id = R.id.ca_avatar;
      LayerIconsAvatar caAvatar = rootView.findViewById(id);
      if (caAvatar == null) {
        break missingId;
      }

      // Cast after ca_avatar but before the other lookups. A root that is not a ConstraintLayout
      // throws ClassCastException before a missing tv_age or later view could be reported.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unlike;
      TextView tvUnlike = rootView.findViewById(id);
      if (tvUnlike == null) {
        break missingId;
      }

      id = R.id.user_level;
      // The view under user_level must be a UserLevelLayout, or the typed lookup throws
      // ClassCastException.
      UserLevelLayout userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      // The root goes in as both rootView and clRoot, which keeps those two fields identical.
      return new ItemMyMeetBinding((ConstraintLayout) rootView, caAvatar, clRoot, tvAge, tvName,
          tvUnlike, userLevel);
    }
    // Resolves the id from the failed lookup to a name such as package:id/tv_unlike for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
