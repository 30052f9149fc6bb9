/*
 * Gives typed access to the forum jump-page dialog, whose root is a RelativeLayout holding six
 * required children of mixed view types. Callers inflate through either overload or pass an
 * existing root to bind. bind looks up every child, fails fast on the first one that is absent,
 * and otherwise returns an instance whose fields never change.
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
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * This class contains a variable named 'rootView' that references the root android.view.View for
 * this layout.
 */
public final class DialogForumJumpPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText editPage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvForumCurrentPage;

  private DialogForumJumpPageBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull View divider, @NonNull EditText editPage,
      @NonNull LinearLayout llBottom, @NonNull TextView tvForumCurrentPage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.divider = divider;
    this.editPage = editPage;
    this.llBottom = llBottom;
    this.tvForumCurrentPage = tvForumCurrentPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForumJumpPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no container to be resolved against,
    // so the caller must supply layout params when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForumJumpPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params sized for that
    // parent. The view is attached afterwards only when asked, and doing so needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_forum_jump_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForumJumpPageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and a null result breaks out of the block with id still
    // holding the failed id. For example, if edit_page is absent, btn_cancel, btn_confirm and
    // divider are found, and the exception names edit_page.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_page;
      EditText editPage = rootView.findViewById(id);
      if (editPage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_forum_current_page;
      TextView tvForumCurrentPage = rootView.findViewById(id);
      if (tvForumCurrentPage == null) {
        break missingId;
      }

      // This cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogForumJumpPageBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          divider, editPage, llBottom, tvForumCurrentPage);
    }
    // Resolves the numeric id to its resource name so the exception text identifies the view that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
