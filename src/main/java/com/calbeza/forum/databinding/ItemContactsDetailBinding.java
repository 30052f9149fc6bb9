/*
 * Holds typed references to the RelativeLayout root of the item_contacts_detail layout and to its
 * two divider views, an ImageView and a TextView. The inflate overloads create the view tree and
 * pass its root to bind. bind checks every id in order and either returns the holder with all
 * fields set or throws, naming the id that was not found.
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

public final class ItemContactsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both dividers are typed as plain View, so a view of any class under those ids satisfies bind.
   */
  @NonNull
  public final View dividerLong;

  @NonNull
  public final View dividerShort;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final TextView tvName;

  private ItemContactsDetailBinding(@NonNull RelativeLayout rootView, @NonNull View dividerLong,
      @NonNull View dividerShort, @NonNull ImageView ivFace, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.dividerLong = dividerLong;
    this.dividerShort = dividerShort;
    this.ivFace = ivFace;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contacts_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.divider_long;
      // Lookups run in the order divider_long, divider_short, iv_face, tv_name. For example, with
      // only iv_face absent, bind throws naming iv_face after both dividers were found.
      View dividerLong = rootView.findViewById(id);
      if (dividerLong == null) {
        break missingId;
      }

      id = R.id.divider_short;
      View dividerShort = rootView.findViewById(id);
      if (dividerShort == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // A root other than a RelativeLayout throws ClassCastException here, after all four children
      // were found.
      return new ItemContactsDetailBinding((RelativeLayout) rootView, dividerLong, dividerShort,
          ivFace, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
