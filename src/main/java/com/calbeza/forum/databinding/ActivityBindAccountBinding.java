/*
 * Gives typed access to nine views of a layout whose root must be a LinearLayout, which is also
 * exposed as the public field bindaccountLayout. The inflate overloads create the tree detached,
 * attach it on request and pass it to bind. bind checks the eight remaining IDs in order and
 * throws for the first one missing.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;

public final class ActivityBindAccountBinding implements ViewBinding {
  /**
   * Same object as bindaccountLayout; kept private and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bindaccountLayout;

  @NonNull
  public final RelativeLayout btnFinish;

  /**
   * The cast in bind requires the project's VariableStateButton class or a subclass.
   */
  @NonNull
  public final VariableStateButton btnLogin;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editUsername;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvForget;

  /**
   * Plain View with no cast, so any view class carrying this ID is accepted.
   */
  @NonNull
  public final View vEditPassword;

  @NonNull
  public final View vEditUsername;

  /**
   * Private; bind supplies every argument after its null checks.
   */
  private ActivityBindAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bindaccountLayout, @NonNull RelativeLayout btnFinish,
      @NonNull VariableStateButton btnLogin, @NonNull EditText editPassword,
      @NonNull EditText editUsername, @NonNull Toolbar toolbar, @NonNull TextView tvForget,
      @NonNull View vEditPassword, @NonNull View vEditUsername) {
    this.rootView = rootView;
    this.bindaccountLayout = bindaccountLayout;
    this.btnFinish = btnFinish;
    this.btnLogin = btnLogin;
    this.editPassword = editPassword;
    this.editUsername = editUsername;
    this.toolbar = toolbar;
    this.tvForget = tvForget;
    this.vEditPassword = vEditPassword;
    this.vEditUsername = vEditUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is dereferenced by
   * addView.
   */
  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root rather than parent; any
    // attachment follows explicitly.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. Unlike in some bindings, that cast runs first, so a wrong
   * root type fails with ClassCastException before any ID is checked.
   */
  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id still naming that view, skipping the return.
    missingId: {
      LinearLayout bindaccountLayout = (LinearLayout) rootView;

      id = R.id.btn_finish;
      RelativeLayout btnFinish = (RelativeLayout) rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_login;
      VariableStateButton btnLogin = (VariableStateButton) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = (EditText) rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_username;
      EditText editUsername = (EditText) rootView.findViewById(id);
      if (editUsername == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = (TextView) rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first miss; if both v_edit_password and
      // v_edit_username are absent, only v_edit_password is reported.
      id = R.id.v_edit_password;
      View vEditPassword = rootView.findViewById(id);
      if (vEditPassword == null) {
        break missingId;
      }

      id = R.id.v_edit_username;
      View vEditUsername = rootView.findViewById(id);
      if (vEditUsername == null) {
        break missingId;
      }

      // Reached only with all eight views found, so every field of the result is non-null.
      return new ActivityBindAccountBinding((LinearLayout) rootView, bindaccountLayout, btnFinish,
          btnLogin, editPassword, editUsername, toolbar, tvForget, vEditPassword, vEditUsername);
    }
    // getResourceName turns the failing id into a full name such as
    // "com.calbeza.forum:id/edit_password" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates from bind and both inflate overloads without a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
