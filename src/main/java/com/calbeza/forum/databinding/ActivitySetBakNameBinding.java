/*
 * Binds the activity_set_bak_name layout, a title, toolbar, text field and two text actions, to
 * typed fields. inflate turns the layout resource into a view tree and passes the root to bind,
 * which looks up each child by ID and fails with a NullPointerException naming the first one it
 * cannot find. The root LinearLayout is returned by getRoot and also exposed as setBakNameLayou.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivitySetBakNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bakNameTitle;

  @NonNull
  public final Toolbar bakNameToolbar;

  @NonNull
  public final EditText etBakName;

  @NonNull
  public final TextView rlCancel;

  @NonNull
  public final LinearLayout setBakNameLayou;

  @NonNull
  public final TextView tvFinish;

  /**
   * Private, so instances exist only after bind has confirmed all six views.
   */
  private ActivitySetBakNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bakNameTitle, @NonNull Toolbar bakNameToolbar, @NonNull EditText etBakName,
      @NonNull TextView rlCancel, @NonNull LinearLayout setBakNameLayou,
      @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.bakNameTitle = bakNameTitle;
    this.bakNameToolbar = bakNameToolbar;
    this.etBakName = etBakName;
    this.rlCancel = rlCancel;
    this.setBakNameLayou = setBakNameLayou;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBakNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root carries no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBakNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent, which must be non-null when attachToParent is
    // true, is attached by the addView call after it.
    View root = inflater.inflate(R.layout.activity_set_bak_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBakNameBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after an early break it names the first missing view.
    int id;
    missingId: {
      id = R.id.bak_name_title;
      TextView bakNameTitle = (TextView) rootView.findViewById(id);
      if (bakNameTitle == null) {
        break missingId;
      }

      id = R.id.bak_name_toolbar;
      Toolbar bakNameToolbar = (Toolbar) rootView.findViewById(id);
      if (bakNameToolbar == null) {
        break missingId;
      }

      id = R.id.et_bak_name;
      EditText etBakName = (EditText) rootView.findViewById(id);
      if (etBakName == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      // Cast to TextView as it stands; a view of another type under rl_cancel fails with
      // ClassCastException.
      TextView rlCancel = (TextView) rootView.findViewById(id);
      if (rlCancel == null) {
        break missingId;
      }

      // The root doubles as this field, so no ID lookup or null check applies to it.
      LinearLayout setBakNameLayou = (LinearLayout) rootView;

      id = R.id.tv_finish;
      TextView tvFinish = (TextView) rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      return new ActivitySetBakNameBinding((LinearLayout) rootView, bakNameTitle, bakNameToolbar,
          etBakName, rlCancel, setBakNameLayou, tvFinish);
    }
    // Converts the missing numeric ID into a readable name, e.g. com.calbeza.forum:id/tv_finish,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
