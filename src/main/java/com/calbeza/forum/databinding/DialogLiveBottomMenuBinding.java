/*
 * Binds the dialog_live_bottom_menu layout, whose root is a LinearLayout, to twenty-four required
 * child views: eight ImageViews, eight LinearLayouts and eight TextViews whose names share the
 * same eight stems. inflate inflates the layout and hands the root to bind. bind looks up each id
 * in a fixed order and either passes all results to the private constructor or throws an exception
 * naming the first id that is absent. Fields are final and assigned once, so a binding always
 * refers to the views of the one root it was built from.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class DialogLiveBottomMenuBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot with the LinearLayout type, so callers need no
   * cast. bind casts the incoming root to this type, so a layout whose root is another kind of
   * view fails there with a ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * The eight ImageView fields run in alphabetical stem order, and the LinearLayout and TextView
   * groups below repeat that order. bind and the constructor follow the same order, so a new view
   * must be added at the matching position in fields, parameters, assignments and lookups.
   */
  public final ImageView ivFengmianBottomMenu;

  public final ImageView ivFilterCameraBottomMenu;

  public final ImageView ivMirrorLiveCameraBottomMenu;

  public final ImageView ivScreenBottomMenu;

  public final ImageView ivScreenLiveCameraBottomMenu;

  public final ImageView ivSplashBottomMenu;

  public final ImageView ivSwitchCameraBottomMenu;

  public final ImageView ivVoiceCameraBottomMenu;

  /**
   * bind fetches these by their own ids; nothing here links a LinearLayout to the ImageView or
   * TextView that shares its stem.
   */
  public final LinearLayout llFengmianBottomMenu;

  public final LinearLayout llFilterCameraBottomMenu;

  public final LinearLayout llMirrorLiveCameraBottomMenu;

  public final LinearLayout llScreenBottomMenu;

  public final LinearLayout llScreenLiveCameraBottomMenu;

  public final LinearLayout llSplashBottomMenu;

  public final LinearLayout llSwitchCameraBottomMenu;

  public final LinearLayout llVoiceCameraBottomMenu;

  public final TextView tvFengmianBottomMenu;

  public final TextView tvFilterCameraBottomMenu;

  public final TextView tvMirrorLiveCameraBottomMenu;

  public final TextView tvScreenBottomMenu;

  public final TextView tvScreenLiveCameraBottomMenu;

  public final TextView tvSplashBottomMenu;

  public final TextView tvSwitchCameraBottomMenu;

  public final TextView tvVoiceCameraBottomMenu;

  /**
   * Private, so bindings come only from bind, which passes twenty-four views already checked for
   * null. Because eight parameters share each type, swapping two arguments of the same type would
   * still compile and silently exchange views, so the argument order in bind must match this
   * parameter list exactly.
   */
  private DialogLiveBottomMenuBinding(LinearLayout rootView, ImageView ivFengmianBottomMenu,
      ImageView ivFilterCameraBottomMenu, ImageView ivMirrorLiveCameraBottomMenu,
      ImageView ivScreenBottomMenu, ImageView ivScreenLiveCameraBottomMenu,
      ImageView ivSplashBottomMenu, ImageView ivSwitchCameraBottomMenu,
      ImageView ivVoiceCameraBottomMenu, LinearLayout llFengmianBottomMenu,
      LinearLayout llFilterCameraBottomMenu, LinearLayout llMirrorLiveCameraBottomMenu,
      LinearLayout llScreenBottomMenu, LinearLayout llScreenLiveCameraBottomMenu,
      LinearLayout llSplashBottomMenu, LinearLayout llSwitchCameraBottomMenu,
      LinearLayout llVoiceCameraBottomMenu, TextView tvFengmianBottomMenu,
      TextView tvFilterCameraBottomMenu, TextView tvMirrorLiveCameraBottomMenu,
      TextView tvScreenBottomMenu, TextView tvScreenLiveCameraBottomMenu,
      TextView tvSplashBottomMenu, TextView tvSwitchCameraBottomMenu,
      TextView tvVoiceCameraBottomMenu) {
    this.rootView = rootView;
    this.ivFengmianBottomMenu = ivFengmianBottomMenu;
    this.ivFilterCameraBottomMenu = ivFilterCameraBottomMenu;
    this.ivMirrorLiveCameraBottomMenu = ivMirrorLiveCameraBottomMenu;
    this.ivScreenBottomMenu = ivScreenBottomMenu;
    this.ivScreenLiveCameraBottomMenu = ivScreenLiveCameraBottomMenu;
    this.ivSplashBottomMenu = ivSplashBottomMenu;
    this.ivSwitchCameraBottomMenu = ivSwitchCameraBottomMenu;
    this.ivVoiceCameraBottomMenu = ivVoiceCameraBottomMenu;
    this.llFengmianBottomMenu = llFengmianBottomMenu;
    this.llFilterCameraBottomMenu = llFilterCameraBottomMenu;
    this.llMirrorLiveCameraBottomMenu = llMirrorLiveCameraBottomMenu;
    this.llScreenBottomMenu = llScreenBottomMenu;
    this.llScreenLiveCameraBottomMenu = llScreenLiveCameraBottomMenu;
    this.llSplashBottomMenu = llSplashBottomMenu;
    this.llSwitchCameraBottomMenu = llSwitchCameraBottomMenu;
    this.llVoiceCameraBottomMenu = llVoiceCameraBottomMenu;
    this.tvFengmianBottomMenu = tvFengmianBottomMenu;
    this.tvFilterCameraBottomMenu = tvFilterCameraBottomMenu;
    this.tvMirrorLiveCameraBottomMenu = tvMirrorLiveCameraBottomMenu;
    this.tvScreenBottomMenu = tvScreenBottomMenu;
    this.tvScreenLiveCameraBottomMenu = tvScreenLiveCameraBottomMenu;
    this.tvSplashBottomMenu = tvSplashBottomMenu;
    this.tvSwitchCameraBottomMenu = tvSwitchCameraBottomMenu;
    this.tvVoiceCameraBottomMenu = tvVoiceCameraBottomMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument overload: inflates without a parent and leaves the root detached, for callers
    // such as a dialog that install the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the return value as the
    // inflated root even when attaching; LayoutInflater would otherwise return the parent. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_live_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes through the same checks whether or not it was attached, so an incomplete
    // layout fails here rather than later, at the first use of a field.
    return bind(root);
  }

  @NonNull
  public static DialogLiveBottomMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips the constructor call and falls through to the throw. id still
    // holds the id of the lookup that returned null, because each assignment to id comes before
    // its lookup.
    missingId: {
      // Lookups run through the ImageViews, then the LinearLayouts, then the TextViews, and this
      // order decides which id is reported. For example, with both iv_voice_camera_bottom_menu and
      // ll_fengmian_bottom_menu missing, the error names iv_voice_camera_bottom_menu.
      id = R.id.iv_fengmian_bottom_menu;
      ImageView ivFengmianBottomMenu = rootView.findViewById(id);
      if (ivFengmianBottomMenu == null) {
        break missingId;
      }

      id = R.id.iv_filter_camera_bottom_menu;
      ImageView ivFilterCameraBottomMenu = rootView.findViewById(id);
      if (ivFilterCameraBottomMenu == null) {
        break missingId;
      }

      id = R.id.iv_mirror_live_camera_bottom_menu;
      ImageView ivMirrorLiveCameraBottomMenu = rootView.findViewById(id);
      if (ivMirrorLiveCameraBottomMenu == null) {
        break missingId;
      }

      id = R.id.iv_screen_bottom_menu;
      ImageView ivScreenBottomMenu = rootView.findViewById(id);
      if (ivScreenBottomMenu == null) {
        break missingId;
      }

      id = R.id.iv_screen_live_camera_bottom_menu;
      ImageView ivScreenLiveCameraBottomMenu = rootView.findViewById(id);
      if (ivScreenLiveCameraBottomMenu == null) {
        break missingId;
      }

      id = R.id.iv_splash_bottom_menu;
      ImageView ivSplashBottomMenu = rootView.findViewById(id);
      if (ivSplashBottomMenu == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera_bottom_menu;
      ImageView ivSwitchCameraBottomMenu = rootView.findViewById(id);
      if (ivSwitchCameraBottomMenu == null) {
        break missingId;
      }

      id = R.id.iv_voice_camera_bottom_menu;
      ImageView ivVoiceCameraBottomMenu = rootView.findViewById(id);
      if (ivVoiceCameraBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_fengmian_bottom_menu;
      LinearLayout llFengmianBottomMenu = rootView.findViewById(id);
      if (llFengmianBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_filter_camera_bottom_menu;
      LinearLayout llFilterCameraBottomMenu = rootView.findViewById(id);
      if (llFilterCameraBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_mirror_live_camera_bottom_menu;
      LinearLayout llMirrorLiveCameraBottomMenu = rootView.findViewById(id);
      if (llMirrorLiveCameraBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_screen_bottom_menu;
      LinearLayout llScreenBottomMenu = rootView.findViewById(id);
      if (llScreenBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_screen_live_camera_bottom_menu;
      LinearLayout llScreenLiveCameraBottomMenu = rootView.findViewById(id);
      if (llScreenLiveCameraBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_splash_bottom_menu;
      LinearLayout llSplashBottomMenu = rootView.findViewById(id);
      if (llSplashBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_switch_camera_bottom_menu;
      LinearLayout llSwitchCameraBottomMenu = rootView.findViewById(id);
      if (llSwitchCameraBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_voice_camera_bottom_menu;
      LinearLayout llVoiceCameraBottomMenu = rootView.findViewById(id);
      if (llVoiceCameraBottomMenu == null) {
        break missingId;
      }

      id = R.id.tv_fengmian_bottom_menu;
      TextView tvFengmianBottomMenu = rootView.findViewById(id);
      if (tvFengmianBottomMenu == null) {
        break missingId;
      }

      id = R.id.tv_filter_camera_bottom_menu;
      TextView tvFilterCameraBottomMenu = rootView.findViewById(id);
      if (tvFilterCameraBottomMenu == null) {
        break missingId;
      }

      id = R.id.tv_mirror_live_camera_bottom_menu;
      TextView tvMirrorLiveCameraBottomMenu = rootView.findViewById(id);
      if (tvMirrorLiveCameraBottomMenu == null) {
        break missingId;
      }

      id = R.id.tv_screen_bottom_menu;
      TextView tvScreenBottomMenu = rootView.findViewById(id);
      if (tvScreenBottomMenu == null) {
        break missingId;
      }

      id = R.id.tv_screen_live_camera_bottom_menu;
      TextView tvScreenLiveCameraBottomMenu = rootView.findViewById(id);
      if (tvScreenLiveCameraBottomMenu == null) {
        break missingId;
      }

      id = R.id.tv_splash_bottom_menu;
      TextView tvSplashBottomMenu = rootView.findViewById(id);
      if (tvSplashBottomMenu == null) {
        break missingId;
      }

      id = R.id.tv_switch_camera_bottom_menu;
      TextView tvSwitchCameraBottomMenu = rootView.findViewById(id);
      if (tvSwitchCameraBottomMenu == null) {
        break missingId;
      }

      id = R.id.tv_voice_camera_bottom_menu;
      TextView tvVoiceCameraBottomMenu = rootView.findViewById(id);
      if (tvVoiceCameraBottomMenu == null) {
        break missingId;
      }

      // Reached only once all twenty-four lookups succeed; the cast to LinearLayout is the only
      // type check made on the root itself.
      return new DialogLiveBottomMenuBinding((LinearLayout) rootView, ivFengmianBottomMenu,
          ivFilterCameraBottomMenu, ivMirrorLiveCameraBottomMenu, ivScreenBottomMenu,
          ivScreenLiveCameraBottomMenu, ivSplashBottomMenu, ivSwitchCameraBottomMenu,
          ivVoiceCameraBottomMenu, llFengmianBottomMenu, llFilterCameraBottomMenu,
          llMirrorLiveCameraBottomMenu, llScreenBottomMenu, llScreenLiveCameraBottomMenu,
          llSplashBottomMenu, llSwitchCameraBottomMenu, llVoiceCameraBottomMenu,
          tvFengmianBottomMenu, tvFilterCameraBottomMenu, tvMirrorLiveCameraBottomMenu,
          tvScreenBottomMenu, tvScreenLiveCameraBottomMenu, tvSplashBottomMenu,
          tvSwitchCameraBottomMenu, tvVoiceCameraBottomMenu);
    }
    // getResourceName turns the integer id into its name in package:type/entry form. The failure
    // surfaces as a NullPointerException carrying that name, thrown before any binding object
    // exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
