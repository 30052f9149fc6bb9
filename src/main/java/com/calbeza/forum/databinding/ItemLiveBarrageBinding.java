/*
 * Binds the item_live_barrage layout, a LinearLayout root, to typed fields for an ImageView and
 * two TextViews. Callers inflate it or bind a view they already hold; bind resolves the three
 * children in a fixed order and throws at the first missing one, so every field of a returned
 * binding is set.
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

public final class ItemLiveBarrageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView giftIvItemLiveBarrage;

  @NonNull
  public final TextView giftNumItemLiveBarrage;

  @NonNull
  public final TextView tvItemLiveBarrage;

  private ItemLiveBarrageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView giftIvItemLiveBarrage, @NonNull TextView giftNumItemLiveBarrage,
      @NonNull TextView tvItemLiveBarrage) {
    this.rootView = rootView;
    this.giftIvItemLiveBarrage = giftIvItemLiveBarrage;
    this.giftNumItemLiveBarrage = giftNumItemLiveBarrage;
    this.tvItemLiveBarrage = tvItemLiveBarrage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the item root with layout params from
    // that parent. Adding it is a separate step, taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_barrage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBarrageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each findViewById, so a break leaves it at the view that was not
    // found, such as gift_num_item_live_barrage when only the image resolved.
    missingId: {
      id = R.id.gift_iv_item_live_barrage;
      ImageView giftIvItemLiveBarrage = rootView.findViewById(id);
      if (giftIvItemLiveBarrage == null) {
        break missingId;
      }

      id = R.id.gift_num_item_live_barrage;
      TextView giftNumItemLiveBarrage = rootView.findViewById(id);
      if (giftNumItemLiveBarrage == null) {
        break missingId;
      }

      id = R.id.tv_item_live_barrage;
      TextView tvItemLiveBarrage = rootView.findViewById(id);
      if (tvItemLiveBarrage == null) {
        break missingId;
      }

      return new ItemLiveBarrageBinding((LinearLayout) rootView, giftIvItemLiveBarrage,
          giftNumItemLiveBarrage, tvItemLiveBarrage);
    }
    // The numeric id is turned back into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
