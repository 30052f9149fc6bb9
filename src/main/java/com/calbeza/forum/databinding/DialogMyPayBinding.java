/*
 * Wraps the dialog_my_pay layout so callers get typed references to its views instead of looking
 * them up by ID. Callers get an instance only through inflate or bind. inflate builds the view
 * tree and hands its root to bind, which finds all fifteen child views by ID and passes them, with
 * the root, to the private constructor. If any lookup fails, bind throws instead of returning a
 * partly filled object, so every public field of a returned binding refers to a view found under
 * the root, and the root itself must be a LinearLayout.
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
import com.calbeza.forum.wedgit.PayPwdEditText;

public final class DialogMyPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTextDelete;

  @NonNull
  public final LinearLayout llClose;

  /**
   * Declared with the app's own PayPwdEditText type. bind assigns findViewById's result to a local
   * of this type, so the view with ID ppe_pwd must be one, or that assignment throws
   * ClassCastException.
   */
  @NonNull
  public final PayPwdEditText ppePwd;

  @NonNull
  public final TextView tvFindPassword;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvText0;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvText5;

  @NonNull
  public final TextView tvText6;

  @NonNull
  public final TextView tvText7;

  @NonNull
  public final TextView tvText8;

  @NonNull
  public final TextView tvText9;

  private DialogMyPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTextDelete,
      @NonNull LinearLayout llClose, @NonNull PayPwdEditText ppePwd,
      @NonNull TextView tvFindPassword, @NonNull TextView tvMoney, @NonNull TextView tvText0,
      @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull TextView tvText3,
      @NonNull TextView tvText4, @NonNull TextView tvText5, @NonNull TextView tvText6,
      @NonNull TextView tvText7, @NonNull TextView tvText8, @NonNull TextView tvText9) {
    this.rootView = rootView;
    this.ivTextDelete = ivTextDelete;
    this.llClose = llClose;
    this.ppePwd = ppePwd;
    this.tvFindPassword = tvFindPassword;
    this.tvMoney = tvMoney;
    this.tvText0 = tvText0;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvText5 = tvText5;
    this.tvText6 = tvText6;
    this.tvText7 = tvText7;
    this.tvText8 = tvText8;
    this.tvText9 = tvText9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching is requested, because LayoutInflater then
   * returns the layout's own root rather than the parent, and that root is what bind needs. parent
   * still supplies LayoutParams. When attachToParent is true, parent must be non-null, since
   * addView is called on it.
   */
  @NonNull
  public static DialogMyPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_my_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in a fixed order and the method stops at the first one missing, and id always
   * holds the ID of the lookup that failed. For example, if tv_text_3 is absent, the lookups for
   * tv_text_4 to tv_text_9 never run and the exception names tv_text_3.
   */
  @NonNull
  public static DialogMyPayBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_text_delete;
      ImageView ivTextDelete = rootView.findViewById(id);
      if (ivTextDelete == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ppe_pwd;
      PayPwdEditText ppePwd = rootView.findViewById(id);
      if (ppePwd == null) {
        break missingId;
      }

      id = R.id.tv_find_password;
      TextView tvFindPassword = rootView.findViewById(id);
      if (tvFindPassword == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_text_0;
      TextView tvText0 = rootView.findViewById(id);
      if (tvText0 == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      TextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text_3;
      TextView tvText3 = rootView.findViewById(id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_text_4;
      TextView tvText4 = rootView.findViewById(id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.tv_text_5;
      TextView tvText5 = rootView.findViewById(id);
      if (tvText5 == null) {
        break missingId;
      }

      id = R.id.tv_text_6;
      TextView tvText6 = rootView.findViewById(id);
      if (tvText6 == null) {
        break missingId;
      }

      id = R.id.tv_text_7;
      TextView tvText7 = rootView.findViewById(id);
      if (tvText7 == null) {
        break missingId;
      }

      id = R.id.tv_text_8;
      TextView tvText8 = rootView.findViewById(id);
      if (tvText8 == null) {
        break missingId;
      }

      id = R.id.tv_text_9;
      TextView tvText9 = rootView.findViewById(id);
      if (tvText9 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root passed in must be a LinearLayout,
      // or this cast throws ClassCastException.
      return new DialogMyPayBinding((LinearLayout) rootView, ivTextDelete, llClose, ppePwd,
          tvFindPassword, tvMoney, tvText0, tvText1, tvText2, tvText3, tvText4, tvText5, tvText6,
          tvText7, tvText8, tvText9);
    }
    // getResourceName returns the full name in package:type/entry form, so the message carries
    // both the package and the ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
