/*
 * Wraps the item_bottom_goods layout, a LinearLayout root holding two text views, two image views,
 * a RoundedImageView and a divider view, and exposes each as a final field. inflate builds the
 * tree and hands it to bind; bind also accepts an existing root. It resolves the six child ids in
 * order and either returns a complete binding or throws naming the first missing id.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBottomGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodNameItemBootomGoods;

  @NonNull
  public final TextView goodPriceItemBootomGoods;

  @NonNull
  public final ImageView imgItemBootomGoods;

  @NonNull
  public final ImageView ivDeleteItemBootomGoods;

  @NonNull
  public final RoundedImageView ivItemBootomGoods;

  @NonNull
  public final View lineItemBootomGoods;

  /**
   * Private constructor; bind is the only caller, so all six child fields are non-null.
   */
  private ItemBottomGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goodNameItemBootomGoods, @NonNull TextView goodPriceItemBootomGoods,
      @NonNull ImageView imgItemBootomGoods, @NonNull ImageView ivDeleteItemBootomGoods,
      @NonNull RoundedImageView ivItemBootomGoods, @NonNull View lineItemBootomGoods) {
    this.rootView = rootView;
    this.goodNameItemBootomGoods = goodNameItemBootomGoods;
    this.goodPriceItemBootomGoods = goodPriceItemBootomGoods;
    this.imgItemBootomGoods = imgItemBootomGoods;
    this.ivDeleteItemBootomGoods = ivDeleteItemBootomGoods;
    this.ivItemBootomGoods = ivItemBootomGoods;
    this.lineItemBootomGoods = lineItemBootomGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root comes back rather than parent. Parent must be non-null if
    // attachToParent is true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_bottom_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the id held in "id".
    int id;
    missingId: {
      // Lookup order decides what is reported. If goodName_item_bootom_goods and
      // line_item_bootom_goods were both missing, only the first would be named.
      id = R.id.goodName_item_bootom_goods;
      TextView goodNameItemBootomGoods = rootView.findViewById(id);
      if (goodNameItemBootomGoods == null) {
        break missingId;
      }

      id = R.id.goodPrice_item_bootom_goods;
      TextView goodPriceItemBootomGoods = rootView.findViewById(id);
      if (goodPriceItemBootomGoods == null) {
        break missingId;
      }

      id = R.id.img_item_bootom_goods;
      ImageView imgItemBootomGoods = rootView.findViewById(id);
      if (imgItemBootomGoods == null) {
        break missingId;
      }

      id = R.id.iv_delete_item_bootom_goods;
      ImageView ivDeleteItemBootomGoods = rootView.findViewById(id);
      if (ivDeleteItemBootomGoods == null) {
        break missingId;
      }

      id = R.id.iv_item_bootom_goods;
      // The declared RoundedImageView type is the cast target. An ordinary ImageView under this id
      // throws ClassCastException here.
      RoundedImageView ivItemBootomGoods = rootView.findViewById(id);
      if (ivItemBootomGoods == null) {
        break missingId;
      }

      id = R.id.line_item_bootom_goods;
      View lineItemBootomGoods = rootView.findViewById(id);
      if (lineItemBootomGoods == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only after every lookup succeeds, so a root of another
      // type fails at this point.
      return new ItemBottomGoodsBinding((LinearLayout) rootView, goodNameItemBootomGoods,
          goodPriceItemBootomGoods, imgItemBootomGoods, ivDeleteItemBootomGoods, ivItemBootomGoods,
          lineItemBootomGoods);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
