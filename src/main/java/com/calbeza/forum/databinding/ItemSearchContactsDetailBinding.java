/*
 * Wraps the item_search_contacts_detail layout so callers reach its face image, name text and
 * divider through typed fields instead of repeated id lookups. Both inflate overloads funnel into
 * bind, which resolves the three child views once and either builds the binding or throws, naming
 * the first id it could not find.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemSearchContactsDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as the RelativeLayout that bind casts
   * the root view to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sdvFace;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vPhoneDivider;

  private ItemSearchContactsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sdvFace, @NonNull TextView tvName, @NonNull View vPhoneDivider) {
    this.rootView = rootView;
    this.sdvFace = sdvFace;
    this.tvName = tvName;
    this.vPhoneDivider = vPhoneDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchContactsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout parameters be resolved
    // against the parent without adding it yet; attaching is done separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_contacts_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchContactsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.sdv_face;
      // findViewById searches rootView and its descendants; the lookups run in field order, so
      // when several views are absent the error names the earliest, sdv_face before tv_name.
      ImageView sdvFace = rootView.findViewById(id);
      if (sdvFace == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_phone_divider;
      View vPhoneDivider = rootView.findViewById(id);
      if (vPhoneDivider == null) {
        break missingId;
      }

      return new ItemSearchContactsDetailBinding((RelativeLayout) rootView, sdvFace, tvName,
          vPhoneDivider);
    }
    // getResourceName returns the full package:type/entry form, so an absent name view yields a
    // message ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
