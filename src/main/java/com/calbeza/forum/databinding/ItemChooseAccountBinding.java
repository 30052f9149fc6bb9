/*
 * Binds the item_choose_account layout, whose LinearLayout root holds two divider Views, a choose
 * image, a RelativeLayout, a head image and a username text. The inflate overloads build the tree
 * and pass it to bind. bind checks six ids in order and throws with the name of the first missing
 * one. When all are present, it stores every view in final fields.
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

public final class ItemChooseAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both dividers are typed only as View, so their lookups confirm only that the ids exist.
   */
  @NonNull
  public final View dividerLong;

  @NonNull
  public final View dividerShort;

  @NonNull
  public final ImageView imvChoose;

  @NonNull
  public final RelativeLayout rlChooseAccount;

  @NonNull
  public final ImageView sdvHead;

  @NonNull
  public final TextView tvUsername;

  private ItemChooseAccountBinding(@NonNull LinearLayout rootView, @NonNull View dividerLong,
      @NonNull View dividerShort, @NonNull ImageView imvChoose,
      @NonNull RelativeLayout rlChooseAccount, @NonNull ImageView sdvHead,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.dividerLong = dividerLong;
    this.dividerShort = dividerShort;
    this.imvChoose = imvChoose;
    this.rlChooseAccount = rlChooseAccount;
    this.sdvHead = sdvHead;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller places the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params, so that the returned view is the account row
    // root. Attaching happens just below when requested.
    View root = inflater.inflate(R.layout.item_choose_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order: divider_long, divider_short, imv_choose, rl_choose_account, sdv_head, tv_username. A
    // layout lacking both dividers reports divider_long.
    missingId: {
      id = R.id.divider_long;
      View dividerLong = rootView.findViewById(id);
      if (dividerLong == null) {
        break missingId;
      }

      id = R.id.divider_short;
      View dividerShort = rootView.findViewById(id);
      if (dividerShort == null) {
        break missingId;
      }

      id = R.id.imv_choose;
      ImageView imvChoose = rootView.findViewById(id);
      if (imvChoose == null) {
        break missingId;
      }

      id = R.id.rl_choose_account;
      // rl_choose_account is a child found by id, unlike the root, which is typed LinearLayout.
      RelativeLayout rlChooseAccount = rootView.findViewById(id);
      if (rlChooseAccount == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      ImageView sdvHead = rootView.findViewById(id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a LinearLayout for the cast.
      return new ItemChooseAccountBinding((LinearLayout) rootView, dividerLong, dividerShort,
          imvChoose, rlChooseAccount, sdvHead, tvUsername);
    }
    // id names the lookup that failed, because every step assigns id before calling findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
