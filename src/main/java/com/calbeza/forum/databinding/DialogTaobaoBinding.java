/*
 * Gives typed access to the views of the dialog_taobao layout, whose root is an RLinearLayout.
 * bind finds four required text views by ID and passes them, with the cast root, to the private
 * constructor. Both inflate overloads end in bind, so every path fails the same way when a view is
 * absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

public final class DialogTaobaoBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView contentDialog;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvAgreen;

  @NonNull
  public final TextView tvCancel;

  private DialogTaobaoBinding(@NonNull RLinearLayout rootView, @NonNull TextView contentDialog,
      @NonNull TextView tvActivity, @NonNull TextView tvAgreen, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.contentDialog = contentDialog;
    this.tvActivity = tvActivity;
    this.tvAgreen = tvAgreen;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaobaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaobaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_taobao, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaobaoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early with id set to the first ID whose lookup returned null.
    missingId: {
      id = R.id.content_dialog;
      TextView contentDialog = rootView.findViewById(id);
      if (contentDialog == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = rootView.findViewById(id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_agreen;
      TextView tvAgreen = rootView.findViewById(id);
      if (tvAgreen == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be an RLinearLayout for this cast to succeed, even though the lookups only
      // need a generic View.
      return new DialogTaobaoBinding((RLinearLayout) rootView, contentDialog, tvActivity, tvAgreen,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
