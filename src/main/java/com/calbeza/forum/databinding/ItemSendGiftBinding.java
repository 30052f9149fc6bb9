/*
 * Binds one gift entry of the item_send_gift layout: a selection background view, a gift
 * container, the gift image, and text views for name, price and popularity. inflate builds the
 * hierarchy from the layout and forwards its root to bind, which checks the six children in a
 * fixed order and constructs the binding only when every one is found. The first absent child
 * stops the checks at that point and produces a NullPointerException naming it.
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

public final class ItemSendGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup in bind.
   */
  @NonNull
  public final View bgSelected;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final ImageView sdvGift;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvPopularity;

  private ItemSendGiftBinding(@NonNull RelativeLayout rootView, @NonNull View bgSelected,
      @NonNull LinearLayout llGift, @NonNull ImageView sdvGift, @NonNull TextView tvGiftName,
      @NonNull TextView tvGiftPrice, @NonNull TextView tvPopularity) {
    this.rootView = rootView;
    this.bgSelected = bgSelected;
    this.llGift = llGift;
    this.sdvGift = sdvGift;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
    this.tvPopularity = tvPopularity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout parameters, so a
    // caller adding it to a container later gets that container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to resolve the root's layout parameters; attaching is
    // left to addView so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bg_selected;
      // Order matters only for errors: with both bg_selected and tv_gift_price absent, the message
      // names bg_selected, since the first break exits the block.
      View bgSelected = rootView.findViewById(id);
      if (bgSelected == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = rootView.findViewById(id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.sdv_gift;
      ImageView sdvGift = rootView.findViewById(id);
      if (sdvGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = rootView.findViewById(id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_popularity;
      TextView tvPopularity = rootView.findViewById(id);
      if (tvPopularity == null) {
        break missingId;
      }

      // All six lookups succeeded; the root cast still requires a RelativeLayout at the top of the
      // layout.
      return new ItemSendGiftBinding((RelativeLayout) rootView, bgSelected, llGift, sdvGift,
          tvGiftName, tvGiftPrice, tvPopularity);
    }
    // For example, if only tv_popularity is absent, the five earlier checks pass, id holds
    // R.id.tv_popularity, and the message ends in id/tv_popularity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
