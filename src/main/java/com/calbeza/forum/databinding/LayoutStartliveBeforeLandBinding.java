/*
 * Binds the views of the layout_startlive_before_land layout into one object with a final field
 * for each view. The two inflate methods inflate that layout and pass its root to bind. bind looks
 * up every required ID under the root in a fixed order and hands the results to the private
 * constructor. If any ID is missing, bind throws instead of returning, so any instance that exists
 * has every field set. The root must be a RelativeLayout: getRoot and
 * rootlayoutStartliveBeforeLand both return that same root object.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RTextView;

/**
 * Holds the root and 30 child views; getRoot is the only ViewBinding method it implements, and the
 * fields never change after construction.
 */
public final class LayoutStartliveBeforeLandBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every view field below, this is non-null for the life of the binding, because bind stops
   * before construction if the lookup for its ID fails.
   */
  @NonNull
  public final EditText etBulletinStartliveBeforeLand;

  @NonNull
  public final LinearLayout ivAddCoverStartliveBeforeLand;

  @NonNull
  public final ImageView ivAddressStartliveBeforeLand;

  @NonNull
  public final RImageView ivCoverStartliveBeforeLand;

  @NonNull
  public final ImageView ivFilterStartliveBeforeLand;

  @NonNull
  public final ImageView ivFinishStartliveBeforeLand;

  @NonNull
  public final ImageView ivScreenStartliveBeforeLand;

  @NonNull
  public final RelativeLayout ivStartStartliveBeforeLand;

  @NonNull
  public final ImageView ivSwitchStartliveBeforeLand;

  @NonNull
  public final ImageView ivTitleStartliveBeforeLand;

  @NonNull
  public final RelativeLayout layoutStartliveBeforeLand;

  @NonNull
  public final LinearLayout llFilterStartliveBeforeLand;

  @NonNull
  public final LinearLayout llLocationSuccessStartliveBeforeLand;

  @NonNull
  public final LinearLayout llPrivacyStartliveBeforeLand;

  @NonNull
  public final TextView numBulletinStartliveBeforeLand;

  @NonNull
  public final LinearLayout rlGoodsStartliveBeforeLand;

  /**
   * Declared with the project's own button type, so the view under this ID must be that class or a
   * subclass. A view of another class makes bind fail with a ClassCastException at the assignment,
   * not with the missing-view exception.
   */
  @NonNull
  public final VariableStateButton rlReserveStartliveBeforeLand;

  @NonNull
  public final RelativeLayout rlStartStartliveBeforeLand;

  /**
   * The root view itself, not a child found by ID, so it is the same reference as rootView.
   */
  @NonNull
  public final RelativeLayout rootlayoutStartliveBeforeLand;

  @NonNull
  public final LinearLayout rootlayutCountdownTimeLand;

  @NonNull
  public final RelativeLayout startrlStartliveBeforeLand;

  @NonNull
  public final TextView tvAddressStartliveBeforeLand;

  @NonNull
  public final TextView tvAdminStartliveBeforeLand;

  @NonNull
  public final TextView tvCountdownTimeLand;

  @NonNull
  public final TextView tvFilterStartliveBeforeLand;

  /**
   * Typed as the RTextView from the qfui rlayout library, so the layout must use that class (or a
   * subclass) under this ID.
   */
  @NonNull
  public final RTextView tvGoodsNumStartliveBeforeLand;

  @NonNull
  public final TextView tvPrivacyStartliveBeforeLand;

  @NonNull
  public final TextView tvStartStartliveBeforeLand;

  @NonNull
  public final EditText tvTitleStartliveBeforeLand;

  /**
   * Declared as a plain View, so any widget class under this ID is accepted.
   */
  @NonNull
  public final View viewStartliveBeforeLand;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking it for
   * null.
   */
  private LayoutStartliveBeforeLandBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etBulletinStartliveBeforeLand,
      @NonNull LinearLayout ivAddCoverStartliveBeforeLand,
      @NonNull ImageView ivAddressStartliveBeforeLand,
      @NonNull RImageView ivCoverStartliveBeforeLand,
      @NonNull ImageView ivFilterStartliveBeforeLand, @NonNull ImageView ivFinishStartliveBeforeLand,
      @NonNull ImageView ivScreenStartliveBeforeLand,
      @NonNull RelativeLayout ivStartStartliveBeforeLand,
      @NonNull ImageView ivSwitchStartliveBeforeLand, @NonNull ImageView ivTitleStartliveBeforeLand,
      @NonNull RelativeLayout layoutStartliveBeforeLand,
      @NonNull LinearLayout llFilterStartliveBeforeLand,
      @NonNull LinearLayout llLocationSuccessStartliveBeforeLand,
      @NonNull LinearLayout llPrivacyStartliveBeforeLand,
      @NonNull TextView numBulletinStartliveBeforeLand,
      @NonNull LinearLayout rlGoodsStartliveBeforeLand,
      @NonNull VariableStateButton rlReserveStartliveBeforeLand,
      @NonNull RelativeLayout rlStartStartliveBeforeLand,
      @NonNull RelativeLayout rootlayoutStartliveBeforeLand,
      @NonNull LinearLayout rootlayutCountdownTimeLand,
      @NonNull RelativeLayout startrlStartliveBeforeLand,
      @NonNull TextView tvAddressStartliveBeforeLand, @NonNull TextView tvAdminStartliveBeforeLand,
      @NonNull TextView tvCountdownTimeLand, @NonNull TextView tvFilterStartliveBeforeLand,
      @NonNull RTextView tvGoodsNumStartliveBeforeLand,
      @NonNull TextView tvPrivacyStartliveBeforeLand,
      @NonNull TextView tvStartStartliveBeforeLand, @NonNull EditText tvTitleStartliveBeforeLand,
      @NonNull View viewStartliveBeforeLand) {
    // Plain assignments, with no copying or checks; the arguments must already be the views found
    // under the root.
    this.rootView = rootView;
    this.etBulletinStartliveBeforeLand = etBulletinStartliveBeforeLand;
    this.ivAddCoverStartliveBeforeLand = ivAddCoverStartliveBeforeLand;
    this.ivAddressStartliveBeforeLand = ivAddressStartliveBeforeLand;
    this.ivCoverStartliveBeforeLand = ivCoverStartliveBeforeLand;
    this.ivFilterStartliveBeforeLand = ivFilterStartliveBeforeLand;
    this.ivFinishStartliveBeforeLand = ivFinishStartliveBeforeLand;
    this.ivScreenStartliveBeforeLand = ivScreenStartliveBeforeLand;
    this.ivStartStartliveBeforeLand = ivStartStartliveBeforeLand;
    this.ivSwitchStartliveBeforeLand = ivSwitchStartliveBeforeLand;
    this.ivTitleStartliveBeforeLand = ivTitleStartliveBeforeLand;
    this.layoutStartliveBeforeLand = layoutStartliveBeforeLand;
    this.llFilterStartliveBeforeLand = llFilterStartliveBeforeLand;
    this.llLocationSuccessStartliveBeforeLand = llLocationSuccessStartliveBeforeLand;
    this.llPrivacyStartliveBeforeLand = llPrivacyStartliveBeforeLand;
    this.numBulletinStartliveBeforeLand = numBulletinStartliveBeforeLand;
    this.rlGoodsStartliveBeforeLand = rlGoodsStartliveBeforeLand;
    this.rlReserveStartliveBeforeLand = rlReserveStartliveBeforeLand;
    this.rlStartStartliveBeforeLand = rlStartStartliveBeforeLand;
    this.rootlayoutStartliveBeforeLand = rootlayoutStartliveBeforeLand;
    this.rootlayutCountdownTimeLand = rootlayutCountdownTimeLand;
    this.startrlStartliveBeforeLand = startrlStartliveBeforeLand;
    this.tvAddressStartliveBeforeLand = tvAddressStartliveBeforeLand;
    this.tvAdminStartliveBeforeLand = tvAdminStartliveBeforeLand;
    this.tvCountdownTimeLand = tvCountdownTimeLand;
    this.tvFilterStartliveBeforeLand = tvFilterStartliveBeforeLand;
    this.tvGoodsNumStartliveBeforeLand = tvGoodsNumStartliveBeforeLand;
    this.tvPrivacyStartliveBeforeLand = tvPrivacyStartliveBeforeLand;
    this.tvStartStartliveBeforeLand = tvStartStartliveBeforeLand;
    this.tvTitleStartliveBeforeLand = tvTitleStartliveBeforeLand;
    this.viewStartliveBeforeLand = viewStartliveBeforeLand;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartliveBeforeLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveBeforeLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. With true, LayoutInflater returns the parent
    // instead of the layout root, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.layout_startlive_before_land, parent, false);
    if (attachToParent) {
      // Attached before binding, so the view is already in the parent by the time bind runs or
      // fails.
      parent.addView(root);
    }
    // If bind throws here with attachToParent true, the inflated view stays added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutStartliveBeforeLandBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup that failed, so the code after the block can name the exact
    // missing view.
    int id;
    // A labelled block: each break skips the constructor call and falls through to the throw
    // below.
    missingId: {
      id = R.id.et_bulletin_startlive_before_land;
      // findViewById checks the root itself and then its descendants, so a matching ID on the root
      // would also be accepted.
      EditText etBulletinStartliveBeforeLand = rootView.findViewById(id);
      if (etBulletinStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_add_cover_startlive_before_land;
      LinearLayout ivAddCoverStartliveBeforeLand = rootView.findViewById(id);
      if (ivAddCoverStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_address_startlive_before_land;
      ImageView ivAddressStartliveBeforeLand = rootView.findViewById(id);
      if (ivAddressStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_cover_startlive_before_land;
      RImageView ivCoverStartliveBeforeLand = rootView.findViewById(id);
      if (ivCoverStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_filter_startlive_before_land;
      ImageView ivFilterStartliveBeforeLand = rootView.findViewById(id);
      if (ivFilterStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_finish_startlive_before_land;
      ImageView ivFinishStartliveBeforeLand = rootView.findViewById(id);
      if (ivFinishStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_screen_startlive_before_land;
      ImageView ivScreenStartliveBeforeLand = rootView.findViewById(id);
      if (ivScreenStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_start_startlive_before_land;
      RelativeLayout ivStartStartliveBeforeLand = rootView.findViewById(id);
      if (ivStartStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_switch_startlive_before_land;
      ImageView ivSwitchStartliveBeforeLand = rootView.findViewById(id);
      if (ivSwitchStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_title_startlive_before_land;
      ImageView ivTitleStartliveBeforeLand = rootView.findViewById(id);
      if (ivTitleStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.layout_startlive_before_land;
      RelativeLayout layoutStartliveBeforeLand = rootView.findViewById(id);
      if (layoutStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.ll_filter_startlive_before_land;
      LinearLayout llFilterStartliveBeforeLand = rootView.findViewById(id);
      if (llFilterStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.ll_location_success_startlive_before_land;
      LinearLayout llLocationSuccessStartliveBeforeLand = rootView.findViewById(id);
      if (llLocationSuccessStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.ll_privacy_startlive_before_land;
      LinearLayout llPrivacyStartliveBeforeLand = rootView.findViewById(id);
      if (llPrivacyStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.num_bulletin_startlive_before_land;
      TextView numBulletinStartliveBeforeLand = rootView.findViewById(id);
      if (numBulletinStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.rl_goods_startlive_before_land;
      LinearLayout rlGoodsStartliveBeforeLand = rootView.findViewById(id);
      if (rlGoodsStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.rl_reserve_startlive_before_land;
      VariableStateButton rlReserveStartliveBeforeLand = rootView.findViewById(id);
      if (rlReserveStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.rl_start_startlive_before_land;
      RelativeLayout rlStartStartliveBeforeLand = rootView.findViewById(id);
      if (rlStartStartliveBeforeLand == null) {
        break missingId;
      }

      // Not looked up by ID. If the root is not a RelativeLayout, this cast throws a
      // ClassCastException, even when a later ID is also missing, because the remaining lookups
      // have not run yet.
      RelativeLayout rootlayoutStartliveBeforeLand = (RelativeLayout) rootView;

      // Lookups go on after the cast. id still holds the rl_start ID here, but it is reassigned
      // before the next null check, so error messages stay accurate.
      id = R.id.rootlayut_countdown_time_land;
      LinearLayout rootlayutCountdownTimeLand = rootView.findViewById(id);
      if (rootlayutCountdownTimeLand == null) {
        break missingId;
      }

      id = R.id.startrl_startlive_before_land;
      RelativeLayout startrlStartliveBeforeLand = rootView.findViewById(id);
      if (startrlStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_address_startlive_before_land;
      TextView tvAddressStartliveBeforeLand = rootView.findViewById(id);
      if (tvAddressStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_admin_startlive_before_land;
      TextView tvAdminStartliveBeforeLand = rootView.findViewById(id);
      if (tvAdminStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time_land;
      TextView tvCountdownTimeLand = rootView.findViewById(id);
      if (tvCountdownTimeLand == null) {
        break missingId;
      }

      id = R.id.tv_filter_startlive_before_land;
      TextView tvFilterStartliveBeforeLand = rootView.findViewById(id);
      if (tvFilterStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_goods_num_startlive_before_land;
      RTextView tvGoodsNumStartliveBeforeLand = rootView.findViewById(id);
      if (tvGoodsNumStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_privacy_startlive_before_land;
      TextView tvPrivacyStartliveBeforeLand = rootView.findViewById(id);
      if (tvPrivacyStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_start_startlive_before_land;
      TextView tvStartStartliveBeforeLand = rootView.findViewById(id);
      if (tvStartStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_title_startlive_before_land;
      EditText tvTitleStartliveBeforeLand = rootView.findViewById(id);
      if (tvTitleStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.view_startlive_before_land;
      // The last lookup. Only after it succeeds is every local known to be non-null.
      View viewStartliveBeforeLand = rootView.findViewById(id);
      if (viewStartliveBeforeLand == null) {
        break missingId;
      }

      // rootView is cast again and passed twice: once as the root and once as the value stored in
      // rootlayoutStartliveBeforeLand.
      return new LayoutStartliveBeforeLandBinding((RelativeLayout) rootView,
          etBulletinStartliveBeforeLand, ivAddCoverStartliveBeforeLand, ivAddressStartliveBeforeLand,
          ivCoverStartliveBeforeLand, ivFilterStartliveBeforeLand, ivFinishStartliveBeforeLand,
          ivScreenStartliveBeforeLand, ivStartStartliveBeforeLand, ivSwitchStartliveBeforeLand,
          ivTitleStartliveBeforeLand, layoutStartliveBeforeLand, llFilterStartliveBeforeLand,
          llLocationSuccessStartliveBeforeLand, llPrivacyStartliveBeforeLand,
          numBulletinStartliveBeforeLand, rlGoodsStartliveBeforeLand, rlReserveStartliveBeforeLand,
          rlStartStartliveBeforeLand, rootlayoutStartliveBeforeLand, rootlayutCountdownTimeLand,
          startrlStartliveBeforeLand, tvAddressStartliveBeforeLand, tvAdminStartliveBeforeLand,
          tvCountdownTimeLand, tvFilterStartliveBeforeLand, tvGoodsNumStartliveBeforeLand,
          tvPrivacyStartliveBeforeLand, tvStartStartliveBeforeLand, tvTitleStartliveBeforeLand,
          viewStartliveBeforeLand);
    }
    // Turns the numeric ID into its full resource name. For example, if
    // tv_admin_startlive_before_land is absent, id still holds
    // R.id.tv_admin_startlive_before_land, and the name reads
    // package:id/tv_admin_startlive_before_land.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never gets a binding with some views missing.
    // The message names only the first missing ID in lookup order, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
