/*
 * Binds the group info editing layout: a LinearLayout root plus ten required children, among them
 * two EditText fields, a VariableStateButton and an androidx Toolbar. inflate produces the root
 * and passes it to bind. bind looks the children up in a fixed order and casts the root partway
 * through. It either constructs the binding with every view or throws a NullPointerException
 * naming the first absent id. The root is held as rootView for getRoot and exposed as
 * groupEditInfoLayout.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;

public final class ActivityGroupEditInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as VariableStateButton, so the view under btn_commit must be that class or a subclass
   * for the lookup's cast to succeed.
   */
  @NonNull
  public final VariableStateButton btnCommit;

  @NonNull
  public final EditText etGroupDescription;

  @NonNull
  public final EditText etGroupName;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout groupEditInfoLayout;

  @NonNull
  public final ImageView imvFinish;

  @NonNull
  public final ImageView ivGroupAvatar;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvDescriptionNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameNum;

  /**
   * Private and reached only from bind; its twelve parameters follow the same order as the call
   * that ends bind.
   */
  private ActivityGroupEditInfoBinding(@NonNull LinearLayout rootView,
      @NonNull VariableStateButton btnCommit, @NonNull EditText etGroupDescription,
      @NonNull EditText etGroupName, @NonNull LinearLayout groupEditInfoLayout,
      @NonNull ImageView imvFinish, @NonNull ImageView ivGroupAvatar,
      @NonNull LinearLayout llBack, @NonNull Toolbar toolBar,
      @NonNull TextView tvDescriptionNum, @NonNull TextView tvName, @NonNull TextView tvNameNum) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etGroupDescription = etGroupDescription;
    this.etGroupName = etGroupName;
    this.groupEditInfoLayout = groupEditInfoLayout;
    this.imvFinish = imvFinish;
    this.ivGroupAvatar = ivGroupAvatar;
    this.llBack = llBack;
    this.toolBar = toolBar;
    this.tvDescriptionNum = tvDescriptionNum;
    this.tvName = tvName;
    this.tvNameNum = tvNameNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root is returned; the parent, when given, only
    // supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_group_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupEditInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Three lookups precede the root cast, so with btn_commit absent, its NullPointerException
      // is thrown before a non-LinearLayout root could cause a ClassCastException.
      id = R.id.btn_commit;
      VariableStateButton btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_group_description;
      EditText etGroupDescription = rootView.findViewById(id);
      if (etGroupDescription == null) {
        break missingId;
      }

      id = R.id.et_group_name;
      EditText etGroupName = rootView.findViewById(id);
      if (etGroupName == null) {
        break missingId;
      }

      // Cast only after the first three children are found; from here on, a wrong root type fails
      // with ClassCastException.
      LinearLayout groupEditInfoLayout = (LinearLayout) rootView;

      id = R.id.imv_finish;
      ImageView imvFinish = rootView.findViewById(id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.iv_group_avatar;
      ImageView ivGroupAvatar = rootView.findViewById(id);
      if (ivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_description_num;
      TextView tvDescriptionNum = rootView.findViewById(id);
      if (tvDescriptionNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Last check; if only tv_name_num is absent, every earlier lookup has succeeded and the
      // message names tv_name_num.
      id = R.id.tv_name_num;
      TextView tvNameNum = rootView.findViewById(id);
      if (tvNameNum == null) {
        break missingId;
      }

      return new ActivityGroupEditInfoBinding((LinearLayout) rootView, btnCommit,
          etGroupDescription, etGroupName, groupEditInfoLayout, imvFinish, ivGroupAvatar, llBack,
          toolBar, tvDescriptionNum, tvName, tvNameNum);
    }
    // getResourceName expands the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
