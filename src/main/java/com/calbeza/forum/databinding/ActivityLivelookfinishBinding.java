/*
 * Gives typed access to the views of the activity_livelookfinish layout: four
 * VariableStateButtons, two ImageViews and two TextViews under a LinearLayout root. The inflate
 * overloads build the view tree and pass it to bind, which looks up the eight views by id in a
 * fixed order and builds the instance only when every one is found. The first missing id is
 * reported in a NullPointerException, so a layout change that drops one of these views fails at
 * binding time.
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
import com.calbeza.forum.wedgit.Button.VariableStateButton;

public final class ActivityLivelookfinishBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast in bind means the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VariableStateButton btnBackLivelookfinish;

  @NonNull
  public final VariableStateButton btnFollowLivelookfinish;

  @NonNull
  public final VariableStateButton btnGoReservetlist;

  @NonNull
  public final VariableStateButton btnUserLivelookfinish;

  @NonNull
  public final ImageView ivAvatarLivelookfinish;

  @NonNull
  public final ImageView ivBackLivelookfinish;

  @NonNull
  public final TextView tvNameLivelookfinish;

  @NonNull
  public final TextView tvNumLivelookfinish;

  /**
   * The four VariableStateButton parameters share one type, so their order here must match the
   * order in which bind passes them; swapping two would compile but put the wrong button in a
   * field.
   */
  private ActivityLivelookfinishBinding(@NonNull LinearLayout rootView,
      @NonNull VariableStateButton btnBackLivelookfinish,
      @NonNull VariableStateButton btnFollowLivelookfinish,
      @NonNull VariableStateButton btnGoReservetlist,
      @NonNull VariableStateButton btnUserLivelookfinish,
      @NonNull ImageView ivAvatarLivelookfinish, @NonNull ImageView ivBackLivelookfinish,
      @NonNull TextView tvNameLivelookfinish, @NonNull TextView tvNumLivelookfinish) {
    this.rootView = rootView;
    this.btnBackLivelookfinish = btnBackLivelookfinish;
    this.btnFollowLivelookfinish = btnFollowLivelookfinish;
    this.btnGoReservetlist = btnGoReservetlist;
    this.btnUserLivelookfinish = btnUserLivelookfinish;
    this.ivAvatarLivelookfinish = ivAvatarLivelookfinish;
    this.ivBackLivelookfinish = ivBackLivelookfinish;
    this.tvNameLivelookfinish = tvNameLivelookfinish;
    this.tvNumLivelookfinish = tvNumLivelookfinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and its layout_ attributes are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attaching is done below through parent.addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_livelookfinish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivelookfinishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup assigns id before calling findViewById, which searches rootView and all its
      // descendants, so a break reports exactly the view that was not found.
      id = R.id.btn_back_livelookfinish;
      VariableStateButton btnBackLivelookfinish = rootView.findViewById(id);
      if (btnBackLivelookfinish == null) {
        break missingId;
      }

      id = R.id.btn_follow_livelookfinish;
      VariableStateButton btnFollowLivelookfinish = rootView.findViewById(id);
      if (btnFollowLivelookfinish == null) {
        break missingId;
      }

      id = R.id.btn_go_reservetlist;
      VariableStateButton btnGoReservetlist = rootView.findViewById(id);
      if (btnGoReservetlist == null) {
        break missingId;
      }

      id = R.id.btn_user_livelookfinish;
      VariableStateButton btnUserLivelookfinish = rootView.findViewById(id);
      if (btnUserLivelookfinish == null) {
        break missingId;
      }

      id = R.id.iv_avatar_livelookfinish;
      ImageView ivAvatarLivelookfinish = rootView.findViewById(id);
      if (ivAvatarLivelookfinish == null) {
        break missingId;
      }

      id = R.id.iv_back_livelookfinish;
      ImageView ivBackLivelookfinish = rootView.findViewById(id);
      if (ivBackLivelookfinish == null) {
        break missingId;
      }

      id = R.id.tv_name_livelookfinish;
      TextView tvNameLivelookfinish = rootView.findViewById(id);
      if (tvNameLivelookfinish == null) {
        break missingId;
      }

      id = R.id.tv_num_livelookfinish;
      TextView tvNumLivelookfinish = rootView.findViewById(id);
      if (tvNumLivelookfinish == null) {
        break missingId;
      }

      return new ActivityLivelookfinishBinding((LinearLayout) rootView, btnBackLivelookfinish,
          btnFollowLivelookfinish, btnGoReservetlist, btnUserLivelookfinish, ivAvatarLivelookfinish,
          ivBackLivelookfinish, tvNameLivelookfinish, tvNumLivelookfinish);
    }
    // Example: with the four buttons found but iv_avatar_livelookfinish missing, the break follows
    // id = R.id.iv_avatar_livelookfinish, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
