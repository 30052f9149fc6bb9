/*
 * Binds the item_auth_empty layout, a LinearLayout root holding an ImageView and a TextView, and
 * also exposes the root itself as llEmpty. bind looks up imv_empty and text_loadingview_empty and
 * takes llEmpty from the root without a lookup. It throws NullPointerException naming whichever of
 * the two ids is missing first.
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

public final class ItemAuthEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView textLoadingviewEmpty;

  private ItemAuthEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvEmpty,
      @NonNull LinearLayout llEmpty, @NonNull TextView textLoadingviewEmpty) {
    this.rootView = rootView;
    this.imvEmpty = imvEmpty;
    this.llEmpty = llEmpty;
    this.textLoadingviewEmpty = textLoadingviewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the addView branch below does the attaching and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_auth_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthEmptyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imv_empty;
      ImageView imvEmpty = rootView.findViewById(id);
      if (imvEmpty == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, so there is no id check. id still holds imv_empty
      // at this point, and a root of another type fails here with ClassCastException.
      LinearLayout llEmpty = (LinearLayout) rootView;

      id = R.id.text_loadingview_empty;
      TextView textLoadingviewEmpty = rootView.findViewById(id);
      if (textLoadingviewEmpty == null) {
        break missingId;
      }

      return new ItemAuthEmptyBinding((LinearLayout) rootView, imvEmpty, llEmpty,
          textLoadingviewEmpty);
    }
    // For example, with both inner views missing, imv_empty is checked first and is the id named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
