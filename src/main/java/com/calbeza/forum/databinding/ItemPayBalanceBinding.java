/*
 * Wraps the item_pay_balance layout, whose root is a LinearLayout, in an object that holds typed
 * references to its two text views and the two LinearLayouts they sit in. Callers either inflate
 * the layout through one of the inflate overloads or hand an already inflated root to bind. Both
 * routes end in bind, which looks up each child by id and builds the holder only when every one is
 * found.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemPayBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final LinearLayout llGoodName;

  @NonNull
  public final LinearLayout llGoodPrice;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private ItemPayBalanceBinding(@NonNull LinearLayout rootView, @NonNull TextView goodName,
      @NonNull TextView goodPrice, @NonNull LinearLayout llGoodName,
      @NonNull LinearLayout llGoodPrice) {
    this.rootView = rootView;
    this.goodName = goodName;
    this.goodPrice = goodPrice;
    this.llGoodName = llGoodName;
    this.llGoodPrice = llGoodPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent while leaving the adding to the next step; when attachToParent is true, parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_pay_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: if goodName is found but goodPrice is not, the break happens with id equal to
    // R.id.goodPrice, so the thrown message names goodPrice and the two layouts are never looked
    // up.
    missingId: {
      id = R.id.goodName;
      TextView goodName = rootView.findViewById(id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.goodPrice;
      TextView goodPrice = rootView.findViewById(id);
      if (goodPrice == null) {
        break missingId;
      }

      id = R.id.ll_goodName;
      LinearLayout llGoodName = rootView.findViewById(id);
      if (llGoodName == null) {
        break missingId;
      }

      id = R.id.ll_goodPrice;
      LinearLayout llGoodPrice = rootView.findViewById(id);
      if (llGoodPrice == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemPayBalanceBinding((LinearLayout) rootView, goodName, goodPrice, llGoodName,
          llGoodPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
