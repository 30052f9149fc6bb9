/*
 * Binds the dialog_addpic_note layout, whose root is an RLinearLayout, and holds its cancel,
 * etNote and ok views. bind resolves the three IDs in order and builds the instance only if all
 * exist.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

public final class DialogAddpicNoteBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final TextView ok;

  private DialogAddpicNoteBinding(@NonNull RLinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText etNote, @NonNull TextView ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etNote = etNote;
    this.ok = ok;
  }

  /**
   * Returns the RLinearLayout type rather than View, so callers can use its own methods without a
   * cast.
   */
  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddpicNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddpicNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; attaching is done by hand below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_addpic_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddpicNoteBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the missing view's ID here.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not an RLinearLayout.
      return new DialogAddpicNoteBinding((RLinearLayout) rootView, cancel, etNote, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
