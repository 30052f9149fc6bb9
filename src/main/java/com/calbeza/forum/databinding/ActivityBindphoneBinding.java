/*
 * Wraps one inflated instance of the activity_bindphone layout and exposes each required child
 * view as a final field, so callers can reach views without repeated lookups. Both inflate
 * overloads build the view tree and hand it to bind, which finds every view by ID. The private
 * constructor runs only after all of those lookups succeed. An instance holds nothing but these
 * references, so it belongs to the single view tree it was bound to. A view missing from the
 * layout aborts binding with a NullPointerException that names the absent resource.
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
import com.calbeza.forum.wedgit.Button.VariableStateButton;

public final class ActivityBindphoneBinding implements ViewBinding {
  /**
   * Same object as bindphoneLayout: bind casts the one root view it receives and stores it in both
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bindphoneLayout;

  @NonNull
  public final VariableStateButton btnBind;

  @NonNull
  public final RelativeLayout btnFinish;

  @NonNull
  public final Button btnSendSms;

  @NonNull
  public final View dividerNational;

  @NonNull
  public final View dividerPhone;

  @NonNull
  public final View dividerPicCode;

  @NonNull
  public final View dividerSmsCode;

  @NonNull
  public final EditText editCheck;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editSmsCode;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llChangePic;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final LinearLayout llNational;

  @NonNull
  public final LinearLayout llPicCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvNational;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerifyCode;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor itself does no checks and only stores the references.
   */
  private ActivityBindphoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bindphoneLayout, @NonNull VariableStateButton btnBind,
      @NonNull RelativeLayout btnFinish, @NonNull Button btnSendSms, @NonNull View dividerNational,
      @NonNull View dividerPhone, @NonNull View dividerPicCode, @NonNull View dividerSmsCode,
      @NonNull EditText editCheck, @NonNull EditText editPhone, @NonNull EditText editSmsCode,
      @NonNull ImageView imgCheck, @NonNull View line, @NonNull LinearLayout llChangePic,
      @NonNull LinearLayout llManager, @NonNull LinearLayout llNational,
      @NonNull LinearLayout llPicCode, @NonNull Toolbar toolbar, @NonNull TextView tvManager,
      @NonNull TextView tvNational, @NonNull TextView tvPhoneTitle, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvVerifyCode) {
    this.rootView = rootView;
    this.bindphoneLayout = bindphoneLayout;
    this.btnBind = btnBind;
    this.btnFinish = btnFinish;
    this.btnSendSms = btnSendSms;
    this.dividerNational = dividerNational;
    this.dividerPhone = dividerPhone;
    this.dividerPicCode = dividerPicCode;
    this.dividerSmsCode = dividerSmsCode;
    this.editCheck = editCheck;
    this.editPhone = editPhone;
    this.editSmsCode = editSmsCode;
    this.imgCheck = imgCheck;
    this.line = line;
    this.llChangePic = llChangePic;
    this.llManager = llManager;
    this.llNational = llNational;
    this.llPicCode = llPicCode;
    this.toolbar = toolbar;
    this.tvManager = tvManager;
    this.tvNational = tvNational;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvVerifyCode = tvVerifyCode;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, which bind guarantees by casting the root
   * before any instance exists.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * detached for the caller to place.
   */
  @NonNull
  public static ActivityBindphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies the root's layout params, because the inflater is always told not to
   * attach. The view is added by hand afterwards when attachToParent is true, which then requires
   * a non-null parent or addView fails with a NullPointerException.
   */
  @NonNull
  public static ActivityBindphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which
    // bind needs because it casts its argument to the root type.
    View root = inflater.inflate(R.layout.activity_bindphone, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if a view is missing, the exception leaves the new
      // tree already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout and whose subtree holds every required ID.
   * findViewById checks the root and then its descendants depth-first, so with duplicate IDs the
   * first match in that walk is bound.
   */
  @NonNull
  public static ActivityBindphoneBinding bind(@NonNull View rootView) {
    // The layout's own root needs no lookup: it is the argument itself, cast to the root type, and
    // a root of any other class throws ClassCastException here before any search.
    LinearLayout bindphoneLayout = (LinearLayout) rootView;

    // id always holds the most recently searched ID, so after a break it names exactly the view
    // that was not found.
    int id;
    // Labeled block: each null lookup breaks out of it, skipping the constructor, and control
    // falls through to the throw below. Lookups stop at the first missing view; if btn_finish is
    // absent, btn_send_sms and every later ID are never searched.
    missingId: {
      id = R.id.btn_bind;
      // The generic findViewById result is cast on assignment, so a view with this ID but of
      // another class throws ClassCastException here instead of reaching the missing-view error.
      VariableStateButton btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      RelativeLayout btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_send_sms;
      Button btnSendSms = rootView.findViewById(id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.divider_national;
      View dividerNational = rootView.findViewById(id);
      if (dividerNational == null) {
        break missingId;
      }

      id = R.id.divider_phone;
      View dividerPhone = rootView.findViewById(id);
      if (dividerPhone == null) {
        break missingId;
      }

      id = R.id.divider_pic_code;
      View dividerPicCode = rootView.findViewById(id);
      if (dividerPicCode == null) {
        break missingId;
      }

      id = R.id.divider_sms_code;
      View dividerSmsCode = rootView.findViewById(id);
      if (dividerSmsCode == null) {
        break missingId;
      }

      id = R.id.edit_check;
      EditText editCheck = rootView.findViewById(id);
      if (editCheck == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_sms_code;
      EditText editSmsCode = rootView.findViewById(id);
      if (editSmsCode == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_change_pic;
      LinearLayout llChangePic = rootView.findViewById(id);
      if (llChangePic == null) {
        break missingId;
      }

      id = R.id.ll_manager;
      LinearLayout llManager = rootView.findViewById(id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.ll_national;
      LinearLayout llNational = rootView.findViewById(id);
      if (llNational == null) {
        break missingId;
      }

      id = R.id.ll_pic_code;
      LinearLayout llPicCode = rootView.findViewById(id);
      if (llPicCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_national;
      TextView tvNational = rootView.findViewById(id);
      if (tvNational == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = rootView.findViewById(id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      TextView tvVerifyCode = rootView.findViewById(id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each @NonNull field receives a real
      // view.
      return new ActivityBindphoneBinding((LinearLayout) rootView, bindphoneLayout, btnBind,
          btnFinish, btnSendSms, dividerNational, dividerPhone, dividerPicCode, dividerSmsCode,
          editCheck, editPhone, editSmsCode, imgCheck, line, llChangePic, llManager, llNational,
          llPicCode, toolbar, tvManager, tvNational, tvPhoneTitle, tvTip, tvTitle, tvVerifyCode);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, so the message
    // points at the layout entry rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the @NonNull promise on the fields; no partially
    // built binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
