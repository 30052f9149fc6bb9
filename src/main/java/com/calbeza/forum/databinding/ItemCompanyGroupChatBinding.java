/*
 * Holds typed references to the RelativeLayout root of the item_company_group_chat layout and to
 * five children: an ImageView, a LinearLayout, an RImageView and two TextViews. The inflate
 * overloads create the view tree from that layout and pass its root to bind. bind fetches each
 * child by id and either returns a holder whose fields are all non-null or throws, naming the
 * first missing id.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemCompanyGroupChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAddGroup;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RImageView sdvCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGroupName;

  private ItemCompanyGroupChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnAddGroup, @NonNull LinearLayout llName, @NonNull RImageView sdvCover,
      @NonNull TextView tvDesc, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.btnAddGroup = btnAddGroup;
    this.llName = llName;
    this.sdvCover = sdvCover;
    this.tvDesc = tvDesc;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the layout's root element have no parent to
    // be resolved against and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_company_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyGroupChatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // Ids are checked in the order btn_add_group, ll_name, sdv_cover, tv_desc, tv_group_name,
      // and the first one not found decides the message.
      id = R.id.btn_add_group;
      ImageView btnAddGroup = rootView.findViewById(id);
      if (btnAddGroup == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      // The lookup result is assigned to RImageView with no type check. A view of another class
      // under sdv_cover would throw ClassCastException here rather than the NullPointerException
      // below.
      RImageView sdvCover = rootView.findViewById(id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      // rootView itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemCompanyGroupChatBinding((RelativeLayout) rootView, btnAddGroup, llName,
          sdvCover, tvDesc, tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
