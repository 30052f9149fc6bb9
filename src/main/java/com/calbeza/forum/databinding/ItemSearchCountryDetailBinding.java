/*
 * Binds the item_search_country_detail layout, giving typed access to its country code and country
 * name text views and a divider. inflate reads the layout and optionally attaches it, then hands
 * the root to bind, which looks up each child by id and either returns the binding or throws
 * naming the absent id.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemSearchCountryDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final View vPhoneDivider;

  private ItemSearchCountryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCountryCode, @NonNull TextView tvCountryName,
      @NonNull View vPhoneDivider) {
    this.rootView = rootView;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
    this.vPhoneDivider = vPhoneDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCountryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root's own layout attributes have
    // no container to resolve against and it stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCountryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_country_detail, parent, false);
    // Attachment happens here rather than in the inflate call, because inflating with attach set
    // to true would return the parent, and bind needs the layout's own root; with attachToParent
    // true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCountryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_country_code;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = rootView.findViewById(id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.v_phone_divider;
      View vPhoneDivider = rootView.findViewById(id);
      if (vPhoneDivider == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a bound view of another type
      // throws ClassCastException here, after all three lookups have succeeded.
      return new ItemSearchCountryDetailBinding((RelativeLayout) rootView, tvCountryCode,
          tvCountryName, vPhoneDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
