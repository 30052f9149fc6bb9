/*
 * Binds the signature-editing screen layout into one holder of its LinearLayout root, a save
 * button, an edit field, a close area and a title. inflate builds the tree and always hands it to
 * bind. bind looks up each child by id, stops at the first one missing and throws with its
 * resource name. The root is also exposed as signatureLayout.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivitySignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editSignature;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final LinearLayout signatureLayout;

  @NonNull
  public final TextView title;

  private ActivitySignatureBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText editSignature, @NonNull RelativeLayout rlFinish,
      @NonNull LinearLayout signatureLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editSignature = editSignature;
    this.rlFinish = rlFinish;
    this.signatureLayout = signatureLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is what comes back; attachToParent true with a null
    // parent throws at the addView below.
    View root = inflater.inflate(R.layout.activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups follow field order. Example: if btn_save is found but edit_signature is not, the
      // block exits with the edit_signature id and rl_finish and title are skipped.
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_signature;
      EditText editSignature = rootView.findViewById(id);
      if (editSignature == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      // Unchecked root cast placed after the rl_finish lookup: a missing btn_save, edit_signature
      // or rl_finish is reported first, while a wrong root type stops the title lookup.
      LinearLayout signatureLayout = (LinearLayout) rootView;

      id = R.id.title;
      // The cast to TextView follows the declared field type; a view of another type under this id
      // throws ClassCastException instead of the missing-id error.
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivitySignatureBinding((LinearLayout) rootView, btnSave, editSignature,
          rlFinish, signatureLayout, title);
    }
    // Reached only through a break, so id is the last lookup tried and the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
