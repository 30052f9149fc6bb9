/*
 * Gives typed access to the custom input dialog: a LinearLayout root holding an EditText between
 * two buttons. inflate turns the layout into views and calls bind. bind fetches each child once
 * and throws if any required id is absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * This class contains a variable named 'rootView' that references the root android.view.View for
 * this layout.
 */
public final class DialogInputCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText content;

  @NonNull
  public final Button ok;

  private DialogInputCustomBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull EditText content, @NonNull Button ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is given, the root is created without container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as the layout root.
    // The optional addView then attaches it, and that path requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_input_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputCustomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: cancel, content, ok. A break at any step leaves id on the failed
    // one; for instance, a missing content view stops the search before ok is checked.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // Casting to LinearLayout here throws ClassCastException for any other root type.
      return new DialogInputCustomBinding((LinearLayout) rootView, cancel, content, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
