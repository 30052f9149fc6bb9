/*
 * Binds the item_gift_list layout, a RelativeLayout root, to eleven typed children. These are four
 * ImageViews, one LinearLayout and six TextViews. Both inflate overloads inflate the layout and
 * hand the root to bind. bind looks up each id in a fixed order and aborts at the first missing
 * one. So the thrown NullPointerException always names the earliest missing id in that order. On
 * success all eleven views and the root go into one binding instance whose fields are final.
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

public final class ItemGiftListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imvVip;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivIconNum;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvMoneyIcon;

  @NonNull
  public final TextView tvMoneyNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final TextView tvValue;

  /**
   * Private and reached only from bind, which passes views that are all non-null.
   */
  private ItemGiftListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHead,
      @NonNull ImageView imvVip, @NonNull ImageView ivGold, @NonNull ImageView ivIconNum,
      @NonNull LinearLayout llNum, @NonNull TextView tvGoldNum, @NonNull TextView tvMoneyIcon,
      @NonNull TextView tvMoneyNum, @NonNull TextView tvName, @NonNull TextView tvTextNum,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imvVip = imvVip;
    this.ivGold = ivGold;
    this.ivIconNum = ivIconNum;
    this.llNum = llNum;
    this.tvGoldNum = tvGoldNum;
    this.tvMoneyIcon = tvMoneyIcon;
    this.tvMoneyNum = tvMoneyNum;
    this.tvName = tvName;
    this.tvTextNum = tvTextNum;
    this.tvValue = tvValue;
  }

  /**
   * Returns the RelativeLayout the whole item was inflated into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_gift_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Lookups run in this order and stop at the first failure. For example, if both tv_name and
    // tv_value are absent, the loop breaks at tv_name, and the message names only tv_name.
    missingId: {
      // Each id is assigned before its lookup, so after a break id holds exactly the view that was
      // missing.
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

      id = R.id.iv_gold;
      ImageView ivGold = rootView.findViewById(id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.iv_icon_num;
      ImageView ivIconNum = rootView.findViewById(id);
      if (ivIconNum == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = rootView.findViewById(id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_money_icon;
      TextView tvMoneyIcon = rootView.findViewById(id);
      if (tvMoneyIcon == null) {
        break missingId;
      }

      id = R.id.tv_money_num;
      TextView tvMoneyNum = rootView.findViewById(id);
      if (tvMoneyNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView tvTextNum = rootView.findViewById(id);
      if (tvTextNum == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so the layout root must be of that
      // type.
      return new ItemGiftListBinding((RelativeLayout) rootView, imgHead, imvVip, ivGold, ivIconNum,
          llNum, tvGoldNum, tvMoneyIcon, tvMoneyNum, tvName, tvTextNum, tvValue);
    }
    // Runs only after a break, and converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
