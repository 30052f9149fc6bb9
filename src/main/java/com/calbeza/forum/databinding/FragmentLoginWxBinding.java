/*
 * Holds typed references to the views of the fragment_login_wx layout, whose top view must be a
 * FrameLayout. Both inflate methods inflate that layout and hand the result to bind. bind can also
 * be called on a tree inflated elsewhere. It looks up each required id and throws with the name of
 * the first one it cannot find. Otherwise it passes the views to the private constructor, so every
 * field of a returned object is non-null and fixed.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;

/**
 * The root plus twelve view fields make up the entire state. Nothing can change after
 * construction.
 */
public final class FragmentLoginWxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VariableStateButton btnLogin;

  @NonNull
  public final ImageView givBg;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivSelectPrivacyLoginwx;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final VariableStateButton tvLoginMore;

  @NonNull
  public final VariableStateButton tvPrivacy;

  @NonNull
  public final VariableStateButton tvService;

  /**
   * Private, so instances come only from bind. The four Guideline parameters sit next to each
   * other and share a type, so their order must match the call in bind.
   */
  private FragmentLoginWxBinding(@NonNull FrameLayout rootView,
      @NonNull VariableStateButton btnLogin, @NonNull ImageView givBg,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull ImageView ivImg,
      @NonNull ImageView ivSelectPrivacyLoginwx, @NonNull RelativeLayout rlFinish,
      @NonNull VariableStateButton tvLoginMore, @NonNull VariableStateButton tvPrivacy,
      @NonNull VariableStateButton tvService) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.givBg = givBg;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivImg = ivImg;
    this.ivSelectPrivacyLoginwx = ivSelectPrivacyLoginwx;
    this.rlFinish = rlFinish;
    this.tvLoginMore = tvLoginMore;
    this.tvPrivacy = tvPrivacy;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginWxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root's layout parameters are not fitted to
    // any container.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent. A null parent makes
   * parent.addView throw a NullPointerException after inflation.
   */
  @NonNull
  public static FragmentLoginWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false for attaching yields layout parameters for that
    // parent, while still returning the layout's own top view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_login_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginWxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The fixed order decides which id is reported. For example, with giv_bg and tv_service both
      // absent, the block breaks at giv_bg and the later ids are not searched.
      id = R.id.btn_login;
      VariableStateButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.giv_bg;
      ImageView givBg = rootView.findViewById(id);
      if (givBg == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_select_privacy_loginwx;
      ImageView ivSelectPrivacyLoginwx = rootView.findViewById(id);
      if (ivSelectPrivacyLoginwx == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tv_login_more;
      VariableStateButton tvLoginMore = rootView.findViewById(id);
      if (tvLoginMore == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      VariableStateButton tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_service;
      VariableStateButton tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed. The cast throws ClassCastException if the
      // layout's top view is not a FrameLayout.
      return new FragmentLoginWxBinding((FrameLayout) rootView, btnLogin, givBg, guideline1,
          guideline2, guideline3, guideline4, ivImg, ivSelectPrivacyLoginwx, rlFinish, tvLoginMore,
          tvPrivacy, tvService);
    }
    // Converts the numeric id into its full resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
