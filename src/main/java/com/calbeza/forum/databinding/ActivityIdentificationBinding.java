/*
 * Binds activity_identification, whose root must be a ConstraintLayout, to seventeen child views:
 * TextViews, two EditText inputs, a VariableStateButton, three plain View entries, an inner
 * ConstraintLayout and a RecyclerView. inflate builds the tree from the layout resource and passes
 * its root to bind. bind resolves the seventeen ids one by one and builds the binding only if
 * every one is found. The first missing id, in alphabetical order of field name, ends the search
 * and is reported in a NullPointerException.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;

public final class ActivityIdentificationBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; only getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaIdentification;

  @NonNull
  public final ImageView backIdentification;

  /**
   * bind requires the view under bt_identification to be an instance of this app class, or the
   * typed lookup throws ClassCastException.
   */
  @NonNull
  public final VariableStateButton btIdentification;

  @NonNull
  public final TextView cerareaIdentification;

  @NonNull
  public final TextView desAreaIdentification;

  @NonNull
  public final TextView desIdentification;

  /**
   * Declared as a plain View, so any widget class under dotted_line_identification passes;
   * line1Identification and line2Identification work the same way.
   */
  @NonNull
  public final View dottedLineIdentification;

  @NonNull
  public final EditText etIdcardIdentification;

  @NonNull
  public final EditText etNameIdentification;

  @NonNull
  public final TextView idcardIdentification;

  /**
   * A nested ConstraintLayout found by id under the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout infoIdentification;

  @NonNull
  public final View line1Identification;

  @NonNull
  public final View line2Identification;

  @NonNull
  public final TextView linkPhoneIdentification;

  @NonNull
  public final TextView nameIdentification;

  @NonNull
  public final TextView nolinkPhoneIdentification;

  @NonNull
  public final RecyclerView rvIdentification;

  private ActivityIdentificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaIdentification, @NonNull ImageView backIdentification,
      @NonNull VariableStateButton btIdentification, @NonNull TextView cerareaIdentification,
      @NonNull TextView desAreaIdentification, @NonNull TextView desIdentification,
      @NonNull View dottedLineIdentification, @NonNull EditText etIdcardIdentification,
      @NonNull EditText etNameIdentification, @NonNull TextView idcardIdentification,
      @NonNull ConstraintLayout infoIdentification, @NonNull View line1Identification,
      @NonNull View line2Identification, @NonNull TextView linkPhoneIdentification,
      @NonNull TextView nameIdentification, @NonNull TextView nolinkPhoneIdentification,
      @NonNull RecyclerView rvIdentification) {
    this.rootView = rootView;
    this.areaIdentification = areaIdentification;
    this.backIdentification = backIdentification;
    this.btIdentification = btIdentification;
    this.cerareaIdentification = cerareaIdentification;
    this.desAreaIdentification = desAreaIdentification;
    this.desIdentification = desIdentification;
    this.dottedLineIdentification = dottedLineIdentification;
    this.etIdcardIdentification = etIdcardIdentification;
    this.etNameIdentification = etNameIdentification;
    this.idcardIdentification = idcardIdentification;
    this.infoIdentification = infoIdentification;
    this.line1Identification = line1Identification;
    this.line2Identification = line2Identification;
    this.linkPhoneIdentification = linkPhoneIdentification;
    this.nameIdentification = nameIdentification;
    this.nolinkPhoneIdentification = nolinkPhoneIdentification;
    this.rvIdentification = rvIdentification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller attaches getRoot()
    // itself where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind expects; the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_identification, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent or throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup follows the same pattern: store the id, search the root's subtree, and break out
    // of this labelled block on null. Because id is reassigned before every search, after a break
    // it holds exactly the id that failed. For example, a layout lacking both des_identification
    // and rv_identification reports des_identification, since it is searched first.
    missingId: {
      id = R.id.area_identification;
      TextView areaIdentification = rootView.findViewById(id);
      if (areaIdentification == null) {
        break missingId;
      }

      id = R.id.back_identification;
      ImageView backIdentification = rootView.findViewById(id);
      if (backIdentification == null) {
        break missingId;
      }

      id = R.id.bt_identification;
      // The assignment casts the found view to VariableStateButton; a different class under this
      // id throws ClassCastException, not the missing-view exception.
      VariableStateButton btIdentification = rootView.findViewById(id);
      if (btIdentification == null) {
        break missingId;
      }

      id = R.id.cerarea_identification;
      TextView cerareaIdentification = rootView.findViewById(id);
      if (cerareaIdentification == null) {
        break missingId;
      }

      id = R.id.des_area_identification;
      TextView desAreaIdentification = rootView.findViewById(id);
      if (desAreaIdentification == null) {
        break missingId;
      }

      id = R.id.des_identification;
      TextView desIdentification = rootView.findViewById(id);
      if (desIdentification == null) {
        break missingId;
      }

      id = R.id.dotted_line_identification;
      // Only the View type applies here, so nothing but absence can stop this step.
      View dottedLineIdentification = rootView.findViewById(id);
      if (dottedLineIdentification == null) {
        break missingId;
      }

      id = R.id.et_idcard_identification;
      EditText etIdcardIdentification = rootView.findViewById(id);
      if (etIdcardIdentification == null) {
        break missingId;
      }

      id = R.id.et_name_identification;
      EditText etNameIdentification = rootView.findViewById(id);
      if (etNameIdentification == null) {
        break missingId;
      }

      id = R.id.idcard_identification;
      TextView idcardIdentification = rootView.findViewById(id);
      if (idcardIdentification == null) {
        break missingId;
      }

      id = R.id.info_identification;
      // findViewById also matches descendants of other children, so this inner layout need not sit
      // directly under the root.
      ConstraintLayout infoIdentification = rootView.findViewById(id);
      if (infoIdentification == null) {
        break missingId;
      }

      id = R.id.line1_identification;
      View line1Identification = rootView.findViewById(id);
      if (line1Identification == null) {
        break missingId;
      }

      id = R.id.line2_identification;
      View line2Identification = rootView.findViewById(id);
      if (line2Identification == null) {
        break missingId;
      }

      id = R.id.link_phone_identification;
      TextView linkPhoneIdentification = rootView.findViewById(id);
      if (linkPhoneIdentification == null) {
        break missingId;
      }

      id = R.id.name_identification;
      TextView nameIdentification = rootView.findViewById(id);
      if (nameIdentification == null) {
        break missingId;
      }

      id = R.id.nolink_phone_identification;
      TextView nolinkPhoneIdentification = rootView.findViewById(id);
      if (nolinkPhoneIdentification == null) {
        break missingId;
      }

      id = R.id.rv_identification;
      RecyclerView rvIdentification = rootView.findViewById(id);
      if (rvIdentification == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout root is a ConstraintLayout; otherwise
      // ClassCastException escapes even though every child was found.
      return new ActivityIdentificationBinding((ConstraintLayout) rootView, areaIdentification,
          backIdentification, btIdentification, cerareaIdentification, desAreaIdentification,
          desIdentification, dottedLineIdentification, etIdcardIdentification, etNameIdentification,
          idcardIdentification, infoIdentification, line1Identification, line2Identification,
          linkPhoneIdentification, nameIdentification, nolinkPhoneIdentification,
          rvIdentification);
    }
    // Converts the stored id to its full resource name, such as
    // com.calbeza.forum:id/rv_identification, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in bind catches this NullPointerException, so it propagates to whoever called bind
    // or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
