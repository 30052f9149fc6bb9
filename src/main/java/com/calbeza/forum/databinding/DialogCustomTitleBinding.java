/*
 * Binds the dialog_custom_title layout, a LinearLayout root with two buttons and two text views.
 * bind looks up cancel, content, ok and tv_title, and throws when any of them is absent. It
 * exposes the root twice, through getRoot and as llDialogCustomTitle, because that field is taken
 * from rootView rather than found by id. inflate creates the tree and defers to bind.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class DialogCustomTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout llDialogCustomTitle;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView tvTitle;

  private DialogCustomTitleBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull TextView content, @NonNull LinearLayout llDialogCustomTitle, @NonNull Button ok,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.llDialogCustomTitle = llDialogCustomTitle;
    this.ok = ok;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is the layout root. bind relies on that when it
    // casts the root and stores it in llDialogCustomTitle.
    View root = inflater.inflate(R.layout.dialog_custom_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // This field is the root itself, so casting the non-null rootView replaces a search and
      // cannot take the missing-id path. A root that is not a LinearLayout would throw
      // ClassCastException here.
      LinearLayout llDialogCustomTitle = (LinearLayout) rootView;

      id = R.id.ok;
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCustomTitleBinding((LinearLayout) rootView, cancel, content,
          llDialogCustomTitle, ok, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
