/*
 * Gives typed access to the views of the privileges-pay layout, including two CustomRecyclerView
 * lists, a toolbar and several text views. inflate builds
 * R.layout.activity_activate_privileges_pay and hands the root to bind. bind resolves eight
 * children by id in a fixed order and takes privilegesPayLayout from the root itself. It calls the
 * private constructor only when every lookup succeeds. getRoot and privilegesPayLayout return the
 * same LinearLayout.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CustomRecyclerView;

public final class ActivityActivatePrivilegesPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  /**
   * Not a separate child: bind fills it with the root view, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout privilegesPayLayout;

  /**
   * Whatever view carries rv_vip_detail is cast to CustomRecyclerView on assignment in bind. If
   * the layout declares another class, binding fails with ClassCastException.
   */
  @NonNull
  public final CustomRecyclerView rvVipDetail;

  @NonNull
  public final CustomRecyclerView rvVipPrice;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrentValidityTime;

  @NonNull
  public final TextView tvNoPayPrivileges;

  @NonNull
  public final TextView tvPrivileges;

  private ActivityActivatePrivilegesPayBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull LinearLayout privilegesPayLayout,
      @NonNull CustomRecyclerView rvVipDetail, @NonNull CustomRecyclerView rvVipPrice,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView tvCurrentValidityTime,
      @NonNull TextView tvNoPayPrivileges, @NonNull TextView tvPrivileges) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.privilegesPayLayout = privilegesPayLayout;
    this.rvVipDetail = rvVipDetail;
    this.rvVipPrice = rvVipPrice;
    this.title = title;
    this.toolbar = toolbar;
    this.tvCurrentValidityTime = tvCurrentValidityTime;
    this.tvNoPayPrivileges = tvNoPayPrivileges;
    this.tvPrivileges = tvPrivileges;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivatePrivilegesPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivatePrivilegesPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching waits for the check below.
    View root = inflater.inflate(R.layout.activity_activate_privileges_pay, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivatePrivilegesPayBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the exception below can name it.
    int id;
    missingId: {
      // btn_back is looked up before the root cast. If it is missing, the missing-view error wins
      // even when the root is not a LinearLayout.
      id = R.id.btn_back;
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // The cast sits between the first and second lookups. With btn_back present, a root of
      // another type fails here with ClassCastException.
      LinearLayout privilegesPayLayout = (LinearLayout) rootView;

      id = R.id.rv_vip_detail;
      CustomRecyclerView rvVipDetail = rootView.findViewById(id);
      if (rvVipDetail == null) {
        break missingId;
      }

      id = R.id.rv_vip_price;
      CustomRecyclerView rvVipPrice = rootView.findViewById(id);
      if (rvVipPrice == null) {
        break missingId;
      }

      // title and toolbar are short, widely reused ids. findViewById returns the first match in a
      // depth-first walk from the root, so a nested view with the same id that comes earlier in
      // that walk is the one bound.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_current_validity_time;
      TextView tvCurrentValidityTime = rootView.findViewById(id);
      if (tvCurrentValidityTime == null) {
        break missingId;
      }

      id = R.id.tv_no_pay_privileges;
      TextView tvNoPayPrivileges = rootView.findViewById(id);
      if (tvNoPayPrivileges == null) {
        break missingId;
      }

      id = R.id.tv_privileges;
      TextView tvPrivileges = rootView.findViewById(id);
      if (tvPrivileges == null) {
        break missingId;
      }

      return new ActivityActivatePrivilegesPayBinding((LinearLayout) rootView, btnBack,
          privilegesPayLayout, rvVipDetail, rvVipPrice, title, toolbar, tvCurrentValidityTime,
          tvNoPayPrivileges, tvPrivileges);
    }
    // Names the first missing view, for example one ending in id/tv_privileges if only that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
