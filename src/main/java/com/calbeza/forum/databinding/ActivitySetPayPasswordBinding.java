/*
 * Turns the activity_set_pay_password layout into an object with typed references to its views.
 * inflate builds the tree and hands it to bind. bind treats the root as a LinearLayout and looks
 * up fourteen ids in a fixed order. It then either builds the binding through the private
 * constructor or throws a NullPointerException that names the first id it could not find.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivitySetPayPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout activitySetPayPassword;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnCode;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final EditText etPasswordNew;

  @NonNull
  public final EditText etPicCode;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivPicCode;

  @NonNull
  public final LinearLayout llChangePic;

  @NonNull
  public final LinearLayout llPicCode;

  @NonNull
  public final TextView paiParticipateTitle;

  /**
   * Typed as the androidx appcompat Toolbar, so the view under this id must be that class or a
   * subclass. Any other class fails with ClassCastException in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChangeMobile;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so each instance comes from bind with all fourteen views and the root checked.
   */
  private ActivitySetPayPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySetPayPassword, @NonNull RelativeLayout btnBack,
      @NonNull Button btnCode, @NonNull Button btnNext, @NonNull EditText etPasswordAgain,
      @NonNull EditText etPasswordNew, @NonNull EditText etPicCode, @NonNull EditText etVerifyCode,
      @NonNull ImageView ivPicCode, @NonNull LinearLayout llChangePic,
      @NonNull LinearLayout llPicCode, @NonNull TextView paiParticipateTitle,
      @NonNull Toolbar toolbar, @NonNull TextView tvChangeMobile, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.activitySetPayPassword = activitySetPayPassword;
    this.btnBack = btnBack;
    this.btnCode = btnCode;
    this.btnNext = btnNext;
    this.etPasswordAgain = etPasswordAgain;
    this.etPasswordNew = etPasswordNew;
    this.etPicCode = etPicCode;
    this.etVerifyCode = etVerifyCode;
    this.ivPicCode = ivPicCode;
    this.llChangePic = llChangePic;
    this.llPicCode = llPicCode;
    this.paiParticipateTitle = paiParticipateTitle;
    this.toolbar = toolbar;
    this.tvChangeMobile = tvChangeMobile;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters. When attachToParent is true, parent must be
   * non-null, and the root is added before bind runs its checks.
   */
  @NonNull
  public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_pay_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPayPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every id is present. The later cast in the return uses the
      // same object and cannot fail.
      LinearLayout activitySetPayPassword = (LinearLayout) rootView;

      // id is assigned before each lookup, so a break leaves it naming the view that was not
      // found. The order, from btn_back to tv_tips, decides which id is reported when several are
      // missing.
      id = R.id.btn_back;
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_code;
      Button btnCode = rootView.findViewById(id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_password_again;
      EditText etPasswordAgain = rootView.findViewById(id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.et_password_new;
      EditText etPasswordNew = rootView.findViewById(id);
      if (etPasswordNew == null) {
        break missingId;
      }

      id = R.id.et_pic_code;
      EditText etPicCode = rootView.findViewById(id);
      if (etPicCode == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_pic_code;
      ImageView ivPicCode = rootView.findViewById(id);
      if (ivPicCode == null) {
        break missingId;
      }

      id = R.id.ll_change_pic;
      LinearLayout llChangePic = rootView.findViewById(id);
      if (llChangePic == null) {
        break missingId;
      }

      id = R.id.ll_pic_code;
      LinearLayout llPicCode = rootView.findViewById(id);
      if (llPicCode == null) {
        break missingId;
      }

      id = R.id.pai_participate_title;
      TextView paiParticipateTitle = rootView.findViewById(id);
      if (paiParticipateTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change_mobile;
      TextView tvChangeMobile = rootView.findViewById(id);
      if (tvChangeMobile == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The argument order must match the
      // parameter list, because neighbours such as the four EditText fields share a type and a
      // swap would still compile.
      return new ActivitySetPayPasswordBinding((LinearLayout) rootView, activitySetPayPassword,
          btnBack, btnCode, btnNext, etPasswordAgain, etPasswordNew, etPicCode, etVerifyCode,
          ivPicCode, llChangePic, llPicCode, paiParticipateTitle, toolbar, tvChangeMobile, tvTips);
    }
    // getResourceName renders the id as package:type/entry, so a missing toolbar gives "Missing
    // required view with ID: <package>:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
