/*
 * Holds typed references to the views of the item_group_contacts_detail layout: a RelativeLayout
 * root with two divider views, two image views and a name text. Callers go through inflate, which
 * always finishes in bind, or call bind on a view they inflated themselves. bind fills every field
 * from findViewById in one pass and throws on the first child it cannot find, so a binding never
 * exists with a missing view.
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

/**
 * The fields are final and set only through the private constructor, so they reflect the view tree
 * as it was at bind time.
 */
@SuppressWarnings("all")
public final class ItemGroupContactsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerLong;

  @NonNull
  public final View dividerShort;

  @NonNull
  public final ImageView imvChoose;

  @NonNull
  public final ImageView sdvFace;

  @NonNull
  public final TextView tvName;

  private ItemGroupContactsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerLong, @NonNull View dividerShort, @NonNull ImageView imvChoose,
      @NonNull ImageView sdvFace, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.dividerLong = dividerLong;
    this.dividerShort = dividerShort;
    this.imvChoose = imvChoose;
    this.sdvFace = sdvFace;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This form never attaches and gives the root no parent for its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupContactsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so its layout params still apply, and adding
    // is then done by hand. attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_contacts_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupContactsDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The dividers are looked up as plain View, so any view type with these ids is accepted. The
      // image and text lookups need their ids to be ImageView and TextView, or the assignment
      // throws ClassCastException.
      id = R.id.divider_long;
      View dividerLong = rootView.findViewById(id);
      if (dividerLong == null) {
        break missingId;
      }

      id = R.id.divider_short;
      View dividerShort = rootView.findViewById(id);
      if (dividerShort == null) {
        break missingId;
      }

      id = R.id.imv_choose;
      ImageView imvChoose = rootView.findViewById(id);
      if (imvChoose == null) {
        break missingId;
      }

      id = R.id.sdv_face;
      ImageView sdvFace = rootView.findViewById(id);
      if (sdvFace == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All five checks have passed at this point. Only the RelativeLayout cast on the root can
      // still fail.
      return new ItemGroupContactsDetailBinding((RelativeLayout) rootView, dividerLong,
          dividerShort, imvChoose, sdvFace, tvName);
    }
    // id still holds the last id tried, and that id is the one that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
