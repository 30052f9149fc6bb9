/*
 * Turns the activity_identification_finish layout into an object whose final fields hold its
 * views. Both inflate overloads end in bind, which finds six required views by id in a fixed order
 * and builds the instance only once all of them are present. The first one missing becomes a
 * NullPointerException naming its id, so a layout edit that drops or renames one of these views
 * fails as soon as the layout is bound.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;

public final class ActivityIdentificationFinishBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind fills it by casting the view it was given, so the layout's
   * top element must be a ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIdentificationFinish;

  @NonNull
  public final VariableStateButton btIdentificationFinish;

  @NonNull
  public final TextView desIdentificationFinish;

  @NonNull
  public final ImageView ivIdentificationFinish;

  @NonNull
  public final TextView tvIdentificationFinish;

  @NonNull
  public final TextView tvTimeIdentificationFinish;

  /**
   * Private, so an instance exists only after bind has found every view; the arguments are stored
   * unchanged.
   */
  private ActivityIdentificationFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIdentificationFinish, @NonNull VariableStateButton btIdentificationFinish,
      @NonNull TextView desIdentificationFinish, @NonNull ImageView ivIdentificationFinish,
      @NonNull TextView tvIdentificationFinish, @NonNull TextView tvTimeIdentificationFinish) {
    this.rootView = rootView;
    this.backIdentificationFinish = backIdentificationFinish;
    this.btIdentificationFinish = btIdentificationFinish;
    this.desIdentificationFinish = desIdentificationFinish;
    this.ivIdentificationFinish = ivIdentificationFinish;
    this.tvIdentificationFinish = tvIdentificationFinish;
    this.tvTimeIdentificationFinish = tvTimeIdentificationFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentificationFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must place the returned root itself, as
    // with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentificationFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout parameters;
    // when attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_identification_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentificationFinishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the one reported is the
      // earliest here; findViewById searches rootView and all its descendants.
      id = R.id.back_identification_finish;
      ImageView backIdentificationFinish = rootView.findViewById(id);
      if (backIdentificationFinish == null) {
        break missingId;
      }

      id = R.id.bt_identification_finish;
      VariableStateButton btIdentificationFinish = rootView.findViewById(id);
      if (btIdentificationFinish == null) {
        break missingId;
      }

      id = R.id.des_identification_finish;
      TextView desIdentificationFinish = rootView.findViewById(id);
      if (desIdentificationFinish == null) {
        break missingId;
      }

      id = R.id.iv_identification_finish;
      ImageView ivIdentificationFinish = rootView.findViewById(id);
      if (ivIdentificationFinish == null) {
        break missingId;
      }

      id = R.id.tv_identification_finish;
      TextView tvIdentificationFinish = rootView.findViewById(id);
      if (tvIdentificationFinish == null) {
        break missingId;
      }

      id = R.id.tv_time_identification_finish;
      TextView tvTimeIdentificationFinish = rootView.findViewById(id);
      if (tvTimeIdentificationFinish == null) {
        break missingId;
      }

      return new ActivityIdentificationFinishBinding((ConstraintLayout) rootView,
          backIdentificationFinish, btIdentificationFinish, desIdentificationFinish,
          ivIdentificationFinish, tvIdentificationFinish, tvTimeIdentificationFinish);
    }
    // Example: with back_identification_finish found but bt_identification_finish absent, id still
    // holds R.id.bt_identification_finish, and getResourceName turns it into a
    // package:id/bt_identification_finish string that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
