/*
 * Binds the row_recall layout, whose LinearLayout root holds two required TextViews. The root is
 * exposed twice, through getRoot and through llSentMessage, and both refer to the same object.
 * inflate creates the row and hands it to bind, which checks the two text views before building
 * the instance.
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

public final class RowRecallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, not a separate child, so changes made through either
   * reference affect the one view.
   */
  @NonNull
  public final LinearLayout llSentMessage;

  @NonNull
  public final TextView tvRecall;

  @NonNull
  public final TextView tvTime;

  private RowRecallBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSentMessage,
      @NonNull TextView tvRecall, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llSentMessage = llSentMessage;
    this.tvRecall = tvRecall;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_recall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is taken as llSentMessage without a lookup, so this cast runs before any id
      // check. A root that is not a LinearLayout throws ClassCastException even when both text
      // views exist.
      LinearLayout llSentMessage = (LinearLayout) rootView;

      id = R.id.tv_recall;
      TextView tvRecall = rootView.findViewById(id);
      if (tvRecall == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new RowRecallBinding((LinearLayout) rootView, llSentMessage, tvRecall, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
