/*
 * Gives typed access to the views of the layout_startlive_before_port layout, whose root must be a
 * RelativeLayout. Either inflate method builds the view tree from that layout, attaches it to a
 * parent only when asked, and hands the root to bind. Bind finds each required id under the root
 * in a fixed order, then either passes all the views to the private constructor or throws, naming
 * the first id it could not find. Because the constructor is private, every instance comes from
 * bind, and its final fields are set once and never change.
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
 * Implements ViewBinding so generic code can reach the root through getRoot; the views are exposed
 * as public final fields rather than through getters.
 */
public final class LayoutStartliveBeforePortBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it was given to RelativeLayout before storing it
   * here, so getRoot can return the narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etBulletinStartliveBeforePort;

  /**
   * Held as a LinearLayout despite its iv prefix, because bind assigns it from findViewById with
   * that declared type; code using it must treat it as a container.
   */
  @NonNull
  public final LinearLayout ivAddCoverStartliveBeforePort;

  @NonNull
  public final ImageView ivAddressStartliveBeforePort;

  @NonNull
  public final RImageView ivCoverStartliveBeforePort;

  @NonNull
  public final ImageView ivFilterStartliveBeforePort;

  @NonNull
  public final ImageView ivFinishStartliveBeforePort;

  @NonNull
  public final ImageView ivScreenStartliveBeforePort;

  /**
   * Also a RelativeLayout container, not an image view; bind's lookup throws ClassCastException if
   * the layout declares another class for this id.
   */
  @NonNull
  public final RelativeLayout ivStartStartliveBeforePort;

  @NonNull
  public final ImageView ivSwitchStartliveBeforePort;

  @NonNull
  public final ImageView ivTitleStartliveBeforePort;

  @NonNull
  public final RelativeLayout layoutStartliveBeforePort;

  @NonNull
  public final LinearLayout llFilterStartliveBeforePort;

  @NonNull
  public final LinearLayout llLocationSuccessStartliveBeforePort;

  @NonNull
  public final LinearLayout llPrivacyStartliveBeforePort;

  @NonNull
  public final TextView numBulletinStartliveBeforePort;

  /**
   * A LinearLayout, as bind assigns it, although its prefix matches the RelativeLayout fields.
   */
  @NonNull
  public final LinearLayout rlGoodsStartliveBeforePort;

  /**
   * Typed as the app's own VariableStateButton, so the layout must declare that class or a
   * subclass for this id or bind fails with ClassCastException.
   */
  @NonNull
  public final VariableStateButton rlReserveStartliveBeforePort;

  @NonNull
  public final RelativeLayout rlStartStartliveBeforePort;

  /**
   * Same object as rootView: bind fills it by casting the root itself instead of looking up an id,
   * so it is never null once a binding exists.
   */
  @NonNull
  public final RelativeLayout rootlayoutStartliveBeforePort;

  @NonNull
  public final LinearLayout rootlayutCountdownTimePort;

  @NonNull
  public final RelativeLayout startrlStartliveBeforePort;

  @NonNull
  public final TextView tvAddressStartliveBeforePort;

  @NonNull
  public final TextView tvAdminStartliveBeforePort;

  @NonNull
  public final TextView tvCountdownTimePort;

  @NonNull
  public final TextView tvFilterStartliveBeforePort;

  @NonNull
  public final RTextView tvGoodsNumStartliveBeforePort;

  @NonNull
  public final TextView tvPrivacyStartliveBeforePort;

  @NonNull
  public final TextView tvStartStartliveBeforePort;

  /**
   * Typed EditText, as bind assigns it, so its text is editable even though its prefix matches the
   * plain TextView fields.
   */
  @NonNull
  public final EditText tvTitleStartliveBeforePort;

  /**
   * Plain View, so only View methods are available without a cast; bind checks only that a view
   * with this id exists.
   */
  @NonNull
  public final View viewStartliveBeforePort;

  private LayoutStartliveBeforePortBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etBulletinStartliveBeforePort,
      @NonNull LinearLayout ivAddCoverStartliveBeforePort,
      @NonNull ImageView ivAddressStartliveBeforePort,
      @NonNull RImageView ivCoverStartliveBeforePort,
      @NonNull ImageView ivFilterStartliveBeforePort,
      @NonNull ImageView ivFinishStartliveBeforePort,
      @NonNull ImageView ivScreenStartliveBeforePort,
      @NonNull RelativeLayout ivStartStartliveBeforePort,
      @NonNull ImageView ivSwitchStartliveBeforePort,
      @NonNull ImageView ivTitleStartliveBeforePort,
      @NonNull RelativeLayout layoutStartliveBeforePort,
      @NonNull LinearLayout llFilterStartliveBeforePort,
      @NonNull LinearLayout llLocationSuccessStartliveBeforePort,
      @NonNull LinearLayout llPrivacyStartliveBeforePort,
      @NonNull TextView numBulletinStartliveBeforePort,
      @NonNull LinearLayout rlGoodsStartliveBeforePort,
      @NonNull VariableStateButton rlReserveStartliveBeforePort,
      @NonNull RelativeLayout rlStartStartliveBeforePort,
      @NonNull RelativeLayout rootlayoutStartliveBeforePort,
      @NonNull LinearLayout rootlayutCountdownTimePort,
      @NonNull RelativeLayout startrlStartliveBeforePort,
      @NonNull TextView tvAddressStartliveBeforePort, @NonNull TextView tvAdminStartliveBeforePort,
      @NonNull TextView tvCountdownTimePort, @NonNull TextView tvFilterStartliveBeforePort,
      @NonNull RTextView tvGoodsNumStartliveBeforePort,
      @NonNull TextView tvPrivacyStartliveBeforePort,
      @NonNull TextView tvStartStartliveBeforePort, @NonNull EditText tvTitleStartliveBeforePort,
      @NonNull View viewStartliveBeforePort) {
    // No null checks here: bind, the only caller, has already rejected every missing view, which
    // is what makes the @NonNull annotations hold.
    this.rootView = rootView;
    this.etBulletinStartliveBeforePort = etBulletinStartliveBeforePort;
    this.ivAddCoverStartliveBeforePort = ivAddCoverStartliveBeforePort;
    this.ivAddressStartliveBeforePort = ivAddressStartliveBeforePort;
    this.ivCoverStartliveBeforePort = ivCoverStartliveBeforePort;
    this.ivFilterStartliveBeforePort = ivFilterStartliveBeforePort;
    this.ivFinishStartliveBeforePort = ivFinishStartliveBeforePort;
    this.ivScreenStartliveBeforePort = ivScreenStartliveBeforePort;
    this.ivStartStartliveBeforePort = ivStartStartliveBeforePort;
    this.ivSwitchStartliveBeforePort = ivSwitchStartliveBeforePort;
    this.ivTitleStartliveBeforePort = ivTitleStartliveBeforePort;
    this.layoutStartliveBeforePort = layoutStartliveBeforePort;
    this.llFilterStartliveBeforePort = llFilterStartliveBeforePort;
    this.llLocationSuccessStartliveBeforePort = llLocationSuccessStartliveBeforePort;
    this.llPrivacyStartliveBeforePort = llPrivacyStartliveBeforePort;
    this.numBulletinStartliveBeforePort = numBulletinStartliveBeforePort;
    this.rlGoodsStartliveBeforePort = rlGoodsStartliveBeforePort;
    this.rlReserveStartliveBeforePort = rlReserveStartliveBeforePort;
    this.rlStartStartliveBeforePort = rlStartStartliveBeforePort;
    this.rootlayoutStartliveBeforePort = rootlayoutStartliveBeforePort;
    this.rootlayutCountdownTimePort = rootlayutCountdownTimePort;
    this.startrlStartliveBeforePort = startrlStartliveBeforePort;
    this.tvAddressStartliveBeforePort = tvAddressStartliveBeforePort;
    this.tvAdminStartliveBeforePort = tvAdminStartliveBeforePort;
    this.tvCountdownTimePort = tvCountdownTimePort;
    this.tvFilterStartliveBeforePort = tvFilterStartliveBeforePort;
    this.tvGoodsNumStartliveBeforePort = tvGoodsNumStartliveBeforePort;
    this.tvPrivacyStartliveBeforePort = tvPrivacyStartliveBeforePort;
    this.tvStartStartliveBeforePort = tvStartStartliveBeforePort;
    this.tvTitleStartliveBeforePort = tvTitleStartliveBeforePort;
    this.viewStartliveBeforePort = viewStartliveBeforePort;
  }

  /**
   * Returns RelativeLayout instead of the View that ViewBinding declares, a covariant override, so
   * callers get the concrete type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent the root's layout_
   * attributes produce no layout params, so they are set only when the caller later adds the view
   * to a container.
   */
  @NonNull
  public static LayoutStartliveBeforePortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveBeforePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than parent; parent
    // is still used to build layout params from the root's layout_ attributes, and attaching is
    // done by hand below so bind receives that root.
    View root = inflater.inflate(R.layout.layout_startlive_before_port, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of a layout_startlive_before_port tree: findViewById searches the view itself
   * and its descendants, and the root cast checks only type, so another RelativeLayout that
   * happens to contain these ids would be accepted as the root.
   */
  @NonNull
  public static LayoutStartliveBeforePortBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: any break jumps past the return to the throw below, so the exception path is
    // reached only when a lookup fails, and id still holds the id that failed.
    missingId: {
      id = R.id.et_bulletin_startlive_before_port;
      // The generic findViewById casts to the local's type, so a view of another class under this
      // id throws ClassCastException rather than being reported as missing.
      EditText etBulletinStartliveBeforePort = rootView.findViewById(id);
      if (etBulletinStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_add_cover_startlive_before_port;
      LinearLayout ivAddCoverStartliveBeforePort = rootView.findViewById(id);
      if (ivAddCoverStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_address_startlive_before_port;
      ImageView ivAddressStartliveBeforePort = rootView.findViewById(id);
      if (ivAddressStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_cover_startlive_before_port;
      RImageView ivCoverStartliveBeforePort = rootView.findViewById(id);
      if (ivCoverStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_filter_startlive_before_port;
      ImageView ivFilterStartliveBeforePort = rootView.findViewById(id);
      if (ivFilterStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_finish_startlive_before_port;
      ImageView ivFinishStartliveBeforePort = rootView.findViewById(id);
      if (ivFinishStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_screen_startlive_before_port;
      ImageView ivScreenStartliveBeforePort = rootView.findViewById(id);
      if (ivScreenStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_start_startlive_before_port;
      RelativeLayout ivStartStartliveBeforePort = rootView.findViewById(id);
      if (ivStartStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_switch_startlive_before_port;
      ImageView ivSwitchStartliveBeforePort = rootView.findViewById(id);
      if (ivSwitchStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_title_startlive_before_port;
      ImageView ivTitleStartliveBeforePort = rootView.findViewById(id);
      if (ivTitleStartliveBeforePort == null) {
        break missingId;
      }

      // An R.id, distinct from the R.layout of the same name used by inflate; it names a view
      // inside the tree, not the layout file.
      id = R.id.layout_startlive_before_port;
      RelativeLayout layoutStartliveBeforePort = rootView.findViewById(id);
      if (layoutStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.ll_filter_startlive_before_port;
      LinearLayout llFilterStartliveBeforePort = rootView.findViewById(id);
      if (llFilterStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.ll_location_success_startlive_before_port;
      LinearLayout llLocationSuccessStartliveBeforePort = rootView.findViewById(id);
      if (llLocationSuccessStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.ll_privacy_startlive_before_port;
      LinearLayout llPrivacyStartliveBeforePort = rootView.findViewById(id);
      if (llPrivacyStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.num_bulletin_startlive_before_port;
      TextView numBulletinStartliveBeforePort = rootView.findViewById(id);
      if (numBulletinStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.rl_goods_startlive_before_port;
      LinearLayout rlGoodsStartliveBeforePort = rootView.findViewById(id);
      if (rlGoodsStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.rl_reserve_startlive_before_port;
      VariableStateButton rlReserveStartliveBeforePort = rootView.findViewById(id);
      if (rlReserveStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.rl_start_startlive_before_port;
      RelativeLayout rlStartStartliveBeforePort = rootView.findViewById(id);
      if (rlStartStartliveBeforePort == null) {
        break missingId;
      }

      // The root is taken as is, not looked up; because the cast sits here, a root that is not a
      // RelativeLayout passes the first eighteen lookups and only then throws ClassCastException.
      RelativeLayout rootlayoutStartliveBeforePort = (RelativeLayout) rootView;

      id = R.id.rootlayut_countdown_time_port;
      LinearLayout rootlayutCountdownTimePort = rootView.findViewById(id);
      if (rootlayutCountdownTimePort == null) {
        break missingId;
      }

      id = R.id.startrl_startlive_before_port;
      RelativeLayout startrlStartliveBeforePort = rootView.findViewById(id);
      if (startrlStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_address_startlive_before_port;
      TextView tvAddressStartliveBeforePort = rootView.findViewById(id);
      if (tvAddressStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_admin_startlive_before_port;
      TextView tvAdminStartliveBeforePort = rootView.findViewById(id);
      if (tvAdminStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time_port;
      TextView tvCountdownTimePort = rootView.findViewById(id);
      if (tvCountdownTimePort == null) {
        break missingId;
      }

      id = R.id.tv_filter_startlive_before_port;
      TextView tvFilterStartliveBeforePort = rootView.findViewById(id);
      if (tvFilterStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_goods_num_startlive_before_port;
      RTextView tvGoodsNumStartliveBeforePort = rootView.findViewById(id);
      if (tvGoodsNumStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_privacy_startlive_before_port;
      TextView tvPrivacyStartliveBeforePort = rootView.findViewById(id);
      if (tvPrivacyStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_start_startlive_before_port;
      TextView tvStartStartliveBeforePort = rootView.findViewById(id);
      if (tvStartStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_title_startlive_before_port;
      EditText tvTitleStartliveBeforePort = rootView.findViewById(id);
      if (tvTitleStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.view_startlive_before_port;
      View viewStartliveBeforePort = rootView.findViewById(id);
      if (viewStartliveBeforePort == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly; many neighbours share a
      // type, such as the ImageViews and TextViews, so a swap would still compile and silently mix
      // up fields.
      return new LayoutStartliveBeforePortBinding((RelativeLayout) rootView,
          etBulletinStartliveBeforePort, ivAddCoverStartliveBeforePort, ivAddressStartliveBeforePort,
          ivCoverStartliveBeforePort, ivFilterStartliveBeforePort, ivFinishStartliveBeforePort,
          ivScreenStartliveBeforePort, ivStartStartliveBeforePort, ivSwitchStartliveBeforePort,
          ivTitleStartliveBeforePort, layoutStartliveBeforePort, llFilterStartliveBeforePort,
          llLocationSuccessStartliveBeforePort, llPrivacyStartliveBeforePort,
          numBulletinStartliveBeforePort, rlGoodsStartliveBeforePort, rlReserveStartliveBeforePort,
          rlStartStartliveBeforePort, rootlayoutStartliveBeforePort, rootlayutCountdownTimePort,
          startrlStartliveBeforePort, tvAddressStartliveBeforePort, tvAdminStartliveBeforePort,
          tvCountdownTimePort, tvFilterStartliveBeforePort, tvGoodsNumStartliveBeforePort,
          tvPrivacyStartliveBeforePort, tvStartStartliveBeforePort, tvTitleStartliveBeforePort,
          viewStartliveBeforePort);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing
    // tv_title_startlive_before_port ends the message with id/tv_title_startlive_before_port. The
    // local shares the label's name without clashing, as Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor inflate declares it; callers meet a layout mismatch only at
    // run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
