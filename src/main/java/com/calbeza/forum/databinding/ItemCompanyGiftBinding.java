/*
 * Holds typed references to the root LinearLayout of the item_company_gift layout and to its
 * RecyclerView and two TextViews. Both inflate overloads build the view tree from that layout and
 * hand its root to bind. bind finds each child by id in a fixed order and either returns the
 * holder or throws, naming the first id it did not find.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemCompanyGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGiftList;

  @NonNull
  public final TextView tvGiftNull;

  @NonNull
  public final TextView tvList;

  private ItemCompanyGiftBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGiftList,
      @NonNull TextView tvGiftNull, @NonNull TextView tvList) {
    this.rootView = rootView;
    this.rvGiftList = rvGiftList;
    this.tvGiftNull = tvGiftNull;
    this.tvList = tvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Adding the view to the parent is left to the next step.
    View root = inflater.inflate(R.layout.item_company_gift, parent, false);
    // If this flag is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyGiftBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.rv_gift_list;
      RecyclerView rvGiftList = rootView.findViewById(id);
      if (rvGiftList == null) {
        break missingId;
      }

      id = R.id.tv_gift_null;
      TextView tvGiftNull = rootView.findViewById(id);
      if (tvGiftNull == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = rootView.findViewById(id);
      if (tvList == null) {
        break missingId;
      }

      return new ItemCompanyGiftBinding((LinearLayout) rootView, rvGiftList, tvGiftNull, tvList);
    }
    // If tv_gift_null and tv_list are both absent, id still holds tv_gift_null at this point, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
