/*
 * Binds activity_private_protect: a LinearLayout root with a Toolbar, four ToggleButtons, a
 * CustomRecyclerView, four TextViews, three RelativeLayouts and a divider View. inflate builds the
 * tree and hands it to bind. bind takes activitySetPrivateInfo directly from the root and then
 * looks up the other fourteen children by id in a fixed order. The binding exists only when every
 * lookup finds its view; the first missing id ends the search and is reported by name.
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
import com.calbeza.forum.wedgit.ToggleButton;

public final class ActivityPrivateProtectBinding implements ViewBinding {
  /**
   * Kept private and exposed as a LinearLayout through getRoot; it is the same object as
   * activitySetPrivateInfo.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: bind sets it to the root itself.
   */
  @NonNull
  public final LinearLayout activitySetPrivateInfo;

  @NonNull
  public final RelativeLayout btnBack;

  /**
   * Declared as plain View, so the lookup accepts any view class with id divider_location.
   */
  @NonNull
  public final View dividerLocation;

  @NonNull
  public final TextView paiParticipateTitle;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlPersonInfoGuide;

  @NonNull
  public final RelativeLayout rlRecommendLocation;

  @NonNull
  public final ToggleButton tbRead;

  @NonNull
  public final ToggleButton tbRecommend;

  @NonNull
  public final ToggleButton tbRecommendLocation;

  @NonNull
  public final ToggleButton tbSearch;

  /**
   * This is the AndroidX Toolbar imported above, so the view with id toolbar must be that class or
   * a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPermissionTitle;

  private ActivityPrivateProtectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySetPrivateInfo, @NonNull RelativeLayout btnBack,
      @NonNull View dividerLocation, @NonNull TextView paiParticipateTitle,
      @NonNull CustomRecyclerView recyclerView, @NonNull RelativeLayout rlPersonInfoGuide,
      @NonNull RelativeLayout rlRecommendLocation, @NonNull ToggleButton tbRead,
      @NonNull ToggleButton tbRecommend, @NonNull ToggleButton tbRecommendLocation,
      @NonNull ToggleButton tbSearch, @NonNull Toolbar toolbar, @NonNull TextView tvDes,
      @NonNull TextView tvName, @NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.activitySetPrivateInfo = activitySetPrivateInfo;
    this.btnBack = btnBack;
    this.dividerLocation = dividerLocation;
    this.paiParticipateTitle = paiParticipateTitle;
    this.recyclerView = recyclerView;
    this.rlPersonInfoGuide = rlPersonInfoGuide;
    this.rlRecommendLocation = rlRecommendLocation;
    this.tbRead = tbRead;
    this.tbRecommend = tbRecommend;
    this.tbRecommendLocation = tbRecommendLocation;
    this.tbSearch = tbSearch;
    this.toolbar = toolbar;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; attaching is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_private_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateProtectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id follows each lookup, so a break leaves it naming the absent view; with tb_read missing,
    // id is R.id.tb_read and tb_recommend through tv_permission_title are never searched.
    missingId: {
      // Taken from the root without a lookup, so it cannot trigger the missing-id path; a root
      // that is not a LinearLayout throws ClassCastException here, before any child is searched.
      LinearLayout activitySetPrivateInfo = (LinearLayout) rootView;

      id = R.id.btn_back;
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.divider_location;
      View dividerLocation = rootView.findViewById(id);
      if (dividerLocation == null) {
        break missingId;
      }

      id = R.id.pai_participate_title;
      TextView paiParticipateTitle = rootView.findViewById(id);
      if (paiParticipateTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      CustomRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_person_info_guide;
      RelativeLayout rlPersonInfoGuide = rootView.findViewById(id);
      if (rlPersonInfoGuide == null) {
        break missingId;
      }

      id = R.id.rl_recommend_location;
      RelativeLayout rlRecommendLocation = rootView.findViewById(id);
      if (rlRecommendLocation == null) {
        break missingId;
      }

      id = R.id.tb_read;
      ToggleButton tbRead = rootView.findViewById(id);
      if (tbRead == null) {
        break missingId;
      }

      id = R.id.tb_recommend;
      ToggleButton tbRecommend = rootView.findViewById(id);
      if (tbRecommend == null) {
        break missingId;
      }

      id = R.id.tb_recommend_location;
      ToggleButton tbRecommendLocation = rootView.findViewById(id);
      if (tbRecommendLocation == null) {
        break missingId;
      }

      id = R.id.tb_search;
      ToggleButton tbSearch = rootView.findViewById(id);
      if (tbSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView tvPermissionTitle = rootView.findViewById(id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // The root is passed both as rootView and as activitySetPrivateInfo; the order must match
      // the constructor's parameters, where four ToggleButton slots sit side by side and would
      // accept a swapped view.
      return new ActivityPrivateProtectBinding((LinearLayout) rootView, activitySetPrivateInfo,
          btnBack, dividerLocation, paiParticipateTitle, recyclerView, rlPersonInfoGuide,
          rlRecommendLocation, tbRead, tbRecommend, tbRecommendLocation, tbSearch, toolbar, tvDes,
          tvName, tvPermissionTitle);
    }
    // getResourceName maps the int id to a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
