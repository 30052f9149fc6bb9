/*
 * Binds the item_share_dialog_detail layout to six typed views under a LinearLayout root: two
 * ImageViews, three TextViews and a LinearLayout at ll_item. inflate loads the layout and
 * delegates to bind. bind looks the views up in a fixed order, stops at the first missing one, and
 * then throws an exception naming it. Otherwise it passes all six views, together with the cast
 * root, to the private constructor. All fields are final, so a binding cannot be repointed at
 * other views.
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

public final class ItemShareDialogDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final ImageView iconShareCus;

  @NonNull
  public final TextView imvNew;

  @NonNull
  public final TextView imvRedPacket;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView textTitle;

  private ItemShareDialogDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconShare,
      @NonNull ImageView iconShareCus, @NonNull TextView imvNew, @NonNull TextView imvRedPacket,
      @NonNull LinearLayout llItem, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconShare = iconShare;
    this.iconShareCus = iconShareCus;
    this.imvNew = imvNew;
    this.imvRedPacket = imvRedPacket;
    this.llItem = llItem;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareDialogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareDialogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than the parent, which is what
    // bind expects. attachToParent then decides whether to add it, and a null parent at that point
    // throws.
    View root = inflater.inflate(R.layout.item_share_dialog_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareDialogDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order is icon_share, icon_share_cus, imv_new, imv_red_packet, ll_item,
    // text_title. For example, if imv_new and text_title are both missing, the break happens at
    // imv_new, so only that id is reported.
    missingId: {
      id = R.id.icon_share;
      ImageView iconShare = rootView.findViewById(id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.icon_share_cus;
      ImageView iconShareCus = rootView.findViewById(id);
      if (iconShareCus == null) {
        break missingId;
      }

      id = R.id.imv_new;
      TextView imvNew = rootView.findViewById(id);
      if (imvNew == null) {
        break missingId;
      }

      id = R.id.imv_red_packet;
      TextView imvRedPacket = rootView.findViewById(id);
      if (imvRedPacket == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Any other root type throws ClassCastException here,
      // after every lookup has succeeded.
      return new ItemShareDialogDetailBinding((LinearLayout) rootView, iconShare, iconShareCus,
          imvNew, imvRedPacket, llItem, textTitle);
    }
    // The id holds the last id assigned before the break, which is always the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
