/*
 * Wraps the item_authenticated layout, whose RelativeLayout root holds an image, two line views,
 * three text views and a UserLevelLayout, and exposes each as a final field. inflate builds the
 * tree from the layout resource and passes it to bind; bind can also be called on an existing
 * root. bind checks every child id in a fixed order and either returns a fully populated binding
 * or throws naming the first id it could not find.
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
import com.calbeza.forum.wedgit.UserLevelLayout;

public final class ItemAuthenticatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final View longLine;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final View shortLine;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAuthName;

  @NonNull
  public final TextView tvGoAuth;

  @NonNull
  public final UserLevelLayout ullTag;

  /**
   * Private, so instances exist only through bind. All nine fields are therefore non-null once
   * construction completes.
   */
  private ItemAuthenticatedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivVip,
      @NonNull View longLine, @NonNull RelativeLayout rlItem, @NonNull View shortLine,
      @NonNull TextView tvAddress, @NonNull TextView tvAuthName, @NonNull TextView tvGoAuth,
      @NonNull UserLevelLayout ullTag) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.longLine = longLine;
    this.rlItem = rlItem;
    this.shortLine = shortLine;
    this.tvAddress = tvAddress;
    this.tvAuthName = tvAuthName;
    this.tvGoAuth = tvGoAuth;
    this.ullTag = ullTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthenticatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthenticatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params without adding it. The manual addView that follows needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_authenticated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthenticatedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the id held in "id".
    int id;
    missingId: {
      // Lookups run in declaration order, and the first miss decides the message. If both
      // tv_address and tv_auth_name were absent, the exception would name tv_address only.
      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.long_line;
      View longLine = rootView.findViewById(id);
      if (longLine == null) {
        break missingId;
      }

      // rlItem is the same object as the root. The cast sits between lookups, so a missing iv_vip
      // or long_line is reported before a wrong root type is detected.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.short_line;
      View shortLine = rootView.findViewById(id);
      if (shortLine == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_auth_name;
      TextView tvAuthName = rootView.findViewById(id);
      if (tvAuthName == null) {
        break missingId;
      }

      id = R.id.tv_go_auth;
      TextView tvGoAuth = rootView.findViewById(id);
      if (tvGoAuth == null) {
        break missingId;
      }

      id = R.id.ull_tag;
      UserLevelLayout ullTag = rootView.findViewById(id);
      if (ullTag == null) {
        break missingId;
      }

      return new ItemAuthenticatedBinding((RelativeLayout) rootView, ivVip, longLine, rlItem,
          shortLine, tvAddress, tvAuthName, tvGoAuth, ullTag);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
