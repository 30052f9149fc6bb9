/*
 * Binds the dialog_custom_title_scrollbar layout: a LinearLayout root with two buttons, a
 * ScrollView and two text views. bind walks btn_cancel, btn_ok, sv_privacy, tv_content and
 * tv_dialog_title in order and throws on the first id that does not resolve. It reuses the root as
 * llDialogTitle instead of searching for it. The inflate overloads only create the tree and pass
 * it to bind, so both routes end with every field populated or an exception.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class DialogCustomTitleScrollbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout llDialogTitle;

  @NonNull
  public final ScrollView svPrivacy;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogCustomTitleScrollbarBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull LinearLayout llDialogTitle,
      @NonNull ScrollView svPrivacy, @NonNull TextView tvContent, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.llDialogTitle = llDialogTitle;
    this.svPrivacy = svPrivacy;
    this.tvContent = tvContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomTitleScrollbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomTitleScrollbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new layout root. When attachToParent
    // is true, the next step adds the root to parent, which then must not be null.
    View root = inflater.inflate(R.layout.dialog_custom_title_scrollbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomTitleScrollbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // llDialogTitle is just rootView cast, so it and getRoot return the same LinearLayout, and
      // it adds no missing-id check.
      LinearLayout llDialogTitle = (LinearLayout) rootView;

      id = R.id.sv_privacy;
      ScrollView svPrivacy = rootView.findViewById(id);
      if (svPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogCustomTitleScrollbarBinding((LinearLayout) rootView, btnCancel, btnOk,
          llDialogTitle, svPrivacy, tvContent, tvDialogTitle);
    }
    // For example, if sv_privacy is absent, the block exits after both buttons have resolved. id
    // still holds R.id.sv_privacy, and the message ends with that resource's package-qualified
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
