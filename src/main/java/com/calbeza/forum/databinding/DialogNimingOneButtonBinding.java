/*
 * Binds the dialog_niming_one_button layout, whose root is an RLinearLayout from the qfui library,
 * to two TextView fields. inflate creates the views and bind looks up both by ID, returning a
 * binding only when each is found.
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

public final class DialogNimingOneButtonBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tvContent;

  private DialogNimingOneButtonBinding(@NonNull RLinearLayout rootView, @NonNull TextView ok,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ok = ok;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    // Returns the narrower RLinearLayout type, so callers get it without casting.
    return rootView;
  }

  @NonNull
  public static DialogNimingOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNimingOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root, not the parent. Attaching,
    // when asked for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_niming_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNimingOneButtonBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be an RLinearLayout or a subclass, or this cast throws ClassCastException.
      return new DialogNimingOneButtonBinding((RLinearLayout) rootView, ok, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
