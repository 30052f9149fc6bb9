/*
 * Gives typed access to the item long-click dialog: a LinearLayout root with two TextViews. The
 * root doubles as the rlCopy field, so only two children need a lookup. Both inflate overloads
 * lead to bind, and bind either returns a holder or throws naming the first missing id.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * This class contains a variable named 'rootView' that references the root android.view.View for
 * this layout.
 */
public final class DialogItemLongClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancleCopy;

  @NonNull
  public final TextView btnSureCopy;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout rlCopy;

  private DialogItemLongClickBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancleCopy, @NonNull TextView btnSureCopy,
      @NonNull LinearLayout rlCopy) {
    this.rootView = rootView;
    this.btnCancleCopy = btnCancleCopy;
    this.btnSureCopy = btnSureCopy;
    this.rlCopy = rlCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, and attaching is left to the branch below. That branch
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_item_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemLongClickBinding bind(@NonNull View rootView) {
    int id;
    // Just two lookups can break out of this block, so the exception can only name btn_cancle_copy
    // or btn_sure_copy, whichever is absent first.
    missingId: {
      id = R.id.btn_cancle_copy;
      TextView btnCancleCopy = rootView.findViewById(id);
      if (btnCancleCopy == null) {
        break missingId;
      }

      id = R.id.btn_sure_copy;
      TextView btnSureCopy = rootView.findViewById(id);
      if (btnSureCopy == null) {
        break missingId;
      }

      // No findViewById call is made for rlCopy; the root itself is used. A root that is not a
      // LinearLayout throws ClassCastException at this cast, before the constructor runs.
      LinearLayout rlCopy = (LinearLayout) rootView;

      return new DialogItemLongClickBinding((LinearLayout) rootView, btnCancleCopy, btnSureCopy,
          rlCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
