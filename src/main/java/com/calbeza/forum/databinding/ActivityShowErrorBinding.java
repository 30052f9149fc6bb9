/*
 * Binds the error-display screen layout, holding its NestedScrollView root and three children: a
 * restart control and two text views. inflate creates the tree and hands it to bind. bind finds
 * each child by id in a fixed order and throws, naming the first missing id, before any object is
 * built. No field besides rootView refers to the root.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ActivityShowErrorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RTextView rvRestart;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvErrorLocation;

  private ActivityShowErrorBinding(@NonNull NestedScrollView rootView,
      @NonNull RTextView rvRestart, @NonNull TextView tvError, @NonNull TextView tvErrorLocation) {
    this.rootView = rootView;
    this.rvRestart = rvRestart;
    this.tvError = tvError;
    this.tvErrorLocation = tvErrorLocation;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here; the returned value is the layout root, and attachment below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_show_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowErrorBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // Order decides only which id is reported when several are missing. If both tv_error and
      // tv_error_location are absent, only tv_error appears in the message.
      id = R.id.rv_restart;
      RTextView rvRestart = rootView.findViewById(id);
      if (rvRestart == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_error_location;
      TextView tvErrorLocation = rootView.findViewById(id);
      if (tvErrorLocation == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a root of the wrong type can fail.
      return new ActivityShowErrorBinding((NestedScrollView) rootView, rvRestart, tvError,
          tvErrorLocation);
    }
    // Converts the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
